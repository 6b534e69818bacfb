/*
 * Phone-number login screen with two modes, password and SMS code, plus optional QQ, WeChat and
 * Weibo sign-in. Click handlers validate input on the UI thread and hand a request to a background
 * method that calls the login or SMS handler. The reply is posted back to a UI-thread method that
 * stores tokens, records statistics, shows errors or reveals a captcha. The hasPassword flag
 * selects the mode and is read by validation, the request path and the UI refresh, so it is
 * changed together with a call to updateLoginModeUi. The injected handlers stay null until
 * initViews has run, and an SMS resend countdown ticks on a Handler.
 */
package com.solbetia.duobao.ui.account.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.R;
import com.solbetia.duobao.base.OSHelper;
import com.solbetia.duobao.base.OpenLinkHelper;
import com.solbetia.duobao.beans.BaseResponse;
import com.solbetia.duobao.beans.UserInfo;
import com.solbetia.duobao.beans.login.LoginRequest;
import com.solbetia.duobao.beans.login.LoginResponse;
import com.solbetia.duobao.beans.login.SmsRequest;
import com.solbetia.duobao.beans.login.ThirdLoginRequest;
import com.solbetia.duobao.beans.user.BindCodeRequest;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.components.stat.UmengHelper;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.prefs.OtherPref_;
import com.solbetia.duobao.requests.account.CheckOrRefreshTokenHttpHandler;
import com.solbetia.duobao.requests.account.LoginHttpHandler;
import com.solbetia.duobao.requests.account.SmsHttpHandler;
import com.solbetia.duobao.requests.account.UserInfoHttpHandler;
import com.solbetia.duobao.service.DBService_;
import com.solbetia.duobao.ui.account.register.RegisterActivity_;
import com.solbetia.duobao.ui.account.resetpassword.ResetPasswordActivity_;
import com.solbetia.duobao.ui.base.AlertDialogHelper;
import com.solbetia.duobao.ui.h5.DBWebActivity_;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.garlator.sharelogin.ShareBlock;
import com.garlator.sharelogin.base.ThirdPartUser;
import com.garlator.sharelogin.base.login.ILoginManager;
import com.garlator.sharelogin.base.login.LoginListener;
import com.garlator.sharelogin.qq.QQLoginManager;
import com.garlator.sharelogin.wechat.WeChatLoginManager;
import com.garlator.sharelogin.weibo.WeiBoLoginManager;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import dagger.Lazy;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.log4j.Logger;

@EFragment(R.layout.fragment_login_mobile)
public class LoginMobileFragment extends Fragment {

    /**
     * These are type codes sent as ThirdLoginRequest.type. onSuccess also uses them, as the
     * literals 1, 2 and 3, to pick which user field becomes the request key.
     */
    public static final int LOGIN_QQ = 1;
    public static final int LOGIN_WEIBO = 2;
    public static final int LOGIN_WECHAT = 3;

    @Pref OtherPref_ otherPref;
    @Pref AccountPref_ accountPref;

    @Inject LoginHttpHandler loginHandler;
    @Inject Lazy<OpenLinkHelper> openLinkHelper;
    @Inject UmAgent umAgent;
    @Inject SmsHttpHandler smsHandler;
    @Inject BaseUrls baseUrls;
    @Inject UserInfoHttpHandler userInfoHandler;
    @Inject CheckOrRefreshTokenHttpHandler tokenHandler;

    @ViewById AutoCompleteTextView phoneEdit;
    @ViewById EditText passwordEdit;
    @ViewById EditText captchaEdit;
    @ViewById ImageButton clearPhoneButton;
    @ViewById ImageButton clearPasswordButton;
    @ViewById ImageButton togglePasswordButton;
    @ViewById Button sendCodeButton;
    @ViewById Button switchModeButton;

    @ViewById LinearLayout qqLoginLayout;
    @ViewById LinearLayout wechatLoginLayout;
    @ViewById LinearLayout weiboLoginLayout;
    @ViewById LinearLayout captchaLayout;

    @ViewById TextView modeTitleText;
    @ViewById TextView switchModeHintText;
    @ViewById TextView hintText;
    @ViewById TextView forgotPasswordText;
    @ViewById FrameLayout thirdPartyLayout;
    @ViewById ImageView captchaImage;

    /**
     * This is set once the server reports need_captcha and is never cleared here. While it is
     * true, password logins must carry a captcha and the captcha row shows in password mode.
     */
    private boolean captchaRequired;
    /**
     * True while the resend countdown runs. Editing the phone number stops the countdown so that a
     * new code can be requested for the new number.
     */
    boolean countingDown = false;
    /**
     * Seconds left on the resend countdown, counting from 60 down to 0.
     */
    int countdown;

    private boolean passwordVisible = false;
    /**
     * true selects password mode and false selects SMS-code mode. Validation in onLoginClick,
     * requestLogin and updateLoginModeUi all read it.
     */
    public boolean hasPassword = false;

    static final Logger logger = Logger.getLogger("LoginMobileFragment");
    ProgressDialog progressDialog = null;
    /**
     * Schedules the ticks of countdownTask.
     */
    Handler handler = new Handler();

    public LoginActivity getLoginActivity() {
        return (LoginActivity) getActivity();
    }

    @AfterViews void initViews() {
        // Injection must come first, because the login, SMS, token and user-info handlers and
        // baseUrls stay null until this graph injection fills them.
        getLoginActivity().getObjectGraph().inject(this);

        if (!(Boolean)otherPref.getUseQQLogin().get()) qqLoginLayout.setVisibility(View.GONE);
        if (!(Boolean)otherPref.getUseWXLogin().get()) wechatLoginLayout.setVisibility(View.GONE);
        if (!(Boolean)otherPref.getUseWBLogin().get()) weiboLoginLayout.setVisibility(View.GONE);
        // This uses a non-short-circuit OR of the three flags, so the whole third-party block
        // hides only when all three providers are turned off.
        if (!((Boolean)otherPref.getUseQQLogin().get() | (Boolean)otherPref.getUseWXLogin().get() | (Boolean)otherPref.getUseWBLogin().get()))
            thirdPartyLayout.setVisibility(View.GONE);

        // When fromUrl is non-empty it is placed in the phone field with the cursor at its end,
        // and focus moves to the password field.
        if (!TextUtils.isEmpty(getLoginActivity().fromUrl)) {
            phoneEdit.setText(getLoginActivity().fromUrl);
            phoneEdit.setSelection(getLoginActivity().fromUrl.length());
            passwordEdit.requestFocus();
        }

        // hasPassword starts false, so for any login mode other than 3 the toggle switches to
        // password mode. With mode 3 the flag stays false and the layout is not refreshed here.
        if (getLoginActivity().loginMode != 3)
            toggleLoginMode();
    }

    void showToast(String text) {
        Toast.makeText(getLoginActivity(), text, Toast.LENGTH_LONG).show();
    }

    /**
     * One dialog is reused for the fragment's life and only its message changes. As a UI-thread
     * method it can be called from the background request methods.
     */
    @UiThread void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getLoginActivity());
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    @UiThread void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Runs off the main thread and registers the user id as a push alias under a fixed alias type.
     * It ignores the callback's result and only prints exceptions, so a push failure does not
     * interrupt the login flow.
     */
    @Background void addPushAlias(String uid) {
        PushAgent pushAgent =  PushAgent.getInstance(getLoginActivity());
        try {
            pushAgent.addAlias(uid, "duobao_air", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                }
            });
            logger.debug(("uid: " + uid));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Click void toggleLoginMode() {
        // Each call flips between the two modes. updateLoginModeUi then clears the password field,
        // so a typed password or code is lost on every switch.
        hasPassword = !hasPassword;
        updateLoginModeUi();
    }

    @Click void clearPhone() {
        phoneEdit.setText("");
    }

    @Click void clearPassword() {
        passwordEdit.setText("");
    }

    @AfterTextChange void onPhoneTextChanged() {
        if (TextUtils.isEmpty(phoneEdit.getEditableText().toString())) {
            clearPhoneButton.setVisibility(View.GONE);
        } else {
            clearPhoneButton.setVisibility(View.VISIBLE);
        }

        // A code already requested belongs to the old number, so any edit to the phone field
        // cancels a running countdown and re-enables the send button.
        if (countingDown) stopCountdown();
    }

    @AfterTextChange void onPasswordTextChanged() {
        if (TextUtils.isEmpty(passwordEdit.getEditableText().toString())) {
            clearPasswordButton.setVisibility(View.GONE);
        } else {
            clearPasswordButton.setVisibility(View.VISIBLE);
        }
    }

    void updateLoginModeUi() {
        // The field is cleared first so a password is not carried over as an SMS code, or the
        // reverse, once the hint and input type change.
        passwordEdit.setText("");
        if (hasPassword) {
            modeTitleText.setText(getString(R.string.login_mode_password));
            sendCodeButton.setVisibility(View.GONE);
            passwordEdit.setHint(getString(R.string.input_password));
            forgotPasswordText.setVisibility(View.VISIBLE);
            hintText.setText(getString(R.string.login_with_account));
            switchModeHintText.setText(getString(R.string.using_sms_code_login_hint));
            getLoginActivity().setTitle(getString(R.string.title_activity_login_password));
            switchModeButton.setText(getString(R.string.using_sms_code_login));

            togglePasswordButton.setVisibility(View.VISIBLE);
            // This reapplies the current visibility choice, because SMS mode switched the field to
            // a numeric input type.
            updatePasswordVisibility();

            // The captcha row reappears in password mode only after the server has asked for a
            // captcha; SMS mode always hides it.
            if (captchaRequired) captchaLayout.setVisibility(View.VISIBLE);

        } else {
            modeTitleText.setText(getString(R.string.login_mode_sms));
            sendCodeButton.setVisibility(View.VISIBLE);
            passwordEdit.setHint(getString(R.string.input_verify_code));
            // Numeric input is used for the 6-digit code, and the cursor is then placed at the end
            // of the current text.
            passwordEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            passwordEdit.setSelection(passwordEdit.getText().toString().length());
            forgotPasswordText.setVisibility(View.GONE);
            hintText.setText(getString(R.string.register_account));
            switchModeHintText.setText(getString(R.string.using_password_login_hint));
            getLoginActivity().setTitle(getString(R.string.title_activity_login_mobile));
            switchModeButton.setText(getString(R.string.using_password_login));

            togglePasswordButton.setVisibility(View.GONE);
            captchaLayout.setVisibility(View.GONE);
        }
    }

    @Click void onResetPasswordClick() {
        ResetPasswordActivity_.intent(this).start();
    }

    void updatePasswordVisibility() {
        if (passwordVisible) {
            togglePasswordButton.setImageResource(R.drawable.ic_toggle_visibility);
            // Text class plus the visible-password variation shows the characters; the else branch
            // uses the password variation to mask them. Both branches put the cursor at the end of
            // the current text.
            passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            passwordEdit.setSelection(passwordEdit.getText().toString().length());
        } else {
            togglePasswordButton.setImageResource(R.drawable.ic_toggle_invisibility);
            passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            passwordEdit.setSelection(passwordEdit.getText().toString().length());
        }
    }

    @Click void togglePasswordVisibility() {
        passwordVisible = !passwordVisible;
        updatePasswordVisibility();
    }

    @Click void onLoginClick() {

        final String phone = phoneEdit.getEditableText().toString();
        final String password = passwordEdit.getEditableText().toString();
        final String captcha = captchaEdit.getEditableText().toString();

        // The phone must be exactly 11 characters and length is the only check. A 10-character
        // entry is rejected, while any 11 characters pass.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            showToast(getString(R.string.input_valid_number));
            return;
        }

        if (hasPassword) {
            // Password mode accepts 6 to 20 characters: 5 fails, 6 and 20 pass, and 21 fails. When
            // a captcha has been demanded it must also be non-empty.
            if (TextUtils.isEmpty(password) || password.length() < 6 || password.length() > 20) {
                showToast(getString(R.string.password_form_hint));
                return;
            }
            if (captchaRequired && TextUtils.isEmpty(captcha)) {
                showToast(getString(R.string.captcha_empty_hint));
                return;
            }
        } else {
            // SMS mode reuses passwordEdit for the code, which must be exactly 6 characters long.
            if (TextUtils.isEmpty(password) || password.length() != 6) {
                showToast(getString(R.string.incorrect_verify_code));
                return;
            }
        }

        LoginRequest request = new LoginRequest();
        request.mobile_number = phone;
        request.from = "Android";
        // The device id, the channel and the stored bind code go with every login request, whether
        // by password or by SMS.
        request.unique_id = OSHelper.getUniqueId(getLoginActivity());
        request.password = password;
        request.channel = MyApplicationLike.channel;
        request.binding_param = new BindCodeRequest((String) otherPref.getBindCode().get(),
                getLoginActivity());

        // The captcha is attached only in password mode after the server has asked for one, so SMS
        // logins never send it.
        if (hasPassword && captchaRequired) {
            request.captcha = captcha;
        }

        requestLogin(request);
    }

    @Click void onSendSmsClick() {
        final String phone = phoneEdit.getEditableText().toString();

        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            showToast(getString(R.string.input_valid_number));
            return;
        }

        SmsRequest request = new SmsRequest();
        request.mobile_number = phone;
        request.type = 1;
        // The countdown starts before the request returns, so the button is disabled at once.
        // handleBaseResponse stops it again on failure codes.
        startCountdown();
        requestSmsCode(request);
    }

    String loginType = "phone_sms";
    String loginStatus = "-1";

    /**
     * Runs on a background thread. loginType is set here before the call so that the UI-thread
     * handler records statistics against the mode actually used.
     */
    @Background void requestLogin(LoginRequest request) {
        showProgress(getString(R.string.requesting));
        LoginResponse response;
        if (hasPassword) {
            loginType = "phone_password";
            response = loginHandler.loginWithPassword(request);
        } else {
            loginType = "phone_sms";
            response = loginHandler.loginWithMobile(request);
        }
        // handleLoginResponse is a UI-thread method, so this posts the result to the main thread.
        // A null response is reported there as a failed login.
        handleLoginResponse(response);
    }

    @UiThread void handleLoginResponse(LoginResponse response) {
        dismissProgress();
        // Only a null response, ret 2 and unlisted codes record a failed-login statistic; the
        // listed negative codes only show a message.
        if (response == null) {
            showToast(getString(R.string.login_failed));
            loginStatus = "-1,请求失败";
            UmengHelper.recordLogin(getLoginActivity(), loginStatus, loginType);
        } else if (response.ret == 1) {
            // On success, the user id, tokens and expiry are stored before the later steps that
            // use the account.
            addPushAlias("" + response.user_id);
            accountPref.getUserId().put(response.user_id);
            accountPref.getToken().put(response.token);
            accountPref.getRefreshToken().put(response.refresh_token);
            accountPref.getExpire().put(response.expire);
            UmengHelper.recordLogin(getLoginActivity(), "0", loginType);
            UmengHelper.signInWithProvider(loginType, String.valueOf(response.user_id));
            showToast(getString(R.string.login_success));
            logger.info("login ok!  " + response.user_id);
            // When fresh equals 1, the user is sent to the web page at the stored redirect URL,
            // marked as after-registration. Otherwise a popup check starts, and login mode 2 also
            // sets RESULT_OK for the calling activity.
            if (response.fresh == 1) {
                loadUserInfo(0);
                DBWebActivity_.createIntentBuilder(getLoginActivity())
                        .from(2)
                        .url((String) otherPref.getRedirectUrl().get())
                        .afterRegist(true)
                        .start();
            } else {
                if (getLoginActivity().loginMode == 2) {
                    getLoginActivity().setResult(Activity.RESULT_OK);
                    DBService_.intent(getLoginActivity()).checkPopupDialog(0L).start();
                } else if (getLoginActivity().loginMode == 3) {
                    DBService_.intent(getLoginActivity()).checkPopupDialog(0L).start();
                } else {
                    DBService_.intent(getLoginActivity()).checkPopupDialog(0L).start();
                }
            }
            // The token refresh and the user-info fetch run in the background, and the activity
            // finishes without waiting for them.
            checkOrRefreshToken();
            refreshUserInfo();
            getLoginActivity().activityHelper.finishWithBackTransition(getLoginActivity());
        } else if (response.ret == 2) {
            // ret 2 offers to switch to password mode; the mode changes only if the user confirms.
            showSwitchToPasswordDialog();
            loginStatus = "-1,ret: " + response.ret;
            UmengHelper.recordLogin(getLoginActivity(), loginStatus, loginType);
        } else if (response.ret == -1) {
            showToast(getString(R.string.contains_black_list_word));
        } else if (response.ret == -25) {
            showToast(getString(R.string.user_hidden_hint));
        } else if (response.ret == -12) {
            showToast(getString(R.string.sms_sending_interval_too_short));
        } else if (response.ret == -3) {
            showToast(getString(R.string.sms_send_limit_5min));
        } else if (response.ret == -4) {
            showToast(getString(R.string.sms_send_limit_day));
        } else if (response.ret == -5) {
            showToast(getString(R.string.sms_get_too_frequently));
        } else {
            showToast(getString(R.string.login_failed));
            loginStatus = "-1,ret: " + response.ret;
            UmengHelper.recordLogin(getLoginActivity(), loginStatus, loginType);
        }

        // This is checked after every branch, success included. Any response with need_captcha
        // turns the captcha on for good and loads a new image, and the row shows only in password
        // mode.
        if (response != null && response.need_captcha) {
            captchaRequired = true;
            if (hasPassword) captchaLayout.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(buildCaptchaUrl(), captchaImage);
        }
    }

    @Background void requestSmsCode(SmsRequest request) {
        // sendSms runs here off the main thread, and its result is posted to handleBaseResponse.
        handleBaseResponse(smsHandler.sendSms(request));
    }

    @UiThread void handleBaseResponse(BaseResponse response) {
        // The answer may come after the screen is gone (handler is null from onDestroyView on).
        if (handler == null) return;
        // A null reply and codes -20 to -23 end the countdown so the user can retry at once. Other
        // codes, apart from success, leave it running.
        if (response == null) {
            stopCountdown();
            showToast(getString(R.string.register_get_sms_failed));
            return;
        }

        if (response.ret == -20) {
            stopCountdown();
            showToast(getString(R.string.sms_balance_empty));
        } else if (response.ret == -21) {
            stopCountdown();
            showToast(getString(R.string.sms_send_error));
        } else if (response.ret == -22) {
            stopCountdown();
            showToast(getString(R.string.sms_get_failed));
        } else if (response.ret == -23) {
            stopCountdown();
            showToast(getString(R.string.sms_get_rejected));
        } else if (response.ret == 1) {
            // On success, focus moves to the code field, which in SMS mode is passwordEdit.
            passwordEdit.requestFocus();
        }
    }

    /**
     * This is set by the chosen provider's click handler. handleShareResult forwards activity
     * results to it, so it must be set before the provider returns.
     */
    ILoginManager loginManager;

    /**
     * 88 is the request code used when the register screen is opened from the options menu.
     */
    @OnActivityResult(88)
    void onLoginActivityResult(int resultCode, Intent data) {
        // Result code 1 closes the login screen. Code 2 fills in the returned mobile number and
        // sets the mode directly from has_password, defaulting to SMS mode.
        if (resultCode == 1) {
            getLoginActivity().finish();
        } else if (resultCode == 2) {
            if (data != null) {
                String mobile = data.getStringExtra("mobile");
                hasPassword = data.getBooleanExtra("has_password", false);
                if (!TextUtils.isEmpty(mobile)) {
                    phoneEdit.setText(mobile);
                    phoneEdit.setSelection(mobile.length());
                    passwordEdit.requestFocus();
                }
                updateLoginModeUi();
            }
        }
    }

    // for third part
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Configures the share library's QQ, WeChat and Weibo credentials and scopes before any
        // third-party login can start.
        ShareBlock.getInstance()
                .setPackageInfo("YOUR_QQ_APP_ID", "get_simple_userinfo")
                .setAppKeyAndSecret("YOUR_WECHAT_APP_ID", "")
                .setClientInfo("YOUR_WEIBO_APP_KEY", "http://app.example/", "friendships_groups_read,friendships_groups_write");

        // Needed so that this fragment's menu items, such as register, reach
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    public void handleShareResult(int requestCode, int resultCode, Intent data) {
        // The host activity must call this with its activity results; the library uses
        // loginManager to complete the pending third-party login.
        ShareBlock.onActivityResult(loginManager, requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Removes pending countdown ticks so that countdownTask does not touch the button
            // after the views are gone. Exceptions during this teardown are ignored.
            stopCountdown();
            handler = null;
        } catch (Exception ignored) {}
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_register:
                RegisterActivity_.intent(this).startForResult(88);
                break;
        }
        // super is called for every item, including register, so the return value comes from the
        // base fragment.
        return super.onOptionsItemSelected(item);
    }

    @Background void loadUserInfo(int page) {
        // page is passed unchanged to updateFresh; the only caller here passes 0, for a newly
        // registered user.
        userInfoHandler.updateFresh(page);
    }

    @Background void checkOrRefreshToken() {
        // Needs the activity passed in, and runs off the main thread like the other post-login
        // steps.
        tokenHandler.refreshToken(getLoginActivity());
    }

    @Background void refreshUserInfo() {
        // Fetch and then save run in sequence on one background thread, and the fetched value is
        // saved without a check.
        UserInfo userInfo = userInfoHandler.fetchUserInfo();
        userInfoHandler.saveUserInfo(userInfo);
    }

    @Click void onRefreshCaptchaClick() {
        ImageLoader.getInstance().displayImage(buildCaptchaUrl(), captchaImage);
    }

    /**
     * Builds, for example, base +
     * "?mobile_number=12345678901&type=1&height=90&width=120&t=1700000000000". The time parameter
     * makes every URL distinct, so the image loader fetches a new captcha instead of reusing a
     * cached one.
     */
    private String buildCaptchaUrl() {
        return baseUrls.getCaptchaUrl() + "?mobile_number="
                + phoneEdit.getEditableText().toString()
                + "&type=1&height=90&width=120&t=" + System.currentTimeMillis();
    }

    void showSwitchToPasswordDialog() {
        // Cancel has no listener and only closes the dialog, while OK sets password mode and
        // refreshes the layout. Tinting is applied before show.
        AlertDialog.Builder dialog = new AlertDialog.Builder(getLoginActivity());
        dialog.setTitle(getString(R.string.switch_to_password_title));
        dialog.setMessage(getString(R.string.switch_to_password_message));
        dialog.setPositiveButton(getString(R.string.switch_to_password_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        hasPassword = true;
                        updateLoginModeUi();
                    }
                });
        dialog.setNegativeButton(getString(R.string.cancel), null);
        AlertDialog typeAlert = dialog.create();
        AlertDialogHelper.tintButtons(typeAlert, getLoginActivity());
        typeAlert.show();
    }

    @Click void onQqLoginClick() {
        // Each provider click creates a new manager and sets loginType, so the success, cancel and
        // error paths record statistics under that provider.
        loginManager = new QQLoginManager(getLoginActivity());
        loginType = "qq";
        startThirdPartyLogin(LOGIN_QQ);
    }

    @Click void onWeChatLoginClick() {
        loginManager = new WeChatLoginManager(getLoginActivity());
        loginType = "wechat";
        startThirdPartyLogin(LOGIN_WECHAT);
    }

    @Click void onWeiboLoginClick() {
        loginManager = new WeiBoLoginManager(getLoginActivity());
        loginType = "sina";
        startThirdPartyLogin(LOGIN_WEIBO);
    }

    /**
     * The library invokes these callbacks. onSuccess turns the provider's user into a
     * ThirdLoginRequest, while cancel and error show a toast and record a failed login.
     */
    private void startThirdPartyLogin(final int type) {
        loginManager.login(new LoginListener() {
            @Override
            public void onCancel() {
                logger.debug("onCancel");
                showToast(getString(R.string.cancel_auth));
                loginStatus = "-1,授权取消";
                UmengHelper.recordLogin(getLoginActivity(), loginStatus, loginType);
            }

            @Override
            public void onSuccess(ThirdPartUser user) {
                logger.debug(("type " + type));
                ThirdLoginRequest request = new ThirdLoginRequest();
                request.from = "Android";
                request.unique_id = OSHelper.getUniqueId(getLoginActivity());
                // type is the provider code from the constants above: 1 for QQ, 2 for Weibo and 3
                // for WeChat.
                request.type = type;
                request.channel = MyApplicationLike.channel;
                request.binding_param = new BindCodeRequest((String) otherPref.getBindCode().get(),
                        getLoginActivity());
                // QQ and Weibo log in with the token, WeChat with the auth code
                if (type == 1 || type == 2) {
                    request.key = user.userId;
                }
                if (type == 3) {
                    request.key = user.platform;
                }
                requestThirdPartyLogin(request);
            }

            @Override
            public void onError(String s) {
                logger.debug(("onError " + s));
                showToast(getString(R.string.cancel_auth) + " " + s);
                loginStatus = "-1,授权失败";
                UmengHelper.recordLogin(getLoginActivity(), loginStatus, loginType);
            }
        });
    }

    /**
     * Uses the same response path as phone login, so the success, captcha and error handling there
     * apply to third-party logins too.
     */
    @Background void requestThirdPartyLogin(ThirdLoginRequest request) {
        showProgress(getString(R.string.requesting));
        handleLoginResponse(loginHandler.loginWithThirdParty(request));
    }

    // ticks the SMS resend countdown once per second
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // The count drops before it is drawn. The first tick, one second after the start,
            // shows 59, and the sixtieth tick reaches 0 and restores the resend button.
            countdown--;
            sendCodeButton.setText(String.format(getResources().getString(R.string.login_time_limit_hint), countdown));
            if (countdown == 0) {
                stopCountdown();
            } else {
                handler.postDelayed(this, COUNTDOWN_INTERVAL_MS);
            }
        }
    };

    void startCountdown() {
        countingDown = true;
        sendCodeButton.setEnabled(false);

        // The countdown lasts 60 seconds. The button shows 60 immediately and stays disabled and
        // greyed until stopCountdown runs.
        countdown = 60;
        sendCodeButton.setText(String.format(getResources().getString(R.string.login_time_limit_hint), countdown));
        sendCodeButton.setTextColor(getResources().getColor(R.color.ltgray_cccccc));

        handler.postDelayed(countdownTask, COUNTDOWN_INTERVAL_MS);
    }

    void stopCountdown() {
        countingDown = false;

        // Removing the pending tick first stops a queued run from decrementing again after the
        // stop. removeCallbacks does nothing when no tick is pending.
        handler.removeCallbacks(countdownTask);
        sendCodeButton.setEnabled(true);

        sendCodeButton.setText(getString(R.string.login_resend_hint));
        sendCodeButton.setTextColor(getResources().getColor(R.color.login_content_text_color));
    }

    /**
     * Delay between countdown ticks, in milliseconds.
     */
    private static final int COUNTDOWN_INTERVAL_MS = 1000;
}
