/*
 * Drives the app's login, registration, quick-login, password reset, password change, social-login
 * and terms screens under Robolectric, against an in-process BackendServer whose account map each
 * test seeds or inspects through server.state(). Tests type into fields and tap views. follow and
 * giveBack stand in for the startActivityForResult round trip that LoginActivity makes with each
 * sub-screen: follow checks the target screen and request code and builds it, and giveBack hands
 * its result back. assertLoggedIn gathers the checks that a login set the session flag and stored
 * the account in shared preferences.
 */
package com.example.hl95.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.example.hl95.AutoLogin;
import com.example.hl95.Jobs;
import com.example.hl95.R;
import com.example.hl95.been.MD5;
import com.example.hl95.been.SharedPreferencesBean;
import com.example.hl95.login.model.LoginModel;
import com.example.hl95.login.view.ChangeOldPwdActivity;
import com.example.hl95.login.view.ChangePwdActivity;
import com.example.hl95.login.view.LoginActivity;
import com.example.hl95.login.view.ProtocolActivity;
import com.example.hl95.login.view.QuickLoginActivity;
import com.example.hl95.login.view.RigActivity;
import com.example.hl95.my.view.ActivivateActivity;
import com.example.hl95.my.view.SetActivity;
import com.example.hl95.server.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Login and account jobs. */
public class LoginJobsTest extends Jobs {
    /**
     * Eleven-digit account used throughout; refusedLogins drops the last digit to get a malformed
     * number, and quickLogin derives the expected nickname from its last four digits.
     */
    private static final String PHONE = "13800138000";

    /**
     * Application context used to build intents and to read the stored login state back.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * setup() runs the full create-start-resume lifecycle, so the views exist before the test
     * types into them.
     */
    private LoginActivity openLogin() {
        return Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
    }

    /**
     * Text is set directly rather than key by key, yet the field's input filters still apply,
     * which the password check in refusedLogins depends on.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Polls through the inherited waitUntil because toasts that follow a server reply arrive
     * later; toasts raised by local input checks are instead asserted at once with assertEquals.
     */
    private static void waitToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Seeds the fake server with an account whose password is kept as its MD5 digest, the same
     * form later compared against server and local copies.
     */
    private void account(String phone, String password) {
        BackendServer.Account a = new BackendServer.Account();
        a.account = phone;
        a.userpwd = MD5.md5(password);
        server.state().accounts.put(phone, a);
    }

    /** The screen started for result from {@code from}, built from the intent it was sent. */
    private static <T extends Activity> T follow(Activity from, Class<T> screen, int requestCode) {
        // Consumes the next start-for-result recorded on from, so each tap that opens a screen
        // must be followed exactly once.
        ShadowActivity.IntentForResult sent = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(screen.getName(), sent.intent.getComponent().getClassName());
        assertEquals(requestCode, sent.requestCode);
        // Building from the very intent that was sent keeps any extras the caller attached.
        return Robolectric.buildActivity(screen, sent.intent).setup().get();
    }

    /** Hands the closed screen's result back to the screen that asked for it. */
    private static void giveBack(Activity from, Activity to) {
        ShadowActivity closed = shadowOf(from);
        // The sub-screen must have finished itself before its result code and intent are read.
        assertTrue(from.isFinishing());
        // Robolectric matches from.getIntent() against the intents that to started to recover the
        // request code, which works because follow built the screen from that same intent.
        shadowOf(to).receiveResult(from.getIntent(), closed.getResultCode(), closed.getResultIntent());
    }

    private void assertLoggedIn(String phone, LoginActivity login) {
        waitToast("登录成功");
        assertTrue(login.isFinishing());
        assertTrue(AutoLogin.isLogin(app));
        // Password, reset and registration logins all record the mode as "phone"; quickLogin does
        // not check this key.
        assertEquals("phone", app.getSharedPreferences("autoLogin", 0).getString("loginMode", null));
        assertEquals(phone, SharedPreferencesBean.readLoginModel(app).get_account());
    }

    @Test
    public void passwordLogin() {
        account(PHONE, "abc123");
        LoginActivity login = openLogin();
        type(login, R.id.mEditTextPhoneLogin, PHONE);
        type(login, R.id.mEditTextPwdLogin, "abc123");
        tap(login, R.id.mTvLogin);
        assertLoggedIn(PHONE, login);
        // The stored password is the digest, not the typed text.
        assertEquals(MD5.md5("abc123"), SharedPreferencesBean.readLoginModel(app).get_userpwd());
    }

    @Test
    public void refusedLogins() {
        account(PHONE, "abc123");
        LoginActivity login = openLogin();
        // Ten digits, so the phone check rejects it locally and the toast is already there without
        // waiting.
        type(login, R.id.mEditTextPhoneLogin, "1380013800");
        type(login, R.id.mEditTextPwdLogin, "abc123");
        tap(login, R.id.mTvLogin);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        // the password field drops what is not a letter or digit as it is typed
        type(login, R.id.mEditTextPwdLogin, "abc-12 3!");
        assertEquals("abc123", ((TextView) login.findViewById(R.id.mEditTextPwdLogin)).getText().toString());

        type(login, R.id.mEditTextPhoneLogin, PHONE);
        type(login, R.id.mEditTextPwdLogin, "abc124");
        tap(login, R.id.mTvLogin);
        waitToast("密码错误");
        assertFalse(login.isFinishing());
        assertFalse(AutoLogin.isLogin(app));
        // A refused login leaves nothing stored, so readLoginModel returns null.
        assertNull(SharedPreferencesBean.readLoginModel(app));
    }

    @Test
    public void loginFromActivateOpensActivation() {
        account(PHONE, "abc123");
        Bundle bundle = new Bundle();   // as My's "activate" entry sends it when logged out
        // With this flag set, a successful login also starts the activation screen, checked on the
        // last line.
        bundle.putInt("isActivivate", 1);
        Intent intent = new Intent(app, LoginActivity.class).putExtra("bundle", bundle);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        type(login, R.id.mEditTextPhoneLogin, PHONE);
        type(login, R.id.mEditTextPwdLogin, "abc123");
        tap(login, R.id.mTvLogin);
        assertLoggedIn(PHONE, login);
        assertEquals(ActivivateActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerThenLogin() {
        LoginActivity login = openLogin();
        tap(login, R.id.mTvIncludeTitleRight);
        // The title's right-hand view opens registration with request code 9; a successful
        // registration returns result code 10.
        RigActivity rig = follow(login, RigActivity.class, 9);

        type(rig, R.id.mEditTextPhoneRigst, "12345");
        tap(rig, R.id.mTvGetCodeRigst);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());

        type(rig, R.id.mEditTextPhoneRigst, PHONE);
        tap(rig, R.id.mTvGetCodeRigst);
        waitToast("验证码发送成功");
        // After a sent code the button shows a countdown ending in this suffix.
        assertTrue(text(rig).contains("s后重发"));
        String code = server.lastSmsCode(PHONE);

        type(rig, R.id.mEditTextCodeRigst, code);
        type(rig, R.id.mEditTextPwdRigst, "abc12");   // too short for Validator
        tap(rig, R.id.mTvRigst);
        // Each registration tap in this test is followed by two permission grants before the
        // outcome is checked.
        allowPermissions(rig);
        allowPermissions(rig);
        assertEquals("请输入6-16位字母数字组合密码", ShadowToast.getTextOfLatestToast());

        // Picks a code that surely differs from the real one: if the real code is "000000" it uses
        // "000001", otherwise "000000".
        type(rig, R.id.mEditTextCodeRigst, code.equals("000000") ? "000001" : "000000");
        type(rig, R.id.mEditTextPwdRigst, "abc123");
        tap(rig, R.id.mTvRigst);
        allowPermissions(rig);
        allowPermissions(rig);
        waitToast("验证码错误");
        // A wrong code must not create the account.
        assertFalse(server.state().accounts.containsKey(PHONE));

        type(rig, R.id.mEditTextCodeRigst, code);
        tap(rig, R.id.mTvRigst);
        allowPermissions(rig);
        allowPermissions(rig);
        waitToast("注册成功");
        assertEquals(10, shadowOf(rig).getResultCode());
        assertEquals(MD5.md5("abc123"), server.state().accounts.get(PHONE).userpwd);

        // Returning result code 10 makes LoginActivity log in with the new account itself.
        giveBack(rig, login);
        assertLoggedIn(PHONE, login);
    }

    @Test
    public void quickLogin() {
        LoginActivity login = openLogin();
        tap(login, R.id.mTvQuickLogin);
        // Quick login uses request code 11 and reports success with result code 12.
        QuickLoginActivity quick = follow(login, QuickLoginActivity.class, 11);
        type(quick, R.id.mEditTextPhoneQuickLogin, PHONE);
        tap(quick, R.id.mTvGetCodeQuickLogin);
        waitUntil(() -> server.lastSmsCode(PHONE) != null);
        String code = server.lastSmsCode(PHONE);

        // A three-character code cannot match the one the server sent.
        type(quick, R.id.mEditTextCodeQuickLogin, "123");
        tap(quick, R.id.mTvRigstQuickLogin);
        allowPermissions(quick);
        allowPermissions(quick);
        waitToast("验证码错误");
        assertFalse(quick.isFinishing());

        type(quick, R.id.mEditTextCodeQuickLogin, code);
        tap(quick, R.id.mTvRigstQuickLogin);
        allowPermissions(quick);
        allowPermissions(quick);
        waitUntil(quick::isFinishing);
        assertEquals(12, shadowOf(quick).getResultCode());
        assertTrue(AutoLogin.isLogin(app));
        LoginModel.ItemBean stored = SharedPreferencesBean.readLoginModel(app);
        assertEquals(PHONE, stored.get_account());
        // The default nickname joins the prefix to the phone's last four digits: 13800138000 gives
        // "8000", hence "用户8000".
        assertEquals("用户8000", stored.get_nick_name());
        // An SMS login for an unknown number also creates the account on the server.
        assertTrue(server.state().accounts.containsKey(PHONE));

        giveBack(quick, login);
        // LoginActivity closes itself once quick login reports success.
        assertTrue(login.isFinishing());
    }

    @Test
    public void forgotPasswordThenLogin() {
        account(PHONE, "abc123");
        LoginActivity login = openLogin();
        tap(login, R.id.mTvForgetPwdLogin);
        // Password reset uses request code 13 and reports success with result code 14.
        ChangePwdActivity reset = follow(login, ChangePwdActivity.class, 13);

        type(reset, R.id.mEditTextPhoneChangePwd, "13900139000");
        tap(reset, R.id.mTvGetCodeChangePwd);
        // The server refuses to send a code to an unregistered number.
        waitToast("该账号未注册");

        type(reset, R.id.mEditTextPhoneChangePwd, PHONE);
        tap(reset, R.id.mTvGetCodeChangePwd);
        waitUntil(() -> server.lastSmsCode(PHONE) != null);
        type(reset, R.id.mEditTextCodeChangePwd, server.lastSmsCode(PHONE));
        type(reset, R.id.mEditTextPwdChangePwd, "new456");
        tap(reset, R.id.mTvChangePwd);
        waitToast("密码修改成功");
        assertEquals(14, shadowOf(reset).getResultCode());
        assertEquals(MD5.md5("new456"), server.state().accounts.get(PHONE).userpwd);

        giveBack(reset, login);
        // After the reset result comes back, LoginActivity logs in without further input.
        assertLoggedIn(PHONE, login);
    }

    @Test
    public void changePasswordFromSettings() {
        // Starts from a logged-in session so the settings screen offers the password change.
        loginAs(PHONE, "abc123");
        SetActivity settings = Robolectric.buildActivity(SetActivity.class, new Intent(app, SetActivity.class)).setup().get();
        tap(settings, R.id.mRelChangePwdSet);
        Intent sent = shadowOf(settings).getNextStartedActivity();
        assertEquals(ChangeOldPwdActivity.class.getName(), sent.getComponent().getClassName());
        ChangeOldPwdActivity change = Robolectric.buildActivity(ChangeOldPwdActivity.class, sent).setup().get();

        type(change, R.id.mEditTextOldPwdNewPwd, "abc123");
        type(change, R.id.mEditTextnewPwdChangeNewPwd, "new456");
        type(change, R.id.mEditTextSecondNewPwdChangeNewPwd, "new457");
        tap(change, R.id.mTvNewPwdChangeNewPwd);
        // The mismatched confirmation is caught locally, so the toast is checked without waiting.
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());

        type(change, R.id.mEditTextOldPwdNewPwd, "wrong1");
        type(change, R.id.mEditTextSecondNewPwdChangeNewPwd, "new456");
        tap(change, R.id.mTvNewPwdChangeNewPwd);
        // The old password is checked by the server, so this toast arrives asynchronously.
        waitToast("原密码错误");

        type(change, R.id.mEditTextOldPwdNewPwd, "abc123");
        tap(change, R.id.mTvNewPwdChangeNewPwd);
        waitToast("修改成功");
        assertTrue(change.isFinishing());
        assertEquals(MD5.md5("new456"), server.state().accounts.get(PHONE).userpwd);
        // Both the server record and the locally stored login model must carry the new digest.
        assertEquals(MD5.md5("new456"), SharedPreferencesBean.readLoginModel(app).get_userpwd());

        LoginActivity login = openLogin();
        type(login, R.id.mEditTextPhoneLogin, PHONE);
        type(login, R.id.mEditTextPwdLogin, "abc123");
        tap(login, R.id.mTvLogin);
        // After the change the old password is refused and only the new one logs in.
        waitToast("密码错误");
        type(login, R.id.mEditTextPwdLogin, "new456");
        tap(login, R.id.mTvLogin);
        assertLoggedIn(PHONE, login);
    }

    @Test
    public void socialLoginWithoutPlatformApp() {
        LoginActivity login = openLogin();
        for (int id : new int[]{R.id.mImWeChatLogin, R.id.mImQQLogin, R.id.mImSinaLogin}) {
            // Clearing the last toast keeps the wait below from matching the previous button's
            // toast.
            ShadowToast.reset();
            tap(login, id);
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            // The toast text doubles as the failure message, so a different error is shown when
            // the prefix differs.
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("授权失败：2008"));
            // The failure must not leave a dialog showing text.
            assertEquals("", latestDialogText());
        }
        assertFalse(login.isFinishing());
        assertFalse(AutoLogin.isLogin(app));
        // A normal password login must still succeed after the three failed social attempts.
        account(PHONE, "abc123");
        type(login, R.id.mEditTextPhoneLogin, PHONE);
        type(login, R.id.mEditTextPwdLogin, "abc123");
        tap(login, R.id.mTvLogin);
        assertLoggedIn(PHONE, login);
    }

    @Test
    public void serviceTerms() {
        // Registration is opened directly here, not through LoginActivity, since only the terms
        // link is exercised.
        RigActivity rig = Robolectric.buildActivity(RigActivity.class, new Intent(app, RigActivity.class)).setup().get();
        tap(rig, R.id.mRelProtocolRigst);
        Intent sent = shadowOf(rig).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), sent.getComponent().getClassName());
        ProtocolActivity terms = Robolectric.buildActivity(ProtocolActivity.class, sent).setup().get();
        String title = ((TextView) terms.findViewById(R.id.mTvIncludeTitle)).getText().toString();
        assertTrue(title, title.endsWith("服务条款"));
        // The terms page text begins with the title followed by a newline.
        assertTrue(text(terms).startsWith(title + "\n"));
        // The title bar's finish view closes the terms screen.
        tap(terms, R.id.mImIncludeFinish);
        assertTrue(terms.isFinishing());
    }
}
