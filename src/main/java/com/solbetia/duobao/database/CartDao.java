package com.solbetia.duobao.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.solbetia.duobao.database.Cart;

// In the form greenDAO 2.1.0 generates from GeneratorApp's schema (version 14); the accessor
// and DAO member names follow the app's callers.
/** 
 * DAO for table "CART".
*/
public class CartDao extends AbstractDao<Cart, Long> {

    public static final String TABLENAME = "CART";

    /**
     * Properties of entity Cart.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Goods_id = new Property(1, Integer.class, "goods_id", false, "GOODS_ID");
        public final static Property Goods_price = new Property(2, Integer.class, "goods_price", false, "GOODS_PRICE");
        public final static Property Goods_buy_unit = new Property(3, Integer.class, "goods_buy_unit", false, "GOODS_BUY_UNIT");
        public final static Property Betting_left_count = new Property(4, Integer.class, "betting_left_count", false, "BETTING_LEFT_COUNT");
        public final static Property Betting_count = new Property(5, Integer.class, "betting_count", false, "BETTING_COUNT");
        public final static Property Goods_name = new Property(6, String.class, "goods_name", false, "GOODS_NAME");
        public final static Property Goods_images = new Property(7, String.class, "goods_images", false, "GOODS_IMAGES");
        public final static Property User_betting_count = new Property(8, Integer.class, "user_betting_count", false, "USER_BETTING_COUNT");
        public final static Property Goods_period = new Property(9, Integer.class, "goods_period", false, "GOODS_PERIOD");
        public final static Property Created_time = new Property(10, Long.class, "created_time", false, "CREATED_TIME");
        public final static Property Is_select = new Property(11, Boolean.class, "is_select", false, "IS_SELECT");
        public final static Property Is_betting_left_ajus = new Property(12, Boolean.class, "is_betting_left_ajus", false, "IS_BETTING_LEFT_AJUS");
    };


    public CartDao(DaoConfig config) {
        super(config);
    }
    
    public CartDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CART\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GOODS_ID\" INTEGER," + // 1: goods_id
                "\"GOODS_PRICE\" INTEGER," + // 2: goods_price
                "\"GOODS_BUY_UNIT\" INTEGER," + // 3: goods_buy_unit
                "\"BETTING_LEFT_COUNT\" INTEGER," + // 4: betting_left_count
                "\"BETTING_COUNT\" INTEGER," + // 5: betting_count
                "\"GOODS_NAME\" TEXT," + // 6: goods_name
                "\"GOODS_IMAGES\" TEXT," + // 7: goods_images
                "\"USER_BETTING_COUNT\" INTEGER," + // 8: user_betting_count
                "\"GOODS_PERIOD\" INTEGER," + // 9: goods_period
                "\"CREATED_TIME\" INTEGER," + // 10: created_time
                "\"IS_SELECT\" INTEGER," + // 11: is_select
                "\"IS_BETTING_LEFT_AJUS\" INTEGER);"); // 12: is_betting_left_ajus
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CART\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Cart entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindLong(2, goodsId);
        }
 
        Integer goodsPrice = entity.getGoodsPrice();
        if (goodsPrice != null) {
            stmt.bindLong(3, goodsPrice);
        }
 
        Integer goodsBuyUnit = entity.getGoodsBuyUnit();
        if (goodsBuyUnit != null) {
            stmt.bindLong(4, goodsBuyUnit);
        }
 
        Integer bettingLeftCount = entity.getBettingLeftCount();
        if (bettingLeftCount != null) {
            stmt.bindLong(5, bettingLeftCount);
        }
 
        Integer bettingCount = entity.getBettingCount();
        if (bettingCount != null) {
            stmt.bindLong(6, bettingCount);
        }
 
        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(7, goodsName);
        }
 
        String goodsImages = entity.getGoodsImages();
        if (goodsImages != null) {
            stmt.bindString(8, goodsImages);
        }
 
        Integer userBettingCount = entity.getUserBettingCount();
        if (userBettingCount != null) {
            stmt.bindLong(9, userBettingCount);
        }
 
        Integer goodsPeriod = entity.getGoodsPeriod();
        if (goodsPeriod != null) {
            stmt.bindLong(10, goodsPeriod);
        }
 
        Long createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindLong(11, createdTime);
        }
 
        Boolean isSelect = entity.getIsSelect();
        if (isSelect != null) {
            stmt.bindLong(12, isSelect ? 1L: 0L);
        }
 
        Boolean isBettingLeftAjus = entity.getIsBettingLeftAjus();
        if (isBettingLeftAjus != null) {
            stmt.bindLong(13, isBettingLeftAjus ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Cart readEntity(Cursor cursor, int offset) {
        Cart entity = new Cart( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // goods_id
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // goods_price
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // goods_buy_unit
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // betting_left_count
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // betting_count
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // goods_name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // goods_images
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // user_betting_count
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // goods_period
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // created_time
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // is_select
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0 // is_betting_left_ajus
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Cart entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGoodsId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setGoodsPrice(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setGoodsBuyUnit(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setBettingLeftCount(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setBettingCount(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setGoodsName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGoodsImages(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserBettingCount(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setGoodsPeriod(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setCreatedTime(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setIsSelect(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setIsBettingLeftAjus(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Cart entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Cart entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

    public long getCount() {
        return count();
    }

    /** Inserts new rows and replaces stored ones, in one transaction. */
    public void saveCarts(List<Cart> carts) {
        insertOrReplaceInTx(carts);
    }

    public void deleteCart(Cart cart) {
        delete(cart);
    }

    public void deleteCarts(List<Cart> carts) {
        deleteInTx(carts);
    }
    
}
