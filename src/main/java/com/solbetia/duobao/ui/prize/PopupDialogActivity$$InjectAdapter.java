/*
 * Dagger 1 binding that builds and member-injects PopupDialogActivity. attach looks up the three
 * field bindings by key through the Linker. getDependencies lists them as members-injection
 * dependencies. injectMembers assigns each one into the activity. attach has to run first, because
 * the binding fields are null before it.
 */
package com.solbetia.duobao.ui.prize;

import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.base.OpenLinkHelper;
import com.solbetia.duobao.beans.td.tdsend.TdSend;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PopupDialogActivity$$InjectAdapter extends Binding<PopupDialogActivity> implements Provider<PopupDialogActivity>, MembersInjector<PopupDialogActivity> {
  private Binding<Lazy<OpenLinkHelper>> openLinkHelper;
  private Binding<AccountManagerHelper> accountManager;
  private Binding<TdSend> tdSend;

  public PopupDialogActivity$$InjectAdapter() {
    // Provide key, members key, not a singleton, and the class that requires these bindings.
    super("com.solbetia.duobao.ui.prize.PopupDialogActivity", "members/com.solbetia.duobao.ui.prize.PopupDialogActivity", false, PopupDialogActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    // The key asks for a Lazy wrapper, so the activity receives a handle and OpenLinkHelper itself
    // is obtained only when get is called on it.
    openLinkHelper = (Binding<Lazy<OpenLinkHelper>>) linker.requestBinding("dagger.Lazy<com.solbetia.duobao.base.OpenLinkHelper>", PopupDialogActivity.class, getClass().getClassLoader());
    accountManager = (Binding<AccountManagerHelper>) linker.requestBinding("com.solbetia.duobao.base.AccountManagerHelper", PopupDialogActivity.class, getClass().getClassLoader());
    tdSend = (Binding<TdSend>) linker.requestBinding("com.solbetia.duobao.beans.td.tdsend.TdSend", PopupDialogActivity.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // getBindings stays empty since the activity is built with its no-argument constructor.
    injectMembersBindings.add(openLinkHelper);
    injectMembersBindings.add(accountManager);
    injectMembersBindings.add(tdSend);
  }

  @Override
  public PopupDialogActivity get() {
    PopupDialogActivity result = new PopupDialogActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PopupDialogActivity object) {
    object.openLinkHelper = openLinkHelper.get();
    object.accountManager = accountManager.get();
    object.tdSend = tdSend.get();
  }

}
