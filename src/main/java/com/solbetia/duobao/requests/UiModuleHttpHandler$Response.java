/*
 * Top-level UI module reply; t starts as an empty Data, not null.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.beans.Jsonable;

public class UiModuleHttpHandler$Response extends Jsonable {

    public int code;
    public String msg;
    public UiModuleHttpHandler$Data t = new UiModuleHttpHandler$Data();

}
