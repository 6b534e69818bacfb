package com.solbetia.duobao.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Loading overlay: a spinner over the screen's content, hidden until show is called. The full
 * loading covers the content with the page colour, the plain one leaves it visible.
 */
public class LoadingView extends FrameLayout {

    public LoadingView(Context context) {
        super(context);
        initView();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        addView(new ProgressBar(getContext()), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setClickable(true);
        setVisibility(GONE);
    }

    public void show(Context context) {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void dismiss() {
        hide();
    }

    public void showFullLoading(Context context) {
        setBackgroundColor(Color.WHITE);
        show(context);
    }

    public void showLoading(Context context) {
        setBackgroundColor(Color.TRANSPARENT);
        show(context);
    }

    public void hideFullLoading() {
        hide();
    }

    public void hideLoading() {
        hide();
    }
}
