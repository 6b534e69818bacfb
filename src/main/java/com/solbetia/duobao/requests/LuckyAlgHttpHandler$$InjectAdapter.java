/*
 * Dagger binding for LuckyAlgHttpHandler that creates the handler and injects BaseUrls and
 * HttpHelper. Call order matters: attach stores the resolved bindings, and only after that can get
 * or injectMembers read them. get calls the constructor and then injectMembers on the new object.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class LuckyAlgHttpHandler$$InjectAdapter extends Binding<LuckyAlgHttpHandler> implements Provider<LuckyAlgHttpHandler>, MembersInjector<LuckyAlgHttpHandler> {
  private Binding<BaseUrls> baseUrls;
  private Binding<HttpHelper> httpHelper;

  public LuckyAlgHttpHandler$$InjectAdapter() {
    // With the singleton flag set to false, each get() builds a new handler.
    super("com.solbetia.duobao.requests.LuckyAlgHttpHandler", "members/com.solbetia.duobao.requests.LuckyAlgHttpHandler", false, LuckyAlgHttpHandler.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The requested keys are full class names, so they must stay in step with the dependency
    // types' locations.
    baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", LuckyAlgHttpHandler.class, getClass().getClassLoader());
    httpHelper = (Binding<HttpHelper>) linker.requestBinding("com.solbetia.duobao.requests.helper.HttpHelper", LuckyAlgHttpHandler.class, getClass().getClassLoader());
  }

  @Override
  public LuckyAlgHttpHandler get() {
    LuckyAlgHttpHandler result = new LuckyAlgHttpHandler();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LuckyAlgHttpHandler object) {
    // Both bindings must already be attached, otherwise this throws a NullPointerException.
    object.baseUrls = baseUrls.get();
    object.httpHelper = httpHelper.get();
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Dependencies are reported only as member bindings, because no constructor arguments exist.
    injectMembersBindings.add(baseUrls);
    injectMembersBindings.add(httpHelper);
  }
}
