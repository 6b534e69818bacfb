package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * Stand-in for Umeng push: takes each arriving message. A custom message goes to
 * dealWithCustomMessage; a notification is built by getNotification and shown.
 */
public class UmengMessageHandler {

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    public Notification getNotification(Context context, UMessage msg) {
        return new Notification.Builder(context)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .setAutoCancel(true)
                .build();
    }

    public void handleMessage(Context context, UMessage msg) {
        if ("custom".equals(msg.display_type)) {
            dealWithCustomMessage(context, msg);
        } else {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(msg.hashCode(), getNotification(context, msg));
        }
    }
}
