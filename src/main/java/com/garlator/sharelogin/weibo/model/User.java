package com.garlator.sharelogin.weibo.model;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The part of a Weibo user that the sign-in copies into ThirdPartUser.
 */
public class User {
    public String id;
    public String nickname;
    public String avatarUrl;
    public String gender;
    public String accessToken;

    /**
     * Null for an empty or unreadable answer.
     */
    public static User parse(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            User user = new User();
            user.id = jsonObject.optString("idstr", "");
            user.nickname = jsonObject.optString("screen_name", "");
            user.avatarUrl = jsonObject.optString("avatar_large", "");
            user.gender = jsonObject.optString("gender", "");
            user.accessToken = jsonObject.optString("access_token", "");
            return user;
        } catch (JSONException e) {
            return null;
        }
    }
}
