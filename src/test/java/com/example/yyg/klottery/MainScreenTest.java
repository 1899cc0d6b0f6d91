/*
 * Exercises the main screen after login. It covers the drawer, logout and exit, restoring after
 * recreation, the membership and draw countdowns, the update dialog, the latest-draw tab, the home
 * banner and notices, the text pages, customer service and links. Sent subscribes to EventBus and
 * counts the app's GoPost requests by name. It only sees events posted after record() registers
 * it, so tests call record right before the action they measure. Many tests poll by pumping in 50
 * ms steps until a view fills or a wall-clock deadline passes. redeem and frames wrap longer
 * multi-step interactions.
 */
package com.example.yyg.klottery;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Looper;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.example.yyg.klottery.activitys.AdvertisementActivity;
import com.example.yyg.klottery.activitys.LoginActivity;
import com.example.yyg.klottery.activitys.MainActivity;
import com.example.yyg.klottery.activitys.TextActivity;
import com.example.yyg.klottery.activitys.UserMsgActivity;
import com.example.yyg.klottery.https.Api;
import com.example.yyg.klottery.sockets.PostEventBus;
import com.example.yyg.klottery.sockets.PostMap;
import com.example.yyg.klottery.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, its drawer and the home tab. */
public class MainScreenTest extends AppHost {

    /** Records the requests the app hands to PostService ("GoPost" messages). */
    public static class Sent {
        /**
         * Guarded by synchronized because count may run on a different thread from the one that
         * posts the event.
         */
        final List<String> titles = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent e) {
            if (e.title.equals("GoPost")) {
                synchronized (titles) {
                    // The request name is the message's first space-separated word, so "quitLogin
                    // x" counts as quitLogin; a message without a space counts whole.
                    titles.add(e.message.split(" ")[0]);
                }
            }
        }

        /**
         * Returns 0 for a name never sent, and counts every duplicate send.
         */
        int count(String title) {
            synchronized (titles) {
                int n = 0;
                for (String t : titles) {
                    n += t.equals(title) ? 1 : 0;
                }
                return n;
            }
        }
    }

    /**
     * Registers a new recorder on the default EventBus; only events posted from now on are
     * counted.
     */
    static Sent record() {
        Sent sent = new Sent();
        EventBus.getDefault().register(sent);
        return sent;
    }

    /**
     * Reads the "config" file directly, so tests can check the stored type (getInt, getBoolean)
     * and whether a key exists at all.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /**
     * Makes a fresh account with a fixed password and logs in with it.
     */
    static MainActivity login() {
        String name = newAccount("pw1234");
        return loginAs(name, "pw1234");
    }

    /**
     * Only the action and key code are set; it is passed to onKeyDown as the back key.
     */
    static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

    /**
     * Pumps and draws the screen meanwhile: Robolectric draws no frames of its own, and the drawer's slide
     * moves only while the screen is drawn.
     */
    static void frames(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Math.max(1, …) keeps the bitmap size valid even when the decor view has not been laid
        // out yet and measures 0.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        // Fifty steps of 16 ms advance the main looper about 800 ms, drawing after every step so
        // the drawer animation advances.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(new Canvas(bitmap));
        }
    }

    static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    static Intent lastExternal() {
        return external.get(external.size() - 1);
    }

    /** The url an intent opens, through a chooser or not. */
    static String opened(Intent intent) {
        // A chooser carries the real intent in EXTRA_INTENT, so it is unwrapped before checking
        // for ACTION_VIEW.
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /** Redeems a recharge code on the account page, as a user types and taps it. */
    static void redeem(MainActivity main, String code) {
        // Opens the account page, types the code, taps exchange and waits 500 ms for the reply. It
        // then finishes that page, so the caller is back on MainActivity.
        click(main, R.id.rl_pay);
        UserMsgActivity pay = waitFor(UserMsgActivity.class, 3000);
        ((EditText) pay.findViewById(R.id.ed_chongzhima)).setText(code);
        click(pay, R.id.button_chongzhimaduihuan);
        pump(500);
        pay.finish();
        waitFor(MainActivity.class, 3000);
    }

    /**
     * Gives the device a default notification sound, as a phone has, and returns the players made from now on:
     * Robolectric has none, so RingtoneManager.getRingtone gives null.
     */
    static List<MediaPlayer> notificationSound() {
        // The listener adds every MediaPlayer created after this call; tests compare the list's
        // size to count sounds.
        final List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        return players;
    }

    @Test
    public void sessionDrawerLogoutAndExit() {
        notificationSound();
        String name = newAccount("pw1234");
        MainActivity main = loginAs(name, "pw1234");
        assertEquals(name, text(main, R.id.tvUsername_main));
        // Polls in 50 ms pumps for up to 6 s of wall-clock time until "ren" is written.
        long end = System.currentTimeMillis() + 6000;
        while (!prefs().contains("ren") && System.currentTimeMillis() < end) {
            pump(50);
        }
        // The -1 default tells a missing key apart from the stored 0.
        assertEquals(0, prefs().getInt("ren", -1));

        // the menu icon of each tab opens the drawer, back closes it
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        View dll = main.findViewById(R.id.dll);
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        // Icon i belongs to tab i, so each tab's own menu icon is tapped after selecting it.
        int[] icons = {R.id.gouge_hf, R.id.gouge_hotf, R.id.gouge_lt, R.id.gouge_sl, R.id.gouge_kt, R.id.gouge_kc};
        for (int tab = 0; tab < icons.length; tab++) {
            bar.selectTab(tab);
            pump(100);
            click(main, icons[tab]);
            frames(main);
            assertTrue("tab " + tab, drawer.isDrawerOpen(dll));
            // onKeyDown returns true here because back only closes the open drawer.
            assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
            frames(main);
            assertFalse(drawer.isDrawerOpen(dll));
        }

        // 退出登录: password and flags cleared, the login screen opened, quitLogin sent on leaving
        Sent sent = record();
        click(main, R.id.rl_btexit);
        waitFor(LoginActivity.class, 3000);
        pump(200);
        // The password is overwritten with an empty string, not removed.
        assertEquals("", prefs().getString("password", null));
        assertFalse(prefs().getBoolean("login_remenber", true));
        assertFalse(prefs().getBoolean("zd1", true));
        assertFalse(prefs().getBoolean("zd", true));
        assertTrue(main.isDestroyed());
        // Exactly one quitLogin is sent when the main screen is left.
        assertEquals(1, sent.count("quitLogin"));
    }

    @Test
    public void recreatedMainScreenKeepsTheSessionAndOneFragmentPerTab() {
        MainActivity main = login();
        ChartTabsTest.openTab(main, 1, "coldAndHotFragment");
        Sent sent = record();
        // as after the process was killed in the background: the activity comes back from its saved state
        ActivityController<? extends Activity> screen = stack.get(stack.size() - 1);
        screen.recreate();
        pump(500);
        main = (MainActivity) screen.get();
        // Recreating the screen must not send a logout.
        assertEquals(0, sent.count("quitLogin"));
        ChartTabsTest.openTab(main, 2, "lotterytrend");
        List<String> tabs = new ArrayList<>();
        // Lists the app's own fragments by tag, marking the visible one. Fragments left over from
        // before the recreation would show up as extra tags.
        for (android.app.Fragment f : main.getFragmentManager().getFragments()) {
            if (f.getClass().getName().startsWith("com.example.yyg.klottery")) { // not the support library's own
                tabs.add(f.getTag() + (f.isHidden() ? "" : " shown"));
            }
        }
        assertEquals("[homeFragment, coldAndHotFragment, lotterytrend shown]", tabs.toString());
    }

    @Test
    public void backTwiceStopsTheService() {
        MainActivity main = login();
        // The first back press returns false and only shows the toast; the service keeps running.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
        SecurityManager before = System.getSecurityManager();
        // checkExit throws, which turns System.exit into an exception whose message holds the
        // status. The empty checkPermission allows everything else while this manager is
        // installed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
            fail("no System.exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally, so later tests run without the throwing manager.
            System.setSecurityManager(before);
        }
        // By the second press the service has stopped itself and the activity is finishing.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertTrue(main.isFinishing());
    }

    @Test
    public void membershipTimeNoneCountdownDaysPermanent() {
        MainActivity main = login();
        // A new account starts with no membership time.
        waitText(main, R.id.tv_lasttime, "已无剩余时间", 3000);

        // less than a day: a ticking HH:MM:SS, asked again on 刷新时间 (opening the account page) and 刷新 (after a recharge)
        Sent sent = record();
        // The nanoTime suffix makes each code new, so adding it to the back-end never repeats an
        // earlier code.
        String code = "T" + System.nanoTime();
        // 3600 s is one hour; by the time the text shows, less remains, so it reads 00:5x:xx.
        backend().addCode(code, "time", 3600);
        redeem(main, code);
        // At least two membertime requests: one when the account page opens and one after the
        // recharge.
        assertTrue(sent.count("membertime") >= 2);
        String first = waitText(main, R.id.tv_lasttime, "剩余时间：00:5", 3000);
        assertTrue(first, first.matches("剩余时间：00:5\\d:\\d\\d"));
        // More than two seconds pass, so a running HH:MM:SS text must differ.
        pump(2200);
        assertNotEquals(first, text(main, R.id.tv_lasttime));

        code = "D" + System.nanoTime();
        // 30 × 86400 s added to the roughly 59 minutes left gives 30天0小时5x分.
        backend().addCode(code, "time", 30L * 86400);
        redeem(main, code);
        waitText(main, R.id.tv_lasttime, "剩余时间：30天0小时5", 3000);

        code = "P" + System.nanoTime();
        // Twenty years shows 永久会员, and overtime and fucktime then hold the same value.
        backend().addCode(code, "time", 20L * 365 * 86400);
        redeem(main, code);
        waitText(main, R.id.tv_lasttime, "永久会员", 3000);
        assertEquals(prefs().getString("overtime", ""), prefs().getString("fucktime", null));
    }

    @Test
    public void membershipAndDrawCountdownsTickSideBySide() {
        MainActivity main = login();
        String code = "C" + System.nanoTime();
        // 5400 s is 1 h 30 min, so shortly after redeeming the text starts with 01:2.
        backend().addCode(code, "time", 5400);
        redeem(main, code);
        waitText(main, R.id.tv_lasttime, "剩余时间：01:2", 3000);
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(1);
        String draw = waitText(main, R.id.tv_djs, "剩余时间：", 3000);
        String time = text(main, R.id.tv_lasttime);
        pump(2200);
        assertNotEquals(time, text(main, R.id.tv_lasttime));
        assertNotEquals(draw, text(main, R.id.tv_djs));
    }

    @Test
    public void updateDialogOnlyForANewerVersion() {
        MainActivity main = login();
        pump(500);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // ProgressDialog extends AlertDialog, so it is exempted; any other AlertDialog would
            // mean an update prompt.
            assertTrue("same version, no update dialog", !(d instanceof AlertDialog) || d instanceof ProgressDialog);
        }
        Sent sent = record();
        // Reports a newer ver; leaving TextActivity and returning to MainActivity makes the app
        // send one version request. The finally block restores the previous reply values.
        backend().setReply("version", "ver", "7.0.2");
        backend().setReply("version", "update_exp", "新版本：修复走势图");
        try {
            click(main, R.id.rl_show);
            waitFor(TextActivity.class, 3000).finish();
            waitFor(MainActivity.class, 3000);
            pump(500);
        } finally {
            backend().setReply("version", "ver", "7.0.1");
            backend().setReply("version", "update_exp", "已是最新版本");
        }
        assertEquals(1, sent.count("version"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("新版本：修复走势图", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void latestDrawOfTheTabsLottery() {
        // Collected from before login, so every sound played on the latest-draw tab is counted.
        List<MediaPlayer> players = notificationSound();
        MainActivity main = login();
        Sent sent = record();
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        bar.selectTab(2);
        // xiaobiao shows the num of the first draw of lottery "1", as field and draws return it.
        waitText(main, R.id.xiaobiao, "当前期号：" + field(draws("1"), 0, "num"), 3000);
        assertEquals(1, sent.count("newPlay"));
        // Showing that draw created one player for the ring.
        assertEquals("the ring's player", 1, players.size());
        RecyclerView cells = main.findViewById(R.id.rv_kjh);
        // Lottery "1" fills five cells; lottery "101" below fills ten.
        assertEquals(5, cells.getAdapter().getItemCount());
        String left = waitText(main, R.id.tv_djs, "剩余时间：00:0", 3000);
        pump(2200);
        assertNotEquals(left, text(main, R.id.tv_djs));

        // another lottery picked on a chart tab
        EventBus.getDefault().post(new MessageEvent("开奖走起", "101"));
        String raceNum = "当前期号：" + field(draws("101"), 0, "num");
        waitText(main, R.id.xiaobiao, raceNum, 3000);
        assertEquals(10, cells.getAdapter().getItemCount());
        // a reply for another lottery than the one shown changes nothing
        new PostEventBus().toPost(Api.NEWPLAY, new PostMap(main, "1", true).oldMap());
        pump(1000);
        assertEquals(raceNum, text(main, R.id.xiaobiao));
        assertEquals(10, cells.getAdapter().getItemCount());
        assertEquals(2, players.size());

        // with ocring off no sound plays
        prefs().edit().putBoolean("ocring", false).commit();
        EventBus.getDefault().post(new MessageEvent("开奖走起", "106"));
        waitText(main, R.id.xiaobiao, "当前期号：" + field(draws("106"), 0, "num"), 3000);
        assertEquals(2, players.size());
    }

    @Test
    public void homeBannerOpensItsAds() {
        MainActivity main = login();
        ViewGroup banner = main.findViewById(R.id.banner);
        long end = System.currentTimeMillis() + 3000;
        // Polls for up to 3 s until all three banner items exist.
        while (banner.getChildCount() < 3 && System.currentTimeMillis() < end) {
            pump(50);
        }
        assertEquals(3, banner.getChildCount());
        // The first item starts nothing, the second opens its url outside the app, and the third
        // opens AdvertisementActivity.
        banner.getChildAt(0).performClick();
        pump(100);
        assertTrue(external.isEmpty());
        banner.getChildAt(1).performClick();
        pump(100);
        assertEquals("https://www.lottery-app.example/", opened(lastExternal()));
        banner.getChildAt(2).performClick();
        AdvertisementActivity ad = waitFor(AdvertisementActivity.class, 3000);
        assertEquals("https://www.lottery-app.example/ad/app.html", ad.getIntent().getStringExtra("url"));
    }

    @Test
    public void homeNoticesAndGroupNotice() {
        String name = newAccount("pw1234");
        MainActivity main = loginAs(name, "pw1234");
        RecyclerView list = main.findViewById(R.id.rv_ha);
        long end = System.currentTimeMillis() + 3000;
        while (list.getChildCount() < 2 && System.currentTimeMillis() < end) {
            pump(50);
        }
        assertEquals(2, list.getChildCount());
        // The first notice row's first child holds its title.
        assertEquals("欢迎使用", ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getText().toString());
        list.getChildAt(1).performClick();
        pump(100);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("系统维护通知", shadowOf(dialog).getTitle().toString());
        assertEquals("服务器将于每周一凌晨维护一小时。", shadowOf(dialog).getMessage().toString());
        // The same notice reply stores the disclaimer and promotion texts that TextActivity shows
        // later.
        assertEquals("本软件提供的开奖走势仅供参考，不构成任何投注建议。", prefs().getString("mianze", null));
        assertEquals("邀请好友注册时填写您的邀请码，好友每次充值您可获得返利。", prefs().getString("tuiguang", null));

        // the group notice changes on the back-end; 刷新公告 asks again and the 群公告 tab shows it
        Map<String, String> map = new HashMap<>();
        map.put("notice", "今晚八点群内开会");
        // Changes the group notice on the back-end. The 刷新公告 event then makes the app send exactly
        // one HomePageXW request.
        new PostEventBus().toPost(Api.QGG, new PostMap(main).newMap(map));
        pump(500);
        Sent sent = record();
        EventBus.getDefault().post(new MessageEvent("刷新公告", ""));
        pump(500);
        assertEquals(1, sent.count("HomePageXW"));
        TabLayout tabs = main.findViewById(R.id.tablayout);
        tabs.getTabAt(1).select();
        pump(100);
        // Tab 1 hides the notice list and shows sv_suosuo_hf holding the group notice.
        assertEquals(View.GONE, list.getVisibility());
        assertTrue(main.findViewById(R.id.sv_suosuo_hf).isShown());
        assertEquals("今晚八点群内开会", text(main, R.id.tv_qungonggao_hf));
    }

    @Test
    public void disclaimerAndPromotionTexts() {
        MainActivity main = login();
        pump(500);
        click(main, R.id.rl_show);
        TextActivity text = waitFor(TextActivity.class, 3000);
        assertEquals("免责声明", text(text, R.id.tv_title_ta));
        assertEquals("本软件提供的开奖走势仅供参考，不构成任何投注建议。", text(text, R.id.tv_ta));
        // The disclaimer page does not show gmpyqm.
        assertNotEquals(View.VISIBLE, text.findViewById(R.id.gmpyqm).getVisibility());
        click(text, R.id.black_ta);
        waitFor(MainActivity.class, 3000);

        click(main, R.id.rl_tuiguang);
        text = waitFor(TextActivity.class, 3000);
        String code = prefs().getString("code", "");
        // The stored code has six digits; the two copy buttons put the code, then the registration
        // url built from it, on the clipboard.
        assertTrue(code.matches("\\d{6}"));
        assertEquals("推广中心", text(text, R.id.tv_title_ta));
        assertEquals("邀请好友注册时填写您的邀请码，好友每次充值您可获得返利。", text(text, R.id.tv_ta));
        assertEquals(code, text(text, R.id.tv_code_ta));
        click(text, R.id.bt_copy_ta);
        assertEquals(code, clip());
        click(text, R.id.bt_copyurl_ta);
        assertEquals("https://www.lottery-app.example/Registration/" + code, clip());
    }

    @Test
    public void customerServiceInTheDrawer() {
        MainActivity main = login();
        // Waits until the QQ number has loaded before tapping rl_kf.
        waitText(main, R.id.tv_kfqq, "10001", 3000);
        assertEquals("kefu_demo", text(main, R.id.tv_wxkfqq));
        click(main, R.id.rl_kf);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        pump(100);
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10001", lastExternal().getDataString());
        click(main, R.id.rl_kf);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        pump(100);
        assertEquals("10001", clip());
        click(main, R.id.rl_wxkf);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        pump(100);
        assertEquals("kefu_demo", clip());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void courseSiteAndAdPageLinks() {
        String name = newAccount("pw1234");
        // Taps button_first on the screen that is on top when the test begins.
        click(top(), R.id.button_first);
        LoginActivity login = waitFor(LoginActivity.class, 3000);
        ((EditText) login.findViewById(R.id.ed_usename_la)).setText(name);
        ((EditText) login.findViewById(R.id.ed_pwd_la)).setText("pw1234");
        click(login, R.id.btn_login_la);
        MainActivity main = waitFor(MainActivity.class, 5000);
        click(main, R.id.rl_jxsp);
        assertEquals("https://course.example/KxCourse", opened(lastExternal()));
        // Without a stored indexurl, tv_guanwang starts no intent.
        int before = external.size();
        click(main, R.id.tv_guanwang);
        assertEquals("no indexurl yet", before, external.size());

        // the next start goes through the splash screen, which stores indexurl, and logs in again
        start();
        main = waitFor(MainActivity.class, 12000);
        click(main, R.id.tv_guanwang);
        assertEquals("https://www.lottery-app.example/", opened(lastExternal()));

        // the ad page shows its url and hands a download to the download manager
        ViewGroup banner = main.findViewById(R.id.banner);
        long end = System.currentTimeMillis() + 3000;
        while (banner.getChildCount() < 3 && System.currentTimeMillis() < end) {
            pump(50);
        }
        banner.getChildAt(2).performClick();
        AdvertisementActivity ad = waitFor(AdvertisementActivity.class, 3000);
        WebView web = ad.findViewById(R.id.ab_webview);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("https://www.lottery-app.example/ad/app.html", shadow.getLastLoadedUrl());
        // Calls the WebView's download listener directly, as the WebView would for an apk link.
        shadow.getDownloadListener().onDownloadStart("https://www.lottery-app.example/files/klottery.apk", "", "", "application/vnd.android.package-archive", 1024);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) ad.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request;
        try {
            // requestMap is a private static field of ShadowDownloadManager, so it is read by
            // reflection with get(null) to reach the enqueued Request.
            java.lang.reflect.Field f = ShadowDownloadManager.class.getDeclaredField("requestMap");
            f.setAccessible(true);
            request = ((Map<Long, DownloadManager.Request>) f.get(null)).values().iterator().next();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        assertEquals("https://www.lottery-app.example/files/klottery.apk", shadowOf(request).getUri().toString());
        // The request's title is the last path segment of the download url.
        assertEquals("klottery.apk", shadowOf(request).getTitle().toString());
    }
}
