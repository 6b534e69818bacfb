package com.solbetia.duobao.ui.search;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing the inject constructor and injected members of {@link CategoryGoodsListAdapter}.
 */
public final class CategoryGoodsListAdapter$$InjectAdapter extends Binding<CategoryGoodsListAdapter> implements Provider<CategoryGoodsListAdapter>, MembersInjector<CategoryGoodsListAdapter> {
  /**
   * Context comes through the constructor and displayOptions through field injection.
   */
  private Binding<Context> contextBinding;
  private Binding<DisplayImageOptions> displayOptionsBinding;

  public CategoryGoodsListAdapter$$InjectAdapter() {
    // Not a singleton, so each get builds a new adapter.
    super("com.solbetia.duobao.ui.search.CategoryGoodsListAdapter", "members/com.solbetia.duobao.ui.search.CategoryGoodsListAdapter", false, CategoryGoodsListAdapter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", CategoryGoodsListAdapter.class, getClass().getClassLoader());
    // Resolved by the library's fully qualified class name. The graph must bind
    // DisplayImageOptions.
    displayOptionsBinding = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", CategoryGoodsListAdapter.class, getClass().getClassLoader());
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for {@link Provider#get()}.
   */
  @Override
  public CategoryGoodsListAdapter get() {
    // displayOptions is still null inside the constructor. It is set by injectMembers just after.
    CategoryGoodsListAdapter result = new CategoryGoodsListAdapter(contextBinding.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Context goes into getBindings as a constructor dependency, and displayOptions into
    // injectMembersBindings as a field.
    getBindings.add(contextBinding);
    injectMembersBindings.add(displayOptionsBinding);
  }

  /**
   * Injects the members of {@code target}.
   *
   * @param target instance of {@link CategoryGoodsListAdapter}
   */
  @Override
  public void injectMembers(CategoryGoodsListAdapter target) {
    // Assigned directly, so displayOptions must stay non-private.
    target.displayOptions = displayOptionsBinding.get();
  }

}
