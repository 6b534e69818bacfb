/*
 * Adds a Category entity to the given Schema, with integer id and sort columns and string name and
 * icon columns.
 */
package com.brivivan.airdroid.greendao;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class CategoryTable implements Table {

    @Override
    public void defineSchema(Schema schema) {
        Entity entity = schema.addEntity("Category");
        entity.addIntProperty("id");
        entity.addIntProperty("sort");
        entity.addStringProperty("name");
        entity.addStringProperty("icon");
    }
}
