/*
 * Binds the DisplayImageOptions qualified as my to AppModule.provideMyIconDisplayImageOptions. The
 * key's name is my, not the method's MyIcon, and that name is what injection sites must use.
 */
package com.solbetia.duobao;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class AppModule$$ModuleAdapter$ProvideMyIconDisplayImageOptionsProvidesAdapter extends ProvidesBinding<DisplayImageOptions>
    implements Provider<DisplayImageOptions> {
  private final AppModule module;

  public AppModule$$ModuleAdapter$ProvideMyIconDisplayImageOptionsProvidesAdapter(AppModule module) {
    super("@javax.inject.Named(value=my)/com.nostra13.universalimageloader.core.DisplayImageOptions", true, "com.solbetia.duobao.AppModule", "provideMyIconDisplayImageOptions");
    this.module = module;
    // Library mode lets this binding stay unused without a graph error.
    setLibrary(true);
  }

  @Override public DisplayImageOptions get() {
    return module.provideMyIconDisplayImageOptions();
  }
}
