/*
 * Supplies Dagger with a members injector and provider for NickNameActivity. attach resolves
 * bindings for UmAgent, UserInfoHttpHandler and BaseActivity's members, and getDependencies
 * reports them for graph validation. injectMembers assigns the two fields, then lets the
 * BaseActivity binding fill the superclass. Calling injectMembers or get before attach fails on
 * the null binding fields.
 */
package com.solbetia.duobao.ui.account.profile.nickname;

import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.requests.account.UserInfoHttpHandler;
import com.solbetia.duobao.ui.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for members of {@link NickNameActivity}.
 */
public final class NickNameActivity$$InjectAdapter extends Binding<NickNameActivity> implements MembersInjector<NickNameActivity>, Provider<NickNameActivity> {
  private Binding<UmAgent> umAgentBinding;
  private Binding<UserInfoHttpHandler> userInfoHttpHandlerBinding;
  private Binding<BaseActivity> baseActivityBinding;

  public NickNameActivity$$InjectAdapter() {
    // Provider key and "members/" key for the activity; false means each get builds a new,
    // unshared instance.
    super("com.solbetia.duobao.ui.account.profile.nickname.NickNameActivity", "members/com.solbetia.duobao.ui.account.profile.nickname.NickNameActivity", false, NickNameActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    umAgentBinding = (Binding<UmAgent>) linker.requestBinding("com.solbetia.duobao.components.stat.UmAgent", NickNameActivity.class, getClass().getClassLoader());
    userInfoHttpHandlerBinding = (Binding<UserInfoHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.account.UserInfoHttpHandler", NickNameActivity.class, getClass().getClassLoader());
    // The trailing false and true allow BaseActivity to have no injected fields of its own and
    // mark the request as library.
    baseActivityBinding = (Binding<BaseActivity>) linker.requestBinding("members/com.solbetia.duobao.ui.base.BaseActivity", NickNameActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Reports the bindings needed to inject members of this type.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(umAgentBinding);
    injectMembersBindings.add(userInfoHttpHandlerBinding);
    injectMembersBindings.add(baseActivityBinding);
  }

  @Override
  public void injectMembers(NickNameActivity object) {
    object.umAgent = umAgentBinding.get();
    object.userInfoHttpHandler = userInfoHttpHandlerBinding.get();
    // Comes last, so BaseActivity's fields are injected into the same object after its own two.
    baseActivityBinding.injectMembers(object);
  }

  @Override
  public NickNameActivity get() {
    NickNameActivity result = new NickNameActivity();
    injectMembers(result);
    return result;
  }
}
