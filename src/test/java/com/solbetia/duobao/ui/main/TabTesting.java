package com.solbetia.duobao.ui.main;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/** What the tab tests share: waiting for the app's background work, asking the server itself. */
public final class TabTesting {

    private TabTesting() {
    }

    /**
     * Runs the main looper, while real time passes for the server and the background tasks, until the
     * condition holds. The clock moves in small steps: the pull-to-refresh header's scroller reposts
     * itself at once until its time has run out, so idling a looper whose clock stands never ends.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 1500; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            for (int task = 0; task < 100 && !looper.isIdle(); task++) {
                looper.runOneTask();
            }
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    public static JsonObject get(String url) throws Exception {
        try (InputStreamReader in = new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
