package com.solbetia.duobao;

import com.solbetia.duobao.configs.app.AppConfig;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<AppConfig>} implementation which satisfies
 * a Dagger dependency using a {@code @Provides}-annotated method
 * on a {@code @Module}-annotated class.
 */
 public final class ConfigModule$$ModuleAdapter$ProvideAppConfigProvidesAdapter extends ProvidesBinding<AppConfig> implements Provider<AppConfig> {
  private final ConfigModule module;

  public ConfigModule$$ModuleAdapter$ProvideAppConfigProvidesAdapter(ConfigModule module) {
    // false means not a singleton, so each get() calls provideAppConfig again, which still returns
    // the one stored instance.
    super("com.solbetia.duobao.configs.app.AppConfig", false, "com.solbetia.duobao.ConfigModule", "provideAppConfig");
    this.module = module;
    setLibrary(true);
  }

  public AppConfig createAppConfig() {
    return module.provideAppConfig();
  }

  @Override
  public AppConfig get() {
    return createAppConfig();
  }

}
