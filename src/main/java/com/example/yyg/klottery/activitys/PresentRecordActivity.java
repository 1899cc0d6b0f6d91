/*
 * Shows the user's withdrawal records in a vertical list loaded from the server. init() builds the
 * dialog, layout manager and adapter, then posts the request. The reply arrives as a MessageEvent
 * on EventBus and replaces the list on the UI thread. Tapping a record whose order state is 2
 * shows that record's getRunChange() text in a dialog. As in the other activities, init() and
 * EventBus registration run only in portrait or multi-window mode.
 */
package com.example.yyg.klottery.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yyg.klottery.R;
import com.example.yyg.klottery.adpters.PresentRecordAdapter;
import com.example.yyg.klottery.beans.WithdrawalInforsBean;
import com.example.yyg.klottery.https.Api;
import com.example.yyg.klottery.sockets.PostEventBus;
import com.example.yyg.klottery.sockets.PostMap;
import com.example.yyg.klottery.utils.DIYDialog;
import com.example.yyg.klottery.utils.MessageEvent;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PresentRecordActivity extends AppCompatActivity {

    DIYDialog diyDialog;
    /**
     * Backing list for the click handler. It is swapped for the parsed list on each reply, so
     * positions match the adapter.
     */
    ArrayList<WithdrawalInforsBean.DataBean> arrayList = new ArrayList<>();

    /**
     * Both are created in init(), so they stay null when init() is skipped.
     */
    PresentRecordAdapter presentRecordAdapter;
    RecyclerView.LayoutManager layoutManager ;
    @BindView(R.id.ll_back_pr)
    LinearLayout llBackPr;
    @BindView(R.id.tv_sqtx_pr)
    TextView tvSqtxPr;
    @BindView(R.id.tv_ljtx_pr)
    TextView tvLjtxPr;
    @BindView(R.id.tv_yjje_pr)
    TextView tvYjjePr;
    @BindView(R.id.rv_pr)
    RecyclerView rvPr;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_presentrecord);
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode()) {
            init();

            EventBus.getDefault().register(this);
        }
    }



    @Override
    protected void onDestroy() {
        // Unregistering first means no new event can reach the handler while the dialog is being
        // closed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // init() is skipped when not yet in portrait, so the dialog may not exist
        if (diyDialog != null && diyDialog.isBb()) {
            diyDialog.endDialog();
        }
    }

    private void init(){
        diyDialog = new DIYDialog(this);

        layoutManager = new LinearLayoutManager(this);
        presentRecordAdapter = new PresentRecordAdapter();

        rvPr.setLayoutManager(layoutManager);

        presentRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Only records with order state 2 react to a tap; every other state is ignored.
                if (arrayList.get(position).getOrderState() == 2){
                    showNormalDialog(arrayList.get(position).getRunChange());
                }
            }
        });
        rvPr.setAdapter(presentRecordAdapter);

        // Sent last, once the adapter and click listener are in place to receive the reply.
        postWithdrawalInfors();
    }

    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //更新界面的方法
                switch (event.title) {
                    case "stopdialog":
                        if (diyDialog.isBb()) {
                            diyDialog.endDialog();
                        }
                        break;
                    case "withdrawalInfors":
                        if (diyDialog.isBb()) {
                            diyDialog.endDialog();
                        }

                        // Unlike the group reply, this message is parsed without trimming, and the
                        // list is replaced whatever shape the data has.
                        WithdrawalInforsBean withdrawalInforsBean = new Gson().fromJson(event.message, WithdrawalInforsBean.class);
                        arrayList.clear();
                        arrayList = (ArrayList<WithdrawalInforsBean.DataBean>) withdrawalInforsBean.getData();
                        presentRecordAdapter.setNewData(arrayList);
                        break;
                }
            }
        });
    }

    private void postWithdrawalInfors(){
        if (!diyDialog.isBb()) {
            diyDialog.showProgressDialog();
        }

        // The reply is expected back as the "withdrawalInfors" event.
        new PostEventBus().toPost(Api.WITHDRAWALINFORS, new PostMap(this).oldMap());
    }

    @OnClick(R.id.ll_back_pr)
    public void onViewClicked() {
        finish();
    }

    // shows the given text in a simple dialog with a single confirm button
    private void showNormalDialog(String msg) {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setTitle("提示");
        normalDialog.setMessage(msg);
        // The only button just dismisses the dialog; nothing else happens on confirm.
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        normalDialog.show();
    }
}
