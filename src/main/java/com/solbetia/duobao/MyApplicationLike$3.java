/*
 * Push message handler with two jobs. It forwards custom (non-display) messages to DBService
 * through onPushMsg, and it builds notifications for display messages. Builder id 1 uses the
 * owner's injected NotificationHelper, and any other id falls back to the SDK default. Both paths
 * read fields of the owning MyApplicationLike, which onCreate fills before push is set up.
 */
package com.solbetia.duobao;

import android.app.Notification;
import android.content.Context;

import com.solbetia.duobao.service.DBService_;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

class MyApplicationLike$3 extends UmengMessageHandler {
    final MyApplicationLike owner;

    MyApplicationLike$3(MyApplicationLike like) {
        super();
        this.owner = like;
    }

    @Override
    public void dealWithCustomMessage(Context context, final UMessage uMessage) {
        this.owner.logger.debug(new StringBuilder().append("PushMsgCustom: ").append(uMessage).toString());
        DBService_.intent(context).onPushMsg(uMessage.custom).start();
    }

    @Override
    public Notification getNotification(Context context, UMessage uMessage) {
        Notification notification;
        // Example: builder_id 1 goes to notificationHelper.buildNotification, while 0 or 2 takes
        // the default branch; the helper is non-null only after initObjectGraph has injected it.
        switch (uMessage.builder_id) {
            case 1:
                notification = this.owner.notificationHelper.buildNotification(uMessage);
                break;
            default:
                notification = super.getNotification(context, uMessage);
        }

        return notification;
    }
}
