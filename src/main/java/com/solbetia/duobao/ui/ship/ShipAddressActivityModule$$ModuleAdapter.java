/*
 * Describes what ShipAddressActivityModule adds to a graph: getBindings contributes one provides
 * binding for the ShipAddressActivity key, backed by the module instance. The constructor flags
 * declare the module as not an override and as incomplete, so it may rely on bindings from the
 * parent graph, and as a library.
 */
package com.solbetia.duobao.ui.ship;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class ShipAddressActivityModule$$ModuleAdapter extends ModuleAdapter<ShipAddressActivityModule> {
  private static final String[] INJECTS = { "members/com.solbetia.duobao.ui.ship.ShipAddressActivity_" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ShipAddressActivityModule$$ModuleAdapter() {
    super(ShipAddressActivityModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override public void getBindings(BindingsGroup map, ShipAddressActivityModule module) {
    map.contributeProvidesBinding("com.solbetia.duobao.ui.ship.ShipAddressActivity", new ShipAddressActivityModule$$ModuleAdapter$ProvideShipAddressActivityProvidesAdapter(module));
  }
}
