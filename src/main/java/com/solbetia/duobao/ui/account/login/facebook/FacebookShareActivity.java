/*
 * Shows the Facebook share dialog for one link built from the injected extras and reports the
 * outcome with setResult. The extras are filled in by the FacebookShareActivity_ subclass before
 * onCreate here runs; onCreate registers this activity as the dialog's callback, then either shows
 * the dialog or finishes at once when the dialog cannot show link content. The dialog's answer
 * arrives in onActivityResult and reaches onSuccess, onCancel or onError through callbackManager.
 */
package com.solbetia.duobao.ui.account.login.facebook;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.solbetia.duobao.R;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 *
 * Facebook分享Activity
 */
@EActivity(R.layout.activity_loading)
public class FacebookShareActivity extends FragmentActivity implements FacebookCallback<Sharer.Result> {
    public static final int REQUEST_CODE = 101;

    public static final String EXTRA_ERROR = "error";
    /**
     * Same value as FacebookAuthActivity.RESULT_FAILED; the error text travels in the result
     * intent under EXTRA_ERROR.
     */
    public static final int RESULT_FAILED = -900;

    @Extra
    String shareTargetUrl;
    @Extra
    String shareImageUrl;
    @Extra
    String title;
    @Extra
    String content;

    private CallbackManager callbackManager;
    private ShareDialog shareDialog;

    @Override
    public void onCancel() {
        finishWithError("onCancel");
    }

    @Override
    public void onError(FacebookException error) {
        finishWithError(error.toString());
    }

    @Override
    public void onSuccess(Sharer.Result result) {
        // Success carries no intent data, only the RESULT_OK code.
        setResult(RESULT_OK);
        finish();
    }

    void finishWithError(String error) {
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ERROR, error);
        data.putExtras(bundle);
        setResult(RESULT_FAILED, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the request code the SDK uses for share dialogs is forwarded; any other result ends
        // the activity with the error unknown, since this activity starts nothing else.
        if (requestCode == CallbackManagerImpl.RequestCodeOffset.Share.toRequestCode()) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        } else {
            finishWithError("unknown");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FacebookSdk.sdkInitialize(this);

        callbackManager = CallbackManager.Factory.create();

        shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(callbackManager, this);

        // With no dialog support the activity never shows the share UI and returns RESULT_FAILED
        // with the text don't support.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(shareTargetUrl))
                    .setImageUrl(Uri.parse(shareImageUrl))
                    .setContentTitle(title)
                    .setContentDescription(content)
                    .build();

            shareDialog.show(linkContent);
        } else {
            finishWithError("don't support");
        }
    }
}
