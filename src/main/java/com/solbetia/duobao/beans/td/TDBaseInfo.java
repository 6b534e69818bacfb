package com.solbetia.duobao.beans.td;

import android.content.Context;
import android.os.Build;

import com.solbetia.duobao.base.ChannelManagerHelper;
import com.solbetia.duobao.beans.Jsonable;

/**
 * This device's info, posted with the user id in aid.
 */
public class TDBaseInfo extends Jsonable {

    public int aid;
    public String channel;
    public String manu = Build.MANUFACTURER;
    public String model = Build.MODEL;
    public int os_ver = Build.VERSION.SDK_INT;
    public String rom_info = Build.DISPLAY;

    public TDBaseInfo(Context context) {
        channel = ChannelManagerHelper.getChannel(context);
    }
}
