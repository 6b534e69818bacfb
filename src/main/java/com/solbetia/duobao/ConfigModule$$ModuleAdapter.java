/*
 * Describes ConfigModule to Dagger. It declares no injects, static injections or includes, and
 * marks the module as a library that is not complete. It hands the binding group two provider
 * bindings, one for AppConfig and one for BaseUrls.
 */
package com.solbetia.duobao;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for ConfigModule.
 */
public final class ConfigModule$$ModuleAdapter extends ModuleAdapter<ConfigModule> {
  private static final String[] INJECTS = new String[] { };
  private static final Class<?>[] STATIC_INJECTIONS = new Class[] { };
  private static final Class<?>[] INCLUDES = new Class<?>[] { };

  public ConfigModule$$ModuleAdapter() {
    super(ConfigModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }


  @Override
  public void getBindings(BindingsGroup map, ConfigModule module) {
    // Both adapters call into the same module instance passed in here.
    map.contributeProvidesBinding("com.solbetia.duobao.configs.app.AppConfig", new ConfigModule$$ModuleAdapter$ProvideAppConfigProvidesAdapter(module));
    map.contributeProvidesBinding("com.solbetia.duobao.configs.urls.BaseUrls", new ConfigModule$$ModuleAdapter$ProvideBaseUrlsProvidesAdapter(module));
  }
}
