/*
 * Dagger binding that creates DbFindFragment objects and fills their injected fields. attach
 * resolves the bindings for BaseUrls, NetworkHelper, UmAgent and BaseFragment's members. get and
 * injectMembers then read those bindings, so attach must run first. getDependencies reports all
 * four as members-injection dependencies so the linker can see the whole graph.
 */
package com.solbetia.duobao.ui.main.fragments;

import com.solbetia.duobao.base.NetworkHelper;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.ui.base.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing members injected into a class.
 */
public final class DbFindFragment$$InjectAdapter extends Binding<DbFindFragment>
        implements MembersInjector<DbFindFragment>, Provider<DbFindFragment> {
    /**
     * Each is null until attach runs, then holds the binding resolved for one dependency key.
     */
    private Binding<BaseUrls> baseUrls;
    private Binding<NetworkHelper> networkHelper;
    private Binding<UmAgent> umAgent;
    private Binding<BaseFragment> supertype;

    public DbFindFragment$$InjectAdapter() {
        // NOT_SINGLETON makes get build a new fragment on every call; the "members/" key names the
        // members-injection form of the class.
        super("com.solbetia.duobao.ui.main.fragments.DbFindFragment", "members/com.solbetia.duobao.ui.main.fragments.DbFindFragment", NOT_SINGLETON, DbFindFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", DbFindFragment.class, getClass().getClassLoader());
        networkHelper = (Binding<NetworkHelper>) linker.requestBinding("com.solbetia.duobao.base.NetworkHelper", DbFindFragment.class, getClass().getClassLoader());
        umAgent = (Binding<UmAgent>) linker.requestBinding("com.solbetia.duobao.components.stat.UmAgent", DbFindFragment.class, getClass().getClassLoader());
        // Uses the "members/" key, so this binding fills BaseFragment's injected fields rather
        // than providing a BaseFragment.
        supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.solbetia.duobao.ui.base.BaseFragment", DbFindFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Creates a new fragment and injects its members.
     */
    @Override
    public DbFindFragment get() {
        DbFindFragment result = new DbFindFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@code @Inject} annotated fields in the given instance,
     * recursively injecting their dependencies.
     */
    @Override
    public void injectMembers(DbFindFragment object) {
        // Assigns the fragment's package-private fields directly, then lets the supertype binding
        // fill the inherited ones.
        object.baseUrls = baseUrls.get();
        object.networkHelper = networkHelper.get();
        object.umAgent = umAgent.get();
        supertype.injectMembers(object);
    }

    /**
     * Adds this binding's dependencies to {@code injectMembersBindings}.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(baseUrls);
        injectMembersBindings.add(networkHelper);
        injectMembersBindings.add(umAgent);
        injectMembersBindings.add(supertype);
    }
}
