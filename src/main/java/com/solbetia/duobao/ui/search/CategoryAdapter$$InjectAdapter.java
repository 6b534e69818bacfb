package com.solbetia.duobao.ui.search;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing the inject constructor of {@link CategoryAdapter}.
 */
public final class CategoryAdapter$$InjectAdapter extends Binding<CategoryAdapter> implements Provider<CategoryAdapter> {
  /**
   * Constructor binding only. There are no injected fields, so this is not a MembersInjector.
   */
  private Binding<Context> contextBinding;

  public CategoryAdapter$$InjectAdapter() {
    // Not a singleton, so each get builds a new adapter.
    super("com.solbetia.duobao.ui.search.CategoryAdapter", "members/com.solbetia.duobao.ui.search.CategoryAdapter", false, CategoryAdapter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // The graph must provide an android.content.Context binding.
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", CategoryAdapter.class, getClass().getClassLoader());
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for {@link Provider#get()}.
   */
  @Override
  public CategoryAdapter get() {
    CategoryAdapter result = new CategoryAdapter(contextBinding.get());
    return result;
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Context is the only dependency and comes through the constructor.
    getBindings.add(contextBinding);
  }

}
