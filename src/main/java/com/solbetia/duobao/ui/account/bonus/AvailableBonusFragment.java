/*
 * Bonus page fragment that inflates fragment_available_bonus as its content and, once its views
 * are bound, calls the base class's showContent with false; initStates does nothing.
 */
package com.solbetia.duobao.ui.account.bonus;

import android.view.LayoutInflater;
import android.view.View;

import com.solbetia.duobao.R;
import com.solbetia.duobao.ui.base.BaseFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

@EFragment
public class AvailableBonusFragment extends BaseFragment {

    @Override
    public View createContentView(LayoutInflater inflater) {
        // The null parent means the layout is inflated without a container, so its root gets no
        // layout params from one.
        return inflater.inflate(R.layout.fragment_available_bonus, null);
    }

    @Override
    public void initStates() {
    }

    @AfterViews
    void initAfterViews() {
        showContent(false);
    }
}
