package com.solbetia.duobao.requests;

import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing the {@code RewardhandleHttpHandler} class and its dependencies. The
 * {@link #attach attach()} method acquires bindings to any classes which {@code RewardhandleHttpHandler} requires directly, and
 * the {@link #get get()} method instantiates instances of {@code RewardhandleHttpHandler} with those injected classes.
 */
public final class RewardhandleHttpHandler$$InjectAdapter extends Binding<RewardhandleHttpHandler> implements MembersInjector<RewardhandleHttpHandler>, Provider<RewardhandleHttpHandler> {
  private Binding<BaseUrls> baseUrls;
  private Binding<HttpHelper> httpHelper;
  private Binding<AccountManagerHelper> accountManagerHelper;

  public RewardhandleHttpHandler$$InjectAdapter() {
    // The third argument false makes the binding unscoped, so every get() builds a fresh handler.
    // The members key lets the same adapter serve injectMembers requests.
    super("com.solbetia.duobao.requests.RewardhandleHttpHandler", "members/com.solbetia.duobao.requests.RewardhandleHttpHandler", false, RewardhandleHttpHandler.class);
  }

  /**
   * Links the bindings of the injected fields.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // These keys must match the fully qualified names other modules bind, or linking fails. The
    // handler class is passed so a missing binding is reported against it.
    baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", RewardhandleHttpHandler.class, getClass().getClassLoader());
    httpHelper = (Binding<HttpHelper>) linker.requestBinding("com.solbetia.duobao.requests.helper.HttpHelper", RewardhandleHttpHandler.class, getClass().getClassLoader());
    accountManagerHelper = (Binding<AccountManagerHelper>) linker.requestBinding("com.solbetia.duobao.base.AccountManagerHelper", RewardhandleHttpHandler.class, getClass().getClassLoader());
  }

  /**
   * Creates a new instance with its fields injected.
   */
  @Override
  public RewardhandleHttpHandler get() {
    // The no-argument constructor leaves every field null. Injection right after it is what makes
    // the returned object usable.
    RewardhandleHttpHandler result = new RewardhandleHttpHandler();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying its' dependencies.
   */
  @Override
  public void injectMembers(RewardhandleHttpHandler object) {
    object.baseUrls = baseUrls.get();
    object.httpHelper = httpHelper.get();
    object.accountManagerHelper = accountManagerHelper.get();
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The handler has no constructor dependencies, so only the member-injection set is filled.
    // Listing all three lets the graph check them before use.
    injectMembersBindings.add(baseUrls);
    injectMembersBindings.add(httpHelper);
    injectMembersBindings.add(accountManagerHelper);
  }
}
