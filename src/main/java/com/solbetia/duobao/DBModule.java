/*
 * Builds the app's database access objects for Dagger as one singleton chain. An AppOpenHelper for
 * the file "app.db" opens a writable database, and DaoMaster wraps it. One DaoSession is opened
 * from that master, and the cart, category and TDData DAOs are all taken from that shared session.
 */
package com.solbetia.duobao;

import android.content.Context;

import com.solbetia.duobao.base.AppOpenHelper;
import com.solbetia.duobao.base.CartHelper;
import com.solbetia.duobao.database.CartDao;
import com.solbetia.duobao.database.CategoryDao;
import com.solbetia.duobao.database.DaoMaster;
import com.solbetia.duobao.database.DaoSession;
import com.solbetia.duobao.database.TDDataDao;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(injects = {CartDao.class, CategoryDao.class, TDDataDao.class, CartHelper.class},
        library = true,
        complete = false)
public class DBModule {

    @Singleton
    @Provides
    DaoMaster provideDaoMaster(AppOpenHelper appOpenHelper) {
        // The database is opened when DaoMaster is first requested, not when this module is
        // created.
        return new DaoMaster(appOpenHelper.getWritableDatabase());
    }

    @Singleton
    @Provides
    DaoSession provideDaoSession(DaoMaster daoMaster) {
        // Because this is a singleton, all three DAO providers receive the same session.
        return daoMaster.openSession();
    }

    @Singleton
    @Provides
    CartDao provideCartTableDao(DaoSession daoSession) {
        return daoSession.getCartDao();
    }

    @Singleton
    @Provides
    CategoryDao provideCategoryDao(DaoSession daoSession) {
        return daoSession.getCategoryDao();
    }

    @Singleton
    @Provides
    TDDataDao provideTDDataDao(DaoSession daoSession) {
        return daoSession.getTDDataDao();
    }

    @Singleton
    @Provides
    AppOpenHelper provideDevOpenHelper(Context context) {
        return new AppOpenHelper(context, "app.db", null);
    }
}
