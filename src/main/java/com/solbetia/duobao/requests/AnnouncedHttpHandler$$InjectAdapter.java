/*
 * Lets the Dagger object graph create AnnouncedHttpHandler objects. attach resolves bindings for
 * BaseUrls and HttpHelper through the Linker. get constructs a handler and hands it to
 * injectMembers, which copies the bound instances into its fields. Both binding fields are null
 * until attach has run.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AnnouncedHttpHandler$$InjectAdapter extends Binding<AnnouncedHttpHandler> implements Provider<AnnouncedHttpHandler>, MembersInjector<AnnouncedHttpHandler> {
  private Binding<BaseUrls> baseUrls;
  private Binding<HttpHelper> httpHelper;

  public AnnouncedHttpHandler$$InjectAdapter() {
    // false means the binding is not a singleton, so every get call builds a fresh handler.
    super("com.solbetia.duobao.requests.AnnouncedHttpHandler", "members/com.solbetia.duobao.requests.AnnouncedHttpHandler", false, AnnouncedHttpHandler.class);
  }

  @Override
  public void attach(Linker linker) {
    baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", AnnouncedHttpHandler.class, getClass().getClassLoader());
    httpHelper = (Binding<HttpHelper>) linker.requestBinding("com.solbetia.duobao.requests.helper.HttpHelper", AnnouncedHttpHandler.class, getClass().getClassLoader());
  }

  @Override
  public AnnouncedHttpHandler get() {
    AnnouncedHttpHandler result = new AnnouncedHttpHandler();
    injectMembers(result);
    return result;
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both dependencies are field injections, so they are reported only in the members-injection
    // set.
    injectMembersBindings.add(baseUrls);
    injectMembersBindings.add(httpHelper);
  }

  @Override
  public void injectMembers(AnnouncedHttpHandler object) {
    object.baseUrls = baseUrls.get();
    object.httpHelper = httpHelper.get();
  }
}
