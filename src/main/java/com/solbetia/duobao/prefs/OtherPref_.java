/*
 * Reads app-wide settings and cached state from the private SharedPreferences file named
 * "OtherPref". Each getter returns a field for one key, which yields the stored value or, while
 * the key is absent, the default passed here. Defaults are never written to the file. edit()
 * returns an editor over the same SharedPreferences, and only values applied through it, or
 * through other writers of this file, change what the getters return.
 */
package com.solbetia.duobao.prefs;

import android.content.Context;

import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.LongPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefField;

public final class OtherPref_ extends SharedPreferencesHelper {
	
	public OtherPref_(Context context) {
		// MODE_PRIVATE limits the file to this app, and every instance opened with the same name
		// sees the same entries.
		super(context.getSharedPreferences("OtherPref", Context.MODE_PRIVATE));
	}
	
	/**
	 * Default 0 while absent; written through editCurrentDiscoveryTime().
	 */
	public IntPrefField getCurrentDiscoveryTime() {
		return intField("currentDiscoveryTime", 0);
	}

	public IntPrefField getLastDiscoveryTime() {
		return intField("lastDiscoveryTime", 0);
	}

	public StringPrefField getCurrentDiscoveryIds() {
		return stringField("currentDiscoveryIds", "");
	}

	public StringPrefField getLastDisCoveryIds() {
		return stringField("lastDisCoveryIds", "");
	}
	public BooleanPrefField getShowDiscoveryDot() {
		return booleanField("showDiscoveryDot", false);
	}
	public IntPrefField getGuideGoodsId() {
		// The key "guideGoodsid" differs in case from the method name. An absent key reads 1181,
		// matching @DefaultInt(1181).
		return intField("guideGoodsid", 1181);
	}
	public BooleanPrefField getEnableGuide() {
		return booleanField("enableGuide", false);
	}
	public StringPrefField getRedirectUrl() {
		return stringField("redirect_url", "");
	}
	public BooleanPrefField getShowShareMoneyFlag() {
		return booleanField("showShareMoneyFlag", true);
	}
	public StringPrefField getBindCode() {
		return stringField("bind_code", "");
	}
	public IntPrefField getInviteState() {
		return intField("inviteState", 0);
	}
	public LongPrefField getLastPopupDialogKey() {
		// The int literal -1 widens to a long default of -1L.
		return longField("lastPopupDialogKey", -1);
	}
	public BooleanPrefField getShowPrizeDialogActivity() {
		return booleanField("showPrizeDialogActivity", false);
	}
	public BooleanPrefField getShowGenderGuideActivity() {
		return booleanField("showGenderGuideActivity", false);
	}
	public BooleanPrefField getShowUpdateActivity() {
		return booleanField("showUpdateActivity", false);
	}
	public BooleanPrefField getHideShare() {
		return booleanField("hideShare", false);
	}
	public StringPrefField getHistorySearch() {
		return stringField("historySearch", "");
	}
	/**
	 * Each call builds a new editor, and changes queued on one are stored only when that editor's
	 * apply() runs.
	 */
	public OtherPref_$OtherPrefEditor_ edit() {
		return new OtherPref_$OtherPrefEditor_(getSharedPreferences());
	}
	public BooleanPrefField getFirstInstallApp() {
		// Reads true until false is put, so the first read with no stored value returns true.
		return booleanField("firstInstallApp", true);
	}
	public BooleanPrefField getHasNewAppVersion() {
		return booleanField("hasNewAppVersion", false);
	}
	public IntPrefField getLastAppVersion() {
		// Reads -1 while absent.
		return intField("lastAppVersion", -1);
	}
	public IntPrefField getShowGuide() {
		return intField("showGuide", 0);
	}
	public LongPrefField getH5Version() {
		return longField("h5Version", 0);
	}
	public LongPrefField getHomeLastRefreshTime() {
		return longField("homeLastRefreshTime", 0);
	}
	public LongPrefField getResultLastRefreshTime() {
		return longField("resultLastRefreshTime", 0);
	}
	public BooleanPrefField getUseQQLogin() {
		return booleanField("useQQLogin", true);
	}
	public BooleanPrefField getUseWBLogin() {
		return booleanField("useWBLogin", true);
	}
	public BooleanPrefField getUseWXLogin() {
		return booleanField("useWXLogin", true);
	}
	public StringPrefField getSupportQQ() {
		// An empty string stored under the key is returned as is; only a missing key yields the
		// "123456789" default.
		return stringField("supportQQ", "123456789");
	}
	public LongPrefField getWebCacheTime() {
		return longField("webCacheTime", 0);
	}
	public LongPrefField getCategoryUpdateTime() {
		return longField("categoryUpdateTime", 0);
	}
	public BooleanPrefField getUseDefaultSplashBg() {
		return booleanField("useDefaultSplashBg", false);
	}
	public LongPrefField getSplashBgKey() {
		return longField("splashBgKey", -1L);
	}
	public StringPrefField getSplashBgUrl() {
		return stringField("splashBgUrl", "");
	}
	public BooleanPrefField getSplashBgClick() {
		// Reads the key "splashBgCilck", the same string the editor writes.
		return booleanField("splashBgCilck", false);
	}
	public IntPrefField getSplashTime() {
		// An absent key reads 2, matching @DefaultInt(2).
		return intField("splashTime", 2);
	}
	public StringPrefField getSplashLink() {
		return stringField("splashLink", "");
	}
	public LongPrefField getSplashStartTime() {
		// Start and end read -1 until set, so a stored 0 is distinguishable from absence.
		return longField("splashStartTime", -1L);
	}
	public LongPrefField getSplashEndTime() {
		return longField("splashEndTime", -1L);
	}
	public IntPrefField getServerTimestampIntervals() {
		return intField("serverTimestampIntervals", 0);
	}
	public BooleanPrefField getShowGiftGuide() {
		return booleanField("showGiftGuide", false);
	}
	public IntPrefField getCurrentBulletinTime() {
		return intField("currentBulletinTime", 0);
	}
	public IntPrefField getLastBulletinTime() {
		// Reads 0 while absent, the same as getCurrentBulletinTime().
		return intField("lastBulletinTime", 0);
	}
}
