/*
 * Binds OkHttpClient to AppModule.provideOKHttpClient. With the singleton flag set, the graph
 * builds one client on the first get and returns that same client afterwards.
 */
package com.solbetia.duobao;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class AppModule$$ModuleAdapter$ProvideOKHttpClientProvidesAdapter extends ProvidesBinding<OkHttpClient>
    implements Provider<OkHttpClient> {
  private final AppModule module;

  public AppModule$$ModuleAdapter$ProvideOKHttpClientProvidesAdapter(AppModule module) {
    super("com.squareup.okhttp.OkHttpClient", true, "com.solbetia.duobao.AppModule", "provideOKHttpClient");
    this.module = module;
    setLibrary(true);
  }

  @Override public OkHttpClient get() {
    return module.provideOKHttpClient();
  }
}
