/*
 * Dagger 1 binding that builds GetLogisticsHandler instances and injects their fields. attach
 * resolves the BaseUrls and AQueryHelper bindings through the linker, and getDependencies lists
 * both as members dependencies. get creates the handler with its no-argument constructor, then
 * injectMembers assigns both fields. The AQueryHelper binding ends up in the handler's
 * logisticsHelper field.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.AQueryHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GetLogisticsHandler$$InjectAdapter extends Binding<GetLogisticsHandler>
        implements Provider<GetLogisticsHandler>, MembersInjector<GetLogisticsHandler> {
    private Binding<BaseUrls> baseUrls;
    private Binding<AQueryHelper> logisticsHelper;

    /**
     * With false the binding is not a singleton, so each get returns a fresh handler.
     */
    public GetLogisticsHandler$$InjectAdapter() {
        super("com.solbetia.duobao.requests.GetLogisticsHandler",
                "members/com.solbetia.duobao.requests.GetLogisticsHandler", false,
                GetLogisticsHandler.class);
    }

    @Override
    public void attach(Linker linker) {
        baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls",
                GetLogisticsHandler.class, getClass().getClassLoader());
        logisticsHelper =
                (Binding<AQueryHelper>) linker.requestBinding("com.solbetia.duobao.requests.helper.AQueryHelper",
                        GetLogisticsHandler.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(baseUrls);
        injectMembersBindings.add(logisticsHelper);
    }

    @Override
    public GetLogisticsHandler get() {
        GetLogisticsHandler result = new GetLogisticsHandler();
        injectMembers(result);
        return result;
    }

    /**
     * Both bindings must already be attached; until attach runs they are null, and these calls
     * throw NullPointerException.
     */
    @Override
    public void injectMembers(GetLogisticsHandler object) {
        object.baseUrls = baseUrls.get();
        object.logisticsHelper = logisticsHelper.get();
    }
}
