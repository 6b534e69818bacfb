/*
 * Dagger binding that builds GoodsDetailRecordsAdapter instances and fills their injected fields.
 * attach resolves three bindings by key from the linker: the Context for the constructor,
 * BaseUrls, and the DisplayImageOptions named avatar_detail. getDependencies reports the Context
 * as a construction dependency and the other two as member dependencies. get constructs with the
 * Context and then runs injectMembers, so attach must have run before get or injectMembers is
 * used.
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

public final class GoodsDetailRecordsAdapter$$InjectAdapter extends Binding<GoodsDetailRecordsAdapter> implements Provider<GoodsDetailRecordsAdapter>, MembersInjector<GoodsDetailRecordsAdapter> {
  private Binding<Context> contextBinding;
  private Binding<BaseUrls> baseUrlsBinding;
  private Binding<DisplayImageOptions> avatarOptionsBinding;

  public GoodsDetailRecordsAdapter$$InjectAdapter() {
    // The false argument marks the binding as not a singleton, so each get call yields a new
    // adapter.
    super("com.solbetia.duobao.ui.detail.GoodsDetailRecordsAdapter", "members/com.solbetia.duobao.ui.detail.GoodsDetailRecordsAdapter", false, GoodsDetailRecordsAdapter.class);
  }

  @Override
  public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", GoodsDetailRecordsAdapter.class, getClass().getClassLoader());
    baseUrlsBinding = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", GoodsDetailRecordsAdapter.class, getClass().getClassLoader());
    // The key string carries the @Named qualifier and must match the avatar_detail name on the
    // field, or a different binding is looked up.
    avatarOptionsBinding = (Binding<DisplayImageOptions>) linker.requestBinding("@javax.inject.Named(value=avatar_detail)/com.nostra13.universalimageloader.core.DisplayImageOptions", GoodsDetailRecordsAdapter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(contextBinding);
    injectMembersBindings.add(baseUrlsBinding);
    injectMembersBindings.add(avatarOptionsBinding);
  }

  @Override
  public GoodsDetailRecordsAdapter get() {
    GoodsDetailRecordsAdapter result = new GoodsDetailRecordsAdapter(contextBinding.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(GoodsDetailRecordsAdapter object) {
    object.baseUrls = baseUrlsBinding.get();
    object.avatarOptions = avatarOptionsBinding.get();
  }

}
