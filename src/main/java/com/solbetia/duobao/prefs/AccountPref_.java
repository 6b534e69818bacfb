/*
 * Reads account values from the private SharedPreferences file named "AccountPref". Each getter
 * returns a typed field for one key, and that field's default applies only while the key is
 * absent. edit() hands out the matching editor over the same preferences. Defaults are passed at
 * read time and never stored, so removing a key restores its default.
 */
package com.solbetia.duobao.prefs;

import android.content.Context;

import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.FloatPrefField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.LongPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefField;

public final class AccountPref_ extends SharedPreferencesHelper {
	

	/**
	 * Opens the file by name with MODE_PRIVATE, so every instance sees the same entries.
	 */
	public AccountPref_(Context context) {
		super(context.getSharedPreferences("AccountPref", Context.MODE_PRIVATE));
	}
	
	public AccountPref_$AccountPrefEditor_ edit() {
		return new AccountPref_$AccountPrefEditor_(getSharedPreferences());
	}
	
	public IntPrefField getUserId() {
		// Defaults to -1 when no id is stored, matching @DefaultInt(-1) on AccountPref.
		return intField("userId", -1);
	}
	public StringPrefField getToken() {
		// An empty string stored here reads back as is; only a missing key yields the "" default.
		return stringField("token", "");
	}
	public StringPrefField getRefreshToken() {
		return stringField("refreshToken", "");
	}
	public StringPrefField getEmail() {
		return stringField("email", "");
	}
	public StringPrefField getMobileNumber() {
		return stringField("mobile_number", "");
	}
	public IntPrefField getBalance() {
		return intField("balance", 0);
	}
	public StringPrefField getNickName() {
		return stringField("nick_name", "");
	}
	public IntPrefField getExpire() {
		return intField("expire", 0);
	}
	public IntPrefField getGender() {
		return intField("gender", 0);
	}
	public StringPrefField getContactMobile() {
		return stringField("contact_mobile", "");
	}
	public IntPrefField getType() {
		return intField("type", 0);
	}
	public StringPrefField getAvatar() {
		return stringField("avatar", "");
	}
	public BooleanPrefField getHavePassword() {
		return booleanField("have_password", false);
	}
	public IntPrefField getPayType() {
		return intField("pay_type", 0);
	}
	public BooleanPrefField getShowGenderGuide() {
		// Defaults to true, the only boolean here that does, matching @DefaultBoolean(true).
		return booleanField("showGenderGuide", true);
	}
	public LongPrefField getLastPhoneBindGuideTime() {
		return longField("lastPhoneBindGuideTime", 0);
	}
	public IntPrefField getIsFresh() {
		return intField("is_fresh", 0);
	}
	public FloatPrefField getBrokerage() {
		// The int literal 0 widens to a 0.0f default.
		return floatField("brokerage", 0);
	}
	public BooleanPrefField getBindShow() {
		return booleanField("bind_show", false);
	}
	public LongPrefField getLastFeebcakTime() {
		return longField("lastFeebcakTime", 0);
	}
	public LongPrefField getCurrentFeebcakTime() {
		return longField("currentFeebcakTime", 0);
	}
}
