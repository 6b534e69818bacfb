/*
 * Fills a VirtualAddressEditActivity's injected fields from the object graph. attach asks the
 * linker for bindings to the HTTP handler, the base URLs, the analytics agent and BaseActivity's
 * member injector. injectFields then copies each binding's value into the activity, and after that
 * it lets the BaseActivity binding fill the inherited members. attach must run before injectFields
 * or get, because the binding fields stay null until then.
 */
package com.solbetia.duobao.ui.ship.virtualedit;

import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.VirtualAddressListHttpHandler;
import com.solbetia.duobao.ui.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injects {@link VirtualAddressEditActivity}'s dependencies.
 */
public final class VirtualAddressEditActivity$$InjectAdapter extends Binding<VirtualAddressEditActivity>
        implements
        MembersInjector<VirtualAddressEditActivity>,
        Provider<VirtualAddressEditActivity> {
    private Binding<VirtualAddressListHttpHandler> httpHandlerBinding;
    private Binding<BaseUrls> baseUrlsBinding;
    private Binding<UmAgent> umAgentBinding;
    private Binding<BaseActivity> baseActivityBinding;

    public VirtualAddressEditActivity$$InjectAdapter() {
        // The first key is used when the activity is provided as a value, and the "members/" key
        // is used for member injection; false marks the binding as not a singleton.
        super("com.solbetia.duobao.ui.ship.virtualedit.VirtualAddressEditActivity", "members/com.solbetia.duobao.ui.ship.virtualedit.VirtualAddressEditActivity", false, VirtualAddressEditActivity.class);
    }

    /**
     * Constructs with the no-argument constructor and then injects, so get returns an instance
     * whose fields are already filled.
     */
    public VirtualAddressEditActivity createActivity() {
        VirtualAddressEditActivity activity = new VirtualAddressEditActivity();
        injectFields(activity);
        return activity;
    }

    @Override
    public void attach(Linker linker) {
        httpHandlerBinding = (Binding<VirtualAddressListHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.VirtualAddressListHttpHandler", VirtualAddressEditActivity.class, getClass().getClassLoader());
        baseUrlsBinding = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", VirtualAddressEditActivity.class, getClass().getClassLoader());
        umAgentBinding = (Binding<UmAgent>) linker.requestBinding("com.solbetia.duobao.components.stat.UmAgent", VirtualAddressEditActivity.class, getClass().getClassLoader());
        // The "members/" key requests BaseActivity's member injector rather than a provider, so
        // fields declared in the superclass are filled by that class's own binding.
        baseActivityBinding = (Binding<BaseActivity>) linker.requestBinding("members/com.solbetia.duobao.ui.base.BaseActivity", VirtualAddressEditActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> injectedBindings, Set<Binding<?>> dependentBindings) {
        // All four bindings are reported here so the linker resolves and links each one before
        // injection uses it.
        dependentBindings.add(httpHandlerBinding);
        dependentBindings.add(baseUrlsBinding);
        dependentBindings.add(umAgentBinding);
        dependentBindings.add(baseActivityBinding);

    }

    public void injectFields(VirtualAddressEditActivity object) {
        object.virtualAddressHandler = httpHandlerBinding.get();
        object.baseUrls = baseUrlsBinding.get();
        object.umAgent = umAgentBinding.get();
        // Superclass members are injected last, after this class's three fields have been set.
        baseActivityBinding.injectMembers(object);
    }

    @Override
    public VirtualAddressEditActivity get() {
        return createActivity();
    }

    @Override
    public void injectMembers(VirtualAddressEditActivity object) {
        injectFields(object);
    }

}
