package com.brivivan.airdroid.greendao;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

/**
 * Defines the TDData entity, which GeneratorApp adds last to the shared schema.
 */
public class TDData implements Table {

    @Override
    public void defineSchema(Schema schema) {
        Entity entity = schema.a("TDData");
        entity.a().d();
        entity.d("action");
        entity.e("time");
        entity.d("goods_id");
        entity.i("label");
    }
}
