/*
 * Runs a three-step password reset by email inside one ViewFlipper: send a code to the address,
 * check the code, then send the new password. Each submit handler checks its input on the main
 * thread and hands the request to a background method. The background method shows progress, calls
 * the HTTP handler, dismisses progress and passes the response to handleResponse on the main
 * thread. handleResponse uses the shared step field to pick the next child. The email and code
 * typed in earlier steps are stored in fields and sent again with the final reset request.
 */
package com.solbetia.duobao.ui.account.resetpassword;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ViewFlipper;

import com.solbetia.duobao.R;
import com.solbetia.duobao.base.ToastHelper;
import com.solbetia.duobao.beans.BaseResponse;
import com.solbetia.duobao.beans.login.EmailValidateRequest;
import com.solbetia.duobao.beans.user.ResetPasswordRequest;
import com.solbetia.duobao.requests.account.EmailResetHttpHandler;
import com.solbetia.duobao.requests.account.UserInfoHttpHandler;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_password_email)
public class ResetEmailPwdFragment extends Fragment {

    @ViewById
    EditText emailInput;

    @ViewById
    EditText codeInput;

    @ViewById
    EditText passwordInput;

    @ViewById
    ImageButton clearEmailButton;

    @ViewById
    ImageButton clearCodeButton;

    @ViewById
    ImageButton clearPasswordButton;

    @ViewById
    ImageButton togglePasswordButton;

    @ViewById
    ViewFlipper stepFlipper;

    /**
     * These values are passed straight to setDisplayedChild, so each must equal the index of its
     * page in the flipper layout.
     */
    public static final int STEP_EMAIL = 0;
    public static final int STEP_CODE = 1;
    public static final int STEP_PASSWORD = 2;

    /**
     * Filled by submitEmail and submitCode, and read later by verifyEmailCode and resetPassword,
     * so the reset request carries the address and code from earlier steps.
     */
    String email;
    String code;
    private boolean passwordVisible = false;
    /**
     * Records the step last requested through showStep, even when the flipper is not yet bound;
     * handleResponse reads it to choose what a success means.
     */
    public int step;

    @Inject
    ToastHelper toastHelper;

    @Inject
    UserInfoHttpHandler userInfoHandler;

    @Inject
    EmailResetHttpHandler emailResetHandler;

    /**
     * Created on first use against the hosting activity and reused for every later request.
     */
    ProgressDialog progressDialog = null;

    @UiThread
    void showProgress(String msg) {
        if (progressDialog == null) progressDialog = new ProgressDialog(getResetActivity());
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    @UiThread
    void dismissProgress() {
        // Skipped once the fragment is no longer added, because the dialog belongs to the activity.
        if (isAdded() && progressDialog != null) progressDialog.dismiss();
    }

    /**
     * Runs on the main thread after each background request; the same method serves all three
     * steps, so the outcome depends on the current step field.
     */
    @UiThread
    void handleResponse(BaseResponse response) {

        // A response arriving after the fragment is removed or detached is dropped, with no toast
        // and no step change.
        if (!isAdded()) return;

        if (response == null) {
            showToast(getString(R.string.request_fail_default));
            return;
        }

        // Every non-success ret value only shows a toast and leaves the step unchanged, so the
        // user can correct input and submit again; -21/-22 and -34/-35 share a message.
        switch (response.ret) {
            case 1:
                // Success moves on to the next step; after the password step the activity is closed
                switch (step) {
                    case STEP_EMAIL:
                        showStep(STEP_CODE);
                        break;
                    case STEP_CODE:
                        showStep(STEP_PASSWORD);
                        break;
                    case STEP_PASSWORD:
                        showToast(getString(R.string.user_reset_password_success));
                        getResetActivity().activityHelper.finishWithBackTransition(getResetActivity());
                        break;
                }
                break;
            case -11:
                showToast(getString(R.string.user_not_exist));
                break;
            case -12:
                showToast(getString(R.string.user_login_fail_blacklist));
                break;
            case -21:
            case -22:
                showToast(getString(R.string.user_login_fail_password));
                break;
            case -23:
                showToast(getString(R.string.user_register_fail_verifiedcode));
                break;
            case -24:
                showToast(getString(R.string.user_register_fail_verifiedcode2));
                break;
            case -32:
                showToast(getString(R.string.error_email_send_limit));
                break;
            case -33:
                showToast(getString(R.string.error_email_send));
                break;
            case -34:
            case -35:
                showToast(getString(R.string.error_email_format_fail));
                break;
            case -36:
                showToast(getString(R.string.error_email_authority_fail));
                break;
            // Any ret value not listed, including unknown server codes, falls back to the generic
            // failure text.
            default:
                showToast(getString(R.string.request_fail_default));
                break;
        }

    }

    @UiThread
    void showToast(String msg) {
        toastHelper.showShort(msg);
    }

    /**
     * The flipper is touched only when bound and showing a different page, so calling this again
     * for the current step just refreshes the step field.
     */
    @UiThread
    void showStep(int step) {
        this.step = step;
        if (stepFlipper != null && step != getDisplayedStep()) {
            stepFlipper.setDisplayedChild(step);
        }
    }

    /**
     * The text watchers below each show their clear button only while the matching field has text.
     */
    @AfterTextChange(R.id.passwordInput)
    void updatePasswordClearButton() {
        if (TextUtils.isEmpty(passwordInput.getEditableText().toString())) {
            clearPasswordButton.setVisibility(View.GONE);
        } else {
            clearPasswordButton.setVisibility(View.VISIBLE);
        }
    }


    @AfterTextChange(R.id.emailInput)
    void updateEmailClearButton() {
        if (TextUtils.isEmpty(emailInput.getEditableText().toString())) {
            clearEmailButton.setVisibility(View.GONE);
        } else {
            clearEmailButton.setVisibility(View.VISIBLE);
        }
    }

    @AfterTextChange(R.id.codeInput)
    void updateCodeClearButton() {
        if (TextUtils.isEmpty(codeInput.getEditableText().toString())) {
            clearCodeButton.setVisibility(View.GONE);
        } else {
            clearCodeButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only emptiness is checked here; the server answers for the address format through the
     * -34/-35 codes.
     */
    @Click
    void submitEmail() {
        email = emailInput.getEditableText().toString();
        if (TextUtils.isEmpty(email)) {
            showToast(getString(R.string.user_email_verifiy_failure));
        } else {
            requestEmailCode();
        }
    }

    @Click
    void submitCode() {

        code = codeInput.getEditableText().toString();

        if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.user_verifyCode_empty));
        } else {
            verifyEmailCode();
        }

    }


    /**
     * A password must be 6 to 20 characters with no space: "abc12" fails the length check, "abc
     * 1234" fails the space check, and "abc12345" is sent.
     */
    @Click
    void submitPassword() {

        String tempPassword = passwordInput.getEditableText().toString();

        if (TextUtils.isEmpty(tempPassword) || tempPassword.length() < 6 || tempPassword.length() > 20) {
            showToast(getString(R.string.user_password_length_error));
        } else if (tempPassword.contains(" ")) {
            showToast(getString(R.string.user_password_with_space));
        } else {
            resetPassword(tempPassword);
        }
    }

    /**
     * Runs off the main thread; showProgress, dismissProgress and handleResponse are each handed
     * to the main thread, so the network call never blocks the UI.
     */
    @Background
    void resetPassword(String tempPassword) {
        showProgress(getString(R.string.progress_resetpassword_emailing));
        ResetPasswordRequest request = new ResetPasswordRequest();
        request.email = email;
        request.code = code;
        request.password = tempPassword;
        BaseResponse response = userInfoHandler.requestResetPassword(request);
        dismissProgress();
        handleResponse(response);
    }

    @Click
    void clearEmail() {
        emailInput.setText("");
    }

    @Click
    void clearCode() {
        codeInput.setText("");
    }

    @Click
    void clearPassword() {
        passwordInput.setText("");
    }

    /**
     * Changing the input type resets the field's typeface and cursor, so each branch puts the
     * cursor back at the end and sets sans-serif again.
     */
    @Click
    void togglePasswordVisibility() {

        passwordVisible = !passwordVisible;

        if (passwordVisible) {
            togglePasswordButton.setImageResource(R.mipmap.ic_password_visible);
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            passwordInput.setSelection(passwordInput.getText().toString().length());
            passwordInput.setTypeface(Typeface.SANS_SERIF);
        } else {
            togglePasswordButton.setImageResource(R.mipmap.ic_password_invisible);
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            passwordInput.setSelection(passwordInput.getText().toString().length());
            passwordInput.setTypeface(Typeface.SANS_SERIF);
        }
    }

    /**
     * Sends the stored email and code with type 3, the same type value used when the code was
     * requested.
     */
    @Background
    void verifyEmailCode() {
        showProgress(getString(R.string.progress_resetpassword_emailing));
        EmailValidateRequest request = new EmailValidateRequest();
        request.email = email;
        request.type = 3;
        request.code = code;
        BaseResponse response = emailResetHandler.checkEmailCode(request);
        dismissProgress();
        handleResponse(response);
    }

    /**
     * Reached only after submitEmail stored a non-empty address; success moves the flipper from
     * the email page to the code page.
     */
    @Background
    void requestEmailCode() {
        showProgress(getString(R.string.progress_resetpassword_emailing));
        EmailValidateRequest request = new EmailValidateRequest();
        request.email = email;
        request.type = 3;
        BaseResponse response = emailResetHandler.sendValidateEmail(request);
        dismissProgress();
        handleResponse(response);
    }

    /**
     * Returns -1 before the views are bound, which never equals a valid step, so showStep still
     * records the step then.
     */
    public int getDisplayedStep(){
        return stepFlipper == null? -1 : stepFlipper.getDisplayedChild();
    }


    /**
     * The cast assumes the fragment is hosted by ResetPasswordActivity, whose graph and helpers
     * the fragment uses.
     */
    public ResetPasswordActivity getResetActivity() {
        return (ResetPasswordActivity) getActivity();
    }

    /**
     * Injection must come first because showStep and every toast rely on the injected fields. The
     * typeface is set because a password input type otherwise shows a monospace face.
     */
    @AfterViews
    void initViews() {
        getResetActivity().initActionBar().inject(this);
        passwordInput.setTypeface(Typeface.SANS_SERIF);
        showStep(STEP_EMAIL);
    }
}
