package com.solbetia.duobao.components;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import dagger.Module;
import dagger.Provides;

/**
 * System services taken from the app context (NetworkHelper injects them).
 */
@Module(library = true, complete = false)
public class SysServiceModule {

    @Provides
    ConnectivityManager provideConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Provides
    WifiManager provideWifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }
}
