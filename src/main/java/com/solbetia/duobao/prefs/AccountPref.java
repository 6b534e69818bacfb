/*
 * Declares the account values kept in the private "AccountPref" SharedPreferences file.
 * AccountPref_ reads each entry by a key string and AccountPref_$AccountPrefEditor_ writes it
 * under the same key. Entries without a default annotation read as an empty string, 0 or false
 * while their key is absent.
 */
package com.solbetia.duobao.prefs;

import org.androidannotations.annotations.sharedpreferences.DefaultBoolean;
import org.androidannotations.annotations.sharedpreferences.DefaultInt;
import org.androidannotations.annotations.sharedpreferences.DefaultLong;
import org.androidannotations.annotations.sharedpreferences.SharedPref;

@SharedPref(SharedPref.Scope.UNIQUE)
public interface AccountPref {

    /**
     * Reads -1 rather than 0 while no user id is stored.
     */
    @DefaultInt(-1)
    int getUserId();

    String getToken();

    String getRefreshToken();

    String getEmail();

    String getMobileNumber();

    int getBalance();

    String getNickName();

    int getExpire();

    int getGender();

    String getContactMobile();

    int getType();

    String getAvatar();

    boolean getHavePassword();

    int getPayType();

    /**
     * Reads true until false is stored, unlike the other booleans here.
     */
    @DefaultBoolean(true)
    boolean getShowGenderGuide();

    long getLastPhoneBindGuideTime();

    int getIsFresh();

    float getBrokerage();

    boolean getBindShow();

    @DefaultLong(0)
    long getLastFeebcakTime();

    @DefaultLong(0)
    long getCurrentFeebcakTime();

}
