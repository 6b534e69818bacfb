/*
 * Per-child layout parameters for FlowLayout. They hold optional spacing overrides and a forced
 * line break read from XML. They also hold the x/y position that FlowLayout.onMeasure computes and
 * onLayout later applies.
 */
package com.solbetia.duobao.ui.pay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.solbetia.duobao.R;

public class FlowLayout$LayoutParams extends ViewGroup.LayoutParams {
    /**
     * Sentinel meaning no override. A spacing of exactly -1 px therefore cannot be requested and
     * falls back to the layout default.
     */
    private static int NO_VALUE = -1;
    int x;
    int y;


    public FlowLayout$LayoutParams(int width, int height) {
        super(width, height);
    }

    public FlowLayout$LayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * Copies only width and height, so spacing stays unset and breakLine stays false.
     */
    public FlowLayout$LayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    int horizontalSpacing = NO_VALUE;

    int verticalSpacing = NO_VALUE;

    boolean breakLine = false;
    
    private void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.FlowLayout_LayoutParams);
        try {
            // Attributes are read by positional index, so this order must match the styleable
            // declaration.
            horizontalSpacing = ta.getDimensionPixelSize(1, NO_VALUE);
            verticalSpacing = ta.getDimensionPixelSize(2, NO_VALUE);
            breakLine = ta.getBoolean(0, false);
        } finally {
            ta.recycle();
        }
    }

    /**
     * Written by FlowLayout.onMeasure for every visible child and read back in onLayout.
     */
    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public boolean hasHorizontalSpacing() {
        return horizontalSpacing != NO_VALUE;
    }

    public boolean hasVerticalSpacing() {
        return verticalSpacing != NO_VALUE;
    }
}
