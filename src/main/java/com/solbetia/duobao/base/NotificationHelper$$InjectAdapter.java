package com.solbetia.duobao.base;

import android.content.Context;

import com.solbetia.duobao.configs.urls.BaseUrls;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an object that can have its members injected.
 */
public final class NotificationHelper$$InjectAdapter extends Binding<NotificationHelper> implements MembersInjector<NotificationHelper>, Provider<NotificationHelper> {
  private Binding<Context> contextBinding;
  private Binding<Lazy<BaseUrls>> baseUrlsBinding;

  public NotificationHelper$$InjectAdapter() {
    super("com.solbetia.duobao.base.NotificationHelper", "members/com.solbetia.duobao.base.NotificationHelper", false, NotificationHelper.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", NotificationHelper.class, getClass().getClassLoader());
    baseUrlsBinding = (Binding<Lazy<BaseUrls>>) linker.requestBinding("dagger.Lazy<com.solbetia.duobao.configs.urls.BaseUrls>", NotificationHelper.class, getClass().getClassLoader());
  }

  /**
   * Returns a new instance with its members injected.
   */
  @Override
  public NotificationHelper get() {
    NotificationHelper result = new NotificationHelper(contextBinding.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects the members of the given instance.
   */
  @Override
  public void injectMembers(NotificationHelper object) {
    object.baseUrls = baseUrlsBinding.get();
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(contextBinding);
    injectMembersBindings.add(baseUrlsBinding);
  }
}
