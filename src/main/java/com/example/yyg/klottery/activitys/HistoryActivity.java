/*
 * Shows the draw history for one lottery picked from a spinner. After the portrait check, init
 * attaches the list adapter and requests the lottery list. The "newGetLotteryId" reply fills the
 * spinner through setDaBiao, and each selection there stores that lottery's id in choose_id and
 * requests its history through postHistoryPlay. The "historyPlay" reply replaces the rows in the
 * RecyclerView, pull-to-refresh asks again for the current choose_id, and "bitchuser" shows one
 * placeholder row instead. Every reply arrives as an EventBus MessageEvent and is handled on the
 * UI thread.
 */
package com.example.yyg.klottery.activitys;

import android.content.res.Configuration;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yyg.klottery.R;
import com.example.yyg.klottery.adpters.KaijiangAdapter;
import com.example.yyg.klottery.beans.KaiJiangBoy;
import com.example.yyg.klottery.beans.LotteryIDBean;
import com.example.yyg.klottery.https.Api;
import com.example.yyg.klottery.sockets.PostEventBus;
import com.example.yyg.klottery.sockets.PostMap;
import com.example.yyg.klottery.utils.DIYDialog;
import com.example.yyg.klottery.utils.MessageEvent;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HistoryActivity extends AppCompatActivity {
    DIYDialog diyDialog;
    @BindView(R.id.black_history)
    ImageView blackHistory;
    @BindView(R.id.spinner_cz_history)
    Spinner spinnerCzHistory;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.refreshLayout_kj)
    SmartRefreshLayout refreshLayoutKj;

    /**
     * Rows shown by kaijiangAdapter; the history reply replaces this reference, so the adapter is
     * handed the new list each time through setArrayList.
     */
    ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean> kaiJiangBoys = new ArrayList<>();
    KaijiangAdapter kaijiangAdapter;
    RecyclerView.LayoutManager layoutManager;
    private ArrayAdapter<String> arr_adapter2;
    private ArrayList<String> czs = new ArrayList<>();
    /**
     * init replaces this with the intent's "id" extra, which is null when the extra is absent; the
     * spinner listener later overwrites it with the picked lottery's id.
     */
    String choose_id = "";
    private ArrayList<LotteryIDBean.DataBean> lotteryids = new ArrayList<>();
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_activity);
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        // init and the EventBus subscription run only when this test passes, so the dialog, the
        // adapter and the listeners exist only in that case.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode()) {//是竖屏
            init();
            EventBus.getDefault().register(this);
        }
    }
    
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);//取消订阅
        super.onDestroy();
    }
    
    private void init() {
        diyDialog = new DIYDialog(this);
        choose_id = getIntent().getStringExtra("id");
        layoutManager = new LinearLayoutManager(this);
        kaijiangAdapter = new KaijiangAdapter(this, kaiJiangBoys);
        rvHistory.setLayoutManager(layoutManager);
        rvHistory.setAdapter(kaijiangAdapter);
        initrefreshRV();
        postAddCZ();
    }
    
    public void initrefreshRV() {
        refreshLayoutKj.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.autoRefresh();
                // A pull reloads the history for whatever choose_id holds; the "historyPlay" or
                // "bitchuser" handler stops the refresh indicator.
                postHistoryPlay();
            }
        });
        refreshLayoutKj.setRefreshHeader(new CircleHeader(this));
    }
    
    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        // The subscriber runs on the posting thread, so all handling is moved to the UI thread.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event.title) {
                    case "newGetLotteryId":
                        if (diyDialog.isBb()) {
                            diyDialog.endDialog();
                        }
                        lotteryids.clear();
                        // The cast relies on Gson building a List field as an ArrayList; the new
                        // list goes to setDaBiao, whose spinner listener keeps that same instance.
                        lotteryids = (ArrayList<LotteryIDBean.DataBean>) new Gson().fromJson(event.message, LotteryIDBean.class).getData();
                        setDaBiao(lotteryids);
                        break;
                    case "historyPlay":
                        if (diyDialog.isBb()) {
                            diyDialog.endDialog();
                        }
                        kaiJiangBoys.clear();
                        kaiJiangBoys = (ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean>) new Gson().fromJson(event.message.trim(), KaiJiangBoy.class).getData().getHistoryPlay();
                        kaijiangAdapter.setArrayList(kaiJiangBoys);
                        // This code already runs on the UI thread, so runOnUiThread executes the
                        // body at once rather than later.
                        HistoryActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                kaijiangAdapter.notifyDataSetChanged();
                                refreshLayoutKj.finishRefresh();
                            }
                        });
                        break;
                    case "bitchuser":
                        if (diyDialog.isBb()) {
                            diyDialog.endDialog();
                        }
                        kaiJiangBoys.clear();
                        // A single row with empty outer fields stands in for the whole history.
                        kaiJiangBoys.add(new KaiJiangBoy.DataBean.HistoryPlayBean("", "用,户,已,过,期", ""));
                        kaijiangAdapter.setArrayList(kaiJiangBoys);
                        kaijiangAdapter.notifyDataSetChanged();
                        refreshLayoutKj.finishRefresh();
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
    
    @OnClick(R.id.black_history)
    public void onViewClicked() {
        finish();
    }
    
    private void postAddCZ() {
        new PostEventBus().toPost(Api.NEWGETLOTTERYID, new PostMap(this).oldMap());
    }
    
    private void postHistoryPlay() {
        // Clearing first empties the visible list while the new request is in flight.
        kaiJiangBoys.clear();
        kaijiangAdapter.setArrayList(kaiJiangBoys);
        kaijiangAdapter.notifyDataSetChanged();
        if (!diyDialog.isBb()) {
            diyDialog.showProgressDialog();
        }
        Map<String, String> map = new HashMap<>();
        // choose_id is the only field added here before PostMap.newMap builds the request from the
        // map.
        map.put("choose_id", choose_id);
        new PostEventBus().toPost(Api.HISTORYPLAY, new PostMap(this).newMap(map));
    }
    
    private void setDaBiao(final ArrayList<LotteryIDBean.DataBean> arrayList) {
        // The labels are rebuilt from scratch, so position i in the spinner matches
        // arrayList.get(i).
        czs.clear();
        for (int i = 0; i < arrayList.size(); i++) {
            czs.add(arrayList.get(i).getLottery_name());
        }
        arr_adapter2 = new ArrayAdapter<String>(this, R.layout.spinner_item, czs);
        arr_adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The listener is set before the adapter, so the selection the spinner makes when it first
        // lays out its items, and any setSelection below, reach onItemSelected and trigger a
        // history request.
        spinnerCzHistory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the list that was passed in, which is the same order czs was
                // built from.
                choose_id = arrayList.get(position).getLottery_id();
                postHistoryPlay();
            }
            
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            
            }
        });
        spinnerCzHistory.setAdapter(arr_adapter2);
        // Selects the entry whose id equals choose_id: with ids "3", "7" and "9" and choose_id
        // "7", position 1 is selected. With no match, or with a null choose_id, the spinner keeps
        // its default choice.
        for (int i = 0; i < lotteryids.size(); i++) {
            if (lotteryids.get(i).getLottery_id().equals(choose_id)) {
                spinnerCzHistory.setSelection(i, true);
            }
        }
    }
}
