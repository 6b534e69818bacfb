/*
 * Dagger 1 binding that creates FavoriteOperHandler instances and fills their injected fields. The
 * linker first calls attach, which resolves the BaseUrls, HttpHelper and AccountManagerHelper
 * bindings by key. getDependencies then reports all three as members dependencies. get builds a
 * handler with its no-argument constructor and passes it to injectMembers, which copies each
 * binding's value into the handler's package-private fields. attach must run before get or
 * injectMembers, because the three binding fields stay null until then.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FavoriteOperHandler$$InjectAdapter extends Binding<FavoriteOperHandler>
        implements Provider<FavoriteOperHandler>, MembersInjector<FavoriteOperHandler> {
    private Binding<BaseUrls> baseUrls;
    private Binding<HttpHelper> httpHelper;
    private Binding<AccountManagerHelper> accountManagerHelper;

    /**
     * The false flag marks the binding as not a singleton, so every get call yields a new handler.
     * The first key is for providing the type; the second is for injecting the members of an
     * existing instance.
     */
    public FavoriteOperHandler$$InjectAdapter() {
        super("com.solbetia.duobao.requests.FavoriteOperHandler",
                "members/com.solbetia.duobao.requests.FavoriteOperHandler", false,
                FavoriteOperHandler.class);
    }

    @Override
    public void attach(Linker linker) {
        baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls",
                FavoriteOperHandler.class, getClass().getClassLoader());
        httpHelper = (Binding<HttpHelper>) linker.requestBinding("com.solbetia.duobao.requests.helper.HttpHelper",
                FavoriteOperHandler.class, getClass().getClassLoader());
        accountManagerHelper =
                (Binding<AccountManagerHelper>) linker.requestBinding("com.solbetia.duobao.base.AccountManagerHelper",
                        FavoriteOperHandler.class, getClass().getClassLoader());
    }

    /**
     * getBindings is left untouched because the handler's constructor takes no arguments, so all
     * three dependencies serve field injection only.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(baseUrls);
        injectMembersBindings.add(httpHelper);
        injectMembersBindings.add(accountManagerHelper);
    }

    @Override
    public FavoriteOperHandler get() {
        FavoriteOperHandler result = new FavoriteOperHandler();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(FavoriteOperHandler object) {
        object.baseUrls = baseUrls.get();
        object.httpHelper = httpHelper.get();
        object.accountManagerHelper = accountManagerHelper.get();
    }
}
