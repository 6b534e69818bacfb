/*
 * Sends analytics events for the personal page and the personal info screen through Umeng, each
 * with a single attribute. The string constants are labels that callers can pass as the click
 * point. The Context comes only from injection, so an instance built with new has a null Context.
 */
package com.solbetia.duobao.components.stat;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 我的
 */
@Singleton
public class PersonalStat {

    /**
     * Labels for the personal page entries.
     */
    public static final String notificationBell = "notification_bell";
    public static final String setting = "setting";
    public static final String avatarClick = "avatar";
    public static final String recharge = "recharge";
    public static final String login = "login";

    public static final String userDuobaoRecord = "user_duobao_record";
    public static final String userWinRecord = "user_win_record";
    public static final String userChargeRecord = "user_charge_record";
    public static final String userShareRecord = "user_share_record";
    public static final String userBonus = "user_bonus";
    public static final String userShareGetBonus = "user_share_get_bonus";
    public static final String userFav = "user_fav";

    /**
     * Labels for the info screen rows. avatarLabel holds the same string as avatarClick, and the
     * two are told apart only by which event carries them.
     */
    public static final String avatarLabel = "avatar";
    public static final String avatarAlbum = "avatar_album";
    public static final String avatarCamera = "avatar_camera";
    public static final String avatarCancel = "avatar_cancel";
    public static final String nickName = "nick_name";
    public static final String gender = "gender";
    public static final String contactPhone = "contact_phone";
    public static final String setPassword = "set_password";
    public static final String modifyPassword = "modify_password";
    public static final String addressManager = "address_manager";

    @Inject Context context;


    /**
     * Sends personal_info_address with the count as a decimal string, so 3 becomes "3". Exceptions
     * are dropped.
     */
    public void recordAddressCount(int count){
        try{
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("address_count", String.valueOf(count));
            MobclickAgent.onEvent(context, "personal_info_address", hashMap);
        }catch (Exception e){

        }
    }

    /**
     * Same shape as recordInfoClick but sent under personal_page_click, so the event name, not the
     * label, tells which screen the click came from.
     */
    public void recordPageClick(String clickPoint){
        try{
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("click_point", clickPoint);
            MobclickAgent.onEvent(context, "personal_page_click", hashMap);
        }catch (Exception e){

        }
    }


    public void recordInfoClick(String clickPoint){
        try{
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("click_point", clickPoint);
            MobclickAgent.onEvent(context, "personal_info", hashMap);
        }catch (Exception e){

        }
    }

}
