/*
 * Injectable wrapper over the static MobclickAgent calls, so callers hold an instance instead of
 * calling Umeng directly. The event methods use the injected Context. The page tracking methods
 * take the caller's own Context for the resume and pause calls.
 */
package com.solbetia.duobao.components.stat;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UmAgent {

    @Inject Context context;

    public void signOff() {
        MobclickAgent.onProfileSignOff();
    }

    /**
     * Pair this with endPageTracking using the same page name. endPageTracking calls onPageEnd and
     * onPause in the mirrored order.
     */
    public void startPageTracking(Context pCxt, String pName){
        MobclickAgent.onPageStart(pName);
        MobclickAgent.onResume(pCxt);
    }

    public void startPage(String pName){
        MobclickAgent.onPageStart(pName);
    }

    public void profileSignIn(String pProvider, String pSrc) {
        MobclickAgent.onProfileSignIn(pProvider, pSrc);
    }

    public void trackEvent(String pKey, HashMap<String, String> pAttr){
        MobclickAgent.onEvent(context, pKey, pAttr);
    }

    /**
     * pValue is sent as the event's numeric value alongside the attribute map.
     */
    public void trackEventValue(String pKey, HashMap<String, String> pAttr, int pValue){
        MobclickAgent.onEventValue(context, pKey, pAttr, pValue);
    }

    public void endPageTracking(Context pCxt, String pName){
        MobclickAgent.onPageEnd(pName);
        MobclickAgent.onPause(pCxt);
    }

    public void endPage(String pName){
        MobclickAgent.onPageEnd(pName);
    }

    public void profileSignInById(String pId){
        MobclickAgent.onProfileSignIn(pId);
    }

    public void trackSimpleEvent(String pKey){
        MobclickAgent.onEvent(context, pKey);
    }

}
