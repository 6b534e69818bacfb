/*
 * Binds the DisplayImageOptions qualified as avatar to AppModule.provideAvatarDisplayImageOptions.
 * That method takes no parameters, so get calls it directly and links nothing.
 */
package com.solbetia.duobao;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class AppModule$$ModuleAdapter$ProvideAvatarDisplayImageOptionsProvidesAdapter extends ProvidesBinding<DisplayImageOptions>
    implements Provider<DisplayImageOptions> {
  private final AppModule module;

  public AppModule$$ModuleAdapter$ProvideAvatarDisplayImageOptionsProvidesAdapter(AppModule module) {
    // Same shape as the avatar_detail key except for the name. The two resolve to separate
    // singletons even though their options are alike.
    super("@javax.inject.Named(value=avatar)/com.nostra13.universalimageloader.core.DisplayImageOptions", true, "com.solbetia.duobao.AppModule", "provideAvatarDisplayImageOptions");
    this.module = module;
    setLibrary(true);
  }

  @Override public DisplayImageOptions get() {
    return module.provideAvatarDisplayImageOptions();
  }
}
