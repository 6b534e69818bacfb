package com.solbetia.duobao.ui.account;

import static com.solbetia.duobao.ScreenTesting.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solbetia.duobao.AppStart;
import com.solbetia.duobao.R;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.server.BackendServer;
import com.solbetia.duobao.ui.account.login.LoginActivity_;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.androidannotations.api.BackgroundExecutor;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * What the account tests share: a local server the app's settings point at, the app and its
 * account prefs, waiting for the app's background work, and signing in through the login screen.
 */
public abstract class AccountTesting {

    /** The background tasks handed in and not yet ended (a task between the queue and its thread counts too). */
    private static final AtomicInteger PENDING = new AtomicInteger();

    /** Runs AndroidAnnotations' background tasks, so that a test can wait until none is left. */
    private static final ThreadPoolExecutor BACKGROUND =
            new ThreadPoolExecutor(4, 4, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>()) {
                @Override
                public void execute(Runnable task) {
                    PENDING.incrementAndGet();
                    super.execute(task);
                }

                @Override
                protected void afterExecute(Runnable task, Throwable thrown) {
                    PENDING.decrementAndGet();
                }
            };

    protected BackendServer server;
    protected Application app;
    protected AccountPref_ account;

    @Before
    public void startServerAndApp() {
        BackgroundExecutor.setExecutor(BACKGROUND);
        server = BackendServer.start(0);
        System.setProperty("duobao.server", server.url());
        app = RuntimeEnvironment.getApplication();
        account = new AccountPref_(app);
    }

    /** The test's background tasks end, and their answers reach its screens, before its server stops: none is left to answer the next test. */
    @After
    public void stopServer() throws Exception {
        waitForBackground();
        server.stop();
    }

    /** Waits until the background tasks started so far, and those they start, have ended. */
    public static void waitForBackground() throws Exception {
        waitFor(() -> PENDING.get() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses an item of the screen's options menu. */
    public static void menu(Activity screen, int id) {
        shadowOf(screen).clickMenuItem(id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the login screen (it starts in password mode) and submits the mobile number and password. */
    public static Activity signIn(Context from, String mobile, String password) {
        Activity login = AppStart.launch(LoginActivity_.intent(from).get());
        type(login, R.id.phoneEdit, mobile);
        type(login, R.id.passwordEdit, password);
        click(login, R.id.loginButton);
        return login;
    }

    /** The signed-in user's profile as the server gives it. */
    protected JsonObject profile() throws Exception {
        URL url = new URL(server.url() + "/api/user/" + account.getUserId().get() + "/profile?token="
                + account.getToken().get());
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data");
        }
    }
}
