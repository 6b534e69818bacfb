/*
 * Shows short or long toasts from either a string or a string resource id, and reuses a single
 * Toast object so each new message replaces the text of the previous one.
 */
package com.solbetia.duobao.base;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ToastHelper {

    private Context context;
    Toast toast = null;

    @Inject
    public ToastHelper(Context context) {
        this.context = context;
    }

    /**
     * rid -1 means "no resource"; the string overloads always pass it.
     */
    private void showMessage(String msg, int rid, int duration) {
        // Does nothing when msg is empty and rid is -1; otherwise a non-empty msg takes precedence
        // over rid.
        if(! (TextUtils.isEmpty(msg)) || (rid != -1)) {
            if(TextUtils.isEmpty(msg))
                msg = context.getResources().getString(rid);
            // The first call creates the Toast with the injected context; later calls only update
            // its text and duration before showing it again.
            if(toast == null)
                toast = Toast.makeText(context, msg, duration);
            else {
                toast.setText(msg);
                toast.setDuration(duration);
            }
            toast.show();
        }
    }

    public void showLong(int rid) {
        showMessage(null, rid, Toast.LENGTH_LONG);
    }

    public void showLong(String msg) {
        showMessage(msg, -1, Toast.LENGTH_LONG);
    }

    public void showShort(int rid) {
        showMessage(null, rid, Toast.LENGTH_SHORT);
    }

    public void showShort(String msg) {
        showMessage(msg, -1, Toast.LENGTH_SHORT);
    }
}
