/*
 * Holds the profile a third-party login returns (tokens, nickname, avatar, gender and union id)
 * behind getters and setters.
 */
package com.garlator.sharelogin.base;

import java.io.Serializable;

/**
 * It is Serializable and every field is a String, so an instance can travel in an Intent or a
 * Bundle.
 */
public class ThirdPartUser implements Serializable {

    private String accessToken;
    private String nickname;
    private String avatarUrl;
    private String gender;
    private String refreshToken;
    private String unionId;
    /**
     * userId and platform are public fields with no accessors, so callers read and write them
     * directly.
     */
    public String userId;

    public String platform;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
