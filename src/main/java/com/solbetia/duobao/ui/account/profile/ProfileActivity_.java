/*
 * Subclass of ProfileActivity that creates its preference objects, binds its views and click
 * handlers, and moves selected parent methods onto the right thread. During onCreate its own
 * notifier is installed, so the view-change listener registered in initPrefs lands on it. The
 * previous notifier is then restored and the layout is set. Each setContentView call fires
 * onViewChanged, which looks up the views, attaches the listeners and finally calls
 * showEditableRows. UI-facing overrides are posted to a main-looper Handler, while avatar upload
 * and URL update run on BackgroundExecutor.
 */
package com.solbetia.duobao.ui.account.profile;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.components.otto.AvatarUploadResultEvent;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.prefs.OtherPref_;
import de.hdodenhof.circleimageview.CircleImageView;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileActivity_ extends ProfileActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Belongs to this instance. It holds the listeners registered while it is the current
     * notifier, which here means this activity itself.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whatever thread called
     * the override.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Each factory returns a builder whose launch path matches the caller type, as decided in the
     * builder's startForResult.
     */
    public static ProfileActivity_$IntentBuilder_ intentBuilder(android.app.Fragment fragment)
    {
        return new ProfileActivity_$IntentBuilder_(fragment);
    }

    public static ProfileActivity_$IntentBuilder_ intentBuilder(Context context)
    {
        return new ProfileActivity_$IntentBuilder_(context);
    }

    public static ProfileActivity_$IntentBuilder_ intentBuilder(android.support.v4.app.Fragment fragment)
    {
        return new ProfileActivity_$IntentBuilder_(fragment);
    }

    /**
     * Runs before super.onCreate so the parent already has both preference objects during its own
     * onCreate. The registration goes to whichever notifier is current, which is
     * viewChangedNotifier at this point.
     */
    private void initPrefs(Bundle savedInstanceState)
    {
        otherPref = new OtherPref_(this);
        accountPref = new AccountPref_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onAvatarSaved(final int requestCode)
    {
        // The parent method is always queued, even when called on the main thread, so it has not
        // yet run when this override returns.
        handler.post(new Runnable() {

            public void run()
            {
                // The qualified super call reaches the parent's body; calling onAvatarSaved
                // plainly would re-enter this override and post forever.
                ProfileActivity_.super.onAvatarSaved(requestCode);
            }

        });
    }

    @Override
    public void handleAvatarUploadResult(final AvatarUploadResultEvent event)
    {
        // Same queuing as onAvatarSaved: the parent handler runs later on the UI thread.
        handler.post(new Runnable() {

            public void run()
            {
                ProfileActivity_.super.handleAvatarUploadResult(event);
            }

        });
    }

    @Override
    public void showProgress(final String text)
    {
        // Posting lets background tasks such as uploadAvatar request a progress display safely.
        handler.post(new Runnable() {

            public void run()
            {
                ProfileActivity_.super.showProgress(text);
            }

        });
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // A lookup returns null when the current layout lacks that id, so each listener below is
        // attached only after a null check.
        idText = (TextView)hasViews.findViewById(R.id.idText);
        avatarRow = (RelativeLayout)hasViews.findViewById(R.id.avatarRow);
        bindCodeText = (TextView)hasViews.findViewById(R.id.bindCodeText);
        bindCodeRow = (RelativeLayout)hasViews.findViewById(R.id.bindCodeRow);
        contactMobileText = (TextView)hasViews.findViewById(R.id.contactMobileText);
        mobileRow = (RelativeLayout)hasViews.findViewById(R.id.mobileRow);
        genderRow = (RelativeLayout)hasViews.findViewById(R.id.genderRow);
        avatarArrow = (ImageView)hasViews.findViewById(R.id.avatarArrow);
        passwordText = (TextView)hasViews.findViewById(R.id.passwordText);
        nicknameText = (TextView)hasViews.findViewById(R.id.nicknameText);
        mobileText = (TextView)hasViews.findViewById(R.id.mobileText);
        avatarImage = (CircleImageView)hasViews.findViewById(R.id.avatarImage);
        contactHintText = (TextView)hasViews.findViewById(R.id.contactHintText);
        bindCodeArrow = (ImageView)hasViews.findViewById(R.id.bindCodeArrow);
        genderText = (TextView)hasViews.findViewById(R.id.genderText);
        passwordRow = (RelativeLayout)hasViews.findViewById(R.id.passwordRow);
        if (genderRow != null)
            genderRow.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onGenderClick();
                }

            });
        if (bindCodeRow != null)
            bindCodeRow.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onBindCodeClick();
                }

            });
        // These three buttons are not kept in fields. They are looked up only to attach listeners,
        // and the single local variable is reused for each lookup.
        View view = hasViews.findViewById(R.id.nickNameButton);
        if (view != null)
            view.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onNickNameClick();
                }

            });
        view = hasViews.findViewById(R.id.avatarButton);
        if (view != null)
            view.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onAvatarClick();
                }

            });
        if (avatarRow != null)
            avatarRow.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onMobileRowClick();
                }

            });
        if (passwordRow != null)
            passwordRow.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onPasswordClick();
                }

            });
        view = hasViews.findViewById(R.id.addressButton);
        if (view != null)
            view.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onAddressClick();
                }

            });
        if (contactHintText != null)
            contactHintText.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onContactRowClick();
                }

            });
        // Runs last so every field above is already bound. It runs again after any later
        // setContentView call.
        showEditableRows();
    }

    @Override
    @Subscribe
    public void avatarUploadResult(AvatarUploadResultEvent event)
    {
        super.avatarUploadResult(event);
    }

    @Override
    public void dismissProgress()
    {
        // Queued on the UI thread like showProgress, so a dismiss posted after a show runs after
        // it.
        handler.post(new Runnable() {

            public void run()
            {
                ProfileActivity_.super.dismissProgress();
            }

        });
    }

    @Override
    public void updateAvatarUrl(final String imageKey)
    {
        // Runs the parent's updateAvatarUrl off the UI thread with zero delay, and the call
        // returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            public void execute()
            {
                try
                {
                    ProfileActivity_.super.updateAvatarUrl(imageKey);
                    return;
                }
                catch (Throwable throwable)
                {
                    // Hands any failure to the default uncaught-exception handler so it surfaces
                    // as an uncaught error.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }

        });
    }

    @Override
    public void uploadAvatar()
    {
        // Same background pattern as updateAvatarUrl, here for the avatar upload.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            public void execute()
            {
                try
                {
                    ProfileActivity_.super.uploadAvatar();
                    return;
                }
                catch (Throwable throwable)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Route view-change callbacks registered during init to this activity's notifier
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        // Must follow the notifier swap so the listener registration targets this instance's
        // notifier.
        initPrefs(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the old notifier keeps registrations made outside this onCreate off this
        // activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so the view fields are still null while the
        // parent's onCreate runs.
        setContentView(R.layout.activity_profile);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Platforms below API 5 do not dispatch onBackPressed themselves
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
            onBackPressed();
        // Returning super's result keeps normal key handling, including on old platforms after
        // onBackPressed.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // The notification comes after the layout is attached so findViewById can resolve the
        // views. All three setContentView variants rebind the fields this way.
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(this);
    }

}
