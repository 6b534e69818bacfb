/*
 * Dagger binding for DbCategoryActivity. attach asks the linker for one binding per injected type,
 * and getDependencies reports them all. injectFields copies each binding's value into the
 * activity, then delegates to BaseActivity's members binding. attach must run before create or
 * injectMembers, since the binding fields stay null until then. In the activity, inject(this) in
 * onCreate reaches injectMembers, which fills an existing instance; create and get build a fresh
 * one instead.
 */
package com.solbetia.duobao.ui.search;

import com.solbetia.duobao.base.ActivityHelper;
import com.solbetia.duobao.base.CategoryDaoHelper;
import com.solbetia.duobao.base.NetworkHelper;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.requests.GoodsCategoryHttpHandler;
import com.solbetia.duobao.ui.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DbCategoryActivity$$InjectAdapter
        extends Binding<DbCategoryActivity>
        implements Provider<DbCategoryActivity>, MembersInjector<DbCategoryActivity>
{


    private Binding<ActivityHelper> activityHelper5;
    private Binding<GoodsCategoryHttpHandler> goodsCategoryHttpHandler;
    private Binding<NetworkHelper> networkHelper;
    private Binding<CategoryDaoHelper> categoryDaoHelper;
    private Binding<CategoryAdapter> categoryAdapter;
    private Binding<UmAgent> umAgent;
    private Binding<BaseActivity> supertype;

    /**
     * The arguments give the provide key, the members key, a non-singleton flag and the class that
     * requires the binding.
     */
    public DbCategoryActivity$$InjectAdapter() {
        super("com.solbetia.duobao.ui.search.DbCategoryActivity",
                "members/com.solbetia.duobao.ui.search.DbCategoryActivity", false,
                DbCategoryActivity.class
        );
    }

    /**
     * Not a singleton, so each get() builds a new instance and injects it.
     */
    public DbCategoryActivity create() {
        DbCategoryActivity
                o = new DbCategoryActivity();
        injectFields(o);
        return o;
    }

    public void injectFields(DbCategoryActivity o) {
        o.activityHelper5 = activityHelper5.get();
        o.goodsCategoryHttpHandler = goodsCategoryHttpHandler.get();
        o.networkHelper = networkHelper.get();
        o.categoryDaoHelper = categoryDaoHelper.get();
        o.categoryAdapter = categoryAdapter.get();
        o.umAgent = umAgent.get();
        // Superclass members are filled after this class's own fields.
        supertype.injectMembers(o);
    }

    @Override
    public void attach(Linker linker) {
        // Each key is the fully qualified type name. The cast relies on the linker returning the
        // binding registered for that key.
        activityHelper5 = (Binding<ActivityHelper>) linker
                .requestBinding("com.solbetia.duobao.base.ActivityHelper", DbCategoryActivity.class,
                        getClass().getClassLoader()
                );
        goodsCategoryHttpHandler = (Binding<GoodsCategoryHttpHandler>) linker
                .requestBinding("com.solbetia.duobao.requests.GoodsCategoryHttpHandler",
                        DbCategoryActivity.class, getClass().getClassLoader()
                );
        networkHelper = (Binding<NetworkHelper>) linker
                .requestBinding("com.solbetia.duobao.base.NetworkHelper", DbCategoryActivity.class,
                        getClass().getClassLoader()
                );
        categoryDaoHelper = (Binding<CategoryDaoHelper>) linker
                .requestBinding("com.solbetia.duobao.base.CategoryDaoHelper",
                        DbCategoryActivity.class, getClass().getClassLoader()
                );
        categoryAdapter = (Binding<CategoryAdapter>) linker
                .requestBinding("com.solbetia.duobao.ui.search.CategoryAdapter",
                        DbCategoryActivity.class, getClass().getClassLoader()
                );
        umAgent = (Binding<UmAgent>) linker
                .requestBinding("com.solbetia.duobao.components.stat.UmAgent",
                        DbCategoryActivity.class, getClass().getClassLoader()
                );
        // The "members/" key asks for BaseActivity's field-injection binding rather than a
        // provider. The flags mean it need not have injections and may come from a library module.
        supertype = (Binding<BaseActivity>) linker
                .requestBinding("members/com.solbetia.duobao.ui.base.BaseActivity",
                        DbCategoryActivity.class, getClass().getClassLoader(),
                        false, true
                );
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings,
                                Set<Binding<?>> injectMembersBindings
    ) {
        // Every binding goes into injectMembersBindings and none into getBindings, because the
        // activity is built with a no-argument constructor and gets its values only through
        // fields.
        injectMembersBindings.add(activityHelper5);
        injectMembersBindings.add(goodsCategoryHttpHandler);
        injectMembersBindings.add(networkHelper);
        injectMembersBindings.add(categoryDaoHelper);
        injectMembersBindings.add(categoryAdapter);
        injectMembersBindings.add(umAgent);
        injectMembersBindings.add(supertype);
    }

    @Override
    public DbCategoryActivity get() {
        return create();
    }

    @Override
    public void injectMembers(DbCategoryActivity o) {
        injectFields(o);
    }


}
