/*
 * Builds the cart number picker by inflating widget_number_picker into itself and binding the
 * plus, touch-plus and minus buttons and the text field. Clicks go to NumberPicker's onPlusClick
 * and onMinusClick, focus changes go to onFocusChange, and keyboard actions on the text field go
 * to onEditorAction. The constructors register the instance with a private OnViewChangedNotifier.
 * onFinishInflate inflates once and fires that notifier, which runs onViewChanged. The build
 * methods construct the picker and finish inflation in one call for use from code.
 */
package com.solbetia.duobao.ui.cart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.solbetia.duobao.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NumberPicker_
    extends NumberPicker
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so a second call, from build and then from the framework,
     * neither inflates a duplicate layout nor rebinds listeners.
     */
    private boolean injected = false;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public NumberPicker_(Context context) {
        super(context);
        init_();
    }

    public NumberPicker_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public NumberPicker_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Returns a picker whose children and listeners are already bound, since onFinishInflate runs
     * before the return; the overloads only pick a constructor.
     */
    public static NumberPicker build(Context context) {
        NumberPicker_ instance = new NumberPicker_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static NumberPicker build(Context context, AttributeSet attrs) {
        NumberPicker_ instance = new NumberPicker_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static NumberPicker build(Context context, AttributeSet attrs, int defStyle) {
        NumberPicker_ instance = new NumberPicker_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // The static register call adds to whichever notifier is current, so this one is swapped
        // in around it and the previous one restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any of these may be null if the layout lacks the id, which is why each listener below is
        // guarded; plusTouchButton is only stored.
        minusButton = ((ImageButton) hasViews.findViewById(R.id.minusButton));
        plusTouchButton = ((ImageButton) hasViews.findViewById(R.id.plusTouchButton));
        editText = ((EditText) hasViews.findViewById(R.id.editText));
        plusButton = ((ImageButton) hasViews.findViewById(R.id.plusButton));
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


                // Fires on both focus gain and loss, because hasFocus is dropped.
                public void onFocusChange(View view, boolean hasFocus) {
                    NumberPicker_.this.onFocusChange();
                }

            }
            );
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {


                // Forwards only the action id; the returned boolean tells TextView whether the
                // action was consumed, and when it is false the default handling for that action
                // still runs.
                public boolean onEditorAction(TextView view, int id, KeyEvent keyEvent) {
                    return NumberPicker_.this.onEditorAction(id);
                }

            }
            );
        }
    }

    @Override
    public void onFinishInflate() {
        if (!injected) {
            injected = true;
            // Inflates into this view so the lookups in onViewChanged, triggered on the next line,
            // search its own children.
            inflate(getContext(), R.layout.widget_number_picker, this);
            viewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }
}
