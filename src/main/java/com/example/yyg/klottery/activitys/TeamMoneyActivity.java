/*
 * Shows a list of subordinate users' return records. init sets up a RecyclerView with
 * TeamMoneyAdapter and posts the Api.FANXIAN request. The EventBus handler parses the reply with
 * Gson into TeamMoneybean data and hands it to the adapter. A DIYDialog progress dialog is closed
 * when either the data or a stopdialog event arrives.
 */
package com.example.yyg.klottery.activitys;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yyg.klottery.R;
import com.example.yyg.klottery.adpters.TeamMoneyAdapter;
import com.example.yyg.klottery.beans.TeamMoneybean;
import com.example.yyg.klottery.https.Api;
import com.example.yyg.klottery.sockets.PostEventBus;
import com.example.yyg.klottery.sockets.PostMap;
import com.example.yyg.klottery.utils.DIYDialog;
import com.example.yyg.klottery.utils.MessageEvent;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TeamMoneyActivity extends AppCompatActivity {

    @BindView(R.id.rv_tm)
    RecyclerView rvTm;
    RecyclerView.LayoutManager layoutManager;
    DIYDialog diyDialog;
    TeamMoneyAdapter teamMoneyAdapter;
    ArrayList<TeamMoneybean.DataBean> arrayList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teammoney);
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 强制为竖屏
        // Setup and EventBus registration run only in portrait, or in multi-window mode on Android
        // N and later.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode()) {
            // 竖屏下的初始化
            init();
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first means no event can reach the handler while the activity is being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // init() is skipped when not yet in portrait, so the dialog may not exist
        if (diyDialog != null && diyDialog.isBb()) {
            diyDialog.endDialog();
        }
    }

    private void init() {
        diyDialog = new DIYDialog(this);
        layoutManager = new LinearLayoutManager(this);
        teamMoneyAdapter = new TeamMoneyAdapter();
        rvTm.setLayoutManager(layoutManager);
        rvTm.setAdapter(teamMoneyAdapter);
        // The request is sent only after the adapter is attached, so the handler always has an
        // adapter to fill.
        postFanXian();
    }

    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        // Events may arrive on the posting thread, so the list and the dialog are handled on the
        // UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event.title) {
                    case "SubordinateUserReturnRecord":
                        if (diyDialog.isBb()) {
                            diyDialog.endDialog();
                        }
                        Gson gson = new Gson();
                        TeamMoneybean teamMoneybean = gson.fromJson(event.message, TeamMoneybean.class);
                        // Clears the previous list, then points the field at the newly parsed
                        // list, so each reply gives the adapter a fresh list.
                        arrayList.clear();
                        arrayList = (ArrayList<TeamMoneybean.DataBean>) teamMoneybean.getData();
                        teamMoneyAdapter.setNewData(arrayList);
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

    private void postFanXian() {
        // Sends the request with the common parameters from PostMap.oldMap; the handler above
        // looks for the title SubordinateUserReturnRecord.
        new PostEventBus().toPost(Api.FANXIAN, new PostMap(this).oldMap());
    }
}
