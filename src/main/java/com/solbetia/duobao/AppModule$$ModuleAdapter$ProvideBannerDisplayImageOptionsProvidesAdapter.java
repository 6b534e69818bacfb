/*
 * Binds the DisplayImageOptions qualified as banner to AppModule.provideBannerDisplayImageOptions.
 * That method needs no other binding, so get simply calls it.
 */
package com.solbetia.duobao;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class AppModule$$ModuleAdapter$ProvideBannerDisplayImageOptionsProvidesAdapter extends ProvidesBinding<DisplayImageOptions>
    implements Provider<DisplayImageOptions> {
  private final AppModule module;

  public AppModule$$ModuleAdapter$ProvideBannerDisplayImageOptionsProvidesAdapter(AppModule module) {
    // The qualifier is part of the key, so an unqualified DisplayImageOptions request reaches the
    // plain binding, not this one.
    super("@javax.inject.Named(value=banner)/com.nostra13.universalimageloader.core.DisplayImageOptions", true, "com.solbetia.duobao.AppModule", "provideBannerDisplayImageOptions");
    this.module = module;
    setLibrary(true);
  }

  @Override public DisplayImageOptions get() {
    return module.provideBannerDisplayImageOptions();
  }
}
