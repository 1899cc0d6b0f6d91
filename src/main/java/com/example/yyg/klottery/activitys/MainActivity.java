/*
 * Hosts the app's main screen: six bottom-bar tabs that swap fragments in one container, plus a
 * side drawer with account details, customer-service numbers, the latest drawn numbers and two
 * countdowns. Requests go out through PostEventBus and the replies come back as MessageEvent
 * posts, which onMessageEvent handles on the UI thread by updating views, preferences and timers.
 * Two pieces of state tie the flow together: id names the lottery the visible tab shows and
 * decides which draw replies are applied, and kjhs is the list the number grid's adapter displays.
 * init() must run before tab switches or events touch the adapter, fragments or id, and only an
 * instance that ran init() registers for events.
 */
package com.example.yyg.klottery.activitys;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.example.yyg.klottery.R;
import com.example.yyg.klottery.adpters.KJNumAdapter;
import com.example.yyg.klottery.beans.GetUserNumberOfGroupBean;
import com.example.yyg.klottery.beans.LastTimeBoy;
import com.example.yyg.klottery.beans.NewPlayBoy;
import com.example.yyg.klottery.beans.QQBoy;
import com.example.yyg.klottery.beans.VersionBoy;
import com.example.yyg.klottery.fragments.ColdAndHotFragment;
import com.example.yyg.klottery.fragments.HomeFragment;
import com.example.yyg.klottery.fragments.KContrastFragment;
import com.example.yyg.klottery.fragments.KTrendFragment;
import com.example.yyg.klottery.fragments.LotteryTrendFragment;
import com.example.yyg.klottery.fragments.SingleTrendFragment;
import com.example.yyg.klottery.https.Api;
import com.example.yyg.klottery.sockets.PostEventBus;
import com.example.yyg.klottery.sockets.PostMap;
import com.example.yyg.klottery.utils.Countdown;
import com.example.yyg.klottery.utils.DateUtils;
import com.example.yyg.klottery.utils.MessageEvent;
import com.example.yyg.klottery.utils.PrefUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import luo.library.base.base.BaseAndroid;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends AppCompatActivity {


    @BindView(R.id.fragment)
    FrameLayout fragment;
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;
    HomeFragment homeFragment;
    ColdAndHotFragment coldAndHotFragment;
    LotteryTrendFragment lotterytrend;
    SingleTrendFragment singletrend;
    KTrendFragment ktrend;
    KContrastFragment kcontrast;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.dll)
    LinearLayout dll;
    @BindView(R.id.kftitle)
    TextView kftitle;
    @BindView(R.id.tvUsername_main)
    TextView tvUsernameMain;
    @BindView(R.id.tv_lasttime)
    TextView tvLasttime;
    @BindView(R.id.touxiang_main)
    ImageView touxiangMain;
    @BindView(R.id.rl_editpassword)
    RelativeLayout rlEditpassword;
    @BindView(R.id.rl_kf)
    RelativeLayout rlKf;
    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;
    @BindView(R.id.rl_daili)
    RelativeLayout rlDaili;
    /**
     * Time of the last back press that only showed the exit hint; exit() compares against it, and
     * the starting 0 makes the first press always fall outside the two-second window.
     */
    private long exitTime = 0;
    /**
     * Lottery id of the visible tab, read from a per-tab preference key with default "1"; draw
     * replies whose lid differs from it are ignored.
     */
    String id;
    RecyclerView.LayoutManager layoutManager;
    KJNumAdapter kjNumAdapter;
    Timer timer;
    Timer timer2;

    /**
     * Seconds left on the membership countdown; only the UI-thread tick of countDown reads and
     * decrements it.
     */
    int second;
    /**
     * Seconds left on the next-draw countdown, driven the same way by countDown2.
     */
    int second2;
    @BindView(R.id.rv_kjh)
    RecyclerView rvKjh;
    @BindView(R.id.tv_djs)
    TextView tvDjs;
    @BindView(R.id.xiaobiao)
    TextView xiaobiao;

    /**
     * Added to the seconds computed from a draw reply before countDown2 starts; nothing in this
     * class changes it from 0.
     */
    long temptime = 0;
    /**
     * Drawn numbers handed to kjNumAdapter; it is cleared and refilled in place rather than
     * replaced.
     */
    ArrayList<String> kjhs = new ArrayList<>();
    @BindView(R.id.rl_qun)
    RelativeLayout rlQun;
    @BindView(R.id.rl_wxkf)
    RelativeLayout rlWxkf;
    @BindView(R.id.wxkftitle)
    TextView wxkftitle;
    @BindView(R.id.tv_wxkfqq)
    TextView tvWxkfqq;
    @BindView(R.id.tv_kfqq)
    TextView tvKfqq;
    @BindView(R.id.rl_btexit)
    RelativeLayout rlBtexit;
    @BindView(R.id.tv_guanwang)
    TextView tvGuanwang;
    String jxurl = "";
    @BindView(R.id.tv_jxsp)
    TextView tvJxsp;
    @BindView(R.id.rl_jxsp)
    RelativeLayout rlJxsp;
    @BindView(R.id.rl_show)
    RelativeLayout rlShow;

    @BindView(R.id.rl_tuiguang)
    RelativeLayout rlTuiguang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On a restore the system re-attaches the fragments in super.onCreate, so after it the tab
        // fields are looked up by the same tags that the add() calls use. Without this,
        // hideFragment would skip the restored copies and the tab switch would add a second
        // instance.
        super.onCreate(savedInstanceState);
        // Uses the framework FragmentManager, the same one the tab transactions use, so the tag
        // lookups find fragments those transactions added.
        FragmentManager fragmentManager = getFragmentManager();
        if (savedInstanceState != null) {
            homeFragment = (HomeFragment) fragmentManager.findFragmentByTag
                    ("homeFragment");
            coldAndHotFragment = (ColdAndHotFragment) fragmentManager.findFragmentByTag
                    ("coldAndHotFragment");
            lotterytrend = (LotteryTrendFragment) fragmentManager.findFragmentByTag
                    ("lotterytrend");
            singletrend = (SingleTrendFragment) fragmentManager.findFragmentByTag
                    ("singletrend");
            ktrend = (KTrendFragment) fragmentManager.findFragmentByTag
                    ("ktrend");
            kcontrast = (KContrastFragment) fragmentManager.findFragmentByTag
                    ("kcontrast");
        }
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Only the portrait instance runs init() and subscribes, so the views, the tabs and the
        // first requests are set up in portrait; side by side with another app no portrait
        // instance follows, so that one does too.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode()) {
            init();
            EventBus.getDefault().register(this);
        }
        // Posted on every creation, including instances that skipped init() and registration, so
        // other subscribers get it either way.
        EventBus.getDefault().post(new MessageEvent("nobb", "1"));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks for version data on every resume, not only at start; the reply is handled under
        // "version" in onMessageEvent.
        versGet();
    }

    private void init() {
        // Starts on the cold-and-hot tab's stored id even though the home tab is shown first.
        id = PrefUtils.getString(this, "cahid", "1");
        // Ten columns, so a draw of more than ten numbers wraps onto further rows.
        layoutManager = new GridLayoutManager(this, 10);
        kjNumAdapter = new KJNumAdapter();
        rvKjh.setLayoutManager(layoutManager);
        rvKjh.setAdapter(kjNumAdapter);
        // Tabs must be set up before the default fragment is added, and both before the requests
        // below, whose replies update these views.
        initBNB();
        setDefaultFragment();
        tvUsernameMain.setText(PrefUtils.getString(this, "loginname", "获取中..."));
        renGet();
        lukefu();
        lastTimePost();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first keeps posted results from reaching a destroyed activity. The logout
        // request then goes out on every destroy but a configuration change's, whose new instance
        // carries on the session, and the countdowns stop with the screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        if (timer2 != null) {
            timer2.cancel();
        }
        if (!isChangingConfigurations()) {
            exitPost();
        }
    }

    private void initBNB() {
        // Position numbers follow the addItem order below: 0 home through 5 for the last chart
        // tab; onTabSelected's cases rely on that order.
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_SHIFTING);
        bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        bottomNavigationBar.setActiveColor(R.color.zhuti).setInActiveColor("#8e8e8e")
                .setBarBackgroundColor(R.color.white);
        bottomNavigationBar
                .addItem(new BottomNavigationItem(R.drawable.home, "首页")
                        .setInactiveIcon(ContextCompat.getDrawable(this, R.drawable.home2)))
                .addItem(new BottomNavigationItem(R.drawable.coldandhot, "冷热统计")
                        .setInactiveIcon(ContextCompat.getDrawable(this, R.drawable.coldandhot2)))
                .addItem(new BottomNavigationItem(R.drawable.lotterytrend, "开奖走势")
                        .setInactiveIcon(ContextCompat.getDrawable(this, R.drawable.lotterytrend2)))
                .addItem(new BottomNavigationItem(R.drawable.singletrend, "独胆走势")
                        .setInactiveIcon(ContextCompat.getDrawable(this, R.drawable.singletrend2)))
                .addItem(new BottomNavigationItem(R.drawable.ktrend, "K线走势")
                        .setInactiveIcon(ContextCompat.getDrawable(this, R.drawable.ktrend2)))
                .addItem(new BottomNavigationItem(R.drawable.kcontrast, "K线走势对比")
                        .setInactiveIcon(ContextCompat.getDrawable(this, R.drawable.kcontrast2)))

                .setFirstSelectedPosition(0)
                .initialise();
        bottomNavigationBar
                .setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(int position) {
                        FragmentManager fm = getFragmentManager();
                        FragmentTransaction transaction = fm.beginTransaction();
                        switch (position) {
                            case 0:
                                // Home keeps the previous tab's id and sends no request, so draw
                                // replies keep matching the last chart tab's lottery.
                                hideFragment(transaction);
                                transaction.show(homeFragment);
                                transaction.commit();
                                break;
                            case 1:
                                // Null also after a restore where the tag lookup found nothing; a
                                // restored instance is reused and not added again.
                                if (coldAndHotFragment == null) {
                                    coldAndHotFragment = new ColdAndHotFragment();
                                    transaction.add(R.id.fragment, coldAndHotFragment, "coldAndHotFragment");
                                }
                                hideFragment(transaction);
                                transaction.show(coldAndHotFragment);
                                transaction.commit();
                                // Each tab stores its own id under a separate key, so returning to
                                // a tab restores the lottery chosen there.
                                id = PrefUtils.getString(MainActivity.this, "cahid", "1");
                                getData();
                                break;
                            case 2:
                                if (lotterytrend == null) {
                                    lotterytrend = new LotteryTrendFragment();
                                    transaction.add(R.id.fragment, lotterytrend, "lotterytrend");
                                }
                                hideFragment(transaction);
                                transaction.show(lotterytrend);
                                transaction.commit();
                                id = PrefUtils.getString(MainActivity.this, "ltid", "1");
                                getData();
                                break;
                            case 3:
                                if (singletrend == null) {
                                    singletrend = new SingleTrendFragment();
                                    transaction.add(R.id.fragment, singletrend, "singletrend");
                                }
                                hideFragment(transaction);
                                transaction.show(singletrend);
                                transaction.commit();
                                id = PrefUtils.getString(MainActivity.this, "stid", "1");
                                getData();
                                break;
                            case 4:
                                if (ktrend == null) {
                                    ktrend = new KTrendFragment();
                                    transaction.add(R.id.fragment, ktrend, "ktrend");
                                }
                                hideFragment(transaction);
                                transaction.show(ktrend);
                                transaction.commit();
                                id = PrefUtils.getString(MainActivity.this, "ktid", "1");
                                getData();
                                break;
                            case 5:
                                if (kcontrast == null) {
                                    kcontrast = new KContrastFragment();
                                    transaction.add(R.id.fragment, kcontrast, "kcontrast");
                                }
                                hideFragment(transaction);
                                transaction.show(kcontrast);
                                transaction.commit();
                                id = PrefUtils.getString(MainActivity.this, "kcid", "1");
                                getData();
                                break;
                        }
                    }

                    @Override
                    public void onTabUnselected(int position) {
                    }

                    @Override
                    public void onTabReselected(int position) {
                    }
                });
    }

    private void setDefaultFragment() {
        // A home fragment restored with the activity is kept instead of adding a second one.
        if (homeFragment != null) {
            return;
        }
        homeFragment = new HomeFragment();
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.fragment, homeFragment, "homeFragment");
        transaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction) {
        // Hides every fragment created so far; hiding one not yet added is avoided by the null
        // checks.
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (coldAndHotFragment != null) {
            transaction.hide(coldAndHotFragment);
        }
        if (kcontrast != null) {
            transaction.hide(kcontrast);
        }
        if (lotterytrend != null) {
            transaction.hide(lotterytrend);
        }
        if (singletrend != null) {
            transaction.hide(singletrend);
        }
        if (ktrend != null) {
            transaction.hide(ktrend);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open drawer; an activity started with a "souge" extra simply
        // finishes; otherwise the double-press exit rule applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout.isDrawerOpen(dll)) {
                drawerLayout.closeDrawer(dll);
                return true;
            } else if (getIntent().getStringExtra("souge") != null) {
                finish();
                return true;
            } else {
                exit();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // A press more than 2000 ms after the recorded one only shows the hint and records the
        // time; for example, presses at t=10000 and t=11500 differ by 1500, so the second one
        // exits.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            // The stop request goes out on the bus before finish(), because System.exit(0) ends
            // the process right after.
            EventBus.getDefault().post(new MessageEvent("stopService", ""));
            finish();
            System.exit(0);
        }
    }

    private void exitPost() {
        // Sends the logout request with PostMap's default fields; onDestroy calls this unless the
        // destroy is for a configuration change.
        PostMap postMap = new PostMap(this);
        PostEventBus postEventBus = new PostEventBus();
        postEventBus.toPost(Api.QUITLOGIN, postMap.oldMap());
    }

    private void versGet() {
        PostMap postMap = new PostMap(this);
        PostEventBus postEventBus = new PostEventBus();
        postEventBus.toPost(Api.VERSION, postMap.oldMap());
    }

    /**
     * Clears the shared list and pushes it to the adapter first, so the previous lottery's numbers
     * disappear while the new request is pending.
     */
    private void getData() {
        kjhs.clear();
        kjNumAdapter.setNewData(kjhs);
        // This PostMap is built from the current id; the reply is matched back to it by lid in the
        // "newPlay" case.
        PostMap postMap = new PostMap(this, id, true);
        PostEventBus postEventBus = new PostEventBus();
        postEventBus.toPost(Api.NEWPLAY, postMap.oldMap());

    }

    private void lukefu() {
        // Requests the customer-service contacts; the "customerServiceQQ" case fills the drawer's
        // two number fields from the reply.
        PostMap postMap = new PostMap(this);
        PostEventBus postEventBus = new PostEventBus();
        postEventBus.toPost(Api.QQ, postMap.oldMap());

    }

    private void renGet() {
        // Requests the group count, stored under "ren" by the "GetUserNumberOfGroup" case; also
        // sent again after "exchangeQun".
        PostMap postMap = new PostMap(this);
        PostEventBus postEventBus = new PostEventBus();
        postEventBus.toPost(Api.GUNOG, postMap.oldMap());
    }


    /**
     * countDown (membership time) and countDown2 (next draw) each keep their own timer and seconds.
     */
    private void countDown(int sr) {
        // Cancelling first keeps two timers from decrementing the same counter at once.
        if (timer != null) {
            timer.cancel();
        }
        second = sr;
        if (tvLasttime != null) {
            // Shows the starting value at once; the timer's first tick comes after one second.
            tvLasttime.setText("剩余时间：" + Countdown.formatTimeBySecond(second));
        }

        // Timer runs the task on its own thread; runOnUiThread moves each tick to the UI thread,
        // where views and second are touched.
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Displays before decrementing, so the first value shows for two seconds:
                        // with sr=3 the text reads 3 at start and after 1 s, then 2, 1, and at 4 s
                        // reads 0 and the timer is cancelled.
                        if (tvLasttime != null) {
                            tvLasttime.setText("剩余时间：" + Countdown.formatTimeBySecond(second));
                        }
                        if (second <= 0) {
                            timer.cancel();
                        }
                        // Still runs on the tick that cancels, leaving second at -1; no further
                        // ticks follow.
                        second--;
                    }
                });
            }
        };
        // One-second delay and period, both in milliseconds.
        timer.schedule(task, 1000, 1000);
    }

    private void countDown2(int sr) {

        // Same cancel-then-restart rule as countDown, so a new draw reply replaces the running
        // draw countdown.
        if (timer2 != null) {
            timer2.cancel();
        }

        second2 = sr;
        if (tvDjs != null) {
            tvDjs.setText("剩余时间：" + Countdown.formatTimeBySecond(second2));
        }

        timer2 = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (tvDjs != null) {
                            tvDjs.setText("剩余时间：" + Countdown.formatTimeBySecond(second2));
                        }
                        if (second2 <= 0) {
                            timer2.cancel();
                        }
                        second2--;
                    }
                });
            }
        };
        // Ticks each second; the displayed value and stop rule follow the trace given for
        // countDown.
        timer2.schedule(task, 1000, 1000);
    }

    @Subscribe
    public void onMessageEvent(final MessageEvent event) {

        // Subscribe without a thread mode delivers on the posting thread, which may be a network
        // thread, so all handling is moved to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event.title) {
                    case "开奖走起": //开奖走势切换
                        // Only an id change triggers a request; a repeat of the current id is
                        // ignored and the numbers shown stay.
                        if (!id.equals(event.message)) {
                            id = event.message;
                            getData();
                        }
                        break;
                    case "newPlay"://开奖号码
                        NewPlayBoy newPlayBoy = new Gson().fromJson(event.message, NewPlayBoy.class);
                        // Drops replies for a lottery other than the current id, such as a slow
                        // reply for a tab the user has left.
                        if (newPlayBoy.getData().getLid().equals(id)) {
                            xiaobiao.setText("当前期号：" + newPlayBoy.getData().getNum());
                            long sc = 0;
                            // The countdown is set only when next_time is present and still ahead
                            // of the current time; otherwise sc stays 0 and the countdown reaches
                            // 0 and stops on its first tick.
                            if (newPlayBoy.getData().getNext_time() != null && DateUtils.getStringToDate(newPlayBoy.getData().getNext_time()) > DateUtils.getGMTime2()) {
                                // The stored "sbsjc" offset is added to the gap and 3 more after
                                // it; for example a gap of 100 with an offset of 5 gives sc = 108.
                                sc = DateUtils.getStringToDate(newPlayBoy.getData().getNext_time()) - DateUtils.getGMTime2() + Integer.parseInt(PrefUtils.getString(MainActivity.this, "sbsjc", "0"));
                                sc += 3;
                            }
                            final long temp = temptime + sc;
                            // Already on the UI thread here, so runOnUiThread runs this block at
                            // once, before the numbers below are filled in.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A history request is sent only when a draw countdown already existed.
                                    // It happens before countDown2 replaces that timer.
                                    if (timer2 != null) {
                                        timer2.cancel();
                                        kaiJiangPost(id);
                                    }
                                    // Integer.parseInt throws NumberFormatException if the value
                                    // does not fit in an int.
                                    countDown2(Integer.parseInt("" + temp));
                                }
                            });
                            // Plays the sound before refreshing the numbers; the preference check
                            // is inside showRing.
                            showRing();
                            kjhs.clear();
                            // The draw string is split on commas, one grid cell per part; "3,7,12"
                            // gives three cells.
                            String[] kaijiang = newPlayBoy.getData().getNumber().split(",");
                            for (int i = 0; i < kaijiang.length; i++) {
                                kjhs.add(kaijiang[i]);
                            }
                            kjNumAdapter.setNewData(kjhs);
                        }
                        break;
                    case "exchangeQun":
                        // Refreshes the group count, sets the "qun" flag, then tells other
                        // subscribers to refresh and to close their dialog.
                        renGet();
                        Toast.makeText(MainActivity.this, "充值成功", Toast.LENGTH_SHORT).show();
                        PrefUtils.putBoolean(MainActivity.this, "qun", true);
                        EventBus.getDefault().post(new MessageEvent("刷新群", ""));
                        EventBus.getDefault().post(new MessageEvent("stopdialog", ""));
                        break;
                    case "GetUserNumberOfGroup":
                        GetUserNumberOfGroupBean getUserNumberOfGroupBean = new Gson().fromJson(event.message, GetUserNumberOfGroupBean.class);
                        PrefUtils.putInt(MainActivity.this, "ren", getUserNumberOfGroupBean.getData().getNum());
                        break;
                    case "刷新":
                        // Both refresh titles lead to the same membership-time request.
                        lastTimePost();
                        break;
                    case "刷新时间":
                        lastTimePost();
                        break;
                    case "customerServiceQQ":
                        // The message is trimmed before parsing, and each field is set only if its
                        // view is bound.
                        QQBoy qqBoy = new Gson().fromJson(event.message.trim(), QQBoy.class);
                        if (tvWxkfqq != null)
                            tvWxkfqq.setText(qqBoy.getData().getKfwx());
                        if (tvKfqq != null)
                            tvKfqq.setText(qqBoy.getData().getQq());
                        break;
                    case "version":
                        VersionBoy versionBoy = new Gson().fromJson(event.message, VersionBoy.class);
                        // The update URL is stored before checkUpdate runs, so it stays available
                        // to other readers of "gxurl".
                        PrefUtils.putString(MainActivity.this, "gxurl", versionBoy.getData().getUrl());
                        BaseAndroid.checkUpdate(MainActivity.this, versionBoy.getData().getVer(), versionBoy.getData().getUrl(), versionBoy.getData().getUpdate_exp(), true, false);
                        break;
                    case "打开侧滑":
                        // Lets other screens open the drawer by posting this title.
                        drawerLayout.openDrawer(Gravity.LEFT);
                        break;
                    case "membertime":
                        LastTimeBoy lastTimeBoy = new Gson().fromJson(event.message.trim(), LastTimeBoy.class);
                        // Both times come from the reply, not from the device clock; when
                        // compareTwoTime rejects the pair, the "no time left" branch runs.
                        if (DateUtils.compareTwoTime(lastTimeBoy.getData().getNow_time(), lastTimeBoy.getData().getOver_time())) {
                            if (tvLasttime != null) {
                                // An over time at or above this fixed value gets the permanent
                                // label and no countdown.
                                if (DateUtils.getStringToDate(lastTimeBoy.getData().getOver_time()) >= 1893427200) {
                                    tvLasttime.setText("永久会员");
                                    PrefUtils.putString(MainActivity.this, "fucktime", lastTimeBoy.getData().getOver_time());
                                    PrefUtils.putString(MainActivity.this, "overtime", lastTimeBoy.getData().getOver_time());
                                } else {
                                    // The gap is treated as milliseconds: it is compared with one
                                    // day in ms and divided by 1000 for countDown.
                                    long ns = DateUtils.getStringToDate10086(lastTimeBoy.getData().getOver_time()) - DateUtils.getStringToDate10086(lastTimeBoy.getData().getNow_time());
                                    // Both keys get the same over time in either branch, and
                                    // neither is written when tvLasttime is null.
                                    PrefUtils.putString(MainActivity.this, "fucktime", lastTimeBoy.getData().getOver_time());
                                    PrefUtils.putString(MainActivity.this, "overtime", lastTimeBoy.getData().getOver_time());
                                    if (timer != null) {
                                        timer.cancel();
                                    }
                                    // One day or less gets a live per-second countdown, for
                                    // example ns = 3,600,000 gives countDown(3600); longer gaps
                                    // get static text from DateUtils.current2 with no timer
                                    // running.
                                    if (ns <= 1000 * 60 * 60 * 24) {
                                        countDown((int) (ns / 1000));
                                    } else {
                                        tvLasttime.setText("剩余时间：" + DateUtils.current2(ns));
                                    }
                                }
                            }
                        } else {
                            // Returns from the UI runnable only, so nothing else is affected.
                            if (tvLasttime == null) return;
                            tvLasttime.setText("已无剩余时间");
                        }
                        break;
                }
            }
        });

    }

    private void lastTimePost() {
        // The username comes from preferences with an empty default, so a request is still sent
        // when no login name is stored.
        Map<String, String> map = new HashMap<>();
        map.put("username", PrefUtils.getString(this, "loginname", ""));
        PostMap postMap = new PostMap(this);
        PostEventBus postEventBus = new PostEventBus();
        postEventBus.toPost(Api.MEBERTIME, postMap.newMap(map));
    }


    private void showRing() {
        // The sound is on unless the "ocring" preference is set to false, and it uses the device's
        // default notification sound.
        if (PrefUtils.getBoolean(this, "ocring", true)) {
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone rt = RingtoneManager.getRingtone(this, uri);
            rt.play();
        }
    }

    //开奖号码

    private void kaiJiangPost(String id) {
        // The parameter shadows the id field, so the caller's value is what this PostMap uses.
        PostMap postMap = new PostMap(this, id);
        PostEventBus postEventBus = new PostEventBus();
        postEventBus.toPost(Api.HISTORYTICKET, postMap.oldMap());
    }

    /**
     * Clicks reach this method through these ids, and the switch matches view.getId()
     * against R.id values. A view is handled only if its R.id value appears in this list.
     */
    @OnClick({R.id.touxiang_main, R.id.rl_pay, R.id.rl_tuiguang, R.id.rl_qun, R.id.rl_editpassword, R.id.rl_show, R.id.rl_kf, R.id.rl_wxkf,
            R.id.rl_jxsp, R.id.rl_daili, R.id.rl_btexit, R.id.tv_guanwang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_jxsp:
                // Opens a fixed web address through a chooser, so the user picks the browser.
                Uri uri = Uri.parse("https://course.example/KxCourse");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(Intent.createChooser(it, "请选择浏览器"));
                break;
            case R.id.rl_editpassword:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.rl_kf:
                // Uses whatever number text is showing, so before the contacts reply arrives it is
                // the layout's initial text.
                showNormalDialog2(tvKfqq.getText().toString());
                break;
            case R.id.rl_pay:
                startActivity(new Intent(this, UserMsgActivity.class));
                break;
            case R.id.rl_daili:
                startActivity(new Intent(this, PromotionCenterActivity.class));
                break;
            case R.id.rl_wxkf:
                showNormalDialog(tvWxkfqq.getText().toString());
                break;
            case R.id.rl_qun:
                startActivity(new Intent(this, FirstQunActivity.class));

                break;
            case R.id.rl_btexit:
                // Clears the stored password and login flags before opening the login screen;
                // finish() leads to onDestroy, which sends the logout request.
                PrefUtils.putString(MainActivity.this, "password", "");
                PrefUtils.putBoolean(MainActivity.this, "login_remenber", false);
                PrefUtils.putBoolean(MainActivity.this, "zd1", false);
                PrefUtils.putBoolean(MainActivity.this, "zd", false);
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                finish();
                break;
            case R.id.tv_guanwang:
                //跳转浏览器
                if (!(PrefUtils.getString(this, "indexurl", "").length() == 0)) {
                    Uri uri2 = Uri.parse(PrefUtils.getString(this, "indexurl", ""));
                    Intent it2 = new Intent(Intent.ACTION_VIEW, uri2);
                    startActivity(Intent.createChooser(it2, "请选择浏览器"));
                }

                break;
            case R.id.rl_show:
                Intent intent = new Intent(this, TextActivity.class);
                // Both entries open the same activity, told apart by the "tt" extra: 1 here, 2 for
                // the next case.
                intent.putExtra("tt",1);
                startActivity(intent);
                break;
            case R.id.rl_tuiguang:
                Intent intent2 = new Intent(this, TextActivity.class);
                intent2.putExtra("tt",2);
                startActivity(intent2);
                break;
        }
    }

    private void showNormalDialog(final String ss) {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setTitle("友情提示");
        normalDialog.setMessage("请选择您需要的操作");
        // The positive button is the one labelled as cancel and only dismisses; the negative
        // button does the copying.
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

                        // Uses the android.text ClipboardManager, whose setText stores plain text.
                        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        cmb.setText(ss);
                        Toast.makeText(MainActivity.this, "复制成功", Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                    }
                });

        // 显示
        normalDialog.show();
    }

    private void showNormalDialog2(final String ss) {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setTitle("友情提示");
        normalDialog.setMessage("请选择您需要的操作");
        // Builds a chat URI with the given number appended; if no app handles it, startActivity
        // throws, and the catch shows an install hint.
        normalDialog.setPositiveButton("发起QQ临时会话",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + ss;
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(MainActivity.this, "请检查是否安装QQ", Toast.LENGTH_SHORT).show();
                        }
                        // Dismisses whether the launch worked or failed.
                        dialog.dismiss();
                    }
                });
        normalDialog.setNegativeButton("复制QQ号",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Copies the number shown in the drawer, the same text the chat URI was
                        // built from.
                        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        cmb.setText(ss);
                        Toast.makeText(MainActivity.this, "复制成功", Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                    }
                });

        // 显示
        normalDialog.show();
    }
}
