/*
 * Keeps the shopping cart in the greenDAO Cart table, keyed by goods id. addToCart either adds to
 * the count of the row for that goods id or inserts a new row. The other methods query,
 * flag-reset, delete or count rows through the same DAO. Only the insert path posts
 * CartChangeEvent on the injected bus; updates, removals and clearAll post nothing. Both fields
 * are injected after construction, so a CartHelper made with new and not injected fails on first
 * use.
 */
package com.solbetia.duobao.base;

import com.solbetia.duobao.beans.goods.GoodsItem;
import com.solbetia.duobao.components.otto.CartChangeEvent;
import com.solbetia.duobao.database.Cart;
import com.solbetia.duobao.database.CartDao;
import com.squareup.otto.Bus;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class CartHelper {
    @Inject
    CartDao cartDao;
    @Inject
    @Named("any")
    Bus bus;

    public CartHelper() {

    }

    // 倒序查询.
    public List<Cart> getAllCarts() {

        List<Cart> carts = cartDao.loadAll();
        // Sorts newest first by comparing rhs with lhs. For example, rows created at 100 and 200
        // come out as 200 and then 100.
        Collections.sort(carts, new Comparator<Cart>() {
            @Override
            public int compare(Cart lhs, Cart rhs) {
                return rhs.getCreatedTime().compareTo(lhs.getCreatedTime());
            }
        });
        return carts;
    }


    /**
     * Deletes every row for the goods id in one transaction, and does nothing when there is none.
     */
    public void removeByGoodsId(int goodsId) {
        QueryBuilder<Cart> cq = cartDao.queryBuilder();
        cq.where(CartDao.Properties.Goods_id.eq(goodsId));
        List<Cart> carts = cq.list();
        if(carts!=null&&carts.size()>0){
            cartDao.deleteInTx(carts);
        }


    }

    /**
     * An existing row only has its count raised and returns true. A new row copies the goods data
     * and returns whether the insert produced a positive row id.
     */
    public boolean addToCart(GoodsItem goods) {
        if (hasGoods(goods.goods_id)) {
            Cart c = findByGoodsId(goods.goods_id);
            // A null count is treated as 0. For example, a count of 3 with a default unit of 1
            // becomes 4.
            c.setUserBettingCount((c.getUserBettingCount() == null ? 0 : c.getUserBettingCount()) + goods.goods_default_buy_unit);
            cartDao.update(c);
        } else {
            Cart c = new Cart();
            c.setGoodsId(goods.goods_id);
            c.setGoodsName(goods.goods_name == null ? "" : goods.goods_name);
            c.setGoodsPrice(goods.goods_price);
            c.setBettingLeftCount(goods.betting_left_count);
            c.setUserBettingCount(goods.goods_default_buy_unit);
            c.setGoodsBuyUnit(goods.goods_buy_unit);
            // With no images, the row stores an empty string; otherwise it stores main_pic.
            c.setGoodsImages(goods.goods_images == null ? "" : goods.goods_images.main_pic);
            c.setGoodsPeriod(goods.goods_period);
            c.setIsSelect(false);
            c.setIsBettingLeftAjus(false);
            // getAllCarts orders rows by this creation time.
            c.setCreatedTime(System.currentTimeMillis());
            long ac = cartDao.insert(c);
            bus.post(new CartChangeEvent());
            return ac > 0;
        }
        return true;
    }

    /**
     * Clears the Is_betting_left_ajus flag on every row that has it, then writes them all back in
     * a single transaction.
     */
    public void resetBettingAdjust() {
        QueryBuilder<Cart> cq = cartDao.queryBuilder();
        cq.where(CartDao.Properties.Is_betting_left_ajus.eq(true));
        List<Cart> carts = cq.list();
        if(carts!=null&&carts.size()>0){
            for(Cart c:carts){
                c.setIsBettingLeftAjus(false);
            }
            cartDao.updateInTx(carts);
        }
    }

    public boolean hasGoods(int goodsId) {
        QueryBuilder<Cart> cq = cartDao.queryBuilder();
        cq.where(CartDao.Properties.Goods_id.eq(goodsId));
        return cq.count() > 0;
    }

    /**
     * Returns the first matching row, or null when there is none. addToCart calls it only after
     * hasGoods has confirmed that a row exists.
     */
    public Cart findByGoodsId(int goodsId) {
        QueryBuilder<Cart> cq = cartDao.queryBuilder();
        cq.where(CartDao.Properties.Goods_id.eq(goodsId));
        List<Cart> carts = cq.list();
        Cart cart = null;
        if(carts!=null&&carts.size()>0){
            cart = carts.get(0);
        }

        return cart;

    }

    public void clearAll() {
        cartDao.deleteAll();

    }

    public long countCarts() {
        return cartDao.count();
    }
}
