/*
 * Email registration form shown inside RegisterActivity. Once its views exist, it injects itself
 * from the host's object graph. On submit, the fields are validated and a RegisterEmailRequest is
 * built; a progress dialog is shown and the request is sent on a background thread. The response
 * comes back on the UI thread. On success, the credentials are stored, user info is fetched and
 * the screen moves on; other codes show a toast or an "already registered" dialog. Once the server
 * asks for a captcha, captchaRequired turns on: the captcha image is shown and later submits must
 * fill the captcha field.
 */
package com.solbetia.duobao.ui.account.register;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.R;
import com.solbetia.duobao.base.ActivityHelper;
import com.solbetia.duobao.base.NetworkHelper;
import com.solbetia.duobao.base.OSHelper;
import com.solbetia.duobao.beans.UserInfo;
import com.solbetia.duobao.beans.login.RegisterEmailRequest;
import com.solbetia.duobao.beans.login.RegisterEmailResponse;
import com.solbetia.duobao.beans.user.BindCodeRequest;
import com.solbetia.duobao.components.stat.UmengHelper;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.prefs.OtherPref_;
import com.solbetia.duobao.requests.account.RegisterHttpHandler;
import com.solbetia.duobao.requests.account.UserInfoHttpHandler;
import com.solbetia.duobao.service.DBService_;
import com.solbetia.duobao.ui.account.login.LoginActivity_;
import com.solbetia.duobao.ui.h5.DBWebActivity_;
import com.solbetia.duobao.ui.main.MainActivity_;
import com.nostra13.universalimageloader.core.ImageLoader;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EFragment(R.layout.fragment_register_email)
public class RegisterEmailFragment extends Fragment {

    /**
     * otherPref supplies the saved bind code and the redirect URL; accountPref receives the
     * credentials after a successful registration.
     */
    @Pref
    OtherPref_ otherPref;

    @Pref
    AccountPref_ accountPref;

    /**
     * The four injected fields stay null until initViews runs.
     */
    @Inject
    UserInfoHttpHandler userInfoHttpHandler;

    @Inject
    RegisterHttpHandler registerHttpHandler;

    @Inject
    BaseUrls baseUrls;

    @Inject
    NetworkHelper networkHelper;

    @ViewById
    Button submitButton;

    @ViewById
    EditText emailInput, passwordInput, nicknameInput, captchaInput;

    @ViewById
    LinearLayout captchaLayout;

    @ViewById
    ImageView captchaImage;

    @ViewById
    ImageView clearEmailButton, clearPasswordButton, clearNicknameButton, togglePasswordButton;

    /**
     * The submit button is enabled only while the agreement box is checked; its state before the
     * first change comes from the layout.
     */
    @CheckedChange
    void onAgreementChecked(boolean checked) {
        if (checked) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }

    /**
     * Casts the host, so this fragment only works inside RegisterActivity.
     */
    public RegisterActivity getRegisterActivity() {
        return ((RegisterActivity) getActivity());
    }

    /**
     * Created once on the first showProgress and reused for later submissions.
     */
    ProgressDialog progressDialog = null;

    /**
     * Each clear button is shown only while its field has text, and this check runs after every
     * edit.
     */
    @AfterTextChange
    void onEmailTextChanged() {
        if (TextUtils.isEmpty(emailInput.getEditableText().toString())) {
            clearEmailButton.setVisibility(View.GONE);
        } else {
            clearEmailButton.setVisibility(View.VISIBLE);
        }
    }

    @AfterTextChange
    void onPasswordTextChanged() {
        if (TextUtils.isEmpty(passwordInput.getEditableText().toString())) {
            clearPasswordButton.setVisibility(View.GONE);
        } else {
            clearPasswordButton.setVisibility(View.VISIBLE);
        }
    }

    @AfterTextChange
    void onNicknameTextChanged() {
        if (TextUtils.isEmpty(nicknameInput.getEditableText().toString())) {
            clearNicknameButton.setVisibility(View.GONE);
        } else {
            clearNicknameButton.setVisibility(View.VISIBLE);
        }
    }

    @AfterViews
    public void initViews() {
        // Injection waits until the views exist and depends on the host having built its graph in
        // onCreate.
        getRegisterActivity().getObjectGraph().inject(this);
        passwordInput.setTypeface(Typeface.SANS_SERIF);
    }

    private String buildCaptchaUrl() {
        String email = emailInput.getEditableText().toString();
        String captchaUrl = baseUrls.getCaptchaUrl();
        StringBuilder sb = new StringBuilder(captchaUrl);
        sb.append("?email=").append(email);
        sb.append("&type=2");
        sb.append("&height=90").append("&width=120");
        sb.append("&t=");
        sb.append(System.currentTimeMillis());
        return sb.toString();
    }

    @Background
    void doRegister(RegisterEmailRequest registerEmailRequest) {
        RegisterEmailResponse resp = registerHttpHandler.registerWithEmail(registerEmailRequest);
        handleRegisterResponse(resp);
    }

    /**
     * Set to true when a response asks for a captcha; nothing shown here clears it.
     */
    private boolean captchaRequired;

    @UiThread
    void showToast(String toastText) {
        Toast.makeText(getRegisterActivity(), toastText, Toast.LENGTH_LONG).show();
    }

    @UiThread
    void handleRegisterResponse(RegisterEmailResponse resp) {
        // Views and the host may be gone once the fragment is no longer added, so nothing is
        // touched.
        if (!this.isAdded()){
            return;
        }
        dismissProgress();
        if (resp == null) {
            showToast(getString(R.string.register_failed));
            UmengHelper.recordRegister(getRegisterActivity(), "-1,response null");
        } else {
            // Builds the stat label: "0" on success, "-1,ret: -12" for a ret of -12, and
            // "-1,response null" when there is no response.
            String result = "-1,ret: " + resp.ret;
            if (resp.ret == 1) {
                result = "0";
            }
            UmengHelper.recordRegister(getRegisterActivity(), result);
            switch (resp.ret) {
                case 1:
                    // The credentials are stored before the background user-info fetch is started.
                    accountPref.getUserId().put(resp.user_id);
                    accountPref.getToken().put(resp.token);
                    accountPref.getRefreshToken().put(resp.refresh_token);
                    accountPref.getExpire().put(resp.expire);
                    String loginToast = getString(R.string.register_succeeded);
                    showToast(loginToast);
                    // The fetch runs in the background and is not awaited; the activity finishes
                    // right after.
                    fetchUserInfo();
                    // A new account (fresh == 1) opens the web page at the stored redirect URL.
                    // Otherwise, a mobile accountType starts the service check and the main
                    // screen, and any other type returns RESULT_SUCCESS to the caller.
                    if (resp.fresh == 1) {
                        DBWebActivity_.createIntentBuilder(getRegisterActivity()).from(2).url(otherPref.getRedirectUrl().get()).afterRegist(true).start();
                    } else {
                        if (getRegisterActivity().accountType == RegisterActivity.ACCOUNT_TYPE_MOBILE) {
                            DBService_.intent(getRegisterActivity()).checkPopupDialog(0L).start();
                            MainActivity_.intentBuilder(getRegisterActivity()).tabIndex(0).start();
                        } else {
                            getRegisterActivity().setResult(RegisterActivity.RESULT_SUCCESS);
                        }
                    }
                    // Every success branch ends by finishing the host.
                    getRegisterActivity().activityHelper.finishWithBackTransition(getRegisterActivity());
                    break;
                case -42:
                    showToast(getString(R.string.email_type_unsupported));
                    break;
                case -41:
                    showToast(getString(R.string.bind_code_not_exists));
                    break;
                case -36:
                    showToast(getString(R.string.bind_code_invalid));
                    break;
                case -35:
                    showToast(getString(R.string.bind_code_expired));
                    break;
                case -34:
                    showToast(getString(R.string.bind_code_repeated));
                    break;
                case -33:
                    showToast(getString(R.string.bind_code_not_owned));
                    break;
                case -32:
                    showToast(getString(R.string.bind_code_self));
                    break;
                case -23:
                    showToast(getString(R.string.bind_code_type_not_exists));
                    break;
                case -22:
                    showToast(getString(R.string.bind_restricted));
                    break;
                case -21:
                    showToast(getString(R.string.registered_error));
                    break;
                case -12:
                    // -12 is the only code that opens a dialog instead of a toast.
                    showAlertDialog(getString(R.string.email_registered));
                    break;
                case -11:
                    showToast(getString(R.string.account_unmatched));
                    break;
                // Any code not listed, including unknown ones, shows the generic failure message.
                default:
                    showToast(getString(R.string.register_failed));
                    break;
            }
            // Checked for every non-null response, whatever ret is.
            if (resp.need_captcha) {
                captchaRequired = true;
                captchaLayout.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(buildCaptchaUrl(), captchaImage);
            }
        }
    }

    @UiThread
    void showProgress(String progressText) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getRegisterActivity());
        }
        progressDialog.setMessage(progressText);
        progressDialog.show();
    }

    @UiThread
    void dismissProgress() {
        // Does nothing when no progress dialog has been shown yet.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Background
    void fetchUserInfo() {
        UserInfo userInfo = userInfoHttpHandler.fetchUserInfo();
        userInfoHttpHandler.saveUserInfo(userInfo);
    }

    /**
     * Confirming with a mobile accountType opens login with the typed email and closes this
     * screen. Otherwise, the email is returned in the result intent with result code
     * ACCOUNT_TYPE_EMAIL (2). Cancel only closes the dialog.
     */
    void showAlertDialog(String alertMsg) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getRegisterActivity());
        alertDialogBuilder.setTitle(getString(R.string.email_registered_title));
        alertDialogBuilder.setMessage(alertMsg);
        alertDialogBuilder.setPositiveButton(getString(R.string.dialog_confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        hideKeyboard();
                        if (getRegisterActivity().accountType == RegisterActivity.ACCOUNT_TYPE_MOBILE) {
                            Intent mobileLoginIntent = LoginActivity_.intent(getRegisterActivity()).account(emailInput.getEditableText().toString()).accountType(3).get();
                            getRegisterActivity().activityHelper.startActivityWithSlide(getRegisterActivity(), mobileLoginIntent);
                            getRegisterActivity().finish();
                        } else {
                            Intent resultIntent = new Intent();
                            resultIntent.putExtra(RegisterActivity.EMAIL_TAG, emailInput.getEditableText().toString());
                            getRegisterActivity().setResult(RegisterActivity.ACCOUNT_TYPE_EMAIL, resultIntent);
                            getRegisterActivity().activityHelper.finishWithBackTransition(getRegisterActivity());
                        }
                    }
                });
        alertDialogBuilder.setNegativeButton(getString(R.string.dialog_cancel), null);
        alertDialogBuilder.create().show();
    }

    void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getRegisterActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the email field's window token to close the keyboard before leaving the screen.
        inputMethodManager.hideSoftInputFromWindow(emailInput.getWindowToken(), 0);
    }

    @Click
    void refreshCaptcha() {
        // Reloads the image only when a network is connected; buildCaptchaUrl's fresh timestamp
        // makes it a new request.
        if (networkHelper.isNetworkConnected()) {
            ImageLoader.getInstance().displayImage(buildCaptchaUrl(), captchaImage);
        } else {
            showToast(getString(R.string.network_error));
        }
    }

    @Click
    public void goToLogin() {
        ActivityHelper activityHelper = new ActivityHelper();
        Intent loginIntent = LoginActivity_.intent(this).get();
        // CLEAR_TOP removes any activities above an existing login screen; the forward transition
        // is applied after starting it, and then the host finishes.
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(loginIntent);
        activityHelper.applyForwardTransition(getRegisterActivity());
        getRegisterActivity().finish();
    }

    @Click
    void clearEmail() {
        emailInput.setText("");
    }

    @Click
    void clearPassword() {
        passwordInput.setText("");
    }

    @Click
    void clearNickname() {
        nicknameInput.setText("");
    }

    /**
     * The password starts hidden; each toggle flips this flag and swaps the input type and icon.
     */
    private boolean passwordVisible = false;

    @Click
    void togglePasswordVisibility() {
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
            togglePasswordButton.setImageResource(R.drawable.switch_off);
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // After the input type changes, the cursor goes back to the end and the sans-serif
            // typeface is set again, since a password input type can change the field's typeface.
            passwordInput.setSelection(passwordInput.getText().toString().length());
            passwordInput.setTypeface(Typeface.SANS_SERIF);
        } else {
            togglePasswordButton.setImageResource(R.drawable.switch_on);
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            passwordInput.setSelection(passwordInput.getText().toString().length());
            passwordInput.setTypeface(Typeface.SANS_SERIF);
        }
    }

    @Click
    void openAgreement() {
        DBWebActivity_.createIntentBuilder(this).title(getString(R.string.ly_user_agreement)).url(baseUrls.getAgreementUrl()).start();
    }

    @Click
    void submitRegistration() {
        String email = emailInput.getEditableText().toString();
        String password = passwordInput.getEditableText().toString();
        String nickname = nicknameInput.getEditableText().toString();
        String captcha = captchaInput.getEditableText().toString();

        // Rules are checked in order and only the first failure is shown. For example, "abc12" (5
        // characters) gets password_error and "abc 1234" gets password_error2.
        if (TextUtils.isEmpty(email)) {
            showToast(getString(R.string.email_empty));
        } else if (TextUtils.isEmpty(password) || (password.length() < 6 || password.length() > 20)) {
            showToast(getString(R.string.password_error));
        } else if (password.contains(" ")) {
            showToast(getString(R.string.password_error2));
        } else if (captchaRequired && TextUtils.isEmpty(captcha)) {
            showToast(getString(R.string.captcha_empty));
        } else if (!TextUtils.isEmpty(nickname) && nickname.length() > 20) {
            showToast(getString(R.string.nickname_error));
        } else {
            RegisterEmailRequest registerEmailRequest = new RegisterEmailRequest();
            registerEmailRequest.email = email;
            registerEmailRequest.password = password;
            registerEmailRequest.from = "Android";
            registerEmailRequest.unique_id = OSHelper.getUniqueId(getRegisterActivity());
            registerEmailRequest.channel = MyApplicationLike.channel;
            // The saved bind code is sent as stored, even when no code has been saved.
            registerEmailRequest.binding_param = new BindCodeRequest(otherPref.getBindCode().get(), getRegisterActivity());
            registerEmailRequest.nickname = nickname;
            // The captcha is included only once the server has asked for it.
            if (captchaRequired) {
                registerEmailRequest.captcha = captcha;
            }
            // The progress dialog is shown before the request starts and is dismissed in
            // handleRegisterResponse.
            showProgress(getString(R.string.register_processing));
            doRegister(registerEmailRequest);
        }
    }
}
