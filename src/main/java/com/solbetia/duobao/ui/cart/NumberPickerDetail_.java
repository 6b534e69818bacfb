/*
 * Builds the cart detail number picker by inflating widget_number_picker into itself, finding the
 * plus, touch-plus and minus buttons and the text field, and routing their clicks and focus
 * changes to NumberPickerDetail's onPlusClick, onMinusClick and onFocusChange. Each constructor
 * registers the instance with its own OnViewChangedNotifier. onFinishInflate then inflates the
 * layout once and fires that notifier, which calls onViewChanged to bind the views. The static
 * build methods run this whole sequence for pickers created from code.
 */
package com.solbetia.duobao.ui.cart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.solbetia.duobao.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NumberPickerDetail_
    extends NumberPickerDetail
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards onFinishInflate so the layout is inflated and views are bound only once, because
     * build calls onFinishInflate directly and the framework calls it again after XML inflation.
     */
    private boolean injected = false;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public NumberPickerDetail_(Context context) {
        super(context);
        init_();
    }

    public NumberPickerDetail_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public NumberPickerDetail_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Calls onFinishInflate at once so a picker made in code has its children and listeners before
     * it is returned; the three overloads differ only in the constructor they use.
     */
    public static NumberPickerDetail build(Context context) {
        NumberPickerDetail_ instance = new NumberPickerDetail_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static NumberPickerDetail build(Context context, AttributeSet attrs) {
        NumberPickerDetail_ instance = new NumberPickerDetail_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static NumberPickerDetail build(Context context, AttributeSet attrs, int defStyle) {
        NumberPickerDetail_ instance = new NumberPickerDetail_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Swaps in this instance's notifier so the static register call attaches the listener to
        // it alone, then restores the previous notifier so other views being set up are not
        // affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup yields null when the inflated layout lacks that id, hence the checks below;
        // plusTouchButton is only stored and gets no listener here.
        plusButton = ((ImageButton) hasViews.findViewById(R.id.plusButton));
        plusTouchButton = ((ImageButton) hasViews.findViewById(R.id.plusTouchButton));
        minusButton = ((ImageButton) hasViews.findViewById(R.id.minusButton));
        editText = ((EditText) hasViews.findViewById(R.id.editText));
        if (plusButton != null) {
            plusButton.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    onPlusClick();
                }

            }
            );
        }
        if (minusButton != null) {
            minusButton.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    onMinusClick();
                }

            }
            );
        }
        if (editText != null) {
            editText.setOnFocusChangeListener(new OnFocusChangeListener() {


                // Both gaining and losing focus call the no-argument onFocusChange, and hasFocus
                // is not passed on.
                public void onFocusChange(View view, boolean hasFocus) {
                    NumberPickerDetail_.this.onFocusChange();
                }

            }
            );
        }
    }

    @Override
    public void onFinishInflate() {
        if (!injected) {
            injected = true;
            // Attaches the layout's children to this view itself, so the notify call after it lets
            // onViewChanged find them by id.
            inflate(getContext(), R.layout.widget_number_picker, this);
            viewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }
}
