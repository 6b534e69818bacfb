/*
 * Holds a BaseUrlImpl in a public field and returns it through getUrls; subclasses assign that
 * field in their constructors.
 */
package com.solbetia.duobao.configs.app;

import com.solbetia.duobao.beans.Jsonable;
import com.solbetia.duobao.configs.urls.BaseUrlImpl;
import com.solbetia.duobao.configs.urls.BaseUrls;

public class AppConfigImpl extends Jsonable implements AppConfig {

    public BaseUrlImpl urls;

    @Override
    public BaseUrls getUrls() {
        return this.urls;
    }


}
