/*
 * Describes FavoriteActivityModule to Dagger 1: the entry point it declares and the flags from its
 * annotation. It also builds module instances on request.
 */
package com.solbetia.duobao.ui.favorite;

import dagger.internal.ModuleAdapter;

@SuppressWarnings("unchecked")
public final class FavoriteActivityModule$$ModuleAdapter extends ModuleAdapter<FavoriteActivityModule> {
  /**
   * The only injectable entry is the generated FavoriteActivity_ subclass, matching the module's
   * injects attribute.
   */
  private static final String[] INJECTS = { "members/com.solbetia.duobao.ui.favorite.FavoriteActivity_", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public FavoriteActivityModule$$ModuleAdapter() {
    super(FavoriteActivityModule.class, INJECTS, STATIC_INJECTIONS, false /* overrides */, INCLUDES, false, true);
  }

  @Override public FavoriteActivityModule newModule() {
    return new FavoriteActivityModule();
  }
}
