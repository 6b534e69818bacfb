/*
 * Binds android.content.Context to AppModule.provideContext, which hands back the Context the
 * module was built with. The AQuery binding links against this key.
 */
package com.solbetia.duobao;

import android.content.Context;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class AppModule$$ModuleAdapter$ProvideContextProvidesAdapter extends ProvidesBinding<Context>
    implements Provider<Context> {
  private final AppModule module;

  public AppModule$$ModuleAdapter$ProvideContextProvidesAdapter(AppModule module) {
    super("android.content.Context", true, "com.solbetia.duobao.AppModule", "provideContext");
    this.module = module;
    setLibrary(true);
  }

  @Override public Context get() {
    return module.provideContext();
  }
}
