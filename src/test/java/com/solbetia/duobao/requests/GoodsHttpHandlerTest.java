package com.solbetia.duobao.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.solbetia.duobao.beans.goods.GoodsRequest;
import com.solbetia.duobao.beans.goods.GoodsResponse;
import com.solbetia.duobao.configs.urls.BaseUrlImpl;
import com.solbetia.duobao.requests.helper.HttpHelper;

import java.io.File;
import java.util.HashMap;

import org.junit.Test;

public class GoodsHttpHandlerTest {

    /** Answers every GET with the given body and remembers the url it was asked for. */
    static class RecordingHttpHelper implements HttpHelper {
        String body;
        String lastUrl;

        public String get(String path, int timeout, long expire) {
            lastUrl = path;
            return body;
        }

        public String postJson(String path, String json, int timeout, long expire) {
            throw new UnsupportedOperationException();
        }

        public String post(String path, HashMap<String, ?> params, int timeout, long expire) {
            throw new UnsupportedOperationException();
        }

        public void download(String url, File file) {
            throw new UnsupportedOperationException();
        }
    }

    @Test
    public void listUrlCarriesTheParametersInOrderAndBadJsonGivesNull() {
        GoodsHttpHandler handler = new GoodsHttpHandler();
        BaseUrlImpl urls = new BaseUrlImpl();
        urls.goods_list_url = "http://server/goods/list";
        handler.baseUrls = urls;
        RecordingHttpHelper http = new RecordingHttpHelper();
        handler.httpHelper = http;

        GoodsRequest request = new GoodsRequest();
        request.category = 3;
        request.sort_type = 2;
        request.page_size = 20;
        request.page_num = 1;
        request.t = 99L;
        request.count = 0;
        http.body = "not json";
        assertNull(handler.fetchGoods(request));
        assertEquals("http://server/goods/list?category=3&sort_type=2&page_size=20&page_num=1&t=99&count=0",
                http.lastUrl);
    }
}
