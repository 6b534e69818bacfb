/*
 * Fragment that shows the find page in a web view, with an error state when offline. initViews
 * runs once the views are bound. It injects dependencies from the host activity's object graph and
 * sets the title. It then loads the find URL if the network is connected, or shows the error state
 * if not. initStates reloads the page when connected, and onResume and onPause bracket page
 * tracking under one name.
 */
package com.solbetia.duobao.ui.main.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.base.NetworkHelper;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.ui.base.BaseFragment;
import com.solbetia.duobao.ui.base.BaseWebViewItem;
import com.solbetia.duobao.ui.main.MainActivity;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class DbFindFragment extends BaseFragment {
    @Inject
    BaseUrls baseUrls;
    @Inject
    NetworkHelper networkHelper;
    @Inject
    UmAgent umAgent;

    @ViewById
    BaseWebViewItem webView;
    @ViewById
    TextView titleView;

    /**
     * Host activity, set in injectDependencies; null until initViews runs.
     */
    MainActivity mainActivity;

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_db_find, null);
    }

    @Override
    public void initStates() {
        // Does nothing when offline, so the current screen state stays as it is.
        if (networkHelper.isNetworkConnected()) {
            showContent(false);
            webView.handleUrl(webView.appendVersionParams(baseUrls.getFindUrl(), true));
        }
    }

    @AfterViews
    public void initViews() {
        // Injection must come first, because the network check and URL lookup below read the
        // injected fields.
        injectDependencies();
        titleView.setText(getString(R.string.db_fragment_find_bottom_title));
        webView.initWebView(mainActivity);
        if (networkHelper.isNetworkConnected()) {
            webView.handleUrl(webView.appendVersionParams(baseUrls.getFindUrl(), false));
            showContent(false);
        } else {
            showError(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void injectDependencies() {
        // The cast fails unless a MainActivity hosts this fragment.
        mainActivity = (MainActivity) getActivity();
        mainActivity.getObjectGraph().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page name is passed to endPageTracking in onPause, so each start has a matching
        // end.
        umAgent.startPageTracking(mainActivity, "find_fragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        umAgent.endPageTracking(mainActivity, "find_fragment");
    }
}
