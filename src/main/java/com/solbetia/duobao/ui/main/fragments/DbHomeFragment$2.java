/*
 * Winner notice loop. Every 5 seconds it advances announcedIndex, wrapping by list size, so index
 * 6 of 7 becomes 0. It then restarts flipAnimation and reposts itself.
 */
package com.solbetia.duobao.ui.main.fragments;

class DbHomeFragment$2 implements Runnable {
    final DbHomeFragment fragment;

    DbHomeFragment$2(final DbHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Returns without reposting, which ends the loop once the fragment is detached.
        if (!this.fragment.isAdded()) {
            return;
        }
        if (this.fragment.announcedItems.size() != 0) {
            this.fragment.announcedIndex++;
            this.fragment.announcedIndex %= this.fragment.announcedItems.size();
            if (this.fragment.flipAnimation != null) {
                this.fragment.winnerNoticeText.clearAnimation();
                this.fragment.winnerNoticeText.startAnimation(this.fragment.flipAnimation);
            }
        }
        this.fragment.uiHandler.postDelayed(this, 5000L);
    }
}
