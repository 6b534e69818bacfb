/*
 * Reads separate sections of the client configuration (menu, common, bannermenu and popup) by
 * calling the one client-config URL with a different key each time. Every method sends a GET with
 * the same arguments, 10000 and 1000 * 60 * 30, and parses the JSON with Jsoner. Each method
 * prints the stack trace and returns null when anything throws.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.beans.BannerMenuIconResponse;
import com.solbetia.duobao.beans.CommonConfig;
import com.solbetia.duobao.beans.CommonConfig.ChargeBanner;
import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.beans.PopupDialogResponse;
import com.solbetia.duobao.beans.user.MyMenu;
import com.solbetia.duobao.beans.user.MyMenu.Data;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import java.util.ArrayList;

import javax.inject.Inject;

public class ClientConfigHandler {

    @Inject
    BaseUrls baseUrls;

    @Inject
    HttpHelper httpHelper;

    public ClientConfigHandler(){

    }

    public ArrayList<MyMenu.Data> getMenu(){
        ArrayList<MyMenu.Data> data = null;
        try {
            String url = baseUrls.getClientConfigUrl() + "?key=menu";
            String json = httpHelper.get(url, 10000, 1000 * 60 * 30);
            MyMenu menu = Jsoner.getInstance().fromJson(json, MyMenu.class);
            // Only the menu's data list is returned. A null parse result makes menu.data throw,
            // and the catch turns that into a null return.
            data = menu.data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public CommonConfig.ChargeBanner getChargeBanner(){
        CommonConfig.ChargeBanner chargeBanner = null;
        try {
            // Reads the same common section as AppCommHttpHandler.getClientConfig but keeps only
            // its charge_banner part.
            String url = baseUrls.getClientConfigUrl() + "?key=common";
            String json = httpHelper.get(url, 10000, 1000 * 60 * 30);
            CommonConfig commonConfig = Jsoner.getInstance().fromJson(json, CommonConfig.class);
            // A null parse result or a missing data object throws a NullPointerException here. It
            // is caught, so the method returns null.
            chargeBanner = commonConfig.data.charge_banner;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return chargeBanner;
    }

    public BannerMenuIconResponse getBannerMenuIcon() {
        BannerMenuIconResponse bannerMenuIconResponse = null;
        try {
            // For the bannermenu key the whole parsed response is returned rather than one inner
            // field.
            String url = baseUrls.getClientConfigUrl() + "?key=bannermenu";
            String json = httpHelper.get(url, 10000, 1000 * 60 * 30);
            bannerMenuIconResponse = Jsoner.getInstance().fromJson(json, BannerMenuIconResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bannerMenuIconResponse;
    }

    public PopupDialogResponse getPopupDialog(){
        PopupDialogResponse response = null;
        try{
            String url = baseUrls.getClientConfigUrl() + "?key=popup";
            String json = httpHelper.get(url, 10000, 1000 * 60 * 30);
            // The popup section is likewise returned as the full parsed response, or null if the
            // request or parsing throws.
            response = Jsoner.getInstance().fromJson(json, PopupDialogResponse.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        return response;
    }

}
