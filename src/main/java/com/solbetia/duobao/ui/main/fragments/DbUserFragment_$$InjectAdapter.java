package com.solbetia.duobao.ui.main.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding for DbUserFragment_, the class the module injects. DbUserFragment_ declares no fields of its
 * own, so every field comes from DbUserFragment's adapter; reflection would key DbUserFragment's qualified
 * fields (@Named) otherwise than the modules do.
 */
public final class DbUserFragment_$$InjectAdapter extends Binding<DbUserFragment_> implements MembersInjector<DbUserFragment_>, Provider<DbUserFragment_> {
  private Binding<DbUserFragment> supertype;

  public DbUserFragment_$$InjectAdapter() {
    super("com.solbetia.duobao.ui.main.fragments.DbUserFragment_", "members/com.solbetia.duobao.ui.main.fragments.DbUserFragment_", false, DbUserFragment_.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The members/ key asks only for DbUserFragment's field injection.
    supertype = (Binding<DbUserFragment>) linker.requestBinding("members/com.solbetia.duobao.ui.main.fragments.DbUserFragment", DbUserFragment_.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(supertype);
  }

  @Override
  public DbUserFragment_ get() {
    DbUserFragment_ result = new DbUserFragment_();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DbUserFragment_ object) {
    supertype.injectMembers(object);
  }
}
