/*
 * Supplies the main tab screen's graph with the hosting activity and one fragment for each of five
 * tab types. Fragments are built through their underscore builders with no arguments. @Singleton
 * means the graph reuses the first instance of each type for later injections.
 */
package com.solbetia.duobao.ui.main;

import com.solbetia.duobao.ui.main.fragments.DbCartFragment;
import com.solbetia.duobao.ui.main.fragments.DbCartFragment_;
import com.solbetia.duobao.ui.main.fragments.DbFindFragment;
import com.solbetia.duobao.ui.main.fragments.DbFindFragment_;
import com.solbetia.duobao.ui.main.fragments.DbHomeFragment;
import com.solbetia.duobao.ui.main.fragments.DbHomeFragment_;
import com.solbetia.duobao.ui.main.fragments.DbResultFragment;
import com.solbetia.duobao.ui.main.fragments.DbResultFragment_;
import com.solbetia.duobao.ui.main.fragments.DbUserFragment;
import com.solbetia.duobao.ui.main.fragments.DbUserFragment_;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * With complete false, these bindings may depend on types provided elsewhere. With library true,
 * unused bindings are not reported.
 */
@Module(

        injects = {
        MainActivity_.class,
        DbHomeFragment_.class,
        DbResultFragment_.class,
        DbFindFragment_.class,
        DbCartFragment_.class,
        DbUserFragment_.class
},
        library = true, complete = false
)
public class MainActivityModule {

    // Fixed at construction, so each module instance, and the graph built from it, serves exactly
    // one activity.
    private MainActivity activity;

    public MainActivityModule(MainActivity activity) {
        this.activity = activity;
    }

    @Provides
    @Singleton
    public MainActivity provideMainActivity() {
        // Returns the constructor argument as is; if null was passed, null is provided.
        return activity;
    }

    @Provides
    @Singleton
    public DbHomeFragment provideDbFragment() {
        // Builds the DbHomeFragment_ subclass so its own member wiring applies.
        return DbHomeFragment_.builder().build();
    }

    @Provides
    @Singleton
    public DbResultFragment provideDbResultFragment() {
        return DbResultFragment_.builder().build();
    }

    @Provides
    @Singleton
    public DbFindFragment provideDbFindFragment() {
        return DbFindFragment_.builder().build();
    }


    @Provides
    @Singleton
    public DbCartFragment provideDbCartFragment() {
        return DbCartFragment_.builder().build();
    }


    @Provides
    @Singleton
    public DbUserFragment provideDbUserFragment() {
        return DbUserFragment_.builder().build();
    }
}
