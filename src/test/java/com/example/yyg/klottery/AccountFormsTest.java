package com.example.yyg.klottery;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.Button;

import com.example.yyg.klottery.activitys.ChangePasswordActivity;
import com.example.yyg.klottery.activitys.ForgetPasswordActivity;
import com.example.yyg.klottery.activitys.LoginActivity;
import com.example.yyg.klottery.activitys.MainActivity;
import com.example.yyg.klottery.activitys.RegActivity;
import com.example.yyg.klottery.utils.MD5Util;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.example.yyg.klottery.LoginJobsTest.pref;
import static com.example.yyg.klottery.LoginJobsTest.toLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register, recover the password, change the password. */
public class AccountFormsTest extends AppHost {

    /** Taps the button, runs the reply in and returns the latest toast. */
    static String toastAfter(android.app.Activity screen, int id) {
        // Clearing the toasts first means a toast left from an earlier step cannot pass for this
        // tap's reply; null comes back if no toast is shown.
        ShadowToast.reset();
        click(screen, id);
        pump(400);
        return ShadowToast.getTextOfLatestToast();
    }

    static void logIn(LoginActivity login, String name, String password) {
        type(login, R.id.ed_usename_la, name);
        type(login, R.id.ed_pwd_la, password);
        click(login, R.id.btn_login_la);
        pump(400);
    }

    @Test
    public void registerBySmsCodeAndAWrongCodeCreatesNoAccount() {
        LoginActivity login = toLogin();
        click(login, R.id.tv_reg_la);
        RegActivity reg = waitFor(RegActivity.class, 1000);
        // An 11-digit number: "13" followed by 100000000 to 999999998.
        String phone = "13" + (100000000 + (int) (Math.random() * 899999999));
        type(reg, R.id.ed_usename_reg, phone);
        assertEquals("验证码已发送", toastAfter(reg, R.id.bt_tomsg_reg));
        Button send = reg.findViewById(R.id.bt_tomsg_reg);
        assertFalse(send.isEnabled());
        // Either text is accepted because a one-second tick may or may not have run by the time
        // the pumping ends.
        assertTrue(send.getText().toString(), send.getText().toString().matches("60秒|59秒"));
        String code = backend().lastSms(phone);

        // Any code other than the one sent will do, and this choice differs from it even when the
        // sent code is 000000.
        type(reg, R.id.ed_yzm_reg, code.equals("000000") ? "000001" : "000000");
        type(reg, R.id.ed_pwd_reg, "reg123");
        type(reg, R.id.ed_qrpwd_reg, "reg123");
        click(reg, R.id.btn_reg_reg);
        pump(400);
        // If the latest dialog is a dismissed progress dialog, the wrong code produced no success
        // dialog.
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shown instanceof ProgressDialog);
        assertFalse(shown.isShowing());

        type(reg, R.id.ed_yzm_reg, code);
        click(reg, R.id.btn_reg_reg);
        pump(400);
        shown = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("恭喜您注册成功！", shadowOf(shown).getMessage().toString());
        // Accepting the success dialog is what brings the login screen back.
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        login = waitFor(LoginActivity.class, 1000);

        logIn(login, phone, "reg123");
        waitFor(MainActivity.class, 3000);
    }

    @Test
    public void registerSideBySideWithAnotherAppInLandscape() {
        LoginActivity login = toLogin();
        // the portrait request is not applied there, so this landscape screen is the one that stays
        landscape = multiWindow = true;
        click(login, R.id.tv_reg_la);
        RegActivity reg = waitFor(RegActivity.class, 1000);
        type(reg, R.id.ed_usename_reg, "13" + (100000000 + (int) (Math.random() * 899999999)));
        assertEquals("验证码已发送", toastAfter(reg, R.id.bt_tomsg_reg));
        Button send = reg.findViewById(R.id.bt_tomsg_reg);
        assertTrue(send.getText().toString(), send.getText().toString().matches("60秒|59秒"));
        // With only the phone typed, the tap must still show a progress dialog; no reply is waited
        // for.
        click(reg, R.id.btn_reg_reg);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
    }

    @Test
    public void recoverPasswordChecksTheFormThenShowsTheReply() {
        String name = newAccount("lost123");
        LoginActivity login = toLogin();
        click(login, R.id.tv_forget_la);
        ForgetPasswordActivity forget = waitFor(ForgetPasswordActivity.class, 1000);
        // The form checks its rules in a fixed order, and each toast names the first rule broken.
        // In order: 3 characters fail the 4–18 account length, 5 fail the 6–18 password length,
        // then the passwords must match, then a 4-digit QQ falls outside 5–14 digits.
        type(forget, R.id.ed_username_fs, "abc");
        assertEquals("输入的账号请在4-18位之间", toastAfter(forget, R.id.btn_check));
        type(forget, R.id.ed_username_fs, name);
        type(forget, R.id.ed_password_fs, "12345");
        assertEquals("输入的密码请在6-18位之间", toastAfter(forget, R.id.btn_check));
        type(forget, R.id.ed_password_fs, "found123");
        type(forget, R.id.ed_repassword_fs, "found124");
        assertEquals("两次密码不一致", toastAfter(forget, R.id.btn_check));
        type(forget, R.id.ed_repassword_fs, "found123");
        type(forget, R.id.ed_qq_fs, "1234");
        assertEquals("QQ不能输入字母并限制最高14位最低5位", toastAfter(forget, R.id.btn_check));
        type(forget, R.id.ed_qq_fs, "123456");
        assertEquals("密码已重置", toastAfter(forget, R.id.btn_check));
    }

    @Test
    public void changePasswordChecksTheFormThenOnlyTheNewPasswordLogsIn() {
        String name = newAccount("old111");
        MainActivity main = loginAs(name, "old111");
        click(main, R.id.rl_editpassword);
        ChangePasswordActivity change = waitFor(ChangePasswordActivity.class, 1000);
        type(change, R.id.jmm, "old111");
        type(change, R.id.xmm, "new222");
        type(change, R.id.qrmm, "new223");
        // Equality is checked before length, so the mismatch toast comes first, and "abc" typed
        // twice then fails only the four-character minimum.
        assertEquals("2次密码输入不相同,请确认后再次输入", toastAfter(change, R.id.button_xiugaiqueren));
        type(change, R.id.xmm, "abc");
        type(change, R.id.qrmm, "abc");
        assertEquals("密码的长度不可以小于四位数", toastAfter(change, R.id.button_xiugaiqueren));
        type(change, R.id.xmm, "new222");
        type(change, R.id.qrmm, "new222");
        assertEquals("密码修改成功，请重新登录", toastAfter(change, R.id.button_xiugaiqueren));
        // The new password is kept locally as its MD5 hex digest, read here through
        // LoginJobsTest.pref.
        assertEquals(MD5Util.getMD5Str("new222"), pref("password"));
        LoginActivity login = waitFor(LoginActivity.class, 1000);

        // The old password is refused with a toast and the login screen stays on top; only the new
        // one reaches the main screen.
        logIn(login, name, "old111");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(top() == login);
        logIn(login, name, "new222");
        waitFor(MainActivity.class, 3000);
    }
}
