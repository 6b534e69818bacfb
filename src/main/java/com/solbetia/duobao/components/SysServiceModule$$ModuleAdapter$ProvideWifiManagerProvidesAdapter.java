package com.solbetia.duobao.components;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class SysServiceModule$$ModuleAdapter$ProvideWifiManagerProvidesAdapter extends ProvidesBinding<android.net.wifi.WifiManager>
    implements Provider<android.net.wifi.WifiManager> {
  private final SysServiceModule module;
  private Binding<Context> contextBinding;

  public SysServiceModule$$ModuleAdapter$ProvideWifiManagerProvidesAdapter(SysServiceModule module) {
    super("android.net.wifi.WifiManager", false, "com.solbetia.duobao.components.SysServiceModule", "provideWifiManager");
    this.module = module;
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", SysServiceModule.class, getClass().getClassLoader());
  }

  @Override public android.net.wifi.WifiManager get() {
    return module.provideWifiManager(contextBinding.get());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(contextBinding);
  }
}
