package com.solbetia.duobao.uninstall;

import android.content.Context;
import android.util.Log;

import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.base.DesCrypto;
import com.solbetia.duobao.base.OSHelper;
import com.solbetia.duobao.configs.urls.BaseUrls;

import javax.inject.Inject;

public class JasonableSurvey {


    @Inject
    BaseUrls baseUrls;

    @Inject
    AccountManagerHelper accountManagerHelper;

    @Inject
    DesCrypto desCrypto;

    private static final String TAG = "JasonableSurvey";

    public String buildSurveyUrl(Context context) {
        JasonableSurvey$SurveyRequest request = new JasonableSurvey$SurveyRequest();
        String url = baseUrls.getH5BaseUrl() + "/uninstall.html?q=";
        request.imei = OSHelper.getImei(context);
        request.imsi = OSHelper.getImsi(context);
        request.unique_id = OSHelper.getUniqueId(context);
        request.timestamp = System.currentTimeMillis() / 1000;
        request.lang = OSHelper.getLanguage();
        if(accountManagerHelper.hasBalance()){
            request.aid = accountManagerHelper.getBalanceText();
        }
        String req_str = request.toJson();
        req_str  = desCrypto.encrypt(req_str);
        url += req_str;
        Log.d(TAG, url);
        return url;
    }
}
