/*
 * Push notification click handler: for a custom click action it logs the message through the
 * owner's logger and starts DBService with the message's custom payload.
 */
package com.solbetia.duobao;

import android.content.Context;

import com.solbetia.duobao.service.DBService_;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

class MyApplicationLike$2 extends UmengNotificationClickHandler {
    final MyApplicationLike owner;

    MyApplicationLike$2(MyApplicationLike like) {
        super();
        this.owner = like;
    }

    @Override
    public void dealWithCustomAction(Context context, UMessage uMessage) {
        // Reads owner.logger, so this handler assumes initLogger ran before push setup, which
        // onCreate's order ensures.
        this.owner.logger.debug(new StringBuilder().append("[NF]PushMsgCustom: ").append(uMessage).toString());
        DBService_.intent(context).handleNotificationClick(uMessage.custom).start();
    }
}
