/*
 * Stand-in for QQ's open SDK (no registry serves it): the members this app calls.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * Talks to the QQ app: login and shareToQQ start it for a result, and the activity hands that
 * result to onActivityResultData. An OK result carrying an error fails, another OK result
 * completes (a login with the openid, access_token and expires_in it carries), anything else is a
 * cancel.
 */
public class Tencent {
    public static final String ACTION_LOGIN = "com.tencent.mobileqq.action.LOGIN";
    public static final String ACTION_SHARE = "com.tencent.mobileqq.action.SHARE";
    public static final int REQUEST_LOGIN = 11101;
    public static final int REQUEST_QQ_SHARE = 10103;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        Intent intent = new Intent(ACTION_LOGIN);
        intent.putExtra("appid", appId);
        intent.putExtra("scope", scope);
        return start(activity, intent, REQUEST_LOGIN, listener);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        Intent intent = new Intent(ACTION_SHARE);
        intent.putExtra("appid", appId);
        intent.putExtras(params);
        start(activity, intent, REQUEST_QQ_SHARE, listener);
    }

    private int start(Activity activity, Intent intent, int requestCode, IUiListener listener) {
        try {
            activity.startActivityForResult(intent, requestCode);
            return 0;
        } catch (ActivityNotFoundException e) {
            listener.onError(new UiError(-1, "QQ is not installed", null));
            return -1;
        }
    }

    /**
     * False for a request code that is not QQ's.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN && requestCode != REQUEST_QQ_SHARE) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("error")) {
            listener.onError(new UiError(data.getIntExtra("error_code", -1), data.getStringExtra("error"), null));
        } else if (resultCode == Activity.RESULT_OK) {
            JSONObject response = new JSONObject();
            try {
                if (requestCode == REQUEST_LOGIN && data != null) {
                    response.put("openid", data.getStringExtra("openid"));
                    response.put("access_token", data.getStringExtra("access_token"));
                    response.put("expires_in", data.getStringExtra("expires_in"));
                }
            } catch (Exception e) {
                listener.onError(new UiError(-1, e.getMessage(), null));
                return true;
            }
            listener.onComplete(response);
        } else {
            listener.onCancel();
        }
        return true;
    }
}
