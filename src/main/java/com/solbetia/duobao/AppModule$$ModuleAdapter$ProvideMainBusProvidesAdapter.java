/*
 * Supplies the Bus qualified as main by passing the linked BusProvider to
 * AppModule.provideMainBus. It shares the BusProvider binding with the any-qualified Bus adapter,
 * but the two keys differ, so each Bus is cached on its own.
 */
package com.solbetia.duobao;

import com.solbetia.duobao.components.otto.BusProvider;
import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class AppModule$$ModuleAdapter$ProvideMainBusProvidesAdapter extends ProvidesBinding<Bus>
    implements Provider<Bus> {
  private final AppModule module;
  private Binding<BusProvider> busProviderBinding;

  public AppModule$$ModuleAdapter$ProvideMainBusProvidesAdapter(AppModule module) {
    super("@javax.inject.Named(value=main)/com.squareup.otto.Bus", true, "com.solbetia.duobao.AppModule", "provideMainBus");
    this.module = module;
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    // attach must run before get; until then busProviderBinding is null and get throws
    // NullPointerException.
    busProviderBinding = (Binding<BusProvider>) linker.requestBinding("com.solbetia.duobao.components.otto.BusProvider", AppModule.class, getClass().getClassLoader());
  }

  @Override public Bus get() {
    return module.provideMainBus(busProviderBinding.get());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(busProviderBinding);
  }
}
