/*
 * Drives the login screen: it prefills the saved login name, sends the login and advertisement
 * requests through PostEventBus, and receives their replies as MessageEvents on the EventBus. A
 * "login" reply is parsed with Gson, and its token, times, power and filtered power list are
 * stored through PrefUtils and ListDataSave; then MainActivity opens and this screen finishes. An
 * "ad" reply fills arrayList, which backs the contact RecyclerView, and sets the link that the
 * guanwang view opens. Event handling relies on init() having run, because the dialog, adapter and
 * list store are created there and the subscriber is registered only together with it.
 */
package com.example.yyg.klottery.activitys;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yyg.klottery.R;
import com.example.yyg.klottery.adpters.QQAdapter;
import com.example.yyg.klottery.beans.AdvertisementBoy;
import com.example.yyg.klottery.beans.CodeBoy;
import com.example.yyg.klottery.beans.LoginBoy;
import com.example.yyg.klottery.https.Api;
import com.example.yyg.klottery.sockets.PostEventBus;
import com.example.yyg.klottery.sockets.PostMap;
import com.example.yyg.klottery.utils.DIYDialog;
import com.example.yyg.klottery.utils.DateUtils;
import com.example.yyg.klottery.utils.ListDataSave;
import com.example.yyg.klottery.utils.MD5Util;
import com.example.yyg.klottery.utils.MessageEvent;
import com.example.yyg.klottery.utils.PrefUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.ed_usename_la)
    EditText edUsenameLa;
    @BindView(R.id.ed_pwd_la)
    EditText edPwdLa;
    @BindView(R.id.login_remenber_la)
    CheckBox loginRemenberLa;
    @BindView(R.id.btn_login_la)
    Button btnLoginLa;
    @BindView(R.id.tv_forget_la)
    TextView tvForgetLa;
    @BindView(R.id.tv_reg_la)
    TextView tvRegLa;
    @BindView(R.id.rv_la)
    RecyclerView rvLa;

    @BindView(R.id.guanwang)
    TextView guanwang;
    /**
     * Time in milliseconds of the last back press that showed the exit prompt; the starting value
     * of 0 makes the first press always prompt.
     */
    private long exitTime = 0;
    /**
     * URL from the last "ad" reply; it stays empty until then, so the guanwang click does nothing
     * before the reply arrives.
     */
    String rnm="";
    DIYDialog diyDialog;
    RecyclerView.LayoutManager layoutManager;
    QQAdapter qqAdapter;
    /**
     * Contact strings shown by qqAdapter; item clicks index into this list, so it must be the same
     * list the adapter was last given.
     */
    ArrayList<String> arrayList = new ArrayList<>();
    ListDataSave listDataSave;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // init() and subscriber registration run only in portrait or, on API 24 and up, in
        // multi-window mode; the SDK check comes first, so isInMultiWindowMode is never called on
        // older versions.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode()) {
            init();
            EventBus.getDefault().register(this);
        }

        EventBus.getDefault().post(new MessageEvent("nobb", "2"));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void init() {
        listDataSave = new ListDataSave(this, "yangqi");
        diyDialog = new DIYDialog(this);


        layoutManager = new LinearLayoutManager(LoginActivity.this);
        qqAdapter = new QQAdapter();

        rvLa.setLayoutManager(layoutManager);
        // Entries that contain "微信" get the copy-only dialog; every other entry gets the dialog
        // that can also open a chat.
        qqAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(arrayList.get(position).indexOf("微信")==-1){
                    showNormalDialog(position);
                }else {
                    showNormalDialog2(position);
                }

            }
        });
        rvLa.setAdapter(qqAdapter);

        loginRemenberLa.setChecked(true);
        // Prefills the last successful login name and puts the cursor at its end; with the empty
        // default the selection is 0.
        edUsenameLa.setText(PrefUtils.getString(this, "loginname", ""));
        edUsenameLa.setSelection(PrefUtils.getString(this, "loginname", "").length());


        guanwang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (rnm.length() != 0) {

                    Uri uri = Uri.parse(rnm);
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    startActivity(Intent.createChooser(intent,"请选择浏览器"));
                }
            }
        });
        // Requests the advertisement data; the reply comes back as an "ad" event handled in
        // onMessageEvent.
        getQQ();

    }


    @OnClick({R.id.btn_login_la, R.id.tv_forget_la, R.id.tv_reg_la})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login_la:
                isPhonenum("ok");
                break;
            case R.id.tv_forget_la:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.tv_reg_la:
                startActivity(new Intent(this, RegActivity.class));
                break;
        }
    }

    /**
     * Shows the progress dialog, which stays up until a "login", "密码错误" or "stopdialog" event
     * closes it. The remember choice is stored now so that the login handler can read it back and
     * decide whether to save the password hash. The password is sent only as its MD5 hash.
     */
    private void postLogin(boolean check) {
        diyDialog.showProgressDialog();
        if (check) {
            PrefUtils.putBoolean(this, "login_remenber", true);
        } else {
            PrefUtils.putBoolean(this, "login_remenber", false);
        }
        Map<String, String> map = new HashMap<>();
        map.put("loginname", edUsenameLa.getText().toString());
        map.put("password", MD5Util.getMD5Str(edPwdLa.getText().toString()));
        new PostEventBus().toPost(Api.LOGIN, new PostMap(this).newMap(map));

    }

    private void getQQ() {
        new PostEventBus().toPost(Api.AD, new PostMap(this).oldMap());
    }

    /**
     * Any receive value other than "ok" is shown as a toast instead of starting a login.
     */
    private void isPhonenum(String receive) {
        if (receive.equals("ok")) {
            postLogin(loginRemenberLa.isChecked());
        } else {

            Toast.makeText(LoginActivity.this, receive, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The subscriber may run on the posting thread, so every branch is moved to the UI thread
     * before it touches views, dialogs or the adapter.
     */
    @Subscribe
    public void onMessageEvent(final com.example.yyg.klottery.utils.MessageEvent messageEvent) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (messageEvent.title) {
                    case "login":
                        if (diyDialog.isBb()) {
                            diyDialog.endDialog();
                        }

                        LoginBoy loginBoy = new Gson().fromJson(messageEvent.message, LoginBoy.class);

                        // The cast requires getPowerList to return an ArrayList. Only the first
                        // entry named "管理员" is removed, and the loop breaks right after the
                        // removal, so the shifted indices are never visited.
                        ArrayList<LoginBoy.DataBean.PowerListBean> beans= (ArrayList<LoginBoy.DataBean.PowerListBean>) loginBoy.getData().getPowerList();
                        for (int i = 0; i < beans.size(); i++) {
                            if(beans.get(i).getName().equals("管理员")){
                                beans.remove(i);
                                break;
                            }
                        }



                        listDataSave.setDataList("qxarr", beans);
                        PrefUtils.putBoolean(LoginActivity.this,"qun",loginBoy.getData().isQun());

                        // A null or empty power is replaced by the fixed default string, so after
                        // a login the "power" key always holds a value.
                        if (loginBoy.getData().getPower() != null&&!loginBoy.getData().getPower().equals("")) {
                            PrefUtils.putString(LoginActivity.this, "power", loginBoy.getData().getPower());
                        } else {
                            PrefUtils.putString(LoginActivity.this, "power", "99999999");
                        }
                        Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                        PrefUtils.putString(LoginActivity.this, "phone_nowtime", loginBoy.getData().getNow_time());
                        PrefUtils.putString(LoginActivity.this, "phone_overtime", loginBoy.getData().getOver_time());
                        PrefUtils.putString(LoginActivity.this, "token", loginBoy.getData().getToken());
                        PrefUtils.putString(LoginActivity.this, "loginname", edUsenameLa.getText().toString());
                        PrefUtils.putString(LoginActivity.this, "code", loginBoy.getData().getCode());
                        // Reads back the flag that postLogin stored, so the password hash is saved
                        // only when the remember box was checked.
                        if (PrefUtils.getBoolean(LoginActivity.this, "login_remenber", false))
                            PrefUtils.putString(LoginActivity.this, "password", MD5Util.getMD5Str(edPwdLa.getText().toString()));
                        // offset between the local clock and the server time
                        PrefUtils.putString(LoginActivity.this, "sbsjc", (DateUtils.getGMTime2() - DateUtils.getStringToDate(loginBoy.getData().getNow_time())) + "");

                        // Finishing here keeps the login screen off the back stack once
                        // MainActivity opens.
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        LoginActivity.this.finish();

                        break;
                    case "密码错误":

                        if (diyDialog.isBb()) {
                            diyDialog.endDialog();
                        }

                        // Only the server message is shown; the fields keep what was typed, so the
                        // user can retry.
                        CodeBoy codeBoy = new Gson().fromJson(messageEvent.message, CodeBoy.class);
                        Toast.makeText(LoginActivity.this, codeBoy.getMsg(), Toast.LENGTH_SHORT).show();

                        break;
                    case "ad":
                        // The list is cleared first so that, when getQq2 is null, the adapter gets
                        // an empty list instead of stale entries. Otherwise the field is replaced
                        // by the reply's list, which the adapter then shares.
                        arrayList.clear();
                        AdvertisementBoy advertisementBoy = new Gson().fromJson(messageEvent.message, AdvertisementBoy.class);


                        rnm = advertisementBoy.getData().getIndexUrl();
                        if (advertisementBoy.getData().getQq2() != null) {
                            arrayList = (ArrayList<String>) advertisementBoy.getData().getQq2();
                        }
                        qqAdapter.setNewData(arrayList);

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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With a "souge" extra the back key just closes this screen; without it the key goes
            // through the double-press exit check.
            if (getIntent().getStringExtra("souge") != null) {
                finish();
                return true;
            } else {
                exit();
                return false;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Two back presses within 2000 ms quit the app. For example, a press at 10000 ms stores that
     * time and shows the prompt, and a press at 11500 ms, 1500 ms later, posts "stopService",
     * finishes and ends the process with System.exit.
     */
    public void exit() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            EventBus.getDefault().post(new com.example.yyg.klottery.utils.MessageEvent("stopService", ""));
            finish();
            System.exit(0);
        }
    }


    /**
     * Both actions take the entry at position and strip the "客服QQ:" prefix, so "客服QQ:12345"
     * becomes 12345.
     */
    private void showNormalDialog(final int position) {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setTitle("友情提示");
        normalDialog.setMessage("请选择您需要的操作");
        normalDialog.setPositiveButton("发起QQ临时会话",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If no app handles the mqqwpa URI, startActivity throws and the catch
                        // shows a toast instead of crashing.
                        try {

                            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + arrayList.get(position).replace("客服QQ:", "");
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(LoginActivity.this, "请检查是否安装QQ", Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }
                });
        normalDialog.setNegativeButton("复制QQ号",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(arrayList.get(position).replace("客服QQ:", ""));
                        Toast.makeText(LoginActivity.this, "复制成功", Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                    }
                });
        normalDialog.show();
    }

    /**
     * Strips the "微信客服:" prefix and copies the rest to the clipboard; the positive button only
     * closes the dialog.
     */
    private void showNormalDialog2(final int position) {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setTitle("友情提示");
        normalDialog.setMessage("请选择您需要的操作");
        normalDialog.setPositiveButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        normalDialog.setNegativeButton("复制微信客服号码",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(arrayList.get(position).replace("微信客服:", ""));
                        Toast.makeText(LoginActivity.this, "复制成功", Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                    }
                });
        normalDialog.show();
    }
}
