/*
 * Declares miscellaneous app state kept in the private "OtherPref" SharedPreferences file.
 * OtherPref_ reads it and OtherPref_$OtherPrefEditor_ writes it, both by key string. Annotated
 * defaults reappear as literals in the reader's field calls. Unannotated strings read as empty and
 * unannotated numbers as 0, while unannotated booleans read as false.
 */
package com.solbetia.duobao.prefs;

import org.androidannotations.annotations.sharedpreferences.DefaultBoolean;
import org.androidannotations.annotations.sharedpreferences.DefaultInt;
import org.androidannotations.annotations.sharedpreferences.DefaultLong;
import org.androidannotations.annotations.sharedpreferences.DefaultString;
import org.androidannotations.annotations.sharedpreferences.SharedPref;

@SharedPref(SharedPref.Scope.UNIQUE)
public interface OtherPref {


    int getCurrentDiscoveryTime();

    String getCurrentDiscoveryIds();

    String getLastDisCoveryIds();

    @DefaultBoolean(false)
    public boolean getShowDiscoveryDot();

    /**
     * Reads 1181 whenever the key is absent. The stored key is "guideGoodsid", not the method
     * name's casing.
     */
    @DefaultInt(1181)
    public int getGuideGoodsId();

    boolean getEnableGuide();

    String getRedirectUrl();

    @DefaultBoolean(true)
    boolean getShowShareMoneyFlag();

    String getBindCode();

    public int getInviteState();

    /**
     * Reads -1 until a key is stored, so a stored 0 can be told apart from no value.
     */
    @DefaultLong(-1L)
    public long getLastPopupDialogKey();

    @DefaultBoolean(false)
    public boolean getShowPrizeDialogActivity();

    @DefaultBoolean(false)
    public boolean getShowGenderGuideActivity();

    @DefaultBoolean(false)
    public boolean getShowUpdateActivity();

    @DefaultBoolean(false)
    public boolean getHideShare();

    String getHistorySearch();

    @DefaultBoolean(true)
    boolean getFirstInstallApp();

    @DefaultBoolean(false)
    public boolean getHasNewAppVersion();

    /**
     * Reads -1 until a version is stored.
     */
    @DefaultInt(-1)
    public int getLastAppVersion();

    @DefaultInt(0)
    public int getShowGuide();

    long getH5Version();

    @DefaultLong(0)
    long getHomeLastRefreshTime();

    @DefaultLong(0)
    long getResultLastRefreshTime();


    @DefaultBoolean(true)
    public boolean getUseQQLogin();

    @DefaultBoolean(true)
    public boolean getUseWBLogin();

    @DefaultBoolean(true)
    public boolean getUseWXLogin();

    /**
     * The string returned only when nothing is stored under "supportQQ".
     */
    @DefaultString("123456789")
    public String getSupportQQ();

    long getWebCacheTime();

    long getCategoryUpdateTime();


    @DefaultBoolean(false)
    public boolean getUseDefaultSplashBg();

    @DefaultLong(-1L)
    public long getSplashBgKey();

    public String getSplashBgUrl();

    /**
     * Stored under the key "splashBgCilck" by both reader and editor, which differs from the
     * method name.
     */
    @DefaultBoolean(false)
    public boolean getSplashBgClick();

    /**
     * Reads 2 until another value is stored.
     */
    @DefaultInt(2)
    public int getSplashTime();

    public String getSplashLink();

    /**
     * Start and end both read -1 while absent.
     */
    @DefaultLong(-1L)
    public long getSplashStartTime();

    @DefaultLong(-1L)
    public long getSplashEndTime();

    @DefaultInt(0)
    public int getServerTimestampIntervals();

    public boolean getShowGiftGuide();

    public int getCurrentBulletinTime();

    public int getLastBulletinTime();

    public int getLastDiscoveryTime();

}
