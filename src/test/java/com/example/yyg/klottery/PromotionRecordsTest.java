/*
 * Tests of the five record screens reached from the promotion centre. They share one set of
 * accounts that open builds on its first call: me, invitee a, a's own invitee, and two withdrawals
 * by me. The static fields me, a and myCode keep that setup across tests, so whichever test runs
 * first builds it and the rest only log in again. List rows are read by polling a RecyclerView
 * until enough children are laid out.
 */
package com.example.yyg.klottery;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.yyg.klottery.activitys.LoginActivity;
import com.example.yyg.klottery.activitys.MainActivity;
import com.example.yyg.klottery.activitys.MyTeamActivity;
import com.example.yyg.klottery.activitys.OtherDogsActivity;
import com.example.yyg.klottery.activitys.PresentRecordActivity;
import com.example.yyg.klottery.activitys.SonUserActivity;
import com.example.yyg.klottery.activitys.TeamMoneyActivity;
import com.example.yyg.klottery.https.Api;
import com.example.yyg.klottery.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.example.yyg.klottery.PromotionCenterTest.PW;
import static com.example.yyg.klottery.PromotionCenterTest.earnCommission;
import static com.example.yyg.klottery.PromotionCenterTest.openCentre;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The promotion centre's record screens. One account (me) has invitee A, who redeemed a code (me earns
 * 5.00) and has invitee B of its own; me asked for two withdrawals, the first refused by the back-end's review.
 */
public class PromotionRecordsTest extends AppHost {

    /**
     * Matches a timestamp of the form yyyy-MM-dd HH:mm:ss, for example 2024-01-31 09:05:00.
     */
    static final String DATE = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d";
    /**
     * me stays null until open has finished building the accounts. If setup throws partway, the
     * next call builds everything again.
     */
    static String me, a, myCode;

    @Test
    public void myTeamListsInviteesWithTheirTeamSize() {
        Activity team = open(R.id.rl_wdtd_pc, MyTeamActivity.class);
        View row = row(team, R.id.rv_mt, 0);
        assertEquals("1", text(row, R.id.tv_item_id_mt));
        assertEquals(a, text(row, R.id.tv_item_username_mt));
        // The team size is 1 because a invited exactly one account of its own.
        assertEquals("1人", text(row, R.id.tv_item_son_mt));
    }

    @Test
    public void commissionRecordShowsWhatTheInviteeEarnedMe() {
        Activity money = open(R.id.rl_yjjl_pc, TeamMoneyActivity.class);
        View row = row(money, R.id.rv_tm, 0);
        assertEquals(a, text(row, R.id.tv_name_tm));
        // The 5.00 row comes from a's code redemption in open.
        assertEquals("5.00", text(row, R.id.tv_pay_tm));
        assertTrue(text(row, R.id.tv_get_tm).matches(DATE));
    }

    @Test
    public void withdrawalRecordsShowStatesAndTheRefusalReasonOnTap() {
        Activity records = open(R.id.rl_txjl_pc, PresentRecordActivity.class);
        // Rows follow request order. Row 0 is the first withdrawal (topUpType 1, 2 yuan) and row 1
        // the second (topUpType 2, 1 yuan), which the titles show to be WeChat and Alipay.
        View refused = row(records, R.id.rv_pr, 0);
        View pending = row(records, R.id.rv_pr, 1);
        assertEquals("提现失败（点击查看详细原因）", text(refused, R.id.tv_zt_item_pr));
        assertEquals("提现-微信提现", text(refused, R.id.tv_title_item_pr));
        assertEquals("2元", text(refused, R.id.tv_money_item_pr));
        assertTrue(text(refused, R.id.tv_danzi_pr).startsWith("订单号：TX"));
        assertTrue(text(refused, R.id.tv_time_item_pr).matches(DATE));
        assertEquals("审核中", text(pending, R.id.tv_zt_item_pr));
        assertEquals("提现-支付宝提现", text(pending, R.id.tv_title_item_pr));
        assertEquals("1元", text(pending, R.id.tv_money_item_pr));
        // Only the refused row opens a dialog, and it shows the reason passed to settleWithdrawal.
        refused.performClick();
        pump(50);
        AlertDialog reason = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("收款码无法识别", shadowOf(reason).getMessage().toString());
        pending.performClick();
        pump(50);
        // Tapping the pending row must open nothing, so the latest dialog is still the refusal
        // dialog.
        assertSame(reason, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void posterShowsImage101WithTheInviteCode() {
        Activity poster = open(R.id.rl_kstg_pc, OtherDogsActivity.class);
        long end = System.currentTimeMillis() + 5000;
        // The invite code is filled in asynchronously, so the test polls while the label is still
        // empty.
        while (text(poster, R.id.tv_yqm_otherdogs).isEmpty() && System.currentTimeMillis() < end) {
            pump(50);
        }
        assertEquals(myCode, text(poster, R.id.tv_yqm_otherdogs));
        // The poster is checked through the HTML last passed to the WebView's loadData.
        String html = shadowOf((WebView) poster.findViewById(R.id.web_otherdogs)).getLastLoadData().data;
        assertTrue(html, html.contains("src=\"https://www.lottery-app.example/img/poster.png\""));
        click(poster, R.id.bt_copy_otherdogs);
        ClipboardManager cm = (ClipboardManager) poster.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(myCode, cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void directInviteesListShowsNameAndRegistrationTime() {
        Activity sons = open(R.id.rl_zyhlb_pc, SonUserActivity.class);
        View row = row(sons, R.id.rv_sua, 0);
        assertEquals(a, text(row, R.id.tv_username_sua_rv));
        assertTrue(text(row, R.id.tv_time_sua_rv).matches(DATE));
        // Only a is listed, because a's invitee belongs to a and not to me.
        assertEquals(1, ((RecyclerView) sons.findViewById(R.id.rv_sua)).getAdapter().getItemCount());
    }

    // ------------------------------------------------------------------ helpers

    /** Builds the accounts once per run, then logs in as me and opens the screen from the promotion centre. */
    static Activity open(int item, Class<? extends Activity> screen) {
        MainActivity main;
        // On the first call, the two withdrawals (2 and 1) fit within the 5.00 that earnCommission
        // just credited. The test then switches to a, so a's own invitee is registered with a's
        // code. After switching back, the first withdrawal is settled with the reason text that
        // its row's dialog later shows.
        if (me == null) {
            String user = newAccount(PW);
            main = loginAs(user, PW);
            myCode = PrefUtils.getString(main, "code", "");
            a = earnCommission(myCode);
            send(main, Api.WITHDRAWAL, "topUpType", "1", "amount", "2");
            send(main, Api.WITHDRAWAL, "topUpType", "2", "amount", "1");
            main = switchTo(main, a);
            earnCommission(PrefUtils.getString(main, "code", ""));
            main = switchTo(main, user);
            backend().settleWithdrawal(user, 0, 2, "收款码无法识别");
            // me is set last, so an exception earlier in the setup leaves the next call to build
            // everything again.
            me = user;
        } else {
            main = loginAs(me, PW);
        }
        // Every call, the first included, opens the centre fresh and taps the given row, then
        // waits up to 3 s for the screen.
        click(openCentre(main), item);
        return waitFor(screen, 3000);
    }

    /** Logs out through the drawer and in again as the given account. */
    static MainActivity switchTo(MainActivity main, String name) {
        // This taps the drawer's exit row, fills in the login fields with the shared password, and
        // waits up to 5 s for MainActivity to return.
        click(main, R.id.rl_btexit);
        LoginActivity login = waitFor(LoginActivity.class, 3000);
        ((EditText) login.findViewById(R.id.ed_usename_la)).setText(name);
        ((EditText) login.findViewById(R.id.ed_pwd_la)).setText(PW);
        click(login, R.id.btn_login_la);
        return waitFor(MainActivity.class, 5000);
    }

    static View row(Activity screen, int list, int position) {
        RecyclerView rv = screen.findViewById(list);
        long end = System.currentTimeMillis() + 5000;
        // The position counts laid-out children, not adapter items. After the 5 s timeout
        // getChildAt returns null, and the caller then fails.
        while (rv.getChildCount() <= position && System.currentTimeMillis() < end) {
            pump(50);
        }
        return rv.getChildAt(position);
    }

    static String text(View row, int id) {
        // An overload for views inside a list row, alongside AppHost's text, which takes an
        // Activity.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
