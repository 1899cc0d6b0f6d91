/*
 * Drives the app under Robolectric from its first launch to a logged-in main screen. Each test
 * checks what a step leaves behind: preferences, toasts, started intents and view state. The
 * helpers app, pref, restartToSplash and toLogin are reused by the tests. Launch order matters
 * here: restartToSplash only reaches SpalashActivity once an earlier start in the same test has
 * written the first-run preferences. For that reason tests call start() before it.
 */
package com.example.yyg.klottery;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.example.yyg.klottery.activitys.AdvertisementActivity;
import com.example.yyg.klottery.activitys.FirstActivity;
import com.example.yyg.klottery.activitys.LoginActivity;
import com.example.yyg.klottery.activitys.MainActivity;
import com.example.yyg.klottery.activitys.SpalashActivity;
import com.example.yyg.klottery.utils.ListDataSave;
import com.example.yyg.klottery.utils.MD5Util;
import com.example.yyg.klottery.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** First launch, splash and automatic login, login, customer service on the login screen. */
public class LoginJobsTest extends AppHost {

    /**
     * The Robolectric application context, used for PrefUtils, ListDataSave and the clipboard
     * service.
     */
    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The default is null, so assertNull can tell a key that was never written apart from one
     * holding an empty string.
     */
    static String pref(String key) {
        return PrefUtils.getString(app(), key, null);
    }

    /** The app's start after a first run: FirstActivity hands on to the splash screen. */
    static SpalashActivity restartToSplash() {
        // A later start in the same test skips FirstActivity; the test fails here if the first-run
        // defaults are missing.
        start();
        return waitFor(SpalashActivity.class, 2000);
    }

    /** The app's start up to LoginActivity: the first run's button, or the splash screen's skip. */
    static LoginActivity toLogin() {
        Activity shown = start();
        // The instanceof check lets the helper work whether or not an earlier start already ran in
        // this test.
        click(shown, shown instanceof FirstActivity ? R.id.button_first : R.id.tv_timer);
        return waitFor(LoginActivity.class, 2000);
    }

    @Test
    public void firstRunAsksPermissionWritesDefaultsAndOpensLoginLaterRunsGoToSplash() {
        // In a fresh test the first launch lands on FirstActivity, which requests the permission
        // and writes its defaults before any click.
        Activity first = start();
        assertTrue(first instanceof FirstActivity);
        // Only the first permission of the most recent request is compared.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(first).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("666", pref("first"));
        assertEquals("1", pref("gpjf"));
        assertTrue(PrefUtils.getBoolean(app(), "ocring", false));
        click(first, R.id.button_first);
        waitFor(LoginActivity.class, 1000);

        // The second launch in the same test must now reach the splash screen.
        restartToSplash();
    }

    @Test
    public void splashSkipsToLoginOrCountsDownAndLogsInBySavedName() throws Exception {
        // No saved name: tapping tv_timer opens LoginActivity at once.
        start();
        click(restartToSplash(), R.id.tv_timer);
        // The wait is short because tapping tv_timer opens the login screen without waiting for
        // the countdown.
        LoginActivity login = waitFor(LoginActivity.class, 300);
        // newAccount is given the password, and the name it returns is typed in below.
        String name = newAccount("pw1234");
        ((EditText) login.findViewById(R.id.ed_usename_la)).setText(name);
        ((EditText) login.findViewById(R.id.ed_pwd_la)).setText("pw1234");
        click(login, R.id.btn_login_la);
        // This login stores the name and password, and the next splash screen uses them to log in
        // by itself.
        waitFor(MainActivity.class, 3000);

        // A saved name and password: the count 跳过3..跳过0 runs out, then the app logs in by itself.
        SpalashActivity splash = restartToSplash();
        TextView timer = splash.findViewById(R.id.tv_timer);
        // Collects every text tv_timer takes; it is final so the anonymous watcher can add to it.
        final List<String> shown = new ArrayList<>();
        timer.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Only afterTextChanged records, so each text change on tv_timer adds exactly one
            // entry.
            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        // Clears earlier toasts, so the latest toast read below comes from the automatic login and
        // not from the manual one above.
        ShadowToast.reset();
        waitFor(MainActivity.class, 8000);
        // Only the first four texts are compared, because more changes may follow before
        // MainActivity appears.
        assertEquals(Arrays.asList("跳过3", "跳过2", "跳过1", "跳过0"), shown.subList(0, 4));
        assertEquals(View.GONE, timer.getVisibility());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());

        // The "ad" reply's image went into im_ad through Glide.
        Object request = splash.findViewById(R.id.im_ad).getTag();
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertEquals("https://www.lottery-app.example/img/splash.png", model.get(request));
    }

    @Test
    public void splashAdOpensBrowserOrAdvertisementScreen() {
        start();
        // The finally block puts the ad's open value back to "1", so later tests see the reply
        // they expect.
        try {
            // With open set to "2", a tap on the ad starts an ACTION_VIEW intent for the browser.
            backend().setReply("ad", "open", "2");
            SpalashActivity splash = restartToSplash();
            // Lets the ad reply arrive and bind im_ad before the tap.
            pump(300);
            click(splash, R.id.im_ad);
            assertEquals(Intent.ACTION_VIEW, external.get(external.size() - 1).getAction());
            assertEquals("https://www.lottery-app.example/", external.get(external.size() - 1).getDataString());

            // With open set to "3", the same tap opens AdvertisementActivity in the app, passing
            // the url as an extra.
            backend().setReply("ad", "open", "3");
            splash = restartToSplash();
            pump(300);
            click(splash, R.id.im_ad);
            AdvertisementActivity page = waitFor(AdvertisementActivity.class, 1000);
            assertEquals("https://www.lottery-app.example/", page.getIntent().getStringExtra("url"));
        } finally {
            backend().setReply("ad", "open", "1");
        }
    }

    @Test
    public void loginStoresTheReplyAndAWrongPasswordStays() {
        // The account is created before the login screen is reached.
        String name = newAccount("right1");
        LoginActivity login = toLogin();
        ((EditText) login.findViewById(R.id.ed_usename_la)).setText(name);
        ((EditText) login.findViewById(R.id.ed_pwd_la)).setText("wrong1");
        click(login, R.id.btn_login_la);
        // Gives the failed login's reply time to arrive and show its toast.
        pump(500);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong password leaves the same LoginActivity on top, and no token is stored.
        assertTrue(top() == login);
        assertNull(pref("token"));

        ((EditText) login.findViewById(R.id.ed_pwd_la)).setText("right1");
        // The remember box is checked without any click, so the successful login below stores the
        // password.
        assertTrue(((CheckBox) login.findViewById(R.id.login_remenber_la)).isChecked());
        click(login, R.id.btn_login_la);
        waitFor(MainActivity.class, 3000);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(name, pref("loginname"));
        // remembered as the digest that login sends, never as typed
        assertEquals(MD5Util.getMD5Str("right1"), pref("password"));
        assertEquals("99999999", pref("power"));
        assertFalse(PrefUtils.getBoolean(app(), "qun", true));
        // The token stored from the reply is 32 characters long.
        assertEquals(32, pref("token").length());
        assertTrue(pref("code").length() > 0);
        assertTrue(pref("phone_nowtime").length() > 0);
        assertTrue(pref("phone_overtime").length() > 0);
        // the device's clock less the stand-in's, which tests may have moved on
        long ahead = backend().shiftClock(0) - System.currentTimeMillis() / 1000;
        // sbsjc holds the device time less the server time. If the server clock is 100 s ahead,
        // ahead is about 100 and sbsjc is about -100, so their sum stays within the 5 s tolerance.
        assertTrue(Math.abs(Long.parseLong(pref("sbsjc")) + ahead) < 5);
        // The permission list stored under "yangqi"/"qxarr" must hold six entries. Serialising it
        // with Gson lets the test check that none of them contains 管理员.
        List<?> powers = new ListDataSave(app(), "yangqi").getDataList("qxarr");
        assertEquals(6, powers.size());
        assertFalse(new com.google.gson.Gson().toJson(powers).contains("管理员"));
    }

    @Test
    public void loginScreenCustomerServiceRowsChatCopyAndOfficialSite() {
        LoginActivity login = toLogin();
        // Lets the customer-service rows load into rv_la.
        pump(500);
        RecyclerView rows = login.findViewById(R.id.rv_la);
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);

        // Tapping row 0 opens a dialog: the positive button starts the chat intent, and the
        // negative button below copies the number to the clipboard.
        rows.getChildAt(0).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pump(50);
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10001", external.get(external.size() - 1).getDataString());
        rows.getChildAt(0).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        pump(50);
        assertEquals("10001", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // Row 1's negative button copies its own id.
        rows.getChildAt(1).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        pump(50);
        assertEquals("kefu_demo", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // guanwang wraps its view intent in a chooser, so the test unwraps EXTRA_INTENT to read
        // the url.
        click(login, R.id.guanwang);
        Intent chooser = external.get(external.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.lottery-app.example/", view.getDataString());
    }
}
