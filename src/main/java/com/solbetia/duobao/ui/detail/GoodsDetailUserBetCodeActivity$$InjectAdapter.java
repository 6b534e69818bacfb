/*
 * Dagger binding that creates GoodsDetailUserBetCodeActivity and injects its members. attach
 * requests the UmAgent binding for the statAgent field and the members binding of BaseActivity.
 * injectMembers sets statAgent and then lets the BaseActivity binding fill the inherited fields.
 * Neither binding is needed for construction, so getDependencies lists both only as member
 * dependencies.
 */
package com.solbetia.duobao.ui.detail;

import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.ui.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GoodsDetailUserBetCodeActivity$$InjectAdapter extends Binding<GoodsDetailUserBetCodeActivity> implements MembersInjector<GoodsDetailUserBetCodeActivity>, Provider<GoodsDetailUserBetCodeActivity> {
  private Binding<UmAgent> statAgentBinding;
  private Binding<BaseActivity> baseActivityBinding;

  public GoodsDetailUserBetCodeActivity$$InjectAdapter() {
    super("com.solbetia.duobao.ui.detail.GoodsDetailUserBetCodeActivity", "members/com.solbetia.duobao.ui.detail.GoodsDetailUserBetCodeActivity", false, GoodsDetailUserBetCodeActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    statAgentBinding = (Binding<UmAgent>)linker.requestBinding("com.solbetia.duobao.components.stat.UmAgent", GoodsDetailUserBetCodeActivity.class, getClass().getClassLoader());
    // The members/ key asks only for field injection of the BaseActivity part, not for a way to
    // construct one, so the inherited fields are filled by that class's own binding.
    baseActivityBinding = (Binding<BaseActivity>)linker.requestBinding("members/com.solbetia.duobao.ui.base.BaseActivity", GoodsDetailUserBetCodeActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(statAgentBinding);
    injectMembersBindings.add(baseActivityBinding);
  }

  @Override
  public void injectMembers(GoodsDetailUserBetCodeActivity object) {
    object.statAgent = statAgentBinding.get();
    baseActivityBinding.injectMembers(object);
  }

  @Override
  public GoodsDetailUserBetCodeActivity get() {
    GoodsDetailUserBetCodeActivity result = new GoodsDetailUserBetCodeActivity();
    injectMembers(result);
    return result;
  }

}
