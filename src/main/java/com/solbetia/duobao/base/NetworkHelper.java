/*
 * Reports the device's connectivity and opens the system network settings. isNetworkConnected,
 * getNetworkTypeName and the two checks built on it read the injected ConnectivityManager.
 * getNetworkType2 and the static wifi methods instead look services up from a Context passed in.
 * getNetworkType2 also asks TelephonyManager, through isLteNetwork and is3GNetwork, to split
 * mobile connections into 2G, 3G and 4G. Two value schemes coexist: the name constants returned by
 * getNetworkTypeName and the int constants returned by getNetworkType2.
 */
package com.solbetia.duobao.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * With the no-argument constructor the manager fields stay null until injection fills them.
 */
@Singleton
public class NetworkHelper {

	/**
	 * getNetworkTypeName returns one of these three names.
	 */
	public static final String NETWORK_NONE_NAME = "non";

	public static final String NETWORK_3G_NAME = "3g";

	public static final String NETWORK_WIFI_NAME = "wifi";

	/**
	 * These ints are the values returned by getNetworkType2.
	 */
	public static final int NETWORK_TYPE_NONE = 0;
    public static final int NETWORK_TYPE_WIFI = 1;
    public static final int NETWORK_TYPE_2G   = 2;
    public static final int NETWORK_TYPE_3G   = 3;
    public static final int NETWORK_TYPE_4G   = 4;

	@Inject
	ConnectivityManager connectivityManager;

	@Inject
	WifiManager wifiManager;

	@Inject
	Context context;

	/**
	 * Fills the two managers from the given context but leaves the context field null. Dagger
	 * builds instances through the no-argument constructor instead.
	 */
	public NetworkHelper(Context context) {
		connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
	}

	@Inject
	public NetworkHelper() {

	}

    /**
     * @return 1 for a weak, 2 for a medium and 3 for a strong wifi signal
     */
    public static int getWifiSignalLevel(Context context) {

        WifiInfo info = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE))
                .getConnectionInfo();

        int rssi = info.getRssi();

        // Example: -75 gives 1, -60 gives 2 and -45 gives 3. At the boundaries, -70 gives 2 and
        // -50 gives 3.
        return rssi < -70 ? 1 : 
            rssi < -50 ? 2 : 3;

    }
    
    public static String getWifiMacAddress(Context context) {

        return ((WifiManager) context.getSystemService(Context.WIFI_SERVICE))
                .getConnectionInfo()
                .getMacAddress();
    }

	/**
	 * Whether the mobile network is 4G
	 */
	private boolean isLteNetwork(Context context) {

		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);

		// Only NETWORK_TYPE_LTE counts as 4G.
		switch (telephonyManager.getNetworkType()) {
		case TelephonyManager.NETWORK_TYPE_LTE: // 4G
			return true;
		default:
			return false;
		}
	}

	/**
	 * Whether the mobile network is 3G
	 */
	private boolean is3GNetwork(Context context) {

		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);

		switch (telephonyManager.getNetworkType()) {

		// The first switch rejects the 2G types and UNKNOWN early. Any type in neither list, LTE
		// included, also ends as false in the second switch.
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_IDEN:
		case TelephonyManager.NETWORK_TYPE_UNKNOWN:
			return false;
    	default:
    		break;
		}

		switch (telephonyManager.getNetworkType()) {
		case TelephonyManager.NETWORK_TYPE_EHRPD: // 3G
		case TelephonyManager.NETWORK_TYPE_EVDO_0: // 3G
		case TelephonyManager.NETWORK_TYPE_EVDO_A: // 3G
		case TelephonyManager.NETWORK_TYPE_EVDO_B: // 3G
		case TelephonyManager.NETWORK_TYPE_HSDPA: // 3G
		case TelephonyManager.NETWORK_TYPE_HSPA: // 3G
		case TelephonyManager.NETWORK_TYPE_HSPAP: // 3G
		case TelephonyManager.NETWORK_TYPE_HSUPA: // 3G
		case TelephonyManager.NETWORK_TYPE_UMTS: // 3G
			return true;
        default:
            return false;
		}
	}

	public void openWifiSettings(Activity activity) {
		activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
	}

	public boolean isNetworkConnected() {
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();

		// No active network means not connected.
		return info != null && info.isConnected();
	}

	public void openWirelessSettings(Activity activity) {
		activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}

	public boolean isWifiConnected() {
		// True whenever the active network is wifi, even if it is not yet connected, because
		// getNetworkTypeName does not check isConnected.
		return NETWORK_WIFI_NAME.equals(getNetworkTypeName());
	}

	public boolean is3GConnected() {
		return NETWORK_3G_NAME.equals(getNetworkTypeName());
	}

	public String getNetworkTypeName() {
		String netType = NETWORK_NONE_NAME;
		try {
			NetworkInfo activeNetworkInfo = connectivityManager
					.getActiveNetworkInfo();
			if (activeNetworkInfo != null) {

				// Every mobile connection maps to "3g" whatever its generation, so is3GConnected
				// is also true on 2G or LTE. Other network types, such as ethernet, stay "non".
				if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
					netType = NETWORK_3G_NAME;
				} else if (ConnectivityManager.TYPE_WIFI == activeNetworkInfo
						.getType()) {
					netType = NETWORK_WIFI_NAME;
				}
			}
		} catch (Exception e) {
			// Any failure leaves the result as "non".
			e.printStackTrace();
		}

		return netType;
	}
	

    /**
     * Get current network type(Wifi, 2G, 3G or 4G).
     *
     * @return The network type:
     * <ul>
     *     <li>0: NETWORK_TYPE_NONE</li>
     *     <li>1: NETWORK_TYPE_WIFI</li>
     *     <li>2: NETWORK_TYPE_2G</li>
     *     <li>3: NETWORK_TYPE_3G</li>
     *     <li>4: NETWORK_TYPE_4G</li>
     * </ul>
     */
    public int getNetworkType2(Context context) {
        int network_type = NETWORK_TYPE_NONE;

        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();

        // An absent or unconnected network gives NETWORK_TYPE_NONE before the type is looked at.
        if (ni == null || !ni.isConnected()) {
            return network_type;
        }

        // Type names are compared ignoring case; names other than WIFI and MOBILE leave
        // NETWORK_TYPE_NONE.
        String typeName = ni.getTypeName();
        if (typeName.equalsIgnoreCase("WIFI")){
            network_type = NETWORK_TYPE_WIFI;
        } else if (typeName.equalsIgnoreCase("MOBILE")){
            // LTE is checked first and 3G next. Every other mobile type, unknown ones included, is
            // counted as 2G.
            if (isLteNetwork(context)) {
                network_type = NETWORK_TYPE_4G;
            } else if (is3GNetwork(context)) {
                network_type = NETWORK_TYPE_3G;
            } else {
                network_type = NETWORK_TYPE_2G;
            }
        }

        return network_type;
    }
}
