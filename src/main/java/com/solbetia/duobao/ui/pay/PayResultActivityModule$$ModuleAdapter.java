package com.solbetia.duobao.ui.pay;

import dagger.internal.ModuleAdapter;

/**
 * Adapter that supplies new {@link PayResultActivityModule} instances.
 */
public final class PayResultActivityModule$$ModuleAdapter extends ModuleAdapter<PayResultActivityModule> {
  /**
   * The "members/" key requests members injection for PayResultActivity_, matching the module's
   * injects list.
   */
  private static final String[] INJECTS = { "members/com.solbetia.duobao.ui.pay.PayResultActivity_" };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public PayResultActivityModule$$ModuleAdapter() {
    // The first false is overrides; the trailing false and true mirror complete = false and
    // library = true.
    super(PayResultActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public PayResultActivityModule newModule() {
    return new PayResultActivityModule();
  }
}
