/*
 * Each entity definition implements this to add itself to a shared Schema.
 */
package com.brivivan.airdroid.greendao;

import de.greenrobot.daogenerator.Schema;

public interface Table {

    public void defineSchema(Schema schema);

}
