/*
 * Lets a Dagger 1 object graph create and field-inject FavoriteActivity. attach must run first: it
 * looks up one binding per injected field plus the members binding of BaseActivity, and until then
 * every binding field is null. Both get and injectMembers end in injectFields, which pulls one
 * value from each binding into the activity's package-visible fields. It then lets the
 * BaseActivity binding fill the superclass's own fields. getDependencies reports all eight
 * bindings to the graph so they can be linked and checked.
 */
package com.solbetia.duobao.ui.favorite;

import com.solbetia.duobao.base.CartHelper;
import com.solbetia.duobao.base.ImgAnimationUtils;
import com.solbetia.duobao.base.NetworkHelper;
import com.solbetia.duobao.base.ToastHelper;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.requests.FavoriteOperHandler;
import com.solbetia.duobao.ui.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Binding} of {@link FavoriteActivity} for use with
 * Dagger injection.
 */
public final class FavoriteActivity$$InjectAdapter extends Binding<FavoriteActivity>
    implements MembersInjector<FavoriteActivity>, Provider<FavoriteActivity> {

  // DI Bindings
  private Binding<NetworkHelper> networkHelperBinding;
  /**
   * Like the other binding fields, this is resolved in attach and read on every injection.
   */
  private Binding<FavoriteItemListAdapter> adapterBinding;
  private Binding<FavoriteOperHandler> operHandlerBinding;
  private Binding<CartHelper> cartHelperBinding;
  private Binding<ToastHelper> toastHelperBinding;
  private Binding<ImgAnimationUtils> animationUtilsBinding;
  private Binding<UmAgent> umAgentBinding;
  /**
   * A members-only binding for the superclass, so the fields declared in BaseActivity get injected
   * too.
   */
  private Binding<BaseActivity> baseActivityBinding;

  /**
   * Creates a new {@link dagger.internal.Binding} of {@link FavoriteActivity} for use
   * with Dagger injection.
   */
  public FavoriteActivity$$InjectAdapter() {
    // The first key is used when an instance is provided, and the members/ key when an existing
    // object is injected. false marks the binding as not a singleton, so each get builds a new
    // activity.
    super("com.solbetia.duobao.ui.favorite.FavoriteActivity", "members/com.solbetia.duobao.ui.favorite.FavoriteActivity", false, FavoriteActivity.class);
  }

  /**
   * Return a new instance of {@link FavoriteActivity}, injecting all of its dependencies.
   *
   * @return A fully-injected instance of {@link FavoriteActivity}.
   */
  public FavoriteActivity newInstance() {
    // FavoriteActivity has a no-argument constructor, so every dependency arrives through fields.
    FavoriteActivity result = new FavoriteActivity();
    injectFields(result);
    return result;
  }

  /**
   * Fulfill {@link FavoriteActivity}'s field dependencies via Dagger injection.
   *
   * @param object The {@link FavoriteActivity} needing its fields injected.
   */
  public void injectFields(FavoriteActivity object) {
    // Each get call asks the linked binding for a value, and the returned value is assigned
    // directly to the field of the same role.
    object.networkHelper = networkHelperBinding.get();
    object.adapter = adapterBinding.get();
    object.operHandler = operHandlerBinding.get();
    object.cartHelper = cartHelperBinding.get();
    object.toastHelper = toastHelperBinding.get();
    object.animationUtils = animationUtilsBinding.get();
    object.umAgent = umAgentBinding.get();
    // Superclass fields are filled by BaseActivity's own members binding rather than set here.
    baseActivityBinding.injectMembers(object);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void attach(Linker linker) {
    // Each lookup uses the type's full class name as key and names FavoriteActivity as the
    // requester of the binding.
    networkHelperBinding = (Binding<NetworkHelper>) linker.requestBinding("com.solbetia.duobao.base.NetworkHelper", FavoriteActivity.class, getClass().getClassLoader());
    adapterBinding = (Binding<FavoriteItemListAdapter>) linker.requestBinding("com.solbetia.duobao.ui.favorite.FavoriteItemListAdapter", FavoriteActivity.class, getClass().getClassLoader());
    operHandlerBinding = (Binding<FavoriteOperHandler>) linker.requestBinding("com.solbetia.duobao.requests.FavoriteOperHandler", FavoriteActivity.class, getClass().getClassLoader());
    cartHelperBinding = (Binding<CartHelper>) linker.requestBinding("com.solbetia.duobao.base.CartHelper", FavoriteActivity.class, getClass().getClassLoader());
    toastHelperBinding = (Binding<ToastHelper>) linker.requestBinding("com.solbetia.duobao.base.ToastHelper", FavoriteActivity.class, getClass().getClassLoader());
    animationUtilsBinding = (Binding<ImgAnimationUtils>) linker.requestBinding("com.solbetia.duobao.base.ImgAnimationUtils", FavoriteActivity.class, getClass().getClassLoader());
    umAgentBinding = (Binding<UmAgent>) linker.requestBinding("com.solbetia.duobao.components.stat.UmAgent", FavoriteActivity.class, getClass().getClassLoader());
    // Requested by its members key through the five-argument overload, since BaseActivity is only
    // injected into an existing object and never constructed here.
    baseActivityBinding = (Binding<BaseActivity>) linker.requestBinding("members/com.solbetia.duobao.ui.base.BaseActivity", FavoriteActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All eight go into the members set because none of them feeds a constructor; the provide set
    // stays empty.
    injectMembersBindings.add(networkHelperBinding);
    injectMembersBindings.add(adapterBinding);
    injectMembersBindings.add(operHandlerBinding);
    injectMembersBindings.add(cartHelperBinding);
    injectMembersBindings.add(toastHelperBinding);
    injectMembersBindings.add(animationUtilsBinding);
    injectMembersBindings.add(umAgentBinding);
    injectMembersBindings.add(baseActivityBinding);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void injectMembers(FavoriteActivity object) {
    // Injects into an activity created elsewhere, for example by the framework.
    injectFields(object);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public FavoriteActivity get() {
    // Every call builds and injects a fresh activity.
    return newInstance();
  }

}
