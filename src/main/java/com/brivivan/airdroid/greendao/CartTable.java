package com.brivivan.airdroid.greendao;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

/**
 * Defines the Cart entity on the schema that GeneratorApp shares across all tables. GeneratorApp
 * applies it first.
 */
public class CartTable implements Table {

    @Override
    public void defineSchema(Schema schema) {
        Entity entity = schema.a("Cart");
        entity.a().d();
        entity.d("goods_id");
        entity.d("goods_price");
        entity.d("goods_buy_unit");
        entity.d("betting_left_count");
        entity.d("betting_count");

        entity.i("goods_name");
        entity.i("goods_images");

        entity.d("user_betting_count");
        entity.d("goods_period");

        entity.e("created_time");

        entity.a("is_select");
        entity.a("is_betting_left_ajus");
    }
}
