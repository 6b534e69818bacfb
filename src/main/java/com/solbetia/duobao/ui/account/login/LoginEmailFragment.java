/*
 * Email login screen that checks the user's input, sends email or third-party (Facebook, Google)
 * login requests and applies the server's answer. Clicks run on the UI thread and hand requests to
 * @Background methods. These block on the HTTP handlers and post the LoginResponse to
 * onLoginResponse on the UI thread, which both login kinds share. A successful login stores the
 * user id and tokens in accountPref, binds a push alias, refreshes token and user info in the
 * background and closes the activity. Dependencies come from the activity's graph in initViews.
 */
package com.solbetia.duobao.ui.account.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.R;
import com.solbetia.duobao.base.NetworkHelper;
import com.solbetia.duobao.base.OSHelper;
import com.solbetia.duobao.base.ToastHelper;
import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.beans.UserInfo;
import com.solbetia.duobao.beans.login.LoginRequest;
import com.solbetia.duobao.beans.login.LoginResponse;
import com.solbetia.duobao.beans.login.ThirdLoginRequest;
import com.solbetia.duobao.beans.user.BindCodeRequest;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.components.stat.UmengHelper;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.prefs.OtherPref_;
import com.solbetia.duobao.requests.account.CheckOrRefreshTokenHttpHandler;
import com.solbetia.duobao.requests.account.LoginHttpHandler;
import com.solbetia.duobao.requests.account.UserInfoHttpHandler;
import com.solbetia.duobao.service.DBService_;
import com.solbetia.duobao.ui.account.login.facebook.FaceBookIdAcquirer$FacebookInfo;
import com.solbetia.duobao.ui.account.login.facebook.FacebookAuthActivity;
import com.solbetia.duobao.ui.account.login.google.GoogleAuthActivity_;
import com.solbetia.duobao.ui.account.register.RegisterActivity_;
import com.solbetia.duobao.ui.account.resetpassword.ResetPasswordActivity_;
import com.solbetia.duobao.ui.h5.DBWebActivity_;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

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

@EFragment(R.layout.fragment_login_email)
public class LoginEmailFragment extends Fragment {

    /**
     * Support fragments only accept request codes that fit in 16 bits, which both do;
     * onActivityResult tells the two auth flows apart by them.
     */
    public final static int FACEBOOK_REQUEST_CODE = 32665;
    public final static int GOOGLE_REQUEST_CODE = 32666;

    /**
     * Sent as the type of ThirdLoginRequest to say which provider issued the access token.
     */
    public final static int FACEBOOK_LOGIN_TYPE = 7;
    public final static int GOOGLE_LOGIN_TYPE = 8;

    private static final Logger log = Logger.getLogger("LoginEmailFragment");

    @ViewById
    ImageButton clearEmailButton;

    @ViewById
    ImageButton clearPasswordButton;

    @ViewById
    ImageButton togglePasswordButton;

    @ViewById
    EditText captchaEditText;

    @ViewById
    EditText emailEditText;

    @ViewById
    EditText passwordEditText;

    @ViewById
    Button loginButton;

    @ViewById
    LinearLayout captchaLayout;

    @ViewById
    ImageView captchaImage;

    @Pref
    OtherPref_ otherPref;

    @Pref
    AccountPref_ accountPref;

    @Inject
    UmAgent umAgent;

    @Inject
    CheckOrRefreshTokenHttpHandler tokenHandler;

    @Inject
    BaseUrls baseUrls;

    @Inject
    LoginHttpHandler loginHandler;

    @Inject
    ToastHelper toastHelper;

    @Inject
    NetworkHelper networkHelper;

    @Inject
    UserInfoHttpHandler userInfoHandler;

    /**
     * Created lazily by showProgress and reused for every later request.
     */
    ProgressDialog progressDialog = null;
    /**
     * Set by any response with need_captcha and never cleared here, so every later email login in
     * this fragment must include a captcha.
     */
    private boolean needCaptcha;
    private boolean passwordVisible = false;
    private String loginStatus = "-1";
    /**
     * Passed to every recordLogin and signInWithProvider call; nothing in this class reassigns it.
     */
    private String loginMethod = "email";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment receive onOptionsItemSelected for the menu LoginActivity inflates,
        // including the register item.
        setHasOptionsMenu(true);
    }

    private String buildCaptchaUrl() {
        return baseUrls.getCaptchaUrl() +
                "?email=" + Uri.encode(emailEditText.getEditableText().toString()) +
                "&type=" + 3 +
                "&height=" + 90 + "&width=" + 120 +
                "&t=" + System.currentTimeMillis();
    }

    /**
     * Returns true only on SUCCESS; otherwise it shows a toast for an invalid service, Google's
     * error dialog for a user-resolvable error, or a plain toast, and returns false.
     */
    private boolean checkPlayServices() {
        boolean ret = true;
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int result = api.isGooglePlayServicesAvailable(getLoginActivity());
        if (result != ConnectionResult.SUCCESS) {
            if (result == ConnectionResult.SERVICE_INVALID) {
                showToast(getString(R.string.db_google_service_invalid));
            } else if (api.isUserResolvableError(result)) {
                api.getErrorDialog(getLoginActivity(), result, 9000).show();
            } else {
                showToast("playservices_unrecoverable");
            }
            ret = false;
        }
        return ret;
    }

    /**
     * Needs the fragment attached to a LoginActivity: detached it returns null, and another host
     * throws ClassCastException.
     */
    public LoginActivity getLoginActivity() {
        return (LoginActivity) getActivity();
    }

    @Background
    void loadUserInfo(int userId) {
        userInfoHandler.updateFresh(userId);
    }

    /**
     * Receives results of requests started with LOGIN_REQUEST_CODE, such as the register screen
     * from the menu; result holds the result code.
     */
    @OnActivityResult(LoginActivity.LOGIN_REQUEST_CODE)
    void handleActivityResult(int result, Intent data) {
        // A login completed on that screen closes this one, reporting RESULT_OK to the caller only
        // in loginMode 2.
        if (result == LoginActivity.RESULT_LOGGED_IN) {
            if (getLoginActivity().loginMode == 2) {
                getLoginActivity().setResult(Activity.RESULT_OK);
            }
            getLoginActivity().finish();
        } else if (result == LoginActivity.RESULT_EMAIL_SELECTED) {
            if (data != null) {
                String email = data.getStringExtra("email");
                if (!TextUtils.isEmpty(email)) {
                    emailEditText.setText(email);
                    // Cursor goes after the returned email and the old password is cleared so one
                    // is typed for that address.
                    emailEditText.setSelection(email.length());
                    passwordEditText.setText("");
                    passwordEditText.requestFocus();
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(0,
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    /**
     * showProgress is posted to the UI thread, loginWithEmail blocks this background thread, and
     * the result, which may be null, is posted to onLoginResponse.
     */
    @Background
    void doLogin(LoginRequest loginRequest) {
        showProgress(getString(R.string.db_account_login_dialog_msg));
        LoginResponse response = loginHandler.loginWithEmail(loginRequest);
        onLoginResponse(response);
    }

    /**
     * A null response and unknown ret codes are recorded as failures, e.g. ret 7 gives "-1,ret:
     * 7"; -3, -4, -12 and -5 only show a toast. need_captcha is checked after the switch for every
     * non-null response, success included.
     */
    @UiThread
    void onLoginResponse(LoginResponse response) {
        dismissProgress();
        if (response == null) {
            showToast(getString(R.string.db_account_login_failed));
            loginStatus = "-1,\u8bf7\u6c42\u5931\u8d25";
            UmengHelper.recordLogin(getLoginActivity(), loginStatus, loginMethod);
        } else {
            switch (response.ret) {
                case -3:
                    showToast(getString(R.string.db_account_input_code_hint));
                    break;
                case -4:
                    showToast(getString(R.string.db_account_verify_failed));
                    break;
                case 1:
                    bindPushAlias("" + response.user_id);
                    accountPref.getUserId().put(response.user_id);
                    accountPref.getToken().put(response.token);
                    accountPref.getRefreshToken().put(response.refresh_token);
                    accountPref.getExpire().put(response.expire);
                    UmengHelper.recordLogin(getLoginActivity(), "0", loginMethod);
                    UmengHelper.signInWithProvider(loginMethod, "" + response.user_id);
                    showToast(getString(R.string.db_account_login_success));
                    log.info("login ok!  " + response.user_id);
                    // A fresh account loads user info and opens the stored redirect URL in the web
                    // activity instead of the popup check.
                    if (response.fresh == 1) {
                        loadUserInfo(0);
                        DBWebActivity_.createIntentBuilder(getLoginActivity())
                                .from(2)
                                .url(otherPref.getRedirectUrl().get())
                                .afterRegist(true)
                                .start();
                    } else {
                        // Every loginMode starts the same popup check; mode 2 also sets RESULT_OK
                        // for the caller.
                        if (getLoginActivity().loginMode == 2) {
                            getLoginActivity().setResult(Activity.RESULT_OK);
                            DBService_.intent(getLoginActivity()).checkPopupDialog(0L).start();
                        } else if (getLoginActivity().loginMode == 3) {
                            DBService_.intent(getLoginActivity()).checkPopupDialog(0L).start();
                        } else {
                            DBService_.intent(getLoginActivity()).checkPopupDialog(0L).start();
                        }
                    }
                    // Both return at once because they are @Background; the finish below does not
                    // wait for them.
                    refreshToken();
                    refreshUserInfo();
                    getLoginActivity().activityHelper.finishWithBackTransition(getLoginActivity());
                    break;

                case -12:
                    showToast(getString(R.string.db_account_account_pwd_incorrect));
                    break;
                case -5:
                    showToast(getString(R.string.db_account_login_failed_limit));
                    break;

                default:
                    showToast(getString(R.string.db_account_login_failed));
                    loginStatus = "-1,ret: " + response.ret;
                    UmengHelper.recordLogin(getLoginActivity(), loginStatus, loginMethod);
                    break;
            }
            if (response.need_captcha) {
                this.needCaptcha = true;
                captchaLayout.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(buildCaptchaUrl(), captchaImage);
            }
        }
    }

    /**
     * Same flow as doLogin against the third-party endpoint, ending in the shared onLoginResponse.
     */
    @Background
    void doThirdPartyLogin(ThirdLoginRequest thirdPartyLoginRequest) {
        showProgress(getString(R.string.db_account_login_dialog_msg));
        LoginResponse response = loginHandler.loginWithThirdParty(thirdPartyLoginRequest);
        onLoginResponse(response);
    }

    /**
     * Posted to the UI thread, so background methods can call it; later calls only change the
     * message of the single dialog.
     */
    @UiThread
    void showProgress(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getLoginActivity());
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    /**
     * Wraps the provider token with loginType, device id, app channel and the stored bind code,
     * then sends it off the UI thread.
     */
    void thirdPartyLogin(String accessToken, int loginType) {
        ThirdLoginRequest request = new ThirdLoginRequest();
        request.from = "Android";
        request.unique_id = OSHelper.getUniqueId(getLoginActivity());
        request.type = loginType;
        request.channel = MyApplicationLike.channel;
        request.binding_param = new BindCodeRequest(otherPref.getBindCode().get(), getLoginActivity());
        request.key = accessToken;
        doThirdPartyLogin(request);
    }

    @AfterViews
    void initViews() {
        passwordEditText.setTypeface(Typeface.SANS_SERIF);
        getLoginActivity().getObjectGraph().inject(this);
    }

    /**
     * Registers the user id as a push alias of type "duobao_air"; the callback ignores the outcome
     * and exceptions are only printed.
     */
    @Background
    void bindPushAlias(String uid) {
        PushAgent mPushAgent = PushAgent.getInstance(getLoginActivity());
        try {
            mPushAgent.addAlias(uid, "duobao_air", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean isSuccess, String message) {
                }
            });
            log.debug("uid: " + uid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @UiThread
    void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    void showToast(String toast) {
        toastHelper.showLong(toast);
    }

    @Click
    void clearEmail() {
        emailEditText.setText("");
    }

    @Click
    void clearPassword() {
        passwordEditText.setText("");
    }

    /**
     * Shows the clear button only while the field has text.
     */
    @AfterTextChange
    void updateClearEmailVisibility() {
        if (TextUtils.isEmpty(emailEditText.getEditableText().toString())) {
            clearEmailButton.setVisibility(View.GONE);
        } else {
            clearEmailButton.setVisibility(View.VISIBLE);
        }
    }

    @AfterTextChange
    void updateClearPasswordVisibility() {
        if (TextUtils.isEmpty(passwordEditText.getEditableText().toString())) {
            clearPasswordButton.setVisibility(View.GONE);
        } else {
            clearPasswordButton.setVisibility(View.VISIBLE);
        }
    }

    @Click
    void onForgotPassword() {
        ResetPasswordActivity_.intent(this).start();
    }

    /**
     * Flips the flag, then applies it: visible uses the visible-password variation, hidden the
     * other input type; both move the cursor to the end and reset the font.
     */
    @Click
    void togglePasswordVisibility() {
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
            togglePasswordButton.setImageResource(R.mipmap.ic_password_visible);
            passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            passwordEditText.setSelection(passwordEditText.getText().toString().length());
            passwordEditText.setTypeface(Typeface.SANS_SERIF);
        } else {
            togglePasswordButton.setImageResource(R.mipmap.ic_password_invisible);
            passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | 128);
            passwordEditText.setSelection(passwordEditText.getText().toString().length());
            passwordEditText.setTypeface(Typeface.SANS_SERIF);
        }
    }

    /**
     * Checks stop at the first failure: empty email; password empty or outside 6 to 20 characters
     * (5 or 21 fail, 6 and 20 pass); a space; missing captcha when required. The captcha is sent
     * only when needCaptcha is set.
     */
    @Click
    void onLoginClick() {
        String email = emailEditText.getEditableText().toString();
        String password = passwordEditText.getEditableText().toString();
        String captcha = captchaEditText.getEditableText().toString();

        if (TextUtils.isEmpty(email)) {
            showToast(getString(R.string.db_account_email_empty_tip));
        } else if (TextUtils.isEmpty(password) || password.length() < 6 ||
                password.length() > 20) {
            showToast(getString(R.string.db_account_input_password_tip));
        } else if (password.contains(" ")) {
            showToast(getString(R.string.db_account_input_password_space));
        } else if (needCaptcha && TextUtils.isEmpty(captcha)) {
            showToast(getString(R.string.db_account_input_captcha_tip));
        } else {
            LoginRequest request = new LoginRequest();
            request.email = email;
            request.from = "Android";
            request.unique_id = OSHelper.getUniqueId(getLoginActivity());
            request.password = password;
            if (needCaptcha) {
                request.captcha = captcha;
            }
            doLogin(request);
        }
    }

    @Background
    void refreshUserInfo() {
        UserInfo userInfo = userInfoHandler.fetchUserInfo();
        userInfoHandler.saveUserInfo(userInfo);
    }

    @Background
    void refreshToken() {
        tokenHandler.refreshToken(getLoginActivity());
    }

    /**
     * Reloads the captcha with a new timestamp only when the network is connected; otherwise shows
     * the network error toast.
     */
    @Click
    void onCaptchaRefresh() {
        if (networkHelper.isNetworkConnected()) {
            ImageLoader.getInstance().displayImage(buildCaptchaUrl(), captchaImage);
        } else {
            showToast(getString(R.string.db_error_net));
        }
    }

    /**
     * Starts Google auth only after checkPlayServices passes; any exception is caught and the tap
     * then does nothing more.
     */
    @Click
    void onGoogleLogin() {
        try {
            if (checkPlayServices()) {
                startActivityForResult(new Intent(getLoginActivity(),
                        GoogleAuthActivity_.class), GOOGLE_REQUEST_CODE);
            }
        } catch (Exception e) {
        }
    }

    @Click
    void onFacebookLogin() {
        startActivityForResult(new Intent(getLoginActivity(),
                FacebookAuthActivity.class), FACEBOOK_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK passes the provider token to thirdPartyLogin, Facebook's parsed from JSON in
        // facebook_user_info, Google's from google_token. -900 shows the auth-failed toast; any
        // other code, such as a cancel, does nothing.
        if (requestCode == FACEBOOK_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                String userInfo = data.getStringExtra("facebook_user_info");
                FaceBookIdAcquirer$FacebookInfo facebookInfo =
                        Jsoner.getInstance().fromJson(userInfo,
                                FaceBookIdAcquirer$FacebookInfo.class);
                thirdPartyLogin(facebookInfo.token, FACEBOOK_LOGIN_TYPE);
            } else if (resultCode == -900) {
                showToast(getString(R.string.db_account_third_auth_failed));
            }
        } else if (requestCode == GOOGLE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                String accessToken = data.getStringExtra("google_token");
                thirdPartyLogin(accessToken, GOOGLE_LOGIN_TYPE);
            } else if (resultCode == -900) {
                showToast(getString(R.string.db_account_third_auth_failed));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Started with LOGIN_REQUEST_CODE, so the register outcome arrives in
        // handleActivityResult.
        switch (item.getItemId()) {
            case R.id.menu_register:
                RegisterActivity_.intent(this).startForResult(LoginActivity.LOGIN_REQUEST_CODE);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
