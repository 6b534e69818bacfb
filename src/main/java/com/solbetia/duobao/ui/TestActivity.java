/*
 * Test screen with URL, name and value text fields. One button opens the URL in DBWebActivity_
 * with the title Test. Another opens BonusDialogActivity_ with the three field values and a fixed
 * CUSTOM_BONUS type.
 */
package com.solbetia.duobao.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.solbetia.duobao.R;
import com.solbetia.duobao.ui.base.BaseActivity;
import com.solbetia.duobao.ui.h5.DBWebActivity_;
import com.solbetia.duobao.ui.prize.BonusDialogActivity_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_test)
public class TestActivity extends BaseActivity {

    private static final String TAG = "TestActivity";

    @ViewById EditText bonusNameInput, bonusValueInput, urlInput;

    /**
     * Bound to the ok button through TestInitClickListener; an empty URL field opens nothing.
     */
    @Click void initActionBar() {
        String url = urlInput.getEditableText().toString();
        if (!TextUtils.isEmpty(url)) {
            DBWebActivity_.createIntentBuilder(this).title("Test").url(url).start();
        }
    }

    @Click void onShowBonusClicked() {
        // The field texts are passed as they are, so empty fields arrive as empty strings, and the
        // dialog opens even without a URL.
        BonusDialogActivity_.intentBuilder(this)
                .setUrl(urlInput.getEditableText().toString())
                .setTitle(bonusNameInput.getEditableText().toString())
                .setBtnText(bonusValueInput.getEditableText().toString())
                .setType("CUSTOM_BONUS").start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
