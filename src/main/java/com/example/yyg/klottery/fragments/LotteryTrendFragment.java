/*
 * Shows recent draw results for one selected lottery as up to five line charts, one per number
 * position, and lets the user pick the lottery and how many past draws to plot. Incoming data is
 * handled as EventBus messages. A lottery list fills the lottery spinner. A history reply for the
 * stored lottery id rebuilds the period spinner and redraws the charts. The selected id is kept in
 * preferences under "ltid" and is shared by the lottery spinner listener, the reply filter and the
 * history button. The fields qs, qssuo and kaiJiangBoys carry state between the reply handler and
 * the two spinner listeners.
 */
package com.example.yyg.klottery.fragments;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.yyg.klottery.R;
import com.example.yyg.klottery.activitys.HistoryActivity;
import com.example.yyg.klottery.beans.KaiJiangBoy;
import com.example.yyg.klottery.beans.LotteryIDBean;
import com.example.yyg.klottery.https.Api;
import com.example.yyg.klottery.sockets.PostEventBus;
import com.example.yyg.klottery.sockets.PostMap;
import com.example.yyg.klottery.utils.DIYDialog;
import com.example.yyg.klottery.utils.MessageEvent;
import com.example.yyg.klottery.utils.PrefUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LotteryTrendFragment extends Fragment{
    @BindView(R.id.gouge_lt)
    ImageView gougeLt;
    @BindView(R.id.sp_cz_lt)
    Spinner spCzLt;
    @BindView(R.id.sp_qs_lt)
    Spinner spQsLt;
    @BindView(R.id.tv_bitchopen_lt)
    TextView tvBitchopenLt;
    @BindView(R.id.zhe1)
    LineChart zhe1;
    @BindView(R.id.zhe2)
    LineChart zhe2;
    @BindView(R.id.zhe3)
    LineChart zhe3;
    @BindView(R.id.zhe4)
    LineChart zhe4;
    @BindView(R.id.zhe5)
    LineChart zhe5;
    /**
     * Released in onDestroyView, after which the bound view fields are cleared and must not be
     * touched.
     */
    Unbinder unbinder;

    /**
     * Each of these is rebuilt on every redraw and handed to the matching chart, zhe1 through
     * zhe5.
     */
    LineData lineData1;//数据提供类
    LineData lineData2;//数据提供类
    LineData lineData3;//数据提供类
    LineData lineData4;//数据提供类
    LineData lineData5;//数据提供类
    private ArrayAdapter<String> arr_adapter;
    private ArrayAdapter<String> arr_adapter2;
    /**
     * Filtered lottery list whose order matches gpbbs, so one spinner position indexes both lists.
     */
    private ArrayList<LotteryIDBean.DataBean> lotteryids = new ArrayList<>();
    /**
     * Period labels such as "50期" down to "1期"; the period spinner's listener parses the number
     * back out of the selected label.
     */
    private ArrayList<String> gongshiqishu = new ArrayList<>();
    private ArrayList<String> gpbbs = new ArrayList<>();

    /**
     * History from the latest matching reply, kept so that a change of period count can redraw
     * without sending a new request.
     */
    ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean> kaiJiangBoys=new ArrayList<>();


    DIYDialog diyDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=null;
        view=inflater.inflate(R.layout.fragment_lotterytrend,container,false);
        unbinder=ButterKnife.bind(this,view);
        // Paired with the unregister in onDestroyView; EventBus rejects a second register of the
        // same subscriber, so the two calls must stay balanced across view recreation.
        EventBus.getDefault().register(this);
        // Runs after binding, because the event handlers and spinner setup that follow write to
        // the bound spinners and charts.
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
       // Unregistering before unbind stops new events from being delivered once the bound views
       // are cleared.
       EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    private void init() {
        diyDialog = new DIYDialog(getActivity());


        getLotteryID();
    }


    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        // EventBus delivers on the posting thread by default, so the handling is moved to the main
        // thread before any view is touched.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A reply queued just before the view was destroyed has nothing left to show.
                if (getView() == null) {
                    return;
                }
                switch (event.title) {
                    case "newGetLotteryId":
                        if(diyDialog.isBb()){
                            diyDialog.endDialog();
                        }
                        lotteryids.clear();

                        ArrayList<LotteryIDBean.DataBean> lotteryIDBeanList=new ArrayList<>();
                        lotteryIDBeanList=(ArrayList<LotteryIDBean.DataBean>)new Gson().fromJson(event.message,LotteryIDBean.class).getData();

                        for (int i = 0; i < lotteryIDBeanList.size(); i++) {
                            // Keeps ids above 299, below 100, or exactly 106; for example, 105 is
                            // dropped while 106 and 300 are kept. Each id must parse as an
                            // integer.
                            if(Integer.parseInt(lotteryIDBeanList.get(i).getLottery_id())>299||Integer.parseInt(lotteryIDBeanList.get(i).getLottery_id())<100||Integer.parseInt(lotteryIDBeanList.get(i).getLottery_id())==106){
                                lotteryids.add(lotteryIDBeanList.get(i));
                            }
                        }

                        // Passes the same list object, so the lottery spinner's lookup into
                        // lotteryids by position matches the names shown.
                        setDaBiao(lotteryids);

                        break;
                    case "stopdialog":
                        if(diyDialog.isBb()){
                            diyDialog.endDialog();
                        }
                        break;

                    case "KLineDatas":
                        if(diyDialog.isBb()){
                            diyDialog.endDialog();
                        }
                        KaiJiangBoy kaiJiangBoy=new Gson().fromJson(event.message.trim(),KaiJiangBoy.class);

                        // The reply is used only if its lid equals the stored "ltid", so a late
                        // reply for a lottery the user has since left is ignored.
                        String lid=kaiJiangBoy.getData().getLid()+"";
                        if(lid.equals(PrefUtils.getString(getActivity(),"ltid","1"))){
                            kaiJiangBoys.clear();
                            kaiJiangBoys=(ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean>)new Gson().fromJson(event.message.trim(),KaiJiangBoy.class).getData().getHistoryPlay();
                            gongshiqishu.clear();
                            // Caps the period list at 50. With 80 draws, it runs from "50期" to
                            // "1期" and qs is 50. With 30 draws, it runs from "30期" to "1期" and qs
                            // is 30. Because the list descends, position 0 matches the qs set
                            // here.
                            if(kaiJiangBoys.size()>=50){
                                for (int i = 50; i > 0; i--) {
                                    gongshiqishu.add(i + "期");
                                }
                                qs=50;
                            }else {
                                for (int i = kaiJiangBoys.size(); i > 0; i--) {
                                    gongshiqishu.add(i + "期");
                                }
                                qs=kaiJiangBoys.size();
                            }
                            arr_adapter = new ArrayAdapter<>(getActivity(), R.layout.support_simple_spinner_dropdown_item, gongshiqishu);
                            arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spQsLt.setAdapter(arr_adapter);
                            // Setting the adapter makes the period spinner report a selection;
                            // this flag lets its listener swallow that first report, and the call
                            // below does the drawing instead.
                            qssuo=true;
                            initLineChart(kaiJiangBoys);
                        }
                        break;
                }
            }
        });

    }

    /**
     * Counts the characters of stones that occur in jewels by deleting every character outside a
     * regex class built from jewels and measuring what is left. For example, jewels "aA" and
     * stones "aAAbbbb" leave "aAA", which gives 3.
     */
    public int numJewelsInStones(String jewels, String stones) {

        String ss = stones.replaceAll("[^"+jewels+"]","");


        return ss.length();

    }



    /**
     * Number of most recent draws plotted; set by the reply handler and the period spinner, and
     * used as the loop bound in every chart builder.
     */
    int qs=50;
    /**
     * True from a fresh history reply until the period spinner's first callback clears it; while
     * it is true, period callbacks are ignored and a lottery change posts no "开奖走起" event.
     */
    boolean qssuo=true;
    /**
     * Plots the last number of each draw, so a draw "3,7,1,9,4" contributes 4. A point's x is the
     * draw's index plus one, which puts the first of the qs draws at x 1, just right of the axis
     * minimum 0.
     */
    private void initLineChart1(final ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean> kj){
        // 生成Entry的数据,entries里面放置的是Entry
        ArrayList<Entry> entries = new ArrayList<>();

        for (int i = 0;i<qs; i++) {
            int c=Integer.parseInt(kj.get(i).getNumber().split(",")[kj.get(i).getNumber().split(",").length-1]);
            entries.add(new Entry(i+1,c));
        }

        LineDataSet dataSet1 = new LineDataSet(entries, "条形图");

        // Point labels show the value as a whole number, so 7.0 is drawn as 7.
        dataSet1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                int s=(int)value;
                return s + "";
            }
        });
        lineData1 = new LineData(dataSet1);


        Description description = new Description();//备注
        description.setXOffset(50);
        description.setYOffset(10);
        description.setText("");
        zhe1.setDescription(description);
        // Disabling scaling turns off both directions; re-enabling X afterwards leaves horizontal
        // zoom only, so these two calls must stay in this order.
        zhe1.setScaleEnabled(false);
        zhe1.setScaleXEnabled(true);

        //x轴
        XAxis xAxis = zhe1.getXAxis();
        // Axis labels are cast to int, so a label at 12.0 reads "12".
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int s=(int)value;
                return s + "";
            }
        });
        xAxis.setAxisMinimum(0);//设置x轴的最小值
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x坐标轴位置
        xAxis.setDrawGridLines(false);//不绘制x坐标轴所在直线的对边的线条
        xAxis.setLabelRotationAngle(10f);//x坐标斜显示
        xAxis.setTextSize(10f);//字体大小
        xAxis.setAxisLineColor(Color.GRAY);
        xAxis.setAxisLineWidth(2f);
        xAxis.setLabelCount(10);

        //右侧y轴
        YAxis yAxisRight = zhe1.getAxisRight();
        yAxisRight.setEnabled(false);//不显示

        YAxis yAxisLeft = zhe1.getAxisLeft();
        yAxisLeft.setAxisMinimum(0);
        yAxisLeft.setDrawAxisLine(false);//不绘制Y坐标轴
        yAxisLeft.setDrawGridLines(false);//不绘制横向方向线
        yAxisLeft.setLabelCount(10);//显示Y轴坐标点个数（不准的，大概是这个数左右的坐标点）

        zhe1.setData(lineData1);
    }

    /**
     * Same layout as chart 1, but reads the second-to-last number: "3,7,1,9,4" gives 9.
     */
    private void initLineChart2(final ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean> kj){
        // 生成Entry的数据,entries里面放置的是Entry
        ArrayList<Entry> entries = new ArrayList<>();

        for (int i = 0;i<qs; i++) {
            int c=Integer.parseInt(kj.get(i).getNumber().split(",")[kj.get(i).getNumber().split(",").length-2]);
            entries.add(new Entry(i+1,c));
        }

        LineDataSet dataSet2 = new LineDataSet(entries, "条形图");
        dataSet2.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int s=(int)value;
                return s + "";
            }
        });

        lineData2 = new LineData(dataSet2);


        Description description = new Description();//备注
        description.setXOffset(50);
        description.setYOffset(10);
        description.setText("");
        zhe2.setDescription(description);
        zhe2.setScaleEnabled(false);
        zhe2.setScaleXEnabled(true);

        //x轴
        XAxis xAxis = zhe2.getXAxis();
        xAxis.setAxisMinimum(0);//设置x轴的最小值
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int s=(int)value;
                return s + "";
            }
        });
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x坐标轴位置
        xAxis.setDrawGridLines(false);//不绘制x坐标轴所在直线的对边的线条
        xAxis.setLabelRotationAngle(10f);//x坐标斜显示
        xAxis.setTextSize(10f);//字体大小
        xAxis.setAxisLineColor(Color.GRAY);
        xAxis.setAxisLineWidth(2f);
        xAxis.setLabelCount(10);

        //右侧y轴
        YAxis yAxisRight = zhe2.getAxisRight();
        yAxisRight.setEnabled(false);//不显示

        YAxis yAxisLeft = zhe2.getAxisLeft();
        yAxisLeft.setAxisMinimum(0);
        yAxisLeft.setDrawAxisLine(false);//不绘制Y坐标轴
        yAxisLeft.setDrawGridLines(false);//不绘制横向方向线
        yAxisLeft.setLabelCount(10);//显示Y轴坐标点个数（不准的，大概是这个数左右的坐标点）

        zhe2.setData(lineData2);
    }

    /**
     * Reads the third-from-last number: "3,7,1,9,4" gives 1, and a three-number draw "3,7,1" gives
     * its first number, 3.
     */
    private void initLineChart3(final ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean> kj){
        // 生成Entry的数据,entries里面放置的是Entry
        ArrayList<Entry> entries = new ArrayList<>();

        for (int i = 0;i<qs; i++) {
            int c=Integer.parseInt(kj.get(i).getNumber().split(",")[kj.get(i).getNumber().split(",").length-3]);
            entries.add(new Entry(i+1,c));
        }

        LineDataSet dataSet3 = new LineDataSet(entries, "条形图");

        dataSet3.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int s=(int)value;
                return s + "";
            }
        });

        lineData3 = new LineData(dataSet3);


        Description description = new Description();//备注
        description.setXOffset(50);
        description.setYOffset(10);
        description.setText("");
        zhe3.setDescription(description);
        zhe3.setScaleEnabled(false);
        zhe3.setScaleXEnabled(true);

        //x轴
        XAxis xAxis = zhe3.getXAxis();
        xAxis.setAxisMinimum(0);//设置x轴的最小值
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int s=(int)value;
                return s + "";
            }
        });
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x坐标轴位置
        xAxis.setDrawGridLines(false);//不绘制x坐标轴所在直线的对边的线条
        xAxis.setLabelRotationAngle(10f);//x坐标斜显示
        xAxis.setTextSize(10f);//字体大小
        xAxis.setAxisLineColor(Color.GRAY);
        xAxis.setAxisLineWidth(2f);
        xAxis.setLabelCount(10);

        //右侧y轴
        YAxis yAxisRight = zhe3.getAxisRight();
        yAxisRight.setEnabled(false);//不显示

        YAxis yAxisLeft = zhe3.getAxisLeft();
        yAxisLeft.setAxisMinimum(0);
        yAxisLeft.setDrawAxisLine(false);//不绘制Y坐标轴
        yAxisLeft.setDrawGridLines(false);//不绘制横向方向线
        yAxisLeft.setLabelCount(10);//显示Y轴坐标点个数（不准的，大概是这个数左右的坐标点）

        zhe3.setData(lineData3);
    }

    /**
     * Reads index 1, counted from the front: "3,7,1,9,4" gives 7. Across charts 1 to 5, a
     * five-number draw therefore puts its positions in reverse order, from chart 5 (first number)
     * to chart 1 (last number).
     */
    private void initLineChart4(final ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean> kj){
        // 生成Entry的数据,entries里面放置的是Entry
        ArrayList<Entry> entries = new ArrayList<>();


        for (int i = 0;i<qs; i++) {
            int c=Integer.parseInt(kj.get(i).getNumber().split(",")[1]);
            entries.add(new Entry(i+1,c));
        }


        LineDataSet dataSet4 = new LineDataSet(entries, "条形图");
        dataSet4.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int s=(int)value;
                return s + "";
            }
        });

        lineData4 = new LineData(dataSet4);


        Description description = new Description();//备注
        description.setXOffset(50);
        description.setYOffset(10);
        description.setText("");
        zhe4.setDescription(description);
        zhe4.setScaleEnabled(false);
        zhe4.setScaleXEnabled(true);

        //x轴
        XAxis xAxis = zhe4.getXAxis();
        xAxis.setAxisMinimum(0);//设置x轴的最小值
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int s=(int)value;
                return s + "";
            }
        });
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x坐标轴位置
        xAxis.setDrawGridLines(false);//不绘制x坐标轴所在直线的对边的线条
        xAxis.setLabelRotationAngle(10f);//x坐标斜显示
        xAxis.setTextSize(10f);//字体大小
        xAxis.setAxisLineColor(Color.GRAY);
        xAxis.setAxisLineWidth(2f);
        xAxis.setLabelCount(10);

        //右侧y轴
        YAxis yAxisRight = zhe4.getAxisRight();
        yAxisRight.setEnabled(false);//不显示

        YAxis yAxisLeft = zhe4.getAxisLeft();
        yAxisLeft.setAxisMinimum(0);
        yAxisLeft.setDrawAxisLine(false);//不绘制Y坐标轴
        yAxisLeft.setDrawGridLines(false);//不绘制横向方向线
        yAxisLeft.setLabelCount(10);//显示Y轴坐标点个数（不准的，大概是这个数左右的坐标点）

        zhe4.setData(lineData4);
    }

    /**
     * Reads the first number: "3,7,1,9,4" gives 3.
     */
    private void initLineChart5(final ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean> kj){
        // 生成Entry的数据,entries里面放置的是Entry
        ArrayList<Entry> entries = new ArrayList<>();

        for (int i = 0;i<qs; i++) {
            int c=Integer.parseInt(kj.get(i).getNumber().split(",")[0]);
            entries.add(new Entry(i+1,c));
        }

        LineDataSet dataSet5 = new LineDataSet(entries, "条形图");
        dataSet5.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int s=(int)value;
                return s + "";
            }
        });

        lineData5 = new LineData(dataSet5);


        Description description = new Description();//备注
        description.setXOffset(50);
        description.setYOffset(10);
        description.setText("");
        zhe5.setDescription(description);
        zhe5.setScaleEnabled(false);
        zhe5.setScaleXEnabled(true);

        //x轴
        XAxis xAxis = zhe5.getXAxis();
        xAxis.setAxisMinimum(0);//设置x轴的最小值
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int s=(int)value;
                return s + "";
            }
        });
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x坐标轴位置
        xAxis.setDrawGridLines(false);//不绘制x坐标轴所在直线的对边的线条
        xAxis.setLabelRotationAngle(10f);//x坐标斜显示
        xAxis.setTextSize(10f);//字体大小
        xAxis.setAxisLineColor(Color.GRAY);
        xAxis.setAxisLineWidth(2f);
        xAxis.setLabelCount(10);

        //右侧y轴
        YAxis yAxisRight = zhe5.getAxisRight();
        yAxisRight.setEnabled(false);//不显示

        YAxis yAxisLeft = zhe5.getAxisLeft();
        yAxisLeft.setAxisMinimum(0);
        yAxisLeft.setDrawAxisLine(false);//不绘制Y坐标轴
        yAxisLeft.setDrawGridLines(false);//不绘制横向方向线
        yAxisLeft.setLabelCount(10);//显示Y轴坐标点个数（不准的，大概是这个数左右的坐标点）

        zhe5.setData(lineData5);
    }




    /**
     * Clears all five charts first, so a lottery with fewer than five numbers per draw leaves
     * charts 4 and 5 empty instead of showing the previous lottery's lines. Draw 0 decides the
     * layout for the whole list, and every chart reads the first qs draws, so kj must hold at
     * least qs entries. A history without draws leaves all five empty.
     */
    private void initLineChart(final ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean> kj) {
        zhe1.clear();
        zhe2.clear();
        zhe3.clear();
        zhe4.clear();
        zhe5.clear();
        if (kj.isEmpty()) {
            return;
        }

        // Both branches build charts 1 to 3 in the same order; only draws whose first entry has
        // five or more numbers also get charts 4 and 5.
        if(kj.get(0).getNumber().split(",").length<5){
            initLineChart1(kj);
            initLineChart2(kj);
            initLineChart3(kj);
        }else {
            initLineChart1(kj);
            initLineChart2(kj);
            initLineChart3(kj);
            initLineChart4(kj);
            initLineChart5(kj);
        }


    }


    /**
     * Fills the lottery spinner with names in list order and preselects the entry whose id equals
     * the stored "ltid". If several entries match, the last match wins; if none match, position 0
     * stays selected. Then installs the listeners for both spinners.
     */
    private void setDaBiao(final ArrayList<LotteryIDBean.DataBean> lotteries) {
         gpbbs.clear();

        int spposition=0;
        for (int i = 0; i < lotteries.size(); i++) {
            gpbbs.add(lotteries.get(i).getLottery_name());
        }

        arr_adapter2 = new ArrayAdapter<>(getActivity(), R.layout.support_simple_spinner_dropdown_item, gpbbs);
        arr_adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spCzLt.setAdapter(arr_adapter2);
        for (int i = 0; i < lotteries.size(); i++) {
            if(lotteries.get(i).getLottery_id().equals(PrefUtils.getString(getActivity(),"ltid","1"))){
                spposition=i;
                spCzLt.setSelection(spposition);
            }
        }
        spCzLt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every reported selection saves the chosen id and requests that lottery's
                // history, including the report the spinner makes after its adapter is set. If the
                // stored id was not in the list, the first lottery thus replaces it.
                PrefUtils.putString(getActivity(),"ltid",lotteryids.get(position).getLottery_id());
                kaiJiangPost(PrefUtils.getString(getActivity(),"ltid","1"));
                // The "开奖走起" event carries the new id and is posted only while qssuo is false,
                // that is, after the period spinner has consumed its first callback for the
                // current history.
                if(!qssuo){
                    EventBus.getDefault().post(new MessageEvent("开奖走起",PrefUtils.getString(getActivity(),"ltid","1")));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spQsLt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first callback after a new adapter only clears the flag. Later callbacks
                // parse the label, so "25期" becomes qs 25, and redraw from the stored history
                // without a new request.
                if(qssuo){
                    qssuo=false;
                }else {
                    qs=Integer.parseInt(gongshiqishu.get(position).replaceAll("期",""));
                    initLineChart(kaiJiangBoys);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Both request helpers post through PostEventBus; kaiJiangPost also passes the lottery id to
     * PostMap.
     */
    private void getLotteryID() {
        new PostEventBus().toPost(Api.NEWGETLOTTERYID, new PostMap(getActivity()).oldMap());
    }

    private void kaiJiangPost(String lid) {
        new PostEventBus().toPost(Api.HISTORYTICKET, new PostMap(getActivity(),lid).oldMap());
    }

    /**
     * gouge_lt posts "打开侧滑" with an empty message. tv_bitchopen_lt opens HistoryActivity with the
     * stored "ltid" under "id", falling back to "1" when none was saved.
     */
    @OnClick({R.id.gouge_lt, R.id.tv_bitchopen_lt})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.gouge_lt:
                EventBus.getDefault().post(new MessageEvent("打开侧滑",""));
                break;
            case R.id.tv_bitchopen_lt:
                intent=new Intent(getActivity(), HistoryActivity.class);
                intent.putExtra("id",PrefUtils.getString(getActivity(),"ltid","1"));
                startActivity(intent);
                break;
        }
    }
}
