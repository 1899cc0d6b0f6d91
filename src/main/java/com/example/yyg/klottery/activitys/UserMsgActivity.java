/*
 * Shows the user's account details from stored preferences and two two-column grids of purchase
 * links, and lets the user redeem a recharge code. Requests go out through PostEventBus, and the
 * replies arrive as MessageEvents on EventBus. onMessageEvent handles them on the UI thread: it
 * closes the progress dialog, fills both adapters, stores the membership end time and confirms a
 * successful recharge. Clicking a link opens it in a browser only after checks on the stored power
 * value, the remaining time and the group size. init() must run before any click or event that
 * touches diyDialog.
 */
package com.example.yyg.klottery.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.example.yyg.klottery.beans.LastTimeBoy;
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

public class UserMsgActivity extends AppCompatActivity {

    @BindView(R.id.black_pay)
    ImageView blackPay;
    @BindView(R.id.touxiang_main)
    ImageView touxiangMain;
    @BindView(R.id.rv_paylianjie)
    RecyclerView rvPaylianjie;
    @BindView(R.id.ed_chongzhima)
    EditText edChongzhima;
    @BindView(R.id.button_chongzhimaduihuan)
    Button buttonChongzhimaduihuan;
    @BindView(R.id.rv_paylianjie2)
    RecyclerView rvPaylianjie2;
    @BindView(R.id.tv_name_pa)
    TextView tvNamePa;
    @BindView(R.id.tv_phone_pa)
    TextView tvPhonePa;
    /**
     * Null until init() runs, so every method that calls isBb() on it depends on init() having
     * run.
     */
    DIYDialog diyDialog;
    LianJieAdapter lianJieAdapter;
    /**
     * arrayList backs the first grid and arrayList2 the second; the click handlers index into them
     * by adapter position, so each must be the same list its adapter shows.
     */
    ArrayList<LianJieBoy.DataBean> arrayList = new ArrayList<>();
    ArrayList<LianJieBoy.DataBean> arrayList2 = new ArrayList<>();
    LianJieAdapter lianJieAdapter2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        // init() runs only if the configuration is already portrait, or side by side with another
        // app, where no portrait instance follows. Otherwise the dialog, the adapters and the
        // first link request are never created on this instance, and it does not subscribe.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode()) {
            init();
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // the dialog only exists once init() has run in portrait orientation
        if (diyDialog != null && diyDialog.isBb()) {
            diyDialog.endDialog();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void init() {
        // Posted before the dialog and the adapters exist, so whatever handles it does not depend
        // on this screen being ready.
        EventBus.getDefault().post(new MessageEvent("刷新时间", ""));
        diyDialog = new DIYDialog(this);
        tvNamePa.setText(PrefUtils.getString(this, "loginname", "获取中..."));
        // A stored group size of 0, including no stored value, shows the no-group message; any
        // other value is shown as the member count.
        if (PrefUtils.getInt(this, "ren", 0) == 0) {
            tvPhonePa.setText("当前未开通群");
        } else {
            tvPhonePa.setText("当前群人数为" + PrefUtils.getInt(this, "ren", 0) + "人");
        }
        lianJieAdapter = new LianJieAdapter();
        lianJieAdapter2 = new LianJieAdapter();
        lianJieAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a stored power equal to the default string passes, so a user with no stored
                // power may also buy.
                if (PrefUtils.getString(UserMsgActivity.this, "power", "99999999").equals("99999999")) {
                    Uri uri = Uri.parse(arrayList.get(position).getUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(Intent.createChooser(intent, "请选择浏览器"));
                } else {
                    Toast.makeText(UserMsgActivity.this, "子成员无购买权限，如需购买请自行注册后购买", Toast.LENGTH_SHORT).show();
                }
            }
        });
        lianJieAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both times go through the same conversion, so l is the remaining time in the
                // units that conversion returns; the membership end time comes from the
                // "membertime" event.
                long to = DateUtils.getStringToDate10086(PrefUtils.getString(UserMsgActivity.this, "overtime", "2019-05-13 18:18:57"));
                long boo = DateUtils.getStringToDate10086(DateUtils.getCurrentAccurateTime());
                long l = to - boo;
                if (PrefUtils.getString(UserMsgActivity.this, "power", "99999999").equals("99999999")) {
                    // Group-size packages can be bought only when more than 60*60*1000 units
                    // remain; otherwise a toast asks the user to buy a time package first.
                    if (l > 60 * 60 * 1000) {
                        // Items whose title lacks that character are ignored with no message.
                        if (arrayList2.get(position).getTitle().indexOf("人") != -1) {
                            // The package size must be strictly larger than the current group
                            // size: with num 100 and a stored size of 100, luShu returns false and
                            // the toast is shown.
                            if (  luShu ( arrayList2.get ( position ).getNum ( ),
                                    PrefUtils.getInt(UserMsgActivity.this, "ren", 0)   ) ) {
                                Uri uri = Uri.parse(arrayList2.get(position).getUrl());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(Intent.createChooser(intent, "请选择浏览器"));
                            } else {
                                Toast.makeText(UserMsgActivity.this, "请选择大于当前群人数上限的套餐", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(UserMsgActivity.this, "请先购买时间套餐后再购买群人数套餐，否则账号没有时间将无法使用！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(UserMsgActivity.this, "子成员无购买权限，如需购买请自行注册后购买", Toast.LENGTH_SHORT).show();
                }
            }
        });
        rvPaylianjie.setLayoutManager(new GridLayoutManager(this, 2));
        rvPaylianjie.setAdapter(lianJieAdapter);
        rvPaylianjie2.setLayoutManager(new GridLayoutManager(this, 2));
        rvPaylianjie2.setAdapter(lianJieAdapter2);
        // Runs last because lianjiePost() calls diyDialog.isBb(), which needs the dialog created
        // above.
        lianjiePost();
    }

    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        // Subscribers run on the posting thread, which may not be the UI thread, so all view and
        // adapter work is moved onto it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event.title) {
                    case "rechargeCode":
                        if (diyDialog.isBb()) {
                            diyDialog.endDialog();
                        }
                        showNormalDialog();
                        EventBus.getDefault().post(new MessageEvent("刷新", ""));
                        break;
                    case "buyRechangeCodeType":
                        if (diyDialog.isBb()) {
                            diyDialog.endDialog();
                        }
                        // The reply is trimmed and parsed into LianJieBoy; its data is expected to
                        // hold exactly two lists.
                        LianJieBoy lianJieBoy = new Gson().fromJson(event.message.trim(), LianJieBoy.class);
                        if (lianJieBoy.getData() != null) {
                            // With any count other than two, both grids keep their current items.
                            if (lianJieBoy.getData().size() == 2) {
                                arrayList.clear();
                                // The second list fills the first grid and the first list fills
                                // the second grid.
                                arrayList = (ArrayList<LianJieBoy.DataBean>) lianJieBoy.getData().get(1);
                                lianJieAdapter.setNewData(arrayList);
                                arrayList2.clear();
                                arrayList2 = (ArrayList<LianJieBoy.DataBean>) lianJieBoy.getData().get(0);
                                lianJieAdapter2.setNewData(arrayList2);
                            }
                        }
                        break;
                    case "membertime":
                        LastTimeBoy lastTimeBoy = new Gson().fromJson(event.message.trim(), LastTimeBoy.class);
                        // Stores the end time that the second grid's click handler reads to work
                        // out the remaining time.
                        PrefUtils.putString(UserMsgActivity.this, "overtime", lastTimeBoy.getData().getOver_time());
                        break;
                        // Only closes the progress dialog, if it is showing.
                        case  "stopdialog":
                            if (diyDialog.isBb()) {
                                diyDialog.endDialog();
                            }
                            break;
                }
            }
        });
    }

    @OnClick({R.id.black_pay, R.id.button_chongzhimaduihuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black_pay:
                finish();
                break;
            case R.id.button_chongzhimaduihuan:
                toPay();
                break;
        }
    }

    public void toPay() {
        // The check stops a second progress dialog from opening when one is already showing; the
        // dialog is closed again in the "rechargeCode", "buyRechangeCodeType" or "stopdialog"
        // cases.
        if (!diyDialog.isBb()) {
            diyDialog.showProgressDialog();
        }
        Map<String, String> map = new HashMap<>();
        // The entered code is trimmed, so an empty or whitespace-only field is sent as an empty
        // string.
        map.put("rechangecode", edChongzhima.getText().toString().trim());
        PostEventBus postEventBus = new PostEventBus();
        postEventBus.toPost(Api.RECHARGECODE, new PostMap(UserMsgActivity.this).newMap(map));
    }

    public void lianjiePost() {
        if (!diyDialog.isBb()) {
            diyDialog.showProgressDialog();
        }
        PostEventBus postEventBus = new PostEventBus();
        // Unlike toPay(), this request sends only the base map from oldMap(), with no extra
        // parameters.
        postEventBus.toPost(Api.BUYRECHANGECODE, new PostMap(this).oldMap());
    }

    //普通对话框
    private void showNormalDialog() {
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setTitle("提示");
        normalDialog.setMessage("充值成功！");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Confirming the success dialog also closes this screen.
                        finish();
                    }
                });
        // 显示
        normalDialog.show();
    }

    /**
     * Returns true only when thisnum is strictly greater than meinum; equal values return false.
     */
    private boolean luShu(int thisnum, int meinum) {
        if (thisnum > meinum) {
            return true;
        } else {
            return false;
        }
    }
}
