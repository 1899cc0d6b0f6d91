/*
 * Runs the registration screen. It collects a phone number, SMS code, password with its
 * confirmation and an invitation code, posts the SMS request and the registration as JSON through
 * PostEventBus.toPost, and handles the replies that arrive over EventBus. Each reply is a
 * MessageEvent, and its title picks the branch in onMessageEvent. The progress dialog opened by
 * postReg is closed by a "stopdialog" or "phonereg" event. A "phonereg" event also shows the
 * success dialog, which finishes the activity.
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
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yyg.klottery.R;
import com.example.yyg.klottery.application.MainApplication;
import com.example.yyg.klottery.beans.CodeBoy;
import com.example.yyg.klottery.https.Api;
import com.example.yyg.klottery.sockets.PostEventBus;
import com.example.yyg.klottery.utils.DIYDialog;
import com.example.yyg.klottery.utils.MessageEvent;
import com.example.yyg.klottery.utils.TimeButton;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RegActivity extends AppCompatActivity {

    @BindView(R.id.ed_usename_reg)
    EditText edUsenameReg;
    @BindView(R.id.ed_yzm_reg)
    EditText edYzmReg;
    @BindView(R.id.bt_tomsg_reg)
    TimeButton btTomsgReg;
    @BindView(R.id.ed_pwd_reg)
    EditText edPwdReg;
    @BindView(R.id.ed_qrpwd_reg)
    EditText edQrpwdReg;
    @BindView(R.id.ed_yqm_reg)
    EditText edYqmReg;
    @BindView(R.id.btn_reg_reg)
    Button btnRegReg;
    @BindView(R.id.ll_tologin_reg)
    LinearLayout llTologinReg;
    DIYDialog diyDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg);
        // Must follow setContentView so the bound IDs exist in the inflated layout; the view
        // fields stay null until this call.
        ButterKnife.bind(this);
        btTomsgReg.onCreate(savedInstanceState);
        // Portrait is only requested here. init runs only if the current configuration already
        // reports portrait, or side by side with another app, where the request is not applied,
        // and diyDialog and the TimeButton texts are set up only there.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode()) {
            //竖屏
            init();
            EventBus.getDefault().register(this);
        }
    }


    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops later events from being delivered to this
        // instance.
        btTomsgReg.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void init() {
        diyDialog=new DIYDialog(this);
        // Before the countdown the button shows two-line text, and during it a seconds suffix; the
        // length passed is 60 * 1000 = 60000.
        btTomsgReg.setTextAfter("秒").setTextBefore("点击\n发送")
                .setLenght(60 * 1000);
    }

    @OnClick({R.id.bt_tomsg_reg, R.id.btn_reg_reg, R.id.ll_tologin_reg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_tomsg_reg:
                isPhonenum(isMobileNO(edUsenameReg.getText().toString()));
                break;
            case R.id.btn_reg_reg:
                postReg();
                break;
            case R.id.ll_tologin_reg:
                finish();
                break;
        }
    }

    private void postReg() {
        diyDialog.showProgressDialog();
        // Gson turns the raw map into one JSON object of six entries: soft_id, phone, code,
        // password, repassword and membercode. The passwords are not compared here.
        Map map = new HashMap();
        map.put("soft_id", MainApplication.VER);
        map.put("phone", edUsenameReg.getText().toString());
        map.put("code", edYzmReg.getText().toString());
        map.put("password", edPwdReg.getText().toString());
        map.put("repassword", edQrpwdReg.getText().toString());
        map.put("membercode", edYqmReg.getText().toString());
        new PostEventBus().toPost(Api.PHONEREG, new Gson().toJson(map));
    }

    private void postTomsg() {
        Map map = new HashMap();
        map.put("soft_id", MainApplication.VER);
        map.put("phone", edUsenameReg.getText().toString());
        new PostEventBus().toPost(Api.REGSMS, new Gson().toJson(map));
    }

    private void isPhonenum(String receive) {
        if (receive.equals("ok")) {
            // The countdown starts before the request is posted, so the button enters its wait
            // whatever reply follows.
            btTomsgReg.start();
            postTomsg();
        } else {
            Toast.makeText(RegActivity.this, receive, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only emptiness is tested. "" yields the prompt, which isPhonenum shows as a Toast, while any
     * non-empty text such as "123" yields "ok".
     */
    public static String isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) {
            return "请输入手机号";
        } else {
            return "ok";
        }
    }

    /**
     * With the default thread mode this runs on the thread that posted the event, which is why the
     * UI work is moved to the main thread. Titles other than the three below are ignored.
     */
    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        //收到消息，回到主线程刷新
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event.title) {
                    case "regsms":
                        // event.message is parsed as a CodeBoy, and only its msg text is shown.
                        Toast.makeText(RegActivity.this, new Gson().fromJson(event.message, CodeBoy.class).getMsg(), Toast.LENGTH_SHORT).show();
                        break;
                    case "stopdialog":
                        if (diyDialog.isBb()) {
                            diyDialog.endDialog();
                        }
                        break;
                    case "phonereg":
                        if (diyDialog.isBb()) {
                            diyDialog.endDialog();
                        }
                        // The success dialog appears for any "phonereg" event, and the message
                        // body is not read.
                        showNormalDialog();
                        break;
                }

            }
        });
    }

    private void showNormalDialog() {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setTitle("提示");
        normalDialog.setMessage("恭喜您注册成功！");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Finishing closes registration, the same effect as the login link.
                        finish();
                    }
                });

        // 显示
        normalDialog.show();
    }
}
