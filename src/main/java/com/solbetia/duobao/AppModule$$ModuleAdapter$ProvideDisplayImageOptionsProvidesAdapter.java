/*
 * Binds the unqualified DisplayImageOptions to AppModule.provideDisplayImageOptions, so any
 * injection of DisplayImageOptions without a Named qualifier gets these options.
 */
package com.solbetia.duobao;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class AppModule$$ModuleAdapter$ProvideDisplayImageOptionsProvidesAdapter extends ProvidesBinding<DisplayImageOptions>
    implements Provider<DisplayImageOptions> {
  private final AppModule module;

  public AppModule$$ModuleAdapter$ProvideDisplayImageOptionsProvidesAdapter(AppModule module) {
    // The key has no qualifier prefix and is only the type name, which is what sets it apart from
    // the Named variants.
    super("com.nostra13.universalimageloader.core.DisplayImageOptions", true, "com.solbetia.duobao.AppModule", "provideDisplayImageOptions");
    this.module = module;
    setLibrary(true);
  }

  @Override public DisplayImageOptions get() {
    return module.provideDisplayImageOptions();
  }
}
