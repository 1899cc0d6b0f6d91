/*
 * Draws four bar charts of digit statistics, one bar per digit 0 to 9, over the newest draws of
 * the lottery whose id is stored under the preference key cahid. Creating the view registers this
 * fragment with EventBus and requests the lottery list. Replies come back through onMessageEvent:
 * the list fills the lottery spinner, and draw history feeds the charts. Choosing a lottery stores
 * its id and requests its history. The issue spinner sets issueCount, the number of newest draws
 * every chart reads, and initBarChart rebuilds all four charts from the shared kaiJiangBoys list
 * and that count.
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
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ColdAndHotFragment extends Fragment {
    @BindView(R.id.gouge_hotf)
    ImageView gougeHotf;
    Unbinder unbinder;
    @BindView(R.id.tv_bitchopen_hotf)
    TextView tvBitchopenHotf;
    @BindView(R.id.zhu1)
    BarChart barChart1;
    @BindView(R.id.zhu2)
    BarChart barChart2;
    @BindView(R.id.zhu3)
    BarChart barChart3;
    @BindView(R.id.zhu4)
    BarChart barChart4;
    @BindView(R.id.sp_cz_cah)
    Spinner spCzCah;
    @BindView(R.id.sp_qs_cah)
    Spinner spQsCah;
    private BarData mBarData,mBarData2,mBarData3,mBarData4;
    private ArrayAdapter<String> arr_adapter,arr_adapter2;
    /**
     * Lotteries that pass the id filter in onMessageEvent; a position in the lottery spinner is
     * also an index into this list.
     */
    private ArrayList<LotteryIDBean.DataBean> lotteryids = new ArrayList();
    private ArrayList<String> gongshiqishu = new ArrayList();//存储工时期数，超过50个只取50个
    private ArrayList<String> gpbbs = new ArrayList();

    DIYDialog diyDialog;
    /**
     * Draw history of the selected lottery, with index 0 the newest draw. Each accepted reply
     * replaces it rather than adding to it, and issue-spinner changes redraw from it.
     */
    ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean> kaiJiangBoys=new ArrayList<>();
    /**
     * Number of draws, counted from index 0, that every chart reads. It never exceeds the list
     * size, because it is set to the smaller of the size and 50, and the spinner only offers
     * values up to it.
     */
    int issueCount=50;
    /**
     * Twelve color resource ids, six colors listed twice. setColors resolves them through the
     * activity and the ten bars take the first ten, so digits 6 to 9 reuse the first four colors.
     */
    int[] sbcolor;
    /**
     * True right after the issue spinner gets a new adapter. Android also reports the initial item
     * as a selection, and that first callback must not redraw charts that initBarChart has just
     * drawn.
     */
    boolean issueLocked=true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coldandhot,container,false);
        unbinder = ButterKnife.bind(this, view);
        // Registering before init matters: init sends the lottery-list request, and its reply only
        // reaches a registered subscriber.
        EventBus.getDefault().register(this);
        init();
        return view;
    }
    @Override
    public void onDestroyView() {
        // Unregistering first stops new events from reaching views that unbind is about to
        // release.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    private void init() {
        sbcolor=new int[]{R.color.zhu1,R.color.zhu2,R.color.zhu3,R.color.zhu4,R.color.zhu5,R.color.zhu6,R.color.zhu1,R.color.zhu2,R.color.zhu3,R.color.zhu4,R.color.zhu5,R.color.zhu6};
        diyDialog=new DIYDialog(getActivity());
        getLotteryID();//获取玩法信息
    }
    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        // The subscriber runs on the posting thread, which may not be the main thread, so all view
        // work is moved onto the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A reply queued just before the view was destroyed has nothing left to show.
                if (getView() == null) {
                    return;
                }
                switch (event.title) {
                    case "newGetLotteryId":
                        // Each reply case closes the dialog only when isBb() reports true.
                        if (diyDialog.isBb()) diyDialog.endDialog();
                        lotteryids.clear();
                        ArrayList<LotteryIDBean.DataBean> lotteryids2 = new ArrayList<>();
                        LotteryIDBean lotteryIDBean2=new Gson().fromJson(event.message, LotteryIDBean.class);
                        // Gson builds List fields as ArrayList, which this cast relies on.
                        lotteryids2= (ArrayList<LotteryIDBean.DataBean>) lotteryIDBean2.getData();
                        for(int i=0;i<lotteryids2.size();i++){
                            //只保留ID小于100或等于106的彩种
                            if(Integer.parseInt(lotteryids2.get(i).getLottery_id())<100||Integer.parseInt(lotteryids2.get(i).getLottery_id())==106){
                                lotteryids.add(lotteryids2.get(i));
                            }
                        }
                        // setDaBiao rebuilds the lottery spinner from the filtered list and
                        // attaches both spinner listeners again.
                        setDaBiao(lotteryids);
                        break;

                    case "KLineDatas":
                        if (diyDialog.isBb()) diyDialog.endDialog();
                        // trim drops surrounding whitespace before Gson parses the body.
                        KaiJiangBoy kaiJiangBoy=new Gson().fromJson(event.message.trim(),KaiJiangBoy.class);
                        // The reply's lid is compared with the stored cahid (default 1), so
                        // history for a lottery that is no longer selected is dropped instead of
                        // drawn.
                        String cahIdTemp=""+kaiJiangBoy.getData().getLid();
                        if(cahIdTemp.equals(PrefUtils.getString(getActivity(),"cahid","1"))){//只处理当前选中彩种的数据
                            kaiJiangBoys.clear();
                            kaiJiangBoys=(ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean>) kaiJiangBoy.getData().getHistoryPlay();
                            gongshiqishu.clear();
                            // Labels run from the window size down to 1期. With 30 draws they are
                            // 30期 to 1期 and issueCount is 30; with 80 draws they are 50期 to 1期 and
                            // issueCount is 50. An empty history gives no labels and issueCount 0,
                            // so every bar is 0.
                            if(kaiJiangBoys.size()<50){
                                for(int i=kaiJiangBoys.size();i>0;i--){
                                    gongshiqishu.add(i+"期");
                                }
                                issueCount=kaiJiangBoys.size();
                            }else{
                                for(int i=50;i>0;i--){
                                    gongshiqishu.add(i+"期");
                                }
                                issueCount=50;
                            }
                            arr_adapter=new ArrayAdapter<String>(getActivity(),R.layout.support_simple_spinner_dropdown_item, gongshiqishu);
                            arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spQsCah.setAdapter(arr_adapter);
                            // Set again so the selection callback that this new adapter triggers
                            // is ignored.
                            issueLocked=true;
                            initBarChart(kaiJiangBoys);
                        }

                        break;
                    // stopdialog only closes the dialog and leaves the data and charts as they
                    // are.
                    case "stopdialog":
                        if (diyDialog.isBb()) diyDialog.endDialog();
                        break;

                }
            }
        });
    }

    //冷热分布柱形图初始化
    private void initBarChart1(ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean> kaiJiangBoys) {
        // Counts every occurrence of digit a across the comma-separated parts of the first
        // issueCount draws. For example, draw 3,5,3 adds 2 to digit 3 and 1 to digit 5. A part
        // that is not an integer makes parseInt throw.
        ArrayList<BarEntry> entries = new ArrayList<>();
        for(int a=0;a<10;a++){
            int con=0;
            for(int b=0;b<issueCount;b++){
                for(int c=0;c<kaiJiangBoys.get(b).getNumber().split(",").length;c++){
                    if(a==Integer.parseInt(kaiJiangBoys.get(b).getNumber().split(",")[c])){
                        con++;
                    }
                }
            }
            entries.add(new BarEntry(a,con));
        }
        BarDataSet dataSet = new BarDataSet(entries, "条形图");
        dataSet.setColors(sbcolor, getActivity());
        // Bar labels drop the fraction, so a value of 7.0 shows as 7.
        dataSet.setValueFormatter(new ValueFormatter() {
            public String getFormattedValue(float value) {
                return ""+(int) value;
            }
        });

        mBarData = new BarData(dataSet);
        // The description text is empty, so no caption is drawn; the offsets only position that
        // empty text.
        Description description = new Description();
        description.setXOffset(50);
        description.setYOffset(10);
        description.setText("");
        barChart1.setDescription(description);
        barChart1.setScaleEnabled(false);


        // 设置柱形图宽度
        mBarData.setBarWidth(0.3f);

        XAxis xAxis = barChart1.getXAxis();//X轴设置显示位置在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);//不画X轴的网格线
        xAxis.setLabelRotationAngle(10);//设置x轴字体显示角度
        xAxis.setTextSize(10f);
        xAxis.setAxisLineColor(Color.GRAY);// 设置X轴颜色
        xAxis.setAxisLineWidth(2);// 设置X轴粗细
        // Ten labels line up with the ten digit bars at x = 0 to 9.
        xAxis.setLabelCount(10);
        barChart1.getAxisRight().setEnabled(false); //隐藏右边 的坐标轴
        YAxis leftAxis = barChart1.getAxisLeft();
        leftAxis.setValueFormatter(new ValueFormatter() {
            public String getFormattedValue(float value) {
                return ""+(int) value;
            }
        });
        // Only the minimum is fixed, so the top of this axis follows the tallest bar, unlike the
        // two miss charts.
        leftAxis.setAxisMinimum(0f);// 设置Y轴最小值

        leftAxis.setDrawAxisLine(false);//不画Y轴粗线
        leftAxis.setDrawGridLines(false); // 是否绘制Y轴网格线（背景中横向的线）
        leftAxis.setLabelCount(10);

        // The chart was emptied by clear() in initBarChart; setting the data is what makes the new
        // bars appear.
        barChart1.setData(mBarData);

    }
    //冷热遗漏初始化
    private void initBarChart2(ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean> kaiJiangBoys2) {
        // Current miss. Walking from the newest draw, index 0, toward issueCount-1, it counts
        // draws whose number lacks the digit and stops at the first draw that has it. If indices
        // 0, 1 and 2 lack it and 3 has it, the bar is 3.
        ArrayList<BarEntry> entries = new ArrayList<>();
        // A digit absent from all issueCount draws gets a bar of issueCount.
        for(int a=0;a<10;a++){
            int con=0;
            for(int b=0;b<issueCount;b++){
                // indexOf searches the raw number string, commas included, for the digit as text.
                if(kaiJiangBoys2.get(b).getNumber().indexOf(""+a)==-1){
                    con++;
                }else{
                    break;//每次遗漏都要从最新一期往前，遇到有数字就不数了
                }
            }
            entries.add(new BarEntry(a,con));
        }
        BarDataSet dataSet = new BarDataSet(entries, "条形图");
        dataSet.setColors(sbcolor, getActivity());
        dataSet.setValueFormatter(new ValueFormatter() {
            public String getFormattedValue(float value) {
                return ""+(int) value;
            }
        });

        mBarData2 = new BarData(dataSet);
        Description description = new Description();
        description.setXOffset(50);
        description.setYOffset(10);
        description.setText("");
        barChart2.setDescription(description);
        barChart2.setScaleEnabled(false);


        // 设置柱形图宽度
        mBarData2.setBarWidth(0.3f);

        XAxis xAxis = barChart2.getXAxis();//X轴设置显示位置在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);//不画X轴的网格线
        xAxis.setLabelRotationAngle(10);//设置x轴字体显示角度
        xAxis.setTextSize(10f);
        xAxis.setAxisLineColor(Color.GRAY);// 设置X轴颜色
        xAxis.setAxisLineWidth(2);// 设置X轴粗细
        xAxis.setLabelCount(10);
        barChart2.getAxisRight().setEnabled(false); //隐藏右边 的坐标轴
        YAxis leftAxis = barChart2.getAxisLeft();
        leftAxis.setValueFormatter(new ValueFormatter() {
            public String getFormattedValue(float value) {
                return ""+(int) value;
            }
        });
        leftAxis.setAxisMinimum(0f);// 设置Y轴最小值
        // The miss charts fix the Y range at 0 to 20, so their scale stays the same across redraws
        // whatever the counts.
        leftAxis.setAxisMaximum(20f);// 设置Y轴最大值
        leftAxis.setDrawAxisLine(false);//不画Y轴粗线
        leftAxis.setDrawGridLines(false); // 是否绘制Y轴网格线（背景中横向的线）
        leftAxis.setLabelCount(10);

        barChart2.setData(mBarData2);

    }
    //最大遗漏初始化
    private void initBarChart3(ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean> kaiJiangBoys2) {
        // Longest run of draws lacking the digit, scanned from index issueCount-1 toward 0. If
        // indices 49 to 45 read miss, miss, hit, miss, hit, the bar is 2.
        ArrayList<BarEntry> entries = new ArrayList<>();
        // A digit that never appears in the window gets a bar of issueCount, because the final-run
        // check picks up the whole window.
        for(int a=0;a<10;a++){
            int con=0;
            int zuida=0;
            for(int b=issueCount-1;b>-1;b--){
                if(kaiJiangBoys2.get(b).getNumber().indexOf(""+a)==-1){
                    con++;
                }else{
                    // Each hit ends the current run; zuida keeps the longest run seen so far.
                    if(con>zuida) zuida=con;
                    con=0;
                }
            }
            // 计入最后一段遗漏
            if(con>zuida) zuida=con;
            entries.add(new BarEntry(a,zuida));
        }
        BarDataSet dataSet = new BarDataSet(entries, "条形图");
        dataSet.setColors(sbcolor, getActivity());
        dataSet.setValueFormatter(new ValueFormatter() {
            public String getFormattedValue(float value) {
                return ""+(int) value;
            }
        });

        mBarData3 = new BarData(dataSet);
        Description description = new Description();
        description.setXOffset(50);
        description.setYOffset(10);
        description.setText("");
        barChart3.setDescription(description);
        barChart3.setScaleEnabled(false);


        // 设置柱形图宽度
        mBarData3.setBarWidth(0.3f);

        XAxis xAxis = barChart3.getXAxis();//X轴设置显示位置在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);//不画X轴的网格线
        xAxis.setLabelRotationAngle(10);//设置x轴字体显示角度
        xAxis.setTextSize(10f);
        xAxis.setAxisLineColor(Color.GRAY);// 设置X轴颜色
        xAxis.setAxisLineWidth(2);// 设置X轴粗细
        xAxis.setLabelCount(10);
        barChart3.getAxisRight().setEnabled(false); //隐藏右边 的坐标轴
        YAxis leftAxis = barChart3.getAxisLeft();
        leftAxis.setValueFormatter(new ValueFormatter() {
            public String getFormattedValue(float value) {
                return ""+(int) value;
            }
        });
        leftAxis.setAxisMinimum(0f);// 设置Y轴最小值
        // Same fixed 0 to 20 range as the current-miss chart.
        leftAxis.setAxisMaximum(20f);// 设置Y轴最大值
        leftAxis.setDrawAxisLine(false);//不画Y轴粗线
        leftAxis.setDrawGridLines(false); // 是否绘制Y轴网格线（背景中横向的线）
        leftAxis.setLabelCount(10);

        barChart3.setData(mBarData3);

    }
    //二重号出号初始化
    private void initBarChart4(ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean> kaiJiangBoys2) {
        // Counts the draws in the window where digit a appears at least twice in the raw string.
        // Draw 3,5,3 counts toward 3 only, and a draw with three 3s still counts once.
        ArrayList<BarEntry> entries = new ArrayList<>();
        for(int a=0;a<10;a++){
            int con=0;
            for(int b=0;b<issueCount;b++){
                if(numJewelsInStones(""+a,kaiJiangBoys2.get(b).getNumber())>1){
                    con++;
                }
            }
            entries.add(new BarEntry(a,con));
        }
        BarDataSet dataSet = new BarDataSet(entries, "条形图");
        dataSet.setColors(sbcolor, getActivity());
        dataSet.setValueFormatter(new ValueFormatter() {
            public String getFormattedValue(float value) {
                return ""+(int) value;
            }
        });

        mBarData4 = new BarData(dataSet);
        Description description = new Description();
        description.setXOffset(50);
        description.setYOffset(10);
        description.setText("");
        barChart4.setDescription(description);
        barChart4.setScaleEnabled(false);


        // 设置柱形图宽度
        mBarData4.setBarWidth(0.3f);

        XAxis xAxis = barChart4.getXAxis();//X轴设置显示位置在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);//不画X轴的网格线
        xAxis.setLabelRotationAngle(10);//设置x轴字体显示角度
        xAxis.setTextSize(10f);
        xAxis.setAxisLineColor(Color.GRAY);// 设置X轴颜色
        xAxis.setAxisLineWidth(2);// 设置X轴粗细
        xAxis.setLabelCount(10);
        barChart4.getAxisRight().setEnabled(false); //隐藏右边 的坐标轴
        YAxis leftAxis = barChart4.getAxisLeft();
        leftAxis.setValueFormatter(new ValueFormatter() {
            public String getFormattedValue(float value) {
                return ""+(int) value;
            }
        });
        leftAxis.setAxisMinimum(0f);// 设置Y轴最小值

        leftAxis.setDrawAxisLine(false);//不画Y轴粗线
        leftAxis.setDrawGridLines(false); // 是否绘制Y轴网格线（背景中横向的线）
        leftAxis.setLabelCount(10);

        barChart4.setData(mBarData4);

    }
    //统计S中属于J的字符个数
    public int numJewelsInStones(String J, String S) {
        // Removes every character not in J with a negated regex class and measures what is left: J
        // 3 and S 3,5,3 leave 33, length 2. J goes into the class without escaping; the callers
        // here pass one digit, which needs none.
        return S.replaceAll("[^"+J+"]","").length();
    }

    /**
     * Clears all four charts, then rebuilds each one from the same list and the current
     * issueCount. Every redraw goes through here.
     */
    private void initBarChart(ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean> kaiJiangBoys) {
        barChart1.clear();
        barChart2.clear();
        barChart3.clear();
        barChart4.clear();
        initBarChart1(kaiJiangBoys);
        initBarChart2(kaiJiangBoys);
        initBarChart3(kaiJiangBoys);
        initBarChart4(kaiJiangBoys);
    }


    @OnClick({R.id.gouge_hotf, R.id.tv_bitchopen_hotf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gouge_hotf:
                // Posts the 打开侧滑 message on EventBus; this fragment does not handle that title
                // itself.
                EventBus.getDefault().post(new MessageEvent("打开侧滑", ""));
                break;
            case R.id.tv_bitchopen_hotf:
                // Opens HistoryActivity for the stored lottery id, falling back to 1.
                Intent it =new Intent(getActivity(),HistoryActivity.class);
                it.putExtra("id",PrefUtils.getString(getActivity(),"cahid","1"));
                startActivity(it);
                break;
        }
    }

    @OnClick(R.id.tv_bitchopen_hotf)
    public void onViewClicked() {

    }
    /**
     * Fills the lottery spinner with names in the same order as lotteryids, so a spinner position
     * maps straight to a list index.
     */
    private void setDaBiao(final ArrayList<LotteryIDBean.DataBean> lotteryids) {
        gpbbs.clear();
        //添加彩种名称
        for (int a = 0; a < lotteryids.size(); a++) {
            gpbbs.add(lotteryids.get(a).getLottery_name());
        }

        arr_adapter2 = new ArrayAdapter<String>(getActivity(), R.layout.support_simple_spinner_dropdown_item, gpbbs);
        arr_adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spCzCah.setAdapter(arr_adapter2);

        // Selects the item whose id equals the stored cahid. If none matches, the first item stays
        // selected; if several match, the last one wins.
        for(int i =0;i<lotteryids.size();i++){
            if(lotteryids.get(i).getLottery_id().equals(PrefUtils.getString(getActivity(),"cahid","1"))){
                spCzCah.setSelection(i);
            }
        }
        // Android reports the spinner's initial selection as well, which is how the saved
        // lottery's history is requested once the list has loaded.
        spCzCah.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The id is stored before the request, so the KLineDatas check accepts only this
                // lottery's reply. The 开奖走起 event carries the same id to other subscribers.
                PrefUtils.putString(getActivity(), "cahid", lotteryids.get(position).getLottery_id());
                kaiJiangPost(PrefUtils.getString(getActivity(),"cahid","1"));
                EventBus.getDefault().post(new MessageEvent("开奖走起", PrefUtils.getString(getActivity(),"cahid","1")));
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        spQsCah.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(issueLocked){
                    issueLocked=false;
                }else{
                    // Stripping 期 from the label gives the window size: 30期 sets issueCount to 30.
                    // All charts then redraw from the stored history without a new request.
                    issueCount=Integer.parseInt(gongshiqishu.get(position).replaceAll("期",""));
                    initBarChart(kaiJiangBoys);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void getLotteryID(){
            // Nothing is returned here; the fragment acts on a list only when it reaches
            // onMessageEvent under the title newGetLotteryId.
            new PostEventBus().toPost(Api.NEWGETLOTTERYID, new PostMap(getActivity()).oldMap());
    }
    //请求该彩种的开奖历史
    private void kaiJiangPost(String  lotteryid){
        // The lottery id goes into the request map built by PostMap; the reply is drawn only if
        // its lid still matches cahid.
        new PostEventBus().toPost(Api.HISTORYTICKET, new PostMap(getActivity(), lotteryid).oldMap());
    }
}
