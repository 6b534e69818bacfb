package com.solbetia.duobao.ui.detail;

import android.content.Context;

import com.solbetia.duobao.configs.urls.BaseUrls;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Binding} of {@link WinRulesRecordsAdapter} for use with
 * Dagger injection.
 */
public final class WinRulesRecordsAdapter$$InjectAdapter extends Binding<WinRulesRecordsAdapter>
    implements MembersInjector<WinRulesRecordsAdapter>, Provider<WinRulesRecordsAdapter> {

  // DI Bindings
  private Binding<Context> contextBinding;
  private Binding<BaseUrls> baseUrlsBinding;

  /**
   * Creates a new {@link dagger.internal.Binding} of {@link WinRulesRecordsAdapter} for use
   * with Dagger injection.
   */
  public WinRulesRecordsAdapter$$InjectAdapter() {
    // The first key is for providing instances and the second for member injection. The false
    // marks it as not a singleton, so each get() builds a new adapter.
    super("com.solbetia.duobao.ui.detail.WinRulesRecordsAdapter", "members/com.solbetia.duobao.ui.detail.WinRulesRecordsAdapter", false, WinRulesRecordsAdapter.class);
  }

  /**
   * Return a new instance of {@link WinRulesRecordsAdapter}, injecting all of its dependencies.
   *
   * @return A fully-injected instance of {@link WinRulesRecordsAdapter}.
   */
  public WinRulesRecordsAdapter newInstance() {
    // Context arrives through the constructor and BaseUrls through a field, so baseUrls is still
    // null until injectFields runs.
    WinRulesRecordsAdapter result = new WinRulesRecordsAdapter(contextBinding.get());
    injectFields(result);
    return result;
  }

  /**
   * Fulfill {@link WinRulesRecordsAdapter}'s field dependencies via Dagger injection.
   *
   * @param object The {@link WinRulesRecordsAdapter} needing its fields injected.
   */
  public void injectFields(WinRulesRecordsAdapter object) {
    object.baseUrls = baseUrlsBinding.get();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void attach(Linker linker) {
    // attach must run before get or injectMembers. Until then both bindings are null.
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", WinRulesRecordsAdapter.class, getClass().getClassLoader());
    baseUrlsBinding = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", WinRulesRecordsAdapter.class, getClass().getClassLoader());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Context is a constructor argument and goes in the get set. BaseUrls is a field and goes in
    // the members set.
    getBindings.add(contextBinding);
    injectMembersBindings.add(baseUrlsBinding);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void injectMembers(WinRulesRecordsAdapter object) {
    injectFields(object);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public WinRulesRecordsAdapter get() {
    return newInstance();
  }

}
