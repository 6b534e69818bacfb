/*
 * Extends SettingActivity to bind its views, preferences and threading. onCreate makes this
 * activity's own notifier current while initPrefs creates otherPrefs and registers the activity as
 * a listener, then restores the previous notifier and sets the layout. Each setContentView
 * overload fires that notifier, so onViewChanged looks up the view fields, attaches click handlers
 * and finally calls initViews. computeCacheSize, removeAlias2 and checkUpdate run the parent's
 * code on BackgroundExecutor. showCacheSize, onUpdateNotLatest, showProgress and hideProgress post
 * the parent's code to the main thread through handler_.
 */
package com.solbetia.duobao.ui.setting;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.prefs.OtherPref_;

import java.io.File;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingActivity_
    extends SettingActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this activity. A listener registered while this is the current notifier receives
     * the notifyViewChanged calls made from setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted UI work runs on the main thread whichever thread made
     * the call.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    /**
     * The three factories return a builder for launching this activity from a platform fragment, a
     * context or a support fragment; the builder's startForResult picks the launch path from which
     * one was used.
     */
    public static SettingActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new SettingActivity_$IntentBuilder_(fragment);
    }

    public static SettingActivity_$IntentBuilder_ intent(Context context) {
        return new SettingActivity_$IntentBuilder_(context);
    }

    public static SettingActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new SettingActivity_$IntentBuilder_(fragment);
    }

    /**
     * registerOnViewChangedListener is static and attaches to whatever notifier is current, so
     * this must run while onViewChangedNotifier_ is current, as onCreate arranges.
     */
    private void initPrefs(Bundle savedInstanceState) {
        otherPrefs = new OtherPref_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void showCacheSize(long size) {
        // The parameter is copied to a final local so the anonymous Runnable can capture it.
        final long size_ = size;
        // Returns at once; the parent's showCacheSize runs later on the main thread, so this may
        // be called from a background thread.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                SettingActivity_.super.showCacheSize(size_);
            }

        });
    }

    @Override
    public void computeCacheSize(final File f) {
        // The task has an empty id, zero delay and an empty serial, so it starts as soon as the
        // executor can run it and this method returns without waiting.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    SettingActivity_.super.computeCacheSize(f);
                } catch (Throwable e) {
                    // A throwable from the parent method is passed to the default uncaught
                    // exception handler, not dropped inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void removeAlias2(final String alias) {
        // Same background pattern as computeCacheSize; alias is final so the task can capture it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    SettingActivity_.super.removeAlias2(alias);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast assumes the layout gives that id the matching widget type. A missing id leaves
        // the field null, and a different widget type throws ClassCastException.
        accountItem = ((RelativeLayout) hasViews.findViewById(R.id.account_item));
        testText = ((TextView) hasViews.findViewById(R.id.test_text));
        loginItem = ((RelativeLayout) hasViews.findViewById(R.id.login_item));
        pushRow = ((RelativeLayout) hasViews.findViewById(R.id.push_row));
        nicknameHint = ((ImageView) hasViews.findViewById(R.id.nickname_hint));
        logoutLayout = ((LinearLayout) hasViews.findViewById(R.id.logout_layout));
        testBadge = ((ImageView) hasViews.findViewById(R.id.test_badge));
        nicknameText = ((TextView) hasViews.findViewById(R.id.nickname_text));
        cacheSizeText = ((TextView) hasViews.findViewById(R.id.cache_size_text));
        testItem = ((RelativeLayout) hasViews.findViewById(R.id.test_item));
        versionText = ((TextView) hasViews.findViewById(R.id.version_text));
        // Views used only for clicks are held in locals. A listener is attached only when the view
        // exists, so a layout without one of these ids just skips that handler.
        View view_uninstall = hasViews.findViewById(R.id.uninstall);
        if (view_uninstall!= null) {
            view_uninstall.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view_uninstall) {
                    SettingActivity_.this.handleClick(view_uninstall);
                }

            });
        }
        View view_service = hasViews.findViewById(R.id.service_text);
        if (view_service!= null) {
            view_service.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view_service) {
                    SettingActivity_.this.handleClick(view_service);
                }

            });
        }
        View view_nickname = hasViews.findViewById(R.id.nickname_item);
        if (view_nickname!= null) {
            view_nickname.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view_nickname) {
                    SettingActivity_.this.handleClick(view_nickname);
                }

            });
        }
        View btn_logout = hasViews.findViewById(R.id.btn_logout);
        if (btn_logout!= null) {
            btn_logout.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View btn_logout) {
                    SettingActivity_.this.handleClick(btn_logout);
                }

            });
        }
        View view_clean_cache = hasViews.findViewById(R.id.clean_cache);
        if (view_clean_cache!= null) {
            view_clean_cache.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view_clean_cache) {
                    SettingActivity_.this.handleClick(view_clean_cache);
                }

            });
        }
        View view_check_update = hasViews.findViewById(R.id.check_update_text);
        if (view_check_update!= null) {
            view_check_update.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view_check_update) {
                    SettingActivity_.this.handleClick(view_check_update);
                }

            });
        }
        // pushRow, accountItem, loginItem and testItem reuse the fields found above instead of
        // looking them up again.
        if (pushRow!= null) {
            pushRow.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View pushRow) {
                    SettingActivity_.this.handleClick(pushRow);
                }

            });
        }
        View view_show_guide = hasViews.findViewById(R.id.guide_text);
        if (view_show_guide!= null) {
            view_show_guide.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view_show_guide) {
                    SettingActivity_.this.handleClick(view_show_guide);
                }

            });
        }
        if (accountItem!= null) {
            accountItem.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View accountItem) {
                    SettingActivity_.this.handleClick(accountItem);
                }

            });
        }
        // Unlike the other rows, loginItem and testItem call dedicated methods rather than
        // handleClick.
        if (loginItem!= null) {
            loginItem.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View loginItem) {
                    SettingActivity_.this.openBindCode();
                }

            });
        }
        if (testItem!= null) {
            testItem.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View testItem) {
                    SettingActivity_.this.openTest();
                }

            });
        }
        // initViews runs last, after every field and listener above has been set.
        initViews();
    }

    @Override
    public void checkUpdate() {
        // The "check_update" id identifies this task to BackgroundExecutor, for example when tasks
        // are cancelled by id.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("check_update", 0, "") {


            @Override
            public void execute() {
                try {
                    SettingActivity_.super.checkUpdate();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void onUpdateNotLatest() {
        // Can be called from any thread; the parent's version runs later on the main thread.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                SettingActivity_.super.onUpdateNotLatest();
            }

        });
    }

    @Override
    public void showProgress() {
        // Posts on one main-looper handler run in order, so a showProgress posted before a
        // hideProgress is applied before it.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                SettingActivity_.super.showProgress();
            }

        });
    }

    @Override
    public void hideProgress() {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                SettingActivity_.super.hideProgress();
            }

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters. The activity's own notifier becomes current, initPrefs registers the
        // listener and sets otherPrefs before super.onCreate can use them, then the previous
        // notifier is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initPrefs(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the previous notifier is restored. It still reaches onViewChanged, because
        // setContentView notifies onViewChangedNotifier_ directly rather than the current
        // notifier.
        setContentView(R.layout.activity_setting);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the back key is forwarded to onBackPressed here
        if (SdkVersionHelper.getSdkInt() <
            5) {
            // A repeat count of zero means only the first back event of a press calls
            // onBackPressed, not the auto-repeated ones.
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        // The key event is always passed to the parent as well.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Views are bound only after the parent installs the layout. Each call rebinds the fields
        // and listeners against the new view tree.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        // Same rebinding as the layout-id overload.
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // Same rebinding, with the caller's layout parameters passed through.
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }
}
