/*
 * Push-registration callback that only writes the outcome to the log under the Umeng_Push tag; the
 * failure code and message are not logged.
 */
package com.solbetia.duobao;

import android.util.Log;

import com.umeng.message.IUmengRegisterCallback;

class MyApplicationLike$1 implements IUmengRegisterCallback {
    final MyApplicationLike owner;

    MyApplicationLike$1(MyApplicationLike like) {
        super();
        this.owner = like;
    }

    @Override
    public void onSuccess(String deviceToken) {
        Log.i("Umeng_Push", "register success" + deviceToken);
    }

    @Override
    public void onFailure(String code, String message) {
        Log.i("Umeng_Push", "register failure");
    }
}
