/*
 * Dagger 1 binding that creates GoodsSearchHttpHandler instances and injects their three fields.
 * attach obtains the BaseUrls, HttpHelper and AccountManagerHelper bindings from the linker, and
 * getDependencies adds all three to the members dependencies. get constructs the handler with its
 * no-argument constructor, then injectMembers copies each binding's value into the matching field.
 * Because the binding fields are null until attach, attach must precede get and injectMembers.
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

public final class GoodsSearchHttpHandler$$InjectAdapter
        extends Binding<GoodsSearchHttpHandler>
        implements Provider<GoodsSearchHttpHandler>, MembersInjector<GoodsSearchHttpHandler> {
    private Binding<BaseUrls> baseUrls;
    private Binding<HttpHelper> httpHelper;
    private Binding<AccountManagerHelper> accountManagerHelper;

    /**
     * The false flag disables singleton behaviour, so each get builds its own handler. The
     * members/ key covers injecting into an instance created elsewhere.
     */
    public GoodsSearchHttpHandler$$InjectAdapter() {
        super("com.solbetia.duobao.requests.GoodsSearchHttpHandler",
                "members/com.solbetia.duobao.requests.GoodsSearchHttpHandler", false,
                GoodsSearchHttpHandler.class);
    }

    @Override
    public void attach(Linker linker) {
        baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls",
                GoodsSearchHttpHandler.class, getClass().getClassLoader());
        httpHelper = (Binding<HttpHelper>) linker.requestBinding("com.solbetia.duobao.requests.helper.HttpHelper",
                GoodsSearchHttpHandler.class, getClass().getClassLoader());
        accountManagerHelper =
                (Binding<AccountManagerHelper>) linker.requestBinding("com.solbetia.duobao.base.AccountManagerHelper",
                        GoodsSearchHttpHandler.class,
                        getClass().getClassLoader());
    }

    /**
     * Nothing is added to getBindings, since the handler is built with a no-argument constructor
     * and receives everything through fields.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(baseUrls);
        injectMembersBindings.add(httpHelper);
        injectMembersBindings.add(accountManagerHelper);
    }

    @Override
    public GoodsSearchHttpHandler get() {
        GoodsSearchHttpHandler result = new GoodsSearchHttpHandler();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(GoodsSearchHttpHandler object) {
        object.baseUrls = baseUrls.get();
        object.httpHelper = httpHelper.get();
        object.accountManagerHelper = accountManagerHelper.get();
    }
}
