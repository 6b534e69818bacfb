package com.solbetia.duobao.beans.td;

import com.solbetia.duobao.beans.Jsonable;
import com.solbetia.duobao.database.TDData;

/**
 * One tracked action: its id and when it happened. Subclasses add what their kind carries and
 * rebuild themselves from a stored TDData row.
 */
public abstract class TDAction extends Jsonable {

    public int action;

    /**
     * Set when the action is made, so a queued action keeps the time it happened at.
     */
    public long time = System.currentTimeMillis();

    public abstract TDAction dataToAction(TDData data);
}
