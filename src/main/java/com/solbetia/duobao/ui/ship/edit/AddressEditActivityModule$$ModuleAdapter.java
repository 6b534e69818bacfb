/*
 * Registers the address-edit module with Dagger, listing the three edit screens that may receive
 * member injection. The module has no static injections and includes no other modules. The flags
 * passed to the superclass match the module annotation: not complete, and a library.
 */
package com.solbetia.duobao.ui.ship.edit;

import dagger.internal.ModuleAdapter;

public final class AddressEditActivityModule$$ModuleAdapter extends ModuleAdapter<AddressEditActivityModule> {
  private static final String[] INJECTS = { "members/com.solbetia.duobao.ui.ship.edit.AddressEditActivity_", "members/com.solbetia.duobao.ui.ship.edit.AddressEditFragment_", "members/com.solbetia.duobao.ui.ship.edit.AddressAbroadEditFragment_" };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public AddressEditActivityModule$$ModuleAdapter() {
    super(AddressEditActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public AddressEditActivityModule newModule() {
    return new AddressEditActivityModule();
  }
}
