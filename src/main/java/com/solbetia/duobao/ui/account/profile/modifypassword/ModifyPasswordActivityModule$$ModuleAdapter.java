/*
 * Describes ModifyPasswordActivityModule to Dagger at run time: the one members key it may inject
 * and how to create the module.
 */
package com.solbetia.duobao.ui.account.profile.modifypassword;

import dagger.internal.ModuleAdapter;

/**
 * A {@link ModuleAdapter} subclass for {@link ModifyPasswordActivityModule}.
 */
public final class ModifyPasswordActivityModule$$ModuleAdapter extends ModuleAdapter<ModifyPasswordActivityModule> {
  private static final String[] INJECTS = new String[] {
    "members/com.solbetia.duobao.ui.account.profile.modifypassword.ModifyPasswordActivity_",
  };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  public ModifyPasswordActivityModule$$ModuleAdapter() {
    // False for overrides and complete and true for library mirror the module annotation; the
    // empty arrays mean no static injections and no included modules.
    super(ModifyPasswordActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public ModifyPasswordActivityModule newModule() {
    return new ModifyPasswordActivityModule();
  }
}
