/*
 * Supplies FavoriteItemListAdapter instances to Dagger's object graph. attach resolves bindings
 * for Context and DisplayImageOptions through the Linker. get builds a new adapter from the
 * Context binding and then fills its imageOptions field, while injectMembers fills that field on
 * an instance created elsewhere. attach must run before get or injectMembers, because both read
 * the binding fields it sets.
 */
package com.solbetia.duobao.ui.favorite;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FavoriteItemListAdapter$$InjectAdapter extends Binding<FavoriteItemListAdapter> implements MembersInjector<FavoriteItemListAdapter>, Provider<FavoriteItemListAdapter> {
    private Binding<Context> contextBinding;

    private Binding<DisplayImageOptions> imageOptionsBinding;

    public FavoriteItemListAdapter$$InjectAdapter() {
        // NOT_SINGLETON means each get call builds a fresh adapter instead of reusing one.
        super("com.solbetia.duobao.ui.favorite.FavoriteItemListAdapter", "members/com.solbetia.duobao.ui.favorite.FavoriteItemListAdapter", NOT_SINGLETON, FavoriteItemListAdapter.class);
    }

    public FavoriteItemListAdapter createAdapter() {
        // The constructor gets the Context first, and the field can only be set once the object
        // exists.
        FavoriteItemListAdapter result = new FavoriteItemListAdapter(contextBinding.get());
        injectFields(result);
        return result;
    }

    public void injectFields(FavoriteItemListAdapter object) {
        object.imageOptions = imageOptionsBinding.get();
    }

    @Override
    public void attach(Linker linker) {
        // Both keys are plain class names with no qualifier, so the graph's unqualified Context
        // and DisplayImageOptions bindings are the ones used.
        contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", FavoriteItemListAdapter.class, getClass().getClassLoader());
        imageOptionsBinding = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", FavoriteItemListAdapter.class, getClass().getClassLoader());
    }

    @Override
    public FavoriteItemListAdapter get() {
        return createAdapter();
    }

    /**
     * The constructor needs the context, the injected field needs the image options.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(contextBinding);
        injectMembersBindings.add(imageOptionsBinding);
    }

    @Override
    public void injectMembers(FavoriteItemListAdapter object) {
        injectFields(object);
    }

}
