/*
 * Writes the AccountPref entries. Each edit method returns a typed field bound to one key, and
 * that field's put or remove queues a change and returns this editor, so calls chain. Nothing
 * reaches storage until apply() is called on the editor. Key strings and value types must match
 * those AccountPref_ reads, because SharedPreferences throws ClassCastException when a key is read
 * as a type other than the one written.
 */
package com.solbetia.duobao.prefs;

import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.BooleanPrefEditorField;
import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.FloatPrefEditorField;
import org.androidannotations.api.sharedpreferences.IntPrefEditorField;
import org.androidannotations.api.sharedpreferences.LongPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;

public final class AccountPref_$AccountPrefEditor_ extends EditorHelper<AccountPref_$AccountPrefEditor_> {

	/**
	 * Package-private, so instances come from AccountPref_.edit(), which passes the same
	 * SharedPreferences the reader uses.
	 */
	AccountPref_$AccountPrefEditor_(SharedPreferences preferences) {
		super(preferences);
	}
	
	/**
	 * Example: edit().editUserId().put(42).apply() makes getUserId().get() return 42. A later
	 * editUserId().remove() followed by apply() makes it read -1 again.
	 */
	public IntPrefEditorField<AccountPref_$AccountPrefEditor_> editUserId() {
		return intField("userId");
	}
	public StringPrefEditorField<AccountPref_$AccountPrefEditor_> editToken() {
		return stringField("token");
	}
	public StringPrefEditorField<AccountPref_$AccountPrefEditor_> editRefreshToken() {
		return stringField("refreshToken");
	}
	public StringPrefEditorField<AccountPref_$AccountPrefEditor_> editEmail() {
		return stringField("email");
	}
	public StringPrefEditorField<AccountPref_$AccountPrefEditor_> editMobileNumber() {
		// The key is "mobile_number" while the method is camelCase; AccountPref_ reads the same
		// snake_case string, so both must change together.
		return stringField("mobile_number");
	}
	public IntPrefEditorField<AccountPref_$AccountPrefEditor_> editBalance() {
		return intField("balance");
	}
	public StringPrefEditorField<AccountPref_$AccountPrefEditor_> editNickName() {
		return stringField("nick_name");
	}
	public IntPrefEditorField<AccountPref_$AccountPrefEditor_> editExpire() {
		return intField("expire");
	}
	public IntPrefEditorField<AccountPref_$AccountPrefEditor_> editGender() {
		return intField("gender");
	}
	public StringPrefEditorField<AccountPref_$AccountPrefEditor_> editContactMobile() {
		return stringField("contact_mobile");
	}
	public IntPrefEditorField<AccountPref_$AccountPrefEditor_> editType() {
		return intField("type");
	}
	public StringPrefEditorField<AccountPref_$AccountPrefEditor_> editAvatar() {
		return stringField("avatar");
	}
	/**
	 * A boolean field; removing the key makes reads fall back to false.
	 */
	public BooleanPrefEditorField<AccountPref_$AccountPrefEditor_> editHavePassword() {
		return booleanField("have_password");
	}
	public IntPrefEditorField<AccountPref_$AccountPrefEditor_> editPayType() {
		return intField("pay_type");
	}
	public BooleanPrefEditorField<AccountPref_$AccountPrefEditor_> editShowGenderGuide() {
		return booleanField("showGenderGuide");
	}
	public LongPrefEditorField<AccountPref_$AccountPrefEditor_> editLastPhoneBindGuideTime() {
		return longField("lastPhoneBindGuideTime");
	}
	public IntPrefEditorField<AccountPref_$AccountPrefEditor_> editIsFresh() {
		return intField("is_fresh");
	}
	/**
	 * A float field; writing another type under "brokerage" would make getBrokerage() reads throw.
	 */
	public FloatPrefEditorField<AccountPref_$AccountPrefEditor_> editBrokerage() {
		return floatField("brokerage");
	}
	public BooleanPrefEditorField<AccountPref_$AccountPrefEditor_> editBindShow() {
		return booleanField("bind_show");
	}
	/**
	 * Long fields; after remove() the key reads 0 again, since the default lives only in the
	 * reader.
	 */
	public LongPrefEditorField<AccountPref_$AccountPrefEditor_> editLastFeebcakTime() {
		return longField("lastFeebcakTime");
	}
	public LongPrefEditorField<AccountPref_$AccountPrefEditor_> editCurrentFeebcakTime() {
		return longField("currentFeebcakTime");
	}
}
