package com.solbetia.duobao;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.server.BackendServer;
import com.solbetia.duobao.service.DBService_;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

/** What the settings, dialog and push tests share: waiting, signing in, running the started services. */
public final class ScreenTesting {

    private ScreenTesting() {
    }

    /** Runs the main looper, while real time passes for the server and the background tasks, until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }

    /** Signs in on the server with the password and keeps the session as the sign-in screen does. */
    public static int signIn(Application app, BackendServer server, String mobile, String password) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "/api/auth/login").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"mobile_number\":\"" + mobile + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        JsonObject session;
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            session = JsonParser.parseReader(in).getAsJsonObject();
        }
        AccountPref_ prefs = new AccountPref_(app);
        prefs.getUserId().put(session.get("user_id").getAsInt());
        prefs.getToken().put(session.get("token").getAsString());
        prefs.getRefreshToken().put(session.get("refresh_token").getAsString());
        prefs.getExpire().put(session.get("expire").getAsInt());
        return session.get("user_id").getAsInt();
    }

    /**
     * Runs the services started so far, as the system would (DBService's actions; Tinker's patch and
     * result services on their own threads, until they stop), and returns how many ran.
     */
    public static int runStartedServices(Application app) {
        int ran = 0;
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ran++) {
            if (intent.getComponent().getClassName().equals(DBService_.class.getName())) {
                Robolectric.buildIntentService(DBService_.class, intent).create().get().onHandleIntent(intent);
            } else {
                try {
                    Service service = Robolectric.buildService(Class.forName(intent.getComponent().getClassName())
                            .asSubclass(Service.class), intent).create().startCommand(0, 1).get();
                    if (service instanceof IntentService) {
                        waitFor(() -> shadowOf(service).isStoppedBySelf());
                    }
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ran;
    }
}
