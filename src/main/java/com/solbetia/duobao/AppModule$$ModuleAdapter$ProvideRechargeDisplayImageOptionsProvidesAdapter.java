/*
 * Binds the DisplayImageOptions qualified as recharge to
 * AppModule.provideRechargeDisplayImageOptions. get calls that method with no arguments, so there
 * is nothing to link.
 */
package com.solbetia.duobao;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class AppModule$$ModuleAdapter$ProvideRechargeDisplayImageOptionsProvidesAdapter extends ProvidesBinding<DisplayImageOptions>
    implements Provider<DisplayImageOptions> {
  private final AppModule module;

  public AppModule$$ModuleAdapter$ProvideRechargeDisplayImageOptionsProvidesAdapter(AppModule module) {
    // The key joins the qualifier text and the type name with a slash.
    super("@javax.inject.Named(value=recharge)/com.nostra13.universalimageloader.core.DisplayImageOptions", true, "com.solbetia.duobao.AppModule", "provideRechargeDisplayImageOptions");
    this.module = module;
    setLibrary(true);
  }

  @Override public DisplayImageOptions get() {
    return module.provideRechargeDisplayImageOptions();
  }
}
