/*
 * Supplies BetAdapter to Dagger. attach resolves the Context, BaseUrls and avatar_detail-named
 * DisplayImageOptions bindings through the Linker. get builds a new adapter from the Context and
 * then sets its two injected fields, and injectMembers fills those fields on an existing adapter.
 * attach must run before get or injectMembers, because the Binding fields stay null until it does.
 */
package com.solbetia.duobao.ui.detail;

import android.content.Context;

import com.solbetia.duobao.configs.urls.BaseUrls;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BetAdapter$$InjectAdapter
    extends Binding
    implements MembersInjector, Provider
{

    private Binding<DisplayImageOptions> avatarOptions;
    private Binding<BaseUrls> baseUrls;
    private Binding<Context> context;

    public BetAdapter$$InjectAdapter() {
        // The false argument marks the binding as not a singleton, so every get returns a fresh
        // BetAdapter.
        super("com.solbetia.duobao.ui.detail.BetAdapter", "members/com.solbetia.duobao.ui.detail.BetAdapter", false, com.solbetia.duobao.ui.detail.BetAdapter.class);
    }

    public BetAdapter createInstance() {
        BetAdapter adapter = new BetAdapter(context.get());
        // The constructor only takes the Context, so baseUrls and avatarOptions are set right
        // after construction, before the adapter is handed out.
        injectFields(adapter);
        return adapter;
    }

    public void injectFields(BetAdapter adapter) {
        adapter.baseUrls = (BaseUrls)baseUrls.get();
        adapter.avatarOptions = (DisplayImageOptions)avatarOptions.get();
    }

    @Override
    public void attach(Linker linker) {
        context = (Binding<Context>)linker.requestBinding("android.content.Context", BetAdapter.class, getClass().getClassLoader());
        baseUrls = (Binding<BaseUrls>)linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", BetAdapter.class, getClass().getClassLoader());
        // The Named qualifier is part of the key, so only DisplayImageOptions bound under
        // avatar_detail satisfy it.
        avatarOptions = (Binding<DisplayImageOptions>)linker.requestBinding("@javax.inject.Named(value=avatar_detail)/com.nostra13.universalimageloader.core.DisplayImageOptions", BetAdapter.class, getClass().getClassLoader());
    }

    @Override
    public Object get() {
        return createInstance();
    }

    @Override
    public void getDependencies(Set set, Set set1) {
        // The first set holds what get needs, the constructor's Context, and the second holds what
        // injectMembers needs.
        set.add(context);
        set1.add(baseUrls);
        set1.add(avatarOptions);
    }

    @Override
    public void injectMembers(Object obj) {
        injectFields((BetAdapter)obj);
    }
}
