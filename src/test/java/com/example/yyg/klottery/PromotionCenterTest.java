/*
 * Robolectric tests that drive PromotionCenterActivity from a logged-in MainActivity, checking its
 * labels, toasts, dialogs, permission requests and clipboard. Each test registers a fresh account
 * and logs in. Some tests also earn commission first, by registering an invitee who redeems a
 * recharge code, and only then open the centre. The static helpers below are also imported by
 * PromotionRecordsTest. Most of them poll with pump(50) up to a 5 s deadline and then assert once,
 * so replies that land asynchronously are seen before the check.
 */
package com.example.yyg.klottery;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import com.example.yyg.klottery.activitys.MainActivity;
import com.example.yyg.klottery.activitys.PromotionCenterActivity;
import com.example.yyg.klottery.application.MainApplication;
import com.example.yyg.klottery.https.Api;
import com.example.yyg.klottery.sockets.PostEventBus;
import com.example.yyg.klottery.utils.PrefUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The promotion centre reached from the drawer, and what its buttons send. */
public class PromotionCenterTest extends AppHost {

    /**
     * Password shared by every account made here and by PromotionRecordsTest, which imports it.
     */
    static final String PW = "pw1234";

    @Test
    public void centreShowsBalanceUploadsAndCopiesInviteCode() {
        String me = newAccount(PW);
        MainActivity main = loginAs(me, PW);
        String code = PrefUtils.getString(main, "code", "");
        // The commission is earned before the centre is opened, so the balance that openCentre
        // waits for already includes it.
        earnCommission(code);
        PromotionCenterActivity pc = openCentre(main);
        // 5.00 is what earnCommission's single redeemed code earns the inviter.
        assertEquals("5.00", text(pc, R.id.tv_ye_pc));
        assertEquals("未上传", text(pc, R.id.tv_wxtu_pc));
        assertEquals("未上传", text(pc, R.id.tv_zfbtu_pc));
        assertEquals("未绑定", text(pc, R.id.tv_fuckname_pc));
        assertEquals(code, text(pc, R.id.tv_code_pc));
        // Copying puts the invite code into the clipboard's first item and raises a toast.
        click(pc, R.id.bt_copy_pc);
        ClipboardManager cm = (ClipboardManager) pc.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("邀请码复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bindRealNameIgnoresAnEmptyEntry() {
        String me = newAccount(PW);
        PromotionCenterActivity pc = openCentre(loginAs(me, PW));
        click(pc, R.id.bt_fuckname_pc);
        // The toast count is recorded so the test can show that confirming an empty name raises no
        // toast at all.
        int toasts = ShadowToast.shownToastCount();
        ok(ShadowAlertDialog.getLatestAlertDialog(), "");
        // A full second gives any reply to the empty entry time to land before the label and toast
        // count are checked.
        pump(1000);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals("未绑定", text(pc, R.id.tv_fuckname_pc));
        click(pc, R.id.bt_fuckname_pc);
        ok(ShadowAlertDialog.getLatestAlertDialog(), "张三");
        // The second, non-empty entry must reach the label through the normal reply path.
        until(pc, R.id.tv_fuckname_pc, "张三");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uploadQrCodeFromCameraAndGallery() throws Exception {
        String me = newAccount(PW);
        PromotionCenterActivity pc = openCentre(loginAs(me, PW));
        // The activity must ask for these three permissions in exactly this order, because the
        // assertion compares them as lists.
        String[] storageAndCamera = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // 拍照选取 for WeChat: refused once (settings dialog), then granted
        click(pc, R.id.bt_wxtu_pc);
        // Item 0 of the chooser is the camera path, which triggers the permission request.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.PermissionsRequest asked = shadowOf(pc).getLastRequestedPermission();
        assertEquals(Arrays.asList(storageAndCamera), Arrays.asList(asked.requestedPermissions));
        // Denying all three makes the activity open a dialog titled "权限申请" instead of the camera.
        pc.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("权限申请", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        click(pc, R.id.bt_wxtu_pc);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        asked = shadowOf(pc).getLastRequestedPermission();
        // Permissions are granted on the shadow application before the result callback, so any
        // later permission check by the activity also sees them granted.
        shadowOf(pc.getApplication()).grantPermissions(storageAndCamera);
        pc.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The camera intent carries the output Uri in EXTRA_OUTPUT. Registering JPEG bytes at that
        // Uri lets the activity read a real image when the result comes back.
        Intent camera = lastExternal(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(pc.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(jpeg()));
        // receiveResult matches the intent the activity started, so the result reaches that
        // request with no data intent.
        shadowOf(pc).receiveResult(camera, Activity.RESULT_OK, null);
        until(pc, R.id.tv_wxtu_pc, "已上传");
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // The WeChat upload must leave the Alipay label untouched.
        assertEquals("未上传", text(pc, R.id.tv_zfbtu_pc));
        // 相册选取 for Alipay: storage is granted by now
        click(pc, R.id.bt_zfbtu_pc);
        // Item 1 is the gallery path. No permission request is expected here, because storage was
        // granted earlier in this test.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = lastExternal(Intent.ACTION_PICK);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(pc.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg()));
        // The gallery result hands back the picked Uri as the intent's data, and the activity
        // reads the registered bytes from it.
        shadowOf(pc).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        until(pc, R.id.tv_zfbtu_pc, "已上传");
    }

    @Test
    public void lockNeedsAnUploadedCodeThenHidesTheEditButtons() throws Exception {
        String me = newAccount(PW);
        PromotionCenterActivity pc = openCentre(loginAs(me, PW));
        // The latest dialog is kept so the test can show that the refused lock opens no new
        // dialog.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(pc, R.id.bt_suowa);
        assertEquals("请先上传微信或支付宝收款码", ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
        // The code is uploaded straight through Api.UPLOADPAY as a base64 data URI. The zfbtu
        // label changing then shows that topUpType "2" is the Alipay slot.
        send(pc, Api.UPLOADPAY, "img", "data:image/jpg;base64," + Base64.encodeToString(jpeg(), Base64.DEFAULT), "topUpType", "2");
        until(pc, R.id.tv_zfbtu_pc, "已上传");
        click(pc, R.id.bt_suowa);
        // null types nothing, because the lock confirmation is confirmed without entering text.
        ok(ShadowAlertDialog.getLatestAlertDialog(), null);
        long end = System.currentTimeMillis() + 5000;
        // The polling waits for bt_suowa to become GONE, which marks that the lock reply has been
        // applied.
        while (pc.findViewById(R.id.bt_suowa).getVisibility() != View.GONE && System.currentTimeMillis() < end) {
            pump(50);
        }
        toast("锁定成功");
        // Once locked, all four editing buttons are hidden, but the withdrawal button stays
        // visible.
        for (int id : new int[]{R.id.bt_wxtu_pc, R.id.bt_zfbtu_pc, R.id.bt_fuckname_pc, R.id.bt_suowa}) {
            assertEquals(View.GONE, pc.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, pc.findViewById(R.id.bt_tx_pc).getVisibility());
    }

    @Test
    public void withdrawNeedsARealNameAndTheBalance() {
        String me = newAccount(PW);
        MainActivity main = loginAs(me, PW);
        earnCommission(PrefUtils.getString(main, "code", ""));
        PromotionCenterActivity pc = openCentre(main);
        // Kept so the test can show that a missing real name blocks the withdrawal dialog
        // entirely.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(pc, R.id.bt_tx_pc);
        assertEquals("请先绑定真实姓名", ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
        // The real name is bound directly through USERINFOEDIT with edit=real_name, rather than
        // through the dialog.
        send(pc, Api.USERINFOEDIT, "edit", "real_name", "data", "李四");
        until(pc, R.id.tv_fuckname_pc, "李四");
        click(pc, R.id.bt_tx_pc);
        // Item 0 picks the first payout method. Asking for 8 against a balance of 5.00 must be
        // refused.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ok(ShadowAlertDialog.getLatestAlertDialog(), "8");
        toast("余额不足");
        // A refused request leaves the balance as it was.
        assertEquals("5.00", text(pc, R.id.tv_ye_pc));
        click(pc, R.id.bt_tx_pc);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ok(ShadowAlertDialog.getLatestAlertDialog(), "3");
        // Withdrawing 3 from 5.00 leaves 2.00, and the label shows the new balance.
        until(pc, R.id.tv_ye_pc, "2.00");
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ helpers

    static PromotionCenterActivity openCentre(MainActivity main) {
        // This taps the drawer row rl_daili and waits up to 3 s for the centre. It then polls up
        // to 5 s while the balance still reads "0", and returns even on timeout so the caller's
        // own asserts report the failure.
        click(main, R.id.rl_daili);
        PromotionCenterActivity pc = waitFor(PromotionCenterActivity.class, 3000);
        long end = System.currentTimeMillis() + 5000;
        while (text(pc, R.id.tv_ye_pc).equals("0") && System.currentTimeMillis() < end) {
            pump(50);
        }
        return pc;
    }

    /** Types the text (if any) into the dialog's field and taps its positive button. */
    static void ok(AlertDialog dialog, String typed) {
        // A null entry skips casting the dialog's view to EditText, so dialogs without a field can
        // also be confirmed.
        if (typed != null) {
            ((EditText) shadowOf(dialog).getView()).setText(typed);
        }
        // The pump after the click lets the dialog's handler and any request it starts run before
        // the caller checks anything.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        pump(50);
    }

    static void until(Activity a, int id, String expected) {
        long end = System.currentTimeMillis() + 5000;
        // This polls until the text matches or 5 s pass, then asserts once, so a timeout fails
        // showing the expected and actual text.
        while (!text(a, id).equals(expected) && System.currentTimeMillis() < end) {
            pump(50);
        }
        assertEquals(expected, text(a, id));
    }

    static void toast(String expected) {
        long end = System.currentTimeMillis() + 5000;
        // The call is expected.equals(...) rather than the reverse, so a null latest toast keeps
        // polling instead of throwing.
        while (!expected.equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            pump(50);
        }
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    static Intent lastExternal(String action) {
        // Pumping first lets an intent that was just started be recorded before the last one is
        // read and its action checked.
        pump(50);
        Intent last = external.get(external.size() - 1);
        assertEquals(action, last.getAction());
        return last;
    }

    static byte[] jpeg() {
        // A solid blue 64×64 image compressed at quality 90. Each call returns new bytes, so every
        // registered stream gets its own copy.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** Registers an account with the given invite code and redeems a time code for it: its inviter earns 5.00. */
    static String earnCommission(String inviteCode) {
        // A new account is registered with the given invite code, which makes it an invitee of
        // that code's owner.
        String phone = newAccount(PW, inviteCode);
        // Deriving the code from the phone number keeps it unique for each invitee.
        String rc = "RC" + phone;
        backend().addCode(rc, "time", 86400);
        Map<String, String> redeem = new HashMap<>();
        redeem.put("soft_id", MainApplication.VER);
        redeem.put("username", phone);
        redeem.put("rechangecode", rc);
        // The redemption is posted as JSON with soft_id, username and rechangecode. The 300 ms
        // pump lets its reply, and the commission it credits, land before returning.
        new PostEventBus().toPost(Api.RECHARGECODE, new Gson().toJson(redeem));
        pump(300);
        return phone;
    }
}
