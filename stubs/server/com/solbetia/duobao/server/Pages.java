package com.solbetia.duobao.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static com.solbetia.duobao.server.State.m;
import static com.solbetia.duobao.server.State.str;
import static com.solbetia.duobao.server.State.time;
import static com.solbetia.duobao.server.State.toInt;

/**
 * Local backend server (stubs/server): the web pages of the h5 and m roots and the placeholder
 * images. Every page is one plain template that asks the JS bridge "android" for the user
 * (getUserInfo), loads its content from /h5/data/NAME and calls the bridge for its buttons, the
 * way DBaoWebViewJavaScriptInterface expects; webapi holds the callbacks the app calls back.
 */
class Pages {

    private static final String TEMPLATE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>%NAME%</title><style>"
            + "body{font-family:sans-serif;margin:0;padding:12px;color:#333}.i{border-bottom:1px solid #ddd;padding:10px 0}"
            + ".i b{display:block}button{margin:6px 6px 0 0;padding:6px 12px}textarea{width:100%;height:6em}"
            + "img{width:60px;height:60px;float:right}</style></head><body>"
            + "<h3 id=\"title\"></h3><p id=\"text\"></p><div id=\"items\"></div><div id=\"form\"></div><script>\n"
            + "var A = window.android;\n"
            + "var webapi = {\n"
            + "  bonusShareComplete: function () { say('Shared'); },\n"
            + "  bonusShareCancel: function () { say('Share cancelled'); },\n"
            + "  bonusShareError: function (m) { say(m); },\n"
            + "  checkAppInstallationResult: function (installed) { webapi.installed = installed; },\n"
            + "  getLogisticsInfoResult: function (r) { say(r && r.data && r.data.length ? r.data[0].context : r.message); },\n"
            + "  reload: function () { load(); }\n"
            + "};\n"
            + "function say(m) { if (A) A.toast(m); else alert(m); }\n"
            + "function user() { try { return JSON.parse(A.getUserInfo()); } catch (e) { return {userid: -1, token: ''}; } }\n"
            + "function query() { var u = user(), s = location.search;"
            + " return (s ? s + '&' : '?') + 'user_id=' + u.userid + '&token=' + encodeURIComponent(u.token || ''); }\n"
            + "function run(js) { if (js) new Function(js)(); }\n"
            + "function el(tag, text) { var e = document.createElement(tag); if (text) e.textContent = text; return e; }\n"
            + "function render(d) {\n"
            + "  document.getElementById('title').textContent = d.title; document.title = d.title; if (A) A.setTitle(d.title);\n"
            + "  document.getElementById('text').textContent = d.text || '';\n"
            + "  var list = document.getElementById('items'); list.innerHTML = '';\n"
            + "  (d.items || []).forEach(function (it) {\n"
            + "    var div = el('div'); div.className = 'i';\n"
            + "    if (it.image) { var img = el('img'); img.src = it.image; div.appendChild(img); }\n"
            + "    div.appendChild(el('b', it.title)); div.appendChild(el('span', it.text));\n"
            + "    (it.buttons || []).forEach(function (b) { var btn = el('button', b.label);"
            + " btn.onclick = function () { run(b.action); }; div.appendChild(btn); });\n"
            + "    list.appendChild(div);\n"
            + "  });\n"
            + "  var f = document.getElementById('form'); f.innerHTML = '';\n"
            + "  if (d.form) { var t = el('textarea'); t.placeholder = d.form.placeholder; var b = el('button', d.form.button);"
            + " b.onclick = function () { send(t.value); }; f.appendChild(t); f.appendChild(b); }\n"
            + "  run(d.run);\n"
            + "  if (d.poll) setTimeout(load, d.poll);\n"
            + "}\n"
            + "function load() { var x = new XMLHttpRequest(); x.open('GET', '/h5/data/%NAME%' + query());"
            + " x.onload = function () { render(JSON.parse(x.responseText)); }; x.send(); }\n"
            + "function send(text) { var x = new XMLHttpRequest(); x.open('POST', '/h5/data/%NAME%' + query());"
            + " x.onload = function () { var r = JSON.parse(x.responseText); say(r.msg); run(r.run); load(); }; x.send(text); }\n"
            + "load();\n"
            + "</script></body></html>";

    private static final String[] PAGES = {"lottery-record", "win-record", "win-record-detail", "charge-record",
            "bonus", "share-win", "notification", "find", "user-center-other", "lottery", "fresh", "goods-detail",
            "app-pay", "feedback", "uninstall"};

    private final State s;
    private final Map<String, String> payPages = new HashMap<>();
    private final Set<String> surveys = new HashSet<>();

    Pages(State s) {
        this.s = s;
    }

    String html(String name) {
        boolean known = s.seed.getAsJsonObject("pages").has(name);
        for (String page : PAGES) known |= page.equals(name);
        return known ? TEMPLATE.replace("%NAME%", name) : null;
    }

    static String js(Object value) {
        return "'" + String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'") + "'";
    }

    static Map<String, Object> item(String title, String text, Object... buttons) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < buttons.length; i += 2) list.add(m("label", buttons[i], "action", buttons[i + 1]));
        return m("title", title, "text", text, "buttons", list);
    }

    static Map<String, Object> page(String title, String text, List<Object> items) {
        return m("title", title, "text", text, "items", items);
    }

    String status(State.Period p) {
        int status = p.status(s.now());
        if (status == 1) return p.left() + " of " + p.goods.price + " shares left";
        if (status == 2) return "drawn, revealed at " + time("HH:mm:ss", p.revealAt);
        return "won by " + p.winner.user.nickname + ", lucky code " + p.luckCode;
    }

    /** Each period the user bet in, newest first. */
    List<Object> betItems(State.User u) {
        List<State.Period> periods = new ArrayList<>();
        for (State.Bet b : s.bets) {
            if (b.user == u && !periods.contains(b.period)) periods.add(0, b.period);
        }
        List<Object> items = new ArrayList<>();
        for (State.Period p : periods) {
            items.add(item(p.goods.name + " · period " + p.num, State.userCount(p, u) + " shares · " + status(p),
                    "Details", "android.startGoodsDetailActivity(" + p.goods.id + "," + p.num + ")"));
        }
        return items;
    }

    Object winItem(State.User u, State.Period p) {
        boolean shipped = !u.addresses.isEmpty();
        String data = s.server + "/h5/data/logistics";
        return item(p.goods.name + " · period " + p.num, "Lucky code " + p.luckCode + " · "
                        + (shipped ? "shipped, parcel " + p.unique : "add an address to get it shipped"),
                "Address", "android.startAddressListActivity(1," + p.goods.id + ",1)",
                "Share", "android.startAddShareActivity(" + js("{\"goods_id\":" + p.goods.id + ",\"goods_period\":" + p.num + "}") + ")",
                "Track", shipped ? "android.getLogisticsInfo(" + js(data + "-company?num=" + p.unique) + ","
                        + js(data + "?num=" + p.unique) + ",0)" : "say('Not shipped yet')");
    }

    /** The content of a page, or of a data url the pages use. */
    Object data(String name, Map<String, String> q) {
        State.User u = s.auth(toInt(q.get("user_id")), q.get("token"));
        JsonObject fixed = s.seed.getAsJsonObject("pages").getAsJsonObject(name);
        List<Object> items = new ArrayList<>();
        if (fixed != null) return page(str(fixed, "title"), str(fixed, "text"), items);
        if (name.equals("logistics-company")) {
            return Collections.singletonList(m("comCode", "dbexpress", "num", q.get("num")));
        }
        if (name.equals("logistics")) {
            State.Period p = byUnique(q.get("num"));
            if (p == null) return m("status", "404", "message", "no such parcel");
            return m("status", "200", "com", q.get("type"), "nu", q.get("num"), "data", Collections.singletonList(
                    m("time", time("yyyy-MM-dd HH:mm:ss", p.revealAt), "context", "Parcel packed for " + p.winner.user.nickname)));
        }
        if (name.equals("notification") || name.equals("find")) {
            for (JsonElement e : s.seed.getAsJsonArray(name.equals("find") ? "discovery" : "bulletins")) {
                JsonObject o = e.getAsJsonObject();
                items.add(o.has("link") ? item(str(o, "title"), str(o, "text"), "Open",
                        "android.startWebActivity(" + js(str(o, "link")) + "," + js(str(o, "title")) + ",0)")
                        : item(str(o, "title"), str(o, "text")));
            }
            return page(name.equals("find") ? "Discover" : "Notifications", "", items);
        }
        if (name.equals("share-win")) {
            for (int i = s.shares.size() - 1; i >= 0; i--) {
                Map<String, Object> share = s.shares.get(i);
                if (!"shareAll".equalsIgnoreCase(q.get("type")) && (u == null || ((Number) share.get("user_id")).intValue() != u.id)) continue;
                Map<String, Object> it = item(share.get("user_nickname") + " · " + text(share, "title"), text(share, "content"));
                for (Object value : share.values()) {
                    if (value instanceof List && !((List<?>) value).isEmpty()) it.put("image", s.server + "/files/" + ((List<?>) value).get(0));
                }
                items.add(it);
            }
            return page("Shares", items.isEmpty() ? "No shares yet" : "", items);
        }
        if (name.equals("lottery")) {
            for (State.Period p : s.closed) {
                if (p.lotteryPeriod.equals(q.get("period")) && p.status(s.now()) == 3) {
                    items.add(item("Draw " + p.lotteryPeriod, "Code " + p.lotteryCode));
                }
            }
            return page("Lottery draw", items.isEmpty() ? "Not drawn yet" : "", items);
        }
        if (name.equals("goods-detail")) {
            State.Goods g = s.goods.get(toInt(q.get("goods_id")));
            if (g == null) return page("Goods", "No such goods", items);
            items.add(item(g.name, status(g.current()), "Add to cart", "android.addToCart(" + js(s.gson.toJson(s.goodsItem(g, null))) + ")",
                    "Open", "android.startGoodsDetailActivity(" + g.id + ",0)"));
            return page(g.name, "", items);
        }
        if (name.equals("user-center-other")) {
            State.User other = s.users.get(toInt(q.get("user_id")));
            if (other == null) return page("User", "No such user", items);
            return page(other.nickname, "", betItems(other));
        }
        if (name.equals("uninstall")) {
            String survey = plain(q.get("q"));
            if (survey == null) return page("Survey", "Invalid survey", items);
            if (surveys.add(q.get("q"))) s.receive("survey", survey);
            return m("title", "Sorry to see you go", "text", "Tell us why you uninstalled the app.",
                    "form", m("placeholder", "Your reason", "button", "Send"));
        }
        if (name.equals("fresh")) {
            int id = s.seed.getAsJsonObject("client_config").getAsJsonObject("common").getAsJsonObject("fresh_guide").get("goods_id").getAsInt();
            items.add(item("A gift for new users", "Your first coin buys a share of " + s.goods.get(id).name,
                    "Have a look", "android.startGoodsDetailActivity(" + id + ",0)"));
            return page("Welcome", "", items);
        }
        if (u == null) {
            items.add(item("Please sign in", "This page shows your own records.", "Sign in", "android.startLoginActivity()"));
            return page("Sign in", "", items);
        }
        if (name.equals("lottery-record")) return page("My bets", "", betItems(u));
        if (name.equals("win-record") || name.equals("win-record-detail")) {
            for (int i = s.closed.size() - 1; i >= 0; i--) {
                State.Period p = s.closed.get(i);
                if (p.winner.user == u && p.status(s.now()) == 3 && (!q.containsKey("unique_period") || p.unique.equals(q.get("unique_period")))) {
                    items.add(winItem(u, p));
                }
            }
            return page("My wins", items.isEmpty() ? "No wins yet" : "", items);
        }
        if (name.equals("charge-record")) {
            for (State.Payment p : s.payments.values()) {
                if (p.user == u) {
                    items.add(0, item(p.amount + " coins via " + p.channel, (p.paid ? "paid" : "unpaid") + " · "
                            + time("yyyy-MM-dd HH:mm", p.time)));
                }
            }
            items.add(0, item("Balance " + u.balance + " coins", "", "Recharge", "android.startReChargeActivity(1,'')"));
            return page("Recharge records", "", items);
        }
        if (name.equals("bonus")) {
            for (int type = 1; type <= 2; type++) {
                for (Object o : (List<?>) s.coupons(u, type).get("list")) {
                    State.Bonus b = (State.Bonus) o;
                    items.add(item(b.title + " (" + b.price + " off from " + b.min + ")",
                            (type == 1 ? "valid until " : "used or expired · ") + b.expire));
                }
            }
            return page("My bonuses", items.isEmpty() ? "No bonuses" : "", items);
        }
        if (name.equals("feedback")) {
            for (String[] f : u.feedback) items.add(item(f[0], f[1]));
            Map<String, Object> page = page("Feedback", "", items);
            page.put("form", m("placeholder", "Your feedback", "button", "Send"));
            return page;
        }
        if (name.equals("app-pay")) return payPage(u, q.get("q"));
        return null;
    }

    /** The web pay page: one unpaid payment per request, shown until a test marks it paid. */
    Object payPage(State.User user, String q) {
        String plain = plain(q);
        JsonObject r = plain != null && plain.startsWith("{") ? s.gson.fromJson(plain, JsonObject.class) : null;
        if (r == null) return page("Pay", "Invalid payment request", new ArrayList<>());
        State.User u = s.auth(State.num(r, "user_id"), str(r, "token"));
        if (u == null || u != user) return page("Pay", "Please sign in again", new ArrayList<>());
        String id = payPages.get(q);
        if (id == null) {
            int price = State.num(r, "price");
            String orderId = str(r, "order_id");
            if (price <= 0 || (!orderId.isEmpty() && !s.orders.containsKey(orderId))) {
                return page("Pay", "Invalid payment request", new ArrayList<>());
            }
            payPages.put(q, id = s.newPayment(u, price, orderId, "web").id);
        }
        State.Payment p = s.payments.get(id);
        Map<String, Object> page = page("Pay", (p.paid ? "Paid " : "Waiting for the payment of ") + p.amount + " coins", new ArrayList<>());
        if (p.paid) page.put("run", p.orderId != null ? "android.showWebPayResult(1)" : "android.chargeComplete(" + p.id + ")");
        else page.put("poll", 2000);
        return page;
    }

    /** The q parameter the app sends DES-encrypted (pay page, uninstall survey), or null. */
    static String plain(String q) {
        try {
            return Des.decrypt(q == null ? "" : q);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String text(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    State.Period byUnique(String unique) {
        for (State.Period p : s.closed) if (p.unique.equals(unique)) return p;
        return null;
    }

    /** A form sent from a page. */
    Map<String, Object> post(String name, Map<String, String> q, String text) {
        State.User u = s.auth(toInt(q.get("user_id")), q.get("token"));
        if (text.trim().isEmpty()) return m("msg", "Please write something first");
        if (name.equals("feedback") && u != null) {
            s.feedback(u, text.trim());
            return m("msg", "Sent");
        }
        String survey = name.equals("uninstall") ? plain(q.get("q")) : null;
        if (survey != null) {
            s.receive("survey", survey + " reason: " + text.trim());
            return m("msg", "Thank you");
        }
        return m("msg", "Please sign in first");
    }

    // ------------------------------------------------------------------ images

    private static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111",
            "111001111001111", "101101111001001", "111100111001111", "111100111101111", "111001001001001",
            "111101111101111", "111101111001111"};

    /** A plain one-colour picture; the colour follows the name, so each image tells itself apart. */
    static byte[] solid(String name, int w, int h) {
        int hash = name.hashCode();
        int rgb = ((0x60 + ((hash >> 16) & 0x7f)) << 16) | ((0x60 + ((hash >> 8) & 0x7f)) << 8) | (0x60 + (hash & 0x7f));
        int[] pixels = new int[w * h];
        java.util.Arrays.fill(pixels, rgb);
        return png(w, h, pixels);
    }

    /** The captcha: its digits drawn dark on light with a 3x5 font. */
    static byte[] captcha(String code, int w, int h) {
        int[] pixels = new int[w * h];
        java.util.Arrays.fill(pixels, 0xeeeeee);
        int scale = Math.max(1, Math.min(w / (code.length() * 4 + 1), h / 7));
        for (int d = 0; d < code.length(); d++) {
            String glyph = DIGITS[code.charAt(d) - '0'];
            for (int i = 0; i < 15; i++) {
                if (glyph.charAt(i) != '1') continue;
                int x0 = (1 + d * 4 + i % 3) * scale;
                int y0 = (1 + i / 3) * scale;
                for (int y = y0; y < y0 + scale && y < h; y++) {
                    for (int x = x0; x < x0 + scale && x < w; x++) pixels[y * w + x] = 0x203060;
                }
            }
        }
        return png(w, h, pixels);
    }

    static byte[] png(int w, int h, int[] pixels) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            DeflaterOutputStream z = new DeflaterOutputStream(raw);
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) {
                    int p = pixels[y * w + x];
                    z.write(p >> 16);
                    z.write(p >> 8);
                    z.write(p);
                }
            }
            z.close();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(header);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
