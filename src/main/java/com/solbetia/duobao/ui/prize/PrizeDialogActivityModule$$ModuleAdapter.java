/*
 * Describes PrizeDialogActivityModule to Dagger at run time. Its one injectable key is the members
 * key of the generated activity, and it has no static injections or includes. The false flags
 * match the module's complete = false, and newModule builds the instance.
 */
package com.solbetia.duobao.ui.prize;

import dagger.internal.ModuleAdapter;

public final class PrizeDialogActivityModule$$ModuleAdapter extends ModuleAdapter<PrizeDialogActivityModule> {
  private static final String[] INJECTS = new String[] { "members/com.solbetia.duobao.ui.prize.PrizeDialogActivity_", };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] { };
  private static final Class<?>[] INCLUDES = new Class<?>[] { };

  public PrizeDialogActivityModule$$ModuleAdapter() {
    super(PrizeDialogActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }
  
  @Override
  public PrizeDialogActivityModule newModule() {
    return new PrizeDialogActivityModule();
  }
}
