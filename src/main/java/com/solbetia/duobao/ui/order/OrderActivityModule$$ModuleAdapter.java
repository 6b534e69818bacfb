/*
 * Dagger module adapter for OrderActivityModule: it registers OrderActivity_ as the one
 * members-injection key and passes flags matching the module's complete=false and library=true
 * attributes, then creates modules with the no-arg constructor.
 */
package com.solbetia.duobao.ui.order;

import dagger.internal.ModuleAdapter;

/**
 * Adapter that supplies new {@link OrderActivityModule} instances.
 */
public final class OrderActivityModule$$ModuleAdapter extends ModuleAdapter<OrderActivityModule> {
  private static final String[] INJECTS = { "members/com.solbetia.duobao.ui.order.OrderActivity_" };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public OrderActivityModule$$ModuleAdapter() {
    // The two false flags and the trailing true line up with the annotation: no overrides, not
    // complete, library module.
    super(OrderActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public OrderActivityModule newModule() {
    return new OrderActivityModule();
  }
}
