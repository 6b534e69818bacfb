/*
 * Dagger binding that builds CartHelper and also serves as its MembersInjector. attach resolves
 * the CartDao binding and the Bus binding, which is qualified by @Named("any"). createInstance
 * calls the no-argument constructor and then injectFields, so get never returns a helper with
 * empty fields. attach must run before get or injectMembers.
 */
package com.solbetia.duobao.base;

import com.solbetia.duobao.database.CartDao;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binder} of {@link CartHelper}
 * and its dependencies.
 */
public final class CartHelper$$InjectAdapter extends Binding<CartHelper> implements Provider<CartHelper>, MembersInjector<CartHelper> {
  private  Binding<CartDao> cartDaoBinding;
  private  Binding<Bus> busBinding;

  public CartHelper$$InjectAdapter() {
    super("com.solbetia.duobao.base.CartHelper", "members/com.solbetia.duobao.base.CartHelper", true, CartHelper.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    cartDaoBinding = (Binding<CartDao>) linker.requestBinding("com.solbetia.duobao.database.CartDao", CartHelper.class, getClass().getClassLoader());
    // The key string carries the @Named("any") qualifier. It must match the key under which a
    // module provides this Bus, or linking fails.
    busBinding = (Binding<Bus>) linker.requestBinding("@javax.inject.Named(value=any)/com.squareup.otto.Bus", CartHelper.class, getClass().getClassLoader());
  }

  public CartHelper createInstance() {
    CartHelper cartHelper = new CartHelper();
    injectFields(cartHelper);
    return cartHelper;
  }

  @Override public CartHelper get() {
    return createInstance();
  }

  /**
   * Writes the package-private fields directly, so CartHelper must stay in this package and keep
   * those fields non-private.
   */
  public void injectFields(CartHelper cartHelper) {
      cartHelper.cartDao = cartDaoBinding.get();
      cartHelper.bus = busBinding.get();
  }

  /**
   * Both dependencies are field injections, so they go into the members-injection set.
   */
  @Override
  public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectMembersBindingsOut) {
      injectMembersBindingsOut.add(cartDaoBinding);
      injectMembersBindingsOut.add(busBinding);
  }

  /**
   * Used for CartHelper objects built outside the graph; it fills the same two fields as
   * createInstance.
   */
  @Override
  public void injectMembers(CartHelper cartHelper) {
      injectFields(cartHelper);
  }
}
