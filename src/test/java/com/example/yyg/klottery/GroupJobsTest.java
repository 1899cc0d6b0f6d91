/*
 * Drives the account page, the group purchase screens and member management end to end against the
 * backend that AppHost provides. It checks texts, toasts, dialogs, opened links and stored
 * preferences. Replies arrive while the test waits, so the helpers poll with until for rows,
 * dialogs and preferences to settle instead of sleeping. ownerWithGroup builds the common starting
 * state: it creates a fresh account, redeems a group code added to backend() and registers
 * members. Sent collects outgoing request titles from EventBus, so a test can prove a request was
 * or wasn't sent; it must be registered before the action it watches.
 */
package com.example.yyg.klottery;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.example.yyg.klottery.activitys.DogManagementActivity;
import com.example.yyg.klottery.activitys.FirstQunActivity;
import com.example.yyg.klottery.activitys.LoginActivity;
import com.example.yyg.klottery.activitys.MainActivity;
import com.example.yyg.klottery.activitys.PayForGroupsActivity;
import com.example.yyg.klottery.activitys.QunActivity;
import com.example.yyg.klottery.activitys.RegMemberActivity;
import com.example.yyg.klottery.activitys.UserMsgActivity;
import com.example.yyg.klottery.https.Api;
import com.example.yyg.klottery.utils.DateUtils;
import com.example.yyg.klottery.utils.MessageEvent;
import com.example.yyg.klottery.utils.PrefUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account page and codes, groups, members and their permissions. */
public class GroupJobsTest extends AppHost {

    /**
     * Every account and member uses this password, which passes the registration screen's length
     * check.
     */
    static final String PW = "pass1234";
    /**
     * Used to read package names from the rows of the account page grids.
     */
    static final int TITLE = R.id.rv_item_lianjie_title;

    // ---- helpers ----

    static void until(BooleanSupplier condition, long millis) {
        // The deadline is wall-clock time. The condition is checked before each pump(50), so a
        // condition that is already true returns at once, and a timeout throws AssertionError so
        // the test fails instead of hanging.
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            pump(50);
        }
    }

    static RecyclerView grid(Activity a, int id, int rows) {
        RecyclerView rv = a.findViewById(id);
        // Both the exact item count and a bound holder for the last row are required. The count
        // can be right before layout, and cell() would then meet a null holder.
        until(() -> rv.getAdapter().getItemCount() == rows && rv.findViewHolderForAdapterPosition(rows - 1) != null, 15000);
        return rv;
    }

    static View cell(RecyclerView rv, int position, int id) {
        // Throws NullPointerException if the row isn't bound, so call it only after grid() or
        // shows() has seen the row.
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Whether the row is laid out and its view shows the text. */
    static boolean shows(RecyclerView rv, int position, int id, String expected) {
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(position);
        // Null-safe counterpart of cell() for use inside until, where the row may not be bound
        // yet.
        return row != null && expected.equals(text(row.itemView.findViewById(id)));
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    static void tap(RecyclerView rv, int position) {
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The short pump lets the toast, dialog or activity started by the click be seen by the
        // next assertion.
        pump(50);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String lastUrl() {
        // Reads the newest entry AppHost records in external. Each recorded intent carries under
        // EXTRA_INTENT the intent that opens the link, and the link is that inner intent's data.
        // If nothing was opened, the index is -1 and the call throws.
        return external.get(external.size() - 1).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getDataString();
    }

    static AlertDialog dialog() {
        // Returns the newest AlertDialog Robolectric has seen, whether or not it still shows,
        // which is why callers check isShowing themselves.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(int button) {
        // Always acts on the newest dialog, so when a press opens another dialog, the next press
        // goes to that one.
        dialog().getButton(button).performClick();
        pump(100);
    }

    /** Types a code, taps the button and waits until the progress dialog closes. */
    static void redeem(Activity a, int field, int button, String code) {
        type(a, field, code);
        click(a, button);
        // Waits until no ProgressDialog is showing rather than for a fixed time. The extra pump
        // afterwards lets the reply's toast or result dialog appear.
        until(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()), 15000);
        pump(200);
    }

    /**
     * Set by ownerWithGroup and used to build member names as owner plus a suffix. Because it is
     * static, a test must call ownerWithGroup before reading it.
     */
    static String owner;

    /**
     * A fresh buyer, logged in, whose group of the given size comes from its own code; each member is
     * "suffix,power,expiry" and is registered in the group as newReg does it.
     */
    static MainActivity ownerWithGroup(int quota, String... members) {
        owner = newAccount(PW);
        // The code's name contains the fresh account's name, so each test redeems its own code.
        backend().addCode("Q" + owner, "qun", quota);
        MainActivity main = loginAs(owner, PW);
        send(main, Api.RECHARGECODE, "rechangecode", "Q" + owner);
        // The stored ren reaching the quota is the sign that the redemption reply was handled
        // before any member is registered.
        until(() -> PrefUtils.getInt(main, "ren", 0) == quota, 15000);
        for (String m : members) {
            // Each member string splits on commas, so an expiry can't contain one. For example,
            // "adm,65,2031-01-01 00:00:00" registers owner+"adm" with power 65 and that expiry.
            String[] p = m.split(",");
            send(main, Api.NEWREG, "regUsername", owner + p[0], "password", PW, "repassword", PW, "power", p[1], "expire_time", p[2]);
        }
        // Nothing waits for the registration replies here. members() later waits for the expected
        // row count instead.
        pump(300);
        return main;
    }

    static QunActivity members(MainActivity main, int rows) {
        // The list includes the owner's row, so a group with n members is awaited as n+1 rows.
        click(main, R.id.rl_qun);
        click(waitFor(FirstQunActivity.class, 10000), R.id.rl_cygl_fq);
        QunActivity qun = waitFor(QunActivity.class, 10000);
        grid(qun, R.id.rvvvvv, rows);
        return qun;
    }

    static int badge(RecyclerView rv, int position) {
        // Compares the drawable resource the badge was created from, so the asserts check which
        // badge image a row got.
        return shadowOf(cell(rv, position, R.id.mj).getBackground()).getCreatedFromResId();
    }

    /** Records the titles of the requests the app sends. */
    public static class Sent {
        final List<String> titles = new ArrayList<>();

        @Subscribe
        public void onMessageEvent(MessageEvent event) {
            if (event.title.equals("GoPost")) {
                // Keeps the text before the first space as the request title. Every GoPost message
                // is assumed to contain a space.
                titles.add(event.message.substring(0, event.message.indexOf(' ')));
            }
        }
    }

    @Test
    public void accountPageShowsPackagesChecksATapAndRedeemsATimeCode() {
        String name = newAccount(PW);
        MainActivity main = loginAs(name, PW);
        click(main, R.id.rl_pay);
        UserMsgActivity pay = waitFor(UserMsgActivity.class, 10000);
        assertEquals(name, text(pay, R.id.tv_name_pa));
        // A fresh account has no group, so this line shows the no-group text.
        assertEquals("当前未开通群", text(pay, R.id.tv_phone_pa));
        RecyclerView times = grid(pay, R.id.rv_paylianjie, 3);
        RecyclerView groups = grid(pay, R.id.rv_paylianjie2, 3);
        assertEquals("30天会员", text(cell(times, 1, TITLE)));
        assertEquals("5人群", text(cell(groups, 0, TITLE)));

        // The time package opens its purchase link. The group package is refused with a toast
        // because the new account has no time bought yet.
        tap(times, 1);
        assertEquals("https://www.lottery-app.example/buy/month", lastUrl());
        tap(groups, 0);
        assertEquals("请先购买时间套餐后再购买群人数套餐，否则账号没有时间将无法使用！", toast());

        // An unknown code still closes the progress dialog, and no newer AlertDialog replaces it,
        // so no success dialog was shown.
        redeem(pay, R.id.ed_chongzhima, R.id.button_chongzhimaduihuan, "NOSUCHCODE");
        assertTrue(dialog() instanceof ProgressDialog);
        assertFalse(dialog().isShowing());

        // 2 * 24 * 3600 = 172800 is the amount on the time code.
        backend().addCode("T" + name, "time", 2 * 24 * 3600);
        // A change in overtime proves the account's expiry was refreshed after the success dialog,
        // not just announced.
        String before = PrefUtils.getString(pay, "overtime", "");
        redeem(pay, R.id.ed_chongzhima, R.id.button_chongzhimaduihuan, "T" + name);
        assertEquals("充值成功！", shadowOf(dialog()).getMessage().toString());
        until(() -> !PrefUtils.getString(pay, "overtime", "").equals(before), 10000);
        // Now that the account has time, the same tap opens the 5-person package's link instead of
        // the refusal toast.
        tap(groups, 0);
        assertEquals("https://www.lottery-app.example/buy/qun5", lastUrl());
        // Confirming the success dialog closes the account page.
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void groupMenuAndOpeningThenUpgradingAGroup() {
        String name = newAccount(PW);
        MainActivity main = loginAs(name, PW);
        click(main, R.id.rl_qun);
        FirstQunActivity menu = waitFor(FirstQunActivity.class, 10000);
        // Without a group, one entry is closed to everyone, user registration asks for a group
        // first, and member management leads to the open-group screen instead of the list.
        click(menu, R.id.rl_qgg_fq);
        assertEquals("暂未开放", toast());
        click(menu, R.id.rl_zcyh_fq);
        assertEquals("请先开通群后再进行此操作", toast());
        click(menu, R.id.rl_cygl_fq);
        PayForGroupsActivity open = waitFor(PayForGroupsActivity.class, 10000);
        assertEquals("开通群", text(open, R.id.tv_title_pfg));
        RecyclerView packages = grid(open, R.id.rv_rstc_pfg, 3);
        tap(packages, 0);
        assertEquals("请先购买时间套餐后再购买群人数套餐，否则账号没有时间将无法使用！", toast());

        backend().addCode("Q" + name, "qun", 10);
        redeem(open, R.id.ed_nmslcode, R.id.button_pfg, "Q" + name);
        // qun is set as soon as the success toast shows, while ren reaches 10 only once the
        // refreshed account arrives, so only ren is waited on.
        assertEquals("充值成功", toast());
        assertTrue(PrefUtils.getBoolean(open, "qun", false));
        until(() -> PrefUtils.getInt(open, "ren", 0) == 10, 10000);
        click(open, R.id.img_back_pfg);

        // with time bought on the account page, the size check decides
        backend().addCode("T" + name, "time", 2 * 24 * 3600);
        // Goes back through the menu to the main screen and then to the account page, whose line
        // now reports the 10-person group.
        click(waitFor(FirstQunActivity.class, 10000), R.id.black_pay_fq);
        click(waitFor(MainActivity.class, 10000), R.id.rl_pay);
        UserMsgActivity pay = waitFor(UserMsgActivity.class, 10000);
        assertEquals("当前群人数为10人", text(pay, R.id.tv_phone_pa));
        RecyclerView groups = grid(pay, R.id.rv_paylianjie2, 3);
        redeem(pay, R.id.ed_chongzhima, R.id.button_chongzhimaduihuan, "T" + name);
        // The fallback date is already past, so the wait ends only when overtime is more than an
        // hour ahead.
        until(() -> DateUtils.getStringToDate10086(PrefUtils.getString(pay, "overtime", "2019-05-13 18:18:57"))
                > System.currentTimeMillis() + 3600000L, 10000);
        // Package row 1 isn't larger than the current 10-person limit, so the size check refuses
        // it even though time now exists.
        tap(groups, 1);
        assertEquals("请选择大于当前群人数上限的套餐", toast());
        // Dismisses the success dialog, which closes the account page and returns to the main
        // screen.
        press(DialogInterface.BUTTON_POSITIVE);

        click(waitFor(MainActivity.class, 10000), R.id.rl_qun);
        click(waitFor(FirstQunActivity.class, 10000), R.id.rl_sjq_fq);
        PayForGroupsActivity upgrade = waitFor(PayForGroupsActivity.class, 10000);
        assertEquals("升级群", text(upgrade, R.id.tv_title_pfg));
        packages = grid(upgrade, R.id.rv_rstc_pfg, 3);
        // On the upgrade screen the 5-person row is refused for the same size reason, and row 2
        // opens the 20-person link.
        tap(packages, 0);
        assertEquals("请选择大于当前群人数上限的套餐", toast());
        tap(packages, 2);
        assertEquals("https://www.lottery-app.example/buy/qun20", lastUrl());
    }

    @Test
    public void membersListOwnerFirstWithBadgesStatesQuotasAndSearch() {
        // power works as a bit mask like the val fields of the permission list, where 2 is the
        // online flag. So member "on" is online and offline "adm" carries 64 plus 1.
        MainActivity main = ownerWithGroup(5, "on,2,0", "adm,65,2031-01-01 00:00:00");
        QunActivity qun = members(main, 3);
        RecyclerView rows = qun.findViewById(R.id.rvvvvv);
        assertEquals(owner, text(cell(rows, 0, R.id.tv_zh_left)));
        assertEquals(R.drawable.qunma, badge(rows, 0));
        assertEquals("在线", text(cell(rows, 0, R.id.tv_zt_left)));
        assertFalse(text(cell(rows, 0, R.id.tv_zhdl_left)).equals("未登录"));

        assertEquals(owner + "on", text(cell(rows, 1, R.id.tv_zh_left)));
        assertEquals(R.drawable.puma, badge(rows, 1));
        assertEquals("在线", text(cell(rows, 1, R.id.tv_zt_left)));
        // A member with expiry 0 shows the owner's expiry, stored as qunzhutime seconds, not a
        // value of its own.
        String ownerExpiry = DateUtils.timeStampToStr(PrefUtils.getLong(qun, "qunzhutime", 1));
        assertEquals(ownerExpiry, text(cell(rows, 1, R.id.tv_dqsj_left)));
        assertEquals("未登录", text(cell(rows, 1, R.id.tv_zhdl_left)));

        assertEquals(R.drawable.gouma, badge(rows, 2));
        assertEquals("离线", text(cell(rows, 2, R.id.tv_zt_left)));
        assertEquals("2031-01-01 00:00:00", text(cell(rows, 2, R.id.tv_dqsj_left)));

        // Worked counts: the two members against a quota of 5, one admin, and 3 rows including the
        // owner against 5+1.
        assertEquals("群配额：2/5", text(qun, R.id.tv_qpe));
        assertEquals("管理员：1/5", text(qun, R.id.tv_gly));
        assertEquals("群成员：3/6", text(qun, R.id.tv_qcy));

        type(qun, R.id.ed_qunss, "adm");
        // The search narrows the list to the single matching row, and the holder at position 0 is
        // reused from the owner's row.
        grid(qun, R.id.rvvvvv, 1);
        assertEquals(owner + "adm", text(cell(rows, 0, R.id.tv_zh_left)));
        // the row takes a finger's tap, though its view held the owner's row before the search
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        long t = SystemClock.uptimeMillis();
        // A real DOWN/UP touch pair is dispatched rather than performClick, so the row's touch
        // handling is exercised, not only its click listener.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        pump(100);
        assertEquals("子用户管理", shadowOf(dialog()).getMessage().toString());
        // The neutral button closes the sub-user dialog without acting. Clearing the search brings
        // back all three rows.
        press(DialogInterface.BUTTON_NEUTRAL);
        type(qun, R.id.ed_qunss, "");
        grid(qun, R.id.rvvvvv, 3);
    }

    @Test
    public void deleteOneMemberFromItsRowAndTheTickedOnesInBatch() {
        MainActivity main = ownerWithGroup(5, "a,0,0", "b,0,0", "c,0,0");
        QunActivity qun = members(main, 4);
        RecyclerView rows = qun.findViewById(R.id.rvvvvv);
        tap(rows, 1);
        // The negative button of a row's dialog leads to the delete confirmation rather than
        // cancelling.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("是否删除该用户？", shadowOf(dialog()).getMessage().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        grid(qun, R.id.rvvvvv, 3);
        assertEquals("删除成功", toast());
        // With a deleted, b moves up to row 1.
        assertEquals(owner + "b", text(cell(rows, 1, R.id.tv_zh_left)));

        // tick b and c, untick b: only c goes
        click(qun, R.id.bt_plsc);
        ShadowAlertDialog batch = shadowOf(dialog());
        // clickOnItem toggles a multi-choice item, and the items leave out the owner. Ticking item
        // 0 twice and item 1 once leaves only c ticked.
        batch.clickOnItem(0);
        batch.clickOnItem(1);
        batch.clickOnItem(0);
        press(DialogInterface.BUTTON_POSITIVE);
        grid(qun, R.id.rvvvvv, 2);
        assertEquals(owner + "b", text(cell(rows, 1, R.id.tv_zh_left)));
    }

    @Test
    public void batchOnlineSetsNewlyTickedAndClearsUnticked() {
        MainActivity main = ownerWithGroup(5, "a,2,0", "b,0,0");
        QunActivity qun = members(main, 3);
        RecyclerView rows = qun.findViewById(R.id.rvvvvv);
        assertEquals("在线", text(cell(rows, 1, R.id.tv_zt_left)));
        assertEquals("离线", text(cell(rows, 2, R.id.tv_zt_left)));
        Sent sent = new Sent();
        EventBus.getDefault().register(sent);
        click(qun, R.id.bt_plgl);
        // The online dialog opens with the members that are already online ticked, so a is item 0
        // and is checked.
        assertTrue(dialog().getListView().isItemChecked(0));
        ShadowAlertDialog online = shadowOf(dialog());
        // Unticks a and ticks b.
        online.clickOnItem(0);
        online.clickOnItem(1);
        press(DialogInterface.BUTTON_POSITIVE);
        // Waits for both the toast and b's new state, because the list refreshes only after the
        // replies.
        until(() -> "设置成功".equals(toast()) && shows(rows, 2, R.id.tv_zt_left, "在线"), 15000);
        assertEquals("离线", text(cell(rows, 1, R.id.tv_zt_left)));
        // The ONLINE2 request must go out before the ONLINE request. The message prints the
        // recorded titles if it doesn't.
        assertTrue(sent.titles.toString(), sent.titles.indexOf(Api.ONLINE2) < sent.titles.indexOf(Api.ONLINE));
    }

    @Test
    public void groupNoticeIsSavedAndShownOnTheHomeTab() {
        MainActivity main = ownerWithGroup(5);
        QunActivity qun = members(main, 1);
        click(qun, R.id.bt_qgg);
        // A group without a notice shows an empty message.
        assertEquals("", shadowOf(dialog()).getMessage().toString());
        // The positive button opens an edit dialog whose view is the EditText that receives the
        // new notice.
        press(DialogInterface.BUTTON_POSITIVE);
        ((EditText) shadowOf(dialog()).getView()).setText("今晚八点开会");
        press(DialogInterface.BUTTON_POSITIVE);
        until(() -> "修改成功".equals(toast()), 15000);
        click(qun, R.id.bt_qgg);
        assertEquals("今晚八点开会", shadowOf(dialog()).getMessage().toString());
        press(DialogInterface.BUTTON_NEGATIVE);
        // Finishing back to the main screen makes its home tab reload, so the wait covers that
        // refresh.
        qun.finish();
        waitFor(FirstQunActivity.class, 10000).finish();
        waitFor(MainActivity.class, 10000);
        until(() -> text(main, R.id.tv_qungonggao_hf).contains("今晚八点开会"), 15000);
    }

    @Test
    public void memberExpiryAndPermissionsAreEditedFromItsRow() {
        MainActivity main = ownerWithGroup(5, "a,0,0");
        QunActivity qun = members(main, 2);
        RecyclerView rows = qun.findViewById(R.id.rvvvvv);
        tap(rows, 1);
        // The positive button of a member's row dialog opens the edit screen for that member.
        press(DialogInterface.BUTTON_POSITIVE);
        DogManagementActivity dog = waitFor(DogManagementActivity.class, 10000);
        // Member a has expiry 0 and power 0, so it shows as permanent and ordinary, with two
        // permission boxes.
        assertEquals("永久", text(dog, R.id.tv_dqsj_dm));
        assertEquals("普通会员", text(dog, R.id.tv_zhlx_dm));
        RecyclerView boxes = grid(dog, R.id.rv_dm, 2);
        assertEquals("查看开奖", text(cell(boxes, 1, R.id.tv_xz)));

        Sent sent = new Sent();
        EventBus.getDefault().register(sent);
        // Confirming without changes reports success but sends no XGREG request.
        click(dog, R.id.bt_dm);
        assertEquals("修改成功", toast());
        assertFalse(sent.titles.contains(Api.XGREG));

        click(dog, R.id.tv_zhlx_dm);
        // Switching the account type to admin grows the box list to six.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("管理员", text(dog, R.id.tv_zhlx_dm));
        boxes = grid(dog, R.id.rv_dm, 6);
        // Ticks the sixth box, so there is now a real change to save.
        cell(boxes, 5, R.id.cb_xz).performClick();
        click(dog, R.id.tv_dqsj_dm);
        press(DialogInterface.BUTTON_NEGATIVE);
        View picker = shadowOf(dialog()).getView();
        // The DatePicker sits two levels down inside the dialog's view. This indexing depends on
        // that layout.
        DatePicker date = (DatePicker) ((ViewGroup) ((ViewGroup) picker).getChildAt(0)).getChildAt(0);
        // Months are zero-based, so 0 is January.
        date.updateDate(2031, 0, 1);
        press(DialogInterface.BUTTON_POSITIVE);
        String expiry = text(dog, R.id.tv_dqsj_dm);
        // Only the date is pinned. The hour and minute aren't checked, only that the seconds end
        // in :00.
        assertTrue(expiry, expiry.startsWith("2031-01-01 ") && expiry.endsWith(":00"));
        click(dog, R.id.bt_dm);
        // With a change made, XGREG must go out before the success toast is accepted.
        until(() -> sent.titles.contains(Api.XGREG) && "修改成功".equals(toast()), 15000);
        click(dog, R.id.img_back_dm);
        waitFor(QunActivity.class, 10000);
        // Back on the list, row 1 shows the new expiry, and the badge has changed from the plain
        // one.
        until(() -> shows(rows, 1, R.id.tv_dqsj_left, expiry), 15000);
        assertEquals(R.drawable.gouma, badge(rows, 1));
    }

    @Test
    public void anAdminConfirmingAnotherAdminsUnchangedPermissionsSendsNothing() {
        MainActivity main = ownerWithGroup(5, "adm,1,0", "b,67,0");
        // Logs the owner out so that the member list is seen through admin adm.
        click(main, R.id.rl_btexit);
        LoginActivity login = waitFor(LoginActivity.class, 3000);
        type(login, R.id.ed_usename_la, owner + "adm");
        type(login, R.id.ed_pwd_la, PW);
        click(login, R.id.btn_login_la);
        QunActivity qun = members(waitFor(MainActivity.class, 5000), 3);
        tap(qun.findViewById(R.id.rvvvvv), 2);
        press(DialogInterface.BUTTON_POSITIVE);
        DogManagementActivity dog = waitFor(DogManagementActivity.class, 10000);
        RecyclerView boxes = grid(dog, R.id.rv_dm, 6);
        // The stored power of b ticks the first and last boxes. Confirming them unchanged still
        // reports success and must send no XGREG.
        assertTrue(((CheckBox) cell(boxes, 0, R.id.cb_xz)).isChecked());
        assertTrue(((CheckBox) cell(boxes, 5, R.id.cb_xz)).isChecked());
        Sent sent = new Sent();
        EventBus.getDefault().register(sent);
        click(dog, R.id.bt_dm);
        assertEquals("修改成功", toast());
        assertFalse(sent.titles.toString(), sent.titles.contains(Api.XGREG));
    }

    @Test
    public void subMemberIsRegisteredAfterTheLocalChecksAndCanLogIn() {
        MainActivity main = ownerWithGroup(5);
        click(main, R.id.rl_qun);
        click(waitFor(FirstQunActivity.class, 10000), R.id.rl_zcyh_fq);
        RegMemberActivity reg = waitFor(RegMemberActivity.class, 10000);
        RecyclerView boxes = grid(reg, R.id.rv_rm, 6);
        // The first box is the permanent-online permission.
        assertEquals("永久在线", text(cell(boxes, 0, R.id.tv_xz)));

        String member = owner + "m";
        // Each row holds the account, the password, the confirmation and the expected toast. The
        // checks run in this order, so each row passes every earlier check and breaks the next
        // one.
        String[][] refused = {
                {"abc", PW, PW, "输入的账号请在4-18位之间"},
                {member, "12345", "12345", "输入的密码请在6-18位之间"},
                {member, PW, PW + "x", "两次密码不一致"},
                {member, PW, PW, "请选择到期时间"}};
        for (String[] r : refused) {
            type(reg, R.id.ed_yhm_rm, r[0]);
            type(reg, R.id.ed_mm_rm, r[1]);
            type(reg, R.id.ed_qrmm_rm, r[2]);
            click(reg, R.id.bt_rm);
            assertEquals(r[3], toast());
        }
        click(reg, R.id.ed_dqsj_rm);
        // The positive button of the expiry dialog picks permanent.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("永久", text(reg, R.id.ed_dqsj_rm));
        // Ticking permanent-online makes the new member show as online in the list.
        cell(boxes, 0, R.id.cb_xz).performClick();
        click(reg, R.id.bt_rm);
        until(() -> "注册成功".equals(toast()), 15000);
        click(reg, R.id.img_back_rm);
        click(waitFor(FirstQunActivity.class, 10000), R.id.rl_cygl_fq);
        QunActivity qun = waitFor(QunActivity.class, 10000);
        RecyclerView rows = grid(qun, R.id.rvvvvv, 2);
        assertEquals(member, text(cell(rows, 1, R.id.tv_zh_left)));
        assertEquals(R.drawable.gouma, badge(rows, 1));
        assertEquals("在线", text(cell(rows, 1, R.id.tv_zt_left)));

        // the owner logs out, the member logs in; as a sub-member it may not buy
        qun.finish();
        waitFor(FirstQunActivity.class, 10000).finish();
        click(waitFor(MainActivity.class, 10000), R.id.rl_btexit);
        // Logs in as the member. Purchases are refused to sub-members with a toast before any link
        // is opened.
        MainActivity memberMain = loginAs(member, PW);
        click(memberMain, R.id.rl_pay);
        UserMsgActivity pay = waitFor(UserMsgActivity.class, 10000);
        tap(grid(pay, R.id.rv_paylianjie, 3), 0);
        assertEquals("子成员无购买权限，如需购买请自行注册后购买", toast());
    }
}
