package com.solbetia.duobao.ui.prize;

import dagger.internal.ModuleAdapter;

/**
 * A manager of modules and a factory for method-specific module instances. Uses the
 * {@link com.solbetia.duobao.ui.prize.PopupDialogActivityModule}'s module to inject the annotated fields and access information for
 * objects that may be included in this module.
 */
public final class PopupDialogActivityModule$$ModuleAdapter extends ModuleAdapter<PopupDialogActivityModule> {
  /**
   * Names the subclass with the members/ prefix, matching the module's injects entry.
   */
  private static final String[] INJECTS = { "members/com.solbetia.duobao.ui.prize.PopupDialogActivity_", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public PopupDialogActivityModule$$ModuleAdapter() {
    // Flags match the module annotation: not complete and not a library.
    super(PopupDialogActivityModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, false /*library*/);
  }

  @Override
  public PopupDialogActivityModule newModule() {
    return new PopupDialogActivityModule();
  }
}
