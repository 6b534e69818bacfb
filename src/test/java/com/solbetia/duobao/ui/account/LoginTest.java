package com.solbetia.duobao.ui.account;

import static com.solbetia.duobao.ui.account.AccountTesting.click;
import static com.solbetia.duobao.ui.account.AccountTesting.signIn;
import static com.solbetia.duobao.ui.account.AccountTesting.type;
import static com.solbetia.duobao.ScreenTesting.waitFor;
import static com.solbetia.duobao.ui.account.AccountTesting.waitForBackground;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.ViewFlipper;

import com.solbetia.duobao.AppStart;
import com.solbetia.duobao.R;
import com.solbetia.duobao.ui.account.login.LoginActivity_;
import com.solbetia.duobao.ui.account.register.RegisterActivity_;
import com.solbetia.duobao.ui.account.resetpassword.ResetPasswordActivity_;
import com.solbetia.duobao.ui.main.MainActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** Registering, signing in, resetting the password and keeping the session, against the local server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginTest extends AccountTesting {

    private static final String NEW_MOBILE = "13700000001";
    /** A user of the server's seed. */
    private static final String MOBILE = "13900000001";
    private static final String PASSWORD = "seed-pass-1";

    @Test
    public void registerThenSignInWithTheCodeTheServerSent() throws Exception {
        Activity register = AppStart.launch(RegisterActivity_.intent(app).get());
        type(register, R.id.phoneInput, NEW_MOBILE);
        click(register, R.id.sendCodeButton);
        waitFor(() -> server.lastCode(NEW_MOBILE) != null);
        String registerCode = server.lastCode(NEW_MOBILE);
        type(register, R.id.codeInput, registerCode);
        type(register, R.id.passwordInput, "secret-1");
        ((RadioButton) register.findViewById(R.id.genderRadio1)).setChecked(true);
        click(register, R.id.submitButton);
        waitFor(() -> account.getUserId().get() > 0);
        assertEquals(server.userId(NEW_MOBILE), (int) account.getUserId().get());
        String registerToken = account.getToken().get();

        Activity login = AppStart.launch(LoginActivity_.intent(app).get());
        click(login, R.id.switchModeButton);
        type(login, R.id.phoneEdit, NEW_MOBILE);
        click(login, R.id.sendCodeButton);
        waitFor(() -> !registerCode.equals(server.lastCode(NEW_MOBILE)));
        type(login, R.id.passwordEdit, "abcdef");
        click(login, R.id.loginButton);
        waitFor(() -> app.getString(R.string.login_failed).equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.passwordEdit, server.lastCode(NEW_MOBILE));
        click(login, R.id.loginButton);
        waitFor(() -> !registerToken.equals(account.getToken().get()));
        assertEquals(server.userId(NEW_MOBILE), (int) account.getUserId().get());
        assertEquals(app.getString(R.string.login_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyNumberAndAWrongPasswordAreRefused() throws Exception {
        signIn(app, "", PASSWORD);
        assertEquals(app.getString(R.string.input_valid_number), ShadowToast.getTextOfLatestToast());

        signIn(app, MOBILE, "wrong-password");
        waitFor(() -> app.getString(R.string.login_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(-1, (int) account.getUserId().get());
    }

    @Test
    public void resetThePasswordThenSignInWithTheNewOne() throws Exception {
        Activity reset = AppStart.launch(ResetPasswordActivity_.intent(app).get());
        type(reset, R.id.mobileInput, MOBILE);
        click(reset, R.id.resendButton);
        waitFor(() -> server.lastCode(MOBILE) != null);
        type(reset, R.id.codeInput, server.lastCode(MOBILE));
        click(reset, R.id.submitCode);
        ViewFlipper steps = (ViewFlipper) reset.findViewById(R.id.stepFlipper);
        waitFor(() -> steps.getDisplayedChild() == 1);
        type(reset, R.id.passwordInput, "new-pass-1");
        click(reset, R.id.submitPassword);
        waitFor(reset::isFinishing);
        assertEquals(app.getString(R.string.user_reset_password_success), ShadowToast.getTextOfLatestToast());

        signIn(app, MOBILE, PASSWORD);
        waitFor(() -> app.getString(R.string.login_failed).equals(ShadowToast.getTextOfLatestToast()));
        signIn(app, MOBILE, "new-pass-1");
        waitFor(() -> account.getUserId().get() == server.userId(MOBILE));
    }

    @Test
    public void leavingBeforeTheCodeRequestFailsDoesNotCrash() throws Exception {
        ActivityController<LoginActivity_> controller =
                Robolectric.buildActivity(LoginActivity_.class, LoginActivity_.intent(app).get()).setup();
        Activity login = controller.get();
        click(login, R.id.switchModeButton);
        type(login, R.id.phoneEdit, MOBILE);
        // the network is gone, and the person leaves before the request gives up
        server.stop();
        login.findViewById(R.id.sendCodeButton).performClick();
        controller.pause().stop().destroy();
        waitForBackground();
    }

    @Test
    public void anExpiredTokenIsRefreshedAndAReplacedOneSignsOut() throws Exception {
        signIn(app, MOBILE, PASSWORD);
        waitFor(() -> account.getUserId().get() > 0);
        waitForBackground();
        String expired = account.getToken().get();
        server.expireToken(account.getUserId().get());
        AppStart.launch(new Intent(app, MainActivity_.class));
        waitFor(() -> !expired.equals(account.getToken().get()));
        assertEquals(server.userId(MOBILE), (int) account.getUserId().get());

        // signed in again elsewhere: the server no longer honours the token this app holds
        waitForBackground();
        String replaced = account.getToken().get();
        signIn(app, MOBILE, PASSWORD);
        waitFor(() -> !replaced.equals(account.getToken().get()));
        waitForBackground();
        account.getToken().put(replaced);
        AppStart.launch(new Intent(app, MainActivity_.class));
        waitFor(() -> account.getUserId().get() == -1);
        assertNotEquals(replaced, account.getToken().get());
    }
}
