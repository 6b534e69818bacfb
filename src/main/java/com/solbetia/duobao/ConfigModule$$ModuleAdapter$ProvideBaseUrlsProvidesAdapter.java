/*
 * Supplies BaseUrls to the Dagger graph by calling ConfigModule.provideBaseUrls with an AppConfig
 * taken from a separate binding. The linker calls attach first to resolve that AppConfig binding.
 * getDependencies reports the binding so the graph can check and order it. get then builds a value
 * through createBaseUrls.
 */
package com.solbetia.duobao;

import com.solbetia.duobao.configs.app.AppConfig;
import com.solbetia.duobao.configs.urls.BaseUrls;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<BaseUrls>} implementation which satisfies
 * a Dagger dependency using a {@code @Provides}-annotated method
 * on a {@code @Module}-annotated class.
 */
 public final class ConfigModule$$ModuleAdapter$ProvideBaseUrlsProvidesAdapter extends ProvidesBinding<BaseUrls> implements Provider<BaseUrls> {
  private Binding<AppConfig> appConfigBinding;
  private final ConfigModule module;

  public ConfigModule$$ModuleAdapter$ProvideBaseUrlsProvidesAdapter(ConfigModule module) {
    // The false flag leaves this binding unmarked as a singleton, so every get call reaches
    // provideBaseUrls again.
    super("com.solbetia.duobao.configs.urls.BaseUrls", false, "com.solbetia.duobao.ConfigModule", "provideBaseUrls");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    appConfigBinding = (Binding<AppConfig>) linker.requestBinding("com.solbetia.duobao.configs.app.AppConfig", ConfigModule.class, getClass().getClassLoader());
  }

  public BaseUrls createBaseUrls() {
    // appConfigBinding stays null until attach has run, so calling this earlier throws a
    // NullPointerException.
    return module.provideBaseUrls(appConfigBinding.get());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(appConfigBinding);
  }

  @Override
  public BaseUrls get() {
    return createBaseUrls();
  }

}
