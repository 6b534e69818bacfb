/*
 * Supplies Dagger 1 with the wiring for ProfileActivity's injected fields. attach asks the Linker
 * for one binding per field, keyed by type name, with a @Named prefix where the field is
 * qualified, plus the members binding of BaseActivity. injectMembers then pulls a value from each
 * binding into the matching field and passes the object to the BaseActivity binding. attach must
 * run before get or injectMembers, because every binding field stays null until then.
 * getDependencies reports the same ten bindings so the linker can resolve them as a group.
 */
package com.solbetia.duobao.ui.account.profile;

import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.base.ActivityHelper;
import com.solbetia.duobao.base.ExternalStorageHelper;
import com.solbetia.duobao.components.stat.PersonalStat;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.requests.UploadHttpHandler;
import com.solbetia.duobao.requests.account.UserInfoHttpHandler;
import com.solbetia.duobao.ui.base.BaseActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Binding<ProfileActivity> implementation which satisfies
 * Dagger's infrastructure requirements:
 * - Injection of the fields annotated with @Inject
 */
public final class ProfileActivity$$InjectAdapter extends Binding<ProfileActivity> implements MembersInjector<ProfileActivity>, Provider<ProfileActivity> {
    /**
     * One binding per injected field of ProfileActivity; each of these fields is assigned only in
     * attach.
     */
    private Binding<PersonalStat> personalStat;
    private Binding<ExternalStorageHelper> externalStorage;
    private Binding<DisplayImageOptions> avatarOptions;
    private Binding<Bus> bus;
    private Binding<UmAgent> umAgent;
    private Binding<UserInfoHttpHandler> userInfoHandler;
    private Binding<UploadHttpHandler> uploadHandler;
    private Binding<AccountManagerHelper> accountManager;
    private Binding<ActivityHelper> activityHelper2;
    /**
     * Members-injection binding of the superclass, used to fill the fields BaseActivity declares
     * itself.
     */
    private Binding<BaseActivity> supertype;

    /**
     * The first key is the provide key and the "members/" key is the members-injection key; false
     * marks the binding as not a singleton, and ProfileActivity.class is recorded as the class
     * that requires it.
     */
    public ProfileActivity$$InjectAdapter() {
        super("com.solbetia.duobao.ui.account.profile.ProfileActivity", "members/com.solbetia.duobao.ui.account.profile.ProfileActivity", false, ProfileActivity.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependencies.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        personalStat = (Binding<PersonalStat>) linker.requestBinding("com.solbetia.duobao.components.stat.PersonalStat", ProfileActivity.class, getClass().getClassLoader());
        externalStorage = (Binding<ExternalStorageHelper>) linker.requestBinding("com.solbetia.duobao.base.ExternalStorageHelper", ProfileActivity.class, getClass().getClassLoader());
        // A qualified key carries the annotation text before the type name, so this matches only a
        // DisplayImageOptions provided under the name "avatar"; an unqualified provider of the
        // same type would not satisfy it.
        avatarOptions = (Binding<DisplayImageOptions>) linker.requestBinding("@javax.inject.Named(value=avatar)/com.nostra13.universalimageloader.core.DisplayImageOptions", ProfileActivity.class, getClass().getClassLoader());
        bus = (Binding<Bus>) linker.requestBinding("@javax.inject.Named(value=any)/com.squareup.otto.Bus", ProfileActivity.class, getClass().getClassLoader());
        umAgent = (Binding<UmAgent>) linker.requestBinding("com.solbetia.duobao.components.stat.UmAgent", ProfileActivity.class, getClass().getClassLoader());
        userInfoHandler = (Binding<UserInfoHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.account.UserInfoHttpHandler", ProfileActivity.class, getClass().getClassLoader());
        uploadHandler = (Binding<UploadHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.UploadHttpHandler", ProfileActivity.class, getClass().getClassLoader());
        accountManager = (Binding<AccountManagerHelper>) linker.requestBinding("com.solbetia.duobao.base.AccountManagerHelper", ProfileActivity.class, getClass().getClassLoader());
        activityHelper2 = (Binding<ActivityHelper>) linker.requestBinding("com.solbetia.duobao.base.ActivityHelper", ProfileActivity.class, getClass().getClassLoader());
        // Requests BaseActivity by its members key, so only field injection of the superclass is
        // asked for, not construction of a BaseActivity.
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.solbetia.duobao.ui.base.BaseActivity", ProfileActivity.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Returns a new, fully injected ProfileActivity.
     */
    @Override
    public ProfileActivity get() {
        // Created with the no-argument constructor; every dependency arrives through fields
        // afterwards.
        ProfileActivity result = new ProfileActivity();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@code @Inject} annotated fields in the given instance,
     * recursively injecting all of its superclasses.
     */
    @Override
    public void injectMembers(ProfileActivity object) {
        // Each get() is called at injection time; whether a new or a shared instance comes back
        // depends on how that binding was provided.
        object.personalStat = personalStat.get();
        object.externalStorage = externalStorage.get();
        object.avatarOptions = avatarOptions.get();
        object.bus = bus.get();
        object.umAgent = umAgent.get();
        object.userInfoHandler = userInfoHandler.get();
        object.uploadHandler = uploadHandler.get();
        object.accountManager = accountManager.get();
        object.activityHelper2 = activityHelper2.get();
        // Runs last, so the superclass fields are filled after all of ProfileActivity's own
        // fields.
        supertype.injectMembers(object);
    }

    /**
     * Adds the bindings this one depends on to the members-injection set.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Every binding goes into the members-injection set because this class is wired only
        // through fields; getBindings is left untouched.
        injectMembersBindings.add(personalStat);
        injectMembersBindings.add(externalStorage);
        injectMembersBindings.add(avatarOptions);
        injectMembersBindings.add(bus);
        injectMembersBindings.add(umAgent);
        injectMembersBindings.add(userInfoHandler);
        injectMembersBindings.add(uploadHandler);
        injectMembersBindings.add(accountManager);
        injectMembersBindings.add(activityHelper2);
        injectMembersBindings.add(supertype);
    }

}
