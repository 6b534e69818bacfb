/*
 * Error view whose layout and click binding are declared by annotations. A reload tap is passed to
 * an optional ReloadListener.
 */
package com.solbetia.duobao.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.solbetia.duobao.R;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;

@EViewGroup(R.layout.view_error)
public class BaseNetWorkUnAvailableView extends LinearLayout {

    /**
     * When null, a reload tap is ignored.
     */
    ReloadListener reloadListener = null;

    public BaseNetWorkUnAvailableView(Context context) {
        super(context);
    }

    public BaseNetWorkUnAvailableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseNetWorkUnAvailableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The BaseNetWorkUnAvailableView_ subclass wires this to clicks on tv_reload.
     */
    @Click
    void onReloadClicked() {
        if (reloadListener != null) {
            reloadListener.onReload();
        }
    }

    public void setReloadListener(ReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }
}
