/*
 * Supplies the Bus qualified as any by passing the linked BusProvider to AppModule.provideAnyBus.
 * The key string must match, character for character, the key an injection site asks for. attach
 * has to run before get, or the BusProvider binding is still null.
 */
package com.solbetia.duobao;

import com.solbetia.duobao.components.otto.BusProvider;
import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class AppModule$$ModuleAdapter$ProvideAnyBusProvidesAdapter extends ProvidesBinding<Bus>
    implements Provider<Bus> {
  private final AppModule module;
  private Binding<BusProvider> busProviderBinding;

  public AppModule$$ModuleAdapter$ProvideAnyBusProvidesAdapter(AppModule module) {
    // The second argument marks the binding singleton, so the graph keeps the first Bus it
    // returns.
    super("@javax.inject.Named(value=any)/com.squareup.otto.Bus", true, "com.solbetia.duobao.AppModule", "provideAnyBus");
    this.module = module;
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    busProviderBinding = (Binding<BusProvider>) linker.requestBinding("com.solbetia.duobao.components.otto.BusProvider", AppModule.class, getClass().getClassLoader());
  }

  @Override public Bus get() {
    return module.provideAnyBus(busProviderBinding.get());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(busProviderBinding);
  }
}
