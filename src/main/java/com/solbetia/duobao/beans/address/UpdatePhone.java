/*
 * Contact update carrying a phone, a QQ and one more text field.
 */
package com.solbetia.duobao.beans.address;

import com.solbetia.duobao.beans.Jsonable;

import java.io.Serializable;

public class UpdatePhone extends Jsonable implements Serializable {

    public String phone ;
    public String qq ;
    public String other ;
}
