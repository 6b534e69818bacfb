/*
 * Dagger 1 module adapter for SplashActivityModule: it lists SplashActivity_ as the only injection
 * target, with no static injections or includes, and creates module instances on request.
 */
package com.solbetia.duobao.ui;

import dagger.internal.ModuleAdapter;

public final class SplashActivityModule$$ModuleAdapter extends ModuleAdapter<SplashActivityModule> {
  private static final String[] INJECTS = { "members/com.solbetia.duobao.ui.SplashActivity_", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public SplashActivityModule$$ModuleAdapter() {
    super(SplashActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public SplashActivityModule newModule() {
    return new SplashActivityModule();
  }
}
