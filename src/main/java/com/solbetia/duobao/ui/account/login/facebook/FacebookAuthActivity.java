/*
 * Runs a Facebook login and returns the user's profile to the calling activity through setResult.
 * onCreate initialises the SDK, registers a login callback on a CallbackManager, then calls
 * startLogin, which reuses a current access token or starts a read-permission login asking for
 * email. Both paths meet in fetchUserInfo, which shows the loading view, requests the current
 * user's graph object asynchronously and finishes with RESULT_OK and the profile as JSON. Cancel,
 * SDK errors, a null graph object or any exception during setup end the activity through
 * finishWithError with RESULT_FAILED.
 */
package com.solbetia.duobao.ui.account.login.facebook;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.solbetia.duobao.R;

import org.json.JSONObject;

import java.util.Collections;

public class FacebookAuthActivity extends FragmentActivity {
    private CallbackManager callbackManager;
    private ProgressDialog progressDialog = null;
    private LinearLayout loadingView;

    public static final String EXTRA_USER_INFO = "facebook_user_info";
    public static final String EXTRA_ERROR = "error";
    /**
     * Negative so it cannot collide with RESULT_OK (-1) or RESULT_CANCELED (0); when callers see
     * it they read the error text from EXTRA_ERROR.
     */
    public static final int RESULT_FAILED = -900;

    private void startLogin() {
        AccessToken token = AccessToken.getCurrentAccessToken();
        // 如果已经登录，自动认为只是想获取用户信息而已
        if (token != null && !TextUtils.isEmpty(token.getToken())) {
            fetchUserInfo(token);
        } else {
            // The login outcome comes back through onActivityResult, which hands it to
            // callbackManager and so to the callback registered in onCreate.
            LoginManager.getInstance().logInWithReadPermissions(FacebookAuthActivity.this, Collections.singletonList("email"));
        }
    }

    private void fetchUserInfo(final AccessToken token) {
        loadingView.setVisibility(View.VISIBLE);
        GraphRequest request = GraphRequest.newMeRequest(token, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {

                // A null graph object ends the activity with the error text user null; fields
                // absent from a non-null object become empty strings through optString.
                if (object != null) {
                    FaceBookIdAcquirer$FacebookInfo info = new FaceBookIdAcquirer$FacebookInfo();
                    info.id = object.optString("id");
                    // The token comes from the AccessToken passed in, not from the graph response,
                    // so it is the same token the request used.
                    info.token = token.getToken();
                    info.name = object.optString("name");
                    info.email = object.optString("email");

                    Intent intent = new Intent();
                    // The caller receives a JSON string under EXTRA_USER_INFO, not the bean
                    // itself; picture is never set here, so getPic on the parsed bean gives null.
                    intent.putExtra(EXTRA_USER_INFO, info.toJson());

                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    finishWithError("user null");
                }
            }
        });
        request.executeAsync();
    }

    private void finishWithError(String error) {
        // Any exception while building the result or finishing is printed and dropped, so this
        // method never throws to its caller.
        try {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_ERROR, error);
            setResult(RESULT_FAILED, intent);
            finish();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the login callback registered in onCreate never fires and the
        // activity never finishes after the login screen.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        // loadingView must be assigned before startLogin, because fetchUserInfo may run straight
        // away when a token already exists.
        loadingView = (LinearLayout) findViewById(R.id.ll_container);
        try {
            // sdkInitialize has to come before the CallbackManager and LoginManager calls; any
            // exception in this block, including one from startLogin, ends the activity through
            // finishWithError.
            FacebookSdk.sdkInitialize(this);

            callbackManager = CallbackManager.Factory.create();

            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    fetchUserInfo(loginResult.getAccessToken());
                }

                @Override
                public void onCancel() {
                    finishWithError("cancel");
                }

                @Override
                public void onError(FacebookException e) {
                    finishWithError(e.getMessage());
                }
            });

            startLogin();
        } catch (Exception e) {
            finishWithError(e.getMessage());
        }
    }
}
