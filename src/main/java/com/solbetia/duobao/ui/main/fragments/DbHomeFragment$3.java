/*
 * Listener for the winner notice flip. When the flip ends, it writes the announced item at
 * announcedIndex into winnerNoticeText as HTML, using the news_win_item format with the winner's
 * name and the goods name.
 */
package com.solbetia.duobao.ui.main.fragments;

import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.Animation;

import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.goods.GoodsLatestAnnouncedResponse;

class DbHomeFragment$3 implements Animation.AnimationListener {
    final DbHomeFragment fragment;

    DbHomeFragment$3(final DbHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        if (!this.fragment.isAdded()) {
            return;
        }
        // Pulls the index back inside the list if the list shrank after the rotator advanced it;
        // for example, index 7 with 5 items becomes 4.
        if (this.fragment.announcedIndex >= this.fragment.announcedItems.size()) {
            this.fragment.announcedIndex = this.fragment.announcedItems.size() - 1;
        }
        final GoodsLatestAnnouncedResponse.Item item = this.fragment.announcedItems.get(this.fragment.announcedIndex);
        String nick = item.luck_user_nickname;
        // A winner with an empty nickname is shown by numeric user id instead.
        if (TextUtils.isEmpty(nick)) {
            nick = "" + item.luck_user_id;
        }
        final String format = String.format(this.fragment.getString(R.string.news_win_item), nick, item.goods_name);
        this.fragment.winnerNoticeText.setText(Html.fromHtml(format));
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public void onAnimationStart(final Animation animation) {
        Log.d("DbHomeFragment", "Notifce ");
    }
}
