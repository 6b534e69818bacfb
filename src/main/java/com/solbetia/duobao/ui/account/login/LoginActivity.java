/*
 * Hosts the login screen. On creation it extends the application's object graph with
 * LoginActivityModule and injects itself. Once its layout is bound, it shows the mobile login
 * fragment in the container. The extended graph is kept in a field and handed out through
 * getObjectGraph so fragments can inject from it. Activity results are passed on to the mobile
 * fragment, and page tracking runs from onResume to onPause under one page name.
 */
package com.solbetia.duobao.ui.account.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.R;
import com.solbetia.duobao.base.OpenLinkHelper;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.prefs.OtherPref_;
import com.solbetia.duobao.ui.base.BaseActivity;

import dagger.Lazy;
import dagger.ObjectGraph;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.log4j.Logger;

@EActivity(R.layout.activity_login)
public class LoginActivity extends BaseActivity {

    /**
     * Result codes start at 1 so they never clash with Activity.RESULT_OK (-1) or RESULT_CANCELED
     * (0); the email fragment matches them against results of requests sent with
     * LOGIN_REQUEST_CODE.
     */
    public static final int RESULT_LOGGED_IN = 1;
    public static final int RESULT_EMAIL_SELECTED = 2;
    public static final int RESULT_RETRY = 3;
    public static final int LOGIN_REQUEST_CODE = 88;

    private static final Logger log = Logger.getLogger("LoginActivity");

    @Extra
    public String fromSource;

    @Extra
    public String fromUrl;

    @Extra
    public int loginMode;

    @Pref
    OtherPref_ otherPref;

    @Inject
    Lazy<OpenLinkHelper> openLinkHelper;

    @Inject
    UmAgent umAgent;

    private ObjectGraph objectGraph;
    private Fragment currentFragment;

    @AfterViews
    public void initActionBar() {
        // The reference is kept so onActivityResult can forward results to this fragment.
        currentFragment = LoginMobileFragment_.builder().build();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.activity_container, currentFragment)
                .commit();
    }

    // Extends the application graph with this activity's module and injects this activity.
    void injectDependencies() {
        objectGraph = MyApplicationLike.getInstance()
                .getObjectGraph().plus(new LoginActivityModule());
        objectGraph.inject(this);
    }

    /**
     * Returns null until onCreate has run injectDependencies.
     */
    public ObjectGraph getObjectGraph() {
        return this.objectGraph;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a mobile login fragment receives results here; any other fragment in
        // currentFragment gets nothing from this method.
        if (currentFragment != null) {
            if (currentFragment instanceof LoginMobileFragment) {
                ((LoginMobileFragment) currentFragment).
                        handleShareResult(requestCode, resultCode, data);
            }
        }
        log.debug("onActivityResult requestCode " + requestCode + " resultCode " + resultCode);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate; the injected fields and the graph returned by
        // getObjectGraph are null before this point.
        injectDependencies();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_login, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onPause() {
        super.onPause();
        umAgent.endPageTracking(this, "LoginActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        umAgent.startPageTracking(this, "LoginActivity");
    }
}
