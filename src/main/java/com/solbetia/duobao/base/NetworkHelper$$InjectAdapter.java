package com.solbetia.duobao.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing a no-arguments constructor.
 */
public final class NetworkHelper$$InjectAdapter extends Binding<NetworkHelper> implements MembersInjector<NetworkHelper>, Provider<NetworkHelper> {
  private Binding<ConnectivityManager> connectivityManagerBinding;
  private Binding<WifiManager> wifiManagerBinding;
  private Binding<Context> contextBinding;

  public NetworkHelper$$InjectAdapter() {
    super("com.solbetia.duobao.base.NetworkHelper", "members/com.solbetia.duobao.base.NetworkHelper", true, NetworkHelper.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    connectivityManagerBinding = (Binding<ConnectivityManager>) linker.requestBinding("android.net.ConnectivityManager", NetworkHelper.class, getClass().getClassLoader());
    wifiManagerBinding = (Binding<WifiManager>) linker.requestBinding("android.net.wifi.WifiManager", NetworkHelper.class, getClass().getClassLoader());
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", NetworkHelper.class, getClass().getClassLoader());
  }

  /**
   * Returns a new instance with its members injected.
   */
  @Override
  public NetworkHelper get() {
    NetworkHelper result = new NetworkHelper();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the members of the given instance.
   */
  @Override
  public void injectMembers(NetworkHelper object) {
    object.connectivityManager = connectivityManagerBinding.get();
    object.wifiManager = wifiManagerBinding.get();
    object.context = contextBinding.get();
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(connectivityManagerBinding);
    injectMembersBindings.add(wifiManagerBinding);
    injectMembersBindings.add(contextBinding);
  }
}
