/*
 * Dagger 1 binding for GoodsDetailBetRecordsHttpHandler. attach resolves the BaseUrls and
 * HttpHelper bindings through the linker, and getDependencies hands both to the members set, since
 * they feed field injection. get makes a handler with the no-argument constructor and passes it to
 * injectMembers, which fills baseUrls and httpHelper. Calling get or injectMembers before attach
 * meets null bindings.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GoodsDetailBetRecordsHttpHandler$$InjectAdapter
        extends Binding<GoodsDetailBetRecordsHttpHandler>
        implements Provider<GoodsDetailBetRecordsHttpHandler>,
        MembersInjector<GoodsDetailBetRecordsHttpHandler> {
    private Binding<BaseUrls> baseUrls;
    private Binding<HttpHelper> httpHelper;

    /**
     * The third argument is false, so the binding is not a singleton and a new handler comes from
     * each get.
     */
    public GoodsDetailBetRecordsHttpHandler$$InjectAdapter() {
        super("com.solbetia.duobao.requests.GoodsDetailBetRecordsHttpHandler",
                "members/com.solbetia.duobao.requests.GoodsDetailBetRecordsHttpHandler", false,
                GoodsDetailBetRecordsHttpHandler.class);
    }

    @Override
    public void attach(Linker linker) {
        baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls",
                GoodsDetailBetRecordsHttpHandler.class, getClass().getClassLoader());
        httpHelper = (Binding<HttpHelper>) linker.requestBinding("com.solbetia.duobao.requests.helper.HttpHelper",
                GoodsDetailBetRecordsHttpHandler.class, getClass().getClassLoader());
    }

    /**
     * getBindings stays empty because construction needs no injected arguments.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(baseUrls);
        injectMembersBindings.add(httpHelper);
    }

    @Override
    public GoodsDetailBetRecordsHttpHandler get() {
        GoodsDetailBetRecordsHttpHandler result = new GoodsDetailBetRecordsHttpHandler();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(GoodsDetailBetRecordsHttpHandler object) {
        object.baseUrls = baseUrls.get();
        object.httpHelper = httpHelper.get();
    }
}
