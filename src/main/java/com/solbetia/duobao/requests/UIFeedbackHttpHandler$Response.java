/*
 * JSON reply for the feedback time; t counts only when ret is 1.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.beans.Jsonable;

public class UIFeedbackHttpHandler$Response extends Jsonable {

    public int ret;
    public long t;

}
