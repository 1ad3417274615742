package stub.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** The in-memory store: seed data plus everything requests create. Callers hold its lock. */
final class Shop {
    static final String[] PARAM_KEYS = {"product_id", "product_cate_id", "product_type_id", "third_part_id", "word_id", "banner", "name"};
    static final long PAY_WINDOW = 30 * 60 * 1000L;
    static final long GROUP_WINDOW = 24 * 3600 * 1000L;

    final JsonObject seed;
    final List<JsonObject> members, goods, merchants, coupons, comments, videos, liveRooms, buyerShows, messages;
    final List<JsonObject> carts = new ArrayList<>(), addresses = new ArrayList<>(), persons = new ArrayList<>(),
            collects = new ArrayList<>(), views = new ArrayList<>(), memberCoupons = new ArrayList<>(),
            orders = new ArrayList<>(), returns = new ArrayList<>(), beanLogs = new ArrayList<>(), growthLogs = new ArrayList<>(),
            bankCards = new ArrayList<>(), withdraws = new ArrayList<>(), groups = new ArrayList<>(),
            videoComments = new ArrayList<>(), showComments = new ArrayList<>(), feedbacks = new ArrayList<>();
    final Set<String> likes = new HashSet<>();
    final Map<String, Integer> access = new HashMap<>(), refresh = new HashMap<>();
    final Map<String, String[]> sms = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    String chatUrl;
    long shipDelayMillis = 30_000L;
    private int nextId = 10000;
    private final SecureRandom random = new SecureRandom();

    Shop(JsonObject seed) {
        this.seed = seed;
        fillParams(seed);
        members = J.list(seed, "members");
        goods = J.list(seed, "goods");
        merchants = J.list(seed, "merchants");
        coupons = J.list(seed, "coupons");
        comments = J.list(seed, "comments");
        videos = J.list(seed, "videos");
        liveRooms = J.list(seed, "live_rooms");
        buyerShows = J.list(seed, "buyer_shows");
        messages = J.list(seed, "messages");
        long t = System.currentTimeMillis();
        for (JsonObject m : messages) {
            m.addProperty("id", id());
            m.addProperty("time", t);
            m.add("read", new JsonArray());
        }
        for (JsonObject g : goods) {
            g.addProperty("on_sale", 1);
        }
    }

    /** The stubs/server folder: the working directory's or a parent's. */
    static Path home() throws IOException {
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            if (Files.exists(dir.resolve("stubs/server/data/seed.json"))) {
                return dir.resolve("stubs/server");
            }
        }
        throw new IOException("stubs/server/data/seed.json not found (set -Dzhenmei.seed)");
    }

    /** seed.json from -Dzhenmei.seed, else stubs/server/data/seed.json. */
    static JsonObject loadSeed() throws IOException {
        String given = System.getProperty("zhenmei.seed");
        Path path = given != null ? Paths.get(given) : home().resolve("data/seed.json");
        return JsonParser.parseString(new String(Files.readAllBytes(path), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Every link "param" object gets all keys the app reads, as strings. */
    private static void fillParams(JsonElement e) {
        if (e instanceof JsonArray) {
            e.getAsJsonArray().forEach(Shop::fillParams);
        } else if (e instanceof JsonObject) {
            JsonObject o = e.getAsJsonObject();
            JsonObject param = J.obj(o, "param");
            if (param != null) {
                for (String k : PARAM_KEYS) {
                    if (!param.has(k)) {
                        param.addProperty(k, "");
                    }
                }
            }
            o.entrySet().forEach(entry -> fillParams(entry.getValue()));
        }
    }

    int id() {
        return ++nextId;
    }

    String token(String prefix) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder(prefix);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static JsonObject byId(List<JsonObject> list, int id) {
        for (JsonObject o : list) {
            if (J.i(o, "id") == id) {
                return o;
            }
        }
        return null;
    }

    static List<JsonObject> where(List<JsonObject> list, Predicate<JsonObject> test) {
        return list.stream().filter(test).collect(Collectors.toList());
    }

    /** Rows of the member (key member_id), newest first. */
    static List<JsonObject> mine(List<JsonObject> list, JsonObject member) {
        List<JsonObject> out = where(list, o -> J.i(o, "member_id") == J.i(member, "id"));
        java.util.Collections.reverse(out);
        return out;
    }

    JsonObject member(int id) {
        return byId(members, id);
    }

    JsonObject memberByMobile(String mobile) {
        for (JsonObject m : members) {
            if (J.s(m, "mobile").equals(mobile)) {
                return m;
            }
        }
        return null;
    }

    int followers(int merchantId) {
        return J.i(merchant(merchantId), "attention_num")
                + (int) collects.stream().filter(c -> "merchant".equals(J.s(c, "type")) && J.i(c, "collect_id") == merchantId).count();
    }

    JsonObject goods(int id) {
        return byId(goods, id);
    }

    JsonObject merchant(int id) {
        return byId(merchants, id);
    }

    /** New access and refresh tokens for a member: {access_token, refresh_token}. */
    JsonObject login(JsonObject member) {
        String at = token("at"), rt = token("rt");
        access.put(at, J.i(member, "id"));
        refresh.put(rt, J.i(member, "id"));
        return J.o("access_token", at, "refresh_token", rt);
    }

    JsonObject newMember(String areaCode, String mobile, String password, int parentId) {
        int id = id();
        JsonObject m = J.o("id", id, "mobile", mobile, "area_code", areaCode.isEmpty() ? "86" : areaCode, "password", password,
                "pay_password", "", "nickname", "用户" + (mobile.length() > 4 ? mobile.substring(mobile.length() - 4) : mobile),
                "head_pic", "/static/avatar.png", "sex", 0, "birthday", "", "balance", "0.00", "level", 1, "level_name", "普通会员",
                "number", String.valueOf(10000000 + id), "user_code_dw", "ZMDW" + (10000000 + id), "parent_id", parentId,
                "unionid", "", "is_enterprise", 0, "growth", "0");
        members.add(m);
        return m;
    }

    /** Checks an SMS code; 400 when wrong or expired (10 minutes). */
    void checkSms(String mobile, String code) {
        String[] issued = sms.get(mobile);
        if (code.isEmpty() || issued == null || !issued[0].equals(code)
                || System.currentTimeMillis() - Long.parseLong(issued[1]) > 10 * 60 * 1000L) {
            throw new ShopServer.Fail(400, "验证码错误或已过期");
        }
    }

    // ---- goods -------------------------------------------------------------------------------

    int stock(JsonObject g) {
        return J.list(g, "skus").stream().mapToInt(s -> J.i(s, "stock")).sum();
    }

    int leafToTop(int cateId) {
        for (JsonObject top : J.list(seed, "categories")) {
            for (JsonObject group : J.list(top, "groups")) {
                for (JsonObject leaf : J.list(group, "list")) {
                    if (J.i(leaf, "id") == cateId) {
                        return J.i(top, "id");
                    }
                }
            }
        }
        return cateId;
    }

    JsonObject sku(JsonObject g, String unique) {
        for (JsonObject s : J.list(g, "skus")) {
            if (J.s(s, "unique").equals(unique)) {
                return s;
            }
        }
        return null;
    }

    /** The SKU whose values equal the comma-joined ones, in any order. */
    JsonObject skuByValues(JsonObject g, String values) {
        List<String> wanted = new ArrayList<>(Arrays.asList(values.split(",")));
        wanted.replaceAll(String::trim);
        wanted.sort(null);
        for (JsonObject s : J.list(g, "skus")) {
            List<String> have = J.strings(s, "values");
            have.sort(null);
            if (have.equals(wanted)) {
                return s;
            }
        }
        return null;
    }

    /** The exchange-purchase activity that holds these goods, or null. */
    JsonObject barterOf(int productId) {
        return J.list(seed, "barters").stream().filter(b -> J.strings(b, "product_ids").contains(String.valueOf(productId))).findFirst().orElse(null);
    }

    String skuText(JsonObject sku) {
        return sku == null ? "" : String.join(",", J.strings(sku, "values"));
    }

    int commentCount(int productId) {
        return (int) comments.stream().filter(c -> J.i(c, "product_id") == productId).count();
    }

    String goodRate(int productId) {
        List<JsonObject> list = where(comments, c -> J.i(c, "product_id") == productId);
        long good = list.stream().filter(c -> J.d(c, "product_score") >= 4).count();
        return list.isEmpty() ? "100%" : (good * 100 / list.size()) + "%";
    }

    /** A goods row with the keys of the app's many list beans. */
    JsonObject item(JsonObject g) {
        int id = J.i(g, "id");
        return J.o("id", id, "product_id", id, "name", J.s(g, "product_name"), "product_name", J.s(g, "product_name"),
                "image", J.s(g, "image"), "card_image", J.s(g, "card_image"), "price", J.s(g, "price"),
                "market_price", J.s(g, "market_price"), "preferential_price", J.s(g, "price"), "pv", J.s(g, "pv"),
                "sales", J.i(g, "sales"), "stock", stock(g), "merchant_id", J.i(g, "merchant_id"),
                "comment_total", commentCount(id), "good_comment", goodRate(id), "is_show_new_type", J.i(g, "is_new"),
                "promote_label", J.s(g, "promote_label"), "is_new", J.i(g, "is_new"), "type", "0",
                "overseas_purchase_type", J.i(g, "overseas_purchase_type"), "gp_price", J.s(g, "gp_price"),
                "label", J.map(J.strings(g, "labels"), name -> J.o("label_id", name, "name", name)));
    }

    // ---- seckill -----------------------------------------------------------------------------

    /** Start of the session today (ms). */
    long sessionStart(JsonObject session) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.HOUR_OF_DAY, J.i(session, "hour"));
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    long sessionEnd(JsonObject session) {
        return sessionStart(session) + J.i(J.obj(seed, "seckill"), "hours") * 3600_000L;
    }

    JsonObject session(int id) {
        return byId(J.list(J.obj(seed, "seckill"), "sessions"), id);
    }

    JsonObject seckillItem(JsonObject session, int productId) {
        for (JsonObject item : J.list(session, "items")) {
            if (J.i(item, "product_id") == productId) {
                return item;
            }
        }
        return null;
    }

    /** 1 over, 2 on now, 3 coming. */
    int sessionStatus(JsonObject session) {
        long now = System.currentTimeMillis();
        return now >= sessionEnd(session) ? 1 : now >= sessionStart(session) ? 2 : 3;
    }

    // ---- coupons -----------------------------------------------------------------------------

    boolean couponExpired(JsonObject coupon) {
        return J.s(coupon, "end_time").compareTo(Shop.now().substring(0, 10)) < 0;
    }

    boolean couponFits(JsonObject coupon, JsonObject g) {
        switch (J.i(coupon, "use_type")) {
            case 2:
                return J.i(coupon, "merchant_id") == J.i(g, "merchant_id");
            case 3:
                List<String> cates = J.strings(coupon, "cate_ids");
                return cates.contains(J.s(g, "cate_id")) || cates.contains(String.valueOf(leafToTop(J.i(g, "cate_id"))));
            case 4:
                return J.strings(coupon, "product_ids").contains(String.valueOf(J.i(g, "id")));
            default:
                return true;
        }
    }

    /** Coupon fields shared by every coupon bean; held = the member's copy (or null). */
    JsonObject couponJson(JsonObject coupon, JsonObject held) {
        String time = J.s(coupon, "start_time").replace('-', '.') + "-" + J.s(coupon, "end_time").replace('-', '.');
        return J.o("id", held != null ? J.i(held, "id") : J.i(coupon, "id"), "coupon_id", J.i(coupon, "id"),
                "name", J.s(coupon, "name"), "desc_price", J.s(coupon, "desc_price"), "max_price", J.s(coupon, "max_price"),
                "start_time", J.s(coupon, "start_time"), "end_time", J.s(coupon, "end_time"), "time_str", time,
                "label", J.s(coupon, "label"), "use_type", J.i(coupon, "use_type"),
                "use_status", held != null ? J.i(held, "status") : 0, "is_add", held != null ? 1 : 0, "is_get", held != null ? 1 : 0);
    }

    JsonObject heldCoupon(JsonObject member, int couponId) {
        for (JsonObject mc : memberCoupons) {
            if (J.i(mc, "member_id") == J.i(member, "id") && J.i(mc, "coupon_id") == couponId) {
                return mc;
            }
        }
        return null;
    }

    // ---- money and notices ---------------------------------------------------------------------

    /** Changes the bean (美美豆) balance and logs it; kind is income or expend. */
    void balance(JsonObject member, double amount, String remark) {
        double now = J.d(member, "balance") + amount;
        if (now < -0.001) {
            throw new ShopServer.Fail(400, "美美豆余额不足");
        }
        member.addProperty("balance", J.money(now));
        beanLogs.add(J.o("id", id(), "member_id", J.i(member, "id"), "money", (amount >= 0 ? "+" : "") + J.money(amount),
                "amount", amount, "remark", remark, "add_time", now(), "time", System.currentTimeMillis()));
    }

    void growth(JsonObject member, int type, double value, String remark) {
        member.addProperty("growth", J.money(J.d(member, "growth") + value));
        growthLogs.add(J.o("id", id(), "member_id", J.i(member, "id"), "type", type, "value", J.money(value),
                "remark", remark, "add_time", now(), "time", System.currentTimeMillis()));
    }

    /** A message to one member (type 0 notice, 1 order, 2 social). */
    void notify(int memberId, int type, String title, String text, String pic, int tagId) {
        messages.add(J.o("id", id(), "member_id", memberId, "type", type, "sec_type", 1, "tag_id", tagId, "title", title,
                "message", text, "pic", pic, "time", System.currentTimeMillis(), "read", new JsonArray()));
    }

    // ---- group buys ----------------------------------------------------------------------------

    int groupLeft(JsonObject group) {
        return Math.max(0, J.i(group, "reach_num") - group.getAsJsonArray("member_ids").size());
    }

    long groupRemaining(JsonObject group) {
        return Math.max(0, (group.get("expire").getAsLong() - System.currentTimeMillis()) / 1000);
    }

    JsonObject headInfo(JsonObject member) {
        return J.o("head_pic", J.s(member, "head_pic"), "nickname", J.s(member, "nickname"));
    }

    /** Groups of a product still waiting for members. */
    List<JsonObject> openGroups(int productId) {
        return where(groups, g -> J.i(g, "product_id") == productId && J.i(g, "status") == 0 && groupRemaining(g) > 0);
    }

    /** Units of a product the member bought in a seckill session (cancelled orders aside). */
    int seckillBought(JsonObject me, int sessionId, int productId) {
        return mine(orders, me).stream().filter(o -> J.i(o, "seckill_id") == sessionId && J.i(o, "status") != 6)
                .flatMap(o -> J.list(o, "lines").stream()).filter(l -> J.i(l, "product_id") == productId).mapToInt(l -> J.i(l, "num")).sum();
    }
}
