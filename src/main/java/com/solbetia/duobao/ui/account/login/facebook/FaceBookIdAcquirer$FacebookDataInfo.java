/*
 * Jsonable bean holding a single url string, the innermost level of the picture nesting that
 * FacebookInfo.getPic reads.
 */
package com.solbetia.duobao.ui.account.login.facebook;

import com.solbetia.duobao.beans.Jsonable;

public class FaceBookIdAcquirer$FacebookDataInfo extends Jsonable {
    public String url;
}
