/*
 * Registers a new member account. The screen collects a username, a password and its confirmation,
 * an expiry time and an account type, and lets the user tick permissions in a three-column grid;
 * the result is posted to Api.NEWREG through PostEventBus. init builds two permission lists once
 * from stored data: the full list for 管理员 and a subset for 普通会员. The adapter shows whichever list
 * matches the type chosen in showNormalDialog2. On submit, toRegister validates the fields, then
 * rmPost ORs the val of every ticked item into one power mask. The outcome arrives later as an
 * EventBus MessageEvent, handled on the UI thread to close the progress dialog and report success.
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yyg.klottery.R;
import com.example.yyg.klottery.adpters.YHQXAdapter;
import com.example.yyg.klottery.beans.LoginBoy;
import com.example.yyg.klottery.beans.XZHPBean;
import com.example.yyg.klottery.https.Api;
import com.example.yyg.klottery.sockets.PostEventBus;
import com.example.yyg.klottery.sockets.PostMap;
import com.example.yyg.klottery.utils.DIYDialog;
import com.example.yyg.klottery.utils.ListDataSave;
import com.example.yyg.klottery.utils.MessageEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.feezu.liuli.timeselector.TimeSelector;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RegMemberActivity extends AppCompatActivity {
    @BindView(R.id.img_back_rm)
    ImageView imgBackRm;
    @BindView(R.id.ed_yhm_rm)
    EditText edYhmRm;
    @BindView(R.id.ed_mm_rm)
    EditText edMmRm;
    @BindView(R.id.ed_qrmm_rm)
    EditText edQrmmRm;
    @BindView(R.id.rv_rm)
    RecyclerView rvRm;
    @BindView(R.id.bt_rm)
    Button btRm;
    @BindView(R.id.ed_dqsj_rm)
    TextView edDqsjRm;
    @BindView(R.id.tv_zhlx_rm)
    TextView tvZhlxRm;
    YHQXAdapter yhqxAdapter = new YHQXAdapter();
    /**
     * Every stored permission, each wrapped with a tick flag; shown and read when the account type
     * is 管理员.
     */
    ArrayList<XZHPBean> arrayList = new ArrayList<>();
    /**
     * Only the stored permissions whose val is 2 or 64, each with its own tick flag; shown and
     * read for 普通会员.
     */
    ArrayList<XZHPBean> arrayList2 = new ArrayList<>();
    DIYDialog diyDialog;
    RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
    /**
     * Permission bit mask built by rmPost; because it is a field, rmPost resets it to 0 at the
     * start of every submission so bits from an earlier attempt are not carried over.
     */
    int power = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regmember);
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Setup and EventBus registration happen only when the configuration is already portrait,
        // or the window is in multi-window mode on API 24 and up; otherwise the lists stay empty
        // and this instance receives no events.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode()) {
            init();
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here stops the bus from delivering events to an activity that is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void init() {
        diyDialog = new DIYDialog(this);
        yhqxAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The checkbox state is written to arrayList when the type label reads 管理员 and to
                // arrayList2 for any other label, at the adapter position of the touched row.
                if (view.getId() == R.id.cb_xz) {
                    if (((CheckBox) view).isChecked()) {
                        if (tvZhlxRm.getText().equals("管理员")) {
                            arrayList.get(position).setGou(true);
                        } else {
                            arrayList2.get(position).setGou(true);
                        }
                    } else {
                        if (tvZhlxRm.getText().equals("管理员")) {
                            arrayList.get(position).setGou(false);
                        } else {
                            arrayList2.get(position).setGou(false);
                        }
                    }
                }
            }
        });
        // Stored permissions come from "yangqi"/"qxarr", where the login screens save them, and an
        // empty list leaves both lists and the grid empty. Each list gets its own XZHPBean, so
        // ticking an item in one list never marks the other.
        ListDataSave listDataSave = new ListDataSave(this, "yangqi");
        List<LoginBoy.DataBean.PowerListBean> dataList = listDataSave.getDataList("qxarr");
        for (int a = 0; a < dataList.size(); a++) {
            arrayList.add(new XZHPBean(false, dataList.get(a)));
            // For example, stored vals 1, 2, 8 and 64 give arrayList four items and arrayList2 the
            // two items with vals 2 and 64.
            if ((dataList.get(a).getVal() == 2) || (dataList.get(a).getVal() == 64)) {
                arrayList2.add(new XZHPBean(false, dataList.get(a)));
            }
        }
        rvRm.setLayoutManager(layoutManager);
        rvRm.setAdapter(yhqxAdapter);
        // The grid starts on the full list, whatever the type label shows.
        yhqxAdapter.setNewData(arrayList);
    }

    /**
     * Subscribed with the default thread mode, so this can run on whichever thread posted the
     * event; view and toast work is therefore moved to the UI thread. Titles other than the two
     * handled below are ignored.
     */
    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        //判断为子线程执行还是主线程程执行
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event.title) {
                    case "newReg":
                        if (diyDialog.isBb())
                            diyDialog.endDialog();
                        Toast.makeText(RegMemberActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                        // After a successful registration, this re-posts an event titled 刷新群 so
                        // other subscribers to that title can refresh.
                        EventBus.getDefault().post(new MessageEvent("刷新群", ""));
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

    @OnClick({R.id.img_back_rm, R.id.bt_rm, R.id.ed_dqsj_rm, R.id.tv_zhlx_rm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_rm:
                finish();
                break;
            case R.id.bt_rm:
                // Field values are trimmed before validation, so leading and trailing spaces never
                // count toward the length limits.
                toRegister(edYhmRm.getText().toString().trim(), edMmRm.getText().toString().trim(), edQrmmRm.getText().toString().trim());
                break;
            case R.id.ed_dqsj_rm:
                showNormalDialog();
                break;
            case R.id.tv_zhlx_rm:
                showNormalDialog2();
                break;
        }
    }

    private void rmPost() {
        // The progress dialog opens only when isBb() is false, the same check onMessageEvent makes
        // before calling endDialog.
        if (!diyDialog.isBb()) {
            diyDialog.showProgressDialog();
        }
        power = 0;
        Map<String, String> map = new HashMap<>();
        map.put("regUsername", edYhmRm.getText().toString().trim());
        map.put("password", edMmRm.getText().toString().trim());
        map.put("repassword", edQrmmRm.getText().toString().trim());
        // The 永久 label is sent as expire_time 0; any other text is sent as shown, for example a
        // picked time with :00 seconds appended by the picker handler.
        map.put("expire_time", edDqsjRm.getText().toString().trim().equals("永久") ? "0" : edDqsjRm.getText().toString().trim());
        //处理权限问题
        if (tvZhlxRm.getText().toString().trim().equals("管理员")) {
            // Each ticked item's val is ORed into power; assigning the first one and ORing the
            // rest gives the same result as ORing from 0. With vals 2 and 64 ticked, power becomes
            // 66, and the 管理员 branch then sets bit 0x1 for 67, so an administrator with nothing
            // ticked is still sent 1.
            for (int a = 0; a < arrayList.size(); a++) {
                if (arrayList.get(a).isGou()) {
                    if (power == 0) {
                        power = arrayList.get(a).getVel().getVal();
                    } else {
                        power = power | arrayList.get(a).getVel().getVal();
                    }
                }

            }
            power = power | 0x1;
        }
        // A 普通会员 draws only on arrayList2, so the mask holds at most the bits 2 and 64. With
        // nothing ticked, or with a type label that matches neither branch, power is sent as 0.
        if (tvZhlxRm.getText().toString().trim().equals("普通会员")) {
            for (int a = 0; a < arrayList2.size(); a++) {
                if (arrayList2.get(a).isGou()) {
                    if (power == 0) {
                        power = arrayList2.get(a).getVel().getVal();
                    } else {
                        power = power | arrayList2.get(a).getVel().getVal();
                    }
                }
            }
        }

        map.put("power", power + "");
        // The request is posted and the method returns at once; the dialog is closed later from
        // onMessageEvent.
        new PostEventBus().toPost(Api.NEWREG, new PostMap(this).newMap(map));
    }

    public void toRegister(String username, String password, String rePassword) {
        // Checks run in order and only the first failure is toasted. The username must be 4 to 18
        // characters (so abc fails) and the password 6 to 18. The confirmation must match, and the
        // expiry field must no longer read 设定到期时间.
        if ((username.length() < 4) || (username.length() > 18)) {
            Toast.makeText(this, "输入的账号请在4-18位之间", Toast.LENGTH_SHORT).show();
        } else if ((password.length() < 6) || (password.length() > 18)) {
            Toast.makeText(this, "输入的密码请在6-18位之间", Toast.LENGTH_SHORT).show();
        } else if (!password.equals(rePassword)) {
            Toast.makeText(this, "两次密码不一致", Toast.LENGTH_SHORT).show();
        } else if (edDqsjRm.getText().toString().equals("设定到期时间")) {
            Toast.makeText(this, "请选择到期时间", Toast.LENGTH_SHORT).show();
        } else {
            rmPost();//注册
        }
    }

    private void showNormalDialog() {
        android.app.AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("到期时间设置");
        builder.setMessage("是否设为永久会员?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                edDqsjRm.setText("永久");
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("选择到期时间", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Date currentTime = new Date();
                // The picker range runs from the current minute up to the fixed upper bound below;
                // the chosen time gets :00 appended so the field carries seconds.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String today = formatter.format(currentTime);
                TimeSelector timeSelector = new TimeSelector(RegMemberActivity.this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        edDqsjRm.setText(time + ":00");
                    }
                }, today, "3000-1-1 24:00");
                timeSelector.show();
                dialog.dismiss();
            }
        });
        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void showNormalDialog2() {
        android.app.AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择账号类型");
        builder.setPositiveButton("管理员", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvZhlxRm.setText("管理员");
                // Ticks in both lists are cleared before switching, so permissions chosen under
                // the previous type are never sent with the new one.
                cleanArr();
                yhqxAdapter.setNewData(arrayList);
                dialog.dismiss();
            }
        });
        builder.setNeutralButton("普通会员", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvZhlxRm.setText("普通会员");
                cleanArr();
                yhqxAdapter.setNewData(arrayList2);

                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Resets every tick flag in both lists; it is called just before setNewData, so the rebound
     * rows show unticked boxes.
     */
    private void cleanArr() {
        for (int a = 0; a < arrayList.size(); a++) {
            if (arrayList.get(a).isGou()) {
                arrayList.get(a).setGou(false);
            }
        }
        for (int a = 0; a < arrayList2.size(); a++) {
            if (arrayList2.get(a).isGou()) {
                arrayList2.get(a).setGou(false);
            }
        }
    }
}
