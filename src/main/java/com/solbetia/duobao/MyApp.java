/*
 * Boots the app through Tinker's loader, which hands application work to MyApplicationLike.
 */
package com.solbetia.duobao;

import com.tencent.tinker.loader.app.TinkerApplication;

public class MyApp extends TinkerApplication {

    public MyApp() {
        super(7,
                "com.solbetia.duobao.MyApplicationLike");
    }
}
