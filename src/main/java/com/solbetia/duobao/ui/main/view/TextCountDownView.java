/*
 * Shows a countdown to endTime in the view's own text and refreshes itself on the UI thread every
 * 20 ms through run, which rebuilds the string in updateText. From one hour up the text is
 * hh:mm:ss; below that it is mm:ss followed by hundredths of a second. When time runs out the view
 * shows 00:00:00, stops its loop and posts a LatestAnnouncedEvent carrying announcementId on the
 * main-thread bus. setCountDown must come before the loop starts, or endTime is 0 and the first
 * tick ends it at once.
 */
package com.solbetia.duobao.ui.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.components.otto.BusProvider;
import com.solbetia.duobao.components.otto.LatestAnnouncedEvent;

/**
 * 倒计时组件
 */
public class TextCountDownView extends TextView implements Runnable {

    Paint paint;
    private long endTime;
    private String timeText = "0";
    private boolean running = false;
    private int announcementId;

    public TextCountDownView(Context context) {
        super(context);
    }

    public TextCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        int[] styleable = R.styleable.TextCountDownView;
        TypedArray ta = context.obtainStyledAttributes(attrs, styleable);
        ta.recycle();
    }

    public TextCountDownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
        int[] styleable = R.styleable.TextCountDownView;
        TypedArray ta = context.obtainStyledAttributes(attrs, styleable);
        ta.recycle();
    }

    void updateText() {
        long costMs = endTime - System.currentTimeMillis();
        timeText = "";
        // Hours are not capped: 3723000 ms gives 1 h, 62 % 60 = 2 min and 3 s, shown as
        // "01:02:03".
        if (costMs >= 3600000) {
            long hour = (costMs / 1000 / 60 / 60);
            timeText = hour < 10 ? "0" + hour + ":" : hour + ":";
            long minute = (costMs / 1000 / 60 % 60);
            timeText += minute < 10 ? "0" + minute + ":" : minute + ":";
            long second = (costMs / 1000 % 60);
            timeText += second < 10 ? "0" + second : second;
        } else if (costMs > 0) {
            long min = (costMs / 1000 / 60);
            timeText = min < 10 ? "0" + min + ":" : min + ":";
            long second = (costMs / 1000 % 60);
            timeText += second < 10 ? "0" + second + ":" : second + ":";
            // This field is hundredths of a second: 65430 ms gives 1 min, 65 % 60 = 5 s and 6543 %
            // 100 = 43, shown as "01:05:43".
            long mSecond = (costMs / 10 % 100);
            timeText += mSecond < 10 ? "0" + mSecond : mSecond;
        } else if (costMs <= 0) {
            timeText = "00:00:00";
            setText(timeText);
            // Clearing running also removes the pending callback, so run does not post itself
            // again after this tick.
            setRunning(false);
            BusProvider.INSTANCE.getMainThreadBus().post(new LatestAnnouncedEvent(announcementId, false));
            removeCallbacks(this);
        }
    }

    public void setCountDown(long showEndTime, int status) {
        this.endTime = showEndTime;
        this.announcementId = status;
    }

    /**
     * Either value removes any pending run of this view, so this call stops the loop; passing true
     * does not restart it.
     */
    public void setRunning(boolean running) {
        this.running = running;
        removeCallbacks(this);
    }

    public boolean isRunning() {
        return this.running;
    }

    @Override
    public void run() {
        // Set before updateText so that only the expiry branch can turn it off during this tick.
        running = true;
        updateText();
        setText(timeText);
        if (running) {
            postDelayed(this, 20);
        }
    }

}
