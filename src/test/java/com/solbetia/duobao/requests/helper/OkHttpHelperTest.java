package com.solbetia.duobao.requests.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.base.DesCrypto;
import com.solbetia.duobao.base.DesCrypto$$InjectAdapter;
import com.solbetia.duobao.components.stat.HttpStat;
import com.solbetia.duobao.configs.urls.ReleaseUrls;
import com.squareup.okhttp.OkHttpClient;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** What OkHttpHelper adds to the requests it sends, against a tiny endpoint that records them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OkHttpHelperTest {

    private static final String PARAMS = "ver=121&from=Android&channel=" + MyApplicationLike.channel;

    private HttpServer endpoint;
    private String server;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    /** How many replies the endpoint cuts off after their headers before it answers in full. */
    private volatile int drop;
    private OkHttpHelper helper;
    private DesCrypto crypto;

    @Before
    public void startEndpoint() throws IOException {
        endpoint = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        endpoint.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI() + " " + readAll(exchange.getRequestBody()));
            byte[] answer = "{\"ret\":1}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            OutputStream out = exchange.getResponseBody();
            if (drop > 0) {
                // the body breaks off: the reply is cut after its headers
                drop--;
                out.flush();
                exchange.close();
                return;
            }
            out.write(answer);
            out.close();
        });
        endpoint.start();
        server = "http://127.0.0.1:" + endpoint.getAddress().getPort();
        System.setProperty("duobao.server", server);

        // wired as the object graph injects it
        crypto = (DesCrypto) new DesCrypto$$InjectAdapter().get();
        helper = new OkHttpHelper();
        helper.client = new OkHttpClient();
        helper.stat = new HttpStat();
        helper.baseUrls = new ReleaseUrls();
        helper.context = RuntimeEnvironment.getApplication();
        helper.crypto = crypto;
    }

    @After
    public void stopEndpoint() {
        endpoint.stop(0);
        System.clearProperty("duobao.server");
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    @Test
    public void addsTheQueryParametersAndEncryptsJsonOnlyUnderTheBaseUrl() {
        String json = "{\"goods_id\":7}";
        helper.get(server + "/api/goods/list", 5000, HttpHelper.NONE);
        helper.get(server + "/api/goods/list?page_num=2", 5000, HttpHelper.NONE);
        helper.postJson(server + "/api/cart/list", json, 5000, HttpHelper.NONE);
        helper.postJson(server + "/client/survey", json, 5000, HttpHelper.NONE);

        assertEquals("/api/goods/list?" + PARAMS + " ", requests.get(0));
        assertEquals("/api/goods/list?page_num=2&" + PARAMS + " ", requests.get(1));
        String encrypted = crypto.encrypt(json);
        assertNotEquals(json, encrypted);
        assertEquals("/api/cart/list?" + PARAMS + " " + encrypted, requests.get(2));
        assertEquals("/client/survey?" + PARAMS + " " + json, requests.get(3));
    }

    @Test
    public void aReplyThatBreaksOffIsAskedForOnceMoreThenNullIsReturned() {
        drop = 1;
        assertEquals("{\"ret\":1}", helper.get(server + "/api/user/1", 5000, HttpHelper.NONE));
        assertEquals(2, requests.size());

        drop = 2;
        requests.clear();
        assertEquals(null, helper.get(server + "/api/user/1", 5000, HttpHelper.NONE));
        assertEquals(2, requests.size());
    }

    @Test
    public void aPostWhoseReplyBreaksOffIsNotSentAgain() {
        drop = 1;
        HashMap<String, String> form = new HashMap<>();
        form.put("nickname", "a");
        assertEquals(null, helper.post(server + "/api/user/1", form, 5000, HttpHelper.NONE));
        assertEquals(1, requests.size());
    }
}
