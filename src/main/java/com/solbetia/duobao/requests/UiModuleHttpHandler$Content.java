/*
 * A set of ids paired with an int stamp, read from JSON.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.beans.Jsonable;

import java.util.Set;

public class UiModuleHttpHandler$Content extends Jsonable {

    public Set<String> ids;
    public int stamp;

}
