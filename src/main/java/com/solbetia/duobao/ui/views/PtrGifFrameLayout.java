package com.solbetia.duobao.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.pulltorefresh.PtrClassicHeaderView;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * The app's pull-to-refresh layout: a PtrFrameLayout whose header is the app's PtrClassicHeaderView.
 */
public class PtrGifFrameLayout extends PtrFrameLayout {

    public PtrGifFrameLayout(Context context) {
        super(context);
        initHeader();
    }

    public PtrGifFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader();
    }

    public PtrGifFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHeader();
    }

    private void initHeader() {
        PtrClassicHeaderView header = new PtrClassicHeaderView(getContext());
        setHeaderView(header);
        addPtrUIHandler(header);
    }

    /**
     * A disabled layout passes touches straight to its children, so the header can't be pulled.
     */
    public void setHeaderEnabled(boolean enabled) {
        setEnabled(enabled);
    }
}
