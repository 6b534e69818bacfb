/*
 * Hosts the registration screen and owns the object graph that its fragments inject from. onCreate
 * builds a child graph from the application graph plus RegisterActivityModule and injects this
 * activity into it. After the views exist, the mobile registration fragment is placed in the
 * container. The options menu opens a bind-code dialog; the code is checked on a background thread
 * and the result is handled on the UI thread. UmAgent page tracking starts in onResume and ends in
 * onPause.
 */
package com.solbetia.duobao.ui.account.register;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.R;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.prefs.OtherPref_;
import com.solbetia.duobao.requests.account.UserInfoHttpHandler;
import com.solbetia.duobao.ui.base.AlertDialogHelper;
import com.solbetia.duobao.ui.base.BaseActivity;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.log4j.Logger;

@EActivity(R.layout.layout_common_frame)
public class RegisterActivity extends BaseActivity  {

    @Inject
    UserInfoHttpHandler userInfoHttpHandler;

    @Pref
    OtherPref_ otherPref;

    private ObjectGraph objectGraph;

    /**
     * Result code set by RegisterEmailFragment after a successful registration when the launch was
     * not for a mobile account.
     */
    public static final int RESULT_SUCCESS = 1;

    /**
     * Compared against accountType by the fragments to choose where to go after registering;
     * ACCOUNT_TYPE_EMAIL (2) is also used as a result code when the email is already registered.
     */
    public static final int ACCOUNT_TYPE_MOBILE = 1;
    public static final int ACCOUNT_TYPE_EMAIL = 2;

    private static final Logger LOGGER = Logger.getLogger("RegisterActivity");

    /**
     * Set from the launching intent; fragments read it to choose between opening the main screen
     * and returning a result.
     */
    @Extra
    public int accountType;

    public static final String MOBILE_TAG = "mobile";
    /**
     * EMAIL_TAG is the extra key under which the email fragment returns the typed address.
     */
    public static final String EMAIL_TAG = "email";
    public static final String HAS_PASSWORD_KEY = "has_password";

    /**
     * Must run before any fragment calls getObjectGraph(), because objectGraph stays null until
     * this line runs.
     */
    void injectDependencies() {
        objectGraph = MyApplicationLike.getInstance().getObjectGraph().plus(new RegisterActivityModule());
        objectGraph.inject(this);
    }

    /**
     * Runs the network check on a background thread and passes the code and result to
     * handleBindResult on the UI thread.
     */
    @Background
    void submitBindCode(String bindCode) {
        int result = userInfoHttpHandler.checkBindCode(bindCode, this);
        handleBindResult(bindCode, result);
    }

    @ViewById
    FrameLayout frameLayout;

    @UiThread
    void handleBindResult(String bindCode, int result) {
        // Only a result of 1 counts as success; any other value shows the error text and keeps the
        // dialog open so the user can retry.
        if (result == 1) {
            // Saved so the next dialog is prefilled and RegisterEmailFragment sends the code with
            // its registration request.
            otherPref.getBindCode().put(bindCode);
            bindDialog.dismiss();
            showToast(getString(R.string.bind_success));
        } else {
            errorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * errorView, bindDialog and bindCodeInput stay null until showBindDialog runs, and each call
     * to it replaces them.
     */
    TextView errorView;

    AlertDialog bindDialog;

    EditText bindCodeInput;

    /**
     * Fragments inject themselves from this graph; it returns null before onCreate.
     */
    public ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    @UiThread
    void showToast(String toastText) {
        Toast.makeText(this, toastText, Toast.LENGTH_LONG).show();
    }

    @AfterViews
    public void initFragment() {
        // Always installs the mobile fragment, whatever accountType holds.
        RegisterMobileFragment mobileFragment = RegisterMobileFragment_.builder().build();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, mobileFragment).commit();
    }

    void showBindDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.layout_bind_dialog, null);
        errorView = (TextView) dialogView.findViewById(R.id.tipsView);
        bindCodeInput = (EditText) dialogView.findViewById(R.id.bindCodeInput);
        // A saved code is put into the field with the cursor at its end.
        String bindCode = otherPref.getBindCode().get();
        if (!TextUtils.isEmpty(bindCode)) {
            bindCodeInput.setText(bindCode);
            bindCodeInput.setSelection(bindCode.length());
        }
        TextView submitBtn = (TextView) dialogView.findViewById(R.id.btn_submit);
        TextView cancelBtn = (TextView) dialogView.findViewById(R.id.btn_cancel);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.account_bind));
        builder.setView(dialogView);

        // Submitting does not close the dialog; only a successful check in handleBindResult
        // dismisses it.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String bindCode = bindCodeInput.getEditableText().toString();
                if (TextUtils.isEmpty(bindCode)) {
                    showToast(getString(R.string.empty_bind_code));
                } else {
                    // Hides the error from any earlier failed attempt before the new check starts.
                    errorView.setVisibility(View.GONE);
                    submitBindCode(bindCode);
                }
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bindDialog.dismiss();
            }
        });
        bindDialog = builder.create();
        // Tinting is applied after create() and before show().
        AlertDialogHelper.tintButtons(bindDialog, this);
        bindDialog.show();
    }

    @Inject
    UmAgent umAgent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.account_register);
        // Injection happens here, before onResume first uses umAgent.
        injectDependencies();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bind, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_bind:
                showBindDialog();
                break;
        }
        // The selection is passed on to the superclass even after the bind item is handled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name must match the one passed to startPageTracking in onResume.
        umAgent.endPageTracking(this, "RegisterActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        umAgent.startPageTracking(this, "RegisterActivity");
    }
}
