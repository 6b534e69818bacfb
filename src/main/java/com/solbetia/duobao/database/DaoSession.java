package com.solbetia.duobao.database;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import com.solbetia.duobao.database.Cart;
import com.solbetia.duobao.database.Category;
import com.solbetia.duobao.database.TDData;

import com.solbetia.duobao.database.CartDao;
import com.solbetia.duobao.database.CategoryDao;
import com.solbetia.duobao.database.TDDataDao;

// In the form greenDAO 2.1.0 generates from GeneratorApp's schema (version 14); the accessor
// and DAO member names follow the app's callers.

/**
 * {@inheritDoc}
 * 
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig cartDaoConfig;
    private final DaoConfig categoryDaoConfig;
    private final DaoConfig tDDataDaoConfig;

    private final CartDao cartDao;
    private final CategoryDao categoryDao;
    private final TDDataDao tDDataDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        cartDaoConfig = daoConfigMap.get(CartDao.class).clone();
        cartDaoConfig.initIdentityScope(type);

        categoryDaoConfig = daoConfigMap.get(CategoryDao.class).clone();
        categoryDaoConfig.initIdentityScope(type);

        tDDataDaoConfig = daoConfigMap.get(TDDataDao.class).clone();
        tDDataDaoConfig.initIdentityScope(type);

        cartDao = new CartDao(cartDaoConfig, this);
        categoryDao = new CategoryDao(categoryDaoConfig, this);
        tDDataDao = new TDDataDao(tDDataDaoConfig, this);

        registerDao(Cart.class, cartDao);
        registerDao(Category.class, categoryDao);
        registerDao(TDData.class, tDDataDao);
    }
    
    public void clear() {
        cartDaoConfig.getIdentityScope().clear();
        categoryDaoConfig.getIdentityScope().clear();
        tDDataDaoConfig.getIdentityScope().clear();
    }

    public CartDao getCartDao() {
        return cartDao;
    }

    public CategoryDao getCategoryDao() {
        return categoryDao;
    }

    public TDDataDao getTDDataDao() {
        return tDDataDao;
    }

}
