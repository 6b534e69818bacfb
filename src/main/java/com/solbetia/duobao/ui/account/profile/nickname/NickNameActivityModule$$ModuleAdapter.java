/*
 * Describes NickNameActivityModule to Dagger at run time: the one members key it may inject and
 * how to build the module.
 */
package com.solbetia.duobao.ui.account.profile.nickname;

import dagger.internal.ModuleAdapter;

/**
 * A {@link ModuleAdapter} subclass for {@link NickNameActivityModule}.
 */
public final class NickNameActivityModule$$ModuleAdapter extends ModuleAdapter<NickNameActivityModule> {
  private static final String[] INJECTS = new String[] {
    "members/com.solbetia.duobao.ui.account.profile.nickname.NickNameActivity_",
  };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  public NickNameActivityModule$$ModuleAdapter() {
    // The flags mirror the module annotation (not complete, library), and there are no static
    // injections or included modules.
    super(NickNameActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public NickNameActivityModule newModule() {
    return new NickNameActivityModule();
  }
}
