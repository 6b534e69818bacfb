/*
 * Serves the ShipAddressActivity key by forwarding get to the module's provideShipAddressActivity,
 * so each request returns the instance the module was built with. The true argument marks the
 * binding as a singleton, and setLibrary(true) lets the binding go unused without a graph error.
 */
package com.solbetia.duobao.ui.ship;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class ShipAddressActivityModule$$ModuleAdapter$ProvideShipAddressActivityProvidesAdapter extends ProvidesBinding<ShipAddressActivity> implements Provider<ShipAddressActivity>{
  private final ShipAddressActivityModule module;

  public ShipAddressActivityModule$$ModuleAdapter$ProvideShipAddressActivityProvidesAdapter(ShipAddressActivityModule module) {
    super("com.solbetia.duobao.ui.ship.ShipAddressActivity", true, "com.solbetia.duobao.ui.ship.ShipAddressActivityModule", "provideShipAddressActivity");
    this.module = module;
    setLibrary(true);
  }

  @Override public ShipAddressActivity get() {
    return module.provideShipAddressActivity();
  }
}
