/*
 * Binds the DisplayImageOptions qualified as avatar_detail to
 * AppModule.provideAvatarDetailDisplayImageOptions. That method needs no other binding, so this
 * adapter has no attach or getDependencies of its own.
 */
package com.solbetia.duobao;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class AppModule$$ModuleAdapter$ProvideAvatarDetailDisplayImageOptionsProvidesAdapter extends ProvidesBinding<DisplayImageOptions>
    implements Provider<DisplayImageOptions> {
  private final AppModule module;

  public AppModule$$ModuleAdapter$ProvideAvatarDetailDisplayImageOptionsProvidesAdapter(AppModule module) {
    super("@javax.inject.Named(value=avatar_detail)/com.nostra13.universalimageloader.core.DisplayImageOptions", true, "com.solbetia.duobao.AppModule", "provideAvatarDetailDisplayImageOptions");
    this.module = module;
    // Library mode keeps the graph from flagging this binding when nothing injects it.
    setLibrary(true);
  }

  @Override public DisplayImageOptions get() {
    return module.provideAvatarDetailDisplayImageOptions();
  }
}
