/*
 * Dagger binding that builds a RegisterHttpHandler and sets its HttpHelper and BaseUrls fields.
 * attach looks both bindings up by class-name key, and getDependencies adds them to the members
 * set. get constructs the handler and calls injectMembers, so attach must come first.
 */
package com.solbetia.duobao.requests.account;

import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class RegisterHttpHandler$$InjectAdapter extends Binding<RegisterHttpHandler> implements Provider<RegisterHttpHandler>, MembersInjector<RegisterHttpHandler> {
  private Binding<HttpHelper> httpHelper;
  private Binding<BaseUrls> baseUrls;

  public RegisterHttpHandler$$InjectAdapter() {
    // false makes the binding non-singleton, so every get creates a fresh handler.
    super("com.solbetia.duobao.requests.account.RegisterHttpHandler", "members/com.solbetia.duobao.requests.account.RegisterHttpHandler", false, RegisterHttpHandler.class);
  }

  @Override
  public void attach(Linker linker) {
    httpHelper = (Binding<HttpHelper>) linker.requestBinding("com.solbetia.duobao.requests.helper.HttpHelper", RegisterHttpHandler.class, getClass().getClassLoader());
    baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", RegisterHttpHandler.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are field dependencies, so only the members set is filled.
    injectMembersBindings.add(httpHelper);
    injectMembersBindings.add(baseUrls);
  }

  @Override
  public RegisterHttpHandler get() {
    RegisterHttpHandler result = new RegisterHttpHandler();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RegisterHttpHandler object) {
    // Each field is set from its binding's get; an unattached binding is null here and throws.
    object.httpHelper = httpHelper.get();
    object.baseUrls = baseUrls.get();
  }
}
