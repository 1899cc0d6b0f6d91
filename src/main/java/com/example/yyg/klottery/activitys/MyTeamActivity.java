/*
 * Shows the user's team as a RecyclerView list fetched from the server. onCreate binds the views;
 * then, inside the orientation branch, init creates the loading dialog and adapter and posts the
 * MYTEAM request through PostEventBus. The reply comes back as a MessageEvent to onMessageEvent,
 * which parses it with Gson and hands the list to the adapter. The dialog, the adapter and the
 * EventBus subscription are created only when that branch runs, so only such an instance receives
 * events.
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yyg.klottery.R;
import com.example.yyg.klottery.adpters.MyTeamAdapter;
import com.example.yyg.klottery.beans.MyTeamBean;
import com.example.yyg.klottery.https.Api;
import com.example.yyg.klottery.sockets.PostEventBus;
import com.example.yyg.klottery.sockets.PostMap;
import com.example.yyg.klottery.utils.DIYDialog;
import com.example.yyg.klottery.utils.MessageEvent;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyTeamActivity extends AppCompatActivity{
    @BindView(R.id.ll_back_mt)
    LinearLayout llBackMt;
    @BindView(R.id.rv_mt)
    RecyclerView rvMt;
    //layoutManager
    RecyclerView.LayoutManager layoutManager;
    //适配器
    MyTeamAdapter myTeamAdapter;

    /**
     * Holds the most recent parsed list. Each reply replaces it with the list object produced by
     * Gson rather than refilling the old one.
     */
    ArrayList<MyTeamBean.DataBean> arrayList = new ArrayList<>();
    DIYDialog diyDialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myteam);
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        // Only an instance that is already portrait (or side by side with another app, where no
        // portrait instance follows) builds the list, subscribes and posts the request, which
        // keeps the request from going out twice across the forced orientation change.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode()) {
            init();//竖屏执行加载
            //注册广播
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Must run before postmyteam, because postmyteam uses diyDialog and the reply handler uses
     * myTeamAdapter; both are null until this point.
     */
    private void init() {
        diyDialog = new DIYDialog(MyTeamActivity.this);//实例化加载框
        layoutManager = new LinearLayoutManager(this);
        myTeamAdapter = new MyTeamAdapter();
        rvMt.setLayoutManager(layoutManager);
        rvMt.setAdapter(myTeamAdapter);
        postmyteam();//获取我的团队
    }

    /**
     * EventBus calls this on the posting thread by default, so the body is moved to the UI thread
     * before it touches the dialog and adapter. Events are matched by title, and any other title
     * falls through the switch with no effect.
     */
    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event.title) {
                    case "myteam":
                        if (diyDialog.isBb()) {
                            diyDialog.endDialog();
                        }
                        arrayList.clear();
                        // The reply text is trimmed before parsing. The cast on the next line
                        // relies on Gson filling a List field with an ArrayList.
                        MyTeamBean myTeamBean = new Gson().fromJson(event.message.trim(), MyTeamBean.class);
                        arrayList = (ArrayList<MyTeamBean.DataBean>) myTeamBean.getData();
                        myTeamAdapter.setNewData(arrayList);

                        break;
                    // Only closes the dialog and leaves the list already shown unchanged.
                    case "stopdialog":
                        if (diyDialog.isBb()) {
                            diyDialog.endDialog();
                        }
                        break;

                }

            }
        });

    }

    @OnClick({R.id.ll_back_mt})
    public void onViewClicked() {
        finish();//结束此activity
    }

    /**
     * post自己团队
     */
    private void postmyteam() {
        // The dialog is shown only when isBb reports false; the handlers close it only when isBb
        // reports true.
        if (!diyDialog.isBb()) {//加载框
            diyDialog.showProgressDialog();
        }
        // Returns without waiting for the server; the list is filled only when an event titled
        // myteam reaches onMessageEvent.
        new PostEventBus().toPost(Api.MYTEAM, new PostMap(this).oldMap());
    }
}
