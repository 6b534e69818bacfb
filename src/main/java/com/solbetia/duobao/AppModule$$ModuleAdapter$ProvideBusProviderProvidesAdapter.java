/*
 * Binds BusProvider to AppModule.provideBusProvider, which returns the shared
 * BusProvider.INSTANCE. Both Bus bindings request it through this key.
 */
package com.solbetia.duobao;

import com.solbetia.duobao.components.otto.BusProvider;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class AppModule$$ModuleAdapter$ProvideBusProviderProvidesAdapter extends ProvidesBinding<BusProvider>
    implements Provider<BusProvider> {
  private final AppModule module;

  public AppModule$$ModuleAdapter$ProvideBusProviderProvidesAdapter(AppModule module) {
    // This key string must equal the one the two Bus adapters pass to requestBinding, or their
    // linking fails.
    super("com.solbetia.duobao.components.otto.BusProvider", true, "com.solbetia.duobao.AppModule", "provideBusProvider");
    this.module = module;
    setLibrary(true);
  }

  @Override public BusProvider get() {
    return module.provideBusProvider();
  }
}
