/*
 * Reply that describes a popup: texts, image, link, button names, a login flag and a key. Data is
 * built up front, so data is non-null even when the JSON omits it.
 */
package com.solbetia.duobao.beans;

import java.io.Serializable;

public class PopupDialogResponse extends Jsonable {

    public int code;
    public Data data = new Data();

    public static class Data extends Jsonable implements Serializable {

        public String title;
        public String sub_title;
        public boolean need_login;
        public String link;
        public String link_name;
        public String close_name;
        public String image;
        /**
         * Declared long, so keys above the int range still parse.
         */
        public long key;
    }
}
