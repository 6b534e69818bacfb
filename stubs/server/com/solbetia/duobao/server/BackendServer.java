package com.solbetia.duobao.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.solbetia.duobao.server.State.m;
import static com.solbetia.duobao.server.State.ret;
import static com.solbetia.duobao.server.State.str;
import static com.solbetia.duobao.server.State.toInt;

/**
 * Local backend server (stubs/server): the replacement of the app's backend, on the JDK's
 * com.sun.net.httpserver. Its roots follow the app's url settings: /api (base_url; posted bodies
 * are DES-encrypted by the app), /client, /pay, /h5 and /m (web pages), plus /img (placeholder
 * PNGs), /files and the storage host (POST / or /upload) for uploads, and the stats posts
 * (any path ending in /app_device or /app_goods).
 *
 * Tests start it with start(0), set the system property duobao.server to url() before the app
 * starts, and use the public methods below; a person starts it with main (see README.md).
 */
public class BackendServer {

    private static final Pattern DETAIL = Pattern.compile("/goods/detail/(\\d+)(/luck_alg|/betting_record)?");
    private static final Pattern BET_CODES = Pattern.compile("/user/(\\d+)/betting/code");
    private static final Pattern USER = Pattern.compile("/(user|upload/avatar|upload/sharemultiple|broker/centerbind)/(\\d+)(/.*)?");
    private static final Pattern ADDRESS = Pattern.compile("/address/(\\d+)/(update|delete)");

    private static final String PATCH = "hotfix-patch.apk";

    private final HttpServer http;
    private final String url;
    private final State s;
    private final Pages pages;

    private BackendServer(HttpServer http) throws IOException {
        this.http = http;
        this.url = "http://127.0.0.1:" + http.getAddress().getPort();
        InputStream in = BackendServer.class.getResourceAsStream("seed.json");
        this.s = new State(url, new String(readAll(in), StandardCharsets.UTF_8));
        this.pages = new Pages(s);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on the port (0: a free one). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the backend server on port " + port, e);
        }
    }

    /** The server's root, e.g. http://127.0.0.1:8080: the value of the duobao.server property. */
    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS or e-mail code made for this mobile number or e-mail address, or null. */
    public String lastCode(String mobileOrEmail) {
        synchronized (s) {
            return s.lastCodes.get(mobileOrEmail.contains("@") ? mobileOrEmail.toLowerCase() : mobileOrEmail);
        }
    }

    /** The text of the last captcha image served for this mobile number or e-mail address, or null. */
    public String lastCaptcha(String mobileOrEmail) {
        synchronized (s) {
            return s.captchas.get(mobileOrEmail);
        }
    }

    /** The user's id, or -1. */
    public int userId(String mobileOrEmail) {
        synchronized (s) {
            State.User u = s.userBy(mobileOrEmail);
            return u == null ? -1 : u.id;
        }
    }

    /** The id of the last payment that a pay endpoint or the web pay page made, or null. */
    public String lastPaymentId() {
        synchronized (s) {
            String id = null;
            for (String key : s.payments.keySet()) id = key;
            return id;
        }
    }

    /** A test's own call: marks the payment paid; its coins are credited and its order placed. */
    public boolean markPaid(String paymentId) {
        synchronized (s) {
            return s.markPaid(paymentId);
        }
    }

    /** A test's own call: a recharge of the user that is paid at once. Returns the payment id. */
    public String recharge(int userId, int coins) {
        synchronized (s) {
            String id = s.newPayment(s.users.get(userId), coins, null, "test").id;
            s.markPaid(id);
            return id;
        }
    }

    /** Lets the user's token run out; the refresh token still works. */
    public void expireToken(int userId) {
        synchronized (s) {
            s.users.get(userId).tokenExpiry = s.now() - 1;
        }
    }

    /** While on, every api, client and pay call answers ret -999 (the app's maintenance check). */
    public void setMaintenance(boolean on) {
        synchronized (s) {
            s.maintenance = on;
        }
    }

    /** How long a full period waits (status 2) before its lucky code is revealed; 0 by default. */
    public void setRevealDelay(long millis) {
        synchronized (s) {
            s.revealDelay = millis;
        }
    }

    /** A test's own call: a new goods with its first period open. Returns its id. */
    public int addGoods(String name, int category, int price, int buyUnit) {
        synchronized (s) {
            State.Goods g = new State.Goods();
            for (int id : s.goods.keySet()) g.id = Math.max(g.id, id + 1);
            g.name = name;
            g.category = category;
            g.price = price;
            g.unit = buyUnit;
            s.goods.put(g.id, g);
            s.openPeriod(g);
            return g.id;
        }
    }

    /** A test's own call: the user buys what is left of the goods' current period, which is drawn. */
    public void fillPeriod(int goodsId, String mobile) {
        synchronized (s) {
            State.Period p = s.goods.get(goodsId).current();
            s.bet(s.userBy(mobile), p, p.left(), "127.0.0.1");
        }
    }

    /**
     * A test's own call: a newer app version with this version code, downloaded from the server
     * (update_from_url) as these bytes.
     */
    public void setAppUpdate(int versionCode, byte[] apk) {
        synchronized (s) {
            JsonObject u = s.seed.getAsJsonObject("app_update");
            u.addProperty("version_code", versionCode);
            u.addProperty("update_from_url", true);
            s.files.put("app-update.apk", apk);
        }
    }

    /** A test's own call: a hot-fix patch of these bytes is offered to every client. */
    public void setPatch(byte[] patch) {
        synchronized (s) {
            s.files.put(PATCH, patch);
        }
    }

    /** The bytes stored under this key on the storage host, or null. */
    public byte[] file(String key) {
        synchronized (s) {
            return s.files.get(key);
        }
    }

    /** What arrived of a kind: app_device, app_goods, device, survey, feedback or share. */
    public List<String> received(String kind) {
        synchronized (s) {
            List<String> list = s.received.get(kind);
            return list == null ? Collections.<String>emptyList() : new ArrayList<>(list);
        }
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[server] backend running at " + server.url()
                + " (run the app with -Dduobao.server=" + server.url() + "); SMS and e-mail codes show here");
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ http

    static class Req {
        String method, path, ip, contentType;
        Map<String, String> q = new HashMap<>();
        byte[] bytes;
        String text;
        JsonObject json = new JsonObject();
    }

    private void handle(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath().replaceAll("/+$", "");
        r.ip = ex.getRemoteAddress().getAddress().getHostAddress();
        r.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) r.q.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
            }
        }
        r.bytes = readAll(ex.getRequestBody());
        r.text = new String(r.bytes, StandardCharsets.UTF_8).trim();
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Object result;
            synchronized (s) {
                if (Des.looksEncrypted(r.text)) r.text = Des.decrypt(r.text);
                if (r.text.startsWith("{")) r.json = JsonParser.parseString(r.text).getAsJsonObject();
                result = route(r);
            }
            if (result == null) {
                status = 404;
                result = m("ret", -404, "msg", "no such path: " + r.path);
            } else if (result instanceof Map && ((Map<?, ?>) result).containsKey("error")) {
                status = 401;
            }
            if (result instanceof byte[]) {
                type = r.path.startsWith("/files/") ? "application/octet-stream" : "image/png";
                out = (byte[]) result;
            } else if (result instanceof String) {
                String text = (String) result;
                type = text.startsWith("<") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8";
                out = text.getBytes(StandardCharsets.UTF_8);
            } else {
                out = s.gson.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = 400;
            out = s.gson.toJson(ret(-20, "bad request: " + e.getMessage())).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        if (r.path.isEmpty() || r.path.equals("/upload")) ex.getResponseHeaders().set("X-Reqid", s.randomHex(8));
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private Object route(Req r) {
        String p = r.path;
        if (p.startsWith("/img/")) {
            return Pages.solid(p.substring(5), size(r.q.get("w"), 120), size(r.q.get("h"), 120));
        }
        if (p.startsWith("/files/")) return s.files.get(p.substring(7));
        if ((p.isEmpty() || p.equals("/upload")) && r.method.equals("POST")) return upload(r);
        if (p.endsWith("/app_device") || p.endsWith("/app_goods")) {
            if (!r.text.startsWith("{")) return "0";
            s.receive(p.substring(p.lastIndexOf('/') + 1), r.text);
            return "1";
        }
        if (p.equals("/h5/info.json")) return m("version", s.seed.get("h5_version").getAsLong());
        if (p.startsWith("/h5/data/")) {
            return r.method.equals("POST") ? pages.post(p.substring(9), r.q, r.text) : pages.data(p.substring(9), r.q);
        }
        if (p.matches("/(h5|m)/[\\w-]+\\.html")) return pages.html(p.substring(p.lastIndexOf('/') + 1, p.length() - 5));
        if (s.maintenance && p.matches("/(api|client|pay)/.*")) {
            return m("ret", -999, "code", -999, "msg", "the service is under maintenance");
        }
        if (p.startsWith("/api/")) return api(r, p.substring(4));
        if (p.startsWith("/client/")) return client(r, p.substring(7));
        if (p.startsWith("/pay/pay/")) {
            String channel = p.substring(9);
            if (channel.equals("discount")) return m("code", 1, "msg", "ok", "data", s.seed.get("pay_discount"));
            if (channel.matches("alipay2|wx|swiftpass|iapp")) return s.pay(channel, r.q);
        }
        return null;
    }

    private static int size(String value, int fallback) {
        int n = toInt(value);
        return n > 0 && n <= 1000 ? n : fallback;
    }

    private Object api(Req r, String p) {
        JsonObject b = r.json;
        switch (p) {
            case "/auth/login": return s.loginPassword(b, str(b, "mobile_number"));
            case "/auth/login/email": return s.loginPassword(b, str(b, "email").toLowerCase());
            case "/auth/login/mobile": return s.loginMobile(b);
            case "/auth/login/tp": return s.loginThird(b);
            case "/auth/register/mobile": return s.registerMobile(b);
            case "/auth/register/email": return s.registerEmail(b);
            case "/auth/token/info": return s.tokenInfo(b);
            case "/auth/token/refresh": return s.tokenRefresh(b);
            case "/auth/password/reset": return s.resetPassword(b);
            case "/sms/send": return s.sendSms(b);
            case "/sms/check": return s.checkSms(b);
            case "/ses/send": return s.sendEmail(b);
            case "/ses/check": return s.checkEmail(b);
            case "/broker/checkcode": return s.checkBindCode(b);
            case "/cart/get": return s.cart(b);
            case "/captcha": {
                String target = r.q.containsKey("email") ? r.q.get("email").toLowerCase() : String.valueOf(r.q.get("mobile_number"));
                return Pages.captcha(s.newCaptcha(target), size(r.q.get("width"), 120), size(r.q.get("height"), 90));
            }
            case "/api/country": return m("ret", 1, "data", s.seed.get("countries"));
            case "/api/province": case "/api/city": case "/api/area": return places(p.substring(5), toInt(r.q.get("code")));
            case "/goods": return s.goodsList(r.q, false);
            case "/goods/ten": return s.goodsList(r.q, true);
            case "/goods/search": return s.search(r.q.containsKey("keyword") ? r.q.get("keyword") : "");
            case "/goods/hotkey": return s.hotkeyList();
            case "/goods/banner": return m("ret", 1, "data", config("banner"));
            case "/goods/category": return s.categories();
            case "/goods/latest_announced": return s.latestAnnounced(r.q, false);
            case "/goods/announced": return s.latestAnnounced(r.q, true);
            default: break;
        }
        Matcher m = DETAIL.matcher(p);
        if (m.matches()) {
            int id = toInt(m.group(1));
            int period = toInt(r.q.get("goods_period"));
            if (m.group(2) == null) return s.detail(id, period);
            return m.group(2).equals("/luck_alg") ? s.luckAlgResponse(id, period) : s.betRecords(id, r.q);
        }
        m = BET_CODES.matcher(p);
        if (m.matches()) return s.userBetCodes(toInt(m.group(1)), toInt(r.q.get("goods_id")), toInt(r.q.get("goods_period")));
        m = USER.matcher(p);
        if (!m.matches()) return null;
        State.User u = s.auth(toInt(m.group(2)), r.q.get("token"));
        if (u == null) return ret(-10, "token invalid or expired");
        String rest = m.group(3) == null ? "" : m.group(3);
        boolean post = r.method.equals("POST");
        switch (m.group(1)) {
            case "upload/avatar":
                String name = str(b, "filename").replaceAll("[^\\w.-]", "");
                return name.isEmpty() ? ret(-1, "no file name") : s.uploadAuth("avatar/" + u.id + "/" + name);
            case "upload/sharemultiple": return s.shareAuth(u, b);
            case "broker/centerbind": return s.bindCenterCode(u, b);
            default: break;
        }
        switch (rest) {
            case "/profile": return s.profile(u);
            case "/profile/avatar": return s.updateAvatar(u, b);
            case "/profile/password": return s.updatePassword(u, b);
            case "/profile/gender": return s.updateGender(u, b);
            case "/profile/nickname": return s.updateNickname(u, b);
            case "/profile/mobile": case "/profile/contactmobile": return s.bindMobile(u, b);
            case "/profile/merge": return s.mergeProfile(u, b);
            case "/update_fresh":
                u.fresh = 0;
                return ret(1, "ok");
            case "/betting": return s.order(u, b, r.ip);
            case "/address": return post ? s.saveAddress(u, 0, b) : s.addresses(u);
            case "/virtualaddress": return post ? s.saveVirtualAddresses(u, b) : s.virtualAddresses(u);
            case "/virtualaddressclear":
                u.virtuals.clear();
                return ret(1, "ok");
            case "/coupon": return s.coupons(u, r.q.containsKey("type") ? toInt(r.q.get("type")) : 1);
            case "/reward/unread": return s.unreadRewards(u);
            case "/reward/markallasread": return s.markRewardsRead(u);
            case "/share": return s.addShare(u, b);
            case "/pay/params": return s.payParams(u);
            case "/favo": return s.favourites(u);
            case "/favo/add": return s.favourite(u, b, true);
            case "/favo/delete": return s.favourite(u, b, false);
            case "/favo/snapshot": return m("ret", 1, "data", new ArrayList<>(u.favourites));
            case "/feedback/timestamp": return m("ret", 1, "t", u.feedbackTime);
            default: break;
        }
        if (rest.startsWith("/order/")) {
            State.Order o = s.orders.get(rest.substring(7));
            return o == null || o.user != u ? ret(-1, "no such order") : s.orderInfo(o);
        }
        Matcher a = ADDRESS.matcher(rest);
        if (a.matches()) {
            int id = toInt(a.group(1));
            return a.group(2).equals("update") ? s.saveAddress(u, id, b) : s.deleteAddress(u, id);
        }
        return null;
    }

    /** Provinces, the cities of a province or the areas of a city, by code. */
    private Object places(String kind, int code) {
        List<Object> data = new ArrayList<>();
        for (JsonElement pe : s.seed.getAsJsonArray("provinces")) {
            JsonObject province = pe.getAsJsonObject();
            if (kind.equals("province")) data.add(m("id", data.size() + 1, "province", str(province, "name"), "code", province.get("code")));
            for (JsonElement ce : province.getAsJsonArray("cities")) {
                JsonObject city = ce.getAsJsonObject();
                if (kind.equals("city") && province.get("code").getAsInt() == code) {
                    data.add(m("id", data.size() + 1, "city", str(city, "name"), "code", city.get("code")));
                }
                for (JsonElement ae : city.getAsJsonArray("areas")) {
                    JsonObject area = ae.getAsJsonObject();
                    if (kind.equals("area") && city.get("code").getAsInt() == code) {
                        data.add(m("id", data.size() + 1, "area", str(area, "name"), "code", area.get("code")));
                    }
                }
            }
        }
        return m("ret", 1, "msg", "ok", "data", data);
    }

    private JsonElement config(String key) {
        return s.seed.getAsJsonObject("client_config").get(key);
    }

    private Object client(Req r, String p) {
        switch (p) {
            case "/phone/device":
                s.receive("device", r.text);
                return ret(1, "ok");
            case "/uimodule/timestamp": return m("code", 1, "msg", "ok", "t", s.seed.get("ui_module"));
            case "/phone/patch_droid":
                if (!s.files.containsKey(PATCH)) return m("code", 0, "msg", "no patch", "patch_url", "", "disable_patch", false);
                return m("code", 1, "msg", "ok", "patch_url", url + "/files/" + PATCH, "disable_patch", false);
            case "/phone/upgrade": {
                JsonObject u = s.seed.getAsJsonObject("app_update");
                return m("code", 1, "update_from_url", u.get("update_from_url").getAsBoolean(),
                        "has_new", u.get("version_code").getAsInt() > toInt(r.q.get("ver")),
                        "url_download", str(u, "url_download"), "url_updatelog", str(u, "url_updatelog"),
                        "check_code", str(u, "check_code"));
            }
            case "/phone/startup_ad": return m("code", 1, "data", config("startup_pic"));
            case "/server/config": case "/client/config": {
                String key = p.equals("/server/config") ? "common" : String.valueOf(r.q.get("key"));
                JsonElement data = config(key);
                if (data == null) return m("code", -1, "msg", "no such key");
                if (key.equals("common")) {
                    data.getAsJsonObject().addProperty("timestamp", s.now() / 1000);
                    data.getAsJsonObject().getAsJsonObject("system_maintenance").addProperty("enable", s.maintenance);
                }
                return m("code", 1, "msg", "ok", "data", data);
            }
            default: return null;
        }
    }

    /**
     * The storage host: a form upload (token, key, file) or the raw bytes with ?token=&key=. It
     * answers as such a host does: 200 with the key and hash and an X-Reqid header, or 401.
     */
    private Object upload(Req r) {
        Map<String, byte[]> form = new LinkedHashMap<>();
        if (r.contentType.startsWith("multipart/form-data")) {
            String boundary = "--" + r.contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            String body = new String(r.bytes, StandardCharsets.ISO_8859_1);
            for (String part : body.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
                if (!name.find()) continue;
                String data = part.substring(split + 4);
                if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
                form.put(name.group(1), data.getBytes(StandardCharsets.ISO_8859_1));
            }
        } else {
            for (Map.Entry<String, String> e : r.q.entrySet()) form.put(e.getKey(), e.getValue().getBytes(StandardCharsets.UTF_8));
            form.put("file", r.bytes);
        }
        String token = form.containsKey("token") ? new String(form.get("token"), StandardCharsets.UTF_8) : "";
        String key = form.containsKey("key") ? new String(form.get("key"), StandardCharsets.UTF_8) : "";
        Map<String, Object> stored = form.containsKey("file") ? s.store(token, key, form.get("file")) : null;
        return stored != null ? stored : m("error", "invalid upload token or key");
    }
}
