/*
 * Builds WinRulesRecordsItemView rows in code. It inflates the row layout into the view itself,
 * then looks up the three text views by id and attaches the nickname click. Each instance
 * registers itself on a private change notifier during construction. That notifier is fired once,
 * on the first onFinishInflate, which both create methods call explicitly.
 */
package com.solbetia.duobao.ui.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.solbetia.duobao.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WinRulesRecordsItemView_
    extends WinRulesRecordsItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout twice if onFinishInflate is called again, for example by
     * the framework after create already called it.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public WinRulesRecordsItemView_(Context context) {
        super(context);
        init_();
    }

    public WinRulesRecordsItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static WinRulesRecordsItemView create(Context context) {
        WinRulesRecordsItemView_ instance = new WinRulesRecordsItemView_(context);
        // The view is constructed in code rather than inflated from XML, so onFinishInflate is
        // called here to add the child layout and bind the fields.
        instance.onFinishInflate();
        return instance;
    }

    public static WinRulesRecordsItemView create(Context context, AttributeSet attrs) {
        WinRulesRecordsItemView_ instance = new WinRulesRecordsItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Swaps in this view's own notifier so the registration lands on it. Restoring the
        // previous notifier afterwards leaves any enclosing component's registrations intact.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        dateText = ((TextView) hasViews.findViewById(R.id.dateText));
        // The nickname field is looked up under a different id than its field name,
        // recordNicknameText.
        nicknameText = ((TextView) hasViews.findViewById(R.id.recordNicknameText));
        timeText = ((TextView) hasViews.findViewById(R.id.timeText));
        // The click is attached only if the layout actually contains the nickname view.
        if (nicknameText!= null) {
            nicknameText.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    WinRulesRecordsItemView_.this.openUserDetail();
                }

            }
            );
        }
    }

    @Override
    public void onFinishInflate() {
        // The check runs before super, so child views are bound before any parent handling.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.item_win_rule_record, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

}
