package com.solbetia.duobao.service;

import dagger.internal.ModuleAdapter;

/**
 * Module adapter that describes and instantiates {@code ServiceModule}.
 */
public final class ServiceModule$$ModuleAdapter extends ModuleAdapter<ServiceModule> {
  /**
   * Must match the members key Dagger uses for DBService_, the "members/" prefix plus the
   * fully-qualified name.
   */
  private static final String[] INJECTS = { "members/com.solbetia.duobao.service.DBService_",
   };
  private static final Class<?>[] STATIC_INJECTIONS = { 
   };
  private static final Class<?>[] INCLUDES = {
   };

  public ServiceModule$$ModuleAdapter() {
    // The flags mirror the annotation: overrides false, complete false, library true.
    super(ServiceModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * Returns a new instance of {@code ServiceModule}.
   */
  @Override public ServiceModule newModule() {
    return new ServiceModule();
  }
}
