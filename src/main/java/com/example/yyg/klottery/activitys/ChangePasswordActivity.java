/*
 * Password-change screen: checks the new password and its confirmation locally, then posts the
 * username, old, new and confirmed passwords to Api.PWD while a progress dialog is shown. Replies
 * arrive as MessageEvents on EventBus, which the activity listens to between onCreate and
 * onDestroy. A "pwd" event stores the MD5 of the new password, shows the server's message and
 * restarts the task at LoginActivity; "stopdialog" only closes the dialog.
 */
package com.example.yyg.klottery.activitys;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yyg.klottery.R;
import com.example.yyg.klottery.beans.CodeBoy;
import com.example.yyg.klottery.https.Api;
import com.example.yyg.klottery.sockets.PostEventBus;
import com.example.yyg.klottery.sockets.PostMap;
import com.example.yyg.klottery.utils.DIYDialog;
import com.example.yyg.klottery.utils.MD5Util;
import com.example.yyg.klottery.utils.MessageEvent;
import com.example.yyg.klottery.utils.PrefUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 修改密码
 */

public class ChangePasswordActivity extends AppCompatActivity {

    @BindView(R.id.img_back_changepassword)
    ImageView imgBackChangepassword;
    @BindView(R.id.jmm)
    EditText jmm;
    @BindView(R.id.xmm)
    EditText xmm;
    @BindView(R.id.qrmm)
    EditText qrmm;
    @BindView(R.id.button_xiugaiqueren)
    Button buttonXiugaiqueren;
    /**
     * Created in onCreate, shown by changePost and closed only by the event handler.
     */
    DIYDialog diyDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepassword);
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        diyDialog = new DIYDialog(this);
        // Registering after the dialog exists means an incoming event never finds diyDialog null.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.button_xiugaiqueren, R.id.img_back_changepassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_changepassword:
                finish();
                break;
            case R.id.button_xiugaiqueren:
                // Arguments go in the order new, confirmation, old, matching toChange's parameters
                // (xmm, qrmm, jmm).
                toChange(xmm.getText().toString(), qrmm.getText().toString(), jmm.getText().toString());
                break;
        }
    }

    @Subscribe
    public void onMessageEvent(final MessageEvent messageEvent) {
        // @Subscribe without a thread mode runs on the posting thread, so dialog, toast and
        // navigation work is moved to the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (messageEvent.title) {
                    case "pwd":
                        if (diyDialog.isBb()) {
                            diyDialog.endDialog();
                        }
                        // The stored hash is taken from what the new-password field holds when the
                        // reply arrives, and it is written for every "pwd" reply before the body
                        // is read.
                        PrefUtils.putString(ChangePasswordActivity.this, "password", MD5Util.getMD5Str(xmm.getText().toString()));
                        // The reply body is trimmed and parsed as CodeBoy; only its msg is used,
                        // as the toast text.
                        CodeBoy codeBoy = new Gson().fromJson(messageEvent.message.trim(), CodeBoy.class);
                        Toast.makeText(ChangePasswordActivity.this, codeBoy.getMsg(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(ChangePasswordActivity.this, LoginActivity.class);
                        // NEW_TASK with CLEAR_TASK finishes every activity in the task, this one
                        // included, leaving login as the only screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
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



    public void toChange(String xmm, String qrmm, String jmm) {
        // Equality is checked before length: "abcd"/"abce" gives the mismatch toast, "abc"/"abc"
        // the length toast. The old password is not checked here and may be empty.
        if (xmm.equals(qrmm)) {
            if (xmm.length() >= 4) {
                changePost(xmm, qrmm, jmm);
            } else {
                Toast.makeText(this, "密码的长度不可以小于四位数", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "2次密码输入不相同,请确认后再次输入", Toast.LENGTH_SHORT).show();
        }
    }

    public void changePost(String xmm, String qrmm, String jmm) {
        // Once shown, the dialog stays up until a "pwd" or "stopdialog" event arrives.
        diyDialog.showProgressDialog();
        Map<String, String> map = new HashMap<>();
        // The username comes from the "loginname" preference, or an empty string if it is not set.
        map.put("username", PrefUtils.getString(this, "loginname", ""));
        map.put("oldpassword", jmm);
        map.put("newpassword", xmm);
        map.put("repassword", qrmm);
        // No result is read here; closing the dialog depends on onMessageEvent.
        new PostEventBus().toPost(Api.PWD,new PostMap(this).newMap(map));
    }
}
