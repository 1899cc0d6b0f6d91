/*
 * Charts, for one selected lottery, how a chosen play would have fared over past draws, driven by
 * spinners and a grid of pickable numbers. On start it posts a request for the lottery list.
 * Replies arrive as EventBus messages and are handled on the UI thread. They fill the lottery
 * spinner, whose choice stores the id under "kcid", sets mod, rebuilds the number grid and play
 * list, and requests that lottery's history. A history reply is kept in kaiJiangBoys and charted
 * through setData, which picks a scorer by mod; each scorer walks the first qs draws of the list,
 * moving a value from 500 up 3 on a hit and down 3 on a miss, and initLineChart1 draws the first
 * half of the points in blue and the rest in red.
 */
package com.example.yyg.klottery.fragments;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The EventBus registration lasts from onCreateView to onDestroyView, so messages are only handled
 * while the bound views exist; the fields mod, zu, qs and duoXuanWas are the shared state every
 * scorer reads.
 */
public class KContrastFragment extends Fragment {
    @BindView(R.id.sp_cz_kc)
    Spinner spCzKc;
    @BindView(R.id.sp_qs_kc)
    Spinner spQsKc;
    @BindView(R.id.sp_zu_kc)
    Spinner spZuKc;
    @BindView(R.id.sp_ds_kc)
    Spinner spDsKc;
    @BindView(R.id.tv_bitchopen_kc)
    TextView tvBitchopenKc;
    @BindView(R.id.shuangqu)
    LineChart shuangqu;
    @BindView(R.id.rv_num_kc)
    RecyclerView rvNumKc;
    @BindView(R.id.bt_kc)
    Button btKc;
    @BindView(R.id.gouge_kc)
    ImageView gougeKc;
    /**
     * The four adapters back spQsKc (arr_adapter), spCzKc (arr_adapter2), spZuKc (arr_adapter3)
     * and spDsKc (arr_adapter4). A fresh adapter is built each time its list is refilled, instead
     * of notifying the old one.
     */
    private ArrayAdapter<String> arr_adapter;
    private ArrayAdapter<String> arr_adapter2;
    private ArrayAdapter<String> arr_adapter3;
    private ArrayAdapter<String> arr_adapter4;
    RecyclerView.LayoutManager layoutManager;
    KTAdapter ktAdapter;
    /**
     * Pickable numbers shown in the grid, each with its picked flag read through isDian. Every
     * scorer compares draw fields against the picked values here. The list is rebuilt, with all
     * flags cleared, when the lottery changes: 0 to 9 for mod 5, 1 to 6 for mod 3, otherwise 1 to
     * mod.
     */
    ArrayList<DuoXuanWa> duoXuanWas = new ArrayList<>();
    /**
     * History of the currently stored lottery from the last matching reply; the button redraws
     * from it without sending a new request.
     */
    ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean> kaiJiangBoys = new ArrayList<>();
    private ArrayList<LotteryIDBean.DataBean> lotteryids = new ArrayList<>();
    /**
     * Labels for the period-count spinner, such as "200期"; spQsKc's listener turns the chosen
     * label back into qs by removing "期" and parsing the rest.
     */
    private ArrayList<String> gongshiqishu = new ArrayList<>();
    /**
     * Lottery names in the same order as lotteryids, so one spinner position indexes both lists.
     */
    private ArrayList<String> gpbbs = new ArrayList<>();
    /**
     * Play names for spZuKc. Their order must match the zu cases in setData5, zongheboy and
     * singleboy, because zu is simply the spinner position.
     */
    private ArrayList<String> zus = new ArrayList<>();
    /**
     * Quick-pick options. Positions 1 to 4 are the cases handled by spDsKc's listener (odd, even,
     * upper half, lower half); position 0 leaves the picks as they are.
     */
    private ArrayList<String> dss = new ArrayList<>();
    /**
     * Number of draws, counted from index 0 of the history, that are scored. setData lowers it to
     * the history size before any scorer runs, so scorers can index historyplays[0..qs-1].
     */
    int qs = 100;
    /**
     * Position chosen in spZuKc. Each scorer switches on it, and singleboy uses it directly as the
     * field index within a draw.
     */
    int zu = 0;
    /**
     * Lottery family derived from the id in the lottery spinner's listener: 5, 10, 3 or 11.
     * setData and setZu switch on it, and 0 matches none of their cases, so nothing is charted and
     * no plays are listed until a lottery has been chosen.
     */
    int mod = 0;
    /**
     * Dialog ended in each reply branch of onMessageEvent after its isBb() check.
     */
    DIYDialog diyDialog;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is bound before init() runs, because init() sets up the grid and chart through
        // the bound fields.
        View view = inflater.inflate(R.layout.fragment_kcontrast, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registering before init() matters: init() posts the lottery-list request whose reply
        // comes back as an EventBus message.
        EventBus.getDefault().register(this);
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops further messages from reaching handlers that touch views; the
        // ButterKnife bindings are released afterwards.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    private void init() {
        // Fills the quick-pick options, sets up the number grid with digits 0 to 9, requests the
        // lottery list and shows an empty chart. The charts themselves are only drawn once a
        // history reply arrives.
        diyDialog = new DIYDialog(getActivity());
        dss.add("未选择");
        dss.add("单");
        dss.add("双");
        dss.add("大");
        dss.add("小");
        // Five columns lay the ten digits out in two rows.
        layoutManager = new GridLayoutManager(getActivity(), 5);
        ktAdapter = new KTAdapter();
        // Tapping a number flips its picked flag and swaps that one cell's background directly,
        // without refreshing the adapter. It then resets the quick-pick spinner to position 0, so
        // the spinner shows the unselected option after a manual change.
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
                spDsKc.setSelection(0);
            }
        });
        rvNumKc.setLayoutManager(layoutManager);
        rvNumKc.setAdapter(ktAdapter);
        // Digits 0 to 9 match the mod 5 grid. The lottery listener rebuilds this list once a
        // lottery is chosen.
        for (int i = 0; i < 10; i++) {
            duoXuanWas.add(new DuoXuanWa("" + i, false));
        }
        ktAdapter.setNewData(duoXuanWas);
        // Only sends the request. The list itself is handled later, in the "newGetLotteryId" case
        // of onMessageEvent.
        getLotteryID();
        // Gives the empty chart a fixed axis from 0 to 500 until the first history is plotted.
        initChart(shuangqu, 0, 500);
    }

    //========================eventbus=======================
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
                    case "KLineDatas":
                        // Each reply branch first ends the dialog if it is still open.
                        if (diyDialog.isBb()) {
                            diyDialog.endDialog();
                        }
                        Gson gson = new Gson();
                        KaiJiangBoy kaiJiangBoy = gson.fromJson(event.message.trim(), KaiJiangBoy.class);
                        // Replies whose lottery id, turned into text, differs from the id stored
                        // under "kcid" (default "1") are dropped. A late reply for a lottery the
                        // user has since left therefore does not replace the chart.
                        if (("" + kaiJiangBoy.getData().getLid()).equals(PrefUtils.getString(getActivity(), "kcid", "1"))) {
                            kaiJiangBoys.clear();
                            gongshiqishu.clear();
                            kaiJiangBoys = (ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean>) kaiJiangBoy.getData().getHistoryPlay();
                            // Fewer than 100 draws gives a single "100期" label, but qs is set to
                            // the real count, e.g. 73. If the period spinner later reports that
                            // label, qs becomes 100 and setData lowers it back to 73.
                            if (kaiJiangBoys.size() < 100) {
                                // gongshiqishu was just cleared, so this test holds for any
                                // non-empty history. An empty history skips it and leaves spQsKc
                                // unchanged; setData then lowers qs to 0 and the chart gets no
                                // points.
                                if (gongshiqishu.size() != kaiJiangBoys.size()) {
                                    gongshiqishu.clear();
                                    gongshiqishu.add("100期");
                                    qs = kaiJiangBoys.size();
                                    arr_adapter = new ArrayAdapter<String>(getActivity(), R.layout.support_simple_spinner_dropdown_item, gongshiqishu);
                                    //设置样式
                                    arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    //加载适配器
                                    spQsKc.setAdapter(arr_adapter);
                                }
                            } else {
                                // Adds one label per full hundred, largest first. For example, 250
                                // draws give "200期" and "100期" with qs = 200, so the last 50 draws
                                // of the list are not scored.
                                for (int i = kaiJiangBoys.size() / 100; i > 0; i--) {
                                    gongshiqishu.add(100 * i + "期");
                                }
                                qs = (kaiJiangBoys.size() / 100) * 100;
                                arr_adapter = new ArrayAdapter<String>(getActivity(), R.layout.support_simple_spinner_dropdown_item, gongshiqishu);
                                //设置样式
                                arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                //加载适配器
                                spQsKc.setAdapter(arr_adapter);
                            }
                            // Charts right away with the current mod, zu and picks.
                            setData(kaiJiangBoys);
                        }
                        break;
                    case "newGetLotteryId":
                        if (diyDialog.isBb()) {
                            diyDialog.endDialog();
                        }
                        // Cleared and refilled in place. setDaBiao receives this same list, and
                        // its spinner listener reads it by position, so the entries and the names
                        // in gpbbs must stay in the same order.
                        lotteryids.clear();
                        ArrayList<LotteryIDBean.DataBean> lotteryIDBeans = new ArrayList<>();
                        LotteryIDBean lotteryIDBean = new Gson().fromJson(event.message, LotteryIDBean.class);
                        lotteryIDBeans = (ArrayList<LotteryIDBean.DataBean>) lotteryIDBean.getData();
                        for (int i = 0; i < lotteryIDBeans.size(); i++) {
                            lotteryids.add(lotteryIDBeans.get(i));
                        }
                        // Rebuilds the lottery, play and quick-pick spinners and reinstalls all
                        // four listeners on every lottery-list reply.
                        setDaBiao(lotteryids);
                        break;
                    // This title only closes the dialog.
                    case "stopdialog":
                        if (diyDialog.isBb()) {
                            diyDialog.endDialog();
                        }
                        break;
                }
            }
        });
    }


    @OnClick({R.id.bt_kc, R.id.gouge_kc, R.id.tv_bitchopen_kc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_kc:
                // Counts the picked numbers so that the mod 3 plays needing several picks can be
                // refused early.
                int selectednum = 0;
                for (int i = 0; i < duoXuanWas.size(); i++) {
                    if (duoXuanWas.get(i).isDian()) {
                        selectednum += 1;
                    }
                }
                // Play zu 4 in zongheboy needs at least two different picked values in the draw.
                // With one pick, for example {3}, at most one can be present, so a dialog asks for
                // more and the chart is left unchanged.
                if (zu == 4 && mod == 3) {// 二不同号时
                    if (selectednum < 2) {
                        showNormalDialog(2);
                        break;
                    }
                }
                // Likewise, zu 6 needs three picked values present in the draw, so fewer than
                // three picks are refused.
                if (zu == 6 && mod == 3) {// 三不同号复选时
                    if (selectednum < 3) {
                        showNormalDialog(3);
                        break;
                    }
                }
                // Redraws from the stored history with the current picks, then posts the lottery
                // id under "开奖走起". This fragment's own handler has no case for that title.
                setData(kaiJiangBoys);
                EventBus.getDefault().post(new MessageEvent("开奖走起", PrefUtils.getString(getActivity(), "kcid", "1")));
                break;
            case R.id.gouge_kc:
                // Posts "打开侧滑" with an empty message; this fragment does not handle that title.
                EventBus.getDefault().post(new MessageEvent("打开侧滑", ""));
                break;
            case R.id.tv_bitchopen_kc:
                // Opens HistoryActivity with the stored lottery id as extra "id", using "1" when
                // none is stored.
                Intent intent = new Intent(getActivity(), HistoryActivity.class);
                intent.putExtra("id", PrefUtils.getString(getActivity(), "kcid", "1"));
                startActivity(intent);
                break;
        }
    }


    /**
     * Refills the play names for the current mod and installs a fresh adapter; for any other mod
     * the list stays empty. Each group's order is the zu numbering the scorers rely on. For mod
     * 11, position 0 is 万位 and singleboy reads field 0, which matches setData5, where 万位 is case
     * 10 and reads field 0.
     */
    private void setZu() {
        zus.clear();
        switch (mod) {
            case 3:
                zus.add("总和大");
                zus.add("总和小");
                zus.add("总和单");
                zus.add("总和双");
                zus.add("二不同号");
                zus.add("二同号复选");
                zus.add("三不同号复选");
                break;
            // For mod 5, positions 0 to 5 are three-field plays over fields 0–2, 1–3 and 2–4.
            // Positions 6 to 10 are single positions, from 个位 (field 4) up to 万位 (field 0).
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
            // For mod 10, the position is the field index, so 第一名 reads field 0 and 第十名 reads
            // field 9.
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
            case 11:
                zus.add("万位");
                zus.add("千位");
                zus.add("百位");
                zus.add("十位");
                zus.add("个位");
                break;
        }
        arr_adapter3 = new ArrayAdapter<String>(getActivity(), R.layout.support_simple_spinner_dropdown_item, zus);
        //设置样式
        arr_adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //加载适配器
        spZuKc.setAdapter(arr_adapter3);
    }

    /**
     * Lowers qs to the list size first, so every scorer can index historyplays[0..qs-1]; for
     * example, qs 200 with 150 draws becomes 150. mod 10 and mod 11 share setData11 because both
     * score one field per draw. A mod of 0 or any other value calls nothing and leaves the chart
     * as it was.
     */
    private void setData(ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean> historyplays) {
        if (historyplays.size() < qs) {
            qs = historyplays.size();
        }
        switch (mod) {
            case 3:
                setData3(historyplays);
                break;
            case 5:
                setData5(historyplays);
                break;
            case 10:
                setData11(historyplays);
                break;
            case 11:
                setData11(historyplays);
                break;
        }

    }

    /**
     * Scores mod 5 lotteries. Each case walks j from qs-1 down to 0, so the x value qs - j rises
     * from 1 to qs and history index 0 is the last point plotted. Each case keeps its own counters
     * and running value.
     */
    private void setData5(ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean> historyplays) {
        shuangqu.clear();
        ArrayList<Entry> yValues1 = new ArrayList<>();
        switch (zu) {
            case 0:// 前三组六
                int l = 0;
                int yemax = 0;
                int l1 = 0;
                int yinmax = 0;
                // The running value starts at 500 and moves 3 per draw: up on a hit, down on a
                // miss. For example, hit, miss, miss gives 503, 500, 497.
                int test = 500;
                for (int j = qs - 1; j >= 0; j--) {
                    // When j reaches qs / 2, the value restarts at 500 before that draw is scored.
                    // With qs = 100, the restart happens at j = 50, which is the 50th point
                    // plotted.
                    if (j == qs / 2) {
                        test = 500;
                    }
                    int shu = 0;
                    for (int i = 0; i < 3; i++) {
                        // numJewelsInStones counts this field's value among the three fields of
                        // the play, itself included. So a result above 1 means the value repeats
                        // among these three positions; one in the other two fields does not
                        // count. The first repeat makes a miss and ends the check.
                        shu = numJewelsInStones(historyplays.get(j).getNumber().split(",")[i], TextUtils.join(",", Arrays.copyOfRange(historyplays.get(j).getNumber().split(","), 0, 3)));
                        if (shu > 1) {
                            test -= 3;
                            if (l >= l1) {
                                yemax = l;
                            } else {
                                yemax = l1;
                            }
                            l1 += 1;
                            yValues1.add(new Entry(qs - j, test));
                            l = 0;
                            break;
                        }
                    }
                    // Reached only when no field repeated: a repeat leaves shu above 1 after the
                    // break, and otherwise shu holds the last count, which is 1.
                    if (shu <= 1) {
                        // x counts how many of the three fields equal a picked number, compared as
                        // strings. The picked values are distinct, so x reaches 3 only when all
                        // three fields are picked. For example, draw 1,4,7 is a hit with picks
                        // {1,4,7,9} and a miss with picks {1,4}, where x is 2.
                        int x = 0;
                        for (int i = 0; i < 3; i++) {
                            for (int i1 = 0; i1 < duoXuanWas.size(); i1++) {
                                if (duoXuanWas.get(i1).isDian()) {
                                    if (historyplays.get(j).getNumber().split(",")[i].equals(duoXuanWas.get(i1).getString())) {
                                        x += 1;
                                    }
                                }
                            }
                        }
                        if (x == 3) {
                            test += 3;
                            l += 1;
                            if (l1 >= yinmax) {
                                yinmax = l1;
                            } else {
                                yinmax = yinmax;
                            }
                            yValues1.add(new Entry(qs - j, test));
                            l1 = 0;
                        } else {
                            test -= 3;
                            yValues1.add(new Entry(qs - j, test));
                            if (l >= l1) {
                                yemax = l;
                            } else {
                                yemax = l1;
                            }
                            l1 += 1;
                            l = 0;
                        }
                    }
                }

                break;
            // Same rule as case 0, applied to fields 1 to 3, with the repeat check built from
            // those fields only.
            case 1:// 中三组六
                int l2 = 0;
                int yemax1 = 0;
                int l3 = 0;
                int yinmax1 = 0;
                int test1 = 500;
                for (int j = qs - 1; j >= 0; j--) {
                    if (j == qs / 2) {
                        test1 = 500;
                    }
                    int shu = 0;
                    for (int i = 1; i < 4; i++) {
                        shu = numJewelsInStones(historyplays.get(j).getNumber().split(",")[i], TextUtils.join(",", Arrays.copyOfRange(historyplays.get(j).getNumber().split(","), 1, 4)));
                        if (shu > 1) {
                            test1 -= 3;
                            if (l2 >= l3) {
                                yemax1 = l2;
                            } else {
                                yemax1 = l3;
                            }
                            l3 += 1;
                            yValues1.add(new Entry(qs - j, test1));
                            l2 = 0;
                            break;
                        }
                    }
                    if (shu <= 1) {
                        int x = 0;
                        for (int i = 1; i < 4; i++) {
                            for (int i1 = 0; i1 < duoXuanWas.size(); i1++) {
                                if (duoXuanWas.get(i1).isDian()) {
                                    if (historyplays.get(j).getNumber().split(",")[i].equals(duoXuanWas.get(i1).getString())) {
                                        x += 1;
                                    }
                                }
                            }
                        }
                        if (x == 3) {
                            test1 += 3;
                            l2 += 1;
                            if (l3 >= yinmax1) {
                                yinmax1 = l3;
                            } else {
                                yinmax1 = yinmax1;
                            }
                            yValues1.add(new Entry(qs - j, test1));
                            l3 = 0;
                        } else {
                            test1 -= 3;
                            yValues1.add(new Entry(qs - j, test1));
                            if (l2 >= l3) {
                                yemax1 = l2;
                            } else {
                                yemax1 = l3;
                            }
                            l3 += 1;
                            l2 = 0;
                        }
                    }
                }

                break;
            // Same rule applied to fields 2 to 4, so for mod 5 each draw must have at least five
            // comma-separated fields.
            case 2:// 后三组六
                int l4 = 0;
                int yemax2 = 0;
                int l5 = 0;
                int yinmax2 = 0;
                int test2 = 500;
                for (int j = qs - 1; j >= 0; j--) {
                    if (j == qs / 2) {
                        test2 = 500;
                    }
                    int shu = 0;
                    for (int i = 2; i < 5; i++) {
                        shu = numJewelsInStones(historyplays.get(j).getNumber().split(",")[i], TextUtils.join(",", Arrays.copyOfRange(historyplays.get(j).getNumber().split(","), 2, 5)));
                        if (shu > 1) {
                            test2 -= 3;
                            if (l4 >= l5) {
                                yemax2 = l4;
                            } else {
                                yemax2 = l5;
                            }
                            l5 += 1;
                            yValues1.add(new Entry(qs - j, test2));
                            l4 = 0;
                            break;
                        }
                    }
                    if (shu <= 1) {
                        int x = 0;
                        for (int i = 2; i < 5; i++) {
                            for (int i1 = 0; i1 < duoXuanWas.size(); i1++) {
                                if (duoXuanWas.get(i1).isDian()) {
                                    if (historyplays.get(j).getNumber().split(",")[i].equals(duoXuanWas.get(i1).getString())) {
                                        x += 1;
                                    }
                                }
                            }
                        }
                        if (x == 3) {
                            test2 += 3;
                            l4 += 1;
                            if (l5 >= yinmax2) {
                                yinmax2 = l5;
                            } else {
                                yinmax2 = yinmax2;
                            }
                            yValues1.add(new Entry(qs - j, test2));
                            l5 = 0;
                        } else {
                            test2 -= 3;
                            yValues1.add(new Entry(qs - j, test2));
                            if (l4 >= l5) {
                                yemax2 = l4;
                            } else {
                                yemax2 = l5;
                            }
                            l5 += 1;
                            l4 = 0;
                        }
                    }
                }

                break;
            case 3:// 前三组三
                int l6 = 0;
                int yemax3 = 0;
                int l7 = 0;
                int yinmax3 = 0;
                // The repeat flag is 0 at the start of every draw: it is set only when a repeat is
                // seen and cleared as soon as the hit check begins.
                int shu1 = 0;
                int test3 = 500;
                for (int j = qs - 1; j >= 0; j--) {
                    if (j == qs / 2) {
                        test3 = 500;
                    }
                    int shu = 0;
                    for (int i = 0; i < 3; i++) {
                        // shu1 records whether any of the three fields repeats among the three.
                        // Only such draws can be a hit, and only when all three fields are
                        // selected; draws with no repeat are misses.
                        shu = numJewelsInStones(historyplays.get(j).getNumber().split(",")[i], TextUtils.join(",", Arrays.copyOfRange(historyplays.get(j).getNumber().split(","), 0, 3)));
                        if (shu > 1) {
                            shu1 = 1;
                        }
                    }
                    // For example, draw 2,2,5 with picks {2,5} gives x = 3 (both 2s and the 5
                    // match), a hit; picks {2} give x = 2, a miss. Draw 2,3,5 has no repeat and is
                    // a miss whatever is picked.
                    if (shu1 == 1) {
                        shu1 = 0;
                        int x = 0;
                        for (int i = 0; i < 3; i++) {
                            for (int i1 = 0; i1 < duoXuanWas.size(); i1++) {
                                if (duoXuanWas.get(i1).isDian()) {
                                    if (historyplays.get(j).getNumber().split(",")[i].equals(duoXuanWas.get(i1).getString())) {
                                        x += 1;
                                    }
                                }
                            }
                        }
                        if (x == 3) {
                            test3 += 3;
                            l6 += 1;
                            if (l7 >= yinmax3) {
                                yinmax3 = l7;
                            } else {
                                yinmax3 = yinmax3;
                            }
                            yValues1.add(new Entry(qs - j, test3));
                            l7 = 0;
                        } else {
                            test3 -= 3;
                            yValues1.add(new Entry(qs - j, test3));
                            if (l6 >= l7) {
                                yemax3 = l6;
                            } else {
                                yemax3 = l7;
                            }
                            l7 += 1;
                            l6 = 0;
                        }
                    } else {
                        test3 -= 3;
                        yValues1.add(new Entry(qs - j, test3));
                        if (l6 >= l7) {
                            yemax3 = l6;
                        } else {
                            yemax3 = l7;
                        }
                        l7 += 1;
                        l6 = 0;
                    }


                }
                break;
            // Same as case 3, applied to fields 1 to 3, with its own counters.
            case 4:// 中三组三
                int lt = 0;
                int lts = 0;
                int xt = 0;
                int xts = 0;
                int test7 = 500;
                // shu1 was declared in case 3. Java keeps the name in scope for the rest of the
                // switch, but entering at this case skips that initializer, so it must be assigned
                // here before it is read.
                shu1 = 0;
                for (int j = qs - 1; j >= 0; j--) {
                    if (j == qs / 2) {
                        test7 = 500;
                    }
                    int shu = 0;
                    for (int i = 1; i < 4; i++) {
                        shu = numJewelsInStones(historyplays.get(j).getNumber().split(",")[i], TextUtils.join(",", Arrays.copyOfRange(historyplays.get(j).getNumber().split(","), 1, 4)));
                        if (shu > 1) {
                            shu1 = 1;
                        }
                    }
                    if (shu1 == 1) {
                        shu1 = 0;
                        int x = 0;
                        for (int i = 1; i < 4; i++) {
                            for (int i1 = 0; i1 < duoXuanWas.size(); i1++) {
                                if (duoXuanWas.get(i1).isDian()) {
                                    if (historyplays.get(j).getNumber().split(",")[i].equals(duoXuanWas.get(i1).getString())) {
                                        x += 1;
                                    }
                                }
                            }
                        }
                        if (x == 3) {
                            test7 += 3;
                            lt += 1;
                            if (xt >= xts) {
                                xts = xt;
                            } else {
                                xts = xts;
                            }
                            yValues1.add(new Entry(qs - j, test7));
                            xt = 0;
                        } else {
                            test7 -= 3;
                            yValues1.add(new Entry(qs - j, test7));
                            if (lt >= xt) {
                                lts = lt;
                            } else {
                                lts = xt;
                            }
                            xt += 1;
                            lt = 0;
                        }
                    } else {
                        test7 -= 3;
                        yValues1.add(new Entry(qs - j, test7));
                        if (lt >= xt) {
                            lts = lt;
                        } else {
                            lts = xt;
                        }
                        xt += 1;
                        lt = 0;
                    }
                }

                break;

            // Same as case 3, applied to fields 2 to 4; shu1 is assigned first for the same scope
            // reason as in case 4.
            case 5:// 后三组三
                int l8 = 0;
                int yemax8 = 0;
                int l9 = 0;
                int yinmax9 = 0;
                int test8 = 500;
                shu1 = 0;
                for (int j = qs - 1; j >= 0; j--) {
                    if (j == qs / 2) {
                        test8 = 500;
                    }
                    int shu = 0;
                    for (int i = 2; i < 5; i++) {
                        shu = numJewelsInStones(historyplays.get(j).getNumber().split(",")[i], TextUtils.join(",", Arrays.copyOfRange(historyplays.get(j).getNumber().split(","), 2, 5)));
                        if (shu > 1) {
                            shu1 = 1;
                        }
                    }
                    if (shu1 == 1) {
                        shu1 = 0;
                        int x = 0;
                        for (int i = 2; i < 5; i++) {
                            for (int i1 = 0; i1 < duoXuanWas.size(); i1++) {
                                if (duoXuanWas.get(i1).isDian()) {
                                    if (historyplays.get(j).getNumber().split(",")[i].equals(duoXuanWas.get(i1).getString())) {
                                        x += 1;
                                    }
                                }
                            }
                        }
                        if (x == 3) {
                            test8 += 3;
                            l8 += 1;
                            if (l9 >= yinmax9) {
                                yinmax9 = l9;
                            } else {
                                yinmax9 = yinmax9;
                            }
                            yValues1.add(new Entry(qs - j, test8));
                            l9 = 0;
                        } else {
                            test8 -= 3;
                            yValues1.add(new Entry(qs - j, test8));
                            if (l8 >= l9) {
                                yemax8 = l8;
                            } else {
                                yemax8 = l9;
                            }
                            l9 += 1;
                            l8 = 0;
                        }
                    } else {
                        test8 -= 3;
                        yValues1.add(new Entry(qs - j, test8));
                        if (l8 >= l9) {
                            yemax8 = l8;
                        } else {
                            yemax8 = l9;
                        }
                        l9 += 1;
                        l8 = 0;
                    }

                }

                break;
            // In the single-position cases, a draw is a hit when the field at one position equals
            // any picked number. 个位 reads field 4, 十位 field 3, 百位 field 2, 千位 field 1 and 万位 field
            // 0.
            case 6:// 个位
                int l10 = 0;
                int yemax10 = 0;
                int l11 = 0;
                int yinmax11 = 0;
                int test10 = 500;
                for (int j = qs - 1; j >= 0; j--) {
                    if (j == qs / 2) {
                        test10 = 500;
                    }
                    int shu = 0;
                    // For example, draw 3,8,0,5,6 with picks {6,7} is a hit here (field 4 is 6)
                    // but a miss for 十位 (field 3 is 5).
                    for (int i = 0; i < duoXuanWas.size(); i++) {
                        if (duoXuanWas.get(i).isDian()) {
                            if (historyplays.get(j).getNumber().split(",")[4].equals(duoXuanWas.get(i).getString())) {
                                shu = 1;
                            }
                        }
                    }

                    if (shu == 1) {
                        test10 += 3;
                        l10 += 1;
                        if (l11 >= yinmax11) {
                            yinmax11 = l11;
                        } else {
                            yinmax11 = yinmax11;
                        }
                        yValues1.add(new Entry(qs - j, test10));
                        l11 = 0;
                    } else {
                        test10 -= 3;
                        yValues1.add(new Entry(qs - j, test10));
                        if (l10 >= l11) {
                            yemax10 = l10;
                        } else {
                            yemax10 = l11;
                        }
                        l11 += 1;
                        l10 = 0;
                    }

                }
                break;
            // Same walk, reading field 3.
            case 7:// 十位
                int l12 = 0;
                int yemax12 = 0;
                int l13 = 0;
                int yinmax13 = 0;
                int test12 = 500;
                for (int j = qs - 1; j >= 0; j--) {
                    if (j == qs / 2) {
                        test12 = 500;
                    }
                    int shu = 0;
                    for (int i = 0; i < duoXuanWas.size(); i++) {
                        if (duoXuanWas.get(i).isDian()) {
                            if (historyplays.get(j).getNumber().split(",")[3].equals(duoXuanWas.get(i).getString())) {
                                shu = 1;
                            }
                        }
                    }

                    if (shu == 1) {
                        test12 += 3;
                        l12 += 1;
                        if (l13 >= yinmax13) {
                            yinmax13 = l13;
                        } else {
                            yinmax13 = yinmax13;
                        }
                        yValues1.add(new Entry(qs - j, test12));
                        l13 = 0;
                    } else {
                        test12 -= 3;
                        yValues1.add(new Entry(qs - j, test12));
                        if (l12 >= l13) {
                            yemax12 = l12;
                        } else {
                            yemax12 = l13;
                        }
                        l13 += 1;
                        l12 = 0;
                    }

                }

                break;
            // Same walk, reading field 2.
            case 8:// 百位
                int l14 = 0;
                int yemax14 = 0;
                int l15 = 0;
                int yinmax15 = 0;
                int test14 = 500;
                for (int j = qs - 1; j >= 0; j--) {
                    if (j == qs / 2) {
                        test14 = 500;
                    }
                    int shu = 0;
                    for (int i = 0; i < duoXuanWas.size(); i++) {
                        if (duoXuanWas.get(i).isDian()) {
                            if (historyplays.get(j).getNumber().split(",")[2].equals(duoXuanWas.get(i).getString())) {
                                shu = 1;
                            }
                        }
                    }

                    if (shu == 1) {
                        test14 += 3;
                        l14 += 1;
                        if (l15 >= yinmax15) {
                            yinmax15 = l15;
                        } else {
                            yinmax15 = yinmax15;
                        }
                        yValues1.add(new Entry(qs - j, test14));
                        l15 = 0;
                    } else {
                        test14 -= 3;
                        yValues1.add(new Entry(qs - j, test14));
                        if (l14 >= l15) {
                            yemax14 = l14;
                        } else {
                            yemax14 = l15;
                        }
                        l15 += 1;
                        l14 = 0;
                    }

                }

                break;
            // Same walk, reading field 1.
            case 9:// 千位
                int l16 = 0;
                int yemax16 = 0;
                int l17 = 0;
                int yinmax17 = 0;
                int test16 = 500;
                for (int j = qs - 1; j >= 0; j--) {
                    if (j == qs / 2) {
                        test16 = 500;
                    }
                    int shu = 0;
                    for (int i = 0; i < duoXuanWas.size(); i++) {
                        if (duoXuanWas.get(i).isDian()) {
                            if (historyplays.get(j).getNumber().split(",")[1].equals(duoXuanWas.get(i).getString())) {
                                shu = 1;
                            }
                        }
                    }

                    if (shu == 1) {
                        test16 += 3;
                        l16 += 1;
                        if (l17 >= yinmax17) {
                            yinmax17 = l17;
                        } else {
                            yinmax17 = yinmax17;
                        }
                        yValues1.add(new Entry(qs - j, test16));
                        l17 = 0;
                    } else {
                        test16 -= 3;
                        yValues1.add(new Entry(qs - j, test16));
                        if (l16 >= l17) {
                            yemax16 = l16;
                        } else {
                            yemax16 = l17;
                        }
                        l17 += 1;
                        l16 = 0;
                    }

                }

                break;
            // Same walk, reading field 0.
            case 10:// 万位
                int l18 = 0;
                int yemax18 = 0;
                int l19 = 0;
                int yinmax19 = 0;
                int test18 = 500;
                for (int j = qs - 1; j >= 0; j--) {
                    if (j == qs / 2) {
                        test18 = 500;
                    }
                    int shu = 0;
                    for (int i = 0; i < duoXuanWas.size(); i++) {
                        if (duoXuanWas.get(i).isDian()) {
                            if (historyplays.get(j).getNumber().split(",")[0].equals(duoXuanWas.get(i).getString())) {
                                shu = 1;
                            }
                        }
                    }

                    if (shu == 1) {
                        test18 += 3;
                        l18 += 1;
                        if (l19 >= yinmax19) {
                            yinmax19 = l19;
                        } else {
                            yinmax19 = yinmax19;
                        }
                        yValues1.add(new Entry(qs - j, test18));
                        l19 = 0;
                    } else {
                        test18 -= 3;
                        yValues1.add(new Entry(qs - j, test18));
                        if (l18 >= l19) {
                            yemax18 = l18;
                        } else {
                            yemax18 = l19;
                        }
                        l19 += 1;
                        l18 = 0;
                    }

                }
                break;
        }
        // Every case ends here, where the axis range is set and the points are split. An unmatched
        // zu leaves yValues1 empty, so the chart gets two empty lines on a 495 to 505 axis.
        initLineChart1(yValues1);
    }

    /**
     * Clears the chart, then has singleboy score the field at index zu for mod 10 and mod 11
     * lotteries.
     */
    private void setData11(ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean> historyplays) {
        shuangqu.clear();
        singleboy(zu, historyplays);

    }

    /**
     * Clears the chart, then has zongheboy score the mod 3 sum or picked-number play chosen by zu.
     */
    private void setData3(ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean> historyplays) {
        shuangqu.clear();
        zongheboy(zu, historyplays);

    }

    //=====================网络请求===========================================================================
    private void getLotteryID() {
        // Only sends the request. The reply is handled in the "newGetLotteryId" case of
        // onMessageEvent.
        PostEventBus postEventBus = new PostEventBus();
        postEventBus.toPost(Api.NEWGETLOTTERYID, new PostMap(getActivity()).oldMap());
    }

    private void kaiJiangPost(String lotteryid) {
        // Sends the history request for one lottery id. History replies are handled in the
        // "KLineDatas" case, which drops those for any other id.
        PostEventBus postEventBus = new PostEventBus();
        postEventBus.toPost(Api.HISTORYTICKET, new PostMap(getActivity(), lotteryid).oldMap());
    }

    /**
     * Counts how many comma-separated entries of y equal x as integers. For example, "2" against
     * "1,2,2" gives 2, and "02" would also match. Non-numeric text in either argument throws
     * NumberFormatException, which none of the callers catch. y is split again on each pass of the
     * loop.
     */
    public int numJewelsInStones(String x, String y) {
        int count = 0;
        for (int i = 0; i < y.split(",").length; i++) {
            if (Integer.parseInt(x) == Integer.parseInt(y.split(",")[i])) {
                count++;
            }
        }
        return count;
    }

    private void setDaBiao(ArrayList<LotteryIDBean.DataBean> lotteryids) {
        // Runs on each lottery-list reply and rebuilds the adapters for the lottery, play and
        // quick-pick spinners. zus may still be empty here; setZu fills it once a lottery is
        // chosen.
        gpbbs.clear();
        for (int i = 0; i < lotteryids.size(); i++) {
            gpbbs.add(lotteryids.get(i).getLottery_name());
        }
        arr_adapter2 = new ArrayAdapter<String>(getActivity(), R.layout.support_simple_spinner_dropdown_item, gpbbs);
        //设置样式
        arr_adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //加载适配器
        spCzKc.setAdapter(arr_adapter2);
        arr_adapter3 = new ArrayAdapter<String>(getActivity(), R.layout.support_simple_spinner_dropdown_item, zus);
        //设置样式
        arr_adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //加载适配器
        spZuKc.setAdapter(arr_adapter3);

        arr_adapter4 = new ArrayAdapter<String>(getActivity(), R.layout.support_simple_spinner_dropdown_item, dss);
        //设置样式
        arr_adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //加载适配器
        spDsKc.setAdapter(arr_adapter4);
        // Reselects the lottery stored under "kcid" (default "1"). If several entries match, the
        // last one wins; if none match, the spinner keeps its default position.
        for (int i = 0; i < lotteryids.size(); i++) {
            if (lotteryids.get(i).getLottery_id().equals(PrefUtils.getString(getActivity(), "kcid", "1"))) {
                spCzKc.setSelection(i);
            }
        }
        //选择器的监听事件
        spCzKc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a lottery saves its id and requests its history. The chart is redrawn
                // only when that history reply arrives.
                PrefUtils.putString(getActivity(),
                        "kcid", lotteryids.get(position).getLottery_id());
                kaiJiangPost(PrefUtils.getString(getActivity(), "kcid", "1"));
                // Id ranges: below 100 or exactly 106 gives 5; 100 to 199 other than 106 gives 10;
                // 200 to 299 gives 3; 300 to 399 gives 11. For example, 106 gives 5, 150 gives 10
                // and 250 gives 3. An id of 400 or more matches none, so mod keeps its previous
                // value. A non-numeric id throws.
                if (Integer.parseInt(lotteryids.get(position).getLottery_id()) < 100 ||
                        Integer.parseInt(lotteryids.get(position).getLottery_id()) == 106) {
                    mod = 5;
                }
                if (Integer.parseInt(lotteryids.get(position).getLottery_id()) >= 100 &&
                        Integer.parseInt(lotteryids.get(position).getLottery_id()) != 106 &&
                        Integer.parseInt(lotteryids.get(position).getLottery_id()) < 200) {
                    mod = 10;
                }
                if (Integer.parseInt(lotteryids.get(position).getLottery_id()) >= 200 &&
                        Integer.parseInt(lotteryids.get(position).getLottery_id()) < 300) {
                    mod = 3;
                }
                if (Integer.parseInt(lotteryids.get(position).getLottery_id()) >= 300 &&
                        Integer.parseInt(lotteryids.get(position).getLottery_id()) < 400) {
                    mod = 11;
                }
                // Rebuilds the grid with every pick cleared: digits 0 to 9 for mod 5, 1 to 6 for
                // mod 3, and otherwise 1 to mod (1 to 10 or 1 to 11).
                duoXuanWas.clear();
                if (mod == 5) {
                    for (int i = 0; i < 10; i++) {
                        duoXuanWas.add(new DuoXuanWa("" + i, false));
                    }
                } else {
                    if (mod == 3) {
                        for (int i = 1; i <= 6; i++) {
                            duoXuanWas.add(new DuoXuanWa("" + i, false));
                        }
                    } else {
                        for (int i = 1; i <= mod; i++) {
                            duoXuanWas.add(new DuoXuanWa("" + i, false));
                        }
                    }
                }
                ktAdapter.setNewData(duoXuanWas);
                // The play list follows the new mod, and the quick-pick spinner returns to its
                // unselected option to match the cleared grid.
                setZu();
                spDsKc.setSelection(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spQsKc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps a label such as "300期" to qs = 300; setData later caps it at the history
                // size. No redraw happens here, so the new count takes effect at the next button
                // press or history reply.
                qs = Integer.parseInt(gongshiqishu.get(position).replaceAll("期", ""));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spDsKc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each quick pick overwrites every flag and then refreshes the adapter. Position 0
                // changes nothing.
                switch (position) {
                    case 1:
                        // 单 picks odd values, e.g. 1, 3, 5, 7 and 9 out of 0 to 9.
                        for (int i = 0; i < duoXuanWas.size(); i++) {
                            if ((Integer.parseInt(duoXuanWas.get(i).getString())) % 2 == 1) {
                                duoXuanWas.get(i).setDian(true);
                            } else {
                                duoXuanWas.get(i).setDian(false);
                            }
                        }
                        ktAdapter.setNewData(duoXuanWas);
                        break;
                    case 2:
                        // 双 picks every value that is not odd, including 0.
                        for (int i = 0; i < duoXuanWas.size(); i++) {
                            if ((Integer.parseInt(duoXuanWas.get(i).getString())) % 2 != 1) {
                                duoXuanWas.get(i).setDian(true);
                            } else {
                                duoXuanWas.get(i).setDian(false);
                            }
                        }
                        ktAdapter.setNewData(duoXuanWas);
                        break;
                    // 大 picks by list position, not by value: indices size/2 and up. That is 5 to
                    // 9 for the 0–9 grid, 4 to 6 for 1–6, and 6 to 11 for 1–11.
                    case 3:
                        for (int i = 0; i < duoXuanWas.size(); i++) {
                            if (i >= (duoXuanWas.size() / 2)) {
                                duoXuanWas.get(i).setDian(true);
                            } else {
                                duoXuanWas.get(i).setDian(false);
                            }
                        }
                        ktAdapter.setNewData(duoXuanWas);
                        break;
                    // 小 picks the remaining lower indices: 0 to 4 for the 0–9 grid, and 1 to 5 for
                    // 1–11.
                    case 4:
                        for (int i = 0; i < duoXuanWas.size(); i++) {
                            if (i < (duoXuanWas.size() / 2)) {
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
        spZuKc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // zu follows the play position. For mod 3, the first four plays (sum big, small,
                // odd, even) ignore the picks, so the grid is hidden while one of them is chosen.
                zu = position;
                if (mod == 3 && position < 4) {
                    rvNumKc.setVisibility(View.GONE);
                } else {
                    rvNumKc.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initLineChart1(ArrayList<Entry> ys1) {
        // min and max start at 500, so the axis always includes the starting value. For example,
        // points between 488 and 512 give an axis from 483 to 517.
        float min = 500;
        float max = 500;
        for (int i = 0; i < ys1.size(); i++) {
            if (min > ys1.get(i).getY()) {
                min = ys1.get(i).getY();
            }
            if (max < ys1.get(i).getY()) {
                max = ys1.get(i).getY();
            }
        }
        shuangqu.clear();
        initChart(shuangqu, min - 5, max + 5);
        // 前半段为往期走势，后半段为当前走势，x 从 0 重新计数
        ArrayList<Entry> yValues11 = new ArrayList<>();
        ArrayList<Entry> yValues12 = new ArrayList<>();
        // With 100 points, indices 0 to 49 keep their x values of 1 to 50 for the blue line, and
        // indices 50 to 99 get x values 0 to 49 for the red one. An odd count puts the extra point
        // in the red half.
        for (int i = 0; i < ys1.size(); i++) {
            if (i < ys1.size() / 2) {
                yValues11.add(ys1.get(i));
            } else {
                yValues12.add(new Entry(i - ys1.size() / 2, ys1.get(i).getY()));
            }
        }

        ArrayList<String> xVals1 = new ArrayList<>();
        for (int i = 1; i <= ys1.size() / 2; i++) {
            xVals1.add(i + "");
        }
        // The red set becomes the chart's data first because addLine appends to the chart's
        // current LineData, so that data must already be set.
        LineDataSet set1 = new LineDataSet(yValues12, "");
        set1.setDrawFilled(true);
        initLineDataSet(set1, Color.RED, LineDataSet.Mode.LINEAR);
        LineData lineData = new LineData(set1);

        shuangqu.setData(lineData);
        addLine(yValues11, "", Color.BLUE);

    }

    /**
     * Applies the shared look to a data set: the given color for line and circles, a 1-pixel line,
     * the given line mode, and no point circles or value labels.
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color, LineDataSet.Mode mode) {
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setDrawFilled(false);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);
        lineDataSet.setMode(mode);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);
    }

    /**
     * Sets up touch, drag and zoom, a bottom x axis, hidden y axes and a custom legend.
     */
    private void initChart(LineChart lineChart, float min, float max) {
        lineChart.setNoDataText("无数据");
        lineChart.setDrawBorders(false);  //是否在折线图上添加边框
        // 设置动画效果
        lineChart.animateX(500);
        lineChart.setTouchEnabled(true); // 设置是否可以触摸
        lineChart.setDragEnabled(true);// 是否可以拖拽
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(true); //y轴可缩放
        // 如果禁用,扩展可以在x轴和y轴分别完成
        lineChart.setPinchZoom(true);
        lineChart.setDoubleTapToZoomEnabled(true);//双击缩放
        lineChart.setHighlightPerDragEnabled(false);//能否拖拽高亮线(数据站)
        lineChart.setDragDecelerationEnabled(false);//拖拽滚动时，手放开是否会持续滚动
        lineChart.setDragDecelerationFrictionCoef(0.99f);//与上面那个属性配合，持续滚动时的速度快慢，[0,1) 0代表立即停止。
        //设置图表的描述
        Description description = new Description();
        description.setXOffset(50);
        description.setYOffset(10);
        description.setText("");
        shuangqu.setDescription(description);
        shuangqu.setScaleEnabled(true);
        shuangqu.setScaleXEnabled(true);

        // 设置x和y轴的标志
        XAxis xAxis = shuangqu.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // 设置x轴的位置
        xAxis.setDrawGridLines(false); //设置x轴是否显示竖向刻度直线
        xAxis.setLabelRotationAngle(10f);//文字倾斜角度
        xAxis.setTextSize(10f);
        xAxis.setAxisLineColor(Color.GRAY);
        xAxis.setAxisLineWidth(2f);
        xAxis.setLabelCount(10);
        YAxis yAxis = shuangqu.getAxisRight();
        yAxis.setEnabled(false);
        yAxis = shuangqu.getAxisLeft();
        yAxis.setDrawAxisLine(false);// 是否绘制坐标轴的线
        yAxis.setEnabled(false);// 是否将Y轴进行显示
        yAxis.setTextColor(Color.BLACK);// 设置Y轴上的文字颜色
        yAxis.setDrawGridLines(false); //是否显示与y轴水平的直线
        yAxis.setLabelCount(10);
        // These bounds fix the visible vertical range even though the axis itself is hidden.
        yAxis.setAxisMaximum(max);// 设置y轴的最大值
        yAxis.setAxisMinimum(min);// 设置Y轴的最小值
        //底部图样
        Legend legend = lineChart.getLegend();
        legend.setEnabled(true);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);//设置方向
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        // names and colors are paired by index, so entry 0 puts 当前走势 with red and entry 1 puts
        // 往期走势 with blue, the colors initLineChart1 and addLine give the two halves.
        String[] names = new String[]{"当前走势", "往期走势"};
        int[] colors = new int[]{Color.RED, Color.BLUE};
        LegendEntry[] legendEntries = new LegendEntry[2];
        for (int i = 0; i < legendEntries.length; i++) {
            LegendEntry entry = new LegendEntry(names[i], Legend.LegendForm.SQUARE, 10f, 1f, null, colors[i]);
            legendEntries[i] = entry;
        }
        legend.setCustom(legendEntries);
    }

    private void addLine(ArrayList<Entry> ys1, String label, int color) {
        // y轴的数据集合
        LineDataSet lineDataSet = new LineDataSet(ys1, label);
        lineDataSet.setDrawFilled(true);
        initLineDataSet(lineDataSet, color, LineDataSet.Mode.LINEAR);
        shuangqu.getLineData().addDataSet(lineDataSet);
        shuangqu.invalidate();

    }

    private void singleboy(int x, ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean> historyplays) {
        // Scores mod 10 and mod 11 draws, using x as the field index. A draw is a hit when that
        // field equals any picked number, compared as integers. For example, with x = 2, draw
        // "4,9,7,1" is a hit when 7 is picked. Unlike setData5, the value is not reset at qs / 2,
        // so the red half continues from the blue half's last value.
        ArrayList<Entry> yValues1 = new ArrayList<>();
        int l20 = 0;
        int yemax20 = 0;
        int l21 = 0;
        int yinmax21 = 0;
        int test20 = 500;
        // Walks j from qs-1 down to 0 as in setData5, so x = qs - j runs from 1 to qs. Each draw
        // needs at least x + 1 fields.
        for (int j = qs - 1; j >= 0; j--) {
            int yongbao = 0;

            for (int i1 = 0; i1 < duoXuanWas.size(); i1++) {
                if (duoXuanWas.get(i1).isDian()) {
                    if (Integer.parseInt(historyplays.get(j).getNumber().split(",")[x]) ==
                            Integer.parseInt(duoXuanWas.get(i1).getString())) {
                        yongbao = 1;
                    }
                }
            }

            if (yongbao == 1) {
                test20 += 3;
                l20 += 1;
                if (l21 >= yemax20) {
                    yemax20 = l21;
                } else {
                    yemax20 = yemax20;
                }
                yValues1.add(new Entry(qs - j, test20));
                l21 = 0;
            } else {
                test20 -= 3;
                yValues1.add(new Entry(qs - j, test20));
                if (l20 >= l21) {
                    yemax20 = l20;
                } else {
                    yemax20 = l21;
                }
                l21 += 1;
                l20 = 0;
            }
        }
        initLineChart1(yValues1);
    }

    private void zongheboy(int x, ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean> historyplays) {
        // Scores mod 3 draws, with x as the play position. Cases 0 to 3 use the sum of fields 0 to
        // 2: above 10 counts as big, 10 or less as small, and odd or even by remainder. For
        // example, 3,4,5 sums to 12, a hit for big and for even. Cases 4 to 6 count picked values
        // in the whole draw through numJewelsInStones.
        ArrayList<Entry> yValues1 = new ArrayList<>();
        int l23 = 0;
        int yemax23 = 0;
        int l24 = 0;
        int yinmax24 = 0;
        int test23 = 500;
        for (int j = qs - 1; j >= 0; j--) {
            int yongbao1 = 0;
            String number = new String(historyplays.get(j).getNumber());
            switch (x) {
                case 0:
                    if ((Integer.parseInt(number.split(",")[0]) +
                            Integer.parseInt(number.split(",")[1]) +
                            Integer.parseInt(number.split(",")[2])) > 10) {
                        yongbao1 = 1;
                    }
                    break;
                case 1:
                    if ((Integer.parseInt(number.split(",")[0]) +
                            Integer.parseInt(number.split(",")[1]) +
                            Integer.parseInt(number.split(",")[2])) <= 10) {
                        yongbao1 = 1;
                    }
                    break;
                case 2:
                    if (((Integer.parseInt(number.split(",")[0]) +
                            Integer.parseInt(number.split(",")[1]) +
                            Integer.parseInt(number.split(",")[2])) % 2) == 1) {
                        yongbao1 = 1;
                    }
                    break;
                case 3:
                    if (((Integer.parseInt(number.split(",")[0]) +
                            Integer.parseInt(number.split(",")[1]) +
                            Integer.parseInt(number.split(",")[2])) % 2) != 1) {
                        yongbao1 = 1;
                    }
                    break;
                // Hit when at least two different picked values each appear in the draw. Draw
                // 2,2,5 is a hit with picks {2,5} and a miss with picks {2,3}.
                case 4:
                    int count = 0;
                    int shu = 0;
                    for (int i1 = 0; i1 < duoXuanWas.size(); i1++) {
                        if (duoXuanWas.get(i1).isDian()) {
                            count = numJewelsInStones(duoXuanWas.get(i1).getString(), historyplays.get(j).getNumber());
                            if (count > 0) {
                                shu += 1;
                            }
                        }
                    }
                    if (shu > 1) {
                        yongbao1 = 1;
                    }
                    break;
                // Hit when any picked value appears at least twice. Draw 2,2,5 with picks {2} is a
                // hit; draw 2,3,5 is a miss whatever is picked.
                case 5:
                    // count and shu were declared in case 4, and entering at this case skips their
                    // initializers. shu is therefore assigned here, and count is assigned inside
                    // the loop before it is read.
                    shu = 0;
                    for (int i1 = 0; i1 < duoXuanWas.size(); i1++) {
                        if (duoXuanWas.get(i1).isDian()) {
                            count = numJewelsInStones(duoXuanWas.get(i1).getString(), historyplays.get(j).getNumber());
                            if (count > 1) {
                                yongbao1 = 1;
                            }
                        }
                    }
                    break;
                // Hit when three or more different picked values appear. Draw 1,3,6 is a hit with
                // picks {1,3,6} and a miss with picks {1,3}.
                case 6:
                    count = 0;
                    shu = 0;
                    for (int i1 = 0; i1 < duoXuanWas.size(); i1++) {
                        if (duoXuanWas.get(i1).isDian()) {
                            count = numJewelsInStones(duoXuanWas.get(i1).getString(), historyplays.get(j).getNumber());
                            if (count > 0) {
                                shu += 1;
                            }
                        }
                    }
                    if (shu > 2) {
                        yongbao1 = 1;
                    }
                    break;

            }


            // Same plus-or-minus-3 walk as the other scorers, with no reset at qs / 2.
            if (yongbao1 == 1) {
                test23 += 3;
                l23 += 1;
                if (l24 >= yemax23) {
                    yemax23 = l24;
                } else {
                    yemax23 = yemax23;
                }
                yValues1.add(new Entry(qs - j, test23));
                l24 = 0;
            } else {
                test23 -= 3;
                yValues1.add(new Entry(qs - j, test23));
                if (l23 >= l24) {
                    yemax23 = l23;
                } else {
                    yemax23 = l24;
                }
                l24 += 1;
                l23 = 0;
            }
        }
        initLineChart1(yValues1);
    }

    private void showNormalDialog(final int which) {

        // Asks for at least `which` picked numbers, and both buttons only dismiss the notice. The
        // message uses the method's parameter; the listeners' own `which` parameter shadows it and
        // is not read.
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(getActivity());
        normalDialog.setTitle("温情提示");
        normalDialog.setMessage("请选择" + which + "位数或以上的数字！");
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
