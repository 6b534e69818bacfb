/*
 * Base activity that gives every screen the same back behavior. The system back key, the action
 * bar home item and the custom action bar's left area all go through navigateBack, which lets
 * activityHelper finish the screen with its back transition. It also pins resources to a default
 * configuration and offers either the standard action bar with an up arrow (set in onCreate) or a
 * custom action bar view.
 */
package com.solbetia.duobao.ui.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.base.ActivityHelper;

public class BaseActivity extends AppCompatActivity {

	/**
	 * Runs the finish-with-transition step for navigateBack.
	 */
	public ActivityHelper activityHelper = new ActivityHelper();
	protected ActionBar actionBar;
	protected TextView titleView;

	private void initActionBar() {
		actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	}

	/**
	 * Each call resets the configuration to defaults before returning, so settings such as the
	 * system font scale go back to 1.0 and do not resize this app's text.
	 */
	@Override
	public Resources getResources() {
		Resources resources = super.getResources();
		Configuration configuration = new Configuration();
		configuration.setToDefaults();
		resources.updateConfiguration(configuration, resources.getDisplayMetrics());
		return resources;
	}

	/**
	 * Single exit path; overriding this changes the back key, the home item and the custom left
	 * view together.
	 */
	public void navigateBack() {
		activityHelper.finishWithBackTransition(this);
	}

	/**
	 * Replaces the default finish so the back key uses the same transition as the other exit
	 * paths.
	 */
	@Override
	public void onBackPressed() {
		navigateBack();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initActionBar();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Take care of calling this method on earlier versions of
		// the platform where it doesn't exist.
		if (Build.VERSION.SDK_INT < 5 && keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			onBackPressed();
		}
		// The super result is still returned, so other keys keep their normal handling.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retValue;

		switch (item.getItemId()) {
			// The up arrow enabled in initActionBar arrives here as the home item and is consumed.
			case android.R.id.home:
				navigateBack();
				retValue = true;
				break;
			default:
				retValue = super.onOptionsItemSelected(item);
				break;
		}

		return retValue;
	}

	@Override
	public void setTitle(int titleId) {
		super.setTitle(titleId);
	}

	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
	}

	/**
	 * Hides the standard title and up arrow and shows view_actionbar instead. Call it after
	 * onCreate has run.
	 */
	void initCustomActionBar() {
		actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayShowHomeEnabled(false);
			actionBar.setHomeButtonEnabled(false);
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setDisplayHomeAsUpEnabled(false);
			actionBar.setDisplayShowCustomEnabled(true);
			View view = View.inflate(this, R.layout.view_actionbar, null);
			titleView = (TextView) view.findViewById(R.id.tv_actionbar);
			// The title is copied once, at call time. The setTitle overrides only call super and
			// do not touch titleView, so a later title must be set on titleView directly.
			titleView.setText(getTitle());
			LinearLayout leftView = (LinearLayout) view.findViewById(R.id.ll_left);
			ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT);
			actionBar.setCustomView(view, lp);
			// 处理actionBar左侧的点击事件
			leftView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					navigateBack();
				}
			});
		}
	}
}
