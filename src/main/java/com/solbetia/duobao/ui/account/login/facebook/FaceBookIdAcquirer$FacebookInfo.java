/*
 * Jsonable bean carrying a Facebook user's id, access token, name, email and nested picture;
 * FacebookAuthActivity fills it and sends it as JSON with toJson.
 */
package com.solbetia.duobao.ui.account.login.facebook;

import com.solbetia.duobao.beans.Jsonable;

public class FaceBookIdAcquirer$FacebookInfo extends Jsonable {

    public FaceBookIdAcquirer$FacebookPictureInfo picture;
    public String id;
    public String token;
    public String name;
    public String email;
    public String getPic(){
        // Walks picture.data.url and returns null as soon as either level is missing, so a bean
        // without picture data yields null rather than an exception.
        if(picture != null && picture.data != null){
            return picture.data.url;
        }
        return null;
    }
}
