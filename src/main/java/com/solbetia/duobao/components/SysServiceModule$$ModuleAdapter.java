package com.solbetia.duobao.components;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class SysServiceModule$$ModuleAdapter extends ModuleAdapter<SysServiceModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public SysServiceModule$$ModuleAdapter() {
    super(SysServiceModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override
  public SysServiceModule newModule() {
    return new SysServiceModule();
  }

  @Override
  public void getBindings(BindingsGroup map, SysServiceModule module) {
    map.contributeProvidesBinding("android.net.ConnectivityManager", new SysServiceModule$$ModuleAdapter$ProvideConnectivityManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.net.wifi.WifiManager", new SysServiceModule$$ModuleAdapter$ProvideWifiManagerProvidesAdapter(module));
  }
}
