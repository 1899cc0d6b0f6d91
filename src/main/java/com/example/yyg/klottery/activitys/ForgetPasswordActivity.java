/*
 * Collects an account name, a new password typed twice and a QQ number, checks them locally and
 * sends them as JSON through PostEventBus to Api.ZHMM. A click on btnCheck goes to toRegister,
 * which stops with a toast at the first failed check. If every check passes, registerpost shows
 * the progress dialog before posting. The reply comes back later as an EventBus MessageEvent
 * titled "retrieveThePassword", and its CodeBoy message is toasted. Both diyDialog and the
 * subscription are set up only in onCreate's portrait branch, and the request and reply paths both
 * use them.
 */
package com.example.yyg.klottery.activitys;

import android.content.res.Configuration;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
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
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ForgetPasswordActivity extends AppCompatActivity {
    @BindView(R.id.img_back_fs)
    ImageView imgBackFs;
    @BindView(R.id.ed_username_fs)
    EditText edUsernameFs;
    @BindView(R.id.ed_password_fs)
    EditText edPasswordFs;
    @BindView(R.id.ed_repassword_fs)
    EditText edRepasswordFs;
    @BindView(R.id.ed_qq_fs)
    EditText edQqFs;
    @BindView(R.id.tx_cancel)
    TextView txCancel;
    @BindView(R.id.btn_check)
    Button btnCheck;
    /**
     * Progress dialog shown while a request is pending and ended by the event handler; it is
     * assigned only in onCreate.
     */
    DIYDialog diyDialog;
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgerpassword);
        ButterKnife.bind(this);
        // Portrait is forced here, and diyDialog is only created when the current configuration
        // already reports portrait, or side by side with another app where no portrait instance
        // follows.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode()) {//是竖屏
            diyDialog = new DIYDialog(this);
            // Subscribing after diyDialog exists matters, because the handler calls into the
            // dialog for every event it handles.
            EventBus.getDefault().register(this);
        }
    }
    
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);//取消订阅
        super.onDestroy();
    }
    
    /**
     * One handler serves both ids; txCancel is bound but not listed, so this class gives it no
     * click handling.
     */
    @OnClick({R.id.img_back_fs, R.id.btn_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_fs:
                finish();
                break;
            case R.id.btn_check:
                toRegister(edUsernameFs.getText().toString(), edPasswordFs.getText().toString(), edRepasswordFs.getText().toString(), edQqFs.getText().toString());
                break;
        }
    }
    
    /**
     * With no thread mode given, EventBus calls this on the thread that posted the event, so the
     * work is moved onto the UI thread before it touches views or the dialog.
     */
    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Titles other than the two below fall through the switch with no effect.
                switch (event.title) {
                    case "retrieveThePassword":
                        if (diyDialog.isBb()) {
                            diyDialog.endDialog();
                        }
                        // The reply is trimmed before parsing, and its msg is shown whatever the
                        // outcome, leaving the user on this screen.
                        CodeBoy codeBoy = new Gson().fromJson(event.message.trim(), CodeBoy.class);
                        Toast.makeText(ForgetPasswordActivity.this, codeBoy.getMsg(), Toast.LENGTH_SHORT).show();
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
    
    public void toRegister(String username, String password, String repassword, String qq) {
        // Checks run in a fixed order, and the first failure toasts and returns with nothing sent;
        // for example, a 3-character account stops here even if every other field is also wrong.
        if (username.length() < 4 || username.length() > 18) {
            Toast.makeText(ForgetPasswordActivity.this, "输入的账号请在4-18位之间", Toast.LENGTH_SHORT).show();
        } else {
            if (password.length() < 6 || password.length() > 18) {
                Toast.makeText(ForgetPasswordActivity.this, "输入的密码请在6-18位之间", Toast.LENGTH_SHORT).show();
            } else {
                // The repeated password must match exactly, case included, and this is checked
                // only after the length check passes.
                if (!password.equals(repassword)) {
                    Toast.makeText(ForgetPasswordActivity.this, "两次密码不一致", Toast.LENGTH_SHORT).show();
                } else {
                    //qq验证
                    if (qq.length() < 5 || qq.length() > 14) {
                        Toast.makeText(this, "QQ不能输入字母并限制最高14位最低5位", Toast.LENGTH_SHORT).show();
                    } else {
                        // These are the fields sent to the server, plus soft_id taken from
                        // MainApplication.VER.
                        Map<String, String> map = new HashMap<>();
                        map.put("username", username);
                        map.put("password", password);
                        map.put("repassword", password);
                        map.put("qq", qq);
                        map.put("soft_id", MainApplication.VER);
                        registerpost(map);
                    }
                }
            }
        }
    }
    
    public void registerpost(Map<String, String> map) {
        // Guarded by the same isBb() check that the handler uses before calling endDialog.
        if (!diyDialog.isBb()) {
            diyDialog.showProgressDialog();
        }
        // The post returns without waiting; the outcome arrives only through onMessageEvent.
        new PostEventBus().toPost(Api.ZHMM, new Gson().toJson(map));
    }
}
