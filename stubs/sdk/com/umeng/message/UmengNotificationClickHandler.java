package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * Stand-in for Umeng push: told when a shown notification is tapped.
 */
public class UmengNotificationClickHandler {

    /**
     * A tap on a message whose after_open is "go_custom".
     */
    public void dealWithCustomAction(Context context, UMessage msg) {
    }

    /**
     * A tap on any other message opens the app's launcher screen.
     */
    public void launchApp(Context context, UMessage msg) {
        android.content.Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void handleMessage(Context context, UMessage msg) {
        if ("go_custom".equals(msg.after_open)) {
            dealWithCustomAction(context, msg);
        } else {
            launchApp(context, msg);
        }
    }
}
