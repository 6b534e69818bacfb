/*
 * Banner tracking action that carries an action id, a time and a params string, and can be rebuilt
 * from a stored TDData row.
 */
package com.solbetia.duobao.beans.td.actions;

import com.solbetia.duobao.beans.td.TDAction;
import com.solbetia.duobao.database.TDData;

public class TDBannerActions extends TDAction {

    @Override
    public TDBannerActions dataToAction(TDData data) {
        action = data.getAction();
        time = data.getTime();
        params = data.getLabel();
        return this;
    }

    public static final int ACTION_ID_HOME_BANNER = 20151003;
    public static final int ACTION_ID_HOME_BANNER_SHOW = 20151013;

    public String params;

    public TDBannerActions() {
    }

    public TDBannerActions(int action) {
        this.action = action;
    }

    /**
     * Wraps the value without quotes, so "42" becomes {"key":42}. dataToAction copies the stored
     * label back into params unchanged.
     */
    public void setParams(String params) {
        this.params = "{\"key\":" + params+"}";
    }
}
