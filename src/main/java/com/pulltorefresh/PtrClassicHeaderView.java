package com.pulltorefresh;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PtrClassicHeaderView extends FrameLayout implements PtrUIHandler {
    private static final String LAST_UPDATE_PREFS_NAME = "cube_ptr_classic_last_update";
    private static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private RotateAnimation rotateUpAnimation;
    private RotateAnimation rotateDownAnimation;
    private int rotateAniTime = 150;
    private TextView titleView;
    private TextView lastUpdateView;
    private View rotateView;
    private View progressBar;
    private PtrClassicHeaderView$LastUpdateTimeUpdater lastUpdateTimeUpdater = new PtrClassicHeaderView$LastUpdateTimeUpdater(this);
    private boolean lastUpdateShown;
    private long lastUpdateTime = -1;
    String lastUpdateKey;

    public PtrClassicHeaderView(Context context) {
        super(context);
        initViews(null);
    }

    public PtrClassicHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    public PtrClassicHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(attrs);
    }

    private void initAnimations() {

        // 向上箭头的动画设置
        rotateUpAnimation = new RotateAnimation(0, -180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setInterpolator(new LinearInterpolator());
        rotateUpAnimation.setDuration(rotateAniTime);
        rotateUpAnimation.setFillAfter(true);

        // 向下箭头的动画设置
        rotateDownAnimation = new RotateAnimation(-180, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setInterpolator(new LinearInterpolator());
        rotateDownAnimation.setDuration(rotateAniTime);
        rotateDownAnimation.setFillAfter(true);
    }

    private void resetView() {
        hideRotateView();
        progressBar.setVisibility(View.INVISIBLE);
    }

    private void hideRotateView() {
        rotateView.clearAnimation();
        rotateView.setVisibility(INVISIBLE);
    }

    final void updateLastUpdateText() {
        if (TextUtils.isEmpty(lastUpdateKey) || !lastUpdateShown) {
            lastUpdateView.setVisibility(View.GONE);
        } else {
            String text = buildLastUpdateText();
            if (TextUtils.isEmpty(text)) {
                lastUpdateView.setVisibility(View.GONE);
            } else {
                lastUpdateView.setVisibility(View.VISIBLE);
                lastUpdateView.setText(text);
            }
        }
    }

    private String buildLastUpdateText() {
        String result = null;
        if (lastUpdateTime == -1 && !TextUtils.isEmpty(lastUpdateKey)) {
            SharedPreferences sharedPreferences = getContext().getSharedPreferences(LAST_UPDATE_PREFS_NAME, 0);
            lastUpdateTime = sharedPreferences.getLong(lastUpdateKey, -1);
        }

        if (lastUpdateTime != -1) {
            long diffTime = new Date().getTime() - lastUpdateTime;
            int seconds = (int) (diffTime / 1000);
            if (diffTime < 0) {
                return result;
            }

            if (seconds <= 0) {
                return result;
            }

            StringBuilder sb = new StringBuilder();
            sb.append(getContext().getString(R.string.cube_ptr_last_update));

            if (seconds < 60) {
                sb.append(seconds + getContext().getString(R.string.cube_ptr_seconds_ago));
            } else {

                int minutes = seconds / 60;
                if (minutes > 60) {
                    int hours = minutes / 60;
                    if (hours > 24) {
                        Date date = new Date(lastUpdateTime);
                        sb.append(DATE_FORMAT.format(date));
                    } else {
                        sb.append(hours + getContext().getString(R.string.cube_ptr_hours_ago));
                    }

                } else {
                    sb.append(minutes + getContext().getString(R.string.cube_ptr_minutes_ago));
                }
            }
            return sb.toString();
        }
        return result;
    }

    private void showReleaseToRefreshText(PtrFrameLayout frame) {
        if (!frame.isPullToRefresh()) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(R.string.cube_ptr_release_to_refresh);
        }
    }

    private void showPullDownText(PtrFrameLayout frame) {
        titleView.setVisibility(View.VISIBLE);
        if (frame.isPullToRefresh()) {
            titleView.setText(getResources().getString(R.string.cube_ptr_pull_down_to_refresh));
        } else {
            titleView.setText(getResources().getString(R.string.cube_ptr_pull_down));
        }
    }

    public void setRotateAniTime(int time) {
        if (time == rotateAniTime || time == 0) {
            return;
        }
        rotateAniTime = time;
        initAnimations();
    }

    protected void initViews(AttributeSet attrs) {
        final TypedArray styleAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.PtrClassicHeaderView, 0, 0);
        if (styleAttrs != null) {
            rotateAniTime = styleAttrs.getInt(R.styleable.PtrClassicHeaderView_ptr_rotate_ani_time, rotateAniTime);
            styleAttrs.recycle();
        }
        initAnimations();

        View header = LayoutInflater.from(getContext()).inflate(R.layout.cube_ptr_classic_default_header, this);
        rotateView = header.findViewById(R.id.ptr_classic_header_rotate_view);
        titleView = (TextView) header.findViewById(R.id.ptr_classic_header_rotate_view_header_title);
        lastUpdateView = (TextView) header.findViewById(R.id.ptr_classic_header_rotate_view_header_last_update);
        progressBar = header.findViewById(R.id.ptr_classic_header_rotate_view_progressbar);

        resetView();
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        lastUpdateTimeUpdater.stop();
        resetView();
        lastUpdateShown = true;
        updateLastUpdateText();
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        final int mOffsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = ptrIndicator.getCurrentPosY();
        final int lastPos = ptrIndicator.getLastPosY();

        if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
            if (isUnderTouch && status == 2) {
                showPullDownText(frame);
                if (rotateView != null) {
                    rotateView.clearAnimation();
                    rotateView.startAnimation(rotateDownAnimation);
                }
            }
        } else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
            if (isUnderTouch && status == 2) {
                showReleaseToRefreshText(frame);
                if (rotateView != null) {
                    rotateView.clearAnimation();
                    rotateView.startAnimation(rotateUpAnimation);
                }
            }
        }
    }

    public void setKeyFromObject(Object o) {
        setLastUpdateKey(o.getClass().getName());
    }

    public void setLastUpdateKey(String key) {
        if (!TextUtils.isEmpty(key)) {
            lastUpdateKey = key;
        }
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        lastUpdateShown = true;
        updateLastUpdateText();
        lastUpdateTimeUpdater.start();
        progressBar.setVisibility(View.INVISIBLE);
        rotateView.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        if (frame.isPullToRefresh()) {
            titleView.setText(getResources().getString(R.string.cube_ptr_pull_down_to_refresh));
        } else {
            titleView.setText(getResources().getString(R.string.cube_ptr_pull_down));
        }
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        lastUpdateShown = false;
        hideRotateView();
        progressBar.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(R.string.cube_ptr_refreshing);
        updateLastUpdateText();
        lastUpdateTimeUpdater.stop();

    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        hideRotateView();
        progressBar.setVisibility(View.INVISIBLE);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(getResources().getString(R.string.cube_ptr_refresh_complete));

        SharedPreferences sharedPreferences = getContext().getSharedPreferences(LAST_UPDATE_PREFS_NAME, 0);
        if (!TextUtils.isEmpty(lastUpdateKey)) {
            lastUpdateTime = new Date().getTime();
            sharedPreferences.edit().putLong(lastUpdateKey, lastUpdateTime).commit();
        }
    }
}
