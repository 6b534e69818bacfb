/*
 * Connects ShipAddressActivity to the Dagger 1 object graph. attach asks the linker for one
 * binding per injected field plus the BaseActivity members binding. getDependencies reports all of
 * them so the graph links them first. injectMembers then copies each binding's value into the
 * activity's fields and hands the object to the superclass injection. attach must run before get
 * or injectMembers, because both read the binding fields that attach fills.
 */
package com.solbetia.duobao.ui.ship;

import com.solbetia.duobao.components.stat.PersonalStat;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.ShipAddressListHttpHandler;
import com.solbetia.duobao.requests.VirtualAddressListHttpHandler;
import com.solbetia.duobao.ui.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ShipAddressActivity$$InjectAdapter extends Binding<ShipAddressActivity>
        implements MembersInjector<ShipAddressActivity>, Provider<ShipAddressActivity> {

    private Binding<PersonalStat> personalStatBinding;
    private Binding<BaseUrls> baseUrlsBinding;
    private Binding<UmAgent> umAgentBinding;
    private Binding<ShipAddressListHttpHandler> shipAddressHandlerBinding;
    private Binding<VirtualAddressListHttpHandler> virtualAddressHandlerBinding;
    private Binding<BaseActivity> baseActivityBinding;

    public ShipAddressActivity$$InjectAdapter() {
        // The first key is used for provision and the second, prefixed with "members/", for
        // members injection; false marks the binding as not a singleton.
        super("com.solbetia.duobao.ui.ship.ShipAddressActivity", "members/com.solbetia.duobao.ui.ship.ShipAddressActivity", false, ShipAddressActivity.class);
    }

    @Override
    public ShipAddressActivity get() {
        ShipAddressActivity result = new ShipAddressActivity();
        // The activity is built with its no-argument constructor and filled at once, so the
        // instance returned already has its fields set.
        injectMembers(result);
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        personalStatBinding = (Binding<PersonalStat>) linker.requestBinding("com.solbetia.duobao.components.stat.PersonalStat", ShipAddressActivity.class, getClass().getClassLoader());
        baseUrlsBinding = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", ShipAddressActivity.class, getClass().getClassLoader());
        umAgentBinding = (Binding<UmAgent>) linker.requestBinding("com.solbetia.duobao.components.stat.UmAgent", ShipAddressActivity.class, getClass().getClassLoader());
        shipAddressHandlerBinding = (Binding<ShipAddressListHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.ShipAddressListHttpHandler", ShipAddressActivity.class, getClass().getClassLoader());
        virtualAddressHandlerBinding = (Binding<VirtualAddressListHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.VirtualAddressListHttpHandler", ShipAddressActivity.class, getClass().getClassLoader());
        // The superclass is requested by its members key rather than a provision key, so its
        // fields can be filled on this same object in injectMembers.
        baseActivityBinding = (Binding<BaseActivity>) linker.requestBinding("members/com.solbetia.duobao.ui.base.BaseActivity", ShipAddressActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Each of the six bindings goes into the members-injection set and none into the get set,
        // because get constructs the object with a plain constructor that needs no bindings.
        injectMembersBindings.add(personalStatBinding);
        injectMembersBindings.add(baseUrlsBinding);
        injectMembersBindings.add(umAgentBinding);
        injectMembersBindings.add(shipAddressHandlerBinding);
        injectMembersBindings.add(virtualAddressHandlerBinding);
        injectMembersBindings.add(baseActivityBinding);
    }

    @Override
    public void injectMembers(ShipAddressActivity object) {
        object.stat = personalStatBinding.get();
        object.baseUrls = baseUrlsBinding.get();
        object.umAgent = umAgentBinding.get();
        object.shipAddressHandler = shipAddressHandlerBinding.get();
        object.virtualAddressHandler = virtualAddressHandlerBinding.get();
        // The superclass fields are filled last, after this class's own five fields.
        baseActivityBinding.injectMembers(object);
    }

}
