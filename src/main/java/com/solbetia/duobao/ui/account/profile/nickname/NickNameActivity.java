/*
 * Lets the user edit the account nickname. initViews prefills the field from AccountPref_, and the
 * confirm menu item trims and checks the entry. A @Background method then sends it through
 * UserInfoHttpHandler.modifyNickname and posts the integer result to handleResult on the UI
 * thread. Success stores the new name in preferences and closes the screen; failure shows a toast.
 * Dependencies come from a child object graph built in onCreate, and onResume and onPause bracket
 * page tracking.
 */
package com.solbetia.duobao.ui.account.profile.nickname;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.R;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.requests.account.UserInfoHttpHandler;
import com.solbetia.duobao.ui.base.BaseActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.activity_nickname)
public class NickNameActivity extends BaseActivity {

    @Inject
    UserInfoHttpHandler userInfoHttpHandler;

    @Pref
    AccountPref_ accountPrefs;

    @ViewById
    EditText nickNameInput;

    @ViewById
    ImageButton clearNickNameButton;

    @Inject
    UmAgent umAgent;

    ProgressDialog progressDialog = null;

    @AfterViews
    void initViews() {
        // The cursor goes to the end of the prefilled name; nothing is set when no name is stored.
        String nickName = accountPrefs.getNickName().get();
        if(!TextUtils.isEmpty(nickName)) {
            nickNameInput.setText(nickName);
            nickNameInput.setSelection(nickName.length());
        }
    }

    /**
     * The whole string must match and contain at least one character, so "" and "a b" fail while
     * "abc_12" passes; the pattern is compiled again on each call.
     */
    boolean isValidNickName(String nickName) {
        String regex = "^[\u4e00-\u9fa5A-Za-z0-9_]+$"; // CJK characters, letters, digits and underscore

        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(nickName);

        return m.matches();
    }

    @AfterTextChange void updateClearButton() {
        if(TextUtils.isEmpty(nickNameInput.getEditableText().toString())) {
            clearNickNameButton.setVisibility(View.GONE);
        } else {
            clearNickNameButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Makes the blocking call off the main thread and passes the nickname on, so handleResult
     * stores exactly what was sent.
     */
    @Background void requestChangeNickName(String nickname) {
        showProgress(getString(R.string.busy_dialog_message));
        int result = userInfoHttpHandler.modifyNickname(nickname);

        handleResult(result, nickname);
    }

    @Click void clearNickName() {
        nickNameInput.setText("");
    }

    @UiThread void showProgress(String msg) {
        if(progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }

        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    @UiThread void hideProgress() {
        if(progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Code 1 saves the nickname and finishes, -41 has its own message, and any other value shows
     * server_error. The dialog is hidden first in every case.
     */
    @UiThread void handleResult(int result, String nickname) {
        hideProgress();

        if(result == 1) {
            accountPrefs.getNickName().put(nickname);
            showToast(getString(R.string.hint_modify_successfully));

            finish();
        } else if(result == -41) {
            showToast(getString(R.string.hint_duplicated_nickname));
        } else {
            showToast(getString(R.string.server_error));
        }
    }

    @UiThread void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    void injectDependencies() {
        MyApplicationLike.getInstance().getObjectGraph().plus(new NickNameActivityModule()).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectDependencies();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.confirm_nickname, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_confirm:

                // Trimmed before all checks, so "  Tom " is compared and sent as "Tom"; after any
                // failing check, break skips the request.
                String nickNameInputStr = nickNameInput.getEditableText().toString().trim();
                if(TextUtils.isEmpty(nickNameInputStr)) {
                    showToast(getString(R.string.hint_nickname_empty));
                    break;
                }

                String oldName = accountPrefs.getNickName().get();
                // If no nickname is stored, equals receives null and returns false, so the entry
                // goes on to the length check.
                if(nickNameInputStr.equals(oldName)) {
                    showToast(getString(R.string.hint_modify_nochange));
                    break;
                }

                // length counts UTF-16 code units: 20 are accepted and 21 rejected.
                if(nickNameInputStr.length() > 20) {
                    showToast(getString(R.string.hint_max_nickname_length));
                    break;
                }

                requestChangeNickName(nickNameInputStr);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Ends the page span that onResume started, under the same name.
        umAgent.endPageTracking(this, "NickNameActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Starts the page span that onPause ends.
        umAgent.startPageTracking(this, "NickNameActivity");
    }
}
