package com.solbetia.duobao.ui.account.profile.bindcode;

import dagger.internal.ModuleAdapter;

/**
 * A {@link ModuleAdapter} subclass for {@link BindCodeActivityModule}.
 */
public final class BindCodeActivityModule$$ModuleAdapter extends ModuleAdapter<BindCodeActivityModule> {
  /**
   * Members key of the one type this module may inject, matching the module's injects list.
   */
  private static final String[] INJECTS = new String[] {
    "members/com.solbetia.duobao.ui.account.profile.bindcode.BindCodeActivity_",
  };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  public BindCodeActivityModule$$ModuleAdapter() {
    // Flags in order are overrides false, complete false and library true, mirroring the @Module
    // annotation.
    super(BindCodeActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public BindCodeActivityModule newModule() {
    return new BindCodeActivityModule();
  }
}
