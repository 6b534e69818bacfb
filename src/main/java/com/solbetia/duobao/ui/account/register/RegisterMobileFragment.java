/*
 * Drives mobile-number registration: the user enters a phone number, requests an SMS code, then
 * submits code, password and gender. Network calls run on background threads through the
 * AndroidAnnotations @Background methods, and their results return to @UiThread handlers that
 * update views, store credentials and navigate. The SMS button runs a countdown through a Handler,
 * a Runnable and the countingDown/countdownSeconds fields, which start, tick and reset share. The
 * injected handlers and URLs are null until injectDependencies pulls them from the host
 * RegisterActivity's object graph, so network methods must not be used before that.
 */
package com.solbetia.duobao.ui.account.register;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.Toast;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.R;
import com.solbetia.duobao.base.ActivityHelper;
import com.solbetia.duobao.base.OSHelper;
import com.solbetia.duobao.beans.BaseResponse;
import com.solbetia.duobao.beans.UserInfo;
import com.solbetia.duobao.beans.login.LoginResponse;
import com.solbetia.duobao.beans.login.RegisterRequest;
import com.solbetia.duobao.beans.login.SmsRequest;
import com.solbetia.duobao.beans.user.BindCodeRequest;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.components.stat.UmengHelper;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.prefs.OtherPref_;
import com.solbetia.duobao.requests.account.LoginHttpHandler;
import com.solbetia.duobao.requests.account.RegisterHttpHandler;
import com.solbetia.duobao.requests.account.SmsHttpHandler;
import com.solbetia.duobao.requests.account.UserInfoHttpHandler;
import com.solbetia.duobao.service.DBService_;
import com.solbetia.duobao.ui.account.login.LoginActivity_;
import com.solbetia.duobao.ui.h5.DBWebActivity_;
import com.solbetia.duobao.ui.main.MainActivity_;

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
import org.apache.log4j.Logger;

@EFragment(R.layout.fragment_register_mobile)
public class RegisterMobileFragment extends Fragment {

	private static final Logger LOGGER = Logger.getLogger("RegisterMobileFragment");

	/**
	 * Delay between countdown ticks; with a start of 60 the button stays disabled for about 60
	 * seconds.
	 */
	private static final int COUNTDOWN_DELAY_MS = 1000;

	@ViewById
	AutoCompleteTextView phoneInput;

	@ViewById
	Button sendCodeButton;

	@ViewById
	EditText codeInput;

	@ViewById
	EditText passwordInput;

	@ViewById
	RadioButton genderRadio1;
	@ViewById
	RadioButton genderRadio2;
	@ViewById
	RadioButton genderRadio3;

	@ViewById
	Button submitButton;

	@ViewById
	ImageButton clearPhoneButton;
	@ViewById
	ImageButton clearCodeButton;
	@ViewById
	ImageButton clearPasswordButton;

	@ViewById
	ImageButton togglePasswordButton;

	/**
	 * Filled by injectDependencies, not at construction; null before the views are bound.
	 */
	@Inject
	BaseUrls baseUrls;

	@Pref
	OtherPref_ otherPref;

	@Pref
	AccountPref_ accountPref;

	@Inject
	UmAgent umAgent;

	@Inject
	UserInfoHttpHandler userInfoHttpHandler;

	@Inject
	LoginHttpHandler loginHttpHandler;

	@Inject
	SmsHttpHandler smsHttpHandler;

	@Inject
	RegisterHttpHandler registerHttpHandler;

	/**
	 * Created with the fragment, so countdown ticks run on the looper of the thread that
	 * constructed it.
	 */
	Handler handler = new Handler();

	/**
	 * Created lazily on first showProgress and then reused for later messages.
	 */
	ProgressDialog progressDialog = null;

	private boolean passwordVisible = false;

	/**
	 * True from startCountdown until resetCountdown; onPhoneTextChanged checks it to cancel a
	 * running countdown.
	 */
	boolean countingDown = false;

	/**
	 * Seconds left, shown on the send button and decremented once per tick.
	 */
	int countdownSeconds;

	@AfterViews
	public void injectDependencies() {
		// Runs after the views are bound. The cast in getRegisterActivity requires the host
		// activity to be a RegisterActivity.
		getRegisterActivity().getObjectGraph().inject(this);
	}

	/**
	 * Handles the SMS-send result from doSendSms. A null response or any listed failure code
	 * re-enables the send button and shows a message. ret 1 moves focus to the code field. Any
	 * other code leaves the countdown running.
	 */
	@UiThread
	void handleRegisterResponse(BaseResponse response) {
		if (response == null) {
			resetCountdown();
			showToast(getString(R.string.error_send_sms));
		} else {
			if (response.ret == -20) {
				resetCountdown();
				showToast(getString(R.string.error_missing_params));
			} else if (response.ret == -21) {
				resetCountdown();
				showToast(getString(R.string.error_missing_params_input_mobile_number));
			} else if (response.ret == -22) {
				resetCountdown();
				showToast(getString(R.string.error_missing_params_input_code));
			} else if (response.ret == -23) {
				resetCountdown();
				showToast(getString(R.string.error_missing_params_input_password));
			} else if (response.ret == -26) {
				resetCountdown();
				// Offers the go-to-login dialog with hasPassword false instead of a toast.
				showAlertDialog(getString(R.string.error_mobile_number_already_existed), false);
			} else if (response.ret == 1) {
				codeInput.requestFocus();
			}
		}
	}

	/**
	 * Handles the registration result from doRegister and always dismisses the progress dialog
	 * first. The stat message is "0" on success or "-1,ret: N" otherwise; for example ret -33
	 * records "-1,ret: -33".
	 */
	@UiThread
	void handleLoginResponse(LoginResponse response) {
		dismissProgress();
		if (response == null) {
			showToast(getString(R.string.webservice_exception));
			UmengHelper.recordRegister(getRegisterActivity(), "-1,response null");
		} else {
			String msg;

			if (response.ret != 1) {
				msg = "-1,ret: " + response.ret;
			} else {
				msg = "0";
			}
			UmengHelper.recordRegister(getRegisterActivity(), msg);

			if (response.ret == 1) {
				// handle success
				accountPref.getUserId().put(response.user_id);
				accountPref.getToken().put(response.token);
				accountPref.getRefreshToken().put(response.refresh_token);
				accountPref.getExpire().put(response.expire);

				showToast(getString(R.string.msg_register_reward));
				fetchUserInfo();

				// fresh == 1 opens the web activity at the stored redirect URL. Otherwise
				// accountType 1 starts the service and the main activity on tab 0, and any other
				// type returns result 1 to the caller.
				if (response.fresh == 1) {
					DBWebActivity_.createIntentBuilder(getRegisterActivity())
							.from(2)
							.url(otherPref.getRedirectUrl().get())
							.afterRegist(true)
							.start();
				} else {
					if (getRegisterActivity().accountType == 1) {
						DBService_.intent(getRegisterActivity()).checkPopupDialog(0L).start();
						MainActivity_.intentBuilder(getRegisterActivity()).tabIndex(0)
								.start();
					} else {
						// setResult normal login
						getRegisterActivity().setResult(1);
					}
				}
				// Every success branch ends here, closing the register activity.
				getRegisterActivity().activityHelper.finishWithBackTransition(getRegisterActivity());
			} else if (response.ret == -1) {
				showToast(getString(R.string.error_login_param_missing));
			} else if (response.ret == -25) {
				showToast(getString(R.string.error_login_api_version_expired));
			} else if (response.ret == -32) {
				showToast(getString(R.string.error_user_no_exist));
			} else if (response.ret == -33) {
				showToast(getString(R.string.error_login_password_wrong));
			} else if (response.ret == -34 || response.ret == -35) {
				showToast(getString(R.string.error_login_sock_puppet));
			} else if (response.ret == -36) {
				showToast(getString(R.string.error_login_user_nickname_null));
			} else if (response.ret == 2) {
				// ret 2 and ret 3 both offer login, differing only in the hasPassword flag passed
				// on.
				showAlertDialog(getString(R.string.error_mobile_number_no_existed), false);
			} else if (response.ret == 3) {
				showAlertDialog(getString(R.string.error_mobile_number_already_existed), true);
			} else {
				showToast(getString(R.string.webservice_exception));
			}
		}
	}

	@Background
	void doRegister(RegisterRequest request) {
		// Runs off the UI thread; a null response is handled by handleLoginResponse.
		LoginResponse response = registerHttpHandler.registerWithMobile(request);
		handleLoginResponse(response);
	}

	@Background
	void doSendSms(SmsRequest request) {
		BaseResponse response = smsHttpHandler.sendSms(request);
		handleRegisterResponse(response);
	}

	@UiThread
	void showProgress(String msg) {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(getRegisterActivity());
		}
		progressDialog.setMessage(msg);
		progressDialog.show();
	}

	/**
	 * The positive button leads to login. With accountType 1 it starts the login activity with the
	 * typed mobile and from 3, then finishes. Otherwise it returns result 2 with "mobile" and
	 * "has_password" extras. Cancel only dismisses.
	 */
	void showAlertDialog(String msg, final boolean hasPassword) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getRegisterActivity());
		builder.setTitle(getString(R.string.title_delete_dialog));
		builder.setMessage(msg);
		builder.setPositiveButton(getString(R.string.action_go_login), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				hideKeyboard();
				if (getRegisterActivity().accountType == 1) {
					Intent intent = LoginActivity_.intent(getRegisterActivity())
							.mobile(phoneInput.getEditableText().toString())
							.from(3)
							.get();
					getRegisterActivity().activityHelper.startActivityWithSlide(getRegisterActivity(), intent);
					getRegisterActivity().finish();
				} else {
					Intent intent = new Intent();
					intent.putExtra("mobile", phoneInput.getEditableText().toString());
					intent.putExtra("has_password", hasPassword);
					getRegisterActivity().setResult(2, intent);
					getRegisterActivity().activityHelper.finishWithBackTransition(getRegisterActivity());
				}
			}
		});
		builder.setNegativeButton(getString(R.string.action_cancel), null);
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	@CheckedChange
	void onAgreementChecked(boolean checked) {
		if (checked) {
			submitButton.setEnabled(true);
		} else {
			submitButton.setEnabled(false);
		}
	}

	public RegisterActivity getRegisterActivity() {
		return (RegisterActivity) getActivity();
	}

	@UiThread
	void showToast(String msg) {
		Toast.makeText(getRegisterActivity(), msg, Toast.LENGTH_LONG).show();
	}

	@Click
	public void goToLogin() {
		// Clears activities above the login screen, applies the forward transition and closes this
		// activity.
		ActivityHelper util = new ActivityHelper();
		Intent intent = LoginActivity_.intent(RegisterMobileFragment.this)
				.get();
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		util.applyForwardTransition(getRegisterActivity());
		getRegisterActivity().finish();
	}

	@Click
	void submitRegistration() {
		String phone = phoneInput.getEditableText().toString();
		if (TextUtils.isEmpty(phone) || phone.length() != 11) {
			showToast(getString(R.string.register_action_input_mobile));
			return;
		}
		String code = codeInput.getEditableText().toString();
		if (TextUtils.isEmpty(code) || code.length() != 6) {
			showToast(getString(R.string.register_action_input_code));
			return;
		}
		String password = passwordInput.getEditableText().toString();
		if (TextUtils.isEmpty(password) || password.length() < 6 || password.length() > 20) {
			showToast(getString(R.string.register_action_input_password));
			return;
		}
		if (password.contains(" ")) {
			showToast(getString(R.string.error_decode_register_password));
			return;
		}
		// Stays 0 if no gender radio is checked, which stops submission.
		int gender = 0;
		if (genderRadio1.isChecked()) {
			gender = 1;
		} else if (genderRadio2.isChecked()) {
			gender = 2;
		} else if (genderRadio3.isChecked()) {
			gender = 3;
		}
		if (gender == 0) {
			showToast(getString(R.string.register_action_input_gender));
			return;
		}
		RegisterRequest registerRequest = new RegisterRequest();
		registerRequest.mobile_number = phone;
		registerRequest.code = code;
		registerRequest.password = password;
		registerRequest.from = "Android";
		registerRequest.unique_id = OSHelper.getUniqueId(getRegisterActivity());
		registerRequest.gender = gender;
		registerRequest.channel = MyApplicationLike.channel;
		// Attaches the bind code kept in other prefs.
		registerRequest.binding_param = new BindCodeRequest(otherPref.getBindCode().get(), getRegisterActivity());
		// The progress dialog opens before the background call; handleLoginResponse dismisses it.
		showProgress(getString(R.string.msg_login_start));
		doRegister(registerRequest);
	}

	@Click
	void clearPhone() {
		phoneInput.setText("");
	}

	@Click
	void clearCode() {
		codeInput.setText("");
	}

	@Click
	void clearPassword() {
		passwordInput.setText("");
	}

	@AfterTextChange
	void onPhoneTextChanged() {
		if (TextUtils.isEmpty(phoneInput.getEditableText().toString())) {
			clearPhoneButton.setVisibility(View.GONE);
		} else {
			clearPhoneButton.setVisibility(View.VISIBLE);
		}
		// Editing the number cancels a running countdown so a code can be requested for the new
		// number at once.
		if (countingDown) {
			resetCountdown();
		}
	}

	@AfterTextChange
	void onCodeTextChanged() {
		if (TextUtils.isEmpty(codeInput.getEditableText().toString())) {
			clearCodeButton.setVisibility(View.GONE);
		} else {
			clearCodeButton.setVisibility(View.VISIBLE);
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

	@Click
	void togglePasswordVisibility() {
		// Flips between visible and masked input and swaps the eye icon to match.
		passwordVisible = !passwordVisible;
		if (passwordVisible) {
			togglePasswordButton.setImageResource(R.drawable.ic_eye_dark);
			passwordInput.setInputType(InputType
					.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			// Puts the cursor back at the end of the text after the input type changes.
			passwordInput.setSelection(passwordInput.getText().toString().length());
		} else {
			togglePasswordButton.setImageResource(R.drawable.ic_eye_pale_dark);
			passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType
					.TYPE_TEXT_VARIATION_PASSWORD);
			passwordInput.setSelection(passwordInput.getText().toString().length());
		}
	}

	@Click
	void openAgreement() {
		DBWebActivity_.createIntentBuilder(this)
				.title(getString(R.string.user_agreement_title))
				.url(baseUrls.getAgreementUrl())
				.start();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Removes a pending countdown tick so it cannot touch views after the fragment leaves its
		// activity.
		try {
			if (countdownRunnable != null) {
				handler.removeCallbacks(countdownRunnable);
			}
		} catch (Exception e) {
		}
	}

	@UiThread
	void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Background
	void fetchUserInfo() {
		// Runs off the UI thread and stores whatever the fetch returns.
		UserInfo userInfo = userInfoHttpHandler.fetchUserInfo();
		userInfoHttpHandler.saveUserInfo(userInfo);
	}

	void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getRegisterActivity().getSystemService
				(Context
								.INPUT_METHOD_SERVICE);
		// Uses the phone field's window token to close the keyboard.
		imm.hideSoftInputFromWindow(phoneInput.getWindowToken(), 0);
	}

	void showKeyboard() {
		InputMethodManager imm = (InputMethodManager) getRegisterActivity().getSystemService
				(Context
								.INPUT_METHOD_SERVICE);
		imm.showSoftInput(phoneInput, InputMethodManager.SHOW_FORCED);
	}

	@Click
	void onSendSmsClick() {
		String phone = phoneInput.getEditableText().toString();
		if (TextUtils.isEmpty(phone) || phone.length() != 11) {
			showToast(getString(R.string.register_action_input_mobile));
			return;
		}
		SmsRequest smsRequest = new SmsRequest();
		smsRequest.mobile_number = phone;
		smsRequest.type = 2;

		// The countdown starts before the request is sent, so the button stays disabled while it
		// is in flight; failure responses re-enable it.
		startCountdown();

		doSendSms(smsRequest);
	}

	void startCountdown() {
		// Disables the button, shows 60 and posts the first tick one second later.
		countingDown = true;
		sendCodeButton.setEnabled(false);
		countdownSeconds = 60;
		sendCodeButton.setText(String.format(getResources().getString(R.string
				.register_send_sms_countdown), countdownSeconds));
		sendCodeButton.setTextColor(getResources().getColor(R.color.text_dark_light));
		handler.postDelayed(countdownRunnable, COUNTDOWN_DELAY_MS);
	}

	void resetCountdown() {
		// Cancels any pending tick and restores the button's label, colour and enabled state.
		countingDown = false;
		handler.removeCallbacks(countdownRunnable);
		sendCodeButton.setEnabled(true);
		sendCodeButton.setText(getString(R.string.action_send_code));
		sendCodeButton.setTextColor(getResources().getColor(R.color.text_dark));
	}

	// Ticks the SMS resend countdown once per second until it reaches zero
	Runnable countdownRunnable = new Runnable() {
		@Override
		public void run() {
			// Each tick decrements, then shows the value. Starting from 60, the 60th tick reaches
			// 0 and resets the button; any earlier tick posts the next one.
			countdownSeconds--;
			sendCodeButton.setText(String.format(getResources().getString(R.string
					.register_send_sms_countdown), countdownSeconds));
			if (countdownSeconds == 0) {
				resetCountdown();
			} else {
				handler.postDelayed(countdownRunnable, COUNTDOWN_DELAY_MS);
			}
		}
	};

}
