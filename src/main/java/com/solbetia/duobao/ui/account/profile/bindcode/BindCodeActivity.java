package com.solbetia.duobao.ui.account.profile.bindcode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.R;
import com.solbetia.duobao.prefs.OtherPref_;
import com.solbetia.duobao.requests.account.UserInfoHttpHandler;
import com.solbetia.duobao.ui.base.BaseActivity;

import javax.inject.Inject;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

/**
 * Binds an invite code to the signed-in account. The profile opens it only while no code is bound.
 */
@EActivity(R.layout.activity_bind_code)
public class BindCodeActivity extends BaseActivity {

    @Inject
    UserInfoHttpHandler userInfoHttpHandler;

    @Pref
    OtherPref_ otherPref;

    @ViewById
    EditText bindCodeInput;

    @ViewById
    TextView tipsView;

    void injectDependencies() {
        MyApplicationLike.getInstance().getObjectGraph().plus(new BindCodeActivityModule()).inject(this);
    }

    @Click
    void submitBindCode() {
        String bindCode = bindCodeInput.getEditableText().toString().trim();
        if (TextUtils.isEmpty(bindCode)) {
            showToast(getString(R.string.empty_bind_code));
        } else {
            tipsView.setVisibility(View.GONE);
            bindCode(bindCode);
        }
    }

    @Background
    void bindCode(String bindCode) {
        handleBindResult(bindCode, userInfoHttpHandler.bindCenterCode(bindCode, this));
    }

    /**
     * Only 1 binds; the code is then kept so the profile shows it. Any other result keeps the
     * screen open with the error line shown.
     */
    @UiThread
    void handleBindResult(String bindCode, int result) {
        if (result == 1) {
            otherPref.getBindCode().put(bindCode);
            showToast(getString(R.string.bind_success));
            finish();
        } else {
            tipsView.setVisibility(View.VISIBLE);
        }
    }

    void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectDependencies();
    }
}
