/*
 * Supplies HttpHelper by asking the linked HttpHelperSwitcher for its helper through
 * AppModule.provideHttpHelper. Because the binding is singleton, the graph keeps whichever helper
 * the switcher returns on the first get. Later changes in the switcher don't reach this binding.
 */
package com.solbetia.duobao;

import com.solbetia.duobao.requests.helper.HttpHelper;
import com.solbetia.duobao.requests.helper.HttpHelperSwitcher;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class AppModule$$ModuleAdapter$ProvideHttpHelperProvidesAdapter extends ProvidesBinding<HttpHelper>
    implements Provider<HttpHelper> {
  private final AppModule module;
  private Binding<HttpHelperSwitcher> switcherBinding;

  public AppModule$$ModuleAdapter$ProvideHttpHelperProvidesAdapter(AppModule module) {
    super("com.solbetia.duobao.requests.helper.HttpHelper", true, "com.solbetia.duobao.AppModule", "provideHttpHelper");
    this.module = module;
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    // Linking fails here if no module or adapter in the graph binds HttpHelperSwitcher.
    switcherBinding = (Binding<HttpHelperSwitcher>) linker.requestBinding("com.solbetia.duobao.requests.helper.HttpHelperSwitcher", AppModule.class, getClass().getClassLoader());
  }

  @Override public HttpHelper get() {
    return module.provideHttpHelper(switcherBinding.get());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(switcherBinding);
  }
}
