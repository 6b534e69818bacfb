/*
 * Bundles an entered bind code with the device unique id and a key signed over that id.
 */
package com.solbetia.duobao.beans.user;

import android.content.Context;

import com.solbetia.duobao.base.OSHelper;
import com.solbetia.duobao.base.payutil.TbSecurityUtil;
import com.solbetia.duobao.beans.Jsonable;

/**
 * 填写邀请码
 */
public class BindCodeRequest extends Jsonable {

    public String bind_code;
    public String unique_id;
    public String key;

    public BindCodeRequest(String bind_code, Context context) {
        this.bind_code = bind_code;
        unique_id = OSHelper.getUniqueId(context);
        // key depends on unique_id, so it must be computed after unique_id is set.
        key = TbSecurityUtil.sign("YOUR_BIND_CODE_SALT" + unique_id);
    }

}
