package com.solbetia.duobao.components;

import dagger.internal.ModuleAdapter;

public final class UmModule$$ModuleAdapter extends ModuleAdapter<UmModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public UmModule$$ModuleAdapter() {
    super(UmModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override
  public UmModule newModule() {
    return new UmModule();
  }
}
