/*
 * Supplies AddressEditActivity to the Dagger 1 object graph. attach resolves a binding for UmAgent
 * and the members binding of BaseActivity, and injectMembers fills statAgent and then passes the
 * object to the BaseActivity binding so inherited fields are injected too.
 */
package com.solbetia.duobao.ui.ship.edit;

import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.ui.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AddressEditActivity$$InjectAdapter extends Binding<AddressEditActivity> implements Provider<AddressEditActivity>, MembersInjector<AddressEditActivity> {
    private Binding<UmAgent> statAgent;
    private Binding<BaseActivity> supertype;

    public AddressEditActivity$$InjectAdapter() {
        // Passes the provide key, the members key, false for a non-singleton binding, and the
        // bound class.
        super("com.solbetia.duobao.ui.ship.edit.AddressEditActivity", "members/com.solbetia.duobao.ui.ship.edit.AddressEditActivity", false, AddressEditActivity.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        statAgent = (Binding<UmAgent>) linker.requestBinding("com.solbetia.duobao.components.stat.UmAgent", AddressEditActivity.class, getClass().getClassLoader());
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.solbetia.duobao.ui.base.BaseActivity", AddressEditActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both entries are members dependencies; the no-argument constructor leaves nothing to add
        // to getBindings.
        injectMembersBindings.add(statAgent);
        injectMembersBindings.add(supertype);
    }

    @Override
    public AddressEditActivity get() {
        // Builds the activity with its no-argument constructor and then injects its fields, so get
        // returns a fully injected instance.
        AddressEditActivity result = new AddressEditActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(AddressEditActivity object) {
        object.statAgent = statAgent.get();
        supertype.injectMembers(object);
    }

}
