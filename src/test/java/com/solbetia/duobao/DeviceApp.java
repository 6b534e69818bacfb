package com.solbetia.duobao;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;

import androidx.test.platform.app.InstrumentationRegistry;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;


/**
 * MyApp as the test device runs it (robolectric.properties names this class): the device has no
 * Google Play services, so binding their ad-id service fails, as it does on such a phone; left to
 * itself Robolectric binds any service. The Facebook SDK that MyApp starts asks for that service.
 * The internet permission the manifest asks for is granted, as a phone grants it on install.
 * Each test starts the app anew, as a new process would: the activities an earlier test left in
 * front pause first, so that they hear no more of the app's bus (one for the whole run here).
 */
public class DeviceApp extends MyApp {

    private static final Set<Activity> RESUMED = new LinkedHashSet<>();

    @Override
    public void onCreate() {
        for (Activity activity : new ArrayList<>(RESUMED)) {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        }
        RESUMED.clear();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                RESUMED.add(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                RESUMED.remove(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET);
        super.onCreate();
    }
}
