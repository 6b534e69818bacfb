/*
 * Tells the injection graph what AddShareActivityModule offers. It lists the one type the module
 * may inject, and getBindings contributes the single provider binding for AddShareActivity, backed
 * by the given module instance.
 */
package com.solbetia.duobao.ui.ship.share;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manifest of bindings for classes provided in {@link AddShareActivityModule}.
 */
public final class AddShareActivityModule$$ModuleAdapter extends ModuleAdapter<AddShareActivityModule> {
  private static final String[] MEMBER_KEYS = { "members/com.solbetia.duobao.ui.ship.share.AddShareActivity_" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };
  public AddShareActivityModule$$ModuleAdapter() {
    // Arguments follow the annotation: no overrides and no includes, complete = false so
    // unresolved dependencies are allowed, and library = true.
    super(AddShareActivityModule.class, MEMBER_KEYS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, AddShareActivityModule module) {
    map.contributeProvidesBinding("com.solbetia.duobao.ui.ship.share.AddShareActivity", new AddShareActivityModule$$ModuleAdapter$ProvideAddShareActivityProvidesAdapter(module));
  }
}
