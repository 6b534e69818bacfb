/*
 * Dagger binding that creates AQueryHelper instances and fills their aQuery field. attach must run
 * before get or injectMembers, because both read the AQuery binding it resolves. get calls the
 * no-argument constructor and then injectMembers, so AQuery is a member dependency rather than a
 * constructor argument.
 */
package com.solbetia.duobao.requests.helper;

import com.androidquery.AQuery;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AQueryHelper$$InjectAdapter extends Binding<AQueryHelper> implements MembersInjector<AQueryHelper>, Provider<AQueryHelper> {
  private Binding<AQuery> aQuery;

  public AQueryHelper$$InjectAdapter() {
    // The true argument marks the binding as a singleton, matching the @Singleton annotation on
    // AQueryHelper.
    super("com.solbetia.duobao.requests.helper.AQueryHelper", "members/com.solbetia.duobao.requests.helper.AQueryHelper", true, AQueryHelper.class);
  }

  @Override
  public void attach(Linker linker) {
    aQuery = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", AQueryHelper.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(aQuery);
  }

  @Override
  public AQueryHelper get() {
    AQueryHelper result = new AQueryHelper();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AQueryHelper object) {
    object.aQuery = aQuery.get();
  }
}
