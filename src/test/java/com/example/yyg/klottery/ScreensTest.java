/*
 * Smoke tests that every screen and bottom-bar tab can be created. The first test selects each tab
 * in turn and checks that its fragment is visible and holds a known view. It then starts each
 * screen's intent and checks the class of the first activity created and one bound view, finishing
 * everything above MainActivity before the next start. It ends by opening the drawer without
 * animation. The second test sets the landscape flag and, for each screen, delivers a "stopdialog"
 * message and finishes it, checking that the app returns to MainActivity.
 */
package com.example.yyg.klottery;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.example.yyg.klottery.activitys.AdvertisementActivity;
import com.example.yyg.klottery.activitys.ChangePasswordActivity;
import com.example.yyg.klottery.activitys.DogManagementActivity;
import com.example.yyg.klottery.activitys.FirstQunActivity;
import com.example.yyg.klottery.activitys.ForgetPasswordActivity;
import com.example.yyg.klottery.activitys.HistoryActivity;
import com.example.yyg.klottery.activitys.LoginActivity;
import com.example.yyg.klottery.activitys.MainActivity;
import com.example.yyg.klottery.activitys.MyTeamActivity;
import com.example.yyg.klottery.activitys.OtherDogsActivity;
import com.example.yyg.klottery.activitys.PayForGroupsActivity;
import com.example.yyg.klottery.activitys.PresentRecordActivity;
import com.example.yyg.klottery.activitys.PromotionCenterActivity;
import com.example.yyg.klottery.activitys.QunActivity;
import com.example.yyg.klottery.activitys.RegActivity;
import com.example.yyg.klottery.activitys.RegMemberActivity;
import com.example.yyg.klottery.activitys.SonUserActivity;
import com.example.yyg.klottery.activitys.SpalashActivity;
import com.example.yyg.klottery.activitys.TeamMoneyActivity;
import com.example.yyg.klottery.activitys.TextActivity;
import com.example.yyg.klottery.activitys.UserMsgActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Every screen opens from an intent as the app builds it, and every tab through the bottom bar, with its views bound. */
public class ScreensTest extends AppHost {

    @Test
    @Config(qualifiers = "h720dp") // a screen tall enough for the picture to hold every drawer row
    public void everyScreenAndTabOpensWithItsBoundViews() {
        MainActivity main = loginAs(newAccount("pw9753"), "pw9753");
        // The list is final because the anonymous lifecycle callback captures it. It collects
        // every activity created, in creation order.
        final List<Activity> created = new ArrayList<>();
        main.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {
                created.add(activity);
            }
            public void onActivityStarted(Activity activity) { }
            public void onActivityResumed(Activity activity) { }
            public void onActivityPaused(Activity activity) { }
            public void onActivityStopped(Activity activity) { }
            public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            public void onActivityDestroyed(Activity activity) { }
        });

        // The two arrays run in parallel, both indexed by tab position: the fragment's tag and a
        // view it must contain.
        String[] tags = {"homeFragment", "coldAndHotFragment", "lotterytrend", "singletrend", "ktrend", "kcontrast"};
        int[] menus = {R.id.gouge_hf, R.id.gouge_hotf, R.id.gouge_lt, R.id.gouge_sl, R.id.gouge_kt, R.id.gouge_kc};
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        // Going in reverse ends on tab 0, so MainActivity is saved and has screens started over it
        // with its first tab showing.
        for (int i = tags.length - 1; i >= 0; i--) {
            bar.selectTab(i);
            pump(300);
            // The fragment is looked up by its tag. One never added would be null and fail the
            // test with a NullPointerException.
            Fragment tab = main.getFragmentManager().findFragmentByTag(tags[i]);
            assertTrue(tags[i], tab.isVisible());
            assertNotNull(tags[i], tab.getView().findViewById(menus[i]));
        }
        save(main, "MainActivity");

        // Each entry pairs an intent, carrying the extras its screen reads, with a view id that
        // must exist once the screen is created.
        Object[][] screens = {
                {new Intent(main, SpalashActivity.class), R.id.tv_timer},
                {new Intent(main, LoginActivity.class), R.id.btn_login_la},
                {new Intent(main, RegActivity.class), R.id.bt_tomsg_reg},
                {new Intent(main, ForgetPasswordActivity.class), R.id.ed_username_fs},
                {new Intent(main, ChangePasswordActivity.class), R.id.jmm},
                {new Intent(main, UserMsgActivity.class), R.id.touxiang_main},
                {new Intent(main, PromotionCenterActivity.class), R.id.tv_ye_pc},
                {new Intent(main, FirstQunActivity.class), R.id.rl_cygl_fq},
                {new Intent(main, TextActivity.class).putExtra("tt", 1), R.id.tv_ta},
                {new Intent(main, TextActivity.class).putExtra("tt", 2), R.id.tv_ta},
                {new Intent(main, HistoryActivity.class).putExtra("id", "1"), R.id.spinner_cz_history},
                {new Intent(main, AdvertisementActivity.class).putExtra("url", "https://www.lottery-app.example/"), R.id.ab_webview},
                {new Intent(main, QunActivity.class), R.id.rvvvvv},
                {new Intent(main, PayForGroupsActivity.class).putExtra("kaifou", true), R.id.tv_title_pfg},
                {new Intent(main, RegMemberActivity.class), R.id.ed_yhm_rm},
                {new Intent(main, DogManagementActivity.class).putExtra("lb", 1).putExtra("rz", 2)
                        .putExtra("dqsj", 1700000000L).putExtra("sonid", "1"), R.id.tv_dqsj_dm},
                {new Intent(main, MyTeamActivity.class), R.id.rv_mt},
                {new Intent(main, TeamMoneyActivity.class), R.id.rv_tm},
                {new Intent(main, PresentRecordActivity.class), R.id.tv_sqtx_pr},
                {new Intent(main, OtherDogsActivity.class), R.id.tv_yqm_otherdogs},
                {new Intent(main, SonUserActivity.class), R.id.rv_sua},
        };
        for (Object[] screen : screens) {
            Intent intent = (Intent) screen[0];
            // The list is cleared before each start, so entry 0 is the activity this intent
            // created, even if it goes on to launch another.
            created.clear();
            main.startActivity(intent);
            pump(300);
            // the first screen created; QunActivity without a group goes on to PayForGroupsActivity
            Activity shown = created.get(0);
            assertEquals(intent.getComponent().getClassName(), shown.getClass().getName());
            assertNotNull(shown.getClass().getSimpleName(), shown.findViewById((Integer) screen[1]));
            // Everything above MainActivity is finished from the top down, including screens
            // launched by the screen itself, so each start begins from the same state.
            while (top() != main) {
                top().finish();
                pump(50);
            }
        }
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.LEFT, false); // unanimated: Robolectric draws no frames to run the slide
        pump(500);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        save(main, "MainActivityDrawer");
    }

    /** Opened while the device is held in landscape, a screen is recreated in portrait: meanwhile a reply and its closing harm nothing. */
    @Test
    public void screensOpenedInLandscapeTakeAReplyAndCloseBeforeTheirSetUp() {
        MainActivity main = loginAs(newAccount("pw9753"), "pw9753");
        // The flag stays set for every screen in the loop.
        landscape = true;
        Class<?>[] screens = {MyTeamActivity.class, TeamMoneyActivity.class, UserMsgActivity.class, SpalashActivity.class,
                LoginActivity.class, RegActivity.class, ForgetPasswordActivity.class, HistoryActivity.class,
                PromotionCenterActivity.class, QunActivity.class, PayForGroupsActivity.class, RegMemberActivity.class,
                DogManagementActivity.class, PresentRecordActivity.class, SonUserActivity.class};
        for (Class<?> screen : screens) {
            main.startActivity(new Intent(main, screen));
            pump(300);
            assertEquals(screen, top().getClass());
            // An empty "stopdialog" message arrives while the screen is open in landscape.
            // Reaching the next line shows that handling it threw nothing.
            arrive("stopdialog", "");
            pump(100);
            top().finish();
            pump(100);
            // Finishing the screen must return straight to MainActivity, which shows that neither
            // the message nor the closing started another screen.
            assertTrue(top() == main);
        }
    }
}
