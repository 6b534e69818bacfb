/*
 * Builds and injects a DbCartFragment for the Dagger 1 object graph. The Linker must call attach
 * first: it resolves one binding per injected field, plus a members-only binding for BaseFragment.
 * get creates a fragment with the no-argument constructor and passes it to injectMembers.
 * injectMembers copies each resolved dependency into the fragment's package-visible fields and
 * then lets the superclass binding fill BaseFragment's own fields. getDependencies reports every
 * binding so graph validation can see them. Calling injectMembers before attach would fail,
 * because the binding fields are still null.
 */
package com.solbetia.duobao.ui.main.fragments;

import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.base.ActivityHelper;
import com.solbetia.duobao.base.CartHelper;
import com.solbetia.duobao.base.NetworkHelper;
import com.solbetia.duobao.beans.td.tdsend.TdSend;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.database.CartDao;
import com.solbetia.duobao.requests.CartGetHttpHandler;
import com.solbetia.duobao.requests.account.UserInfoHttpHandler;
import com.solbetia.duobao.ui.base.BaseFragment;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding <T>} for members injection that delegates to super class members
 * injection bindings.
 */
@SuppressWarnings("ALL")
public final class DbCartFragment$$InjectAdapter extends Binding<DbCartFragment> implements MembersInjector<DbCartFragment>, Provider<DbCartFragment> {
  /**
   * Each binding field stays null until attach runs; injectMembers and getDependencies both rely
   * on it being set.
   */
  private Binding<UmAgent> umAgentBinding;
  private Binding<NetworkHelper> networkHelperBinding;
  private Binding<DisplayImageOptions> imageOptionsBinding;
  private Binding<CartGetHttpHandler> cartGetHandlerBinding;
  private Binding<TdSend> tdSenderBinding;
  private Binding<CartHelper> cartHelperBinding;
  private Binding<UserInfoHttpHandler> userInfoHandlerBinding;
  private Binding<CartDao> cartDaoBinding;
  private Binding<Bus> eventBusBinding;
  private Binding<ActivityHelper> activityHelperBinding;
  private Binding<AccountManagerHelper> accountManagerBinding;
  /**
   * Requested under a "members/" key, so it only injects fields into an existing object and never
   * constructs a BaseFragment.
   */
  private Binding<BaseFragment> baseFragmentBinding;

  public DbCartFragment$$InjectAdapter() {
    // Arguments are the provide key (the class name), the members key (the same name with a
    // "members/" prefix), false for not a singleton, and the class that requires this binding.
    super("com.solbetia.duobao.ui.main.fragments.DbCartFragment", "members/com.solbetia.duobao.ui.main.fragments.DbCartFragment", false, DbCartFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at runtime
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // Keys are fully qualified type names; DbCartFragment.class is passed as the requester so an
    // unresolved key can be reported against it, and the adapter's class loader is used to load
    // the target type.
    umAgentBinding = (Binding<UmAgent>) linker.requestBinding("com.solbetia.duobao.components.stat.UmAgent", DbCartFragment.class, getClass().getClassLoader());
    networkHelperBinding = (Binding<NetworkHelper>) linker.requestBinding("com.solbetia.duobao.base.NetworkHelper", DbCartFragment.class, getClass().getClassLoader());
    imageOptionsBinding = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", DbCartFragment.class, getClass().getClassLoader());
    cartGetHandlerBinding = (Binding<CartGetHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.CartGetHttpHandler", DbCartFragment.class, getClass().getClassLoader());
    tdSenderBinding = (Binding<TdSend>) linker.requestBinding("com.solbetia.duobao.beans.td.tdsend.TdSend", DbCartFragment.class, getClass().getClassLoader());
    cartHelperBinding = (Binding<CartHelper>) linker.requestBinding("com.solbetia.duobao.base.CartHelper", DbCartFragment.class, getClass().getClassLoader());
    userInfoHandlerBinding = (Binding<UserInfoHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.account.UserInfoHttpHandler", DbCartFragment.class, getClass().getClassLoader());
    cartDaoBinding = (Binding<CartDao>) linker.requestBinding("com.solbetia.duobao.database.CartDao", DbCartFragment.class, getClass().getClassLoader());
    // The key carries the @Named qualifier, so only a Bus bound under the name "any" satisfies it;
    // an unqualified Bus binding does not.
    eventBusBinding = (Binding<Bus>) linker.requestBinding("@javax.inject.Named(value=any)/com.squareup.otto.Bus", DbCartFragment.class, getClass().getClassLoader());
    activityHelperBinding = (Binding<ActivityHelper>) linker.requestBinding("com.solbetia.duobao.base.ActivityHelper", DbCartFragment.class, getClass().getClassLoader());
    accountManagerBinding = (Binding<AccountManagerHelper>) linker.requestBinding("com.solbetia.duobao.base.AccountManagerHelper", DbCartFragment.class, getClass().getClassLoader());
    // The two flags let the superclass binding link even if it has no injectable members and mark
    // it as a library binding, so it is not reported as unused.
    baseFragmentBinding = (Binding<BaseFragment>) linker.requestBinding("members/com.solbetia.duobao.ui.base.BaseFragment", DbCartFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns a provided instance.
   *
   * @return a fully injected instance.
   */
  @Override
  public DbCartFragment get() {
    // A new fragment is created on every call, matching the non-singleton flag given to the
    // constructor.
    DbCartFragment result = new DbCartFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields and methods of {@code object}.
   * @param object The object
   */
  @Override
  public void injectMembers(DbCartFragment object) {
    object.statAgent = umAgentBinding.get();
    object.networkHelper = networkHelperBinding.get();
    object.imageOptions = imageOptionsBinding.get();
    object.cartGetHandler = cartGetHandlerBinding.get();
    object.tdSender = tdSenderBinding.get();
    object.cartHelper = cartHelperBinding.get();
    object.userInfoHandler = userInfoHandlerBinding.get();
    object.cartDao = cartDaoBinding.get();
    object.eventBus = eventBusBinding.get();
    object.activityHelper = activityHelperBinding.get();
    object.accountManager = accountManagerBinding.get();
    // The superclass fields are injected last, after all of this class's own fields are set.
    baseFragmentBinding.injectMembers(object);
  }

  /**
   * Visits the dependencies of this binding.
   * @param getBindings The set of dependencies of type
   *     {@link <T> Binding<T>} that were requested in
   *     {@link #attach(Linker)}.
   * @param injectMembersBindings The set of dependencies of type
   *     {@link MembersInjector < T >} that were requested in
   *     {@link #attach(Linker)}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the members-injection set and getBindings is left untouched, because
    // the constructor takes no injected arguments.
    injectMembersBindings.add(umAgentBinding);
    injectMembersBindings.add(networkHelperBinding);
    injectMembersBindings.add(imageOptionsBinding);
    injectMembersBindings.add(cartGetHandlerBinding);
    injectMembersBindings.add(tdSenderBinding);
    injectMembersBindings.add(cartHelperBinding);
    injectMembersBindings.add(userInfoHandlerBinding);
    injectMembersBindings.add(cartDaoBinding);
    injectMembersBindings.add(eventBusBinding);
    injectMembersBindings.add(activityHelperBinding);
    injectMembersBindings.add(accountManagerBinding);
    injectMembersBindings.add(baseFragmentBinding);
  }

}
