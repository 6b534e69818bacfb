/*
 * Describes AppUpdateActivityModule to Dagger at run time: the two underscored activities it may
 * inject, no static injections or included modules, and the same complete and library flags as its
 * annotation. newModule returns a fresh instance on each call.
 */
package com.solbetia.duobao.ui.update;

import dagger.internal.ModuleAdapter;

public final class AppUpdateActivityModule$$ModuleAdapter extends ModuleAdapter<AppUpdateActivityModule> {
  private static final String[] INJECTS = { 
      "members/com.solbetia.duobao.ui.update.AppUpdateActivity_", 
      "members/com.solbetia.duobao.ui.update.AppUpdateDownloadActivity_", 
  };
  private static final Class<?>[] STATIC_INJECTIONS = { 
  };
  private static final Class<?>[] INCLUDES = { 
  };
  
  public AppUpdateActivityModule$$ModuleAdapter() {
    super(AppUpdateActivityModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override public AppUpdateActivityModule newModule() {
    return new AppUpdateActivityModule();
  }
}
