/*
 * Charts how a user-chosen set of numbers would have fared over a lottery's recent draws. Each
 * analysed draw is a hit or a miss, a running score rises by one on a hit and falls by one on a
 * miss, and each draw becomes one candle from the previous score to the new one; hit rate and the
 * longest hit and miss runs are shown as text. onCreateView binds the views, subscribes to
 * EventBus and runs init, which builds the number grid and asks for the lottery list. Replies
 * arrive as MessageEvents: the lottery list fills the spinners through setDaBiao, and a draw
 * history whose lottery id matches the one stored under "ktid" sets the period list and redraws
 * through setData. Choosing a lottery stores its id, requests its history and derives mod, which
 * picks the number grid, the group labels and the scoring routine; qs, zu, mod, duoXuanWas and
 * kaiJiangBoys are shared by the spinner listeners, the button and the scoring routines.
 */
package com.example.yyg.klottery.fragments;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yyg.klottery.R;
import com.example.yyg.klottery.activitys.HistoryActivity;
import com.example.yyg.klottery.adpters.KTAdapter;
import com.example.yyg.klottery.beans.DuoXuanWa;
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
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class KTrendFragment extends Fragment {

    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder;
    @BindView(R.id.gouge_kt)
    ImageView gougeKt;
    @BindView(R.id.rv_num_kt)
    RecyclerView rvNumKt;
    @BindView(R.id.sp_cz_kt)
    Spinner spCzKt;
    @BindView(R.id.sp_qs_kt)
    Spinner spQsKt;
    @BindView(R.id.sp_zu_kt)
    Spinner spZuKt;
    @BindView(R.id.sp_ds_kt)
    Spinner spDsKt;
    @BindView(R.id.bt_kt)
    Button btKt;
    @BindView(R.id.tv_bitchopen_kt)
    TextView tvBitchopenKt;
    @BindView(R.id.k2)
    CandleStickChart k2;
    @BindView(R.id.tv_zhonglv_kt)
    TextView tvZhonglvKt;
    @BindView(R.id.tv_lianzhong_kt)
    TextView tvLianzhongKt;
    @BindView(R.id.tv_liangua_kt)
    TextView tvLianguaKt;
    /**
     * Adapter of the number grid; after each change to duoXuanWas the list is handed to it again
     * through setNewData.
     */
    KTAdapter ktAdapter;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Numbers the user can pick, each with an isDian flag meaning chosen, which the scoring
     * routines read. init fills it with 0 to 9 and each lottery selection rebuilds it for the new
     * mod.
     */
    ArrayList<DuoXuanWa> duoXuanWas = new ArrayList<>();
    /**
     * Draw history of the lottery stored under "ktid", replaced by each matching "KLineDatas"
     * reply; scoring reads its entries 0 to qs-1 by index.
     */
    ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean> kaiJiangBoys = new ArrayList<>();
    /**
     * Lottery entries from the last "newGetLotteryId" reply; positions of spCzKt index straight
     * into this list.
     */
    private ArrayList<LotteryIDBean.DataBean> lotteryids = new ArrayList<>();
    private ArrayAdapter<String> arr_adapter, arr_adapter2, arr_adapter3, arr_adapter4;
    /**
     * Labels of the period spinner in the form "N期"; its listener strips the suffix and parses N
     * into qs, so every label must keep that form.
     */
    private ArrayList<String> gongshiqishu = new ArrayList<>();
    private ArrayList<String> gpbbs = new ArrayList<>();
    /**
     * Group labels for the current mod, rebuilt by setZu. The selected position becomes zu, which
     * each scoring routine reads as a case number or draw index, so label order is what ties a
     * label to its test.
     */
    private ArrayList<String> zus = new ArrayList<>();
    /**
     * Quick-pick labels; position 0 leaves the chosen numbers alone and positions 1 to 4 rewrite
     * them in spDsKt's listener.
     */
    private ArrayList<String> dss = new ArrayList<>();
    /**
     * qs is the number of draws analysed, zu the selected group position, mod the game kind
     * derived from the lottery id (5, 10, 3 or 11). mod stays 0 until a lottery is selected, and
     * setData draws nothing for 0.
     */
    int qs = 0, zu = 0, mod = 0;
    /**
     * Loading dialog; each reply handled in onMessageEvent ends it when isBb reports true.
     */
    DIYDialog diyDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ktrend, container, false);
        // Binding comes before init because init touches the bound views.
        unbinder = ButterKnife.bind(this, view);
        // Registering here lets the replies to the requests that init and the spinners send reach
        // onMessageEvent.
        EventBus.getDefault().register(this);
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops new events from reaching a fragment whose views are about to
        // be unbound.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();

        unbinder.unbind();
    }

    /**
     * Sets up the fragment once its views exist. The grid gets its adapter and ten numbers before
     * any lottery is known, the lottery list is requested, and initSetting styles the empty chart
     * so it shows its no-data text until history arrives.
     */
    private void init() {
        diyDialog = new DIYDialog(getActivity());
        // Their positions, not their text, decide the action in spDsKt's listener.
        dss.add("未选择");
        dss.add("单");
        dss.add("双");
        dss.add("大");
        dss.add("小");

        // Five columns, so the ten numbers of a five-number lottery fill two rows.
        layoutManager = new GridLayoutManager(getActivity(), 5);
        rvNumKt.setLayoutManager(layoutManager);
        ktAdapter = new KTAdapter();

        // A tap flips the chosen flag and paints the tapped view directly; the adapter is not
        // refreshed here.
        ktAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (duoXuanWas.get(position).isDian()) {
                    view.setBackground(getActivity().getResources().getDrawable(R.drawable.pipikuang));
                    duoXuanWas.get(position).setDian(false);
                } else {
                    view.setBackground(getActivity().getResources().getDrawable(R.drawable.yeskuang));
                    duoXuanWas.get(position).setDian(true);
                }
                // Resets the quick-pick spinner to position 0, which changes no flags, since the
                // selection no longer follows a quick-pick rule after a manual change.
                spDsKt.setSelection(0);
            }
        });
        rvNumKt.setAdapter(ktAdapter);
        for (int i = 0; i < 10; i++) {
            // Labels "0" to "9", all unchosen; setData5 compares draw numbers with these labels as
            // strings, so the draw must write them the same way.
            duoXuanWas.add(new DuoXuanWa(i + "", false));
        }
        ktAdapter.setNewData(duoXuanWas);
        // Sent before any lottery is chosen; the spinners get their entries only when the
        // "newGetLotteryId" event arrives.
        getLotteryID();
        initSetting();
    }

    /**
     * Handles every event delivered through EventBus. Work moves onto the UI thread with
     * runOnUiThread because the handler touches views and EventBus's default delivery runs on
     * whatever thread posted the event. Titles other than the three handled below are ignored.
     */
    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A reply queued just before the view was destroyed has nothing left to show.
                if (getView() == null) {
                    return;
                }
                switch (event.title) {
                    case "newGetLotteryId":
                        // Any of these replies counts as the end of loading, so the dialog closes
                        // before the data is applied.
                        if (diyDialog.isBb()) {
                            diyDialog.endDialog();
                        }
                        // Cleared and refilled rather than replaced, so the list object that the
                        // lottery spinner's listener reads stays the same.
                        lotteryids.clear();
                        ArrayList<LotteryIDBean.DataBean> dataBeans = new ArrayList<>();
                        Gson gson = new Gson();
                        // Gson maps the JSON text onto LotteryIDBean; the list from getData is
                        // then copied entry by entry into lotteryids.
                        LotteryIDBean lotteryIDBean = gson.fromJson(event.message, LotteryIDBean.class);
                        dataBeans = (ArrayList<LotteryIDBean.DataBean>) lotteryIDBean.getData();
                        for (int i = 0; i < dataBeans.size(); i++) {
                            lotteryids.add(dataBeans.get(i));
                        }
                        setDaBiao(lotteryids);
                        break;
                    case "KLineDatas":
                        if (diyDialog.isBb()) {
                            diyDialog.endDialog();
                        }
                        gson = new Gson();
                        // Parsed first only to read the lottery id. A history for any lottery
                        // other than the one stored under "ktid" (default "1") is dropped, so a
                        // reply for an earlier selection never replaces the current chart.
                        KaiJiangBoy kaiJiangBoy = gson.fromJson(event.message.trim(), KaiJiangBoy.class);
                        String lid = kaiJiangBoy.getData().getLid() + "";
                        //设置总期数

                        if (lid.equals(PrefUtils.getString(getActivity(), "ktid", "1"))) {
                            kaiJiangBoys.clear();
                            gson = new Gson();
                            kaiJiangBoy = gson.fromJson(event.message.trim(), KaiJiangBoy.class);
                            // Replaces the shared history with the reply's list; the period logic
                            // below and setData both read its size.
                            kaiJiangBoys = (ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean>) kaiJiangBoy.getData().getHistoryPlay();

                            // With fewer than 100 draws the spinner gets the single label "100期"
                            // while qs takes the real count. The test compares the label count, 1,
                            // with the draw count, so it rebuilds on each such reply unless
                            // exactly one draw came back. Example: 60 draws give the label 100期
                            // and qs 60; picking that label later sets qs to 100, and setData
                            // clamps it back to 60.
                            if (kaiJiangBoys.size() < 100) {
                                if (gongshiqishu.size() != kaiJiangBoys.size()) {
                                    gongshiqishu.clear();
                                    gongshiqishu.add("" + (100) + "期");
                                    qs = kaiJiangBoys.size();
                                    arr_adapter = new ArrayAdapter<String>(getActivity(), R.layout.support_simple_spinner_dropdown_item, gongshiqishu);
                                    arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spQsKt.setAdapter(arr_adapter);
                                }
                            } else {
                                // The period list is rebuilt only when the number of whole
                                // hundreds changes, or when qs was clamped below 100 by a shorter
                                // history. Example: 350 draws give 300期, 200期, 100期, and qs
                                // starts at the largest, 300.
                                if (gongshiqishu.size() != kaiJiangBoys.size() / 100 || qs < 100) {
                                    gongshiqishu.clear();
                                    for (int i = kaiJiangBoys.size() / 100; i > 0; i--) {
                                        gongshiqishu.add("" + (i * 100) + "期");

                                    }
                                    qs = (kaiJiangBoys.size() / 100) * 100;
                                    arr_adapter = new ArrayAdapter<String>(getActivity(), R.layout.support_simple_spinner_dropdown_item, gongshiqishu);
                                    arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spQsKt.setAdapter(arr_adapter);
                                }
                            }
                            // Redraws on every matching reply, using the current mod, zu and qs.
                            setData(kaiJiangBoys);
                        }
                        break;
                    case "stopdialog":
                        // Only closes the loading dialog; no data changes.
                        if (diyDialog.isBb()) {
                            diyDialog.endDialog();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Handles the three clickable views. The menu image posts "打开侧滑" on EventBus for any
     * subscriber, the history text opens HistoryActivity for the stored lottery, and the button
     * checks the choice, redraws and posts "开奖走起".
     */
    @OnClick({R.id.gouge_kt, R.id.bt_kt, R.id.tv_bitchopen_kt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gouge_kt:
                EventBus.getDefault().post(new MessageEvent("打开侧滑", ""));
                break;
            case R.id.bt_kt:
                // Counts chosen numbers for the minimum checks below.
                int q2 = 0;
                for (int i = 0; i < duoXuanWas.size(); i++) {
                    if (duoXuanWas.get(i).isDian()) {
                        q2++;
                    }
                }
                // With mod 3, group positions 4 and 6 (the "二不同号" and "三不同号复选" labels in setZu)
                // score on how many chosen numbers appear in a draw, so fewer than 2 or 3 chosen
                // numbers could never hit; the dialog names the minimum.
                if (mod == 3 && zu == 4) {
                    if (q2 < 2) {
                        showNormalDialog(2);
                        // Leaves the switch, so neither the redraw nor the event below happens.
                        break;
                    }
                } else if (mod == 3 && zu == 6) {
                    if (q2 < 3) {
                        showNormalDialog(3);
                        break;
                    }
                }
                // Redraws from the history already held, applying any qs or zu change made in the
                // spinners, whose listeners only store the new value.
                setData(kaiJiangBoys);
                // Posts the stored lottery id under the "开奖走起" title.
                EventBus.getDefault().post(new MessageEvent("开奖走起", PrefUtils.getString(getActivity(), "ktid", "1")));
                break;
            case R.id.tv_bitchopen_kt:
                Intent i = new Intent(getActivity(), HistoryActivity.class);
                // Passes the stored lottery id so the history screen opens on the lottery this
                // chart shows.
                i.putExtra("id", PrefUtils.getString(getActivity(), "ktid", "1"));
                startActivity(i);
                break;
        }
    }


    /**
     * Applies the chart's look and interaction settings. It runs once from init and again after
     * each k2.clear() in the scoring paths, so the 500 ms X animation plays on every redraw.
     */
    private void initSetting() {
        k2.getDescription().setText("");
        k2.getDescription().setTextColor(Color.RED);
        k2.getDescription().setTextSize(16f);
        k2.setNoDataText("无数据");

        k2.setDrawBorders(false);

        //图显示设置动画耗时(毫秒)
        k2.animateX(500);

        // Dragging and scaling on both axes are allowed; with pinch zoom off, the X and Y axes
        // scale separately.
        k2.setTouchEnabled(true);
        k2.setDragEnabled(true);
        k2.setScaleXEnabled(true);
        k2.setScaleYEnabled(true);
        k2.setPinchZoom(false);
        // 设置是否可以通过双击屏幕放大图表。默认是true
        k2.setDoubleTapToZoomEnabled(true);
        // No highlight follows the finger while dragging, and a drag stops where the finger lifts.
        k2.setHighlightPerDragEnabled(false);
        k2.setDragDecelerationEnabled(false);
        // 与上面那个属性配合，设置拖拽或缩放结束后的减速摩擦系数
        k2.setDragDecelerationFrictionCoef(0.99f);


        // x坐标轴在底部显示
        final XAxis xAxis = k2.getXAxis();
        // The axis starts at 0 while the first candle sits at x 1, leaving room before it.
        xAxis.setAxisMinimum(0);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setTextSize(14);
        // The X axis is hidden; with both Y axes disabled below, the chart shows only candles and
        // the legend.
        xAxis.setEnabled(false);
        xAxis.setDrawGridLines(false);


        final YAxis axisLeft = k2.getAxisLeft();
        axisLeft.setTextSize(14f);
        axisLeft.setEnabled(false);
        axisLeft.setDrawGridLines(false);

        final YAxis axisRight = k2.getAxisRight();
        axisRight.setEnabled(false);

        // The legend is custom, so it lists the two labels below instead of the data set's empty
        // label.
        Legend legend = k2.getLegend();
        legend.setEnabled(true);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);

        // 设置文字数组和自定义的图形样式
        String names[] = {"涨", "跌"};
        int colors[] = {Color.BLACK, Color.BLACK};
        legend.setCustom(new LegendEntry[]{
                new LegendEntry(names[0], Legend.LegendForm.SQUARE, 10f, 1f, null, colors[0]),
                new LegendEntry(names[1], Legend.LegendForm.SQUARE, 10f, 1f, null, colors[1])});
    }

    /**
     * Rebuilds the group labels for the current mod and gives spZuKt a new adapter. spZuKt's
     * listener stores the selected position in zu, which setData5, singleboy and zongheboy read as
     * a case number or draw index. A mod with no case here, such as 0, leaves the list empty.
     */
    private void setZu() {
        zus.clear();
        switch (mod) {
            // Positions 0 to 2 are the 组六 windows over draw indexes 0-2, 1-3 and 2-4, positions 3
            // to 5 the 组三 windows in the same order, and 6 to 10 single positions from index 4
            // down to index 0, matching setData5's cases.
            case 5:
                zus.add("前三组六");
                zus.add("中三组六");
                zus.add("后三组六");
                zus.add("前三组三");
                zus.add("中三组三");
                zus.add("后三组三");
                zus.add("个位");
                zus.add("十位");
                zus.add("百位");
                zus.add("千位");
                zus.add("万位");
                break;
            // Positions 0 to 3 are sum tests over the first three numbers and 4 to 6 count chosen
            // numbers in the draw, matching zongheboy's cases; spZuKt's listener hides the grid
            // for 0 to 3.
            case 3:
                zus.add("总和大");
                zus.add("总和小");
                zus.add("总和单");
                zus.add("总和双");
                zus.add("二不同号");
                zus.add("二同号复选");
                zus.add("三不同号复选");
                break;
            // Position n reads draw index n through singleboy.
            case 10:
                zus.add("第一名");
                zus.add("第二名");
                zus.add("第三名");
                zus.add("第四名");
                zus.add("第五名");
                zus.add("第六名");
                zus.add("第七名");
                zus.add("第八名");
                zus.add("第九名");
                zus.add("第十名");
                break;
            // Position 0 reads index 0, so 万位 is the first number of the draw.
            case 11:
                zus.add("万位");
                zus.add("千位");
                zus.add("百位");
                zus.add("十位");
                zus.add("个位");
                break;
        }
        arr_adapter3 = new ArrayAdapter<String>(getActivity(), R.layout.support_simple_spinner_dropdown_item, zus);
        arr_adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spZuKt.setAdapter(arr_adapter3);
    }

    //设置蜡烛图数据
    public void setCandleStickData(List<CandleEntry> yAxisVals1) {

        // 每一个 CandleEntry 包含 （ x轴的值，最高值，最低值，开盘值，关盘值）

        //k线原始数据集
        CandleDataSet set1 = new CandleDataSet(yAxisVals1, "");

        // Each entry arrives as x, high = previous score, low = new score, open = previous score,
        // close = new score, so every body spans exactly one step.
        set1.setValueTextColor(Color.BLACK);
        set1.setValueTextSize(14f);

        //阴影颜色设置
        set1.setShadowColor(Color.BLACK);
        //阴影宽度设置
        set1.setShadowWidth(0.5f);
        set1.setShadowColorSameAsCandle(false);
        //K线Decreasing颜色
        set1.setDecreasingColor(Color.GREEN);
        // A miss has its close below its open and is drawn as a filled green decreasing candle; a
        // hit rises and is drawn red. Example: scores 0, 1, 0 give a red candle from 0 to 1, then
        // a green one from 1 to 0.
        set1.setDecreasingPaintStyle(Paint.Style.FILL);

        //K线Increasing颜色
        set1.setIncreasingColor(Color.RED);
        set1.setIncreasingPaintStyle(Paint.Style.FILL);

        //K线NeutralIcon颜色
        set1.setNeutralColor(Color.RED);
        //取消高亮显示
        set1.setHighlightEnabled(false);
        set1.setHighLightColor(Color.BLACK);
        set1.setHighlightLineWidth(0.5f);

        // Leaves a gap between neighbouring candles.
        set1.setBarSpace(0.2f);
        // Values are not printed over the candles.
        set1.setDrawValues(false);

        // The new data replaces whatever the chart held.
        CandleData data = new CandleData(set1);

        //图标设置数据集
        k2.setData(data);

    }

    /**
     * Entry point of every redraw. qs is first clamped to the history length so the scoring loops,
     * which read indexes qs-1 down to 0, stay in range; the clamp is stored, so 300 over 250 draws
     * leaves qs at 250 until a period is picked or the period list is rebuilt. mod then picks the
     * routine: 5 uses setData5, 3 uses setData3, 10 and 11 both use setData11, and any other mod,
     * including 0, leaves the chart as it was.
     */
    private void setData(ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean> list) {
        if (list.size() < qs) {
            qs = list.size();
        }
        switch (mod) {
            case 5:
                setData5(list);
                break;
            case 3:
                setData3(list);
                break;
            case 10:
                setData11(list);
                break;
            case 11:
                setData11(list);
                break;
        }
    }

    //设置五码数据
    private void setData5(ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean> list) {
        // Scores five-number lotteries: zu 0 to 5 test a three-number window for 组六 or 组三, and zu
        // 6 to 10 test one position. Clearing and restyling first means no candles from the last
        // redraw remain.
        k2.clear();
        initSetting();
        // count is the number of hits, the numerator of the rate.
        int count = 0, maxlianghua = 0;
        // g2 is the current hit streak and g its maximum. g1 is the current miss streak and
        // maxlianghua its maximum. g3 carries the previous y into the next candle. A streak is
        // folded into its maximum when the opposite outcome ends it; the last one after the switch.
        int g1 = 0, g2 = 0, g3 = 0, g = 0, y = 0;
        List<CandleEntry> yAxisVals1 = new ArrayList<>();
        // A zu outside 0 to 10 adds no candles and reports a rate of 0 with both runs 0.
        switch (zu) {
            case 0:
                // Walks from index qs-1 down to 0, giving x from 1 up to qs, so index 0 is plotted
                // last at x = qs.
                for (int j = qs - 1; j >= 0; j--) {
                    // 组六：三个号码必须互不相同
                    boolean repeated = false;
                    // The count runs over the three numbers of the window only, so a digit that
                    // reappears in one of the other two positions does not mark the draw as
                    // repeated.
                    for (int i = 0; i < 3; i++) {
                        // numJewelsInStones counts how many of the three window numbers equal
                        // number i; a count above 1 means a duplicate. Example: draw 3,3,7,1,9
                        // gives 2 for i = 0, so the draw is marked repeated and cannot score.
                        if (numJewelsInStones(list.get(j).getNumber().split(",")[i], TextUtils.join(",", Arrays.copyOfRange(list.get(j).getNumber().split(","), 0, 3))) > 1) {
                            repeated = true;
                            break;
                        }
                    }
                    // For a draw without repeats, each window number adds one hit per chosen label
                    // equal to it as a string; labels are distinct, so hits reaches 3 only when
                    // all three numbers are chosen. Example: draw 2,5,8 with 2, 5 and 8 chosen
                    // gives 3; with only 2 and 5 chosen it gives 2, a miss.
                    int hits = 0;
                    if (!repeated) {
                        for (int i = 0; i < 3; i++) {
                            for (int k = 0; k < duoXuanWas.size(); k++) {
                                if (duoXuanWas.get(k).isDian()
                                        && list.get(j).getNumber().split(",")[i].equals(duoXuanWas.get(k).getString())) {
                                    hits++;
                                }
                            }
                        }
                    }
                    // A hit raises the score, adds to count and the current hit run, and folds any
                    // miss run into maxlianghua before resetting it.
                    if (hits == 3) {
                        y++;
                        count++;
                        g2++;
                        if (g1 > maxlianghua) {
                            maxlianghua = g1;
                        }
                        // The candle runs from g3, the score before this draw, to y, the score
                        // after it.
                        yAxisVals1.add(new CandleEntry(qs - j, g3, y, g3, y));
                        g1 = 0;
                    } else {
                        // A miss lowers the score, folds the hit run into g and extends the miss
                        // run.
                        y--;
                        yAxisVals1.add(new CandleEntry(qs - j, g3, y, g3, y));
                        if (g2 > g) {
                            g = g2;
                        }
                        g1++;
                        g2 = 0;
                    }
                    // Carries the new score into the next candle's open.
                    g3 = y;
                }
                break;
            // Same 组六 test on the window of draw indexes 1 to 3.
            case 1:
                for (int j = qs - 1; j >= 0; j--) {
                    boolean repeated = false;
                    for (int i = 1; i < 4; i++) {
                        if (numJewelsInStones(list.get(j).getNumber().split(",")[i], TextUtils.join(",", Arrays.copyOfRange(list.get(j).getNumber().split(","), 1, 4))) > 1) {
                            repeated = true;
                            break;
                        }
                    }
                    int hits = 0;
                    if (!repeated) {
                        for (int i = 1; i < 4; i++) {
                            for (int k = 0; k < duoXuanWas.size(); k++) {
                                if (duoXuanWas.get(k).isDian()
                                        && list.get(j).getNumber().split(",")[i].equals(duoXuanWas.get(k).getString())) {
                                    hits++;
                                }
                            }
                        }
                    }
                    if (hits == 3) {
                        y++;
                        count++;
                        g2++;
                        if (g1 > maxlianghua) {
                            maxlianghua = g1;
                        }
                        yAxisVals1.add(new CandleEntry(qs - j, g3, y, g3, y));
                        g1 = 0;
                    } else {
                        y--;
                        yAxisVals1.add(new CandleEntry(qs - j, g3, y, g3, y));
                        if (g2 > g) {
                            g = g2;
                        }
                        g1++;
                        g2 = 0;
                    }
                    g3 = y;
                }
                break;
            // Same 组六 test on draw indexes 2 to 4.
            case 2:
                for (int j = qs - 1; j >= 0; j--) {
                    boolean repeated = false;
                    for (int i = 2; i < 5; i++) {
                        if (numJewelsInStones(list.get(j).getNumber().split(",")[i], TextUtils.join(",", Arrays.copyOfRange(list.get(j).getNumber().split(","), 2, 5))) > 1) {
                            repeated = true;
                            break;
                        }
                    }
                    int hits = 0;
                    if (!repeated) {
                        for (int i = 2; i < 5; i++) {
                            for (int k = 0; k < duoXuanWas.size(); k++) {
                                if (duoXuanWas.get(k).isDian()
                                        && list.get(j).getNumber().split(",")[i].equals(duoXuanWas.get(k).getString())) {
                                    hits++;
                                }
                            }
                        }
                    }
                    if (hits == 3) {
                        y++;
                        count++;
                        g2++;
                        if (g1 > maxlianghua) {
                            maxlianghua = g1;
                        }
                        yAxisVals1.add(new CandleEntry(qs - j, g3, y, g3, y));
                        g1 = 0;
                    } else {
                        y--;
                        yAxisVals1.add(new CandleEntry(qs - j, g3, y, g3, y));
                        if (g2 > g) {
                            g = g2;
                        }
                        g1++;
                        g2 = 0;
                    }
                    g3 = y;
                }
                break;
            // 组三 on indexes 0 to 2. The loop has no break, but any count above 1 still sets
            // repeated. hits of 3 needs every window number chosen, a duplicate counting each
            // time. Example: 3,3,7 with 3 and 7 chosen gives 3, a hit; with only 3 chosen it gives
            // 2, a miss.
            case 3:
                for (int j = qs - 1; j >= 0; j--) {
                    // 组三：三个号码中必须有重复
                    boolean repeated = false;
                    for (int i = 0; i < 3; i++) {
                        if (numJewelsInStones(list.get(j).getNumber().split(",")[i], TextUtils.join(",", Arrays.copyOfRange(list.get(j).getNumber().split(","), 0, 3))) > 1) {
                            repeated = true;
                        }
                    }
                    int hits = 0;
                    if (repeated) {
                        for (int i = 0; i < 3; i++) {
                            for (int k = 0; k < duoXuanWas.size(); k++) {
                                if (duoXuanWas.get(k).isDian()
                                        && list.get(j).getNumber().split(",")[i].equals(duoXuanWas.get(k).getString())) {
                                    hits++;
                                }
                            }
                        }
                    }
                    if (hits == 3) {
                        y++;
                        count++;
                        g2++;
                        if (g1 > maxlianghua) {
                            maxlianghua = g1;
                        }
                        yAxisVals1.add(new CandleEntry(qs - j, g3, y, g3, y));
                        g1 = 0;
                    } else {
                        y--;
                        yAxisVals1.add(new CandleEntry(qs - j, g3, y, g3, y));
                        if (g2 > g) {
                            g = g2;
                        }
                        g1++;
                        g2 = 0;
                    }
                    g3 = y;
                }
                break;
            // Same 组三 test on draw indexes 1 to 3.
            case 4:
                for (int j = qs - 1; j >= 0; j--) {
                    boolean repeated = false;
                    for (int i = 1; i < 4; i++) {
                        if (numJewelsInStones(list.get(j).getNumber().split(",")[i], TextUtils.join(",", Arrays.copyOfRange(list.get(j).getNumber().split(","), 1, 4))) > 1) {
                            repeated = true;
                        }
                    }
                    int hits = 0;
                    if (repeated) {
                        for (int i = 1; i < 4; i++) {
                            for (int k = 0; k < duoXuanWas.size(); k++) {
                                if (duoXuanWas.get(k).isDian()
                                        && list.get(j).getNumber().split(",")[i].equals(duoXuanWas.get(k).getString())) {
                                    hits++;
                                }
                            }
                        }
                    }
                    if (hits == 3) {
                        y++;
                        count++;
                        g2++;
                        if (g1 > maxlianghua) {
                            maxlianghua = g1;
                        }
                        yAxisVals1.add(new CandleEntry(qs - j, g3, y, g3, y));
                        g1 = 0;
                    } else {
                        y--;
                        yAxisVals1.add(new CandleEntry(qs - j, g3, y, g3, y));
                        if (g2 > g) {
                            g = g2;
                        }
                        g1++;
                        g2 = 0;
                    }
                    g3 = y;
                }
                break;
            // Same 组三 test on draw indexes 2 to 4.
            case 5:
                for (int j = qs - 1; j >= 0; j--) {
                    boolean repeated = false;
                    for (int i = 2; i < 5; i++) {
                        if (numJewelsInStones(list.get(j).getNumber().split(",")[i], TextUtils.join(",", Arrays.copyOfRange(list.get(j).getNumber().split(","), 2, 5))) > 1) {
                            repeated = true;
                        }
                    }
                    int hits = 0;
                    if (repeated) {
                        for (int i = 2; i < 5; i++) {
                            for (int k = 0; k < duoXuanWas.size(); k++) {
                                if (duoXuanWas.get(k).isDian()
                                        && list.get(j).getNumber().split(",")[i].equals(duoXuanWas.get(k).getString())) {
                                    hits++;
                                }
                            }
                        }
                    }
                    if (hits == 3) {
                        y++;
                        count++;
                        g2++;
                        if (g1 > maxlianghua) {
                            maxlianghua = g1;
                        }
                        yAxisVals1.add(new CandleEntry(qs - j, g3, y, g3, y));
                        g1 = 0;
                    } else {
                        y--;
                        yAxisVals1.add(new CandleEntry(qs - j, g3, y, g3, y));
                        if (g2 > g) {
                            g = g2;
                        }
                        g1++;
                        g2 = 0;
                    }
                    g3 = y;
                }
                break;
            // Single-position test on index 4: a hit when that number equals any chosen label.
            // Example: draw 1,2,3,4,6 with 6 chosen is a hit.
            case 6:
                for (int j = qs - 1; j >= 0; j--) {
                    boolean hit = false;
                    for (int k = 0; k < duoXuanWas.size(); k++) {
                        if (duoXuanWas.get(k).isDian()
                                && list.get(j).getNumber().split(",")[4].equals(duoXuanWas.get(k).getString())) {
                            hit = true;
                        }
                    }
                    if (hit) {
                        y++;
                        count++;
                        g2++;
                        if (g1 > maxlianghua) {
                            maxlianghua = g1;
                        }
                        yAxisVals1.add(new CandleEntry(qs - j, g3, y, g3, y));
                        g1 = 0;
                    } else {
                        y--;
                        yAxisVals1.add(new CandleEntry(qs - j, g3, y, g3, y));
                        if (g2 > g) {
                            g = g2;
                        }
                        g1++;
                        g2 = 0;
                    }
                    g3 = y;
                }
                break;
            // Same single-position test on index 3.
            case 7:
                for (int j = qs - 1; j >= 0; j--) {
                    boolean hit = false;
                    for (int k = 0; k < duoXuanWas.size(); k++) {
                        if (duoXuanWas.get(k).isDian()
                                && list.get(j).getNumber().split(",")[3].equals(duoXuanWas.get(k).getString())) {
                            hit = true;
                        }
                    }
                    if (hit) {
                        y++;
                        count++;
                        g2++;
                        if (g1 > maxlianghua) {
                            maxlianghua = g1;
                        }
                        yAxisVals1.add(new CandleEntry(qs - j, g3, y, g3, y));
                        g1 = 0;
                    } else {
                        y--;
                        yAxisVals1.add(new CandleEntry(qs - j, g3, y, g3, y));
                        if (g2 > g) {
                            g = g2;
                        }
                        g1++;
                        g2 = 0;
                    }
                    g3 = y;
                }
                break;
            // Same single-position test on index 2.
            case 8:
                for (int j = qs - 1; j >= 0; j--) {
                    boolean hit = false;
                    for (int k = 0; k < duoXuanWas.size(); k++) {
                        if (duoXuanWas.get(k).isDian()
                                && list.get(j).getNumber().split(",")[2].equals(duoXuanWas.get(k).getString())) {
                            hit = true;
                        }
                    }
                    if (hit) {
                        y++;
                        count++;
                        g2++;
                        if (g1 > maxlianghua) {
                            maxlianghua = g1;
                        }
                        yAxisVals1.add(new CandleEntry(qs - j, g3, y, g3, y));
                        g1 = 0;
                    } else {
                        y--;
                        yAxisVals1.add(new CandleEntry(qs - j, g3, y, g3, y));
                        if (g2 > g) {
                            g = g2;
                        }
                        g1++;
                        g2 = 0;
                    }
                    g3 = y;
                }
                break;
            // Same single-position test on index 1.
            case 9:
                for (int j = qs - 1; j >= 0; j--) {
                    boolean hit = false;
                    for (int k = 0; k < duoXuanWas.size(); k++) {
                        if (duoXuanWas.get(k).isDian()
                                && list.get(j).getNumber().split(",")[1].equals(duoXuanWas.get(k).getString())) {
                            hit = true;
                        }
                    }
                    if (hit) {
                        y++;
                        count++;
                        g2++;
                        if (g1 > maxlianghua) {
                            maxlianghua = g1;
                        }
                        yAxisVals1.add(new CandleEntry(qs - j, g3, y, g3, y));
                        g1 = 0;
                    } else {
                        y--;
                        yAxisVals1.add(new CandleEntry(qs - j, g3, y, g3, y));
                        if (g2 > g) {
                            g = g2;
                        }
                        g1++;
                        g2 = 0;
                    }
                    g3 = y;
                }
                break;
            // Same single-position test on index 0.
            case 10:
                for (int j = qs - 1; j >= 0; j--) {
                    boolean hit = false;
                    for (int k = 0; k < duoXuanWas.size(); k++) {
                        if (duoXuanWas.get(k).isDian()
                                && list.get(j).getNumber().split(",")[0].equals(duoXuanWas.get(k).getString())) {
                            hit = true;
                        }
                    }
                    if (hit) {
                        y++;
                        count++;
                        g2++;
                        if (g1 > maxlianghua) {
                            maxlianghua = g1;
                        }
                        yAxisVals1.add(new CandleEntry(qs - j, g3, y, g3, y));
                        g1 = 0;
                    } else {
                        y--;
                        yAxisVals1.add(new CandleEntry(qs - j, g3, y, g3, y));
                        if (g2 > g) {
                            g = g2;
                        }
                        g1++;
                        g2 = 0;
                    }
                    g3 = y;
                }
                break;
        }
        // 计入最后一段连中或连挂
        if (g2 > g) {
            g = g2;
        }
        if (g1 > maxlianghua) {
            maxlianghua = g1;
        }
        // Hit rate is hits over draws analysed; 37 hits in 100 draws shows 37.0%. With qs of 0 no
        // draw was analysed and the rate shows 0.0%.
        tvZhonglvKt.setText("中奖概率：" + (qs == 0 ? 0 : ((float) count / (float) qs * 100f)) + "%");
        // g and maxlianghua are the longest runs of hits and of misses. Example: hit, hit, miss,
        // hit gives 最大连中 2 and 最大连挂 1.
        tvLianzhongKt.setText("最大连中：" + g);
        tvLianguaKt.setText("最大连挂：" + maxlianghua);
        // Hands the candles to the chart; an empty list leaves a chart with an empty data set.
        setCandleStickData(yAxisVals1);
    }

    //设置X码数据
    private void setData11(ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean> list) {
        // Used for mod 10 and 11, where zu is the draw index passed on to singleboy.
        k2.clear();
        initSetting();

        singleboy(zu, list);
    }

    private void setData3(ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean> list) {
        // Used for mod 3; zu picks the test in zongheboy.
        k2.clear();
        initSetting();

        zongheboy(zu, list);
    }

    private void getLotteryID() {
        // Asks Api.NEWGETLOTTERYID for the lottery list with the parameters from PostMap's oldMap.
        new PostEventBus().toPost(Api.NEWGETLOTTERYID, new PostMap(getActivity()).oldMap());
    }

    private void kaiJiangPost(String id) {
        // Same request path for the draw history of lottery id.
        new PostEventBus().toPost(Api.HISTORYTICKET, new PostMap(getActivity(), id).oldMap());
    }

    /**
     * Counts how many comma-separated entries of S equal J, compared as integers so "03" and "3"
     * match. Example: J "3", S "3,5,3" gives 2. An entry that is not an integer makes parseInt
     * throw NumberFormatException.
     */
    public int numJewelsInStones(String J, String S) {
        int ans = 0;
        for (int i = 0; i < S.split(",").length; i++) {
            if (Integer.parseInt(J) == Integer.parseInt(S.split(",")[i])) {
                ans++;
            }
        }
        return ans;
    }

    /**
     * Fills the lottery spinner and attaches the listeners of all four spinners. spZuKt gets zus
     * as it stands, which stays empty until setZu runs from the lottery listener. Selecting a
     * lottery in spCzKt is what requests its history and sets mod; until that listener runs, mod
     * stays 0.
     */
    private void setDaBiao(ArrayList<LotteryIDBean.DataBean> lotteryids) {
        gpbbs.clear();
        for (int i = 0; i < lotteryids.size(); i++) {
            gpbbs.add(lotteryids.get(i).getLottery_name());
        }
        arr_adapter2 = new ArrayAdapter<String>(getActivity(), R.layout.support_simple_spinner_dropdown_item, gpbbs);
        arr_adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spCzKt.setAdapter(arr_adapter2);

        arr_adapter3 = new ArrayAdapter<String>(getActivity(), R.layout.support_simple_spinner_dropdown_item, zus);
        arr_adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spZuKt.setAdapter(arr_adapter3);

        arr_adapter4 = new ArrayAdapter<String>(getActivity(), R.layout.support_simple_spinner_dropdown_item, dss);
        arr_adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spDsKt.setAdapter(arr_adapter4);

        // Preselects the stored lottery; if several entries share that id, the last one wins.
        for (int i = 0; i < lotteryids.size(); i++) {
            if (lotteryids.get(i).getLottery_id().equals(PrefUtils.getString(getActivity(), "ktid", "1"))) {
                spCzKt.setSelection(i);
            }
        }
        // Stores the chosen id under "ktid" and requests that lottery's history, then derives mod
        // from the id's range and rebuilds the number grid and group labels for it.
        spCzKt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                PrefUtils.putString(getActivity(), "ktid", lotteryids.get(position).getLottery_id());
                kaiJiangPost(PrefUtils.getString(getActivity(), "ktid", "1"));
                // Ranges: below 100 or exactly 106 gives 5, 100 to 199 except 106 gives 10, 200 to
                // 299 gives 3, 300 to 399 gives 11. Example: id 205 gives mod 3. An id of 400 or
                // more matches none and keeps the previous mod.
                if (Integer.parseInt(lotteryids.get(position).getLottery_id()) < 100 || Integer.parseInt(lotteryids.get(position).getLottery_id()) == 106) {
                    mod = 5;
                }
                if (Integer.parseInt(lotteryids.get(position).getLottery_id()) >= 100 && Integer.parseInt(lotteryids.get(position).getLottery_id()) != 106 && Integer.parseInt(lotteryids.get(position).getLottery_id()) < 200) {
                    mod = 10;
                }
                if (Integer.parseInt(lotteryids.get(position).getLottery_id()) >= 200 && Integer.parseInt(lotteryids.get(position).getLottery_id()) < 300) {
                    mod = 3;
                }
                if (Integer.parseInt(lotteryids.get(position).getLottery_id()) >= 300 && Integer.parseInt(lotteryids.get(position).getLottery_id()) < 400) {
                    mod = 11;
                }
                // Rebuilt for the new mod: 0 to 9 for mod 5, 1 to 6 for mod 3, and 1 to mod
                // otherwise, so 1 to 10 for mod 10 and 1 to 11 for mod 11; a mod still 0 gives an
                // empty grid. All start unchosen.
                duoXuanWas.clear();
                if (mod == 5) {
                    for (int i = 0; i < 10; i++) {
                        duoXuanWas.add(new DuoXuanWa(i + "", false));
                    }
                } else if (mod == 3) {
                    for (int i = 1; i <= 6; i++) {
                        duoXuanWas.add(new DuoXuanWa(i + "", false));
                    }
                } else {
                    for (int i = 1; i <= mod; i++) {
                        duoXuanWas.add(new DuoXuanWa(i + "", false));
                    }
                }
                ktAdapter.setNewData(duoXuanWas);
                setZu();
                // Quick-pick returns to position 0, since the fresh numbers are all unchosen.
                spDsKt.setSelection(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spQsKt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Turns a label such as "300期" into 300. Nothing is redrawn here; the button or
                // the next matching history reply applies it.
                qs = Integer.parseInt(gongshiqishu.get(position).replaceAll("期", ""));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Quick-pick rewrites every chosen flag: positions 1 and 2 test a label's parity, while 3
        // and 4 split the grid by position rather than by value.
        spDsKt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        break;
                    case 1:
                        // Odd labels are chosen and all others cleared. Example: mod 3's labels 1
                        // to 6 give 1, 3 and 5.
                        for (int i = 0; i < duoXuanWas.size(); i++) {
                            if (Integer.parseInt(duoXuanWas.get(i).getString()) % 2 == 1) {
                                duoXuanWas.get(i).setDian(true);
                            } else {
                                duoXuanWas.get(i).setDian(false);
                            }
                        }
                        // Hands the list back to the adapter so the grid is rebound with the new
                        // flags.
                        ktAdapter.setNewData(duoXuanWas);
                        break;
                    case 2:
                        for (int i = 0; i < duoXuanWas.size(); i++) {
                            // Even labels are chosen, 0 included for mod 5.
                            if (Integer.parseInt(duoXuanWas.get(i).getString()) % 2 != 1) {
                                duoXuanWas.get(i).setDian(true);
                            } else {
                                duoXuanWas.get(i).setDian(false);
                            }
                        }
                        ktAdapter.setNewData(duoXuanWas);
                        break;
                    case 3:
                        for (int i = 0; i < duoXuanWas.size(); i++) {
                            // Positions from size/2 on are chosen. Example: 0 to 9 gives labels 5
                            // to 9; eleven numbers give size/2 = 5, so positions 5 to 10 and
                            // labels 6 to 11.
                            if (i >= duoXuanWas.size() / 2) {
                                duoXuanWas.get(i).setDian(true);
                            } else {
                                duoXuanWas.get(i).setDian(false);
                            }
                        }
                        ktAdapter.setNewData(duoXuanWas);
                        break;
                    case 4:
                        for (int i = 0; i < duoXuanWas.size(); i++) {
                            // Positions below size/2 are chosen: labels 0 to 4 for mod 5, labels 1
                            // to 5 for mod 11.
                            if (i < duoXuanWas.size() / 2) {
                                duoXuanWas.get(i).setDian(true);
                            } else {
                                duoXuanWas.get(i).setDian(false);
                            }
                        }
                        ktAdapter.setNewData(duoXuanWas);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spZuKt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the group position; scoring reads it on the next redraw.
                zu = position;
                // For mod 3, positions 0 to 3 are the sum tests in zongheboy, which ignore the
                // chosen numbers, so the grid is hidden for them.
                if (mod == 3 && position < 4) {
                    rvNumKt.setVisibility(View.GONE);
                } else {
                    rvNumKt.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Scores one draw position for mod 10 and 11: chushu indexes the comma-separated draw number,
     * and a draw is a hit when the number there equals, as an integer, any chosen label. Example:
     * zu 2 and draw 4,7,1 read 1, a hit if 1 is chosen. Score, candles, count and runs work as in
     * setData5, with _g and azhongguo as the current hit and miss runs.
     */
    private void singleboy(int chushu, ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean> list) {
        int g = 0, _g = 0;
        int azhongguo = 0;
        int count = 0, maxlianghua = 0;
        List<CandleEntry> yAxisVals1 = new ArrayList<>();
        // Float because the candle values are floats; holds the score before the current draw.
        float oldy = 0;
        int y = 0;
        // x runs from 1 at index qs-1 to qs at index 0.
        for (int j = qs - 1; j >= 0; j--) {
            boolean flag = false;
            for (int t = 0; t < duoXuanWas.size(); t++) {
                if (duoXuanWas.get(t).isDian()
                        && Integer.parseInt(list.get(j).getNumber().split(",")[chushu]) == Integer.parseInt(duoXuanWas.get(t).getString())) {
                    flag = true;
                }
            }
            if (flag) {
                y++;
                count++;
                _g++;
                if (azhongguo > maxlianghua) {
                    maxlianghua = azhongguo;
                }
                // The candle goes from the previous score to the new one.
                yAxisVals1.add(new CandleEntry(qs - j, oldy, y, oldy, y));
                azhongguo = 0;
            } else {
                y--;
                yAxisVals1.add(new CandleEntry(qs - j, oldy, y, oldy, y));
                if (_g > g) {
                    g = _g;
                }
                azhongguo++;
                _g = 0;
            }
            oldy = y;
        }
        // 计入最后一段连中或连挂
        if (_g > g) {
            g = _g;
        }
        if (azhongguo > maxlianghua) {
            maxlianghua = azhongguo;
        }
        // Rate is count over qs; 0 when qs is 0.
        tvZhonglvKt.setText("中奖概率：" + (qs == 0 ? 0 : ((float) count / (float) qs * 100f)) + "%");
        tvLianzhongKt.setText("最大连中：" + g);
        tvLianguaKt.setText("最大连挂：" + maxlianghua);
        setCandleStickData(yAxisVals1);
    }

    /**
     * Scores mod 3 draws, with chushu as zu. Positions 0 to 3 test the sum of the first three
     * numbers and ignore the chosen numbers; 4 to 6 match chosen labels against every number in
     * the draw string. Runs, candles and rate work as in singleboy.
     */
    private void zongheboy(int chushu, ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean> list) {
        int g = 0, _g = 0, count = 0, maxlianghua = 0, azhongguo = 0;
        List<CandleEntry> yAxisVals1 = new ArrayList<>();
        float oldy = 0;
        int y = 0;
        for (int j = qs - 1; j >= 0; j--) {
            boolean flag = false;
            String haoma = new String(list.get(j).getNumber());
            switch (chushu) {
                case 0:
                    // Sum above 10 is a hit. Example: 2,4,6 sums to 12, a hit here and in the even
                    // test; 1,2,3 sums to 6, a hit for the at-most-10 and even tests.
                    if (Integer.parseInt(haoma.split(",")[0]) + Integer.parseInt(haoma.split(",")[1]) + Integer.parseInt(haoma.split(",")[2]) > 10) {
                        flag = true;
                    }
                    break;
                case 1:
                    if (Integer.parseInt(haoma.split(",")[0]) + Integer.parseInt(haoma.split(",")[1]) + Integer.parseInt(haoma.split(",")[2]) <= 10) {
                        flag = true;
                    }
                    break;
                case 2:
                    if ((Integer.parseInt(haoma.split(",")[0]) + Integer.parseInt(haoma.split(",")[1]) + Integer.parseInt(haoma.split(",")[2])) % 2 == 1) {
                        flag = true;
                    }
                    break;
                case 3:
                    if ((Integer.parseInt(haoma.split(",")[0]) + Integer.parseInt(haoma.split(",")[1]) + Integer.parseInt(haoma.split(",")[2])) % 2 != 1) {
                        flag = true;
                    }
                    break;
                case 4:
                    // Counts chosen labels that appear at least once in the draw; two or more is a
                    // hit. Example: draw 1,1,5 with 1 and 5 chosen gives 2, a hit; with 1 and 6
                    // chosen it gives 1, a miss.
                    int qqq = 0;
                    for (int t = 0; t < duoXuanWas.size(); t++) {
                        if (duoXuanWas.get(t).isDian() && numJewelsInStones(duoXuanWas.get(t).getString(), list.get(j).getNumber()) > 0) {
                            qqq++;
                        }
                    }
                    if (qqq > 1) {
                        flag = true;
                    }
                    break;
                case 5:
                    // A hit when any chosen label appears at least twice. Example: 1,1,5 with 1
                    // chosen.
                    for (int t = 0; t < duoXuanWas.size(); t++) {
                        if (duoXuanWas.get(t).isDian() && numJewelsInStones(duoXuanWas.get(t).getString(), list.get(j).getNumber()) > 1) {
                            flag = true;
                        }
                    }
                    break;
                case 6:
                    // A hit when three or more different chosen labels appear, such as 2,4,6 with
                    // 2, 4 and 6 chosen.
                    int q = 0;
                    for (int t = 0; t < duoXuanWas.size(); t++) {
                        if (duoXuanWas.get(t).isDian() && numJewelsInStones(duoXuanWas.get(t).getString(), list.get(j).getNumber()) > 0) {
                            q++;
                        }
                    }
                    if (q > 2) {
                        flag = true;
                    }
                    break;
            }
            // Same scoring and run bookkeeping as in singleboy.
            if (flag) {
                y++;
                count++;
                _g++;
                if (azhongguo > maxlianghua) {
                    maxlianghua = azhongguo;
                }
                yAxisVals1.add(new CandleEntry(qs - j, oldy, y, oldy, y));
                azhongguo = 0;
            } else {
                y--;
                yAxisVals1.add(new CandleEntry(qs - j, oldy, y, oldy, y));
                if (_g > g) {
                    g = _g;
                }
                azhongguo++;
                _g = 0;
            }
            oldy = y;

        }
        // 计入最后一段连中或连挂
        if (_g > g) {
            g = _g;
        }
        if (azhongguo > maxlianghua) {
            maxlianghua = azhongguo;
        }
        tvZhonglvKt.setText("中奖概率：" + (qs == 0 ? 0 : ((float) count / (float) qs * 100f)) + "%");
        tvLianzhongKt.setText("最大连中：" + g);
        tvLianguaKt.setText("最大连挂：" + maxlianghua);
        setCandleStickData(yAxisVals1);
    }

    /**
     * Builds and shows a notice whose message names the minimum count i; both buttons only dismiss
     * it. The caller has already stopped before calling it, so closing it changes nothing else.
     */
    private void showNormalDialog(int i) {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(getActivity());
        normalDialog.setTitle("温情提示");
        normalDialog.setMessage("请选择" + i + "位数或以上的数字！");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        normalDialog.setNegativeButton("关闭",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // 显示
        normalDialog.show();
    }

}
