/*
 * Subclass that inflates the bet-code layout into itself and assigns the parent's view fields from
 * it. The constructors register this view with a private notifier. onFinishInflate inflates once
 * and notifies, which runs onViewChanged to look up each view by id.
 */
package com.solbetia.duobao.ui.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbetia.duobao.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GoodsDetailUserBetCodeView_
    extends GoodsDetailUserBetCodeView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated twice when onFinishInflate is called both by a factory
     * and by the framework after XML inflation.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public GoodsDetailUserBetCodeView_(Context context) {
        super(context);
        registerListeners();
    }

    public GoodsDetailUserBetCodeView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerListeners();
    }

    /**
     * Creating the view in code does not trigger onFinishInflate, so the factory calls it to
     * inflate the layout and bind the fields before returning.
     */
    public static GoodsDetailUserBetCodeView build(Context context) {
        GoodsDetailUserBetCodeView_ instance = new GoodsDetailUserBetCodeView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static GoodsDetailUserBetCodeView newInstance(Context context, AttributeSet attrs) {
        GoodsDetailUserBetCodeView_ instance = new GoodsDetailUserBetCodeView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public  void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.view_goods_detail_user_bet_code, this);
            viewChangedNotifier.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    private  void registerListeners() {
        // The private notifier is current only for the registration call, and the earlier one is
        // put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public  void onViewChanged(HasViews hasViews) {
        // Ids and field names differ in places, such as more_text for moreButton; bindCodes relies
        // on this mapping.
        codeView3 = ((TextView) hasViews.findViewById(R.id.code3_text));
        moreButton = ((TextView) hasViews.findViewById(R.id.more_text));
        codeView6 = ((TextView) hasViews.findViewById(R.id.code6_text));
        codeView4 = ((TextView) hasViews.findViewById(R.id.code4_text));
        codeView5 = ((TextView) hasViews.findViewById(R.id.code5_text));
        codeContainer = ((LinearLayout) hasViews.findViewById(R.id.code_container));
        codeView1 = ((TextView) hasViews.findViewById(R.id.code1_text));
        codeView2 = ((TextView) hasViews.findViewById(R.id.code2_text));
        countText = ((TextView) hasViews.findViewById(R.id.count_text));
    }

}
