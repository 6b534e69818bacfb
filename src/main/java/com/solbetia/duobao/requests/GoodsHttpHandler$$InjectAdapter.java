/*
 * Dagger 1 binding that creates GoodsHttpHandler instances. attach resolves the BaseUrls and
 * HttpHelper bindings via the linker, and getDependencies adds both to the members dependencies.
 * get calls the no-argument constructor and then injectMembers, which stores the resolved values
 * in the handler's two fields. attach must have run before either method.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GoodsHttpHandler$$InjectAdapter extends Binding<GoodsHttpHandler>
        implements Provider<GoodsHttpHandler>, MembersInjector<GoodsHttpHandler> {
    private Binding<BaseUrls> baseUrls;
    private Binding<HttpHelper> httpHelper;

    /**
     * false marks the binding as unscoped, so get never returns a shared handler.
     */
    public GoodsHttpHandler$$InjectAdapter() {
        super("com.solbetia.duobao.requests.GoodsHttpHandler",
                "members/com.solbetia.duobao.requests.GoodsHttpHandler", false,
                GoodsHttpHandler.class);
    }

    @Override
    public void attach(Linker linker) {
        baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls",
                GoodsHttpHandler.class, getClass().getClassLoader());
        httpHelper = (Binding<HttpHelper>) linker.requestBinding("com.solbetia.duobao.requests.helper.HttpHelper",
                GoodsHttpHandler.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(baseUrls);
        injectMembersBindings.add(httpHelper);
    }

    @Override
    public GoodsHttpHandler get() {
        GoodsHttpHandler result = new GoodsHttpHandler();
        injectMembers(result);
        return result;
    }

    /**
     * Until attach runs, both bindings are null and this method throws NullPointerException.
     */
    @Override
    public void injectMembers(GoodsHttpHandler object) {
        object.baseUrls = baseUrls.get();
        object.httpHelper = httpHelper.get();
    }
}
