/*
 * Supplies Dagger with a members injector and provider for ModifyPasswordActivity. attach fetches
 * three bindings from the linker, getDependencies reports them so the graph can be checked, and
 * injectMembers fills umAgent and userInfoHttpHandler before passing the same object to
 * BaseActivity's members binding. attach must run before injectMembers or get, because the binding
 * fields stay null until it does.
 */
package com.solbetia.duobao.ui.account.profile.modifypassword;

import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.requests.account.UserInfoHttpHandler;
import com.solbetia.duobao.ui.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for members of {@link ModifyPasswordActivity}.
 */
public final class ModifyPasswordActivity$$InjectAdapter extends Binding<ModifyPasswordActivity> implements MembersInjector<ModifyPasswordActivity>, Provider<ModifyPasswordActivity> {
  private Binding<UmAgent> umAgentBinding;
  private Binding<UserInfoHttpHandler> userInfoHttpHandlerBinding;
  private Binding<BaseActivity> baseActivityBinding;

  public ModifyPasswordActivity$$InjectAdapter() {
    // The first key serves provider lookups and the "members/" key serves field injection; false
    // means not a singleton, so each get builds a new activity.
    super("com.solbetia.duobao.ui.account.profile.modifypassword.ModifyPasswordActivity", "members/com.solbetia.duobao.ui.account.profile.modifypassword.ModifyPasswordActivity", false, ModifyPasswordActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    umAgentBinding = (Binding<UmAgent>) linker.requestBinding("com.solbetia.duobao.components.stat.UmAgent", ModifyPasswordActivity.class, getClass().getClassLoader());
    userInfoHttpHandlerBinding = (Binding<UserInfoHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.account.UserInfoHttpHandler", ModifyPasswordActivity.class, getClass().getClassLoader());
    // Only BaseActivity's members binding is requested; false lets the superclass have no injected
    // fields of its own, and true marks the request as library.
    baseActivityBinding = (Binding<BaseActivity>) linker.requestBinding("members/com.solbetia.duobao.ui.base.BaseActivity", ModifyPasswordActivity.class, getClass().getClassLoader(), false, true);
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
  public void injectMembers(ModifyPasswordActivity object) {
    object.umAgent = umAgentBinding.get();
    object.userInfoHttpHandler = userInfoHttpHandlerBinding.get();
    // Runs after this class's two fields are set, so fields declared in BaseActivity are filled on
    // the same instance.
    baseActivityBinding.injectMembers(object);
  }

  @Override
  public ModifyPasswordActivity get() {
    ModifyPasswordActivity result = new ModifyPasswordActivity();
    injectMembers(result);
    return result;
  }
}
