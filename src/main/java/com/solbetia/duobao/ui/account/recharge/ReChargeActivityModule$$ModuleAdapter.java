/*
 * Module adapter telling Dagger that ReChargeActivityModule can inject the members of
 * ReChargeActivity_, has no static injections or included modules, and is built fresh by
 * newModule.
 */
package com.solbetia.duobao.ui.account.recharge;

import dagger.internal.ModuleAdapter;

public final class ReChargeActivityModule$$ModuleAdapter extends ModuleAdapter<ReChargeActivityModule>
{
  private static final String[] INJECTS = { "members/com.solbetia.duobao.ui.account.recharge.ReChargeActivity_" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class[0];
  private static final Class<?>[] INCLUDES = new Class[0];

  public ReChargeActivityModule$$ModuleAdapter()
  {
    // The trailing flags mean not overriding, incomplete and library, matching the @Module
    // attributes.
    super(ReChargeActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public ReChargeActivityModule newModule()
  {
    return new ReChargeActivityModule();
  }
}
