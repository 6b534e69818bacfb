/*
 * Lets the user either change an existing password or set one for the first time, chosen by the
 * needOldPassword extra. The confirm menu item validates the fields on the UI thread. A
 * @Background method then calls UserInfoHttpHandler.updatePassword and posts the integer result to
 * handleResult. handleResult hides the shared progress dialog and shows a toast; on success it
 * also records havePassword in AccountPref_ and closes the screen. onCreate injects umAgent and
 * userInfoHttpHandler through a child object graph, and onResume and onPause bracket page
 * tracking. Each password field has a clear button shown only while it has text, and a toggle that
 * switches masking.
 */
package com.solbetia.duobao.ui.account.profile.modifypassword;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.R;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.requests.account.UserInfoHttpHandler;
import com.solbetia.duobao.ui.base.BaseActivity;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.activity_modify_password)
public class ModifyPasswordActivity extends BaseActivity {

    /**
     * Filled by injectDependencies in onCreate and null until then, so the request methods must
     * not run earlier.
     */
    @Inject
    UserInfoHttpHandler userInfoHttpHandler;
    /**
     * Shared preference wrapper; handleResult sets its havePassword flag on success.
     */
    @Pref
    AccountPref_ accountPrefs;
    @Inject
    UmAgent umAgent;

    /**
     * True selects the change flow: the old-password row is shown and confirm checks both fields.
     * False is also the value when the intent omits the extra; it sends only the new password and
     * leaves the old-password row as the layout declares it.
     */
    @Extra
    public boolean needOldPassword;

    @ViewById
    EditText oldPasswordInput;

    @ViewById
    EditText newPasswordInput;

    @ViewById
    ImageButton clearNewPasswordButton;

    @ViewById
    ImageButton toggleNewPasswordButton;

    @ViewById
    ImageButton toggleOldPasswordButton;

    @ViewById
    ImageButton clearOldPasswordButton;

    @ViewById
    LinearLayout oldPasswordLayout;

    /**
     * Both fields start masked, so these start false; each toggle click flips its flag before
     * choosing the icon and input type.
     */
    private boolean oldPasswordVisible = false;
    private boolean newPasswordVisible = false;

    /**
     * Created on the first showProgress call and reused for every later request.
     */
    ProgressDialog progressDialog = null;

    @AfterViews
    void initViews() {
        // Only the change flow retitles the screen, reveals the old-password row and swaps the
        // new-password hint.
        if(needOldPassword) {
            setTitle(getString(R.string.action_modify_password));
            oldPasswordLayout.setVisibility(View.VISIBLE);
            newPasswordInput.setHint(getString(R.string.hint_new_password));
        }

        // A password input type makes EditText use a monospace typeface, so both fields are set
        // back to sans serif here and after every toggle.
        newPasswordInput.setTypeface(Typeface.SANS_SERIF);
        oldPasswordInput.setTypeface(Typeface.SANS_SERIF);
    }

    @Background void requestSetPassword(String password) {
        showProgress(getString(R.string.busy_dialog_message));
        // An empty string goes in the old-password slot; only the new password comes from the
        // user.
        int result = userInfoHttpHandler.updatePassword("", password);

        handleResult(result);
    }

    @Background void requestModifyPassword(String oldPassword, String newPassword) {
        showProgress(getString(R.string.busy_dialog_message));
        int result = userInfoHttpHandler.updatePassword(oldPassword, newPassword);

        handleResult(result);
    }

    /**
     * Every branch first hides the dialog. Code 1 is success, and each listed negative code maps
     * to its own message, except that -34 and -35 share one. Any other value shows server_error.
     * Example: a result of -35 shows hint_invalid_password and keeps the screen open.
     */
    @UiThread void handleResult(int result) {
        hideProgress();

        if(result == 1) {
            // Set to true before the screen closes, whichever flow produced the success.
            accountPrefs.getHavePassword().put(true);
            showToast(getString(R.string.hint_modify_successfully));

            activityHelper.finishWithBackTransition(this);
        } else if(result == -11) {
            showToast(getString(R.string.hint_wrong_nickname_input));
        } else if(result == -32) {
            showToast(getString(R.string.hint_wrong_password));
        } else if(result == -33) {
            showToast(getString(R.string.hint_invalid_mobile));
        } else if(result == -34 || result == -35) {
            showToast(getString(R.string.hint_invalid_password));
        } else if(result == -36) {
            showToast(getString(R.string.hint_sign_in_fail));
        } else {
            showToast(getString(R.string.server_error));
        }
    }

    @UiThread void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Builds the dialog on first use only; each call replaces the message and shows the dialog
     * again.
     */
    @UiThread void showProgress(String msg) {
        if(progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }

        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    /**
     * Does nothing if showProgress never ran, because the dialog is still null.
     */
    @UiThread void hideProgress() {
        if(progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    void injectDependencies() {
        MyApplicationLike.getInstance().getObjectGraph().plus(new ModifyPasswordActivityModule()).inject(this);
    }

    /**
     * Keeps the clear button visible only while the new-password field has text.
     */
    @AfterTextChange void updateNewPasswordClearButton() {
        if(TextUtils.isEmpty(newPasswordInput.getEditableText().toString())) {
            clearNewPasswordButton.setVisibility(View.GONE);
        } else {
            clearNewPasswordButton.setVisibility(View.VISIBLE);
        }
    }

    @AfterTextChange void updateOldPasswordClearButton() {
        if(TextUtils.isEmpty(oldPasswordInput.getEditableText().toString())) {
            clearOldPasswordButton.setVisibility(View.GONE);
        } else {
            clearOldPasswordButton.setVisibility(View.VISIBLE);
        }
    }

    @Click void clearNewPassword() {
        newPasswordInput.setText("");
    }

    @Click void clearOldPassword() {
        oldPasswordInput.setText("");
    }

    /**
     * Visible mode uses enter_icon and the visible-password variation; masked mode uses mibao_icon
     * and the password variation. Both branches move the cursor back to the end of the text and
     * restore the typeface, because changing the input type can move the cursor and reset the
     * font.
     */
    @Click void toggleOldPasswordVisibility() {
        oldPasswordVisible = !oldPasswordVisible;
        if(oldPasswordVisible) {
            toggleOldPasswordButton.setImageResource(R.drawable.enter_icon);
            oldPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            oldPasswordInput.setSelection(oldPasswordInput.getText().toString().length());
            oldPasswordInput.setTypeface(Typeface.SANS_SERIF);
        } else {
            toggleOldPasswordButton.setImageResource(R.drawable.mibao_icon);
            oldPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            oldPasswordInput.setSelection(oldPasswordInput.getText().toString().length());
            oldPasswordInput.setTypeface(Typeface.SANS_SERIF);
        }
    }

    /**
     * Same steps as toggleOldPasswordVisibility, applied to the new-password field and its own
     * flag.
     */
    @Click void toggleNewPasswordVisibility() {
        newPasswordVisible = !newPasswordVisible;
        if(newPasswordVisible) {
            toggleNewPasswordButton.setImageResource(R.drawable.enter_icon);
            newPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            newPasswordInput.setSelection(newPasswordInput.getText().toString().length());
            newPasswordInput.setTypeface(Typeface.SANS_SERIF);
        } else {
            toggleNewPasswordButton.setImageResource(R.drawable.mibao_icon);
            newPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            newPasswordInput.setSelection(newPasswordInput.getText().toString().length());
            newPasswordInput.setTypeface(Typeface.SANS_SERIF);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on each creation, before onResume reads umAgent.
        injectDependencies();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.confirm, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // When any check fails, a toast is shown and break skips the request; other menu items go
        // straight to super.
        switch (item.getItemId()) {
            case R.id.action_confirm:
                if(needOldPassword) {
                    String oldPassword = oldPasswordInput.getEditableText().toString();

                    // Lengths 6 to 20 pass, so a 5-character entry is rejected and a 20-character
                    // one accepted. The old password is not trimmed and may contain spaces.
                    if(TextUtils.isEmpty(oldPassword) || oldPassword.length() < 6 || oldPassword.length() > 20) {
                        showToast(getString(R.string.hint_input_valid_password));
                        break;
                    }

                    String newPassword = newPasswordInput.getEditableText().toString();
                    if(TextUtils.isEmpty(newPassword) || newPassword.length() < 6 || newPassword.length() > 20) {
                        showToast(getString(R.string.hint_input_valid_password));
                        break;
                    }

                    // A new password of valid length that contains any space, such as "abc 123",
                    // is still rejected.
                    if(newPassword.contains(" ")) {
                        showToast(getString(R.string.hint_password_not_containing_space));
                        break;
                    }

                    requestModifyPassword(oldPassword, newPassword);

                } else {
                    // Trimmed here, so "  abc123  " becomes "abc123", six characters, and passes;
                    // a space inside the text is still caught below.
                    String newPassword = newPasswordInput.getEditableText().toString().trim();
                    if(TextUtils.isEmpty(newPassword) || newPassword.length() < 6 || newPassword.length() > 20) {
                        showToast(getString(R.string.hint_input_valid_password));
                        break;
                    }

                    if(newPassword.contains(" ")) {
                        showToast(getString(R.string.hint_password_not_containing_space));
                        break;
                    }

                    requestSetPassword(newPassword);
                }

                break;
        }
        // super runs for every item, including after a confirm click.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Ends the page span that onResume started, under the same page name.
        umAgent.endPageTracking(this, "ModifyPasswordActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();

        umAgent.startPageTracking(this, "ModifyPasswordActivity");
    }
}
