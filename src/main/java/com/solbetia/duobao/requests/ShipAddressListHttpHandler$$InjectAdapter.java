package com.solbetia.duobao.requests;

import android.content.Context;

import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing the {@code ShipAddressListHttpHandler} class and its dependencies. The
 * {@link #attach attach()} method acquires bindings to any classes which {@code ShipAddressListHttpHandler} requires directly, and
 * the {@link #get get()} method instantiates instances of {@code ShipAddressListHttpHandler} with those injected classes.
 */
public final class ShipAddressListHttpHandler$$InjectAdapter extends Binding<ShipAddressListHttpHandler> implements MembersInjector<ShipAddressListHttpHandler>, Provider<ShipAddressListHttpHandler> {
  private Binding<BaseUrls> baseUrls;
  private Binding<HttpHelper> httpHelper;
  private Binding<AccountManagerHelper> accountManagerHelper;
  private Binding<Context> context;

  public ShipAddressListHttpHandler$$InjectAdapter() {
    // Unscoped, as the false argument shows, so each get() returns a new handler with its own
    // injected fields.
    super("com.solbetia.duobao.requests.ShipAddressListHttpHandler", "members/com.solbetia.duobao.requests.ShipAddressListHttpHandler", false, ShipAddressListHttpHandler.class);
  }

  /**
   * Links the bindings of the injected fields.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The keys are fully qualified type names and must match what the modules bind. Context must
    // be bound by some module, or linking fails.
    baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", ShipAddressListHttpHandler.class, getClass().getClassLoader());
    httpHelper = (Binding<HttpHelper>) linker.requestBinding("com.solbetia.duobao.requests.helper.HttpHelper", ShipAddressListHttpHandler.class, getClass().getClassLoader());
    accountManagerHelper = (Binding<AccountManagerHelper>) linker.requestBinding("com.solbetia.duobao.base.AccountManagerHelper", ShipAddressListHttpHandler.class, getClass().getClassLoader());
    context = (Binding<Context>) linker.requestBinding("android.content.Context", ShipAddressListHttpHandler.class, getClass().getClassLoader());
  }

  /**
   * Creates a new instance with its fields injected.
   */
  @Override
  public ShipAddressListHttpHandler get() {
    // The constructor sets nothing, so the handler is unusable until injectMembers fills all four
    // fields.
    ShipAddressListHttpHandler result = new ShipAddressListHttpHandler();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying its' dependencies.
   */
  @Override
  public void injectMembers(ShipAddressListHttpHandler object) {
    object.baseUrls = baseUrls.get();
    object.httpHelper = httpHelper.get();
    object.accountManagerHelper = accountManagerHelper.get();
    object.context = context.get();
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only member-injection dependencies exist, because the handler is built with a no-argument
    // constructor.
    injectMembersBindings.add(baseUrls);
    injectMembersBindings.add(httpHelper);
    injectMembersBindings.add(accountManagerHelper);
    injectMembersBindings.add(context);
  }
}
