package com.pulltorefresh;

import android.text.TextUtils;

class PtrClassicHeaderView$LastUpdateTimeUpdater implements Runnable {
    final PtrClassicHeaderView headerView;
    private boolean isRunning;

    PtrClassicHeaderView$LastUpdateTimeUpdater(PtrClassicHeaderView view) {
        headerView = view;
        isRunning = false;
    }

    final void start() {
        if (TextUtils.isEmpty(headerView.lastUpdateKey)) {
            return;
        }
        isRunning = true;
        run();
    }

    final void stop() {
        isRunning = false;
        headerView.removeCallbacks(this);
    }

    @Override
    public void run() {
        headerView.updateLastUpdateText();
        if (isRunning)
            headerView.postDelayed(this, 1000L);
    }
}
