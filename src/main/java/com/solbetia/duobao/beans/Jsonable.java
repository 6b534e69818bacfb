/*
 * Base class that gives subclasses a toJson method, which writes the object's own fields through
 * the shared Jsoner.
 */
package com.solbetia.duobao.beans;

public class Jsonable {

    public String toJson() {
        return Jsoner.getInstance().toJson(this);
    }
}
