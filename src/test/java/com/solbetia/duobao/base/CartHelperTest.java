package com.solbetia.duobao.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.beans.goods.GoodsItem;
import com.solbetia.duobao.components.otto.CartChangeEvent;
import com.solbetia.duobao.database.Cart;
import com.solbetia.duobao.database.DaoMaster;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** CartHelper as the app's graph makes it, over its database file "app.db" on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CartHelperTest {

    private CartHelper cartHelper;
    private final List<CartChangeEvent> events = new ArrayList<>();

    @Subscribe
    public void onCartChange(CartChangeEvent event) {
        events.add(event);
    }

    @Before
    public void startApp() {
        RuntimeEnvironment.getApplication();
        cartHelper = MyApplicationLike.getInstance().getObjectGraph().get(CartHelper.class);
        cartHelper.bus.register(this);
    }

    @After
    public void unregister() {
        cartHelper.bus.unregister(this);
    }

    private static GoodsItem goods(int id, int defaultBuyUnit) {
        GoodsItem goods = new GoodsItem();
        goods.goods_id = id;
        goods.goods_name = "goods " + id;
        goods.goods_images.main_pic = "pic" + id;
        goods.goods_price = 100;
        goods.goods_period = 7;
        goods.goods_buy_unit = 10;
        goods.goods_default_buy_unit = defaultBuyUnit;
        goods.betting_left_count = 80;
        return goods;
    }

    @Test
    public void addingTheSameGoodsAgainAddsItsDefaultBuyUnitToTheOneRow() throws Exception {
        assertTrue(cartHelper.addToCart(goods(5, 10)));
        Thread.sleep(2);
        assertTrue(cartHelper.addToCart(goods(6, 1)));
        assertTrue(cartHelper.addToCart(goods(5, 10)));

        assertEquals(2, cartHelper.countCarts());
        // only the two inserts told the cart tab
        assertEquals(2, events.size());
        List<Cart> carts = cartHelper.getAllCarts();
        assertEquals(6, (int) carts.get(0).getGoodsId());
        Cart merged = carts.get(1);
        assertEquals(20, (int) merged.getUserBettingCount());
        assertEquals(10, (int) merged.getGoodsBuyUnit());
        assertEquals(80, (int) merged.getBettingLeftCount());
        assertEquals("pic5", merged.getGoodsImages());
        assertFalse(merged.getIsSelect());
        assertFalse(merged.getIsBettingLeftAjus());
    }

    @Test
    public void resetClearsTheAdjustedFlagsAndRemoveDeletesOnlyThatGoods() {
        cartHelper.addToCart(goods(5, 10));
        cartHelper.addToCart(goods(6, 1));
        Cart cart = cartHelper.findByGoodsId(5);
        cart.setIsBettingLeftAjus(true);
        cart.setIsSelect(true);
        cartHelper.cartDao.update(cart);

        cartHelper.resetBettingAdjust();
        // read back through another session, so the row comes from the table
        Cart stored = new DaoMaster(cartHelper.cartDao.getDatabase()).newSession().getCartDao().load(cart.getId());
        assertFalse(stored.getIsBettingLeftAjus());
        assertTrue(stored.getIsSelect());

        cartHelper.removeByGoodsId(5);
        assertNull(cartHelper.findByGoodsId(5));
        assertTrue(cartHelper.hasGoods(6));
        cartHelper.clearAll();
        assertEquals(0, cartHelper.countCarts());
    }
}
