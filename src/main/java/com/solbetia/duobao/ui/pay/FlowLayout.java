/*
 * Lays out children in wrapping lines. Along the main axis, which is horizontal or vertical per
 * the orientation attribute, children are placed one after another. A new line starts further
 * along the other axis when the next child would overrun the available length or requests a break.
 * onMeasure does all the placement work and stores each child's top-left corner in its
 * FlowLayout$LayoutParams, and onLayout only applies those stored positions. Spacing comes from
 * the child's params when set, otherwise from the layout's defaults, and with debugDraw on,
 * drawChild overlays markers showing spacing and breaks.
 */
package com.solbetia.duobao.ui.pay;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.solbetia.duobao.R;

public class FlowLayout extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private int horizontalSpacing = 0;
    private int verticalSpacing = 0;
    private int orientation = HORIZONTAL;
    private boolean debugDraw = false;

    public FlowLayout(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    /**
     * Builds a fresh 2px anti-aliased paint. When debugging is on, drawSpacingMarkers creates
     * three of these per child on every draw.
     */
    private Paint createPaint(int color) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStrokeWidth(2.0f);
        return paint;
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.FlowLayout);
        try {
            // Read by positional index, so indexes 0 to 3 must match the styleable declaration
            // order. The defaults are zero spacing, horizontal orientation and no debug drawing.
            horizontalSpacing = ta.getDimensionPixelSize(0, 0);
            verticalSpacing = ta.getDimensionPixelSize(1, 0);
            orientation = ta.getInteger(2, HORIZONTAL);
            debugDraw = ta.getBoolean(3, false);
        } finally {
            ta.recycle();
        }
    }

    /**
     * Arrows start at the child's right edge for horizontal spacing and its bottom edge for
     * vertical spacing. They are yellow when the child sets its own positive spacing and green
     * when it falls back to a positive layout default. A child that explicitly sets 0 gets no
     * arrow, since neither branch matches.
     */
    private void drawSpacingMarkers(Canvas canvas, View child) {
        if (debugDraw) {
            Paint yellow = createPaint(Color.YELLOW);
            Paint green = createPaint(Color.GREEN);
            Paint red = createPaint(Color.RED);
            FlowLayout$LayoutParams lp = (FlowLayout$LayoutParams) child.getLayoutParams();
            if (lp.horizontalSpacing > 0) {
                float x = child.getRight();
                float y = child.getTop() + child.getHeight() / 2.0f;
                canvas.drawLine(x, y, x + lp.horizontalSpacing, y, yellow);
                // The two short lines form a 4px arrowhead at the far end of the spacing.
                canvas.drawLine(x + lp.horizontalSpacing - 4, y - 4, x + lp.horizontalSpacing, y, yellow);
                canvas.drawLine(x + lp.horizontalSpacing - 4, y + 4, x + lp.horizontalSpacing, y, yellow);
            } else if (!lp.hasHorizontalSpacing() && horizontalSpacing > 0) {
                float x = child.getRight();
                float y = child.getTop() + child.getHeight() / 2.0f;
                canvas.drawLine(x, y, x + horizontalSpacing, y, green);
                canvas.drawLine(x + horizontalSpacing - 4, y - 4, x + horizontalSpacing, y, green);
                canvas.drawLine(x + horizontalSpacing - 4, y + 4, x + horizontalSpacing, y, green);
            }
            if (lp.verticalSpacing > 0) {
                float x = child.getLeft() + child.getWidth() / 2.0f;
                float y = child.getBottom();
                canvas.drawLine(x, y, x, y + lp.verticalSpacing, yellow);
                canvas.drawLine(x - 4, y + lp.verticalSpacing - 4, x, y + lp.verticalSpacing, yellow);
                canvas.drawLine(x + 4, y + lp.verticalSpacing - 4, x, y + lp.verticalSpacing, yellow);
            } else if (!lp.hasVerticalSpacing() && verticalSpacing > 0) {
                float x = child.getLeft() + child.getWidth() / 2.0f;
                float y = child.getBottom();
                canvas.drawLine(x, y, x, y + verticalSpacing, green);
                canvas.drawLine(x - 4, y + verticalSpacing - 4, x, y + verticalSpacing, green);
                canvas.drawLine(x + 4, y + verticalSpacing - 4, x, y + verticalSpacing, green);
            }

            // A short red tick on the leading edge marks a child that forces a new line. The edge
            // is the left for horizontal orientation and the top for vertical.
            if (lp.breakLine) {
                if (orientation == HORIZONTAL) {
                    float x = child.getLeft();
                    float y = child.getTop() + child.getHeight() / 2.0f;
                    canvas.drawLine(x, y - 6, x, y + 6, red);
                } else {
                    float x = child.getLeft() + child.getWidth() / 2.0f;
                    float y = child.getTop();
                    canvas.drawLine(x - 6, y, x + 6, y, red);
                }
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Children added with another params type are converted through generateLayoutParams. This
        // matters because the casts in measure, layout and draw assume this type.
        return p instanceof FlowLayout$LayoutParams;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Markers are drawn after the child so they appear on top of it.
        boolean more = super.drawChild(canvas, child, drawingTime);
        drawSpacingMarkers(canvas, child);
        return more;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return newDefaultLayoutParams();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createLayoutParams(attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return convertLayoutParams(p);
    }

    /**
     * The child's override wins whenever it is set to anything but -1, including 0. Otherwise the
     * layout default applies.
     */
    private int getHorizontalSpacing(FlowLayout$LayoutParams param) {
        if (param.hasHorizontalSpacing()) return param.horizontalSpacing;
        return horizontalSpacing;
    }

    private int getVerticalSpacing(FlowLayout$LayoutParams param) {
        if (param.hasVerticalSpacing()) return param.verticalSpacing;
        return verticalSpacing;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            FlowLayout$LayoutParams lp = (FlowLayout$LayoutParams) child.getLayoutParams();
            // Positions come from the last onMeasure pass, and the child keeps its measured size.
            child.layout(lp.x, lp.y, lp.x + child.getMeasuredWidth(), lp.y + child.getMeasuredHeight());
        }
    }

    // The main axis follows the orientation; children wrap into new lines along the sub axis.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This is the available space inside the padding. For the main axis it is the wrap limit,
        // unless that axis's mode is UNSPECIFIED.
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingBottom() - getPaddingTop();
        int selfWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int selfHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int selfMainLength;
        int selfMainMode;
        if (orientation == HORIZONTAL) {
            selfMainLength = selfWidth;
            selfMainMode = selfWidthMode;
        } else {
            selfMainLength = selfHeight;
            selfMainMode = selfHeightMode;
        }
        // lineMainLength is the length used on the current line, including the spacing after its
        // last child. lineSubLength is the line's thickness including sub-axis spacing.
        // lineInvalidate is the thickest child of the line without spacing. subLength is the
        // current line's offset from the start. mainLength is the longest line seen.
        int lineSubLength = 0;
        int lineInvalidate = 0;
        int lineMainLength = 0;
        int subLength = 0;
        int mainLength = 0;
        int count = getChildCount();
        int totalSubLength = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // GONE children take no space and get no new position.
            if (child.getVisibility() == GONE) {
                continue;
            }
            // EXACTLY is relaxed to AT_MOST so a child can be smaller than the layout. The child's
            // own width and height params are not consulted here, only the layout's available
            // size.
            child.measure(MeasureSpec.makeMeasureSpec(selfWidth, selfWidthMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : selfWidthMode), MeasureSpec.makeMeasureSpec(selfHeight, selfHeightMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : selfHeightMode));
            FlowLayout$LayoutParams lp = (FlowLayout$LayoutParams) child.getLayoutParams();
            int currentMainSpacing = orientation == HORIZONTAL ? getHorizontalSpacing(lp) : getVerticalSpacing(lp);
            int currentSubSpacing = orientation == HORIZONTAL ? getVerticalSpacing(lp) : getHorizontalSpacing(lp);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int childMainLength = orientation == HORIZONTAL ? childWidth : childHeight;
            int childSubLength = orientation == HORIZONTAL ? childHeight : childWidth;
            // lineLength is where this child would end, excluding its trailing spacing, so spacing
            // after the last child on a line never causes a wrap.
            int lineLength = lineMainLength + childMainLength;
            lineMainLength = lineLength + currentMainSpacing;
            // Example, horizontal, with 100px available, spacing 10 and three children 40px wide.
            // Child 1 ends at 40 and child 2 at 50+40=90. Child 3 would end at 100+40=140, which
            // exceeds 100, so it breaks. In UNSPECIFIED mode only lp.breakLine can break.
            boolean breakLine = lp.breakLine || selfMainMode != MeasureSpec.UNSPECIFIED && lineLength > selfMainLength;
            if (breakLine) {
                // The new line starts after the previous line's full thickness, including its sub
                // spacing, and lineLength restarts at this child's own length. A first child that
                // breaks adds 0 to subLength.
                lineInvalidate = childSubLength;
                subLength += lineSubLength;
                lineSubLength = childSubLength + currentSubSpacing;
                lineMainLength = currentMainSpacing + childMainLength;
                lineLength = childMainLength;
            }
            lineSubLength = Math.max(lineSubLength, currentSubSpacing + childSubLength);
            lineInvalidate = Math.max(lineInvalidate, childSubLength);
            int left;
            int top;

            // The start position is the child's end position minus its own main length, offset by
            // padding and the current line's sub offset. In the example, with heights of 20 and
            // vertical spacing 10, child 3 lands at left 0 and top 30 inside the padding.
            if (orientation == HORIZONTAL) {
                left = getPaddingLeft() + lineLength - childMainLength;
                top = getPaddingTop() + subLength;
            } else {
                left = getPaddingLeft() + subLength;
                top = getPaddingTop() + lineLength - childMainLength;
            }
            lp.setPosition(left, top);
            mainLength = Math.max(mainLength, lineLength);
            // The last line contributes only its thickest child, not its sub spacing. In the
            // example, the height becomes 30+20=50 and the width 90, each plus padding.
            totalSubLength = subLength + lineInvalidate;
        }
        int widthResult;
        int heightResult;
        if (orientation == HORIZONTAL) {
            // resolveSize uses the spec size for EXACTLY, caps the content size at it for AT_MOST,
            // and returns the content size for UNSPECIFIED.
            widthResult = resolveSize(mainLength + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
            heightResult = resolveSize(totalSubLength + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        } else {
            widthResult = resolveSize(totalSubLength + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
            heightResult = resolveSize(mainLength + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        }
        setMeasuredDimension(widthResult, heightResult);
    }

    /**
     * Used for children added without params: wrap content with no overrides and no break.
     */
    protected FlowLayout$LayoutParams newDefaultLayoutParams() {
        return new FlowLayout$LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public FlowLayout$LayoutParams createLayoutParams(AttributeSet attrs) {
        return new FlowLayout$LayoutParams(getContext(), attrs);
    }

    protected FlowLayout$LayoutParams convertLayoutParams(ViewGroup.LayoutParams param) {
        return new FlowLayout$LayoutParams(param);
    }


}
