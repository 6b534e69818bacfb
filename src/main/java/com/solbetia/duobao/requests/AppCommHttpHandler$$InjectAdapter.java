/*
 * Provides AppCommHttpHandler to the Dagger object graph. attach looks up bindings for BaseUrls
 * and HttpHelper, and get creates a handler and runs injectMembers on it to assign both fields.
 * get and injectMembers depend on attach having been called first, or the binding fields are still
 * null.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AppCommHttpHandler$$InjectAdapter extends Binding<AppCommHttpHandler> implements Provider<AppCommHttpHandler>, MembersInjector<AppCommHttpHandler> {
  private Binding<BaseUrls> baseUrls;
  private Binding<HttpHelper> httpHelper;

  public AppCommHttpHandler$$InjectAdapter() {
    // The last two arguments make this a non-singleton binding that the Linker requires for
    // AppCommHttpHandler itself.
    super("com.solbetia.duobao.requests.AppCommHttpHandler", "members/com.solbetia.duobao.requests.AppCommHttpHandler", false, AppCommHttpHandler.class);
  }

  @Override
  public void attach(Linker linker) {
    baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", AppCommHttpHandler.class, getClass().getClassLoader());
    httpHelper = (Binding<HttpHelper>) linker.requestBinding("com.solbetia.duobao.requests.helper.HttpHelper", AppCommHttpHandler.class, getClass().getClassLoader());
  }

  @Override
  public AppCommHttpHandler get() {
    AppCommHttpHandler result = new AppCommHttpHandler();
    injectMembers(result);
    return result;
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only the members-injection set is filled, because the handler's constructor takes no
    // arguments.
    injectMembersBindings.add(baseUrls);
    injectMembersBindings.add(httpHelper);
  }

  @Override
  public void injectMembers(AppCommHttpHandler object) {
    object.baseUrls = baseUrls.get();
    object.httpHelper = httpHelper.get();
  }
}
