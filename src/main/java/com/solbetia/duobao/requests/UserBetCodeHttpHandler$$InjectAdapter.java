/*
 * A Dagger binding that creates UserBetCodeHttpHandler instances and injects their two fields.
 * attach must run first, resolving bindings for BaseUrls and HttpHelper by key. getDependencies
 * reports them for linking. get builds a handler with the no-argument constructor and passes it to
 * injectMembers, which copies each binding's value into the matching field.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class UserBetCodeHttpHandler$$InjectAdapter extends Binding<UserBetCodeHttpHandler> implements MembersInjector<UserBetCodeHttpHandler>, Provider<UserBetCodeHttpHandler> {
  private Binding<BaseUrls> baseUrlsBinding;
  private Binding<HttpHelper> httpHelperBinding;

  public UserBetCodeHttpHandler$$InjectAdapter() {
    // The false flag marks the binding as not a singleton, so every get call yields a new handler.
    super("com.solbetia.duobao.requests.UserBetCodeHttpHandler", "members/com.solbetia.duobao.requests.UserBetCodeHttpHandler", false, UserBetCodeHttpHandler.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    baseUrlsBinding = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", UserBetCodeHttpHandler.class, getClass().getClassLoader());
    httpHelperBinding = (Binding<HttpHelper>) linker.requestBinding("com.solbetia.duobao.requests.helper.HttpHelper", UserBetCodeHttpHandler.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are members-injection dependencies because the handler takes them as fields,
    // not through its constructor.
    injectMembersBindings.add(baseUrlsBinding);
    injectMembersBindings.add(httpHelperBinding);
  }

  @Override
  public UserBetCodeHttpHandler get() {
    UserBetCodeHttpHandler result = new UserBetCodeHttpHandler();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UserBetCodeHttpHandler object) {
    object.baseUrls = baseUrlsBinding.get();
    object.httpHelper = httpHelperBinding.get();
  }

}
