/*
 * Builds and field-injects UserInfoHttpHandler instances for a Dagger object graph. attach looks
 * up four bindings by their key strings. getDependencies reports them as members-injection
 * dependencies. get and injectMembers both end in injectFields, which takes one value from each
 * binding. attach must run before get or injectMembers, otherwise the binding fields are still
 * null and injectFields throws a NullPointerException.
 */
package com.solbetia.duobao.requests.account;

import com.solbetia.duobao.OtherPrefHelper;
import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class UserInfoHttpHandler$$InjectAdapter extends Binding<UserInfoHttpHandler>
        implements Provider<UserInfoHttpHandler>, MembersInjector<UserInfoHttpHandler> {
    private Binding<BaseUrls> baseUrlsBinding;
    private Binding<HttpHelper> httpHelperBinding;
    private Binding<AccountManagerHelper> accountManagerHelperBinding;
    private Binding<OtherPrefHelper> otherPrefHelperBinding;

    public UserInfoHttpHandler$$InjectAdapter() {
        // Registers both the plain type key and the "members/" key, so this one adapter serves
        // requests to provide a handler and requests only to inject an existing one.
        super("com.solbetia.duobao.requests.account.UserInfoHttpHandler", "members/com.solbetia.duobao.requests.account.UserInfoHttpHandler", false, UserInfoHttpHandler.class);
    }


    @Override
    public void attach(Linker linker) {
        // Each lookup uses the fully qualified class name as the key, so renaming or moving one of
        // these types without updating the string breaks linking.
        baseUrlsBinding = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", UserInfoHttpHandler.class, getClass().getClassLoader());
        httpHelperBinding = (Binding<HttpHelper>) linker.requestBinding("com.solbetia.duobao.requests.helper.HttpHelper", UserInfoHttpHandler.class, getClass().getClassLoader());
        accountManagerHelperBinding = (Binding<AccountManagerHelper>) linker.requestBinding("com.solbetia.duobao.base.AccountManagerHelper", UserInfoHttpHandler.class, getClass().getClassLoader());
        otherPrefHelperBinding = (Binding<OtherPrefHelper>) linker.requestBinding("com.solbetia.duobao.OtherPrefHelper", UserInfoHttpHandler.class, getClass().getClassLoader());

    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All four go into injectMembersBindings and none into getBindings. The handler is built
        // with its no-arg constructor, so its dependencies arrive only as fields after
        // construction.
        injectMembersBindings.add(baseUrlsBinding);
        injectMembersBindings.add(httpHelperBinding);
        injectMembersBindings.add(accountManagerHelperBinding);
        injectMembersBindings.add(otherPrefHelperBinding);

    }

    /**
     * Each call creates a new instance, so every get() hands out a distinct, fully injected
     * handler.
     */
    public UserInfoHttpHandler createHandler() {
        UserInfoHttpHandler handler = new UserInfoHttpHandler();
        injectFields(handler);
        return handler;
    }

    public void injectFields(UserInfoHttpHandler object) {
        object.baseUrls = baseUrlsBinding.get();
        object.httpHelper = httpHelperBinding.get();
        object.accountManagerHelper = accountManagerHelperBinding.get();
        object.otherPrefHelper = otherPrefHelperBinding.get();
    }

    @Override
    public void injectMembers(UserInfoHttpHandler userInfoHttpHandler) {
        injectFields(userInfoHttpHandler);
    }

    @Override
    public UserInfoHttpHandler get() {
        return createHandler();
    }
}
