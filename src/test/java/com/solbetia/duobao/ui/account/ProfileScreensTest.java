package com.solbetia.duobao.ui.account;

import static com.solbetia.duobao.ui.account.AccountTesting.click;
import static com.solbetia.duobao.ui.account.AccountTesting.menu;
import static com.solbetia.duobao.ui.account.AccountTesting.signIn;
import static com.solbetia.duobao.ui.account.AccountTesting.startServer;
import static com.solbetia.duobao.ui.account.AccountTesting.type;
import static com.solbetia.duobao.ui.account.AccountTesting.waitFor;
import static com.solbetia.duobao.ui.account.AccountTesting.waitForBackground;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.solbetia.duobao.AppStart;
import com.solbetia.duobao.R;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.server.BackendServer;
import com.solbetia.duobao.ui.account.profile.mobile.ContactMobileActivity_;
import com.solbetia.duobao.ui.account.profile.modifypassword.ModifyPasswordActivity_;
import com.solbetia.duobao.ui.account.profile.nickname.NickNameActivity_;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** Each profile screen sends its change, which the server's profile then shows. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProfileScreensTest {

    private static final String MOBILE = "13900000003";
    private static final String PASSWORD = "seed-pass-3";

    private BackendServer server;
    private Application app;
    private AccountPref_ account;

    @Before
    public void startServerAndSignIn() throws Exception {
        server = startServer();
        app = RuntimeEnvironment.getApplication();
        account = new AccountPref_(app);
        signIn(app, MOBILE, PASSWORD);
        waitFor(() -> account.getUserId().get() > 0);
        waitForBackground();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theNicknameIsSentAndAnEmptyOneRefused() throws Exception {
        Activity screen = AppStart.launch(NickNameActivity_.intent(app).get());
        type(screen, R.id.nickNameInput, "  ");
        menu(screen, R.id.action_confirm);
        assertEquals(app.getString(R.string.hint_nickname_empty), ShadowToast.getTextOfLatestToast());

        type(screen, R.id.nickNameInput, "Lucky Star");
        menu(screen, R.id.action_confirm);
        waitFor(screen::isFinishing);
        assertEquals("Lucky Star", AccountTesting.profile(server, account).get("nickname").getAsString());
        assertEquals("Lucky Star", account.getNickName().get());
    }

    @Test
    public void thePasswordIsChangedAndAShortOneRefused() throws Exception {
        Activity screen = AppStart.launch(ModifyPasswordActivity_.intent(app).havePassword(true).get());
        type(screen, R.id.oldPasswordInput, PASSWORD);
        type(screen, R.id.newPasswordInput, "short");
        menu(screen, R.id.action_confirm);
        assertEquals(app.getString(R.string.hint_input_valid_password), ShadowToast.getTextOfLatestToast());

        type(screen, R.id.newPasswordInput, "fresh-pass-3");
        menu(screen, R.id.action_confirm);
        waitFor(screen::isFinishing);
        account.getUserId().put(-1);
        signIn(app, MOBILE, "fresh-pass-3");
        waitFor(() -> account.getUserId().get() == server.userId(MOBILE));
    }

    @Test
    public void theContactNumberIsBoundWithItsCodeAndABadNumberRefused() throws Exception {
        Activity screen = AppStart.launch(ContactMobileActivity_.intent(app).get());
        type(screen, R.id.mobileInput, "1360000");
        click(screen, R.id.sendCodeButton);
        assertEquals(app.getString(R.string.please_input_corrent_mobile), ShadowToast.getTextOfLatestToast());

        type(screen, R.id.mobileInput, "13600000009");
        click(screen, R.id.sendCodeButton);
        waitFor(() -> server.lastCode("13600000009") != null);
        type(screen, R.id.codeInput, server.lastCode("13600000009"));
        menu(screen, R.id.menu_confirm);
        waitFor(screen::isFinishing);
        assertEquals("13600000009", AccountTesting.profile(server, account).get("contact_mobile").getAsString());
    }
}
