/*
 * Downloads the hot keyword list and parses it into a HotkeyResponse, which holds a ret code, a
 * count and a list of HotkeyInfo entries.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.beans.Jsonable;
import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import java.util.ArrayList;

import javax.inject.Inject;

public class HotkeyHttpHandler
{
    public static class HotkeyResponse extends Jsonable
    {
        public int  ret;
        public int  count;

        public class HotkeyInfo extends Jsonable
        {
            public String   id;
            public int      hotnum;
            public String   keyword;
        }

        /**
         * Each response starts with its own empty list.
         */
        public ArrayList<HotkeyInfo> list = new ArrayList<HotkeyInfo>();
    }

    @Inject
    BaseUrls        baseUrls;

    @Inject
    HttpHelper      httpHelper;

    public HotkeyHttpHandler()
    {
    }

    /**
     * Unlike the other handlers here, this method has no try/catch, so exceptions from the URL
     * lookup, the HTTP call or parsing all reach the caller.
     */
    public HotkeyResponse fetchHotkeys()
    {
        String url = baseUrls.getHotkeyhUrl();
        // A 10000 ms timeout is passed. The body goes to the parser without checking that it is
        // empty.
        String json_string = httpHelper.get(url, 10000, -1);
        Jsoner jsoner = Jsoner.getInstance();
        HotkeyResponse hotkeyResponse = jsoner.fromJson(json_string, HotkeyResponse.class);
        return hotkeyResponse;
    }
}
