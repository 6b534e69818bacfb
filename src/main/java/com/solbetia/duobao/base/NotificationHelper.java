/*
 * Builds and posts local notifications that share one look. createBuilder sets the icons, theme
 * colour and auto-cancel. Each show method adds a title, text and a PendingIntent that opens the
 * main screen or the in-app web page, then posts through the NotificationManager taken from the
 * constructor's context. buildNotification only returns a Notification for a push message and does
 * not post it. Ids come from generateNotificationId.
 */
package com.solbetia.duobao.base;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.solbetia.duobao.R;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.ui.h5.DBWebActivity_;
import com.solbetia.duobao.ui.main.MainActivity_;
import com.umeng.message.entity.UMessage;

import dagger.Lazy;

import javax.inject.Inject;

public class NotificationHelper {

    private final Context context;
    private final NotificationManager notificationManager;
    
    /**
     * Lazy defers creating BaseUrls until showBonusNotification calls get() for the bonus page
     * URL.
     */
    @Inject Lazy<BaseUrls> baseUrls;

    @Inject
    NotificationHelper(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private NotificationCompat.Builder createBuilder() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // The large icon is decoded again for every notification built.
        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo128);
        builder.setLargeIcon(largeIcon);
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setColor(context.getResources().getColor(R.color.main_theme));
        // Auto-cancel removes the notification once the user taps it.
        builder.setAutoCancel(true);
        return builder;
    }
    
    private int generateNotificationId() {
        // Example: 98765432 ms gives id 765432. Ids cycle every 1,000,000 ms, and two calls in the
        // same millisecond get the same id, so the later notification replaces the earlier one.
        long now = System.currentTimeMillis();
        now = now % 1000000;
        // The value is below 1,000,000, so it always fits in an int.
        return Integer.parseInt(now + "");
    }

    public Notification buildNotification(UMessage entry) {
        NotificationCompat.Builder builder = createBuilder();

        // No content intent is set here, so tapping this notification only dismisses it.
        builder.setContentTitle(entry.title);
        builder.setContentText(entry.text);

        return builder.build();
    }

    public void showPrizeNotification(String goodName) {
        NotificationCompat.Builder builder = createBuilder();

        Resources res = context.getResources();

        builder.setContentTitle(res.getString(R.string.title));
        builder.setContentText(res.getString(R.string.notification_content_prize) + "\"" + goodName + "\"");
        // Request code 0 with FLAG_UPDATE_CURRENT makes later prize notifications update this same
        // PendingIntent instead of creating a new one.
        builder.setContentIntent(PendingIntent.getActivity(context, 0,
                MainActivity_.intentBuilder(context)
                .get(), PendingIntent.FLAG_UPDATE_CURRENT));

        notificationManager.notify(generateNotificationId(), builder.build());
    }
    
    public void showBonusNotification() {
        NotificationCompat.Builder builder = createBuilder();

        Resources res = context.getResources();

        builder.setContentTitle(res.getString(R.string.title));
        builder.setContentText(res.getString(R.string.bind_chance_success_tips));
        
        // This also uses request code 0, so repeated bonus notifications share one PendingIntent.
        builder.setContentIntent(PendingIntent.getActivity(context, 
        		0,
                DBWebActivity_.createIntentBuilder(context)
                .url(baseUrls.get().getBonus())
                .title(context.getResources().getString(R.string.bind_chance_title))
                .from(2)
                .get(), 
                PendingIntent.FLAG_UPDATE_CURRENT));

        notificationManager.notify(generateNotificationId(), builder.build());
    }
    
    public void showLinkNotification(String link, String title) {
        NotificationCompat.Builder builder = createBuilder();
        builder.setContentTitle(context.getResources().getString(R.string.title));
        builder.setContentText(title);
        int id = generateNotificationId();
        // Using the notification id as the request code gives each link notification its own
        // PendingIntent, so earlier ones keep their own URL.
        builder.setContentIntent(PendingIntent.getActivity(context, 
                id,
                DBWebActivity_.createIntentBuilder(context)
                .url(link)
                .from(2)
                .get(), 
                PendingIntent.FLAG_UPDATE_CURRENT));

            notificationManager.notify(id, builder.build());
    }
    
    public void showDetailNotification(String link) {
        NotificationCompat.Builder builder = createBuilder();

        Resources res = context.getResources();

        builder.setContentTitle(res.getString(R.string.title));
        builder.setContentText(res.getString(R.string.details_prize));
        int id = generateNotificationId();
        
        // The id doubles as the request code here too, so each detail notification keeps its own
        // link.
        builder.setContentIntent(PendingIntent.getActivity(context, 
        		id,
                DBWebActivity_.createIntentBuilder(context)
                .url(link)
                .title(context.getResources().getString(R.string.notification_prize_detail))
                .from(2)
                .get(), PendingIntent.FLAG_UPDATE_CURRENT));

        notificationManager.notify(id, builder.build());
    }
}
