/*
 * Payload of the UI module reply, with bulletin and discovery sections.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.beans.Jsonable;

public class UiModuleHttpHandler$Data extends Jsonable {

    public UiModuleHttpHandler$Content bulletin;
    public UiModuleHttpHandler$Content discovery;

}
