/*
 * Writes the OtherPref entries. Each edit method returns a field bound to one key, and that
 * field's put or remove queues a change and returns this editor. Several fields can thus change in
 * one chain and be stored together by a single apply(). Key strings match OtherPref_ exactly,
 * including those that differ from the method names, such as "guideGoodsid", "redirect_url",
 * "bind_code" and "splashBgCilck". Each key must be written with the type the reader uses, since
 * SharedPreferences throws ClassCastException when a key holds another type. Editing a key never
 * changes its default, which lives only in OtherPref_.
 */
package com.solbetia.duobao.prefs;

import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.BooleanPrefEditorField;
import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.IntPrefEditorField;
import org.androidannotations.api.sharedpreferences.LongPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;

public final class OtherPref_$OtherPrefEditor_ extends EditorHelper<OtherPref_$OtherPrefEditor_> {

	/**
	 * Package-private; OtherPref_.edit() creates it over the reader's own SharedPreferences, so
	 * applied changes show in later reads.
	 */
	OtherPref_$OtherPrefEditor_(SharedPreferences preferences) {
		super(preferences);
	}
	
	/**
	 * An int key shared with OtherPref_.getLastDiscoveryTime(), which reads 0 when absent.
	 */
	public IntPrefEditorField<OtherPref_$OtherPrefEditor_> editLastDiscoveryTime() {
		return intField("lastDiscoveryTime");
	}
	public StringPrefEditorField<OtherPref_$OtherPrefEditor_> editCurrentDiscoveryIds() {
		return stringField("currentDiscoveryIds");
	}
	public StringPrefEditorField<OtherPref_$OtherPrefEditor_> editLastDisCoveryIds() {
		return stringField("lastDisCoveryIds");
	}
	public BooleanPrefEditorField<OtherPref_$OtherPrefEditor_> editShowDiscoveryDot() {
		return booleanField("showDiscoveryDot");
	}
	public IntPrefEditorField<OtherPref_$OtherPrefEditor_> editGuideGoodsId() {
		// The key is "guideGoodsid" with a lower-case id. Putting 7 here makes
		// getGuideGoodsId().get() return 7 instead of 1181, and remove() returns it to 1181.
		return intField("guideGoodsid");
	}
	public BooleanPrefEditorField<OtherPref_$OtherPrefEditor_> editEnableGuide() {
		return booleanField("enableGuide");
	}
	public StringPrefEditorField<OtherPref_$OtherPrefEditor_> editRedirectUrl() {
		return stringField("redirect_url");
	}
	public BooleanPrefEditorField<OtherPref_$OtherPrefEditor_> editShowShareMoneyFlag() {
		return booleanField("showShareMoneyFlag");
	}
	public StringPrefEditorField<OtherPref_$OtherPrefEditor_> editBindCode() {
		return stringField("bind_code");
	}
	public IntPrefEditorField<OtherPref_$OtherPrefEditor_> editInviteState() {
		return intField("inviteState");
	}
	public LongPrefEditorField<OtherPref_$OtherPrefEditor_> editLastPopupDialogKey() {
		// A long field, so put takes a long; removing the key makes reads fall back to -1.
		return longField("lastPopupDialogKey");
	}
	public BooleanPrefEditorField<OtherPref_$OtherPrefEditor_> editShowPrizeDialogActivity() {
		return booleanField("showPrizeDialogActivity");
	}
	public BooleanPrefEditorField<OtherPref_$OtherPrefEditor_> editShowGenderGuideActivity() {
		return booleanField("showGenderGuideActivity");
	}
	public BooleanPrefEditorField<OtherPref_$OtherPrefEditor_> editShowUpdateActivity() {
		return booleanField("showUpdateActivity");
	}
	public BooleanPrefEditorField<OtherPref_$OtherPrefEditor_> editHideShare() {
		return booleanField("hideShare");
	}
	public StringPrefEditorField<OtherPref_$OtherPrefEditor_> editHistorySearch() {
		return stringField("historySearch");
	}
	public BooleanPrefEditorField<OtherPref_$OtherPrefEditor_> editFirstInstallApp() {
		// Putting false replaces the true default, and removing the key makes it read true again.
		return booleanField("firstInstallApp");
	}
	public BooleanPrefEditorField<OtherPref_$OtherPrefEditor_> editHasNewAppVersion() {
		return booleanField("hasNewAppVersion");
	}
	public IntPrefEditorField<OtherPref_$OtherPrefEditor_> editLastAppVersion() {
		return intField("lastAppVersion");
	}
	public IntPrefEditorField<OtherPref_$OtherPrefEditor_> editShowGuide() {
		return intField("showGuide");
	}
	/**
	 * A long field, while most version-like values in this file are ints; the reader must keep
	 * using longField for "h5Version".
	 */
	public LongPrefEditorField<OtherPref_$OtherPrefEditor_> editH5Version() {
		return longField("h5Version");
	}
	public LongPrefEditorField<OtherPref_$OtherPrefEditor_> editHomeLastRefreshTime() {
		return longField("homeLastRefreshTime");
	}
	public LongPrefEditorField<OtherPref_$OtherPrefEditor_> editResultLastRefreshTime() {
		return longField("resultLastRefreshTime");
	}
	public BooleanPrefEditorField<OtherPref_$OtherPrefEditor_> editUseQQLogin() {
		return booleanField("useQQLogin");
	}
	public BooleanPrefEditorField<OtherPref_$OtherPrefEditor_> editUseWBLogin() {
		return booleanField("useWBLogin");
	}
	public BooleanPrefEditorField<OtherPref_$OtherPrefEditor_> editUseWXLogin() {
		return booleanField("useWXLogin");
	}
	public StringPrefEditorField<OtherPref_$OtherPrefEditor_> editSupportQQ() {
		return stringField("supportQQ");
	}
	public LongPrefEditorField<OtherPref_$OtherPrefEditor_> editWebCacheTime() {
		return longField("webCacheTime");
	}
	public LongPrefEditorField<OtherPref_$OtherPrefEditor_> editCategoryUpdateTime() {
		return longField("categoryUpdateTime");
	}
	public BooleanPrefEditorField<OtherPref_$OtherPrefEditor_> editUseDefaultSplashBg() {
		return booleanField("useDefaultSplashBg");
	}
	public LongPrefEditorField<OtherPref_$OtherPrefEditor_> editSplashBgKey() {
		return longField("splashBgKey");
	}
	public StringPrefEditorField<OtherPref_$OtherPrefEditor_> editSplashBgUrl() {
		return stringField("splashBgUrl");
	}
	public BooleanPrefEditorField<OtherPref_$OtherPrefEditor_> editSplashBgClick() {
		// The key is "splashBgCilck", the same string OtherPref_.getSplashBgClick() reads.
		return booleanField("splashBgCilck");
	}
	public IntPrefEditorField<OtherPref_$OtherPrefEditor_> editSplashTime() {
		// An int field; reads fall back to 2 when the key is absent.
		return intField("splashTime");
	}
	public StringPrefEditorField<OtherPref_$OtherPrefEditor_> editSplashLink() {
		return stringField("splashLink");
	}
	public LongPrefEditorField<OtherPref_$OtherPrefEditor_> editSplashStartTime() {
		// Start and end are separate keys. A chain such as
		// editSplashStartTime().put(a).editSplashEndTime().put(b).apply() stores both with one
		// apply().
		return longField("splashStartTime");
	}
	public LongPrefEditorField<OtherPref_$OtherPrefEditor_> editSplashEndTime() {
		return longField("splashEndTime");
	}
	public IntPrefEditorField<OtherPref_$OtherPrefEditor_> editServerTimestampIntervals() {
		// An int field; reads fall back to 0 when absent.
		return intField("serverTimestampIntervals");
	}
	public BooleanPrefEditorField<OtherPref_$OtherPrefEditor_> editShowGiftGuide() {
		return booleanField("showGiftGuide");
	}
	public IntPrefEditorField<OtherPref_$OtherPrefEditor_> editCurrentBulletinTime() {
		return intField("currentBulletinTime");
	}
	public IntPrefEditorField<OtherPref_$OtherPrefEditor_> editLastBulletinTime() {
		return intField("lastBulletinTime");
	}
	public IntPrefEditorField<OtherPref_$OtherPrefEditor_> editCurrentDiscoveryTime() {
		// The order of these methods has no effect on storage; only the key string ties this
		// writer to getCurrentDiscoveryTime().
		return intField("currentDiscoveryTime");
	}
}
