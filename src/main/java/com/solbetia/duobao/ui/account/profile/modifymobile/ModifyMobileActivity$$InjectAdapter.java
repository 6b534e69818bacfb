/*
 * Dagger 1 binding for ModifyMobileActivity that can both build the activity and fill its injected
 * fields. The linker first calls attach to resolve the two handler bindings and the BaseActivity
 * members binding. getDependencies then reports all three as members-injection dependencies.
 * injectMembers copies a value from each handler binding into the activity's fields, then passes
 * the object to the BaseActivity binding for the superclass fields, and get builds a new activity
 * and runs that same injection.
 */
package com.solbetia.duobao.ui.account.profile.modifymobile;

import com.solbetia.duobao.requests.account.SmsHttpHandler;
import com.solbetia.duobao.requests.account.UserInfoHttpHandler;
import com.solbetia.duobao.ui.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ModifyMobileActivity$$InjectAdapter extends Binding<ModifyMobileActivity>
        implements Provider<ModifyMobileActivity>, MembersInjector<ModifyMobileActivity> {
    private Binding<UserInfoHttpHandler> userInfoHandler;
    private Binding<SmsHttpHandler> smsHandler;
    /**
     * Members-only binding for the superclass, so fields declared on BaseActivity are injected as
     * well.
     */
    private Binding<BaseActivity> supertype;

    public ModifyMobileActivity$$InjectAdapter() {
        super("com.solbetia.duobao.ui.account.profile.modifymobile.ModifyMobileActivity",
                "members/com.solbetia.duobao.ui.account.profile.modifymobile.ModifyMobileActivity",
                false, ModifyMobileActivity.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        userInfoHandler = (Binding<UserInfoHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.account.UserInfoHttpHandler", ModifyMobileActivity.class, getClass().getClassLoader());
        smsHandler = (Binding<SmsHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.account.SmsHttpHandler", ModifyMobileActivity.class, getClass().getClassLoader());
        // Unlike the two lines above, this asks for the members key of BaseActivity, so only its
        // field injection is linked, not its construction.
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.solbetia.duobao.ui.base.BaseActivity", ModifyMobileActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(userInfoHandler);
        injectMembersBindings.add(smsHandler);
        injectMembersBindings.add(supertype);
    }

    @Override
    public ModifyMobileActivity get() {
        ModifyMobileActivity result = new ModifyMobileActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ModifyMobileActivity object) {
        object.userInfoHandler = userInfoHandler.get();
        object.smsHandler = smsHandler.get();
        // Runs after this class's own fields are set, so superclass injection sees a fully
        // assigned subclass.
        supertype.injectMembers(object);
    }

}
