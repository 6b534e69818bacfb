/*
 * Dagger 1 binding that creates DbUserFragment instances and fills their twelve @Inject fields.
 * The linker calls attach first, which resolves one Binding per field by its string key.
 * getDependencies then reports those bindings as members-injection dependencies so the graph can
 * link and check them. injectMembers reads each binding's get() into the matching fragment field,
 * and get() builds a fragment with the no-argument constructor and runs injectMembers on it. Every
 * binding field stays null until attach has run.
 */
package com.solbetia.duobao.ui.main.fragments;

import com.solbetia.duobao.OtherPrefHelper;
import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.base.ActivityHelper;
import com.solbetia.duobao.beans.td.tdsend.TdSend;
import com.solbetia.duobao.components.stat.PersonalStat;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.ClientConfigHandler;
import com.solbetia.duobao.requests.account.UserInfoHttpHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<DbUserFragment>} implementation.
 */
public final class DbUserFragment$$InjectAdapter extends Binding<DbUserFragment> implements MembersInjector<DbUserFragment>, Provider<DbUserFragment> {
  private Binding<UserInfoHttpHandler> userInfoHandler;
  private Binding<ClientConfigHandler> clientConfigHandler;
  private Binding<OtherPrefHelper> otherPrefHelper;
  private Binding<Bus> bus;
  private Binding<AccountManagerHelper> accountManagerHelper;
  private Binding<DisplayImageOptions> myImageOptions;
  private Binding<DisplayImageOptions> avatarImageOptions;
  private Binding<ActivityHelper> activityHelper;
  private Binding<BaseUrls> baseUrls;
  private Binding<PersonalStat> personalStat;
  private Binding<UmAgent> umAgent;
  private Binding<TdSend> tdSend;

  /**
   * Creates a new binding to {@code com.solbetia.duobao.ui.main.fragments.DbUserFragment}, injecting
   * members of this class.
   */
  public DbUserFragment$$InjectAdapter() {
    // The first key provides the fragment itself and the second its members injection; false marks
    // the binding as not a singleton, and get() below constructs a new fragment on every call.
    super("com.solbetia.duobao.ui.main.fragments.DbUserFragment", "members/com.solbetia.duobao.ui.main.fragments.DbUserFragment", false, DbUserFragment.class);
  }

  /**
   * Links this DependencyBinding to its dependencies.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key is the field's type name, prefixed by its qualifier when it has one. A key that no
    // module or adapter provides makes linking fail, and DbUserFragment.class is named as the
    // requester in that error.
    userInfoHandler = (Binding<UserInfoHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.account.UserInfoHttpHandler", DbUserFragment.class, getClass().getClassLoader());
    clientConfigHandler = (Binding<ClientConfigHandler>) linker.requestBinding("com.solbetia.duobao.requests.ClientConfigHandler", DbUserFragment.class, getClass().getClassLoader());
    otherPrefHelper = (Binding<OtherPrefHelper>) linker.requestBinding("com.solbetia.duobao.OtherPrefHelper", DbUserFragment.class, getClass().getClassLoader());
    // The @Named("any") qualifier on the fragment's bus field is part of the key, so only a Bus
    // bound under that name matches.
    bus = (Binding<Bus>) linker.requestBinding("@javax.inject.Named(value=any)/com.squareup.otto.Bus", DbUserFragment.class, getClass().getClassLoader());
    accountManagerHelper = (Binding<AccountManagerHelper>) linker.requestBinding("com.solbetia.duobao.base.AccountManagerHelper", DbUserFragment.class, getClass().getClassLoader());
    // The two DisplayImageOptions bindings are told apart only by the "my" and "avatar" names;
    // swapping these keys would swap the options the fragment receives.
    myImageOptions = (Binding<DisplayImageOptions>) linker.requestBinding("@javax.inject.Named(value=my)/com.nostra13.universalimageloader.core.DisplayImageOptions", DbUserFragment.class, getClass().getClassLoader());
    avatarImageOptions = (Binding<DisplayImageOptions>) linker.requestBinding("@javax.inject.Named(value=avatar)/com.nostra13.universalimageloader.core.DisplayImageOptions", DbUserFragment.class, getClass().getClassLoader());
    activityHelper = (Binding<ActivityHelper>) linker.requestBinding("com.solbetia.duobao.base.ActivityHelper", DbUserFragment.class, getClass().getClassLoader());
    baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", DbUserFragment.class, getClass().getClassLoader());
    personalStat = (Binding<PersonalStat>) linker.requestBinding("com.solbetia.duobao.components.stat.PersonalStat", DbUserFragment.class, getClass().getClassLoader());
    umAgent = (Binding<UmAgent>) linker.requestBinding("com.solbetia.duobao.components.stat.UmAgent", DbUserFragment.class, getClass().getClassLoader());
    tdSend = (Binding<TdSend>) linker.requestBinding("com.solbetia.duobao.beans.td.tdsend.TdSend", DbUserFragment.class, getClass().getClassLoader());
  }

  /**
   * Upon injection, this method will supply all Dependencies of this Binding.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency goes into injectMembersBindings and none into getBindings, because the
    // fragment's constructor takes no arguments and all twelve values reach it through fields.
    injectMembersBindings.add(userInfoHandler);
    injectMembersBindings.add(clientConfigHandler);
    injectMembersBindings.add(otherPrefHelper);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(accountManagerHelper);
    injectMembersBindings.add(myImageOptions);
    injectMembersBindings.add(avatarImageOptions);
    injectMembersBindings.add(activityHelper);
    injectMembersBindings.add(baseUrls);
    injectMembersBindings.add(personalStat);
    injectMembersBindings.add(umAgent);
    injectMembersBindings.add(tdSend);
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance.
   */
  @Override
  public void injectMembers(DbUserFragment object) {
    // Each value is read from its binding at injection time, so nothing is cached here. Direct
    // assignment works because the fragment's injected fields are not private and this class
    // shares their package.
    object.userInfoHandler = userInfoHandler.get();
    object.clientConfigHandler = clientConfigHandler.get();
    object.otherPrefHelper = otherPrefHelper.get();
    object.bus = bus.get();
    object.accountManagerHelper = accountManagerHelper.get();
    object.myImageOptions = myImageOptions.get();
    object.avatarImageOptions = avatarImageOptions.get();
    object.activityHelper = activityHelper.get();
    object.baseUrls = baseUrls.get();
    object.personalStat = personalStat.get();
    object.umAgent = umAgent.get();
    object.tdSend = tdSend.get();
  }

  /**
   * Returns the binding for {@link DbUserFragment}.
   */
  @Override
  public DbUserFragment get() {
    // Only the plain DbUserFragment class is constructed here; its members are injected before it
    // is returned.
    DbUserFragment result = new DbUserFragment();
    injectMembers(result);
    return result;
  }

}
