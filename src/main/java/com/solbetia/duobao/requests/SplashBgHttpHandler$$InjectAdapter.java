package com.solbetia.duobao.requests;

import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing the {@code SplashBgHttpHandler} class and its dependencies. The
 * {@link #attach attach()} method acquires bindings to any classes which {@code SplashBgHttpHandler} requires directly, and
 * the {@link #get get()} method instantiates instances of {@code SplashBgHttpHandler} with those injected classes.
 */
public final class SplashBgHttpHandler$$InjectAdapter extends Binding<SplashBgHttpHandler> implements MembersInjector<SplashBgHttpHandler>, Provider<SplashBgHttpHandler> {
  private Binding<HttpHelper> httpHelper;
  private Binding<BaseUrls> baseUrls;

  public SplashBgHttpHandler$$InjectAdapter() {
    // Unscoped, as the false argument shows, so each get() yields a separate handler.
    super("com.solbetia.duobao.requests.SplashBgHttpHandler", "members/com.solbetia.duobao.requests.SplashBgHttpHandler", false, SplashBgHttpHandler.class);
  }

  /**
   * Links the bindings of the injected fields.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The keys must match the fully qualified names bound in the modules.
    httpHelper = (Binding<HttpHelper>) linker.requestBinding("com.solbetia.duobao.requests.helper.HttpHelper", SplashBgHttpHandler.class, getClass().getClassLoader());
    baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", SplashBgHttpHandler.class, getClass().getClassLoader());
  }

  /**
   * Creates a new instance with its fields injected.
   */
  @Override
  public SplashBgHttpHandler get() {
    // Fields are null until injectMembers runs. get() always does both steps.
    SplashBgHttpHandler result = new SplashBgHttpHandler();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying its' dependencies.
   */
  @Override
  public void injectMembers(SplashBgHttpHandler object) {
    object.httpHelper = httpHelper.get();
    object.baseUrls = baseUrls.get();
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // No constructor dependencies exist, so only member-injection bindings are reported.
    injectMembersBindings.add(httpHelper);
    injectMembersBindings.add(baseUrls);
  }
}
