package com.solbetia.duobao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.solbetia.duobao.server.BackendServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The README's start: starts the local server, boots the app (MyApp) as Android does, launches the
 * launcher intent, follows the app's own navigation (the splash timer, the guide's next button) and
 * prints each screen it reaches with its visible texts. Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppStart {

    @Test
    public void start() {
        BackendServer server = BackendServer.start(0);
        System.setProperty("duobao.server", server.url());
        try {
            Activity screen = launch(RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
            print(screen);
            for (int step = 0; step < 20 && !screen.getClass().getSimpleName().startsWith("MainActivity"); step++) {
                Button button = firstButton(screen.getWindow().getDecorView());
                if (button == null) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                } else {
                    button.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                }
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next != null) {
                    screen = launch(next);
                    print(screen);
                }
            }
        } finally {
            server.stop();
        }
    }

    /** Starts the activity the intent names, as the system would. */
    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the visible text views (buttons and tab titles included), in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static Button firstButton(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button button = firstButton(((ViewGroup) view).getChildAt(i));
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }

    private static void print(Activity screen) {
        System.out.println("SCREEN " + screen.getClass().getSimpleName() + ": "
                + visibleTexts(screen.getWindow().getDecorView()));
    }
}
