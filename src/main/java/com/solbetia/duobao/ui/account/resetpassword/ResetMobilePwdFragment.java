/*
 * Resets a password by phone over two flipper pages: number and SMS code first, then the new
 * password. submitMobile validates the number, starts a 60-second resend countdown on the button
 * and sends the SMS in the background. Failures there stop the countdown. submitCode checks number
 * and code, then checkSmsCode asks the server, and a success shows the password page.
 * submitPassword sends the stored number, code and password. A success closes the activity with a
 * back transition. Network calls run through @Background methods, and their results return through
 * @UiThread handlers.
 */
package com.solbetia.duobao.ui.account.resetpassword;

import android.app.ProgressDialog;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ViewFlipper;

import com.solbetia.duobao.R;
import com.solbetia.duobao.base.ToastHelper;
import com.solbetia.duobao.beans.BaseResponse;
import com.solbetia.duobao.beans.login.SmsCheckRequest;
import com.solbetia.duobao.beans.login.SmsRequest;
import com.solbetia.duobao.beans.user.ResetPasswordRequest;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.requests.account.SmsHttpHandler;
import com.solbetia.duobao.requests.account.UserInfoHttpHandler;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_password_mobile)
public class ResetMobilePwdFragment extends Fragment {

    @ViewById
    ImageButton clearMobileButton;

    @ViewById
    ImageButton clearCodeButton;

    @ViewById
    ImageButton clearPasswordButton;

    @ViewById
    Button resendButton;

    @ViewById
    EditText codeInput;

    @ViewById
    EditText passwordInput;

    @ViewById
    ImageButton togglePasswordButton;

    @ViewById
    ViewFlipper stepFlipper;

    @ViewById
    AutoCompleteTextView mobileInput;

    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAILURE = 1;
    /**
     * Delay before the first countdown tick only; later ticks are reposted with a literal 1000 ms
     * from inside the task.
     */
    private static final int RESEND_DELAY_MS = 1 * 1000;

    /**
     * mobile and code are stored only by submitCode, so the reset request uses the number as it
     * was when the code was checked, not when the SMS was sent.
     */
    private String mobile;
    private String code;
    private String password;
    private boolean passwordVisible = false;

    @Inject
    SmsHttpHandler smsHandler;

    @Inject
    ToastHelper toastHelper;

    @Inject
    UserInfoHttpHandler userInfoHandler;

    @Inject
    UmAgent umAgent;

    /**
     * Seconds left on the resend button; the handler posts countdownTask to the looper of the
     * thread that created the fragment.
     */
    int countdown;
    Handler handler = new Handler();

    ProgressDialog progressDialog = null;


    @UiThread
    void showProgress(String msg) {
        if (progressDialog == null) progressDialog = new ProgressDialog(getResetActivity());
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    @UiThread
    void dismissProgress() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    /**
     * Lets the mobile text watcher know whether a countdown needs stopping.
     */
    boolean countingDown = false;
    // Ticks the resend countdown once a second until it reaches zero
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Each tick shows the new count before deciding: from 60 it shows 59, 58 and so on,
            // and the tick that shows 0 calls stopCountdown instead of reposting.
            if (isAdded()) {
                countdown--;
                resendButton.setText(String
                        .format(getResources().getString(R.string.user_verifycode_resend), countdown));
                if (countdown == 0) {
                    stopCountdown();
                } else {
                    handler.postDelayed(countdownTask, 1000);
                }
            } else {
                try {
                    Thread.interrupted();
                } catch (Exception e) {

                }
                // Returning without reposting ends the tick chain once the fragment is no longer
                // added.
                return;
            }
        }
    };

    /**
     * Handles the SMS code check; it also dismisses the progress shown by submitCode, and ret 1
     * moves to page index 1, the password page.
     */
    @UiThread
    void handleResetResponse(BaseResponse response) {
        dismissProgress();

        if (response == null) {
            showToast(getString(R.string.user_reset_fail));
            return;
        }

        if (response.ret == 1) {
            showStep(1);
        } else if (response.ret == -1) {
            showToast(getString(R.string.verification_code_check_fail));
        } else if (response.ret == -25) {
            showToast(getString(R.string.sms_not_exist));
        } else {
            showToast(getString(R.string.user_reset_fail));
        }
    }

    /**
     * Handles the send-SMS result. Each listed failure stops the countdown so the button can be
     * pressed again at once. ret 1 moves focus to the code field. Any other value leaves the
     * countdown running.
     */
    @UiThread
    void handleCheckResponse(BaseResponse response) {

        if (response == null) {
            stopCountdown();
            showToast(getString(R.string.sms_fail));
        } else if (response.ret == -20) {
            stopCountdown();
            showToast(getString(R.string.send_verification_code_fail));
        } else if (response.ret == -21) {
            stopCountdown();
            showToast(getString(R.string.send_verification_code_fail_level1));
        } else if (response.ret == -22) {
            stopCountdown();
            showToast(getString(R.string.send_verification_code_fail_level2));
        } else if (response.ret == -23) {
            stopCountdown();
            showToast(getString(R.string.send_verification_code_fail_level3));
        } else if (response.ret == -24) {
            stopCountdown();
            showToast(getString(R.string.send_verification_code_fail_level4));
        } else if (response.ret == 1) {
            codeInput.requestFocus();
        }
    }

    /**
     * Takes the plain int result of the reset call; only 1 counts as success and finishes the
     * activity, and any unlisted value shows the generic code failure text.
     */
    @UiThread
    void handleSmsResult(int result) {
        dismissProgress();

        if (result == 1) {
            showToast(getString(R.string.user_reset_password_success));
            getResetActivity().activityHelper.finishWithBackTransition(getResetActivity());
        } else if (result == -32) {
            showToast(getString(R.string.error_email_send_limit));
        } else if (result == -33) {
            showToast(getString(R.string.error_email_send));
        } else if (result == -34 || result == -35) {
            showToast(getString(R.string.error_email_format_fail));
        } else if (result == -36) {
            showToast(getString(R.string.error_email_authority_fail));
        } else {
            showToast(getString(R.string.user_verifyCode_fail));
        }

    }

    @UiThread
    void showToast(String msg) {
        toastHelper.showShort(msg);
    }

    /**
     * Unlike the email flow there is no step field; the page shown is the only record of progress.
     */
    private void showStep(int step) {
        if (stepFlipper != null && step != getDisplayedStep()) {
            stepFlipper.setDisplayedChild(step);
        }
    }

    public int getDisplayedStep(){
        return stepFlipper == null? -1 : stepFlipper.getDisplayedChild();
    }

    public ResetPasswordActivity getResetActivity() {
        return (ResetPasswordActivity) getActivity();
    }

    @AfterViews
    void initViews() {
        getResetActivity().initActionBar().inject(this);
        showStep(0);
    }


    /**
     * A number passes only when it is exactly 11 characters, so "1380013800" (10) is rejected. The
     * countdown starts before the request is sent, so the button is disabled even while the SMS is
     * in flight.
     */
    @Click
    void submitMobile() {
        String phoneNum = mobileInput.getEditableText().toString();
        if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() == 11) {
            SmsRequest request = new SmsRequest();
            request.mobile_number = phoneNum;
            request.type = 3;
            startCountdown();
            sendSms(request);
        } else {
            showToast(getString(R.string.user_phone_error));
        }
    }

    /**
     * The code must be exactly 6 characters. Progress is shown here on the main thread and
     * dismissed by handleResetResponse, so every path through checkSmsCode must end there.
     */
    @Click
    void submitCode() {

        mobile = mobileInput.getEditableText().toString();

        if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
            showToast(getString(R.string.user_phone_error));
            return;
        }

        code = codeInput.getEditableText().toString();

        if (TextUtils.isEmpty(code) || code.length() != 6) {
            showToast(getString(R.string.user_verifiedcode_error));
            return;
        }

        showProgress(getString(R.string.progress_resetpassword_emailing));
        checkSmsCode();

    }

    /**
     * Uses the mobile and code fields set just before by submitCode, with type 3 as in the send
     * request.
     */
    @Background
    void checkSmsCode() {
        SmsCheckRequest request = new SmsCheckRequest();
        request.mobile_number = mobile;
        request.code = code;
        request.type = 3;
        BaseResponse response = smsHandler.checkSmsCode(request);
        handleResetResponse(response);
    }

    /**
     * Same 6-to-20 character, no-space rule as the email flow; the accepted password is kept in a
     * field for the background call.
     */
    @Click
    void submitPassword() {

        password = passwordInput.getEditableText().toString();

        if (TextUtils.isEmpty(password) || password.length() < 6 || password.length() > 20) {
            showToast(getString(R.string.user_password_length_error));
        } else if (password.contains(" ")) {
            showToast(getString(R.string.user_password_with_space));
        } else {
            showProgress(getString(R.string.progress_resetpassword_emailing));
            resetPassword();
        }
    }

    /**
     * Relies on submitCode having stored mobile and code, which holds because the password page is
     * shown only after a successful code check.
     */
    @Background
    void resetPassword() {
        ResetPasswordRequest request = new ResetPasswordRequest();
        request.mobile_number = mobile;
        request.code = code;
        request.password = password;
        handleSmsResult(userInfoHandler.resetPassword(request));
    }

    @Background
    void sendSms(SmsRequest request) {
        BaseResponse resp = smsHandler.sendSms(request);
        handleCheckResponse(resp);
    }

    @Click
    void clearMobile() {
        mobileInput.setText("");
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
     * Editing the number cancels a running countdown, so a code can be requested at once for the
     * new number.
     */
    @AfterTextChange
    void updateMobileClearButton() {
        if (TextUtils.isEmpty(mobileInput.getEditableText().toString())) {
            clearMobileButton.setVisibility(View.GONE);
        } else {
            clearMobileButton.setVisibility(View.VISIBLE);
        }
        if (countingDown) {
            stopCountdown();
        }
    }

    @AfterTextChange
    void updateCodeClearButton() {
        if (TextUtils.isEmpty(codeInput.getEditableText().toString())) {
            clearCodeButton.setVisibility(View.GONE);
        } else {
            clearCodeButton.setVisibility(View.VISIBLE);
        }
    }

    @AfterTextChange
    void updatePasswordClearButton() {
        if (TextUtils.isEmpty(passwordInput.getEditableText().toString())) {
            clearPasswordButton.setVisibility(View.GONE);
        } else {
            clearPasswordButton.setVisibility(View.VISIBLE);
        }
    }

    @Click
    void togglePasswordVisibility() {

        passwordVisible = !passwordVisible;

        if (passwordVisible) {
            togglePasswordButton.setImageResource(R.mipmap.ic_password_visible);
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            passwordInput.setSelection(passwordInput.getText().toString().length());
        } else {
            togglePasswordButton.setImageResource(R.mipmap.ic_password_invisible);
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            passwordInput.setSelection(passwordInput.getText().toString().length());
        }
    }

    /**
     * Disables the button, shows 60 and greys the text, then queues the first tick after
     * RESEND_DELAY_MS; about 60 seconds pass before the button is re-enabled.
     */
    void startCountdown() {
        countingDown = true;
        resendButton.setEnabled(false);
        countdown = 60;
        resendButton.setText(String
                .format(getResources().getString(R.string.user_verifycode_resend), countdown));
        resendButton.setTextColor(getResources().getColor(R.color.custom_gray_b4));
        handler.postDelayed(countdownTask, RESEND_DELAY_MS);
    }

    /**
     * removeCallbacks drops any queued tick, and it does nothing if none is queued. The button is
     * re-enabled and its label and colour restored, so the send button can be used again.
     */
    void stopCountdown() {
        countingDown = false;
        handler.removeCallbacks(countdownTask);
        resendButton.setEnabled(true);
        resendButton.setText(getString(R.string.get_verification_code));
        resendButton.setTextColor(getResources().getColor(R.color.custom_green));
    }

}
