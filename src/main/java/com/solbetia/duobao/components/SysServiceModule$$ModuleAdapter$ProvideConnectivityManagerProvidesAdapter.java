package com.solbetia.duobao.components;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class SysServiceModule$$ModuleAdapter$ProvideConnectivityManagerProvidesAdapter extends ProvidesBinding<android.net.ConnectivityManager>
    implements Provider<android.net.ConnectivityManager> {
  private final SysServiceModule module;
  private Binding<Context> contextBinding;

  public SysServiceModule$$ModuleAdapter$ProvideConnectivityManagerProvidesAdapter(SysServiceModule module) {
    super("android.net.ConnectivityManager", false, "com.solbetia.duobao.components.SysServiceModule", "provideConnectivityManager");
    this.module = module;
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", SysServiceModule.class, getClass().getClassLoader());
  }

  @Override public android.net.ConnectivityManager get() {
    return module.provideConnectivityManager(contextBinding.get());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(contextBinding);
  }
}
