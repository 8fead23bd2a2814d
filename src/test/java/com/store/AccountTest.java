/*
 * Drives the account screens against the server started in AppTestCase. The tests cover login
 * storing the user in preferences, registration through an SMS code, a second step and profile
 * completion, a password reset, and the agreement page. Checks done on the device show their toast
 * at once and are read straight away. Server refusals and successes arrive later and are awaited
 * with awaitToast or waitFor. StoreServer.smsCode reveals the code the server issued, so the test
 * can type it back.
 */
package com.store;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;

import com.store.server.StoreServer;
import com.store.ui.main.activity.ForgetPasswordActivity;
import com.store.ui.main.activity.LoginActivity;
import com.store.ui.main.activity.PerfectInformationActivity;
import com.store.ui.main.activity.RegisterActivity;
import com.store.ui.main.activity.RegisterSecondActivity;
import com.store.ui.main.activity.ShoppingActivity;
import com.store.ui.main.activity.UseManualActivity;
import com.store.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs: log in, register and complete the profile, reset a password, the agreement. */
public class AccountTest extends AppTestCase {

    /**
     * A phone number absent from the seed data but in a valid format, so registration accepts it.
     */
    private static final String NEW_PHONE = "13912345678";

    @Test
    public void logInStoresTheUserAndClosesTheScreen() {
        // The expected values are the seed account's own fields as the login screen writes them
        // into preferences.
        loggedIn();
        assertEquals(SEED_ID, pref("user_id"));
        assertEquals(SEED_PHONE, pref("user_phone"));
        assertEquals("小明", pref("user_name"));
        assertEquals("1", pref("user_sex"));
        assertEquals("5000.0", pref("user_money"));
        assertEquals("http://store.example/store-app/images/avatar.png", pref("user_head"));
    }

    @Test
    public void logInChecksItsInputAndShowsTheServersRefusals() {
        LoginActivity login = start(LoginActivity.class);
        // These three fail before any request, each time on the one field that is wrong: empty
        // phone, a number rejected as malformed, then an empty password.
        logIn(login, "", "");
        assertEquals("请您输入手机号", ShadowToast.getTextOfLatestToast());
        logIn(login, "12345678901", "store123");
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        logIn(login, SEED_PHONE, "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        // These reach the server, so the test waits for its reply: first an unknown phone, then a
        // wrong password.
        logIn(login, "13900000000", SEED_PASSWORD);
        awaitToast("用户不存在！");
        logIn(login, SEED_PHONE, "wrong");
        awaitToast("密码错误！");
        // After refusals the screen stays open and no user_id is written; pref reads a missing key
        // as empty.
        assertFalse(login.isFinishing());
        assertEquals("", pref("user_id"));
    }

    @Test
    public void registerWithTheSmsCodeThenTheSecondStepThenCompleteTheProfile() {
        RegisterActivity register = start(RegisterActivity.class);
        text(register, R.id.et_user_name, NEW_PHONE);
        click(register, R.id.tv_check_number);
        // The code only exists once the server has answered the request for it.
        waitFor(() -> StoreServer.smsCode(NEW_PHONE) != null);
        // While the countdown runs the label takes no tap, so no second code or countdown starts.
        assertFalse(register.findViewById(R.id.tv_check_number).isEnabled());
        text(register, R.id.et_check_number, StoreServer.smsCode(NEW_PHONE));
        text(register, R.id.et_password, "secret1");
        text(register, R.id.et_password_again, "secret1");
        click(register, R.id.btn_login);

        // started checks which screen comes next, and open then runs it with that intent, so any
        // extras the register screen passed reach it.
        Activity second = open(started(register, RegisterSecondActivity.class));
        text(second, R.id.et_company_name, "新公司");
        text(second, R.id.et_name, "李华");
        click(second, R.id.btn_login);
        Activity perfect = open(started(second, PerfectInformationActivity.class));
        // The account exists, and is stored, before the profile is completed.
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(pref("user_id").isEmpty());

        text(perfect, R.id.et_nickname, "华仔");
        click(perfect, R.id.rb_man_head);
        click(perfect, R.id.tv_age);
        // Months count from 0, so 7 is August and the label reads 1992-08-03.
        pickDate(1992, 7, 3);
        assertEquals("1992-08-03", text(perfect, R.id.tv_age));
        click(perfect, R.id.btn_complete);
        started(perfect, ShoppingActivity.class);
        assertEquals("完善信息成功", ShadowToast.getTextOfLatestToast());

        // The new account logs in with what was registered and completed.
        Activity login = start(LoginActivity.class);
        // A fresh login proves the server kept the password, nickname, sex and birth date.
        logIn(login, NEW_PHONE, "secret1");
        waitFor(login::isFinishing);
        assertEquals("华仔", pref("user_name"));
        assertEquals("1", pref("user_sex"));
        assertEquals("1992-08-03", pref("user_age"));
    }

    @Test
    public void registerChecksPhonePasswordsAgreementAndThatThePhoneIsNew() {
        RegisterActivity register = start(RegisterActivity.class);
        // The phone is left empty while every other field is valid, so only the phone message can
        // appear; each later step repairs one field.
        text(register, R.id.et_check_number, "123456");
        text(register, R.id.et_password, "secret1");
        text(register, R.id.et_password_again, "secret1");
        click(register, R.id.btn_login);
        assertEquals("请您输入手机号", ShadowToast.getTextOfLatestToast());
        text(register, R.id.et_user_name, "1234567");
        click(register, R.id.btn_login);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        text(register, R.id.et_user_name, NEW_PHONE);
        text(register, R.id.et_password_again, "secret2");
        click(register, R.id.btn_login);
        assertEquals("两次的密码不一致", ShadowToast.getTextOfLatestToast());
        text(register, R.id.et_password_again, "secret1");
        // With the box left unticked the request is refused and, as asserted next, no screen
        // starts.
        click(register, R.id.checkbox);
        click(register, R.id.btn_login);
        assertEquals("请阅读用户使用协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(register).getNextStartedActivity());

        // A phone already registered gets no code.
        text(register, R.id.et_user_name, SEED_PHONE);
        // Asking for a code for a registered phone is refused, and smsCode staying null shows no
        // code was issued.
        click(register, R.id.tv_check_number);
        awaitToast("该手机号已注册");
        assertNull(StoreServer.smsCode(SEED_PHONE));
    }

    @Test
    public void resetAForgottenPasswordThenLogInWithIt() {
        Activity login = start(LoginActivity.class);
        click(login, R.id.iv_forget_password);
        Activity forget = open(started(login, ForgetPasswordActivity.class));
        text(forget, R.id.et_user_name, SEED_PHONE);
        // Before any code has been requested, a typed code is refused.
        text(forget, R.id.et_check_number, "000000");
        text(forget, R.id.et_password, "newpass");
        text(forget, R.id.et_password_again, "newpass");
        click(forget, R.id.btn_login);
        awaitToast("验证码错误!");

        click(forget, R.id.tv_check_number);
        waitFor(() -> StoreServer.smsCode(SEED_PHONE) != null);
        // The countdown started by the request keeps the label disabled.
        assertFalse(forget.findViewById(R.id.tv_check_number).isEnabled());
        text(forget, R.id.et_check_number, StoreServer.smsCode(SEED_PHONE));
        click(forget, R.id.btn_login);
        awaitToast("修改密码成功！");
        assertTrue(forget.isFinishing());

        // The login screen opened at the start is still live and is reused with the new password.
        logIn(login, SEED_PHONE, "newpass");
        waitFor(login::isFinishing);
        assertEquals(SEED_ID, pref("user_id"));
    }

    @Test
    public void theAgreementOpensFromTheRegisterScreen() {
        RegisterActivity register = start(RegisterActivity.class);
        click(register, R.id.text_view_xieyi);
        Activity manual = open(started(register, UseManualActivity.class));
        assertEquals("EPS商城使用协议", text(manual, R.id.tv_title));
        assertEquals("http://shop-api.example/store-app/html/using/uRules.html",
                shadowOf((WebView) manual.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    private static void text(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Missing keys read as empty text, which the refusal test relies on.
     */
    private static String pref(String key) {
        return PrefUtils.getString(context(), key, "");
    }

    /** Sets the date picker stand-in that is showing and confirms it (month from 0). */
    static void pickDate(int year, int month, int day) {
        // The date dialog must be showing; its picker is set and confirmed, then the looper runs
        // so the label update lands.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((DatePicker) shadowOf(dialog).getView()).updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
