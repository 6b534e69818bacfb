/*
 * Builds and fills a RegisterEmailFragment for Dagger. attach() looks up bindings for
 * UserInfoHttpHandler, RegisterHttpHandler, BaseUrls and NetworkHelper. getDependencies() reports
 * all four as field dependencies. get() constructs the fragment with its no-argument constructor
 * and then calls injectMembers(). Unlike the activity adapter, it requests no supertype binding,
 * so no superclass fields are injected.
 */
package com.solbetia.duobao.ui.account.register;

import com.solbetia.duobao.base.NetworkHelper;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.account.RegisterHttpHandler;
import com.solbetia.duobao.requests.account.UserInfoHttpHandler;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class RegisterEmailFragment$$InjectAdapter extends Binding<RegisterEmailFragment> implements Provider<RegisterEmailFragment>, MembersInjector<RegisterEmailFragment> {
  private Binding<UserInfoHttpHandler> userInfoHttpHandler;
  private Binding<RegisterHttpHandler> registerHttpHandler;
  private Binding<BaseUrls> baseUrls;
  private Binding<NetworkHelper> networkHelper;

  public RegisterEmailFragment$$InjectAdapter() {
    // false marks the binding as not a singleton, so each get() returns a new fragment.
    super("com.solbetia.duobao.ui.account.register.RegisterEmailFragment", "members/com.solbetia.duobao.ui.account.register.RegisterEmailFragment", false, com.solbetia.duobao.ui.account.register.RegisterEmailFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    userInfoHttpHandler = (Binding<UserInfoHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.account.UserInfoHttpHandler", com.solbetia.duobao.ui.account.register.RegisterEmailFragment.class, getClass().getClassLoader());
    registerHttpHandler = (Binding<RegisterHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.account.RegisterHttpHandler", com.solbetia.duobao.ui.account.register.RegisterEmailFragment.class, getClass().getClassLoader());
    baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", com.solbetia.duobao.ui.account.register.RegisterEmailFragment.class, getClass().getClassLoader());
    networkHelper = (Binding<NetworkHelper>) linker.requestBinding("com.solbetia.duobao.base.NetworkHelper", com.solbetia.duobao.ui.account.register.RegisterEmailFragment.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four go into injectMembersBindings and getBindings stays empty, because construction
    // needs nothing from the graph.
    injectMembersBindings.add(userInfoHttpHandler);
    injectMembersBindings.add(registerHttpHandler);
    injectMembersBindings.add(baseUrls);
    injectMembersBindings.add(networkHelper);
  }

  @Override
  public com.solbetia.duobao.ui.account.register.RegisterEmailFragment get() {
    com.solbetia.duobao.ui.account.register.RegisterEmailFragment result = new com.solbetia.duobao.ui.account.register.RegisterEmailFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(com.solbetia.duobao.ui.account.register.RegisterEmailFragment object) {
    // Each field is filled from its own binding's get(); whether that value is shared or new
    // depends on how the binding is scoped.
    object.userInfoHttpHandler = userInfoHttpHandler.get();
    object.registerHttpHandler = registerHttpHandler.get();
    object.baseUrls = baseUrls.get();
    object.networkHelper = networkHelper.get();
  }

}
