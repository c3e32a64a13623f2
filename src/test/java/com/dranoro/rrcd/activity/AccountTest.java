/*
 * Drives the sign-in, register, forgotten-password, reset-password and settings screens through
 * their views, and checks both what they show and what UserAccount keeps. Each test starts from
 * TestSupport.reset(). Checks done on the device side are read at once after a click. Steps that
 * reach the server are waited for with waitFor or waitForDialog. To check what was saved rather
 * than what is cached, tests set UserAccount.current to null before calling getCurrent().
 * dialogText and clickDialog are package-visible, and AppStartTest uses them too.
 */
package com.dranoro.rrcd.activity;

import static com.dranoro.rrcd.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dranoro.rrcd.R;
import com.dranoro.rrcd.TestSupport;
import com.dranoro.rrcd.api.RrcdApiClient;
import com.dranoro.rrcd.storage.UserAccount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign in, register, forgotten and changed password, log out, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /** Every text of the dialog on top (its message first), or "" when none is showing. */
    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dialog that was dismissed stays the latest one, so isShowing is checked and gives ""
        // rather than its old text.
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView(), null).toString();
    }

    /**
     * Finds the shown TextView whose text is exactly the label, asserts that it exists and clicks
     * it. The looper is then idled so that work posted by the click, such as starting an activity,
     * runs before the next check.
     */
    static void clickDialog(String label) {
        View button = (View) texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
        assertNotNull(label, button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** With label null: all texts joined; else the shown TextView with that text (or null). */
    private static Object texts(View v, String label) {
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString();
            return label == null ? t + "\n" : (t.equals(label) && v.isShown() ? v : null);
        }
        StringBuilder all = new StringBuilder();
        // The instanceof test sits in the loop condition, so a view that is neither a TextView nor
        // a ViewGroup adds nothing and gives an empty builder, or null in label mode.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            Object o = texts(((ViewGroup) v).getChildAt(i), label);
            if (label == null) all.append(o);
            else if (o != null) return o;
        }
        return label == null ? all : null;
    }

    private static void waitForDialog(String text) {
        // Uses startsWith, so the text must match the first TextView of the dialog, which holds
        // its message.
        waitFor(() -> dialogText().startsWith(text));
    }

    /**
     * Sets the text directly and fires no key events.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the next started intent from the activity's queue, so a second call sees the intent
     * after it. Gives null when nothing was started.
     */
    private static String started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static SignInActivity signIn() {
        return Robolectric.buildActivity(SignInActivity.class).setup().get();
    }

    private static String newEmail() {
        return "u" + System.nanoTime() + "@example.com";
    }

    /** Which form and tab indicator show, e.g. "login^" for the login form with its indicator. */
    private static String form(Activity a) {
        // Joins one mark per view in this order: login form, its indicator, register form, its
        // indicator. So "register^" means the register form is shown and the login form and its
        // indicator are hidden.
        return (a.findViewById(R.id.loginForm).getVisibility() == View.VISIBLE ? "login" : "")
                + (a.findViewById(R.id.topLoginIndicatorView).getVisibility() == View.VISIBLE ? "^" : "")
                + (a.findViewById(R.id.registerForm).getVisibility() == View.VISIBLE ? "register" : "")
                + (a.findViewById(R.id.topRegisterIndicatorView).getVisibility() == View.VISIBLE ? "^" : "");
    }

    /** Signs in through the app's client, as the login form does. */
    private static void loginAs(Activity a, String email, String pwd) {
        // The callback does nothing. Completion is seen only through UserAccount.isLoggedIn
        // turning true.
        RrcdApiClient.getInstance().loginWithAccount(email, pwd, r -> { }, a);
        waitFor(UserAccount::isLoggedIn);
    }

    @Test
    public void signInSavesUserAndOpensMain() throws Exception {
        SignInActivity a = signIn();
        type(a, R.id.etLoginAccount, "demo@example.com");
        type(a, R.id.etLoginPassword, "demo123");
        click(a, R.id.btnLogin);
        waitFor(a::isFinishing);
        assertEquals(MainActivity.class.getName(), started(a));
        // Drops the cache so the next lines read the account that the sign-in saved.
        UserAccount.current = null;
        UserAccount saved = UserAccount.getCurrent();
        assertEquals(1, saved.loginState);
        assertEquals("demo", saved.userName);
        assertEquals("demo@example.com", saved.account);
    }

    @Test
    public void signInErrorsAreShown() throws Exception {
        SignInActivity a = signIn();
        click(a, R.id.btnLogin);
        // With both boxes empty the account check runs first. A toast is shown and nothing is
        // sent.
        assertEquals("手机/账号/邮箱不能为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.etLoginAccount, "demo@example.com");
        click(a, R.id.btnLogin);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.etLoginPassword, "wrong");
        click(a, R.id.btnLogin);
        waitForDialog("用户名或密码错误");
        // Confirms the error dialog, and the next line checks that it did not open another dialog.
        clickDialog("确定");
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse("no dialog is left open", d.isShowing());
        assertFalse(UserAccount.isLoggedIn());
        UserAccount.current = null;
        // Cleared cache again, so this reads storage: the wrong password must not be saved.
        assertNull("a refused password is not kept", UserAccount.getCurrent().password);
        // Points the client's base at another address, so that the request fails and the
        // network-error dialog appears.
        System.setProperty("rrcd.api.base", "http://127.0.0.1:1/rr/");
        try {
            type(a, R.id.etLoginPassword, "demo123");
            click(a, R.id.btnLogin);
            waitForDialog("网络出错啦");
        } finally {
            // Runs whether the wait passed or timed out, so StandInServer.start() is called again,
            // as in reset().
            backend.StandInServer.start();
        }
        assertFalse(UserAccount.isLoggedIn());
        // A failed sign-in leaves the activity open.
        assertFalse(a.isFinishing());
    }

    @Test
    public void registerThenLoginSignsInWithSavedAccount() throws Exception {
        SignInActivity a = signIn();
        // Switching tabs back and forth checks that each tab shows its own form and indicator and
        // hides the other pair.
        assertEquals("login^", form(a));
        click(a, R.id.registerTab);
        assertEquals("register^", form(a));
        click(a, R.id.loginTab);
        assertEquals("login^", form(a));
        click(a, R.id.registerTab);
        String email = newEmail();
        type(a, R.id.etRegisterEmail, email);
        // The password holds + and %, characters that URL encoding treats specially. The sign-in
        // that follows works only if the same password reaches the server both times.
        type(a, R.id.etRegisterPassword, "p+w%1");
        type(a, R.id.etRegisterNickname, "nick");
        click(a, R.id.btnRegister);
        waitForDialog("注册成功");
        // The dialog's sign-in button switches to the login form with the new address filled in.
        // The activity then goes on to sign in by itself, so the test only waits for it to finish.
        clickDialog("登录");
        assertEquals("login^", form(a));
        assertEquals(email, ((EditText) a.findViewById(R.id.etLoginAccount)).getText().toString());
        waitFor(a::isFinishing);
        assertEquals(MainActivity.class.getName(), started(a));
        assertTrue(UserAccount.isLoggedIn());
        assertEquals("nick", UserAccount.getCurrent().userName);
    }

    @Test
    public void registerErrorsAreShown() throws Exception {
        SignInActivity a = signIn();
        click(a, R.id.registerTab);
        click(a, R.id.btnRegister);
        // Each missing field is caught before anything is sent, so its dialog is read at once
        // without waiting. The order is email, then password, then nickname.
        assertTrue(dialogText().contains("请输入邮箱"));
        type(a, R.id.etRegisterEmail, "demo@example.com");
        click(a, R.id.btnRegister);
        assertTrue(dialogText().contains("请输入密码"));
        type(a, R.id.etRegisterPassword, "pw");
        click(a, R.id.btnRegister);
        assertTrue(dialogText().contains("昵称是必填的"));
        type(a, R.id.etRegisterNickname, "again");
        click(a, R.id.btnRegister);
        // Only this step reaches the server. The address is already registered, so the server
        // refuses it.
        waitForDialog("该邮箱已被注册");
    }

    @Test
    public void forgottenPasswordShowsServerReply() throws Exception {
        SignInActivity a = signIn();
        click(a, R.id.tvForgetPassword);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), next.getComponent().getClassName());
        ForgetPasswordActivity f = Robolectric.buildActivity(ForgetPasswordActivity.class, next).setup().get();
        assertEquals("找回密码", ((TextView) f.findViewById(R.id.title)).getText().toString());
        click(f, R.id.forget_password_submit);
        // An empty address is refused on the device. With an address filled in, the request goes
        // to the server and its reply is shown.
        assertTrue(dialogText().contains("请输入注册邮箱"));
        type(f, R.id.forget_password_email_input, "demo@example.com");
        click(f, R.id.forget_password_submit);
        waitForDialog("重置密码的邮件已发送");
    }

    @Test
    public void changePasswordThenSignInWithIt() throws Exception {
        String email = newEmail();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        java.util.LinkedHashMap<String, String> user = new java.util.LinkedHashMap<>();
        user.put("email", email);
        user.put("pwd", "old1");
        user.put("name", "n");
        // A one-element array, so that the lambda can set a flag from the callback.
        boolean[] registered = {false};
        // Registers directly through the API with a LinkedHashMap body, which keeps its keys in
        // insertion order, so the user exists before the settings screen is used.
        RrcdApiClient.getInstance().postJson(com.dranoro.rrcd.api.ApiEndpoints.getRegisterPath(), user, r -> registered[0] = true, null);
        waitFor(() -> registered[0]);
        loginAs(main, email, "old1");

        click(main, R.id.main_tab_selfinfo);
        click(main, R.id.layout_settings_reset_password);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());
        ResetPasswordActivity r = Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();
        assertEquals("修改密码", ((TextView) r.findViewById(R.id.tvTitle)).getText().toString());
        // Validation runs in order: old password empty, new password empty, then new and confirm
        // not equal. Each dialog comes without any server call.
        click(r, R.id.btnDone);
        assertTrue(dialogText().contains("请输入旧密码"));
        type(r, R.id.et_resetPwdOld, "old1");
        click(r, R.id.btnDone);
        assertTrue(dialogText().contains("请输入新密码"));
        type(r, R.id.et_resetPwdNew, "new2");
        type(r, R.id.et_resetPwdConfirm, "new3");
        click(r, R.id.btnDone);
        assertTrue(dialogText().contains("两次新密码输入不一致"));
        type(r, R.id.et_resetPwdConfirm, "new2");
        click(r, R.id.btnDone);
        waitForDialog("修改成功");

        // The saved password is the new one, and the login form signs in with it.
        UserAccount.current = null;
        assertEquals("new2", UserAccount.getCurrent().password);
        // After logout, the new SignInActivity shows the saved password in the login form. This
        // proves the saved record kept new2.
        UserAccount.logout();
        SignInActivity s = signIn();
        assertEquals("new2", ((EditText) s.findViewById(R.id.etLoginPassword)).getText().toString());
        click(s, R.id.btnLogin);
        waitFor(s::isFinishing);
        assertTrue(UserAccount.isLoggedIn());
    }

    @Test
    public void logOutSignsOutAndOpensSignIn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        loginAs(main, "demo@example.com", "demo123");
        click(main, R.id.main_tab_selfinfo);
        click(main, R.id.layout_sign_out_top);
        // Sign-out asks first. Confirming starts SignInActivity, and the cleared cache then shows
        // that the signed-out state was saved.
        assertTrue(dialogText().contains("注销账号"));
        clickDialog("确定");
        assertEquals(SignInActivity.class.getName(), started(main));
        UserAccount.current = null;
        assertFalse(UserAccount.isLoggedIn());
    }
}
