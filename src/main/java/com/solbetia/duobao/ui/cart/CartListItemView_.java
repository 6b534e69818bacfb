/*
 * Subclass that builds CartListItemView rows in code and wires them up. A build method creates the
 * view and calls onFinishInflate, which inflates the row layout into this view once and fires the
 * change notifier. onViewChanged then looks up each child by id into the parent's fields and
 * attaches click listeners that call the parent's handlers. updateCheckState is sent through a
 * main-looper handler instead of running inline.
 */
package com.solbetia.duobao.ui.cart;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbetia.duobao.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CartListItemView_ extends CartListItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Guards onFinishInflate, so the layout is inflated and the views are bound only once even if
     * that method runs again.
     */
    private boolean                     injected           = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    private Handler handler            = new Handler(Looper.getMainLooper());

    public CartListItemView_(Context context) {
        super(context);
        initNotifier();
    }

    public CartListItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNotifier();
    }

    public CartListItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initNotifier();
    }

    /**
     * A view created with new is not inflated from XML, so onFinishInflate is called here by hand
     * to build its children. All three overloads do the same.
     */
    public static CartListItemView build(Context context) {
        CartListItemView_ instance = new CartListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static CartListItemView build(Context context, AttributeSet attrs) {
        CartListItemView_ instance = new CartListItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CartListItemView build(Context context, AttributeSet attrs, int defStyle) {
        CartListItemView_ instance = new CartListItemView_(context, attrs,
                defStyle);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Installs this view's own notifier as the static current one, so
     * registerOnViewChangedListener attaches this instance to it. It then puts the previous
     * notifier back.
     */
    private void initNotifier() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Posts the parent's method to the main looper instead of running it inline. It therefore runs
     * on the UI thread after the current call returns, even when called from the UI thread.
     */
    @Override
    public void updateCheckState() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                // Call the real implem.

                CartListItemView_.super.updateCheckState();
            }

        });
    }

    /**
     * Runs after the layout is inflated in onFinishInflate. Clicks are mapped as follows:
     * select_checkbox to onToggleClick, check_area to onCheckClick, goods_image to onContentClick,
     * nametext to onDetailClick and extra to onExtraClick. Each listener is attached only if its
     * view exists in the layout.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        nameText = (TextView) hasViews.findViewById(R.id.nametext);
        priceText = (TextView) hasViews.findViewById(R.id.pricetext);
        tagLayout = (LinearLayout) hasViews.findViewById(R.id.taglayout);
        selectButton = (ImageButton) hasViews
                .findViewById(R.id.select_checkbox);
        goodsImage = (ImageView) hasViews.findViewById(R.id.goods_image);
        numberPicker = (NumberPicker) hasViews
                .findViewById(R.id.number_picker);
        tagImage = (ImageView) hasViews.findViewById(R.id.tagimageview);
        limitText = (TextView) hasViews.findViewById(R.id.limittext);

        View extraView = hasViews.findViewById(R.id.extra);
        if (extraView != null) {
            extraView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    CartListItemView_.this.onExtraClick();
                }
            });
        }

        if (selectButton != null) {
            selectButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    CartListItemView_.this.onToggleClick();
                }
            });
        }
        if (goodsImage != null) {
            goodsImage.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    CartListItemView_.this.onContentClick();
                }
            });
        }

        View checkView = hasViews.findViewById(R.id.check_area);
        if (checkView != null) {
            checkView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    CartListItemView_.this.onCheckClick();
                }
            });
        }
        if (nameText != null) {
            nameText.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    CartListItemView_.this.onDetailClick();
                }
            });
        }
    }

    @Override
    public void onFinishInflate() {
        if (!injected) {
            injected = true;
            // Passing this as the root adds the layout's children directly to this LinearLayout,
            // so the findViewById calls in onViewChanged can find them.
            inflate(getContext(), R.layout.listview_item_cart, this);
            viewChangedNotifier.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

}
