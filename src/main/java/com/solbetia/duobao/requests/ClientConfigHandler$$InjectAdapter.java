/*
 * Gives the Dagger object graph a way to build ClientConfigHandler. attach requests bindings for
 * BaseUrls and HttpHelper from the Linker. get constructs the handler and hands it to
 * injectMembers to assign both fields. The binding fields remain null until attach runs, so get
 * cannot be used before it.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ClientConfigHandler$$InjectAdapter extends Binding<ClientConfigHandler> implements Provider<ClientConfigHandler>, MembersInjector<ClientConfigHandler> {
  private Binding<BaseUrls> baseUrls;
  private Binding<HttpHelper> httpHelper;

  public ClientConfigHandler$$InjectAdapter() {
    // Each get returns a new handler, because the singleton flag is false.
    super("com.solbetia.duobao.requests.ClientConfigHandler", "members/com.solbetia.duobao.requests.ClientConfigHandler", false, ClientConfigHandler.class);
  }

  @Override
  public void attach(Linker linker) {
    baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", ClientConfigHandler.class, getClass().getClassLoader());
    httpHelper = (Binding<HttpHelper>) linker.requestBinding("com.solbetia.duobao.requests.helper.HttpHelper", ClientConfigHandler.class, getClass().getClassLoader());
  }

  @Override
  public ClientConfigHandler get() {
    ClientConfigHandler result = new ClientConfigHandler();
    injectMembers(result);
    return result;
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both dependencies are injected into fields after construction, which is why only the
    // members-injection set receives them.
    injectMembersBindings.add(baseUrls);
    injectMembersBindings.add(httpHelper);
  }

  @Override
  public void injectMembers(ClientConfigHandler object) {
    object.baseUrls = baseUrls.get();
    object.httpHelper = httpHelper.get();
  }
}
