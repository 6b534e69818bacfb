package com.solbetia.duobao.beans.td;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Device and banner actions, posted together with this device's info.
 */
public class TDCommInfo extends TDBaseInfo {

    public List<TDAction> actions = new ArrayList<>();

    public TDCommInfo(Context context) {
        super(context);
    }
}
