/*
 * Dagger 1 binding that supplies GoodsDetailHttpHandler objects. attach looks up the BaseUrls and
 * HttpHelper bindings by key, and getDependencies records them as members dependencies. get builds
 * the handler with its no-argument constructor and then calls injectMembers to assign both fields
 * from the bindings. attach therefore has to come first.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GoodsDetailHttpHandler$$InjectAdapter extends Binding<GoodsDetailHttpHandler>
        implements Provider<GoodsDetailHttpHandler>, MembersInjector<GoodsDetailHttpHandler> {
    private Binding<BaseUrls> baseUrls;
    private Binding<HttpHelper> httpHelper;

    /**
     * The false argument means no singleton: each get call creates a new handler instead of
     * reusing one.
     */
    public GoodsDetailHttpHandler$$InjectAdapter() {
        super("com.solbetia.duobao.requests.GoodsDetailHttpHandler",
                "members/com.solbetia.duobao.requests.GoodsDetailHttpHandler", false,
                GoodsDetailHttpHandler.class);
    }

    @Override
    public void attach(Linker linker) {
        baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls",
                GoodsDetailHttpHandler.class, getClass().getClassLoader());
        httpHelper = (Binding<HttpHelper>) linker.requestBinding("com.solbetia.duobao.requests.helper.HttpHelper",
                GoodsDetailHttpHandler.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(baseUrls);
        injectMembersBindings.add(httpHelper);
    }

    @Override
    public GoodsDetailHttpHandler get() {
        GoodsDetailHttpHandler result = new GoodsDetailHttpHandler();
        injectMembers(result);
        return result;
    }

    /**
     * The assignments reach package-private fields directly, which works because this class shares
     * the handler's package.
     */
    @Override
    public void injectMembers(GoodsDetailHttpHandler object) {
        object.baseUrls = baseUrls.get();
        object.httpHelper = httpHelper.get();
    }
}
