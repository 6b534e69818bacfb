/*
 * Dagger 1 binding for MainActivity that can both create activities and fill the @Inject fields of
 * existing ones. The linker first calls attach, which looks up one binding per injected field plus
 * the members binding of BaseActivity. getDependencies then reports all of them to the graph.
 * After that, get and injectMembers both end in injectFields, which pulls a value from each
 * binding into the matching field and then lets the BaseActivity binding inject the fields it
 * declares.
 */
package com.solbetia.duobao.ui.main;

import com.solbetia.duobao.OtherPrefHelper;
import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.base.ToastHelper;
import com.solbetia.duobao.beans.td.tdsend.TdSend;
import com.solbetia.duobao.database.CartDao;
import com.solbetia.duobao.requests.account.CheckOrRefreshTokenHttpHandler;
import com.solbetia.duobao.ui.base.BaseActivity;
import com.solbetia.duobao.ui.main.fragments.DbCartFragment;
import com.solbetia.duobao.ui.main.fragments.DbFindFragment;
import com.solbetia.duobao.ui.main.fragments.DbHomeFragment;
import com.solbetia.duobao.ui.main.fragments.DbResultFragment;
import com.solbetia.duobao.ui.main.fragments.DbUserFragment;
import com.solbetia.duobao.uninstall.JasonableSurvey;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MainActivity$$InjectAdapter extends Binding<MainActivity> implements MembersInjector<MainActivity>, Provider<MainActivity> {
  /**
   * Each binding field stays null until attach runs, so no injection may happen before linking.
   */
  private Binding<DbHomeFragment> homeFragmentBinding;
  private Binding<DbResultFragment> resultFragmentBinding;
  private Binding<DbFindFragment> findFragmentBinding;
  private Binding<DbCartFragment> cartFragmentBinding;
  private Binding<DbUserFragment> userFragmentBinding;
  private Binding<CheckOrRefreshTokenHttpHandler> checkTokenHandlerBinding;
  private Binding<JasonableSurvey> surveyBinding;
  private Binding<TdSend> tdSendBinding;
  private Binding<Bus> busBinding;
  private Binding<CartDao> cartDaoBinding;
  private Binding<OtherPrefHelper> otherPrefHelperBinding;
  private Binding<AccountManagerHelper> accountManagerBinding;
  private Binding<ToastHelper> toastHelperBinding;
  private Binding<BaseActivity> baseActivityBinding;

  /**
   * The provide key is the plain class name and the members key adds the "members/" prefix. The
   * false flag marks the binding as not a singleton, so every get builds a fresh MainActivity.
   */
  public MainActivity$$InjectAdapter() {
    super("com.solbetia.duobao.ui.main.MainActivity", "members/com.solbetia.duobao.ui.main.MainActivity", false, MainActivity.class);
  }

  /**
   * Uses the no-argument constructor and injects before returning, so callers of get never see an
   * activity with unset fields.
   */
  public MainActivity createActivity() {
    MainActivity result = new MainActivity();
    injectFields(result);
    return result;
  }

  /**
   * The subclass fields are assigned first, in declaration order, and BaseActivity's members are
   * injected last. Calling this before attach fails on a null binding.
   */
  public void injectFields(MainActivity object) {
    object.homeFragment = homeFragmentBinding.get();
    object.resultFragment = resultFragmentBinding.get();
    object.findFragment = findFragmentBinding.get();
    object.cartFragment = cartFragmentBinding.get();
    object.userFragment = userFragmentBinding.get();
    object.checkTokenHandler = checkTokenHandlerBinding.get();
    object.survey = surveyBinding.get();
    object.tdSend = tdSendBinding.get();
    object.bus = busBinding.get();
    object.cartDao = cartDaoBinding.get();
    object.otherPrefHelper = otherPrefHelperBinding.get();
    object.accountManagerHelper = accountManagerBinding.get();
    object.toastHelper = toastHelperBinding.get();
    baseActivityBinding.injectMembers(object);
  }

  @Override
  public void attach(Linker linker) {
    homeFragmentBinding = (Binding<DbHomeFragment>) linker.requestBinding("com.solbetia.duobao.ui.main.fragments.DbHomeFragment", MainActivity.class, getClass().getClassLoader());
    resultFragmentBinding = (Binding<DbResultFragment>) linker.requestBinding("com.solbetia.duobao.ui.main.fragments.DbResultFragment", MainActivity.class, getClass().getClassLoader());
    findFragmentBinding = (Binding<DbFindFragment>) linker.requestBinding("com.solbetia.duobao.ui.main.fragments.DbFindFragment", MainActivity.class, getClass().getClassLoader());
    cartFragmentBinding = (Binding<DbCartFragment>) linker.requestBinding("com.solbetia.duobao.ui.main.fragments.DbCartFragment", MainActivity.class, getClass().getClassLoader());
    userFragmentBinding = (Binding<DbUserFragment>) linker.requestBinding("com.solbetia.duobao.ui.main.fragments.DbUserFragment", MainActivity.class, getClass().getClassLoader());
    checkTokenHandlerBinding = (Binding<CheckOrRefreshTokenHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.account.CheckOrRefreshTokenHttpHandler", MainActivity.class, getClass().getClassLoader());
    surveyBinding = (Binding<JasonableSurvey>) linker.requestBinding("com.solbetia.duobao.uninstall.JasonableSurvey", MainActivity.class, getClass().getClassLoader());
    tdSendBinding = (Binding<TdSend>) linker.requestBinding("com.solbetia.duobao.beans.td.tdsend.TdSend", MainActivity.class, getClass().getClassLoader());
    // The key carries the @Named(value=any) qualifier, so it resolves only to a Bus bound under
    // that same name, matching the @Named("any") on the field.
    busBinding = (Binding<Bus>) linker.requestBinding("@javax.inject.Named(value=any)/com.squareup.otto.Bus", MainActivity.class, getClass().getClassLoader());
    cartDaoBinding = (Binding<CartDao>) linker.requestBinding("com.solbetia.duobao.database.CartDao", MainActivity.class, getClass().getClassLoader());
    otherPrefHelperBinding = (Binding<OtherPrefHelper>) linker.requestBinding("com.solbetia.duobao.OtherPrefHelper", MainActivity.class, getClass().getClassLoader());
    accountManagerBinding = (Binding<AccountManagerHelper>) linker.requestBinding("com.solbetia.duobao.base.AccountManagerHelper", MainActivity.class, getClass().getClassLoader());
    toastHelperBinding = (Binding<ToastHelper>) linker.requestBinding("com.solbetia.duobao.base.ToastHelper", MainActivity.class, getClass().getClassLoader());
    // Requested by its members key, so only the superclass's field injection is borrowed, not a
    // way to construct it. The false flag means BaseActivity is not required to declare @Inject
    // fields.
    baseActivityBinding = (Binding<BaseActivity>) linker.requestBinding("members/com.solbetia.duobao.ui.base.BaseActivity", MainActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(homeFragmentBinding);
    injectMembersBindings.add(resultFragmentBinding);
    injectMembersBindings.add(findFragmentBinding);
    injectMembersBindings.add(cartFragmentBinding);
    injectMembersBindings.add(userFragmentBinding);
    injectMembersBindings.add(checkTokenHandlerBinding);
    injectMembersBindings.add(surveyBinding);
    injectMembersBindings.add(tdSendBinding);
    injectMembersBindings.add(busBinding);
    injectMembersBindings.add(cartDaoBinding);
    injectMembersBindings.add(otherPrefHelperBinding);
    injectMembersBindings.add(accountManagerBinding);
    injectMembersBindings.add(toastHelperBinding);
    injectMembersBindings.add(baseActivityBinding);
  }

  @Override
  public void injectMembers(MainActivity object) {
    injectFields(object);
  }

  @Override
  public MainActivity get() {
    return createActivity();
  }

}
