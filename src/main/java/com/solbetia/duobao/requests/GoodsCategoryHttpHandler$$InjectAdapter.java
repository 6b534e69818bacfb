/*
 * Dagger 1 binding that produces GoodsCategoryHttpHandler instances. attach asks the linker for
 * the BaseUrls and HttpHelper bindings, and getDependencies registers them for member injection.
 * get constructs the handler with its no-argument constructor and then runs injectMembers, which
 * writes the two resolved values into the handler's fields. This order only works once attach has
 * run.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GoodsCategoryHttpHandler$$InjectAdapter extends Binding<GoodsCategoryHttpHandler>
        implements Provider<GoodsCategoryHttpHandler>, MembersInjector<GoodsCategoryHttpHandler> {
    private Binding<BaseUrls> baseUrls;
    private Binding<HttpHelper> httpHelper;

    /**
     * false means no singleton, so every get call builds a separate handler.
     */
    public GoodsCategoryHttpHandler$$InjectAdapter() {
        super("com.solbetia.duobao.requests.GoodsCategoryHttpHandler",
                "members/com.solbetia.duobao.requests.GoodsCategoryHttpHandler", false,
                GoodsCategoryHttpHandler.class);
    }

    @Override
    public void attach(Linker linker) {
        baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls",
                GoodsCategoryHttpHandler.class, getClass().getClassLoader());
        httpHelper = (Binding<HttpHelper>) linker.requestBinding("com.solbetia.duobao.requests.helper.HttpHelper",
                GoodsCategoryHttpHandler.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(baseUrls);
        injectMembersBindings.add(httpHelper);
    }

    @Override
    public GoodsCategoryHttpHandler get() {
        GoodsCategoryHttpHandler result = new GoodsCategoryHttpHandler();
        injectMembers(result);
        return result;
    }

    /**
     * Each get() call reads the current value of an attached binding; a binding left unattached is
     * still null here.
     */
    @Override
    public void injectMembers(GoodsCategoryHttpHandler object) {
        object.baseUrls = baseUrls.get();
        object.httpHelper = httpHelper.get();
    }
}
