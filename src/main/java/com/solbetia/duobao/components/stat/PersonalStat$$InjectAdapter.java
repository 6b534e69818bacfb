/*
 * Dagger binding for PersonalStat. get builds the object with its no-argument constructor, and
 * injectMembers sets its Context field from the binding that attach obtains from the linker, so
 * attach must run first.
 */
package com.solbetia.duobao.components.stat;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PersonalStat$$InjectAdapter extends Binding<PersonalStat> implements MembersInjector<PersonalStat>, Provider<PersonalStat> {
  private Binding<Context> contextBinding;

  public PersonalStat$$InjectAdapter() {
    // true marks the binding as a singleton, which matches @Singleton on PersonalStat.
    super("com.solbetia.duobao.components.stat.PersonalStat", "members/com.solbetia.duobao.components.stat.PersonalStat", true, PersonalStat.class);
  }

  @Override public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", PersonalStat.class, getClass().getClassLoader());
  }

  @Override public PersonalStat get() {
    PersonalStat result = new PersonalStat();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(PersonalStat object) {
    object.context = contextBinding.get();
  }

  /**
   * Only the Context members binding is reported, because there are no constructor dependencies.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(contextBinding);
  }
}
