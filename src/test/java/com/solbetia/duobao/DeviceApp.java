package com.solbetia.duobao;

import static org.robolectric.Shadows.shadowOf;

/**
 * MyApp as the test device runs it (robolectric.properties names this class): the device has no
 * Google Play services, so binding their ad-id service fails, as it does on such a phone; left to
 * itself Robolectric binds any service. The Facebook SDK that MyApp starts asks for that service.
 */
public class DeviceApp extends MyApp {

    @Override
    public void onCreate() {
        shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        super.onCreate();
    }
}
