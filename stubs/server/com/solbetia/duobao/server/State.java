package com.solbetia.duobao.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Local backend server (stubs/server): the state, in memory, seeded from seed.json. Users with
 * their sessions, codes, addresses, bonuses, favourites and rewards; goods with their periods,
 * bets and draws; orders and payments. Every method runs under the server's lock.
 */
class State {

    static final int BASE_NUM = 10000001;
    static final int ALG_RECORDS = 50;
    static final long CODE_LIFE = 10 * 60 * 1000L;

    final Gson gson = new Gson();
    final SecureRandom random = new SecureRandom();
    final String server;
    final JsonObject seed;

    long tokenLife = 7 * 24 * 3600 * 1000L;
    long revealDelay = 0;
    boolean maintenance;

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, String[]> codes = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    final Map<String, Integer> loginFailures = new HashMap<>();
    final Map<Integer, Goods> goods = new LinkedHashMap<>();
    final List<Bet> bets = new ArrayList<>();
    final List<Period> closed = new ArrayList<>();
    final Map<String, Order> orders = new HashMap<>();
    final Map<String, Payment> payments = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> uploadTokens = new HashMap<>();
    final Map<String, List<String>> received = new HashMap<>();
    final List<Map<String, Object>> shares = new ArrayList<>();
    final JsonArray hotkeys;
    int nextUser = 10001;
    int nextId = 1;
    int nextPayment = 5001;
    int lotteryCounter;

    static class User {
        int id;
        String mobile = "";
        String email = "";
        String password;
        String nickname;
        String avatar;
        String contactMobile = "";
        String bindCode = "";
        String inviteCode;
        String tpKey;
        int gender;
        int balance;
        int fresh = 1;
        int type = 1;
        String token;
        String refreshToken;
        long tokenExpiry;
        long feedbackTime;
        final List<Address> addresses = new ArrayList<>();
        final List<Virtual> virtuals = new ArrayList<>();
        final LinkedHashSet<Integer> favourites = new LinkedHashSet<>();
        final List<Bonus> bonuses = new ArrayList<>();
        final List<Reward> rewards = new ArrayList<>();
        final List<String[]> feedback = new ArrayList<>();
    }

    /** Fields as ShipAddressResponse.Data (and AddressRequest) name them. */
    static class Address {
        int id;
        String name, country, state, city, district, address, address_bak, mobile_number, zipcode;
        int is_default;
        int has_address = 1;
    }

    static class Virtual {
        int id;
        int type;
        String value;
    }

    /** Fields as BonusInfo.Data names them. */
    static class Bonus {
        int id;
        String title;
        int price;
        String expire;
        int min;
        int c_type;
        boolean is_effect = true;
        long effect_time_unix;
        long expire_unix;
        String effect_time;
        String body;
        transient boolean used;
    }

    /** Fields as RewardhandleHttpHandler$RewardItem names them. */
    static class Reward {
        int id, user_id, goods_id, goods_type, goods_period;
        String goods_name, goods_image;
        int goods_price, goods_buy_unit;
        String lucky_code, unique_period;
        long result_time;
        int betting_count, betting_time, status = 3, is_read;
        transient Period period;
    }

    static class Goods {
        int id, category, price, unit, introPics;
        String name;
        final List<Period> periods = new ArrayList<>();

        Period current() {
            return periods.get(periods.size() - 1);
        }

        int sold() {
            int n = 0;
            for (Period p : periods) n += p.sold;
            return n;
        }
    }

    static class Period {
        Goods goods;
        int num;
        String unique;
        long opened, closed, revealAt;
        int sold;
        final List<Bet> bets = new ArrayList<>();
        final List<Integer> free = new ArrayList<>();
        List<Bet> records;
        long sumTime;
        String lotteryCode, lotteryPeriod;
        int remainder;
        int luckCode;
        Bet winner;

        int left() {
            return goods.price - sold;
        }

        int status(long now) {
            return closed == 0 ? 1 : now < revealAt ? 2 : 3;
        }
    }

    static class Bet {
        User user;
        Period period;
        int count;
        long time;
        String ip;
        final List<Integer> codes = new ArrayList<>();
    }

    static class Order {
        String id;
        User user;
        final List<int[]> items = new ArrayList<>();
        String ip;
        int total;
        int cost;
        Bonus bonus;
        boolean noBalance;
        boolean done;
        Map<String, Object> response;
    }

    static class Payment {
        String id;
        User user;
        int amount;
        String orderId;
        String channel;
        boolean paid;
        long time;
    }

    State(String server, String seedText) {
        this.server = server;
        this.seed = gson.fromJson(seedText.replace("{server}", server), JsonObject.class);
        hotkeys = seed.getAsJsonArray("hotkeys");
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            JsonObject o = e.getAsJsonObject();
            Goods g = new Goods();
            g.id = num(o, "id");
            g.category = num(o, "category");
            g.name = str(o, "name");
            g.price = num(o, "price");
            g.unit = num(o, "buy_unit");
            g.introPics = num(o, "intro_pics");
            goods.put(g.id, g);
            openPeriod(g);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = createUser(str(o, "mobile"), "", 1);
            u.password = str(o, "password");
            u.nickname = str(o, "nickname");
            u.balance = num(o, "balance");
            u.fresh = 0;
        }
        for (JsonElement e : seed.getAsJsonArray("bets")) {
            JsonObject o = e.getAsJsonObject();
            User u = userBy(str(o, "user"));
            Goods g = goods.get(num(o, "goods"));
            int count = Math.min(num(o, "count"), g.current().left());
            u.balance -= count;
            bet(u, g.current(), count, "127.0.0.1");
        }
    }

    // ------------------------------------------------------------------ helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static Map<String, Object> ret(int ret, String msg) {
        return m("ret", ret, "msg", msg);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String key) {
        return toInt(str(o, key));
    }

    static int toInt(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long toLong(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String time(String pattern, long ms) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    static String sha1(byte[] data) {
        try {
            return hex(MessageDigest.getInstance("SHA-1").digest(data));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return hex(b);
    }

    long now() {
        return System.currentTimeMillis();
    }

    void receive(String kind, String body) {
        List<String> list = received.get(kind);
        if (list == null) received.put(kind, list = new ArrayList<>());
        list.add(body);
    }

    String img(String name) {
        return server + "/img/" + name + ".png";
    }

    // ------------------------------------------------------------------ users and sessions

    User userBy(String mobileOrEmail) {
        for (User u : users.values()) {
            if (!mobileOrEmail.isEmpty() && (mobileOrEmail.equals(u.mobile) || mobileOrEmail.equalsIgnoreCase(u.email))) {
                return u;
            }
        }
        return null;
    }

    User createUser(String mobile, String email, int type) {
        User u = new User();
        u.id = nextUser++;
        u.mobile = mobile;
        u.email = email;
        u.type = type;
        u.nickname = mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : "user" + u.id;
        u.avatar = img("avatar-" + u.id);
        u.inviteCode = Integer.toString(u.id * 7 + 100000, 36).toUpperCase();
        u.balance = num(seed, "register_reward");
        long now = now();
        for (JsonElement e : seed.getAsJsonArray("register_bonuses")) {
            Bonus b = gson.fromJson(e, Bonus.class);
            b.id = nextId++;
            b.effect_time_unix = now / 1000;
            b.expire_unix = b.effect_time_unix + num(e.getAsJsonObject(), "days") * 86400L;
            b.effect_time = time("yyyy-MM-dd", now);
            b.expire = time("yyyy-MM-dd", b.expire_unix * 1000);
            u.bonuses.add(b);
        }
        users.put(u.id, u);
        return u;
    }

    Map<String, Object> session(User u) {
        u.token = randomHex(16);
        u.refreshToken = randomHex(16);
        u.tokenExpiry = now() + tokenLife;
        return m("ret", 1, "msg", "ok", "user_id", u.id, "token", u.token, "refresh_token", u.refreshToken,
                "expire", (int) (u.tokenExpiry / 1000), "fresh", u.fresh, "need_captcha", false);
    }

    User auth(int userId, String token) {
        User u = users.get(userId);
        return u != null && u.token != null && u.token.equals(token) && now() < u.tokenExpiry ? u : null;
    }

    /** Makes a code for a mobile number or an e-mail address and shows it in the log. */
    void newCode(String target, int type, String via) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(target + "#" + type, new String[]{code, Long.toString(now() + CODE_LIFE)});
        lastCodes.put(target, code);
        System.out.println("[server] " + via + " code for " + target + " (type " + type + "): " + code);
    }

    /** 1 right, 0 none or expired, -1 wrong. */
    int checkCode(String target, int type, String code) {
        String[] c = codes.get(target + "#" + type);
        if (c == null || now() > Long.parseLong(c[1])) return 0;
        return c[0].equals(code) ? 1 : -1;
    }

    void useCode(String target, int type) {
        codes.remove(target + "#" + type);
    }

    static boolean passwordOk(String password) {
        return password.length() >= 6 && password.length() <= 20;
    }

    Map<String, Object> sendSms(JsonObject b) {
        String mobile = str(b, "mobile_number");
        int type = num(b, "type");
        if (!mobile.matches("\\d{11}")) return ret(-21, "invalid mobile number");
        if (type == 2 && userBy(mobile) != null) return ret(-26, "mobile number already registered");
        newCode(mobile, type, "SMS");
        return ret(1, "ok");
    }

    Map<String, Object> checkSms(JsonObject b) {
        int r = checkCode(str(b, "mobile_number"), num(b, "type"), str(b, "code"));
        return r == 1 ? ret(1, "ok") : r == 0 ? ret(-25, "no code sent") : ret(-1, "wrong code");
    }

    Map<String, Object> sendEmail(JsonObject b) {
        String email = str(b, "email");
        int type = num(b, "type");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return ret(-34, "invalid e-mail address");
        if (type == 3 && userBy(email) == null) return ret(-11, "no such user");
        newCode(email.toLowerCase(), type, "E-mail");
        return ret(1, "ok");
    }

    Map<String, Object> checkEmail(JsonObject b) {
        int r = checkCode(str(b, "email").toLowerCase(), num(b, "type"), str(b, "code"));
        return r == 1 ? ret(1, "ok") : r == 0 ? ret(-24, "no code sent") : ret(-23, "wrong code");
    }

    /** The captcha image's text, one per mobile number or e-mail address. */
    String newCaptcha(String target) {
        String code = String.format("%04d", random.nextInt(10000));
        captchas.put(target, code);
        return code;
    }

    Map<String, Object> loginPassword(JsonObject b, String target) {
        int fails = loginFailures.containsKey(target) ? loginFailures.get(target) : 0;
        if (fails >= 3 && !str(b, "captcha").equals(captchas.remove(target))) {
            Map<String, Object> r = ret(-2, "wrong captcha");
            r.put("need_captcha", true);
            return r;
        }
        User u = userBy(target);
        if (u == null) return ret(-32, "no such user");
        if (u.password == null || !u.password.equals(str(b, "password"))) {
            loginFailures.put(target, ++fails);
            Map<String, Object> r = ret(-33, "wrong password");
            r.put("need_captcha", fails >= 3);
            return r;
        }
        loginFailures.remove(target);
        return session(u);
    }

    Map<String, Object> loginMobile(JsonObject b) {
        String mobile = str(b, "mobile_number");
        if (checkCode(mobile, 1, str(b, "password")) != 1) return ret(-53, "wrong or expired code");
        useCode(mobile, 1);
        User u = userBy(mobile);
        if (u == null) u = register(mobile, "", null, b);
        return session(u);
    }

    Map<String, Object> loginThird(JsonObject b) {
        int type = num(b, "type");
        String key = str(b, "key");
        if (key.isEmpty()) return ret(-1, "no account key");
        for (User u : users.values()) {
            if ((type + ":" + key).equals(u.tpKey)) return session(u);
        }
        User u = createUser("", "", type == 1 ? 3 : type == 2 ? 4 : type == 3 ? 5 : type);
        u.tpKey = type + ":" + key;
        bindInviter(u, b);
        return session(u);
    }

    Map<String, Object> registerMobile(JsonObject b) {
        String mobile = str(b, "mobile_number");
        if (userBy(mobile) != null) return ret(3, "mobile number already registered");
        if (checkCode(mobile, 2, str(b, "code")) != 1) return ret(-1, "wrong or expired code");
        if (!passwordOk(str(b, "password"))) return ret(-34, "password must have 6 to 20 characters");
        useCode(mobile, 2);
        User u = register(mobile, "", str(b, "password"), b);
        u.gender = num(b, "gender");
        return session(u);
    }

    Map<String, Object> registerEmail(JsonObject b) {
        String email = str(b, "email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return ret(-34, "invalid e-mail address");
        if (userBy(email) != null) return ret(3, "e-mail address already registered");
        if (!passwordOk(str(b, "password"))) return ret(-34, "password must have 6 to 20 characters");
        User u = register("", email.toLowerCase(), str(b, "password"), b);
        if (!str(b, "nickname").isEmpty()) u.nickname = str(b, "nickname");
        return session(u);
    }

    User register(String mobile, String email, String password, JsonObject b) {
        User u = createUser(mobile, email, mobile.isEmpty() ? 2 : 1);
        u.password = password;
        bindInviter(u, b);
        return u;
    }

    void bindInviter(User u, JsonObject b) {
        JsonElement p = b.get("binding_param");
        String code = p != null && p.isJsonObject() ? str(p.getAsJsonObject(), "bind_code") : "";
        if (inviter(code) != null) u.bindCode = code;
    }

    User inviter(String code) {
        for (User u : users.values()) {
            if (!code.isEmpty() && code.equalsIgnoreCase(u.inviteCode)) return u;
        }
        return null;
    }

    Map<String, Object> tokenInfo(JsonObject b) {
        User u = users.get(num(b, "user_id"));
        if (u == null || u.token == null || !u.token.equals(str(b, "token"))) return m("ret", -1, "expire", 0);
        return m("ret", now() < u.tokenExpiry ? 1 : 0, "expire", (int) (u.tokenExpiry / 1000));
    }

    Map<String, Object> tokenRefresh(JsonObject b) {
        User u = users.get(num(b, "user_id"));
        if (u == null || u.refreshToken == null || !u.refreshToken.equals(str(b, "refresh_token"))) {
            return ret(-1, "refresh token invalid");
        }
        return session(u);
    }

    Map<String, Object> resetPassword(JsonObject b) {
        boolean byMail = str(b, "mobile_number").isEmpty();
        String target = byMail ? str(b, "email").toLowerCase() : str(b, "mobile_number");
        User u = userBy(target);
        if (u == null) return ret(-11, "no such user");
        int r = checkCode(target, 3, str(b, "code"));
        if (r != 1) return byMail ? ret(r == 0 ? -24 : -23, "wrong or expired code") : ret(r == 0 ? -25 : -1, "wrong or expired code");
        if (!passwordOk(str(b, "password"))) return ret(-34, "password must have 6 to 20 characters");
        useCode(target, 3);
        u.password = str(b, "password");
        loginFailures.remove(target);
        return ret(1, "ok");
    }

    // ------------------------------------------------------------------ profile

    Map<String, Object> profile(User u) {
        return m("ret", 1, "msg", "ok", "data", m("email", u.email, "mobile_number", u.mobile,
                "contact_mobile", u.contactMobile, "brokerage", 0f, "avatar", u.avatar, "balance", u.balance,
                "gender", u.gender, "fresh", u.fresh, "id", u.id, "nickname", u.nickname, "type", u.type,
                "have_password", u.password != null, "bind_show", u.bindCode.isEmpty(), "bind_code", u.bindCode,
                "invite_code", u.inviteCode));
    }

    Map<String, Object> updateAvatar(User u, JsonObject b) {
        String key = str(b, "avatar_filename");
        if (!files.containsKey(key)) return ret(-1, "no such upload");
        u.avatar = server + "/files/" + key;
        Map<String, Object> r = ret(1, "ok");
        r.put("avatar", u.avatar);
        return r;
    }

    Map<String, Object> updatePassword(User u, JsonObject b) {
        if (u.password != null && !u.password.equals(str(b, "password_old"))) return ret(-32, "wrong password");
        if (!passwordOk(str(b, "password"))) return ret(-34, "password must have 6 to 20 characters");
        u.password = str(b, "password");
        return ret(1, "ok");
    }

    Map<String, Object> updateGender(User u, JsonObject b) {
        int gender = num(b, "gender");
        if (gender < 0 || gender > 2) return ret(-1, "invalid gender");
        u.gender = gender;
        return ret(1, "ok");
    }

    Map<String, Object> updateNickname(User u, JsonObject b) {
        String nickname = str(b, "nickname").trim();
        if (nickname.isEmpty() || nickname.length() > 20) return ret(-1, "invalid nickname");
        for (User other : users.values()) {
            if (other != u && nickname.equals(other.nickname)) return ret(-41, "nickname taken");
        }
        u.nickname = nickname;
        return ret(1, "ok");
    }

    Map<String, Object> bindMobile(User u, JsonObject b) {
        String mobile = str(b, "mobile_number");
        if (checkCode(mobile, 7, str(b, "code")) != 1) return ret(-53, "wrong or expired code");
        User other = userBy(mobile);
        if (other != null && other != u) {
            return m("ret", -51, "msg", "mobile number belongs to another account", "balance", other.balance);
        }
        useCode(mobile, 7);
        u.mobile = mobile;
        u.contactMobile = mobile;
        return m("ret", 1, "msg", "ok", "balance", u.balance);
    }

    /** Moves the mobile number, and the balance, of the account that holds it to this one. */
    Map<String, Object> mergeProfile(User u, JsonObject b) {
        String mobile = str(b, "mobile_number");
        if (checkCode(mobile, 7, str(b, "code")) != 1) return ret(-1, "wrong or expired code");
        useCode(mobile, 7);
        User other = userBy(mobile);
        if (other != null && other != u) {
            u.balance += other.balance;
            other.balance = 0;
            other.mobile = "";
            other.contactMobile = "";
        }
        u.mobile = mobile;
        u.contactMobile = mobile;
        return ret(1, "ok");
    }

    Map<String, Object> checkBindCode(JsonObject b) {
        return inviter(str(b, "bind_code")) != null ? ret(1, "ok") : ret(-1, "no such invite code");
    }

    Map<String, Object> bindCenterCode(User u, JsonObject b) {
        User inviter = inviter(str(b, "bind_code"));
        if (inviter == null) return ret(-1, "no such invite code");
        if (inviter == u) return ret(-2, "own invite code");
        if (!u.bindCode.isEmpty()) return ret(-3, "already bound");
        u.bindCode = inviter.inviteCode;
        return ret(1, "ok");
    }

    // ------------------------------------------------------------------ addresses

    Map<String, Object> addresses(User u) {
        Map<String, Object> r = ret(1, "ok");
        r.put("data", u.addresses);
        return r;
    }

    Map<String, Object> saveAddress(User u, int id, JsonObject b) {
        Address a = gson.fromJson(b, Address.class);
        if (a.name == null || a.name.trim().isEmpty() || a.mobile_number == null || a.mobile_number.trim().isEmpty()) {
            return ret(-1, "name and mobile number are needed");
        }
        a.has_address = 1;
        if (id == 0) {
            a.id = nextId++;
            u.addresses.add(a);
        } else {
            int i = indexOf(u.addresses, id);
            if (i < 0) return ret(-1, "no such address");
            a.id = id;
            u.addresses.set(i, a);
        }
        if (u.addresses.size() == 1) a.is_default = 1;
        if (a.is_default == 1) {
            for (Address other : u.addresses) other.is_default = other == a ? 1 : 0;
        }
        return ret(1, "ok");
    }

    Map<String, Object> deleteAddress(User u, int id) {
        int i = indexOf(u.addresses, id);
        if (i < 0) return ret(-1, "no such address");
        Address a = u.addresses.remove(i);
        if (a.is_default == 1 && !u.addresses.isEmpty()) u.addresses.get(0).is_default = 1;
        return ret(1, "ok");
    }

    static int indexOf(List<Address> list, int id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).id == id) return i;
        }
        return -1;
    }

    Map<String, Object> virtualAddresses(User u) {
        Map<String, Object> r = ret(1, "ok");
        r.put("data", u.virtuals);
        return r;
    }

    Map<String, Object> saveVirtualAddresses(User u, JsonObject b) {
        JsonElement data = b.get("data");
        if (data == null || !data.isJsonArray()) return ret(-1, "no data");
        for (JsonElement e : data.getAsJsonArray()) {
            int type = num(e.getAsJsonObject(), "type");
            String value = str(e.getAsJsonObject(), "value").trim();
            Virtual v = null;
            for (Virtual old : u.virtuals) if (old.type == type) v = old;
            if (value.isEmpty()) {
                u.virtuals.remove(v);
            } else if (v == null) {
                v = new Virtual();
                v.id = nextId++;
                v.type = type;
                v.value = value;
                u.virtuals.add(v);
            } else {
                v.value = value;
            }
        }
        return ret(1, "ok");
    }

    // ------------------------------------------------------------------ bonuses, rewards, favourites, feedback

    Map<String, Object> coupons(User u, int type) {
        long now = now() / 1000;
        List<Bonus> list = new ArrayList<>();
        for (Bonus b : u.bonuses) {
            boolean usable = !b.used && now < b.expire_unix;
            if (usable == (type == 1)) list.add(b);
        }
        Map<String, Object> r = ret(1, "ok");
        r.put("list", list);
        return r;
    }

    Map<String, Object> unreadRewards(User u) {
        List<Reward> list = new ArrayList<>();
        for (Reward r : u.rewards) {
            if (r.is_read == 0 && r.period.status(now()) == 3) list.add(r);
        }
        Map<String, Object> r = ret(1, "ok");
        r.put("list", list);
        return r;
    }

    Map<String, Object> markRewardsRead(User u) {
        for (Reward r : u.rewards) {
            if (r.period.status(now()) == 3) r.is_read = 1;
        }
        return ret(1, "ok");
    }

    Map<String, Object> favourites(User u) {
        List<Object> list = new ArrayList<>();
        for (int id : u.favourites) list.add(goodsItem(goods.get(id), null));
        Map<String, Object> r = ret(1, "ok");
        r.put("data", list);
        return r;
    }

    Map<String, Object> favourite(User u, JsonObject b, boolean add) {
        int id = num(b, "goods_id");
        if (!goods.containsKey(id)) return ret(-1, "no such goods");
        if (add) u.favourites.add(id); else u.favourites.remove(id);
        return ret(1, "ok");
    }

    /** Stores a feedback message; the server's own receipt is the reply whose time the app polls. */
    void feedback(User u, String text) {
        long now = now();
        u.feedback.add(new String[]{time("yyyy-MM-dd HH:mm", now), text});
        u.feedback.add(new String[]{time("yyyy-MM-dd HH:mm", now), "Thanks, your feedback was received."});
        u.feedbackTime = now;
        receive("feedback", u.id + ": " + text);
    }

    // ------------------------------------------------------------------ uploads and shares

    /** An upload token in the storage host's form: access key, signature, encoded put policy. */
    Map<String, Object> uploadAuth(String key) {
        String policy = "{\"scope\":\"duobao:" + key + "\",\"deadline\":" + (now() / 1000 + 3600) + "}";
        String encoded = java.util.Base64.getUrlEncoder().encodeToString(policy.getBytes());
        String token = "duobao-local:" + sha1((randomHex(8) + policy).getBytes()) + ":" + encoded;
        uploadTokens.put(token, key);
        return m("ret", 1, "msg", "ok", "token", token, "key", key);
    }

    Map<String, Object> shareAuth(User u, JsonObject b) {
        Period p = period(num(b, "goods_id"), num(b, "goods_period"));
        if (p == null || p.winner == null || p.winner.user != u || p.status(now()) != 3) {
            return ret(-1, "only the winner of a drawn period can share it");
        }
        List<Object> data = new ArrayList<>();
        JsonElement files = b.get("file");
        if (files != null && files.isJsonArray()) {
            for (JsonElement f : files.getAsJsonArray()) {
                data.add(uploadAuth("share/" + u.id + "/" + p.unique + "/" + str(f.getAsJsonObject(), "filename")));
            }
        }
        Map<String, Object> r = ret(1, "ok");
        r.put("data", data);
        return r;
    }

    /** Stores bytes put to the storage host; the token must be one this server issued for the key. */
    Map<String, Object> store(String token, String key, byte[] data) {
        String allowed = uploadTokens.get(token);
        if (allowed == null || (!key.isEmpty() && !key.equals(allowed))) return null;
        files.put(allowed, data);
        return m("key", allowed, "hash", sha1(data));
    }

    Map<String, Object> addShare(User u, JsonObject b) {
        Map<String, Object> share = gson.fromJson(b, LinkedHashMap.class);
        share.put("id", shares.size() + 1);
        share.put("user_id", u.id);
        share.put("user_nickname", u.nickname);
        share.put("time", now());
        shares.add(share);
        receive("share", gson.toJson(share));
        Map<String, Object> r = ret(1, "ok");
        r.put("share_id", share.get("id"));
        return r;
    }

    // ------------------------------------------------------------------ goods, periods and draws

    void openPeriod(Goods g) {
        Period p = new Period();
        p.goods = g;
        p.num = g.periods.size() + 1;
        p.unique = g.id + String.format("%04d", p.num);
        p.opened = now();
        for (int i = 0; i < g.price; i++) p.free.add(BASE_NUM + i);
        Collections.shuffle(p.free, random);
        g.periods.add(p);
    }

    Period period(int goodsId, int num) {
        Goods g = goods.get(goodsId);
        if (g == null) return null;
        if (num == 0) return g.current();
        return num > 0 && num <= g.periods.size() ? g.periods.get(num - 1) : null;
    }

    /** Places a bet of count shares (at most what is left) and draws the period once it is full. */
    Bet bet(User u, Period p, int count, String ip) {
        Bet b = new Bet();
        b.user = u;
        b.period = p;
        b.count = count;
        b.time = now();
        b.ip = ip;
        for (int i = 0; i < count; i++) b.codes.add(p.free.remove(p.free.size() - 1));
        p.bets.add(b);
        p.sold += count;
        bets.add(b);
        if (p.left() == 0) draw(p);
        return b;
    }

    static int timeToInt(long ms) {
        return Integer.parseInt(time("HHmmssSSS", ms));
    }

    /**
     * The win rules: A is the sum of the times (HHmmssSSS) of the last 50 bets of the whole site,
     * up to the one that filled the period, as listed under the rules; B is the code of the
     * lottery this server draws for the period. The lucky code is (A + B) mod price + 10000001.
     */
    void draw(Period p) {
        p.closed = now();
        p.revealAt = p.closed + revealDelay;
        p.records = new ArrayList<>(bets.subList(Math.max(0, bets.size() - ALG_RECORDS), bets.size()));
        Collections.reverse(p.records);
        for (Bet b : p.records) p.sumTime += timeToInt(b.time);
        p.lotteryPeriod = time("yyyyMMdd", p.closed) + String.format("%03d", ++lotteryCounter);
        p.lotteryCode = String.format("%05d", random.nextInt(100000));
        p.remainder = (int) ((p.sumTime + Long.parseLong(p.lotteryCode)) % p.goods.price);
        p.luckCode = BASE_NUM + p.remainder;
        for (Bet b : p.bets) {
            if (b.codes.contains(p.luckCode)) p.winner = b;
        }
        closed.add(p);
        openPeriod(p.goods);
        Reward r = new Reward();
        r.id = nextId++;
        r.period = p;
        r.user_id = p.winner.user.id;
        r.goods_id = p.goods.id;
        r.goods_period = p.num;
        r.goods_name = p.goods.name;
        r.goods_image = img("goods-" + p.goods.id);
        r.goods_price = p.goods.price;
        r.goods_buy_unit = p.goods.unit;
        r.lucky_code = Integer.toString(p.luckCode);
        r.unique_period = p.unique;
        r.result_time = p.revealAt;
        r.betting_count = userCount(p, p.winner.user);
        r.betting_time = timeToInt(p.winner.time);
        p.winner.user.rewards.add(r);
    }

    static int userCount(Period p, User u) {
        int n = 0;
        for (Bet b : p.bets) if (b.user == u) n += b.count;
        return n;
    }

    Map<String, Object> goodsItem(Goods g, String keyword) {
        Period p = g.current();
        String highlight = g.name;
        if (keyword != null && !keyword.isEmpty()) {
            int i = g.name.toLowerCase().indexOf(keyword.toLowerCase());
            if (i >= 0) {
                highlight = g.name.substring(0, i) + "<font color=\"#ff4040\">"
                        + g.name.substring(i, i + keyword.length()) + "</font>" + g.name.substring(i + keyword.length());
            }
        }
        return m("goods_id", g.id, "goods_category_id", g.category, "goods_name", g.name,
                "goods_name_highlight", highlight, "goods_images", m("main_pic", img("goods-" + g.id)),
                "goods_price", g.price, "goods_period", p.num, "unique_period", p.unique, "betting_count", p.sold,
                "betting_left_count", p.left(), "betting_progress", p.sold * 100 / g.price,
                "goods_buy_unit", g.unit, "goods_default_buy_unit", g.unit, "add_count", g.unit, "status", 1);
    }

    Map<String, Object> goodsList(Map<String, String> q, boolean tenOnly) {
        final int sort = toInt(q.get("sort_type"));
        int category = toInt(q.get("category"));
        List<Goods> list = new ArrayList<>();
        for (Goods g : goods.values()) {
            if ((category == 0 || g.category == category) && (!tenOnly || g.unit == 10)) list.add(g);
        }
        Collections.sort(list, (a, b) -> {
            Period pa = a.current(), pb = b.current();
            switch (sort) {
                case 2: return Long.compare(pb.opened, pa.opened);
                case 3: return Integer.compare(pb.sold * 100 / b.price, pa.sold * 100 / a.price);
                case 4: return Integer.compare(pa.sold, pb.sold);
                case 5: return Integer.compare(b.price, a.price);
                case 6: return Integer.compare(a.price, b.price);
                default: return Integer.compare(b.sold(), a.sold());
            }
        });
        List<Object> page = new ArrayList<>();
        for (Goods g : page(list, q, list.size())) page.add(goodsItem(g, null));
        long t = toInt(q.get("page_num")) > 1 && toLong(q.get("t")) > 0 ? toLong(q.get("t")) : now();
        return m("ret", 1, "msg", "ok", "count", list.size(), "t", t, "goods", page);
    }

    static <T> List<T> page(List<T> list, Map<String, String> q, int defaultSize) {
        int size = toInt(q.get("page_size"));
        if (size <= 0) size = Math.max(defaultSize, 1);
        int num = Math.max(toInt(q.get("page_num")), 1);
        int from = Math.min((num - 1) * size, list.size());
        return list.subList(from, Math.min(from + size, list.size()));
    }

    Map<String, Object> search(String keyword) {
        List<Object> list = new ArrayList<>();
        String k = keyword.trim().toLowerCase();
        if (!k.isEmpty()) {
            for (Goods g : goods.values()) {
                if (g.name.toLowerCase().contains(k)) list.add(goodsItem(g, keyword.trim()));
            }
            JsonObject hot = null;
            for (JsonElement e : hotkeys) {
                if (str(e.getAsJsonObject(), "keyword").equalsIgnoreCase(k)) hot = e.getAsJsonObject();
            }
            if (hot == null) {
                hot = new JsonObject();
                hot.addProperty("id", Integer.toString(hotkeys.size() + 1));
                hot.addProperty("keyword", k);
                hotkeys.add(hot);
            }
            hot.addProperty("hotnum", num(hot, "hotnum") + 1);
        }
        return m("ret", 1, "msg", "ok", "count", list.size(), "list", list);
    }

    Map<String, Object> hotkeyList() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : hotkeys) list.add(e.getAsJsonObject());
        Collections.sort(list, (a, b) -> Integer.compare(num(b, "hotnum"), num(a, "hotnum")));
        return m("ret", 1, "count", list.size(), "list", list);
    }

    Map<String, Object> categories() {
        return m("ret", 1, "msg", "ok", "last_update_time", seed.get("category_update_time").getAsLong(),
                "categories", seed.get("categories"));
    }

    Map<String, Object> detail(int goodsId, int num) {
        Period p = period(goodsId, num);
        if (p == null) return ret(-1, "no such goods or period");
        Goods g = p.goods;
        long now = now();
        int status = p.status(now);
        String[] intro = new String[g.introPics];
        String[] big = new String[g.introPics];
        for (int i = 0; i < g.introPics; i++) {
            intro[i] = img("goods-" + g.id + "-intro-" + (i + 1));
            big[i] = img("goods-" + g.id + "-big-" + (i + 1));
        }
        Map<String, Object> info = m("goods_id", g.id, "goods_category_id", g.category, "goods_name", g.name,
                "goods_name_highlight", g.name, "goods_price", g.price, "goods_period", p.num, "unique_period", p.unique,
                "betting_count", p.sold, "betting_left_count", p.left(), "betting_progress", p.sold * 100 / g.price,
                "status", status, "goods_buy_unit", g.unit, "goods_default_buy_unit", g.unit,
                "start", p.opened, "start_str", time("yyyy-MM-dd HH:mm:ss", p.opened),
                "first_betting_time_str", p.bets.isEmpty() ? "" : time("yyyy-MM-dd HH:mm:ss.SSS", p.bets.get(0).time),
                "goods_images", m("main_pic", img("goods-" + g.id), "intro_pics", intro, "intro_big_pics", big));
        if (status > 1) {
            info.put("end", p.closed);
            info.put("end_str", time("yyyy-MM-dd HH:mm:ss", p.closed));
            info.put("absolute_result_time", p.revealAt);
            info.put("reuslt_time", p.revealAt);
            info.put("remain_time", Math.max(0, (p.revealAt - now + 999) / 1000));
            info.put("luck_alg", luckAlg(p));
            List<Object> detail = new ArrayList<>();
            for (Bet b : p.records) {
                detail.add(m("user_id", b.user.id, "user_nickname", b.user.nickname, "date", time("yyyy-MM-dd", b.time),
                        "time", time("HH:mm:ss.SSS", b.time), "time_to_int", timeToInt(b.time), "goods_id", b.period.goods.id,
                        "goods_period", b.period.num, "goods_name", b.period.goods.name, "unique_period", b.period.unique,
                        "tickets_count", b.count));
            }
            info.put("result_detail", detail);
        }
        if (status == 3) {
            User w = p.winner.user;
            info.put("result_time_str", time("yyyy-MM-dd HH:mm:ss.SSS", p.revealAt));
            info.put("luck_code", Integer.toString(p.luckCode));
            info.put("luck_user_id", w.id);
            info.put("luck_user_nickname", w.nickname);
            info.put("luck_user_pic", w.avatar);
            info.put("luck_user_ip", p.winner.ip);
            info.put("luck_user_ip_address", "Local network");
            info.put("luck_user_betting_count", userCount(p, w));
            info.put("luck_user_betting_detail", codeList(p, w, "time_str", "codes"));
        }
        return m("ret", 1, "msg", "ok", "latest_period", g.current().num, "info", info);
    }

    /** The lottery values stay empty while a closed period waits for its reveal. */
    Map<String, Object> luckAlg(Period p) {
        boolean shown = p.status(now()) == 3;
        return m("lottery_url", server + "/h5/lottery.html?period=" + p.lotteryPeriod,
                "lottery_code", shown ? p.lotteryCode : "", "sum_time", p.sumTime, "lottery_period", p.lotteryPeriod,
                "remainder", shown ? p.remainder : 0, "goods_price", p.goods.price, "base_num", (long) BASE_NUM,
                "luck_code", shown ? Integer.toString(p.luckCode) : "");
    }

    Map<String, Object> luckAlgResponse(int goodsId, int num) {
        Period p = period(goodsId, num);
        if (p == null || p.closed == 0) return ret(0, "not drawn yet");
        return m("ret", 1, "data", luckAlg(p));
    }

    List<Object> codeList(Period p, User u, String timeKey, String codesKey) {
        List<Object> list = new ArrayList<>();
        for (Bet b : p.bets) {
            if (b.user != u) continue;
            String[] codes = new String[b.codes.size()];
            for (int i = 0; i < codes.length; i++) codes[i] = Integer.toString(b.codes.get(i));
            Map<String, Object> entry = m("time", b.time, codesKey, codes);
            entry.put(timeKey, time("yyyy-MM-dd HH:mm:ss.SSS", b.time));
            list.add(entry);
        }
        return list;
    }

    Map<String, Object> userBetCodes(int userId, int goodsId, int num) {
        Period p = period(goodsId, num);
        User u = users.get(userId);
        if (p == null || u == null) return ret(-1, "no such user or period");
        return m("ret", 1, "list", codeList(p, u, "time", "code"));
    }

    Map<String, Object> betRecords(int goodsId, Map<String, String> q) {
        Period p = period(goodsId, toInt(q.get("goods_period")));
        if (p == null) return ret(-1, "no such goods or period");
        long t = toInt(q.get("page_num")) > 1 && toLong(q.get("t")) > 0 ? toLong(q.get("t")) : now();
        List<Bet> list = new ArrayList<>();
        for (Bet b : p.bets) if (b.time <= t) list.add(0, b);
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (Bet b : page(list, q, 20)) {
            String flag = time("yyyy-MM-dd", b.time);
            if (!groups.containsKey(flag)) groups.put(flag, new ArrayList<>());
            groups.get(flag).add(m("user_id", b.user.id, "user_nickname", b.user.nickname, "user_pic", b.user.avatar,
                    "user_ip", b.ip, "user_ip_addr", "Local network", "user_betting_time", b.time,
                    "user_betting_time_str", time("yyyy-MM-dd HH:mm:ss.SSS", b.time), "user_betting_count", b.count,
                    "goods_id", p.goods.id, "goods_name", p.goods.name, "goods_period", p.num, "unique_period", p.unique,
                    "status", p.status(now())));
        }
        List<Object> records = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : groups.entrySet()) records.add(m("time_flag", e.getKey(), "record_list", e.getValue()));
        return m("ret", 1, "msg", "ok", "count", list.size(), "t", t, "records", records);
    }

    Map<String, Object> announcedItem(Period p) {
        long now = now();
        int status = p.status(now);
        Map<String, Object> item = m("goods_id", p.goods.id, "goods_category_id", p.goods.category,
                "goods_images", m("main_pic", img("goods-" + p.goods.id)), "goods_price", p.goods.price,
                "goods_period", p.num, "unique_period", p.unique, "result_time", p.revealAt,
                "result_time_str", time("yyyy-MM-dd HH:mm:ss", p.revealAt),
                "remain_time", (int) Math.max(0, (p.revealAt - now + 999) / 1000), "status", status,
                "goods_name", p.goods.name, "goods_name_highlight", p.goods.name, "goods_buy_unit", p.goods.unit,
                "goods_default_buy_unit", p.goods.unit);
        if (status == 3) {
            User w = p.winner.user;
            item.put("luck_user_id", w.id);
            item.put("luck_user_nickname", w.nickname);
            item.put("luck_user_pic", w.avatar);
            item.put("luck_code", Integer.toString(p.luckCode));
            item.put("luck_user_ip", p.winner.ip);
            item.put("luck_user_ip_address", "Local network");
            item.put("luck_user_betting_count", userCount(p, w));
        }
        return item;
    }

    Map<String, Object> latestAnnounced(Map<String, String> q, boolean revealedOnly) {
        List<Period> list = new ArrayList<>();
        for (Period p : closed) {
            if (!revealedOnly || p.status(now()) == 3) list.add(0, p);
        }
        if (revealedOnly) {
            int limit = toInt(q.get("limit"));
            if (limit > 0 && list.size() > limit) list = list.subList(0, limit);
        }
        List<Object> items = new ArrayList<>();
        for (Period p : revealedOnly ? list : page(list, q, 30)) items.add(announcedItem(p));
        return m("ret", 1, "msg", "ok", "count", list.size(), "list", items);
    }

    Map<String, Object> cart(JsonObject b) {
        List<Object> list = new ArrayList<>();
        JsonElement ids = b.get("ids");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement e : ids.getAsJsonArray()) {
                Goods g = goods.get(num(e.getAsJsonObject(), "goods_id"));
                if (g == null) {
                    list.add(m("goods_id", num(e.getAsJsonObject(), "goods_id"), "goods_period",
                            num(e.getAsJsonObject(), "goods_period"), "status", 0, "betting_left_count", 0));
                    continue;
                }
                Period p = g.current();
                list.add(m("goods_id", g.id, "goods_period", p.num, "goods_name", g.name, "goods_price", g.price,
                        "goods_buy_unit", g.unit, "betting_left_count", p.left(), "status", 1));
            }
        }
        return m("ret", 1, "msg", "ok", "list", list);
    }

    // ------------------------------------------------------------------ orders and payments

    /**
     * An order is paid with coins. The coupon lowers the cost; if the balance is short (or not to
     * be used) the order waits for a payment of need_price (ret -1, or -4 without the balance).
     */
    Map<String, Object> order(User u, JsonObject b, String ip) {
        JsonElement items = b.get("orders");
        if (items == null || !items.isJsonObject() || items.getAsJsonObject().size() == 0) {
            return ret(-5, "empty order");
        }
        Order o = new Order();
        o.id = "D" + time("yyyyMMddHHmmss", now()) + (nextId++);
        o.user = u;
        o.ip = ip;
        o.noBalance = "true".equals(str(b, "dont_use_balance"));
        for (Map.Entry<String, JsonElement> e : items.getAsJsonObject().entrySet()) {
            JsonObject item = e.getValue().getAsJsonObject();
            int count = num(item, "betting_count");
            o.items.add(new int[]{toInt(e.getKey()), num(item, "goods_period"), count});
            o.total += Math.max(count, 0);
        }
        JsonElement coupon = b.get("coupon");
        if (coupon != null && coupon.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : coupon.getAsJsonObject().entrySet()) {
                for (Bonus bonus : u.bonuses) {
                    if (bonus.id == toInt(e.getValue().getAsString()) && !bonus.used
                            && now() / 1000 < bonus.expire_unix && o.total >= bonus.min) {
                        o.bonus = bonus;
                    }
                }
            }
        }
        o.cost = Math.max(0, o.total - (o.bonus == null ? 0 : o.bonus.price));
        orders.put(o.id, o);
        if (!o.noBalance && u.balance >= o.cost) return fulfil(o);
        return orderInfo(o);
    }

    Map<String, Object> orderInfo(Order o) {
        if (o.done) return o.response;
        int need = o.noBalance ? o.cost : o.cost - o.user.balance;
        return m("ret", o.noBalance ? -4 : -1, "msg", "payment needed", "order_id", o.id, "need_price", need,
                "result", new ArrayList<Object>());
    }

    /** Takes the cost from the balance and places each bet; what cannot be placed is refunded. */
    Map<String, Object> fulfil(Order o) {
        User u = o.user;
        u.balance -= o.cost;
        if (o.bonus != null) o.bonus.used = true;
        int failed = 0;
        List<Object> result = new ArrayList<>();
        for (int[] item : o.items) {
            Goods g = goods.get(item[0]);
            Period p = g == null ? null : g.current();
            String error = g == null ? "no such goods" : item[1] != 0 && item[1] != p.num ? "the period is over"
                    : item[2] <= 0 || item[2] % g.unit != 0 ? "count must be a multiple of the buy unit" : null;
            if (error != null) {
                failed += Math.max(item[2], 0);
                result.add(m("ret", -1, "msg", error, "goods_id", item[0], "goods_name", g == null ? "" : g.name,
                        "goods_period", item[1], "betting_count", item[2], "betting_code", new String[0]));
                continue;
            }
            int count = Math.min(item[2], p.left());
            failed += item[2] - count;
            Bet bet = bet(u, p, count, o.ip);
            String[] codes = new String[count];
            for (int i = 0; i < count; i++) codes[i] = Integer.toString(bet.codes.get(i));
            result.add(m("ret", 1, "msg", "ok", "goods_id", g.id, "goods_name", g.name, "goods_period", p.num,
                    "betting_count", count, "betting_code", codes));
        }
        boolean none = failed == o.total;
        if (none && o.bonus != null) o.bonus.used = false;
        u.balance += none ? o.cost : Math.min(failed, o.cost);
        o.done = true;
        o.response = m("ret", none ? -5 : 1, "msg", none ? "no bet could be placed" : "ok", "order_id", o.id,
                "need_price", 0, "result", result);
        return o.response;
    }

    Map<String, Object> payParams(User u) {
        return m("ret", 1, "msg", "ok", "data", m("balance", u.balance, "options", seed.get("pay_options")));
    }

    Payment newPayment(User u, int amount, String orderId, String channel) {
        Payment p = new Payment();
        p.id = Integer.toString(nextPayment++);
        p.user = u;
        p.amount = amount;
        p.orderId = orderId == null || orderId.isEmpty() ? null : orderId;
        p.channel = channel;
        p.time = now();
        payments.put(p.id, p);
        return p;
    }

    /** The pay channels hand back what the app gives the payer app; the payment stays unpaid. */
    Map<String, Object> pay(String channel, Map<String, String> q) {
        User u = auth(toInt(q.get("user_id")), q.get("token"));
        if (u == null) return m("code", -1, "msg", "token invalid or expired");
        int price = toInt(q.get("price"));
        if (price <= 0) return m("code", -2, "msg", "invalid amount");
        String orderId = q.get("order_id");
        if (orderId != null && !orderId.isEmpty() && !orders.containsKey(orderId)) return m("code", -3, "msg", "no such order");
        Payment p = newPayment(u, price, orderId, channel);
        String nonce = randomHex(8);
        String stamp = Long.toString(p.time / 1000);
        if (channel.equals("wx")) {
            return m("code", 1, "msg", "ok", "pay_type", "wxpay",
                    "pay_url", "tbpay://wxpay?duobao-local;;;" + p.id + ";;;Sign=WXPay;;;" + nonce + ";;;" + stamp);
        } else if (channel.equals("alipay2")) {
            return m("code", 1, "msg", "ok", "pay_type", "alipay_url", "pay_url", "tbpay://alipay?" + p.id
                    + ";;;Coins;;;" + price + "%20coins;;;" + price + ";;;" + server + "/pay/pay/notify");
        } else if (channel.equals("swiftpass")) {
            return m("code", 1, "msg", "ok", "pay_type", "swiftpass", "order_string", p.id + ";;;duobao-local");
        }
        return m("code", 1, "msg", "ok", "pay_type", "iapppay", "order_string", p.id);
    }

    /** A test's own call: the payment is paid, its coins credited, and its order placed. */
    boolean markPaid(String id) {
        Payment p = payments.get(id);
        if (p == null || p.paid) return false;
        p.paid = true;
        p.user.balance += p.amount;
        Order o = p.orderId == null ? null : orders.get(p.orderId);
        if (o != null && !o.done && o.user.balance >= o.cost) fulfil(o);
        return true;
    }
}
