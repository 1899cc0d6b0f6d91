/*
 * Charts how often one chosen number appears across recent draws of a chosen lottery, and shows
 * the hit rate and the longest hit and miss streaks. onCreateView binds views, registers with
 * EventBus and requests the lottery list. Replies arrive as MessageEvent objects whose title picks
 * the handler. The lottery list fills the lottery spinner. Choosing a lottery stores its id under
 * "stid", sets the range of numbers and requests that lottery's history, and the reply rebuilds
 * the period spinner and redraws the chart. qs, haohao and kaiJiangBoys are shared by the spinner
 * listeners, the button and setData, which reads them when it draws.
 */
package com.example.yyg.klottery.fragments;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SingleTrendFragment extends Fragment {


    @BindView(R.id.k1)
    CandleStickChart k1;
    @BindView(R.id.sp_cz_sl)
    Spinner spCzSl;
    @BindView(R.id.sp_hao_sl)
    Spinner spHaoSl;
    @BindView(R.id.bt_sl)
    Button btSl;
    @BindView(R.id.gouge_sl)
    ImageView gougeSl;
    @BindView(R.id.tv_bitchopen_sl)
    TextView tvBitchopenSl;
    @BindView(R.id.tv_zhonglv_sl)
    TextView tvZhonglvSl;
    @BindView(R.id.tv_lianzhong_sl)
    TextView tvLianzhongSl;
    @BindView(R.id.tv_liangua_sl)
    TextView tvLianguaSl;
    @BindView(R.id.sp_qs_sl)
    Spinner spQsSl;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;
    private ArrayAdapter<String> arr_adapter;
    private ArrayAdapter<String> arr_adapter2;
    private ArrayAdapter<String> arr_adapter3;
    /**
     * Filtered lottery list; its indexes match the positions of spCzSl, so the listener can look
     * up the chosen id by position.
     */
    private ArrayList<LotteryIDBean.DataBean> lotteryids = new ArrayList<>();
    /**
     * Period labels such as "300期"; positions match spQsSl, and the spQsSl listener parses the
     * chosen label back into qs.
     */
    private ArrayList<String> gongshiqishu = new ArrayList<>();
    private ArrayList<String> gpbbs = new ArrayList<>();
    /**
     * Number labels for spHaoSl, rebuilt for each lottery choice and parsed back into haohao.
     */
    private ArrayList<String> haos = new ArrayList<>();
    /**
     * Latest history for the stored lottery. setData plots index 0 as the last candle, treating it
     * as the newest draw.
     */
    ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean> kaiJiangBoys = new ArrayList<>();
    /**
     * Number of draws analysed. setData lowers it to the history length when fewer draws exist.
     */
    int qs = 0;//期数
    boolean qssuo = true;//期数锁
    int haohao = 0;//第几个号
    /**
     * Chooses which range of numbers fills spHaoSl.
     */
    int mod = 0;//彩种
    DIYDialog diyDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_singletrend, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration comes before init sends its first request, so a reply cannot arrive before
        // this fragment is subscribed.
        EventBus.getDefault().register(this);
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the views are unbound so that no later event reaches a cleared view
        // field.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    private void init() {
        diyDialog = new DIYDialog(getActivity());
        initSetting();
        getLotteryID();
    }

    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        // @Subscribe with the default thread mode runs on the posting thread, so view work is
        // moved onto the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A reply queued just before the view was destroyed has nothing left to show.
                if (getView() == null) {
                    return;
                }
                switch (event.title) {
                    case "newGetLotteryId":
                        if (diyDialog.isBb()) {
                            diyDialog.endDialog();
                        }
                        lotteryids.clear();
                        ArrayList<LotteryIDBean.DataBean> l = new ArrayList<>();
                        Gson gson = new Gson();
                        l = (ArrayList<LotteryIDBean.DataBean>) gson.fromJson(event.message, LotteryIDBean.class).getData();
                        for (int n = 0; n < l.size(); n++) {
                            // Keeps ids below 100, exactly 106, or above 200. For example 150 is
                            // dropped and 250 is kept. A non-numeric id makes parseInt throw.
                            if (Integer.parseInt(l.get(n).getLottery_id()) < 100 ||
                                    Integer.parseInt(l.get(n).getLottery_id()) == 106 ||
                                    Integer.parseInt(l.get(n).getLottery_id()) > 200) {
                                lotteryids.add(l.get(n));
                            }
                        }
                        setDaBiao(lotteryids);
                        break;
                    case "KLineDatas":
                        if (diyDialog.isBb()) {
                            diyDialog.endDialog();
                        }
                        Gson gson2 = new Gson();
                        // A history reply counts only when its lid equals the stored "stid". A
                        // reply for a lottery chosen earlier is therefore ignored after the user
                        // switches.
                        if ((gson2.fromJson(event.message.trim(), KaiJiangBoy.class).getData().getLid() + "").equals(PrefUtils.getString(getActivity(), "stid", "1"))) {
                            kaiJiangBoys.clear();
                            // Replaces the list with the parsed one; the clear above empties the
                            // previous list object, not the new one.
                            kaiJiangBoys = (ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean>) gson2.fromJson(event.message.trim(), KaiJiangBoy.class).getData().getHistoryPlay();
                            // With fewer than 100 draws only the option "100期" is offered, while
                            // qs becomes the real count. For example, 60 draws gives qs = 60.
                            if (kaiJiangBoys.size() < 100) {
                                // The one-item list is rebuilt whenever the history length differs
                                // from 1, which is nearly every short reply.
                                if (gongshiqishu.size() != kaiJiangBoys.size()) {
                                    gongshiqishu.clear();
                                    gongshiqishu.add("100期");
                                    qs = kaiJiangBoys.size();
                                    arr_adapter = new ArrayAdapter(getActivity(), R.layout.support_simple_spinner_dropdown_item, gongshiqishu);
                                    arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spQsSl.setAdapter(arr_adapter);
                                }
                            } else {
                                // The options are multiples of 100 in descending order. For 350
                                // draws this gives 300期, 200期 and 100期, with qs set to 300. The
                                // list is rebuilt only when the number of hundreds changes, or
                                // when qs was clamped below 100 by a shorter history.
                                if (gongshiqishu.size() != kaiJiangBoys.size() / 100 || qs < 100) {
                                    gongshiqishu.clear();
                                    for (int i = kaiJiangBoys.size() / 100; i > 0; i--) {
                                        gongshiqishu.add((i * 100) + "期");
                                    }
                                    qs = (kaiJiangBoys.size() / 100) * 100;
                                    arr_adapter = new ArrayAdapter(getActivity(), R.layout.support_simple_spinner_dropdown_item, gongshiqishu);
                                    arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spQsSl.setAdapter(arr_adapter);
                                    qssuo = true;
                                }
                            }
                            // Redraws with the current qs and haohao even when the period list was
                            // left unchanged.
                            setData(kaiJiangBoys);
                        }
                        break;
                    case "stopdialog":
                        if (diyDialog.isBb()) {
                            diyDialog.endDialog();
                        }
                        break;
                }
            }
        });
    }


    @OnClick({R.id.bt_sl, R.id.gouge_sl, R.id.tv_bitchopen_sl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_sl:
                // Redraws from the cached history with the current spinner choices, then posts an
                // event carrying the stored lottery id.
                setData(kaiJiangBoys);
                EventBus.getDefault().post(new MessageEvent("开奖走起", PrefUtils.getString(getActivity(), "stid", "1")));
                break;
            case R.id.gouge_sl:
                // Posts an event with an empty message; this class does not handle its title.
                EventBus.getDefault().post(new MessageEvent("打开侧滑", ""));
                break;
            case R.id.tv_bitchopen_sl:
                // Opens HistoryActivity for the lottery id stored under "stid".
                Intent intent = new Intent(getActivity(), HistoryActivity.class);
                intent.putExtra("id", PrefUtils.getString(getActivity(), "stid", "1"));
                startActivity(intent);
                break;

        }
    }

    /**
     * Runs once from init and again from each setData after k1.clear(), so every redraw starts
     * from these settings.
     */
    private void initSetting() {

        k1.getDescription().setText("");
        k1.getDescription().setTextColor(Color.RED);
        k1.getDescription().setTextSize(16);

        k1.setNoDataText("无数据");
        k1.setDrawBorders(false);//是否在图表上添加边框
        // 设置动画效果
        k1.animateX(500);

        k1.setTouchEnabled(true);
        k1.setDragEnabled(true);
        k1.setScaleXEnabled(true);
        k1.setScaleYEnabled(true);
        k1.setPinchZoom(false);
        k1.setDoubleTapToZoomEnabled(true);
        k1.setHighlightPerDragEnabled(false);
        k1.setDragDecelerationEnabled(false);
        k1.setDragDecelerationFrictionCoef(0.99f);

        XAxis xAxis = k1.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //x轴显示的位置
        xAxis.setTextColor(Color.BLACK);//x轴文本颜色
        xAxis.setTextSize(14f);//x轴文字字号
        // All axes are disabled, so the chart shows only the candles and the custom legend.
        xAxis.setEnabled(false); //是否绘制X轴上的对应值(AxisLabel)
        xAxis.setDrawGridLines(false);//是否绘制此坐标轴对应于内部区域的网格线（默认为true）。

        //设置左Y轴
        YAxis axisLeft = k1.getAxisLeft();  //获取左侧坐标系
        axisLeft.setTextSize(14f);//坐标轴文字字号
        axisLeft.setEnabled(false);
        axisLeft.setDrawGridLines(false);//是否绘制此坐标轴对应于内部区域的网格线（默认为true）。

        //设置右Y轴
        YAxis axisRight = k1.getAxisRight();  //获取右侧坐标系
        axisRight.setEnabled(false); //是否绘制Y轴上的对应值(AxisLabel)

        //得到图例
        Legend mLegend = k1.getLegend();
        mLegend.setEnabled(true);
        mLegend.setForm(Legend.LegendForm.SQUARE);//图例的显示形式
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);//设置排列方式
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);


        String[] mLabels = new String[]{"涨", "跌"};
        int[] mColor = new int[]{Color.BLACK, Color.BLACK};
        // A custom legend replaces the one the chart would build from the data set, whose label is
        // empty.
        mLegend.setCustom(new LegendEntry[]{
                new LegendEntry(mLabels[0], Legend.LegendForm.SQUARE, 10f, 1f, null, mColor[0]),
                new LegendEntry(mLabels[1], Legend.LegendForm.SQUARE, 10f, 1f, null, mColor[1]),
        });
    }


    /**
     * Wraps the entries in one styled data set and hands it to k1. A rising candle is a hit and is
     * red, and a falling candle is a miss and is green.
     */
    public void setCandleStickData(List<CandleEntry> yVals1) {

        CandleDataSet set1;

        set1 = new CandleDataSet(yVals1, "");
        set1.setValueTextColor(Color.BLACK);//文本颜色
        set1.setValueTextSize(14f);//文本字号
        set1.setShadowColor(Color.BLACK);//影线颜色
        set1.setShadowWidth(0.5f);//影线宽度
        set1.setShadowColorSameAsCandle(false);//影线不跟随蜡烛颜色,使用上面设置的影线颜色

        set1.setDecreasingColor(Color.GREEN);//开盘价大于收盘价为跌的固定颜色
        set1.setDecreasingPaintStyle(Paint.Style.FILL); //蜡烛实体填充
        set1.setIncreasingColor(Color.RED); //开盘价小于收盘价即盘中涨的颜色
        set1.setIncreasingPaintStyle(Paint.Style.FILL);

        // setData never produces an unchanged candle, because a hit adds at least 1 and a miss
        // subtracts 1, so this color does not appear.
        set1.setNeutralColor(Color.RED); //开盘收盘一样价的颜色

        set1.setHighlightEnabled(false); //蜡烛被选中是是否高亮，选中之后就会是mHighlightColor的颜色
        set1.setHighLightColor(Color.BLACK);//选中之后的高亮颜色
        set1.setHighlightLineWidth(0.5f);//选中之后的高亮线宽

        set1.setBarSpace(0.2f);//两个蜡烛之间的距离

        set1.setDrawValues(false);//不在图表上显示数值

        CandleData data = new CandleData(set1);
        k1.setData(data);
    }


    /**
     * Each draw becomes one candle. A hit moves close up by the number of times haohao occurs in
     * that draw, and a miss moves it down by 1. Each candle opens at the previous close.
     * maxHitStreak holds the longest hit streak and maxMissStreak the longest miss streak. Example:
     * the sequence hit, hit, miss, hit gives closes 1, 2, 1, 2, with maxHitStreak = 2,
     * maxMissStreak = 1 and a rate of 75.0%.
     */
    private void setData(ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean> data) {
        // clear drops the previous data. initSetting then reapplies the chart settings before the
        // new data is set.
        k1.clear();
        initSetting();
        List<CandleEntry> yVals1 = new ArrayList<>();
        float s = 0;
        int maxHitStreak = 0, maxMissStreak = 0, open = 0, close = 0, sushuai = 0, fusushuai = 0;
        // The clamp is stored in qs, so it lasts until the period spinner or a new history reply
        // sets qs again. For example, 300 selected with 250 draws gives qs = 250.
        if (data.size() < qs) {//历史开奖不够选择期数
            qs = data.size();
        }
        // Walks from the oldest analysed draw to index 0, so x = qs - i runs from 1 to qs in time
        // order.
        for (int i = qs - 1; i >= 0; i--) {
            // A draw counts as a hit when haohao appears in it at least once, and close rises by
            // the number of times it appears.
            if (numJewelsInStones(haohao, data.get(i).getNumber()) > 0) {
                s++;
                open = close;
                close += numJewelsInStones(haohao, data.get(i).getNumber());
                // CandleEntry takes x, shadow high, shadow low, open and close. Passing open and
                // close as the shadows makes the wicks match the body.
                yVals1.add(new CandleEntry(qs - i, open, close, open, close));//两个震幅
                sushuai++;
                // A hit ends any miss run, so the run is compared with the maximum before it
                // resets.
                if (fusushuai > maxMissStreak) {
                    maxMissStreak = fusushuai;
                }
                fusushuai = 0;
            } else {
                fusushuai++;
                open = close;
                close -= 1;
                yVals1.add(new CandleEntry(qs - i, open, close, open, close));
                // A miss ends any hit run, so the run is compared with the maximum before it
                // resets.
                if (sushuai > maxHitStreak) {
                    maxHitStreak = sushuai;
                }
                sushuai = 0;
            }
        }
        // 计入最后一段连中或连挂
        if (sushuai > maxHitStreak) {
            maxHitStreak = sushuai;
        }
        if (fusushuai > maxMissStreak) {
            maxMissStreak = fusushuai;
        }
        // s is a float, so this is a floating division. With qs of 0 no draw was analysed and
        // the rate shows 0.0%.
        tvZhonglvSl.setText("中奖概率：" + (qs == 0 ? 0 : (s / qs) * 100) + "%");
        tvLianzhongSl.setText("最大连中：" + maxHitStreak);
        tvLianguaSl.setText("最大连挂：" + maxMissStreak);

        setCandleStickData(yVals1);
    }

    /**
     * Lists the lottery names in spCzSl and preselects the stored lottery. It then installs the
     * three spinner listeners that keep mod, haohao and qs in step with the user's choices.
     */
    private void setDaBiao(final ArrayList<LotteryIDBean.DataBean> lotteryids) {
        gpbbs.clear();
        for (int i = 0; i < lotteryids.size(); i++) {
            gpbbs.add(lotteryids.get(i).getLottery_name());
        }
        arr_adapter2 = new ArrayAdapter(getActivity(), R.layout.support_simple_spinner_dropdown_item, gpbbs);
        arr_adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spCzSl.setAdapter(arr_adapter2);
        // When no id matches, the spinner keeps position 0. When several match, the last match
        // wins.
        for (int i = 0; i < lotteryids.size(); i++) {
            if (lotteryids.get(i).getLottery_id().equals(PrefUtils.getString(getActivity(), "stid", "1"))) {
                spCzSl.setSelection(i);
            }
        }
        // The spinner reports its initial selection to this listener once it is laid out, so the
        // first history request comes from here.
        spCzSl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                PrefUtils.putString(getActivity(), "stid", lotteryids.get(position).getLottery_id());
                // Ids below 100 or equal to 106 give numbers 0 to 9. Ids 200 to 299 give 1 to 6,
                // and ids 300 to 399 give 1 to 11. Ids of 400 or more leave mod and haohao as they
                // were.
                if (Integer.parseInt(lotteryids.get(position).getLottery_id()) < 100 || Integer.parseInt(lotteryids.get(position).getLottery_id()) == 106) {
                    mod = 5;
                    haohao = 0;
                }
                if (Integer.parseInt(lotteryids.get(position).getLottery_id()) >= 100 && Integer.parseInt(lotteryids.get(position).getLottery_id()) != 106 && Integer.parseInt(lotteryids.get(position).getLottery_id()) < 200) {
                    mod = 10;
                    haohao = 1;
                }
                if (Integer.parseInt(lotteryids.get(position).getLottery_id()) >= 200 && Integer.parseInt(lotteryids.get(position).getLottery_id()) < 300) {
                    mod = 3;
                    haohao = 1;
                }
                if (Integer.parseInt(lotteryids.get(position).getLottery_id()) >= 300 && Integer.parseInt(lotteryids.get(position).getLottery_id()) < 400) {
                    mod = 11;
                    haohao = 1;
                }
                haos.clear();
                switch (mod) {
                    case 3:
                        for (int j = 1; j < 7; j++) {
                            haos.add("" + j);
                        }
                        break;
                    case 5:
                        for (int j = 0; j < 10; j++) {
                            haos.add("" + j);
                        }
                        break;
                    case 10:
                        for (int j = 1; j < 11; j++) {
                            haos.add("" + j);
                        }
                        break;
                    case 11:
                        for (int j = 1; j < 12; j++) {
                            haos.add("" + j);
                        }
                        break;
                }
                arr_adapter3 = new ArrayAdapter(getActivity(), R.layout.support_simple_spinner_dropdown_item, haos);
                arr_adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spHaoSl.setAdapter(arr_adapter3);
                // Resets the number spinner to its first label; the spHaoSl listener then sets
                // haohao from that label.
                spHaoSl.setSelection(0);
                // Requests the history for the lottery just stored; its reply passes the lid check
                // in onMessageEvent.
                kaiJiangPost(PrefUtils.getString(getActivity(), "stid", "1"));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spQsSl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Strips "期" and parses the rest, so "200期" gives qs = 200. The label "100期" in
                // the short-history case gives 100, which setData clamps back down.
                qs = Integer.parseInt(gongshiqishu.get(position).replaceAll("期", ""));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spHaoSl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // haohao takes the number shown in the label, for example "7" gives 7.
                haohao = Integer.parseInt(haos.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    private void getLotteryID() {
        PostEventBus postEventBus = new PostEventBus();
        postEventBus.toPost(Api.NEWGETLOTTERYID, new PostMap(getActivity()).oldMap());
    }

    /**
     * Unlike getLotteryID, passes the lottery id to PostMap together with the activity.
     */
    private void kaiJiangPost(String lotteryid) {
        PostEventBus postEventBus = new PostEventBus();
        postEventBus.toPost(Api.HISTORYTICKET, new PostMap(getActivity(), lotteryid).oldMap());
    }

    /**
     * Counts the comma-separated fields of stones that equal jewels as integers. For example,
     * jewels 3 and "3,5,3" give 2. A field with spaces or other non-digits makes parseInt throw.
     */
    public int numJewelsInStones(int jewels, String stones) {
        int sums = 0;
        for (int i = 0; i < stones.split(",").length; i++) {
            if (jewels == Integer.parseInt(stones.split(",")[i])) {
                sums++;
            }
        }
        return sums;
    }
}
