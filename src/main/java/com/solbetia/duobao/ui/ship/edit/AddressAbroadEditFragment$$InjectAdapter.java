/*
 * Dagger binding that both constructs AddressAbroadEditFragment and fills its four injected
 * fields. The linker calls attach first, which resolves one binding per dependency from its type's
 * key. get and injectMembers then read a value from each of those bindings, so attach must have
 * run before either is called. getDependencies reports the same bindings so the graph can link and
 * check them.
 */
package com.solbetia.duobao.ui.ship.edit;

public final class AddressAbroadEditFragment$$InjectAdapter extends dagger.internal.Binding<AddressAbroadEditFragment> implements dagger.MembersInjector<AddressAbroadEditFragment>, javax.inject.Provider<AddressAbroadEditFragment> {
    private dagger.internal.Binding<com.solbetia.duobao.base.NetworkHelper> networkHelper;
    private dagger.internal.Binding<com.solbetia.duobao.requests.ShipAddressListHttpHandler> addressListHandler;
    private dagger.internal.Binding<com.solbetia.duobao.configs.urls.BaseUrls> baseUrls;
    private dagger.internal.Binding<com.solbetia.duobao.base.ToastHelper> toastHelper;

    public AddressAbroadEditFragment$$InjectAdapter() {
        // The first key is the provider key and the second the members-injection key; false marks
        // the binding as not a singleton, and the class is the one that requires the bindings.
        super("com.solbetia.duobao.ui.ship.edit.AddressAbroadEditFragment", "members/com.solbetia.duobao.ui.ship.edit.AddressAbroadEditFragment", false, AddressAbroadEditFragment.class);
    }

    /**
     * Used internally to link bindings/provides methods.
     */
    @Override
    public void attach(dagger.internal.Linker linker) {
        // Each key is the dependency's fully qualified type name, resolved with this adapter's
        // class loader.
        networkHelper = (dagger.internal.Binding<com.solbetia.duobao.base.NetworkHelper>) linker.requestBinding("com.solbetia.duobao.base.NetworkHelper", AddressAbroadEditFragment.class, getClass().getClassLoader());
        addressListHandler = (dagger.internal.Binding<com.solbetia.duobao.requests.ShipAddressListHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.ShipAddressListHttpHandler", AddressAbroadEditFragment.class, getClass().getClassLoader());
        baseUrls = (dagger.internal.Binding<com.solbetia.duobao.configs.urls.BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", AddressAbroadEditFragment.class, getClass().getClassLoader());
        toastHelper = (dagger.internal.Binding<com.solbetia.duobao.base.ToastHelper>) linker.requestBinding("com.solbetia.duobao.base.ToastHelper", AddressAbroadEditFragment.class, getClass().getClassLoader());
    }

    /**
     * Creates a new fragment and injects its members.
     */
    @Override
    public AddressAbroadEditFragment get() {
        AddressAbroadEditFragment result = new AddressAbroadEditFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Injects the {@literal @}Inject fields of {@code object}.
     */
    @Override
    public void injectMembers(AddressAbroadEditFragment object) {
        // The fields are assigned directly, which works because the fragment declares them
        // package-private in this same package.
        object.networkHelper = networkHelper.get();
        object.addressListHandler = addressListHandler.get();
        object.baseUrls = baseUrls.get();
        object.toastHelper = toastHelper.get();
    }

    /**
     * Adds the bindings needed for member injection.
     */
    @Override
    public void getDependencies(java.util.Set<dagger.internal.Binding<?>> getBindings, java.util.Set<dagger.internal.Binding<?>> injectMembersBindings) {
        // All four go into the members-injection set and none into getBindings, because the
        // fragment is built with its no-argument constructor.
        injectMembersBindings.add(networkHelper);
        injectMembersBindings.add(addressListHandler);
        injectMembersBindings.add(baseUrls);
        injectMembersBindings.add(toastHelper);
    }

}
