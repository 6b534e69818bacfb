/*
 * Supplies Dagger with a binding for GiftGuideActivity. attach resolves the three HTTP handler
 * bindings through the linker by their class-name keys, and getDependencies reports them as
 * members-injection dependencies. injectMembers copies each binding's current value into the
 * matching activity field, and get builds a new activity with the no-arg constructor and then
 * injects it. attach must run before get or injectMembers, because the binding fields start out
 * null.
 */
package com.solbetia.duobao.ui.guide.user;

import com.solbetia.duobao.requests.GoodsDetailHttpHandler;
import com.solbetia.duobao.requests.UnifiedOrderHttpHandler;
import com.solbetia.duobao.requests.account.UserInfoHttpHandler;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GiftGuideActivity$$InjectAdapter extends Binding<GiftGuideActivity> implements Provider<GiftGuideActivity>, MembersInjector<GiftGuideActivity> {
  private Binding<GoodsDetailHttpHandler> goodsDetailBinding;
  private Binding<UserInfoHttpHandler> userInfoBinding;
  private Binding<UnifiedOrderHttpHandler> unifiedOrderBinding;

  public GiftGuideActivity$$InjectAdapter() {
    // The provide key is the plain class name and the members key adds the "members/" prefix.
    // false marks the binding as not a singleton, so each get() call builds a new instance.
    super("com.solbetia.duobao.ui.guide.user.GiftGuideActivity", "members/com.solbetia.duobao.ui.guide.user.GiftGuideActivity", false, GiftGuideActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    goodsDetailBinding = (Binding<GoodsDetailHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.GoodsDetailHttpHandler", GiftGuideActivity.class, getClass().getClassLoader());
    userInfoBinding = (Binding<UserInfoHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.account.UserInfoHttpHandler", GiftGuideActivity.class, getClass().getClassLoader());
    unifiedOrderBinding = (Binding<UnifiedOrderHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.UnifiedOrderHttpHandler", GiftGuideActivity.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(goodsDetailBinding);
    injectMembersBindings.add(userInfoBinding);
    injectMembersBindings.add(unifiedOrderBinding);
  }

  @Override
  public GiftGuideActivity get() {
    GiftGuideActivity result = new GiftGuideActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(GiftGuideActivity object) {
    object.goodsDetailHandler = goodsDetailBinding.get();
    object.userInfoHandler = userInfoBinding.get();
    object.unifiedOrderHandler = unifiedOrderBinding.get();
  }
}
