/*
 * Declares the greenDAO Cart entity on the Schema it is given: an auto-incrementing id, integer
 * goods, price and betting-count columns, name and image strings, a creation time, and two boolean
 * flags.
 */
package com.brivivan.airdroid.greendao;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class CartTable implements Table {

    @Override
    public void defineSchema(Schema schema) {
        Entity entity = schema.addEntity("Cart");
        // This is the only key column; autoincrement lets the database assign it on insert.
        entity.addIdProperty().autoincrement();
        entity.addIntProperty("goods_id");
        entity.addIntProperty("goods_price");
        entity.addIntProperty("goods_buy_unit");
        entity.addIntProperty("betting_left_count");
        entity.addIntProperty("betting_count");

        entity.addStringProperty("goods_name");
        entity.addStringProperty("goods_images");

        entity.addIntProperty("user_betting_count");
        entity.addIntProperty("goods_period");

        entity.addLongProperty("created_time");

        entity.addBooleanProperty("is_select");
        entity.addBooleanProperty("is_betting_left_ajus");
    }
}
