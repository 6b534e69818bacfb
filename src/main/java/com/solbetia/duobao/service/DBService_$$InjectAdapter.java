package com.solbetia.duobao.service;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding for DBService_, the class ServiceModule injects. DBService_ declares no fields of
 * its own, so every field comes from DBService's adapter; reflection would key DBService's
 * qualified fields (@Named("any") Bus, @Named("splashBg") options) otherwise than the modules do.
 */
public final class DBService_$$InjectAdapter extends Binding<DBService_> implements MembersInjector<DBService_>, Provider<DBService_> {
  private Binding<DBService> supertype;

  public DBService_$$InjectAdapter() {
    super("com.solbetia.duobao.service.DBService_", "members/com.solbetia.duobao.service.DBService_", false, DBService_.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The members/ key asks only for DBService's field injection.
    supertype = (Binding<DBService>) linker.requestBinding("members/com.solbetia.duobao.service.DBService", DBService_.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(supertype);
  }

  @Override
  public DBService_ get() {
    DBService_ result = new DBService_();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DBService_ object) {
    supertype.injectMembers(object);
  }
}
