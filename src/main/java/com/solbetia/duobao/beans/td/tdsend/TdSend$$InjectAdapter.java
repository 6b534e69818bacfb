/*
 * Dagger binding that creates TdSend and fills its dataHelper field. attach must run first,
 * because it asks the Linker for the TDDataHelper binding, and both get and injectMembers read
 * that binding. Calling them earlier would dereference a null field. get builds a TdSend with its
 * no-argument constructor and injects it, and getDependencies lists dataHelper as a
 * members-injection dependency.
 */
package com.solbetia.duobao.beans.td.tdsend;

import com.solbetia.duobao.beans.td.TDDataHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class TdSend$$InjectAdapter extends Binding<TdSend> implements Provider<TdSend>, MembersInjector<TdSend> {
  private Binding<TDDataHelper> dataHelper;

  public TdSend$$InjectAdapter() {
    super("com.solbetia.duobao.beans.td.tdsend.TdSend", "members/com.solbetia.duobao.beans.td.tdsend.TdSend", false, com.solbetia.duobao.beans.td.tdsend.TdSend.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    dataHelper = (Binding<TDDataHelper>) linker.requestBinding("com.solbetia.duobao.beans.td.TDDataHelper", com.solbetia.duobao.beans.td.tdsend.TdSend.class, getClass().getClassLoader());
  }

  @Override
  public com.solbetia.duobao.beans.td.tdsend.TdSend get() {
    com.solbetia.duobao.beans.td.tdsend.TdSend result = new com.solbetia.duobao.beans.td.tdsend.TdSend();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(com.solbetia.duobao.beans.td.tdsend.TdSend object) {
    object.dataHelper = dataHelper.get();
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(dataHelper);
  }
}
