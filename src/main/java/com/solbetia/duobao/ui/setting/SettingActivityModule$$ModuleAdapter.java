package com.solbetia.duobao.ui.setting;

import dagger.internal.ModuleAdapter;

public final class SettingActivityModule$$ModuleAdapter extends ModuleAdapter<SettingActivityModule> {
  private static final String[] INJECTS = { 
      "members/com.solbetia.duobao.ui.setting.SettingActivity_", 
  };
  private static final Class<?>[] STATIC_INJECTIONS = { 
  };
  private static final Class<?>[] INCLUDES = { 
  };
  
  public SettingActivityModule$$ModuleAdapter() {
    super(SettingActivityModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override public SettingActivityModule newModule() {
    return new SettingActivityModule();
  }
}
