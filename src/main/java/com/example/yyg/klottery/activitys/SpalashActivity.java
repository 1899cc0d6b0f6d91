/*
 * Runs a launch screen that shows a server-supplied advertisement under a skip countdown, then
 * either logs in again with credentials saved in PrefUtils or sends the user to LoginActivity.
 * init starts a one-second Timer and posts the ad request. Replies arrive through EventBus in
 * onMessageEvent, which parses them with Gson and saves login results in preferences before
 * opening MainActivity. The countdown, the skip label and onRestart all end in the same choice
 * between loginPost and LoginActivity, and the open flag stops the countdown from making that
 * choice once an ad link has been opened.
 */
package com.example.yyg.klottery.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.yyg.klottery.R;
import com.example.yyg.klottery.beans.AdvertisementBoy;
import com.example.yyg.klottery.beans.LoginBoy;
import com.example.yyg.klottery.https.Api;
import com.example.yyg.klottery.sockets.PostEventBus;
import com.example.yyg.klottery.sockets.PostMap;
import com.example.yyg.klottery.utils.Common;
import com.example.yyg.klottery.utils.DIYDialog;
import com.example.yyg.klottery.utils.DateUtils;
import com.example.yyg.klottery.utils.ListDataSave;
import com.example.yyg.klottery.utils.MessageEvent;
import com.example.yyg.klottery.utils.PrefUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SpalashActivity extends AppCompatActivity {

    /**
     * Progress dialog that loginPost shows and that a login or stopdialog event closes; it is
     * created in init, so it exists only when init ran.
     */
    DIYDialog diyDialog;
    @BindView(R.id.im_ad)
    ImageView imAd;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.tv_vercode)
    TextView tvVercode;
    ListDataSave listDataSave;
    /**
     * Open mode of the current ad, parsed from the ad reply; the value 4 keeps the ad image from
     * being shown. Clicks on ads in modes 2 and 3 also write it.
     */
    private int adAction = 0;
    private Context context = this;
    /**
     * Countdown seconds. Each tick decrements before it displays, so the label shows 3, 2, 1, 0,
     * and the fifth tick, about five seconds in, reaches -1 and ends the splash.
     */
    private int recLen = 4;
    private Timer timer = new Timer();
    /**
     * Cleared in onStop so that an ad reply arriving after the screen is hidden does not load its
     * image.
     */
    boolean active = true;
    /**
     * Set once an ad link has been opened. The countdown then ends without logging in or leaving,
     * and onRestart makes that choice when the user comes back.
     */
    boolean open = false;
    ToImg toImg;
    private AdvertisementBoy advertisement;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 强制为竖屏
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // init and EventBus registration run only in portrait, or in multi-window mode on Android
        // N and later; otherwise this instance sets nothing up.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode()) {
            init();
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the pending countdown task and the Timer thread so that no later tick touches
        // views or starts activities after destruction.
        if (null != task) {
            task.cancel();
        }
        timer.cancel();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the user returns, for example from a browser opened by a mode 2 ad after the
        // countdown skipped its own navigation. With both saved values non-empty it logs in again;
        // otherwise it opens LoginActivity.
        String vercode = PrefUtils.getString(this, "loginname", "");
        String password = PrefUtils.getString(this, "password", "");
        if (vercode != null && !vercode.equals("")) {
            if (password != null && !password.equals("")) {
                loginPost(vercode, password);
                return;
            }
        }
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    private void init() {
        listDataSave = new ListDataSave(this, "yangqi");
        diyDialog = new DIYDialog(this);
        // The first tick comes one second after init, then one every second. task is a field
        // initialised before onCreate, so it is never null here.
        timer.schedule(task, 1000, 1000);
        // Callback the ad event handler uses to keep the ad for click handling and, while the
        // screen is still visible, to load its image on the UI thread.
        toImg = new ToImg() {
            @Override
            public void go(final AdvertisementBoy advertisementBoy) {
                advertisement = advertisementBoy;
                if (active) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Memory and disk caching are both skipped, so the image path is
                            // fetched again on every launch.
                            Glide.with(context).load(advertisementBoy.getData().getImgpath()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imAd);
                        }
                    });
                }
            }
        };
        tvVercode.setText("当前版本为：" + Common.getVerName(this));
        // Requests the ad; the handler below reacts to the reply titled ad.
        new PostEventBus().toPost(Api.AD, new PostMap(this).oldMap());
    }

    @Override
    protected void onStop() {
        super.onStop();
        active = false;
    }

    /**
     * Runs on the Timer's background thread, so every step is posted to the UI thread, since each
     * one changes views or starts activities.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                public void run() {
                    recLen--;
                    tvTimer.setText("跳过" + recLen);
                    if (recLen < 0) {
                        // Stops further ticks once the count has passed zero.
                        timer.cancel();
                        tvTimer.setVisibility(View.GONE);
                        // When an ad link has been opened, the countdown ends quietly and
                        // onRestart takes over.
                        if (!open) {
                            String vercode = PrefUtils.getString(SpalashActivity.this, "loginname", "");
                            String password = PrefUtils.getString(SpalashActivity.this, "password", "");
                            if (vercode != null && !vercode.equals("")) {
                                if (password != null && !password.equals("")) {
                                    loginPost(vercode, password);
                                    return;
                                }
                            }
                            startActivity(new Intent(SpalashActivity.this, LoginActivity.class));
                            finish();
                        }
                    }
                }
            });
        }
    };

    /**
     * Sends the saved login name and password to Api.LOGIN while the progress dialog is shown. The
     * handler below handles a login event, and a stopdialog event only closes the dialog.
     */
    public void loginPost(String vercode, String password) {
        diyDialog.showProgressDialog();
        Map<String, String> map = new HashMap<String, String>();
        map.put("loginname", vercode);
        map.put("password", password);
        new PostEventBus().toPost(Api.LOGIN, new PostMap(this).newMap(map));
    }

    @OnClick({R.id.im_ad, R.id.tv_timer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_ad:
                if (advertisement != null) {
                    // Mode 1 makes the ad inert. Mode 2 opens the ad URL in whatever app handles
                    // ACTION_VIEW and keeps this screen. Mode 3 shows the URL in
                    // AdvertisementActivity and closes this screen. Any other value does nothing.
                    switch (advertisement.getData().getOpen()) {
                        case "1":
                            break;
                        case "2":
                            open = true;
                            adAction = 2;
                            Uri uri = Uri.parse(advertisement.getData().getUrl());
                            startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            break;
                        case "3":
                            open = true;
                            adAction = 3;
                            Intent intent = new Intent(SpalashActivity.this, AdvertisementActivity.class);
                            intent.putExtra("url", advertisement.getData().getUrl());
                            startActivity(intent);
                            SpalashActivity.this.finish();
                            break;
                    }
                }
                break;
            case R.id.tv_timer:
                // Skip cancels the countdown so it cannot navigate a second time, then makes the
                // same login-or-LoginActivity choice as the countdown, clearing the zd1 flag on
                // both paths.
                timer.cancel();
                String vercode2 = PrefUtils.getString(SpalashActivity.this, "loginname", "");
                String password2 = PrefUtils.getString(SpalashActivity.this, "password", "");
                if (vercode2 != null && !vercode2.equals("")) {
                    if (password2 != null && !password2.equals("")) {
                        loginPost(vercode2, password2);
                        PrefUtils.putBoolean(this, "zd1", false);
                        return;
                    }
                }
                PrefUtils.putBoolean(this, "zd1", false);
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                finish();
                break;
        }
    }

    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        // @Subscribe uses EventBus's default delivery on the posting thread, so the handling moves
        // to the UI thread before it touches views or starts activities.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event.title) {
                    case "ad":
                        final AdvertisementBoy advertisementBoy = new Gson().fromJson(event.message, AdvertisementBoy.class);
                        // indexurl is updated only when the reply carries one; otherwise the
                        // earlier value stays.
                        if (advertisementBoy.getData().getIndexUrl() != null) {
                            PrefUtils.putString(SpalashActivity.this, "indexurl", advertisementBoy.getData().getIndexUrl());
                        }
                        // A missing or empty open value leaves adAction unchanged, which is 0 on
                        // first use, so the image is still shown.
                        if (advertisementBoy.getData().getOpen() != null && !advertisementBoy.getData().getOpen().equals("")) {
                            adAction = Integer.parseInt(advertisementBoy.getData().getOpen());
                        }
                        if (adAction != 4) {
                            toImg.go(advertisementBoy);
                        }
                        break;
                    case "login":
                        if (diyDialog.isBb()) {
                            diyDialog.endDialog();
                        }
                        LoginBoy loginBoy = new Gson().fromJson(event.message, LoginBoy.class);

                        ArrayList<LoginBoy.DataBean.PowerListBean> powerList = (ArrayList<LoginBoy.DataBean.PowerListBean>) loginBoy.getData().getPowerList();
                        // Only the first entry named 管理员 is removed. The loop stops right after
                        // the removal, so the shifted indices are never read.
                        for (int i = 0; i < powerList.size(); i++) {
                            if (powerList.get(i).getName().equals("管理员")) {
                                powerList.remove(i);
                                break;
                            }

                        }

                        // The filtered permission list is kept under qxarr in the ListDataSave
                        // store created in init.
                        listDataSave.setDataList("qxarr", powerList);

                        PrefUtils.putBoolean(SpalashActivity.this, "qun", loginBoy.getData().isQun());

                        // A missing or empty power value is saved as 99999999 instead.
                        if (loginBoy.getData().getPower() != null && !loginBoy.getData().getPower().equals("")) {
                            PrefUtils.putString(SpalashActivity.this, "power", loginBoy.getData().getPower());
                        } else {
                            PrefUtils.putString(SpalashActivity.this, "power", "99999999");
                        }
                        Toast.makeText(SpalashActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                        PrefUtils.putString(SpalashActivity.this, "phone_nowtime", loginBoy.getData().getNow_time());
                        PrefUtils.putString(SpalashActivity.this, "phone_overtime", loginBoy.getData().getOver_time());
                        PrefUtils.putString(SpalashActivity.this, "token", loginBoy.getData().getToken());
                        PrefUtils.putString(SpalashActivity.this, "loginname", PrefUtils.getString(SpalashActivity.this, "loginname", ""));
                        PrefUtils.putString(SpalashActivity.this, "code", loginBoy.getData().getCode());
                        if (PrefUtils.getBoolean(SpalashActivity.this, "login_remenber", false)) {
                            PrefUtils.putString(SpalashActivity.this, "password", PrefUtils.getString(SpalashActivity.this, "password", ""));
                        }
                        // sbsjc stores DateUtils.getGMTime2() minus the parsed server now_time,
                        // written as a string.
                        PrefUtils.putString(SpalashActivity.this, "sbsjc", DateUtils.getGMTime2() - DateUtils.getStringToDate(loginBoy.getData().getNow_time()) + "");
                        // MainActivity replaces this screen only after all the values above have
                        // been saved.
                        startActivity(new Intent(SpalashActivity.this, MainActivity.class));
                        finish();
                        break;
                    case "密码错误":
                        // A wrong-password event restarts at LoginActivity with NEW_TASK and
                        // CLEAR_TASK, which clears the whole task, this screen included.
                        Intent loginIntent = new Intent(context, LoginActivity.class);
                        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(loginIntent);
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

    /**
     * Single-method callback that passes a parsed ad from the event handler to the code that keeps
     * and displays it.
     */
    interface ToImg {
        void go(AdvertisementBoy advertisementBoy);
    }
}
