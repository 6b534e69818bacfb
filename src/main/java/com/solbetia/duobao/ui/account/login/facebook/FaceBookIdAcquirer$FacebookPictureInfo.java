/*
 * Jsonable bean wrapping one FacebookDataInfo, the middle level between FacebookInfo.picture and
 * the url.
 */
package com.solbetia.duobao.ui.account.login.facebook;

import com.solbetia.duobao.beans.Jsonable;

public class FaceBookIdAcquirer$FacebookPictureInfo extends Jsonable {

    public FaceBookIdAcquirer$FacebookDataInfo data;
}
