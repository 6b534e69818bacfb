/*
 * Holds the app update reply that AppCommHttpHandler.getAppUpdate parses from JSON.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.beans.Jsonable;

public class AppCommHttpHandler$AppUpdateResponse extends Jsonable {
    public int code;
    public boolean update_from_url;
    public boolean has_new;
    public String url_download;
    public String url_updatelog;
    public String check_code;
}
