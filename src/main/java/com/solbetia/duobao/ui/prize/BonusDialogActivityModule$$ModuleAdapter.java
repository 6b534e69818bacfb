package com.solbetia.duobao.ui.prize;

import dagger.internal.ModuleAdapter;

/**
 * A manager of modules and a factory for method-specific module instances. Uses the
 * {@link com.solbetia.duobao.ui.prize.BonusDialogActivityModule}'s module to inject the annotated fields and access information for
 * objects that may be included in this module.
 */
public final class BonusDialogActivityModule$$ModuleAdapter extends ModuleAdapter<BonusDialogActivityModule> {
  /**
   * Names the subclass with the members/ prefix for field injection. This matches the injects
   * entry of the module.
   */
  private static final String[] INJECTS = { "members/com.solbetia.duobao.ui.prize.BonusDialogActivity_", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public BonusDialogActivityModule$$ModuleAdapter() {
    // Not complete and not a library, as on the module annotation. It has no overrides, includes
    // or static injections.
    super(BonusDialogActivityModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, false /*library*/);
  }

  @Override
  public BonusDialogActivityModule newModule() {
    return new BonusDialogActivityModule();
  }
}
