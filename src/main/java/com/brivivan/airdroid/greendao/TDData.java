/*
 * Adds a TDData entity to the given Schema: an auto-incrementing id, integer action and goods id,
 * a long time and a string label.
 */
package com.brivivan.airdroid.greendao;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class TDData implements Table {

    @Override
    public void defineSchema(Schema schema) {
        Entity entity = schema.addEntity("TDData");
        entity.addIdProperty().autoincrement();
        entity.addIntProperty("action");
        entity.addLongProperty("time");
        entity.addIntProperty("goods_id");
        entity.addStringProperty("label");
    }
}
