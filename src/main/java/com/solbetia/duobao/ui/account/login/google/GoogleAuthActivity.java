/*
 * Runs a Google sign-in and turns the chosen account into an OAuth2 access token that is returned
 * to the caller. onCreate builds sign-in options that request the email, wraps them in an
 * auto-managed GoogleApiClient and launches the sign-in screen at once. onActivityResult takes the
 * signed-in account's email and passes it to fetchToken, which asks GoogleAuthUtil for a token
 * scoped to profile and email. Success finishes with RESULT_OK and the token under
 * GOOGLE_TOKEN_EXTRA, and failure finishes with RESULT_FAILURE and a message under ERROR_EXTRA, so
 * callers must check both result codes.
 */
package com.solbetia.duobao.ui.account.login.google;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.solbetia.duobao.R;

import java.io.IOException;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_google_auth)
public class GoogleAuthActivity extends FragmentActivity {

    /**
     * Request code for the sign-in screen; onActivityResult handles only results that carry this
     * code.
     */
    public static final int REQUEST_SIGN_IN = 77;
    public static final String GOOGLE_TOKEN_EXTRA = "google_token";
    public static final String ERROR_EXTRA = "error";
    /**
     * Custom result code, distinct from RESULT_OK (-1) and RESULT_CANCELED (0), that callers
     * compare against to detect a failed sign-in or token fetch.
     */
    public static final int RESULT_FAILURE = -900;

    /**
     * Reports failure to the caller with the given message and closes the activity; exceptions
     * from setResult or finish are only printed.
     */
    private void finishWithError(String errorDescription) {
        try {
            Intent data = new Intent();
            data.putExtra(ERROR_EXTRA, errorDescription);
            setResult(RESULT_FAILURE, data);
            finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @ViewById
    LinearLayout loadingView;

    @UiThread
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * 获取 Google 自身 Token
     */
    @Background
    void fetchToken(String accountName) {
        // Blocking network call, so @Background keeps it off the main thread; the account name is
        // the email taken from the sign-in result.
        String token = null;
        try {
            token = GoogleAuthUtil.getToken(this, accountName, "oauth2:profile email");
        } catch (IOException e) {
            e.printStackTrace();
            // String.valueOf turns a null exception message into the text "null", so the error
            // extra is never null.
            finishWithError(String.valueOf(e.getMessage()));
            return;
        } catch (GoogleAuthException e) {
            e.printStackTrace();
            finishWithError(String.valueOf(e.getMessage()));
            return;
        }

        // Reached only when getToken returned without throwing.
        Intent data = new Intent();
        data.putExtra(GOOGLE_TOKEN_EXTRA, token);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code passes through with no handling.
        switch (requestCode) {
            case REQUEST_SIGN_IN:
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                if (result.isSuccess()) {
                    String accountName = result.getSignInAccount().getEmail();
                    fetchToken(accountName);
                } else {
                    // A cancelled sign-in and a failed sign-in both map to the fixed message
                    // "fail".
                    finishWithError("fail");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().build();

        // enableAutoManage ties connecting and disconnecting the client to this activity's
        // lifecycle.
        GoogleApiClient client = new GoogleApiClient.Builder(this).enableAutoManage(this, new GoogleApiClient.OnConnectionFailedListener() {
            @Override
            public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
                // connection failures are ignored
            }
        }).addApi(Auth.GOOGLE_SIGN_IN_API, options).build();

        // savedInstanceState is not checked, so sign-in starts on every onCreate, including after
        // recreation.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(client);
        startActivityForResult(signInIntent, REQUEST_SIGN_IN);
    }
}
