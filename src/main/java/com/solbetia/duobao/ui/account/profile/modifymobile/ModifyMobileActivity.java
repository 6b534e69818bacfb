/*
 * Changes the account's contact mobile number in two SMS-verified steps. In step one the stored
 * number is shown read-only, the user asks for a code and submits it, and a passing check moves
 * currentStep to STEP_TWO and resets the form. In step two the user enters a new number with its
 * code, and submitBind sends both; a conflict reply can lead through dialogs to unbindMobile,
 * which merges profiles instead. Requests run in @Background methods and report to @UiThread
 * handlers through the shared fields mobileNumber, code and bindResponse, and those handlers close
 * the progress dialog and stop or keep the resend countdown.
 */
package com.solbetia.duobao.ui.account.profile.modifymobile;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.BaseResponse;
import com.solbetia.duobao.beans.BindPhoneResponse;
import com.solbetia.duobao.beans.login.SmsCheckRequest;
import com.solbetia.duobao.beans.login.SmsRequest;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.requests.account.SmsHttpHandler;
import com.solbetia.duobao.requests.account.UserInfoHttpHandler;
import com.solbetia.duobao.ui.base.AlertDialogHelper;
import com.solbetia.duobao.ui.base.BaseActivity;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.activity_modify_mobile)
public class ModifyMobileActivity extends BaseActivity {

    /**
     * Delay between countdown ticks; with the starting value of 60 set in startCountdown, the
     * resend lock lasts about 60 seconds.
     */
    private static final int COUNTDOWN_INTERVAL_MS = 1000;

    @Inject
    UserInfoHttpHandler userInfoHandler;

    @ViewById
    Button submitButton;

    @ViewById
    ImageView stepOneIcon;

    @ViewById
    ImageView stepTwoIcon;

    @ViewById
    TextView stepOneLabel;

    @ViewById
    TextView stepTwoLabel;

    @ViewById
    ImageButton clearMobileButton;

    @ViewById
    AutoCompleteTextView mobileInput;

    @ViewById
    EditText codeInput;

    @ViewById
    ImageButton clearCodeButton;

    @ViewById
    Button sendCodeButton;

    @ViewById
    LinearLayout hintLayout;

    @ViewById
    TextView hintText;

    @Pref
    AccountPref_ accountPref;

    @Inject
    SmsHttpHandler smsHandler;

    /**
     * Last number submitted or sent a code to; the background requests and result handlers read it
     * later, so it must be set before they run.
     */
    String mobileNumber;
    /**
     * Code typed at the last Next press, reused by both submitBind and unbindMobile.
     */
    private String code;

    /**
     * Must run after super.onCreate and before any request: it extends the application object
     * graph with ModifyMobileActivityModule and injects userInfoHandler and smsHandler.
     */
    void initActionBar() {
        MyApplicationLike application = MyApplicationLike.getInstance();
        application.getObjectGraph().plus(new ModifyMobileActivityModule()).inject(this);
    }

    /**
     * Result of mergeProfile: 1 saves the number as the contact mobile and shows the success hint
     * without closing the screen; -1 and -25 have their own messages, and any other code gets the
     * generic failure text.
     */
    @UiThread
    void handleUnbindResult(int ret) {
        dismissProgress();
        if (ret == 1) {
            hideKeyboard();
            accountPref.getContactMobile().put(mobileNumber);
            hintLayout.setVisibility(View.VISIBLE);
            hintText.setText(String.format(getString(R.string.unbind_contact_succeeded), mobileNumber));
        } else if (ret == -1) {
            showToast(getString(R.string.network_error));
        } else if (ret == -25) {
            showToast(getString(R.string.account_in_wallet_profile_error));
        } else {
            showToast(getString(R.string.unbind_contact_mobile_failed));
        }
    }

    /**
     * A null response means the check returned nothing. On 1 the countdown is stopped so the send
     * button is free for the new number, and updateStepUi clears both fields for step two.
     */
    @UiThread
    void handleSmsCheckResponse(BaseResponse response) {
        dismissProgress();
        if (response == null) {
            showToast(getString(R.string.network_exception));
        } else if (response.ret == 1) {
            stopCountdown();
            currentStep = STEP_TWO;
            updateStepUi();
        }else if (response.ret == -1) {
            showToast(getString(R.string.network_error));
        } else if (response.ret == -25) {
            showToast(getString(R.string.account_in_wallet_profile_error));
        } else {
            showToast(getString(R.string.verification_failed) + " " +response.ret);
        }
    }

    /**
     * Only failures stop the countdown; on 1 it keeps running to block resends, and focus moves to
     * the code field. Codes -20 to -23 each have a message, and other codes show the generic text
     * with the number appended.
     */
    @UiThread
    void handleSmsSendResponse(BaseResponse response, String mobileNumber) {
        if (response == null) {
            stopCountdown();
            showToast(getString(R.string.send_sms_code_exception));
        } else if (response.ret == 1) {
            codeInput.requestFocus();
        } else {
            stopCountdown();
            if (response.ret == -20) {
                showToast(getString(R.string.sms_code_send_limit_error));
            } else if (response.ret == -21) {
                showToast(getString(R.string.sms_code_send_service_sold_out_error));
            } else if (response.ret == -22) {
                showToast(getString(R.string.sms_code_send_service_error));
            } else if (response.ret == -23) {
                showToast(getString(R.string.sms_code_send_service_cannot_send_error));
            } else {
                showToast(getString(R.string.send_sms_code_exception) + " " + response.ret);
            }
        }
    }

    @Background
    void requestSmsCheck(SmsCheckRequest request) {
        showProgress(getString(R.string.request_sending));
        handleSmsCheckResponse(smsHandler.checkSmsCode(request));
    }

    @Background
    void requestSms(SmsRequest request) {
        handleSmsSendResponse(smsHandler.sendSms(request), request.mobile_number);
    }

    ProgressDialog progressDialog = null;

    @UiThread
    void showProgress(String info) {
        // One dialog is created lazily and reused for every request, so later calls only change
        // its message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(info);
        progressDialog.show();
    }

    /**
     * Shown before unbinding when the bind response reports a positive balance; confirming calls
     * unbindMobile, and cancel just closes the dialog.
     */
    void showBalanceDialog(String mobile, int balance) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(Html.fromHtml(String.format(getString(R.string.unbind_hint_sub_text), mobile, balance)));
        builder.setPositiveButton(getString(R.string.reset_password_next), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                unbindMobile();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), null);
        final AlertDialog dialog = builder.create();
        AlertDialogHelper.tintButtons(dialog, this);
        dialog.show();
    }

    // Step one verifies the current number, step two binds the new one; the step is also sent as the SMS request type.
    static final int STEP_ONE = 6;
    static final int STEP_TWO = 7;

    @AfterViews
    void afterViews() {
        updateStepUi();
    }

    @UiThread
    void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Step one prefills the stored contact number and disables editing, so the code is checked
     * against that number; step two clears and enables the field for the new number. Both steps
     * clear the code.
     */
    void updateStepUi() {
        if (currentStep == STEP_ONE) {
            stepOneIcon.setImageResource(R.drawable.phone);
            stepOneLabel.setTextColor(getResources().getColor(R.color.steps_blue));
            stepTwoIcon.setImageResource(R.drawable.mail_grey);
            stepTwoLabel.setTextColor(getResources().getColor(R.color.steps_grey));
            submitButton.setText(getString(R.string.reset_password_step1_click_next));
            mobileInput.setText(accountPref.getContactMobile().get());
            codeInput.setText("");
            codeInput.requestFocus();
            mobileInput.setEnabled(false);
        } else {
            stepOneIcon.setImageResource(R.drawable.phone_grey);
            stepOneLabel.setTextColor(getResources().getColor(R.color.steps_grey));
            stepTwoIcon.setImageResource(R.drawable.mail);
            stepTwoLabel.setTextColor(getResources().getColor(R.color.steps_blue));
            submitButton.setText(getString(R.string.reset_password_step2_click_next));
            mobileInput.setText("");
            codeInput.setText("");
            mobileInput.requestFocus();
            mobileInput.setEnabled(true);
        }
    }

    /**
     * Starts at STEP_ONE and is only set to STEP_TWO after a successful code check; nothing moves
     * it back.
     */
    private int currentStep = STEP_ONE;

    @Click
    void onNextClick() {
        code = codeInput.getEditableText().toString();
        mobileNumber = mobileInput.getEditableText().toString();
        // The number must be exactly 11 characters; a 10-character entry, for example, is rejected
        // here before any request is sent.
        if (TextUtils.isEmpty(mobileNumber) || mobileNumber.length() != 11) {
            showToast(getString(R.string.mobile_number_invalid));
            return;
        }
        // The code must be exactly 6 characters. In step one it is checked with type STEP_ONE (6);
        // in step two the new number and code go straight to submitBind with no separate check.
        if (!TextUtils.isEmpty(code) && code.length() == 6) {
            if (currentStep == STEP_ONE) {
                SmsCheckRequest request = new SmsCheckRequest();
                request.mobile_number = mobileNumber;
                request.code = code;
                request.type = currentStep;
                requestSmsCheck(request);
            } else {
                submitBind();
            }
        } else {
            showToast(getString(R.string.code_invalid));
        }
    }

    /**
     * Written by submitBind on the background thread before handleBindResult is posted, and read
     * again later by the conflict dialog for its balance.
     */
    BindPhoneResponse bindResponse;

    @Background
    void submitBind() {
        showProgress(getString(R.string.request_sending));
        bindResponse = userInfoHandler.bindContactMobile(mobileNumber, code);
        handleBindResult();
    }

    /**
     * Always stops the countdown. 1 stores the new number and closes the screen, -51 opens the
     * conflict dialog and -53 shows the invalid-code message; other known codes have their own
     * messages, and unknown ones show the failure text with the code.
     */
    @UiThread
    void handleBindResult() {
        dismissProgress();
        stopCountdown();
        if (bindResponse == null) {
            showToast(getString(R.string.unbind_contact_mobile_failed));
        } else if (bindResponse.ret == 1) {
            accountPref.getContactMobile().put(mobileNumber);
            showToast(String.format(getString(R.string.bind_contact_succeeded), mobileNumber));
            finish();
        } else if (bindResponse.ret == -1) {
            showToast(getString(R.string.network_error));
        } else if (bindResponse.ret == -25) {
            showToast(getString(R.string.account_in_wallet_profile_error));
        } else if (bindResponse.ret == -51) {
            showAccountConflictDialog();
        } else if (bindResponse.ret == -53) {
            showToast(getString(R.string.bind_mail_code_invalid));
        } else {
            showToast(getString(R.string.unbind_contact_mobile_failed) + " " + bindResponse.ret);
        }
    }

    void showAccountConflictDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String typeString = "";
        // Types 3, 4 and 5 each insert a fixed display name into the message; any other type
        // leaves it empty.
        int type = accountPref.getType().get();
        if (type == 3) {
            typeString = "QQ";
        } else if (type == 4) {
            typeString = "微博";
        } else if (type == 5) {
            typeString = "微信";
        }
        builder.setMessage(Html.fromHtml(String.format(getString(R.string.bind_hint_sub_text), mobileNumber, typeString)));
        builder.setPositiveButton(getString(R.string.reset_password_next), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // A balance of 0 or less unbinds at once; a positive one asks again through
                // showBalanceDialog.
                if (bindResponse.balance > 0) {
                    showBalanceDialog(mobileNumber, bindResponse.balance);
                } else {
                    unbindMobile();
                }
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), null);
        final AlertDialog dialog = builder.create();
        AlertDialogHelper.tintButtons(dialog, this);
        dialog.show();
    }

    @Background
    void unbindMobile() {
        showProgress(getString(R.string.request_sending));
        // Sends the new number and the code from step two; the int result goes to
        // handleUnbindResult.
        int ret = userInfoHandler.mergeProfile(mobileNumber, code);
        handleUnbindResult(ret);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending tick so countdownTask does not touch views after the activity is gone.
        handler.removeCallbacks(countdownTask);
        super.onDestroy();
    }

    @UiThread
    void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Click
    void onBackClick() {
        finish();
    }

    void hideKeyboard() {
        InputMethodManager inputManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(mobileInput.getWindowToken(), 0);
    }

    @Click
    void onClearMobileClick() {
        mobileInput.setText("");
    }

    @Click
    void onClearCodeClick() {
        codeInput.setText("");
    }

    @Click
    void onSendCodeClick() {
        String mobileNumber = mobileInput.getEditableText().toString();
        if (TextUtils.isEmpty(mobileNumber) || mobileNumber.length() != 11) {
            showToast(getString(R.string.mobile_number_invalid));
            return;
        }
        // In step one a code can only be sent to the stored contact number; in step two any
        // 11-character number is allowed.
        if (currentStep == STEP_ONE && !mobileNumber.equals(accountPref.getContactMobile().get())) {
            showToast(getString(R.string.incorrect_old_mobile_number));
        } else {
            this.mobileNumber = mobileNumber;
            SmsRequest request = new SmsRequest();
            request.mobile_number = mobileNumber;
            request.type = currentStep;
            // The countdown starts before the request so the button is disabled at once;
            // handleSmsSendResponse stops it again on failure.
            startCountdown();
            requestSms(request);
        }
    }

    @AfterTextChange
    void onMobileTextChanged() {
        if (currentStep == STEP_ONE) {
            clearCodeButton.setVisibility(View.GONE);
        } else {
            Editable mobileNumber = mobileInput.getEditableText();
            if (TextUtils.isEmpty(mobileNumber.toString())) {
                clearMobileButton.setVisibility(View.GONE);
            } else {
                clearMobileButton.setVisibility(View.VISIBLE);
            }
            // In step two, editing the number cancels a running countdown so a code can be
            // requested for the changed number.
            if (countingDown) {
                stopCountdown();
            }
        }
    }

    @AfterTextChange
    void onCodeTextChanged() {
        Editable code = codeInput.getEditableText();
        if (TextUtils.isEmpty(code.toString())) {
            clearCodeButton.setVisibility(View.GONE);
        } else {
            clearCodeButton.setVisibility(View.VISIBLE);
        }
    }

    int countdown;

    /**
     * Created along with the activity on the main thread, so countdownTask runs there and may
     * update views.
     */
    Handler handler = new Handler();

    boolean countingDown = false;

    void startCountdown() {
        countingDown = true;
        sendCodeButton.setEnabled(false);
        // Example: the button shows 60 at once, then each tick 1000 ms later shows 59, 58 and so
        // on.
        countdown = 60;
        sendCodeButton.setText(
                String.format(getResources().getString(R.string.register_step_one_send_sms_code),
                        countdown));
        sendCodeButton.setTextColor(getResources().getColor(R.color.send_code_disabled));
        handler.postDelayed(countdownTask, COUNTDOWN_INTERVAL_MS);
    }

    void stopCountdown() {
        countingDown = false;
        handler.removeCallbacks(countdownTask);
        sendCodeButton.setEnabled(true);
        sendCodeButton.setText(getString(R.string.reset_password_step1_send_sms_code));
        sendCodeButton.setTextColor(getResources().getColor(R.color.submit_button_blue));
    }

    /**
     * Each run decrements countdown and relabels the button; at 0 it calls stopCountdown,
     * otherwise it reposts itself, so going from 60 to 0 takes 60 runs.
     */
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            countdown--;
            sendCodeButton.setText(String.format(
                    getResources().getString(R.string.register_step_one_send_sms_code),
                    countdown));
            if (countdown == 0) {
                stopCountdown();
            } else {
                handler.postDelayed(countdownTask, COUNTDOWN_INTERVAL_MS);
            }
        }
    };

}
