/*
 * Concrete AddShareActivity that wires up the parent's fields and threads. It reads the goodsJson
 * extra, binds the layout views and the submit click, then calls afterViews. The order in onCreate
 * matters: extras are loaded before super.onCreate, and views are bound only when setContentView
 * notifies the view-changed listener. UI methods are reposted to the main thread through handler,
 * while upload, loading and clearing work runs on BackgroundExecutor. Each override delegates to
 * the parent's implementation.
 */
package com.solbetia.duobao.ui.ship.share;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.components.otto.AvatarUploadResultEvent;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddShareActivity_
    extends AddShareActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Must match the key written by the intent builder's setExtraGoodsJson and periodIds.
     */
    public final static String EXTRA_GOODS_JSON = "extraGoodsJson";
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread calls the UI
     * methods.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public static AddShareActivity_$IntentBuilder_ intentBuilder(android.support.v4.app.Fragment fragment) {
        return new AddShareActivity_$IntentBuilder_(fragment);
    }

    public static AddShareActivity_$IntentBuilder_ intentBuilder(Context context) {
        return new AddShareActivity_$IntentBuilder_(context);
    }

    public static AddShareActivity_$IntentBuilder_ intentBuilder(Fragment fragment) {
        return new AddShareActivity_$IntentBuilder_(fragment);
    }

    private void initComponents(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just swapped to
        // viewChangedNotifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        // An intent without extras, or without this key, leaves goodsJson at its previous value,
        // for example the one read from an earlier intent before setIntent.
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_GOODS_JSON)) {
                this.goodsJson = extras_.getString(EXTRA_GOODS_JSON);
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup may return null when the layout lacks the id; only the submit view is
        // null-checked before use.
        this.titleView = ((TextView) hasViews.findViewById(R.id.title_text));
        this.sendButton = ((TextView) hasViews.findViewById(R.id.send_btn));
        this.contentEdit = ((EditText) hasViews.findViewById(R.id.content_edit));
        this.countView = ((TextView) hasViews.findViewById(R.id.content_count));
        this.tipView = ((TextView) hasViews.findViewById(R.id.tip_view));
        this.imageGrid = ((GridView) hasViews.findViewById(R.id.imagegrid));
        this.statusView = ((TextView) hasViews.findViewById(R.id.status_view));
        this.nameEdit = ((EditText) hasViews.findViewById(R.id.name_edit));
        this.hintView = ((TextView) hasViews.findViewById(R.id.hint_view));
        View view_send = hasViews.findViewById(R.id.submit_btn);
        if (view_send!= null) {
            view_send.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    submit();
                }

            }
            );
        }
        // Runs after all the fields are set, and runs again each time a setContentView overload
        // fires the notifier.
        afterViews();
    }

    @Override
    public void showMessage(final String text) {
        // Posting always queues the call, even from the main thread, so the parent's showMessage
        // runs later rather than inline.
        handler.post(new Runnable() {


            @Override
            public void run() {
                AddShareActivity_.super.showMessage(text);
            }
        });
    }

    @Override
    public void uploadImage(final int position) {
        // The parent's upload runs off the main thread and this call returns at once. Anything it
        // throws goes to the default uncaught-exception handler instead of being swallowed.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    AddShareActivity_.super.uploadImage(position);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void refreshList() {
        // Same queuing as showMessage: the parent's refresh runs on the main thread after already
        // queued work.
        handler.post(new Runnable() {


            @Override
            public void run() {
                AddShareActivity_.super.refreshList();
            }
        });
    }

    @Override
    public void loadData() {
        // Same background pattern as uploadImage, so the caller gets no result or exception back
        // from this call.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    AddShareActivity_.super.loadData();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    @Subscribe
    public void imageUploadResult(AvatarUploadResultEvent e) {
        super.imageUploadResult(e);
    }

    @Override
    public void clearImages() {
        // Clearing runs in the background like uploadImage, so it may finish after later
        // main-thread calls.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    AddShareActivity_.super.clearImages();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void hideProgress() {
        // Queued on the main thread like showMessage.
        handler.post(new Runnable() {


            @Override
            public void run() {
                AddShareActivity_.super.hideProgress();
            }
        });
    }

    @Override
    public void prepareUpload() {
        // Upload preparation runs in the background like uploadImage.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    AddShareActivity_.super.prepareUpload();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void showProgress() {
        // Queued on the main thread like showMessage, so a showProgress followed by hideProgress
        // on the main thread runs in that order.
        handler.post(new Runnable() {


            @Override
            public void run() {
                AddShareActivity_.super.showProgress();
            }
        });
    }

    @Override
    public void finishActivity() {
        // The parent's finishActivity runs on the main thread after already queued work, such as
        // pending messages.
        handler.post(new Runnable() {


            @Override
            public void run() {
                AddShareActivity_.super.finishActivity();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier so that initComponents registers the listener there
        // and not on another object's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        initComponents(savedInstanceState);
        // goodsJson is already loaded when the parent's onCreate runs, but the views are still
        // unbound.
        super.onCreate(savedInstanceState);
        // Restores the previous notifier before returning, so components built later register with
        // their own.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, which binds the views and calls afterViews.
        setContentView(R.layout.activity_add_share);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API 5 the platform did not route back presses to onBackPressed, so it is called
        // here for the first, non-repeated key-down.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the content is set, so the view fields never refer to a
        // replaced layout.
        viewChangedNotifier.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keeps goodsJson in step with the newest intent.
        loadExtras();
    }

}
