/*
 * Reply with a code and an array of banners; data stays null when the JSON has no data field,
 * because it has no default.
 */
package com.solbetia.duobao.beans;

public class BannerResponse extends Jsonable {

    public int code;
    public Banner[] data;

    public static class Banner extends Jsonable{
        public int key;
        public int type;
        public int sort_id;
        public String link;
        public String dl_link;
    }
}
