/*
 * Dagger binding that creates DbResultFragment instances and fills their injected fields. attach
 * resolves one binding per injected field from the linker, plus the members binding of
 * BaseFragment. get and injectMembers then read those bindings, so attach must run before either
 * of them. getDependencies reports every one of them as a members-injection dependency, because
 * the fragment itself is built with its no-argument constructor.
 */
package com.solbetia.duobao.ui.main.fragments;

import com.solbetia.duobao.base.ActivityHelper;
import com.solbetia.duobao.base.NetworkHelper;
import com.solbetia.duobao.base.ToastHelper;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.requests.LatestAnnouncedHttpHandler;
import com.solbetia.duobao.ui.base.BaseFragment;
import com.solbetia.duobao.ui.main.adapter.ResultGoodsAdapter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Acts both as the provider of new fragments and as the members injector for an existing instance
 * passed to an object graph's inject call.
 */
public final class DbResultFragment$$InjectAdapter extends Binding<DbResultFragment>
        implements MembersInjector<DbResultFragment>, Provider<DbResultFragment>
{
    private Binding<LatestAnnouncedHttpHandler> announcedHandler;
    private Binding<ResultGoodsAdapter> adapter;
    private Binding<ActivityHelper> activityHelper;
    private Binding<NetworkHelper> networkHelper;
    private Binding<Bus> bus;
    private Binding<ToastHelper> toastHelper;
    private Binding<UmAgent> umAgent;
    /**
     * Members binding of BaseFragment, used so the fields declared there are injected too.
     */
    private Binding<BaseFragment> supertype;

    public DbResultFragment$$InjectAdapter() {
        // The first key is used when a DbResultFragment is requested as a value, and the
        // "members/" key when only its fields are injected; false keeps the binding from being
        // treated as a singleton.
        super("com.solbetia.duobao.ui.main.fragments.DbResultFragment", "members/com.solbetia.duobao.ui.main.fragments.DbResultFragment", false, DbResultFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        this.announcedHandler = ((Binding<LatestAnnouncedHttpHandler>)linker.requestBinding("com.solbetia.duobao.requests.LatestAnnouncedHttpHandler", DbResultFragment.class, this.getClass().getClassLoader()));
        this.adapter = ((Binding<ResultGoodsAdapter>)linker.requestBinding("com.solbetia.duobao.ui.main.adapter.ResultGoodsAdapter", DbResultFragment.class, this.getClass().getClassLoader()));
        this.activityHelper = ((Binding<ActivityHelper>)linker.requestBinding("com.solbetia.duobao.base.ActivityHelper", DbResultFragment.class, this.getClass().getClassLoader()));
        this.networkHelper = ((Binding<NetworkHelper>)linker.requestBinding("com.solbetia.duobao.base.NetworkHelper", DbResultFragment.class, this.getClass().getClassLoader()));
        // The key carries the Named("any") qualifier, so only a Bus bound under that name
        // satisfies it, matching the field's annotation.
        this.bus = ((Binding<Bus>)linker.requestBinding("@javax.inject.Named(value=any)/com.squareup.otto.Bus", DbResultFragment.class, this.getClass().getClassLoader()));
        this.toastHelper = ((Binding<ToastHelper>)linker.requestBinding("com.solbetia.duobao.base.ToastHelper", DbResultFragment.class, this.getClass().getClassLoader()));
        this.umAgent = ((Binding<UmAgent>)linker.requestBinding("com.solbetia.duobao.components.stat.UmAgent", DbResultFragment.class, this.getClass().getClassLoader()));
        this.supertype = ((Binding<BaseFragment>)linker.requestBinding("members/com.solbetia.duobao.ui.base.BaseFragment", DbResultFragment.class, this.getClass().getClassLoader(), false, true));
    }

    @Override
    public DbResultFragment get() {
        // The fragment is built with the no-argument constructor, so every dependency arrives
        // through injectMembers.
        DbResultFragment result = new DbResultFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Everything goes into the members set and nothing into the get set, because get needs no
        // constructor arguments.
        injectMembersBindings.add(this.announcedHandler);
        injectMembersBindings.add(this.adapter);
        injectMembersBindings.add(this.activityHelper);
        injectMembersBindings.add(this.networkHelper);
        injectMembersBindings.add(this.bus);
        injectMembersBindings.add(this.toastHelper);
        injectMembersBindings.add(this.umAgent);
        injectMembersBindings.add(this.supertype);
    }

    @Override
    public void injectMembers(DbResultFragment object) {
        // Each get returns what the linked binding provides; these calls throw a
        // NullPointerException if attach has not run.
        object.announcedHandler = this.announcedHandler.get();
        object.adapter = this.adapter.get();
        object.activityHelper = this.activityHelper.get();
        object.networkHelper = this.networkHelper.get();
        object.bus = this.bus.get();
        object.toastHelper = this.toastHelper.get();
        object.umAgent = this.umAgent.get();
        // Runs after this class's own fields are set, so BaseFragment's injected fields are filled
        // last.
        this.supertype.injectMembers(object);
    }
}
