/*
 * Shows a two-column grid of group-size packages loaded from the server, and sends a typed
 * recharge code when the button is pressed. init() creates the progress dialog, starts the package
 * request through PostEventBus and wires the adapter. Replies come back as MessageEvents on
 * EventBus; onMessageEvent handles them on the UI thread, closing the dialog and replacing the
 * adapter's list. A package tap opens its link only after two checks: the stored "overtime"
 * preference must leave enough account time, and the package number must exceed the stored "ren"
 * value.
 */
package com.example.yyg.klottery.activitys;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yyg.klottery.R;
import com.example.yyg.klottery.adpters.LianJieAdapter;
import com.example.yyg.klottery.beans.LianJieBoy;
import com.example.yyg.klottery.https.Api;
import com.example.yyg.klottery.sockets.PostEventBus;
import com.example.yyg.klottery.sockets.PostMap;
import com.example.yyg.klottery.utils.DIYDialog;
import com.example.yyg.klottery.utils.DateUtils;
import com.example.yyg.klottery.utils.MessageEvent;
import com.example.yyg.klottery.utils.PrefUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayForGroupsActivity extends AppCompatActivity {


    @BindView(R.id.img_back_pfg)
    ImageView imgBackPfg;
    @BindView(R.id.tv_title_pfg)
    TextView tvTitlePfg;
    @BindView(R.id.rv_rstc_pfg)
    RecyclerView rvRstcPfg;
    @BindView(R.id.button_pfg)
    Button buttonPfg;
    @BindView(R.id.ed_nmslcode)
    EditText edNmslcode;

    DIYDialog diyDialog;
    Intent intent;

    boolean kaifou = false;
    /**
     * Backing list for the adapter and for item clicks. A successful reply swaps in a new list,
     * and the adapter is handed that same list, so a click position always indexes the rows on
     * screen.
     */
    ArrayList<LianJieBoy.DataBean> pfgBeans = new ArrayList<>() ;
    LianJieAdapter pfgAdapter = new LianJieAdapter();
    /**
     * Created during field initialization with this activity as context, and laid out two items
     * per row.
     */
    RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payforgroups);
        ButterKnife.bind(this);
        // Requesting portrait while in landscape is expected to recreate the activity. So init()
        // runs only in the portrait instance, or side by side with another app, where the request
        // is not applied.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode()) {
            init();

            // Registered only on the path that ran init(), because the event handlers use
            // diyDialog, which init() creates.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // init() is skipped when not yet in portrait, so the dialog may not exist
        if (diyDialog != null && diyDialog.isBb()) {
            diyDialog.endDialog();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void init() {
        diyDialog = new DIYDialog(this);


        // Sends the request before the adapter is wired; the reply is applied later in
        // onMessageEvent.
        getgroups();

        intent = getIntent();
        // The extra defaults to false, so a launch without it takes the upgrade title and leaves
        // kaifou false.
        if (intent.getBooleanExtra("kaifou", false)) {
            tvTitlePfg.setText("开通群");
            kaifou = true;
        } else {
            tvTitlePfg.setText("升级群");


        }

        // The grid starts with the empty list until the server reply arrives.
        pfgAdapter.setNewData(pfgBeans);
        pfgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // A missing "overtime" preference falls back to a fixed default string. For example,
            // with overtime two hours ahead, the difference is 7200000 ms, which is more than
            // 3600000, so the package checks run; with only 30 minutes left, the time toast is
            // shown instead.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // group packages require more than an hour of remaining account time
                if (DateUtils.getStringToDate10086(PrefUtils.getString(PayForGroupsActivity.this, "overtime", "2019-05-13 18:18:57"))
                        - DateUtils.getStringToDate10086(DateUtils.getCurrentAccurateTime()) > 3600000L
                        ) {


                    // Only titles containing "人" are handled; a tap on any other package does
                    // nothing.
                    if (pfgBeans.get(position).getTitle().indexOf("人") != -1) {

                        String substring = pfgBeans.get(position).getTitle();

                        String ren = substring.substring(substring.indexOf("元") + 1, substring.length());


                        // The comparison is strict. With num 300 and a stored ren of 200 the link
                        // opens, while a num of 200 shows the toast. A missing "ren" reads as 0,
                        // so any positive num passes.
                        if (luShu(pfgBeans.get(position).getNum(),
                                PrefUtils.getInt(PayForGroupsActivity.this, "ren", 0))) {

                            Uri uri = Uri.parse(pfgBeans.get(position).getUrl());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            // The chooser asks the user for a browser each time instead of using a
                            // saved default.
                            startActivity(Intent.createChooser(intent, "请选择浏览器"));


                        } else {
                            Toast.makeText(PayForGroupsActivity.this, "请选择大于当前群人数上限的套餐", Toast.LENGTH_SHORT).show();
                        }


                    }


                } else {
                    Toast.makeText(PayForGroupsActivity.this, "请先购买时间套餐后再购买群人数套餐，否则账号没有时间将无法使用！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        rvRstcPfg.setLayoutManager(layoutManager);
        rvRstcPfg.setAdapter(pfgAdapter);
    }

    @OnClick({R.id.img_back_pfg, R.id.button_pfg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_pfg:
                finish();
                break;
            case R.id.button_pfg:

                // Sends whatever is in the code field, including an empty string.
                postPay();

                break;
        }
    }

    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        // Subscribers are called on the posting thread by default, so the work is moved to the
        // main thread before any view or dialog is touched.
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
                    case "buyRechangeCodeType":
                        if (diyDialog.isBb()) {
                            diyDialog.endDialog();
                        }

                        // The message is trimmed before Gson parses it.
                        LianJieBoy lianJieBoy = new Gson().fromJson(event.message.trim(), LianJieBoy.class);

                        // The list is replaced only when data has exactly two entries, and the
                        // first entry is taken as the package list. Any other shape leaves the
                        // current grid unchanged, though the dialog is already closed.
                        if (lianJieBoy.getData() != null && lianJieBoy.getData().size() == 2) {
                            pfgBeans.clear();
                            pfgBeans = (ArrayList<LianJieBoy.DataBean>) lianJieBoy.getData().get(0);
                            pfgAdapter.setNewData(pfgBeans);
                        }


                        break;

                }
            }
        });
    }


    private void getgroups() {
        // Checking isBb() first keeps a second request from opening another dialog while one is
        // already shown.
        if (!diyDialog.isBb()) {
            diyDialog.showProgressDialog();
        }

        // The reply is expected back as the "buyRechangeCodeType" event.
        new PostEventBus().toPost(Api.BUYRECHANGECODE, new PostMap(this).oldMap());
    }

    /**
     * Returns true only when the package number is strictly greater than the stored one.
     */
    private boolean luShu(int payGroupNum, int appGroupNum) {
        if (payGroupNum > appGroupNum) {
            return true;
        } else {
            return false;
        }
    }

    private void postPay(){

        if (!diyDialog.isBb()) {
            diyDialog.showProgressDialog();
        }

        // The trimmed code goes under the key "rechangecode" and is merged by newMap() into the
        // request parameters.
        Map<String, String> map = new HashMap<>();
        map.put("rechangecode", edNmslcode.getText().toString().trim());
        new PostEventBus().toPost(Api.RECHARGECODE, new PostMap(this).newMap(map));
    }


}
