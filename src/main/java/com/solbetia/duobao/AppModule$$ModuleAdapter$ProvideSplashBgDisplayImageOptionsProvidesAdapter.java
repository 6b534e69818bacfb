/*
 * Binds the DisplayImageOptions qualified as splashBg to
 * AppModule.provideSplashBgDisplayImageOptions. The qualifier name is case sensitive in the key,
 * so a request for splashbg would not match.
 */
package com.solbetia.duobao;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class AppModule$$ModuleAdapter$ProvideSplashBgDisplayImageOptionsProvidesAdapter extends ProvidesBinding<DisplayImageOptions>
    implements Provider<DisplayImageOptions> {
  private final AppModule module;

  public AppModule$$ModuleAdapter$ProvideSplashBgDisplayImageOptionsProvidesAdapter(AppModule module) {
    super("@javax.inject.Named(value=splashBg)/com.nostra13.universalimageloader.core.DisplayImageOptions", true, "com.solbetia.duobao.AppModule", "provideSplashBgDisplayImageOptions");
    this.module = module;
    // Library mode spares the graph an unused-binding error when no class injects the splash
    // options.
    setLibrary(true);
  }

  @Override public DisplayImageOptions get() {
    return module.provideSplashBgDisplayImageOptions();
  }
}
