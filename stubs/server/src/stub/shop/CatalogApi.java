/*
 * Serves the catalogue side of a shop over HTTP by registering, in the constructor, one handler
 * per method and path on the ShopServer. Each handler reads the request's parameters, looks up
 * data in the Shop's seed JSON or its in-memory lists (goods, merchants, coupons, groups, videos,
 * live rooms), and returns Gson objects that are often paged with J.page and shaped per item by
 * shop.item. Lookups such as product, merchant, group or video throw ShopServer.Fail with status
 * 400 when the id is unknown. A few handlers change shared state: likes go into shop.likes as
 * "kind:id:memberId" strings, comments and product views are appended to Shop lists, and
 * exchange-purchase picks are kept in barterPicks under "barterId:memberId".
 */
package stub.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stub.shop.ShopServer.Msg;

/** Configuration, home, categories, goods, search, stores, zones, seckill, group buys, articles, videos, live rooms. */
final class CatalogApi {
    private final Shop shop;
    private final Map<String, JsonObject> barterPicks = new java.util.HashMap<>();

    CatalogApi(ShopServer s, Shop shop) {
        this.shop = shop;
        s.on("GET", "/system/config", r -> J.obj(shop.seed, "config"));
        s.on("GET", "/tab", r -> shop.seed.get("tabs"));
        s.on("GET", "/version", r -> J.obj(shop.seed, "version"));
        s.on("GET", "/checkVersion", r -> J.obj(shop.seed, "check_version"));
        s.on("GET", "/areaCode", r -> shop.seed.get("area_codes"));
        s.on("GET", "/region", r -> J.map(Shop.where(J.list(shop.seed, "regions"), x -> J.i(x, "pid") == r.i("pid")), x -> J.pick(x, "id", "name")));
        s.on("GET", "/index", r -> home());
        s.on("GET", "/banner", r -> banners(r.s("type")));
        s.on("GET", "/cate", r -> categories(null));
        s.on("GET", "/hotSearch", r -> J.map(J.strings(shop.seed, "hot_search"), k -> J.o("keyword", k)));
        s.on("GET", "/productList", this::productList);
        s.on("GET", "/productDetail", this::productDetail);
        s.on("GET", "/skuDetail", this::skuDetail);
        s.on("GET", "/commentList", this::commentList);
        s.on("GET", "/product/coupon", this::productCoupons);
        s.on("GET", "/product/shareInfo", this::shareProduct);
        s.on("GET", "/productChannelList", r -> J.o("list", J.map(Shop.where(shop.goods, g -> J.i(g, "is_recommend") == 1), shop::item)));
        s.on("GET", "/member/recommendProductList", r -> J.o("list", J.map(J.page(Shop.where(shop.goods, g -> J.i(g, "is_recommend") == 1), r.page(), r.size(10)), shop::item)));
        s.on("GET", "/product/commentDetail", r -> commentJson(comment(r.i("comment_id"))));
        s.on("GET", "/product/reviewList", r -> {
            JsonObject me = r.member();
            List<JsonObject> replies = J.list(comment(r.i("comment_id")), "replies");
            return J.o("list", J.map(J.page(replies, r.page(), r.size(10)), x -> review(x, me)));
        });
        s.on("POST", "/review/like", r -> like("review", r.i("review_id"), r.me(), true));
        s.on("POST", "/review/unlike", r -> like("review", r.i("review_id"), r.me(), false));
        s.on("GET", "/levelSetting", r -> J.obj(shop.seed, "level_setting"));
        s.on("GET", "/label", r -> J.map(J.list(J.obj(shop.seed, "labels"), r.s("type")), l -> J.o("id", J.i(l, "id"), "name", J.s(l, "name"), "info", J.s(l, "name"))));
        s.on("GET", "/shippingCompany", r -> shop.seed.get("shipping_companies"));
        s.on("GET", "/agreement", r -> {
            JsonObject a = J.obj(J.obj(shop.seed, "agreements"), r.s("type"));
            if (a == null) {
                throw new ShopServer.Fail(400, "协议不存在");
            }
            return a;
        });
        // -- stores
        s.on("GET", "/search/merchant", r -> J.o("list", J.map(J.page(Shop.where(shop.merchants, m -> J.s(m, "name").contains(r.s("keyword"))),
                r.page(), r.size(10)), m -> J.o("id", J.i(m, "id"), "name", J.s(m, "name"), "image", J.s(m, "image"), "good_comment", J.s(m, "good_comment"),
                "product_list", J.map(Shop.where(shop.goods, g -> J.i(g, "merchant_id") == J.i(m, "id")), shop::item)))));
        s.on("GET", "/merchant/info", r -> {
            JsonObject m = merchant(r), me = r.member();
            boolean liked = me != null && shop.collects.stream().anyMatch(c -> J.i(c, "member_id") == J.i(me, "id") && "merchant".equals(J.s(c, "type")) && J.i(c, "collect_id") == J.i(m, "id"));
            return J.o("id", J.i(m, "id"), "name", J.s(m, "name"), "image", J.s(m, "image"), "background_img", J.s(m, "background_img"),
                    "attention_num", shop.followers(J.i(m, "id")),
                    "isLike", liked ? 1 : 0, "good_comment", J.s(m, "good_comment"));
        });
        s.on("GET", "/merchant/menu", r -> J.o("data", merchant(r).get("menu")));
        s.on("GET", "/merchant/share", r -> {
            JsonObject m = merchant(r);
            return J.o("merchant_info", J.pick(m, "share_name", "share_desc", "share_image"), "share_url", "http://m.shop.example/#/pages/store/store?id=" + J.i(m, "id"));
        });
        s.on("GET", "/merchant/home", r -> {
            JsonObject m = merchant(r);
            List<JsonObject> mine = Shop.where(shop.goods, g -> J.i(g, "merchant_id") == J.i(m, "id"));
            return J.o("home_setting", List.of(J.o("title", "店铺推荐", "product_list", J.map(mine, shop::item))));
        });
        s.on("GET", "/merchant/products", r -> {
            int merchantId = merchant(r).get("id").getAsInt();
            return J.o("list", J.map(J.page(sorted(search(r, g -> J.i(g, "merchant_id") == merchantId), r.s("sort")), r.page(), r.size(10)), shop::item));
        });
        s.on("GET", "/merchant/categories", r -> categories(J.i(merchant(r), "id")));
        s.on("GET", "/merchant/coupons", r -> {
            JsonObject m = merchant(r), me = r.member();
            List<JsonObject> list = Shop.where(shop.coupons, c -> J.i(c, "merchant_id") == J.i(m, "id") && !shop.couponExpired(c));
            return J.map(J.page(list, r.page(), r.size(10)), c -> shop.couponJson(c, me == null ? null : shop.heldCoupon(me, J.i(c, "id"))));
        });
        s.on("GET", "/merchant/activity", r -> {
            int merchantId = J.i(merchant(r), "id");
            JsonArray working = new JsonArray(), coming = new JsonArray();
            for (JsonObject session : J.list(J.obj(shop.seed, "seckill"), "sessions")) {
                int status = shop.sessionStatus(session);
                for (JsonObject item : J.list(session, "items")) {
                    JsonObject g = shop.goods(J.i(item, "product_id"));
                    if (status != 1 && J.i(g, "merchant_id") == merchantId) {
                        JsonObject row = shop.item(g);
                        row.addProperty("seckill_id", J.i(session, "id"));
                        row.addProperty("seckill_price", J.s(item, "seckill_price"));
                        row.addProperty("start_time", Shop.time(shop.sessionStart(session)));
                        (status == 2 ? working : coming).add(row);
                    }
                }
            }
            return J.o("working", working, "coming", coming);
        });
        s.on("GET", "/merchant/buyerShow/list", r -> J.o("list", J.map(J.page(Shop.where(shop.buyerShows, b -> J.i(b, "merchant_id") == r.i("merchant_id")),
                r.page(), r.size(10)), b -> show(b, r.member()))));
        s.on("GET", "/merchant/buyerShow/detail", r -> show(buyerShow(r.i("show_id")), r.member()));
        s.on("POST", "/merchant/buyerShow/like", r -> like("show", J.i(buyerShow(r.i("comment_id")), "id"), r.me(), true));
        s.on("POST", "/merchant/buyerShow/unlike", r -> like("show", J.i(buyerShow(r.i("comment_id")), "id"), r.me(), false));
        s.on("POST", "/merchant/buyerShow/comment", r -> {
            JsonObject me = r.me(), show = buyerShow(r.i("comment_id"));
            shop.showComments.add(J.o("id", shop.id(), "show_id", J.i(show, "id"), "member_id", J.i(me, "id"), "review_id", r.i("review_id"),
                    "comment", r.need("comment", "请输入评论内容"), "add_time", Shop.now()));
            return new Msg("评论成功", null);
        });
        s.on("GET", "/merchant/buyerShow/commentList", r -> {
            List<JsonObject> list = Shop.where(shop.showComments, c -> J.i(c, "show_id") == r.i("show_id"));
            java.util.Collections.reverse(list);
            return J.o("count", String.valueOf(list.size()), "list", J.map(J.page(list, r.page(), r.size(10)), c -> {
                JsonObject who = shop.member(J.i(c, "member_id"));
                return J.o("id", J.i(c, "id"), "content", J.s(c, "comment"), "add_time", J.s(c, "add_time"), "review_id", J.i(c, "review_id"),
                        "head_pic", J.s(who, "head_pic"), "nickname", J.s(who, "nickname"));
            }));
        });
        // -- zones, activities, overseas
        s.on("GET", "/zone/detail", this::zoneDetail);
        s.on("GET", "/zone/productList", r -> J.map(J.page(zoneGoods(r.i("type_id")), r.page(), r.size(10)), shop::item));
        s.on("GET", "/activity/productList", r -> J.o("list", J.map(J.page(zoneGoods(r.i("type")), r.page(), r.size(10)), shop::item)));
        s.on("GET", "/activity/shareInfo", r -> {
            JsonObject zone = zone(r.i("type"));
            return J.o("share_title", J.s(zone, "share_title"), "share_synopsis", J.s(zone, "share_synopsis"),
                    "share_url", "http://m.shop.example/#/pages/zone/zone?id=" + J.i(zone, "id"));
        });
        s.on("GET", "/overseas/cate", r -> shop.seed.get("overseas_cates"));
        s.on("GET", "/overseas/product", r -> {
            JsonObject cate = Shop.byId(J.list(shop.seed, "overseas_cates"), r.i("cid"));
            List<JsonObject> list = Shop.where(shop.goods, g -> J.i(g, "overseas_purchase_type") == 1 && (cate == null || J.i(g, "overseas_cid") == r.i("cid")));
            return J.o("pic", cate == null ? "/static/overseas_banner.png" : J.s(cate, "pic"), "list", J.map(J.page(list, r.page(), r.size(10)), shop::item));
        });
        // -- seckill
        s.on("GET", "/seckillTimeList", r -> seckillSessions());
        s.on("GET", "/seckill/productList", r -> {
            JsonObject session = shop.session(r.i("seckill_id"));
            if (session == null) {
                throw new ShopServer.Fail(400, "秒杀场次不存在");
            }
            return J.map(J.list(session, "items"), item -> {
                JsonObject g = shop.goods(J.i(item, "product_id"));
                JsonObject row = shop.item(g);
                row.addProperty("seckill_price", J.s(item, "seckill_price"));
                row.addProperty("percent_sold", (J.i(item, "sold") * 100 / Math.max(1, J.i(item, "stock"))) + "%");
                row.addProperty("seckill_id", J.i(session, "id"));
                return row;
            });
        });
        // -- group buys
        s.on("GET", "/group/detail", r -> groupDetail(group(r.i("record_id"))));
        s.on("GET", "/group/joinList", r -> J.o("list", J.map(J.page(shop.openGroups(r.i("product_id")), r.page(), r.size(10)), g -> {
            JsonObject head = shop.member(J.i(g, "head_id"));
            return J.o("id", J.i(g, "id"), "head_pic", J.s(head, "head_pic"), "nickname", J.s(head, "nickname"),
                    "difference_num", shop.groupLeft(g), "remaining_to_end", shop.groupRemaining(g));
        })));
        s.on("GET", "/group/productList", r -> J.o("list", J.map(J.page(search(r, g -> J.i(g, "is_group") == 1), r.page(), r.size(10)), g -> {
            JsonObject row = shop.item(g);
            row.addProperty("participant_num", shop.groups.stream().filter(x -> J.i(x, "product_id") == J.i(g, "id"))
                    .mapToInt(x -> x.getAsJsonArray("member_ids").size()).sum());
            row.addProperty("percent_sold", Math.min(100, J.i(g, "sales") * 100 / Math.max(1, J.i(g, "sales") + shop.stock(g))) + "%");
            return row;
        })));
        s.on("GET", "/group/list", this::groupList);
        s.on("GET", "/group/openDetail", this::openDetail);
        s.on("GET", "/group/share", r -> {
            JsonObject me = r.me(), group = group(r.i("record_id")), g = shop.goods(J.i(group, "product_id"));
            return J.o("product_name", J.s(g, "product_name"), "share_title", J.s(me, "nickname") + "邀请你一起拼" + J.s(g, "product_name"),
                    "share_url", "http://m.shop.example/#/pages/group/group?record_id=" + J.i(group, "id"));
        });
        s.on("GET", "/group/pwddecode", this::decodePassword);
        // -- articles
        s.on("GET", "/helpArticle", r -> {
            JsonObject a = helpArticle(r.i("id"));
            if (a == null) {
                throw new ShopServer.Fail(400, "文章不存在");
            }
            return a;
        });
        s.on("GET", "/helpArticleCate", r -> shop.seed.get("help"));
        s.on("GET", "/helpArticleList", r -> {
            JsonObject cate = Shop.byId(J.list(shop.seed, "help"), r.i("cid"));
            return cate == null ? new JsonArray() : cate.get("child");
        });
        s.on("GET", "/business/articleList", this::articleList);
        s.on("GET", "/business/article", r -> article(r.i("id")));
        // -- videos and live rooms
        s.on("GET", "/videoList", this::videoList);
        s.on("POST", "/video/like", r -> like("video", J.i(video(r.i("video_id")), "id"), r.me(), true));
        s.on("PUT", "/video/unlike", r -> like("video", J.i(video(r.i("video_id")), "id"), r.me(), false));
        s.on("POST", "/video/comment", r -> {
            JsonObject me = r.me(), v = video(r.i("video_id"));
            shop.videoComments.add(J.o("id", shop.id(), "video_id", J.i(v, "id"), "member_id", J.i(me, "id"),
                    "content", r.need("content", "请输入评论内容"), "add_time", Shop.now()));
            return new Msg("评论成功", null);
        });
        s.on("GET", "/video/comment/getList", r -> {
            List<JsonObject> list = Shop.where(shop.videoComments, c -> J.i(c, "video_id") == r.i("video_id"));
            java.util.Collections.reverse(list);
            return J.o("count", String.valueOf(list.size()), "list", J.map(J.page(list, r.page(), r.size(10)), c -> {
                JsonObject who = shop.member(J.i(c, "member_id"));
                return J.o("nickname", J.s(who, "nickname"), "head_pic", J.s(who, "head_pic"), "content", J.s(c, "content"), "add_time", J.s(c, "add_time"));
            }));
        });
        s.on("GET", "/liveRoom/info", this::liveInfo);
        // -- exchange purchase: a member picks up to barter_num items of an activity (kept per member as "barter:member" picks)
        s.on("GET", "/barter/product/list", r -> {
            JsonObject b = barter(r.i("barter_id")), me = r.member();
            JsonObject mine = me == null ? new JsonObject() : barterPicks.getOrDefault(J.i(b, "id") + ":" + J.i(me, "id"), new JsonObject());
            return J.o("info", J.pick(b, "barter_name", "barter_num"), "list", J.map(J.page(J.list(b, "items"), r.page(), r.size(10)), x -> {
                JsonObject g = shop.goods(J.i(x, "product_id")), sku = shop.sku(g, J.s(x, "unique"));
                return J.o("id", J.i(x, "id"), "cart_id", J.i(mine, J.s(x, "id")), "product_name", J.s(g, "product_name"), "image", J.s(g, "image"),
                        "price", J.s(x, "price"), "sku_value", String.join(",", J.strings(sku, "values")), "stock", J.i(sku, "stock"));
            }));
        });
        s.on("POST", "/barter/product/update", r -> {
            JsonObject me = r.me(), b = barter(r.i("barter_id")), mine = new JsonObject();
            for (int id : r.ids("product_id")) {
                if (Shop.byId(J.list(b, "items"), id) == null) {
                    throw new ShopServer.Fail(400, "换购商品不存在");
                }
                mine.addProperty(String.valueOf(id), shop.id());
            }
            if (mine.size() > J.i(b, "barter_num")) {
                throw new ShopServer.Fail(400, "很抱歉，已达换购上限");
            }
            barterPicks.put(J.i(b, "id") + ":" + J.i(me, "id"), mine);
            return new Msg("操作成功", null);
        });
    }

    // ---- home and configuration ----------------------------------------------------------------

    private JsonArray banners(String type) {
        JsonArray out = new JsonArray();
        int id = 0;
        for (JsonObject b : J.list(shop.seed, "banners")) {
            id++;
            if (J.s(b, "position").equals(type)) {
                JsonObject row = b.deepCopy();
                row.addProperty("id", id);
                out.add(row);
            }
        }
        return out;
    }

    private JsonObject home() {
        JsonObject home = J.obj(shop.seed, "home");
        JsonArray zones = new JsonArray();
        for (JsonObject z : J.list(shop.seed, "zones")) {
            List<JsonObject> items = zoneGoods(J.i(z, "id"));
            JsonObject param = J.o("product_type_id", J.s(z, "id"));
            for (String k : Shop.PARAM_KEYS) {
                if (!param.has(k)) {
                    param.addProperty(k, "");
                }
            }
            zones.add(J.o("id", J.i(z, "id"), "type", 0, "param", param, "code", "zone_" + J.i(z, "id"), "name", J.s(z, "name"),
                    "display_type", 1, "is_index_show_title", 1, "pic", J.s(z, "banner"), "pic_width", "750", "pic_height", "300",
                    "child", new JsonArray(), "list", J.map(items, shop::item)));
        }
        JsonArray live = J.map(shop.liveRooms, this::liveRow);
        JsonArray plates = J.map(J.list(home, "plate_sorting"), p -> {
            JsonObject row = p.deepCopy();
            row.add("banner_data", banners(J.s(p, "code")));
            return row;
        });
        return J.o("plate_sorting", plates, "index_banner", banners("index_banner"), "index_partition_location", banners("index_partition"),
                "product_cate", home.get("nav"), "marketing", banners("marketing"), "service_guarantees", banners("service_guarantees"),
                "activity", zones,
                "group_purchasing", J.map(Shop.where(shop.goods, g -> J.i(g, "is_group") == 1), g -> J.o("product_id", J.i(g, "id"),
                        "product_name", J.s(g, "product_name"), "image", J.s(g, "image"), "gp_price", J.s(g, "gp_price"),
                        "market_price", J.s(g, "market_price"), "all_sale", J.i(g, "sales"))),
                "normal_video", J.map(Shop.where(shop.videos, v -> "normal".equals(J.s(v, "type"))), this::videoCard),
                "pv_video", J.map(Shop.where(shop.videos, v -> "pv".equals(J.s(v, "type"))), this::videoCard),
                "live_room", J.o("list", live));
    }

    private JsonObject videoCard(JsonObject v) {
        return J.pick(v, "id", "title", "synopsis", "image", "icon");
    }

    /** Two-level categories; with a merchant only the branches holding its goods. */
    private JsonArray categories(Integer merchantId) {
        JsonArray out = new JsonArray();
        for (JsonObject top : J.list(shop.seed, "categories")) {
            JsonArray groups = new JsonArray();
            for (JsonObject group : J.list(top, "groups")) {
                JsonArray leaves = new JsonArray();
                for (JsonObject leaf : J.list(group, "list")) {
                    if (merchantId == null || shop.goods.stream().anyMatch(g -> J.i(g, "merchant_id") == merchantId && J.i(g, "cate_id") == J.i(leaf, "id"))) {
                        leaves.add(leaf);
                    }
                }
                if (leaves.size() > 0) {
                    groups.add(J.o("name", J.s(group, "name"), "parentId", J.i(top, "id"), "list", leaves));
                }
            }
            if (groups.size() > 0) {
                out.add(J.o("id", J.i(top, "id"), "name", J.s(top, "name"), "ad_pic", J.s(top, "ad_pic"), "list", groups));
            }
        }
        return out;
    }

    // ---- goods -----------------------------------------------------------------------------------

    /** Goods on sale matching keyword, cid (leaf or top category) and coupon_id, plus the extra test. */
    private List<JsonObject> search(Req r, java.util.function.Predicate<JsonObject> extra) {
        String keyword = r.s("keyword");
        int cid = r.i("cid");
        JsonObject coupon = r.i("coupon_id") > 0 ? Shop.byId(shop.coupons, r.i("coupon_id")) : null;
        return Shop.where(shop.goods, g -> J.i(g, "on_sale") == 1
                && (keyword.isEmpty() || J.s(g, "product_name").contains(keyword) || J.s(g, "info").contains(keyword) || J.s(g, "brand").contains(keyword))
                && (cid == 0 || J.i(g, "cate_id") == cid || shop.leafToTop(J.i(g, "cate_id")) == cid)
                && (coupon == null || shop.couponFits(coupon, g)) && extra.test(g));
    }

    /** sort 1 recommended, 2 sales, 3 price high to low, 4 price low to high. */
    private static List<JsonObject> sorted(List<JsonObject> list, String sort) {
        Comparator<JsonObject> bySales = Comparator.comparingInt(g -> -J.i(g, "sales"));
        switch (sort) {
            case "2":
                list.sort(bySales);
                break;
            case "3":
                list.sort(Comparator.comparingDouble(g -> -J.d(g, "price")));
                break;
            case "4":
                list.sort(Comparator.comparingDouble(g -> J.d(g, "price")));
                break;
            default:
                list.sort(Comparator.<JsonObject>comparingInt(g -> -J.i(g, "is_recommend")).thenComparing(bySales));
        }
        return list;
    }

    /** Search results; the home tabs send type (3 recommended, 1 new, 2 hot) and get ads on page 1. */
    private Object productList(Req r) {
        String type = r.s("type");
        List<JsonObject> list = search(r, g -> !"1".equals(type) || J.i(g, "is_new") == 1);
        String sort = "2".equals(type) ? "2" : r.s("sort");
        JsonObject out = J.o("list", J.map(J.page(sorted(list, sort), r.page(), r.size(10)), shop::item));
        out.add("advertise", !type.isEmpty() && r.page() == 1 ? J.obj(shop.seed, "home").get("advertise") : new JsonArray());
        return out;
    }

    private JsonObject product(int id) {
        JsonObject g = shop.goods(id);
        if (g == null) {
            throw new ShopServer.Fail(400, "商品不存在");
        }
        return g;
    }

    private Object productDetail(Req r) {
        JsonObject g = product(r.i("product_id")), me = r.member();
        int id = J.i(g, "id");
        if (me != null) {
            shop.views.removeIf(v -> J.i(v, "member_id") == J.i(me, "id") && J.i(v, "product_id") == id && J.s(v, "add_time").startsWith(Shop.now().substring(0, 10)));
            shop.views.add(J.o("id", shop.id(), "member_id", J.i(me, "id"), "product_id", id, "add_time", Shop.now()));
        }
        JsonObject out = shop.item(g);
        for (String k : new String[]{"video", "info", "brand", "promote_label", "gp_price"}) {
            out.addProperty(k, J.s(g, k));
        }
        out.add("slider_image", g.get("slider_image"));
        out.addProperty("product_content", J.s(g, "content"));
        out.addProperty("all_sale", J.i(g, "sales"));
        out.addProperty("supplier_product_id", "");
        out.addProperty("is_show", J.i(g, "on_sale"));
        out.addProperty("is_jd", 0);
        out.addProperty("is_group", J.i(g, "is_group"));
        out.addProperty("group_type", Math.max(1, J.i(g, "group_type")));
        out.addProperty("reach_num", J.i(g, "reach_num"));
        out.addProperty("min_reach_num", J.i(g, "reach_num"));
        out.addProperty("max_reach_num", Math.max(J.i(g, "reach_num"), J.i(g, "max_reach_num")));
        out.addProperty("minimum_purchasing", "1");
        out.addProperty("max_num", "99");
        out.addProperty("can_order_num", "99");
        out.addProperty("seckill_price", "");
        out.addProperty("is_seckill", 0);
        out.addProperty("remaining_to_start", 0);
        out.addProperty("remaining_to_end", 0);
        JsonObject session = r.i("seckill_id") > 0 ? shop.session(r.i("seckill_id")) : null;
        JsonObject item = session == null ? null : shop.seckillItem(session, id);
        if (item != null && shop.sessionStatus(session) != 1) {
            long now = System.currentTimeMillis();
            out.addProperty("is_seckill", 1);
            out.addProperty("seckill_price", J.s(item, "seckill_price"));
            out.addProperty("remaining_to_start", Math.max(0, (shop.sessionStart(session) - now) / 1000));
            out.addProperty("remaining_to_end", shop.sessionStatus(session) == 2 ? (shop.sessionEnd(session) - now) / 1000 : 0);
            int bought = me == null ? 0 : shop.seckillBought(me, J.i(session, "id"), id);
            out.addProperty("max_num", J.s(item, "max_num"));
            out.addProperty("can_order_num", String.valueOf(Math.max(0, J.i(item, "max_num") - bought)));
        }
        out.addProperty("is_optional", 0);
        out.add("optional_info", J.o("id", 0, "product_type_id", 0, "title", "", "remaining_to_start", 0, "remaining_to_end", 0));
        out.addProperty("is_discount_activity", 0);
        out.add("discount_activity_info", J.o("discount_name", "", "discount_start_timestamp", 0, "discount_remaining_to_start", 0, "discount_remaining_to_end", 0));
        JsonObject barter = shop.barterOf(id);
        out.addProperty("is_barter_activity", barter == null ? 0 : 1);
        out.add("barter_activity_info", J.o("id", J.i(barter, "id"), "barter_desc", J.s(barter, "barter_desc")));
        boolean overseas = J.i(g, "overseas_purchase_type") == 1;
        out.addProperty("agreement_id", overseas ? 1 : 0);
        out.addProperty("agreement_title", overseas ? "海外购须知" : "");
        out.addProperty("agreement_type", overseas ? "overseas_purchase" : "");
        out.add("attr", g.get("attrs"));
        JsonArray reductions = new JsonArray(), allReductions = new JsonArray();
        for (JsonObject c : shop.coupons) {
            if (!shop.couponExpired(c) && J.i(c, "after_pay") == 0 && shop.couponFits(c, g)) {
                reductions.add(J.o("full_price", J.s(c, "max_price"), "reduce_price", J.s(c, "desc_price")));
                allReductions.add(J.o("full_price", J.s(c, "max_price"), "reduce_price", J.s(c, "desc_price"), "label", J.s(c, "label"),
                        "time_str", shop.couponJson(c, null).get("time_str").getAsString(), "use_type", J.i(c, "use_type")));
            }
        }
        out.add("full_reduction", reductions);
        out.add("all_full_reduction", allReductions);
        List<JsonObject> open = shop.openGroups(id);
        out.add("join_group_list", J.map(open, x -> {
            JsonObject head = shop.member(J.i(x, "head_id"));
            return J.o("id", J.s(x, "id"), "head_pic", J.s(head, "head_pic"), "nickname", J.s(head, "nickname"),
                    "difference_num", shop.groupLeft(x), "remaining_to_end", shop.groupRemaining(x));
        }));
        out.addProperty("join_group_list_count", open.size());
        List<JsonObject> list = Shop.where(shop.comments, c -> J.i(c, "product_id") == id);
        java.util.Collections.reverse(list);
        out.add("comment", J.o("total", list.size(), "list", J.map(J.page(list, 1, 3), this::commentJson)));
        out.add("labels", J.map(J.strings(g, "labels"), name -> J.o("name", name)));
        return out;
    }

    private Object skuDetail(Req r) {
        JsonObject g = product(r.i("product_id"));
        JsonObject sku = shop.skuByValues(g, r.s("attr_values"));
        if (sku == null) {
            throw new ShopServer.Fail(400, "该规格不存在");
        }
        String price = J.s(sku, "price"), orderNum = "-1", maxNum = "-1";
        JsonObject session = r.i("seckill_id") > 0 ? shop.session(r.i("seckill_id")) : null;
        JsonObject item = session == null ? null : shop.seckillItem(session, J.i(g, "id"));
        if (item != null && shop.sessionStatus(session) == 2) {
            price = J.s(item, "seckill_price");
            JsonObject me = r.member();
            maxNum = J.s(item, "max_num");
            orderNum = String.valueOf(Math.max(0, J.i(item, "max_num") - (me == null ? 0 : shop.seckillBought(me, J.i(session, "id"), J.i(g, "id")))));
        }
        return J.o("stock", J.i(sku, "stock"), "unique", J.s(sku, "unique"), "pic", J.s(sku, "pic").isEmpty() ? J.s(g, "image") : J.s(sku, "pic"),
                "price", price, "pv", J.s(g, "pv"), "order_num", orderNum, "max_order_num", maxNum);
    }

    private JsonObject comment(int id) {
        JsonObject c = Shop.byId(shop.comments, id);
        if (c == null) {
            throw new ShopServer.Fail(400, "评价不存在");
        }
        return c;
    }

    private JsonObject commentJson(JsonObject c) {
        JsonObject who = shop.member(J.i(c, "member_id"));
        return J.o("id", J.i(c, "id"), "comment", J.s(c, "comment"), "add_time", J.s(c, "add_time"), "product_attr_values", J.s(c, "attr_values"),
                "product_score", J.d(c, "product_score"), "pics", c.has("pics") ? c.get("pics") : new JsonArray(),
                "member", J.o("head_pic", J.s(who, "head_pic"), "nickname", who == null ? "匿名用户" : J.s(who, "nickname")));
    }

    private JsonObject review(JsonObject reply, JsonObject me) {
        JsonObject who = shop.member(J.i(reply, "member_id"));
        String key = "review:" + J.i(reply, "id") + ":";
        return J.o("id", J.i(reply, "id"), "comment", J.s(reply, "comment"), "add_time", J.s(reply, "add_time"),
                "has_like", me != null && shop.likes.contains(key + J.i(me, "id")) ? 1 : 0,
                "like_num", String.valueOf(shop.likes.stream().filter(k -> k.startsWith(key)).count()),
                "member", shop.headInfo(who), "reply_list", new JsonArray());
    }

    private Object commentList(Req r) {
        int id = r.i("product_id");
        List<JsonObject> all = Shop.where(shop.comments, c -> J.i(c, "product_id") == id);
        java.util.Collections.reverse(all);
        long auto = all.stream().filter(c -> J.i(c, "is_auto") == 1).count();
        List<JsonObject> shown = "1".equals(r.s("show_auto")) ? all : Shop.where(all, c -> J.i(c, "is_auto") == 0);
        return J.o("autoCount", auto, "list", J.map(J.page(shown, r.page(), r.size(10)), this::commentJson));
    }

    private Object productCoupons(Req r) {
        JsonObject g = product(r.i("product_id")), me = r.member();
        JsonArray free = new JsonArray(), held = new JsonArray();
        for (JsonObject c : shop.coupons) {
            if (shop.couponExpired(c) || J.i(c, "after_pay") == 1 || !shop.couponFits(c, g)) {
                continue;
            }
            JsonObject mine = me == null ? null : shop.heldCoupon(me, J.i(c, "id"));
            if (mine == null) {
                free.add(shop.couponJson(c, null));
            } else if (J.i(mine, "status") == 0) {
                held.add(shop.couponJson(c, mine));
            }
        }
        return J.o("coupon_list", free, "member_coupon_list", held);
    }

    private String password(int productId, JsonObject me) {
        product(productId);
        return "￥ZM" + productId + "#" + J.s(me, "number") + "￥";
    }

    private Object shareProduct(Req r) {
        JsonObject me = r.me(), g = product(r.i("product_id"));
        return J.o("product_name", J.s(g, "product_name"), "image", J.s(g, "image"), "price", J.s(g, "price"), "video", J.s(g, "video"),
                "group_pwd", password(J.i(g, "id"), me), "share_title", J.s(g, "product_name"), "share_synopsis", J.s(g, "info"),
                "share_url", "http://m.shop.example/#/pages/product/product?id=" + J.i(g, "id") + "&invite=" + J.s(me, "number"));
    }

    private Object decodePassword(Req r) {
        Matcher m = Pattern.compile("ZM(\\d+)#(\\d*)").matcher(r.s("code"));
        JsonObject g = m.find() ? shop.goods(Integer.parseInt(m.group(1))) : null;
        if (g == null) {
            throw new ShopServer.Fail(400, "口令无效");
        }
        JsonObject from = shop.members.stream().filter(x -> J.s(x, "number").equals(m.group(2))).findFirst().orElse(null);
        return J.o("code_info", J.o("product_id", J.i(g, "id"), "product_name", J.s(g, "product_name"), "product_image", J.s(g, "image"),
                "head_pic", from == null ? "/static/logo.png" : J.s(from, "head_pic"), "nickname", from == null ? "臻美" : J.s(from, "nickname")));
    }

    private Object like(String kind, int id, JsonObject me, boolean on) {
        String key = kind + ":" + id + ":" + J.i(me, "id");
        if (on ? !shop.likes.add(key) : !shop.likes.remove(key)) {
            throw new ShopServer.Fail(400, on ? "已点赞" : "尚未点赞");
        }
        return new Msg(on ? "点赞成功" : "已取消点赞", null);
    }

    private int likes(String kind, int id) {
        String prefix = kind + ":" + id + ":";
        return (int) shop.likes.stream().filter(k -> k.startsWith(prefix)).count();
    }

    private JsonObject barter(int id) {
        JsonObject b = Shop.byId(J.list(shop.seed, "barters"), id);
        if (b == null) {
            throw new ShopServer.Fail(400, "换购活动不存在或已结束");
        }
        return b;
    }

    // ---- stores ----------------------------------------------------------------------------------

    private JsonObject merchant(Req r) {
        JsonObject m = shop.merchant(r.i("merchant_id"));
        if (m == null) {
            throw new ShopServer.Fail(400, "店铺不存在");
        }
        return m;
    }

    private JsonObject buyerShow(int id) {
        JsonObject b = Shop.byId(shop.buyerShows, id);
        if (b == null) {
            throw new ShopServer.Fail(400, "买家秀不存在");
        }
        return b;
    }

    private JsonObject show(JsonObject b, JsonObject me) {
        JsonObject who = shop.member(J.i(b, "member_id"));
        int id = J.i(b, "id");
        return J.o("id", id, "comment", J.s(b, "comment"), "pics", b.get("pics"), "head_pic", J.s(who, "head_pic"), "nickname", J.s(who, "nickname"),
                "like_total", String.valueOf(J.i(b, "like_total") + likes("show", id)),
                "comment_total", String.valueOf(shop.showComments.stream().filter(c -> J.i(c, "show_id") == id).count()),
                "isLike", me != null && shop.likes.contains("show:" + id + ":" + J.i(me, "id")) ? 1 : 0);
    }

    // ---- zones and seckill -------------------------------------------------------------------------

    private JsonObject zone(int id) {
        for (JsonObject z : J.list(shop.seed, "zones")) {
            if (J.i(z, "id") == id || J.list(z, "tabs").stream().anyMatch(t -> J.i(t, "id") == id)) {
                return z;
            }
        }
        throw new ShopServer.Fail(400, "专区不存在");
    }

    /** Goods of a zone (all its tabs) or of one tab; zone 1 (overseas) is every overseas item. */
    private List<JsonObject> zoneGoods(int id) {
        JsonObject z = zone(id);
        List<Integer> ids = new ArrayList<>();
        for (JsonObject tab : J.list(z, "tabs")) {
            if (J.i(z, "id") == id || J.i(tab, "id") == id) {
                J.strings(tab, "goods").forEach(x -> ids.add(Integer.parseInt(x)));
            }
        }
        if (J.i(z, "id") == 1 && J.i(z, "id") == id) {
            shop.goods.stream().filter(g -> J.i(g, "overseas_purchase_type") == 1 && !ids.contains(J.i(g, "id"))).forEach(g -> ids.add(J.i(g, "id")));
        }
        List<JsonObject> out = new ArrayList<>();
        ids.stream().distinct().map(shop::goods).filter(g -> g != null && J.i(g, "on_sale") == 1).forEach(out::add);
        return out;
    }

    private Object zoneDetail(Req r) {
        JsonObject z = zone(r.i("type_id"));
        JsonArray sections = new JsonArray();
        for (JsonObject tab : J.list(z, "tabs")) {
            sections.add(J.o("id", J.i(tab, "id"), "type", 0, "display_type", J.i(tab, "display_type"), "name", J.s(tab, "name"), "bg_img", "",
                    "image_url", "", "background_color", J.s(z, "background_color"), "width", "750", "height", "300", "check_show", "0",
                    "url", J.o("product_id", "", "product_type_id", "", "word_id", "", "product_cate_id", "", "third_part_id", ""),
                    "adList", new JsonArray(), "list", J.map(zoneGoods(J.i(tab, "id")), shop::item)));
        }
        return J.o("name", J.s(z, "name"), "banner", J.s(z, "banner"), "background_color", J.s(z, "background_color"), "width", "750", "height", "300",
                "is_optional", J.i(z, "is_optional"), "small_display_type", J.i(z, "small_display_type"),
                "adList", new JsonArray(), "list", sections, "tab_list", J.map(J.list(z, "tabs"), t -> J.pick(t, "id", "name", "display_type")),
                "is_share", 1, "share_title", J.s(z, "share_title"), "share_synopsis", J.s(z, "share_synopsis"));
    }

    private Object seckillSessions() {
        List<JsonObject> sessions = J.list(J.obj(shop.seed, "seckill"), "sessions");
        JsonArray out = new JsonArray();
        int selected = 0;
        long now = System.currentTimeMillis();
        for (JsonObject session : sessions) {
            int status = shop.sessionStatus(session);
            if (status == 2) {
                selected = out.size();
            }
            out.add(J.o("id", J.i(session, "id"), "start_time", Shop.time(shop.sessionStart(session)), "status", status,
                    "remaining_time", status == 2 ? (shop.sessionEnd(session) - now) / 1000 : status == 3 ? (shop.sessionStart(session) - now) / 1000 : 0));
        }
        return J.o("seckill_selected_index", selected, "seckill_section", out);
    }

    // ---- group buys --------------------------------------------------------------------------------

    private JsonObject group(int id) {
        JsonObject g = Shop.byId(shop.groups, id);
        if (g == null) {
            throw new ShopServer.Fail(400, "拼团不存在");
        }
        return g;
    }

    private Object groupDetail(JsonObject group) {
        JsonObject g = shop.goods(J.i(group, "product_id")), head = shop.member(J.i(group, "head_id"));
        return J.o("id", J.i(group, "id"), "product_id", J.i(g, "id"), "name", J.s(g, "product_name"), "image", J.s(g, "image"),
                "gp_price", J.s(g, "gp_price"), "buy_num", group.getAsJsonArray("member_ids").size(),
                "product_attr_unique", J.s(group, "unique"), "product_attr_values", J.s(group, "attr_values"),
                "reach_num", J.i(group, "reach_num"), "difference_num", shop.groupLeft(group), "remaining_to_end", String.valueOf(shop.groupRemaining(group)),
                "status", J.i(group, "status"), "description", "<p>" + J.s(J.obj(J.obj(shop.seed, "agreements"), "group_purchasing"), "content") + "</p>",
                "head_info", shop.headInfo(head));
    }

    /** The member's group-buy orders; status 1 open, 2 formed, 3 failed, -2 unpaid. */
    private Object groupList(Req r) {
        JsonObject me = r.me();
        String filter = r.s("status");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Shop.mine(shop.orders, me)) {
            if (J.i(o, "type") != 3) {
                continue;
            }
            int status = displayStatus(o);
            if ("success".equals(filter) && status != 1 || "finished".equals(filter) && status != 2 || "fail".equals(filter) && status != 3) {
                continue;
            }
            JsonObject line = J.list(o, "lines").get(0);
            out.add(J.o("id", J.i(o, "id"), "status", status, "merchant_name", J.s(shop.merchant(J.i(line, "merchant_id")), "name"),
                    "product_name", J.s(line, "product_name"), "product_image", J.s(line, "product_image"), "total_num", J.i(line, "num")));
        }
        return J.o("list", J.page(out, r.page(), r.size(10)));
    }

    private int displayStatus(JsonObject order) {
        JsonObject group = J.i(order, "record_id") > 0 ? Shop.byId(shop.groups, J.i(order, "record_id")) : null;
        if (J.i(order, "paid") == 0) {
            return J.i(order, "status") == 6 ? 3 : -2;
        }
        return group == null || J.i(group, "status") == 1 ? 3 : J.i(group, "status") == 2 ? 2 : 1;
    }

    private Object openDetail(Req r) {
        JsonObject me = r.me(), o = AccountApi.owned(shop.orders, me, r.i("id"), "拼团订单不存在");
        JsonObject line = J.list(o, "lines").get(0);
        JsonObject group = J.i(o, "record_id") > 0 ? Shop.byId(shop.groups, J.i(o, "record_id")) : null;
        JsonArray children = new JsonArray();
        if (group != null) {
            for (String id : J.strings(group, "member_ids")) {
                if (Integer.parseInt(id) != J.i(group, "head_id")) {
                    children.add(shop.headInfo(shop.member(Integer.parseInt(id))));
                }
            }
        }
        return J.o("status", displayStatus(o), "remaining_to_end", group == null ? 0 : shop.groupRemaining(group), "add_time", Shop.time(o.get("time").getAsLong()),
                "gp_price", J.s(line, "item_price"), "merchant_name", J.s(shop.merchant(J.i(line, "merchant_id")), "name"),
                "order_sn", J.i(o, "paid") == 1 ? J.s(o, "order_sn") : "", "product_attr_value", J.s(line, "product_attr_value"),
                "product_image", J.s(line, "product_image"), "product_name", J.s(line, "product_name"), "total_num", J.s(line, "num"),
                "child_list", children);
    }

    // ---- articles, videos, live ----------------------------------------------------------------------

    private JsonObject helpArticle(int id) {
        for (JsonObject cate : J.list(shop.seed, "help")) {
            JsonObject a = Shop.byId(J.list(cate, "child"), id);
            if (a != null) {
                return a;
            }
        }
        return null;
    }

    private JsonObject article(int id) {
        JsonObject a = Shop.byId(J.list(J.obj(shop.seed, "business_articles"), "list"), id);
        if (a == null) {
            throw new ShopServer.Fail(400, "文章不存在");
        }
        return a;
    }

    /** Articles of a category, grouped by day. */
    private Object articleList(Req r) {
        List<JsonObject> all = Shop.where(J.list(J.obj(shop.seed, "business_articles"), "list"), a -> r.i("cid") == 0 || J.i(a, "cid") == r.i("cid"));
        all.sort((a, b) -> J.s(b, "add_time").compareTo(J.s(a, "add_time")));
        int size = r.size(10);
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonObject a : J.page(all, r.page(), size)) {
            days.computeIfAbsent(J.s(a, "add_time").substring(0, 10), d -> new JsonArray()).add(J.pick(a, "id", "title", "image"));
        }
        JsonArray list = new JsonArray();
        days.forEach((day, items) -> list.add(J.o("day", day, "list", items)));
        return J.o("pages", (all.size() + size - 1) / size, "list", list);
    }

    private JsonObject video(int id) {
        JsonObject v = Shop.byId(shop.videos, id);
        if (v == null) {
            throw new ShopServer.Fail(400, "视频不存在");
        }
        return v;
    }

    /** Videos of a type, the asked one first. */
    private Object videoList(Req r) {
        JsonObject me = r.member();
        List<JsonObject> list = Shop.where(shop.videos, v -> r.s("type").isEmpty() || J.s(v, "type").equals(r.s("type")));
        list.sort(Comparator.comparingInt(v -> J.i(v, "id") == r.i("video_id") ? 0 : 1));
        return J.o("list", J.map(J.page(list, r.page(), r.size(10)), v -> {
            int id = J.i(v, "id");
            return J.o("id", id, "image", J.s(v, "image"), "video", J.s(v, "video"), "share_title", J.s(v, "title"), "share_synopsis", J.s(v, "synopsis"),
                    "like_num", J.i(v, "like_num") + likes("video", id), "isLike", me != null && shop.likes.contains("video:" + id + ":" + J.i(me, "id")) ? 1 : 0,
                    "product_list", J.map(J.strings(v, "products"), p -> shop.item(shop.goods(Integer.parseInt(p)))));
        }));
    }

    private JsonObject live(int id) {
        JsonObject room = Shop.byId(shop.liveRooms, id);
        if (room == null) {
            throw new ShopServer.Fail(400, "直播间不存在");
        }
        return room;
    }

    private JsonObject liveRow(JsonObject room) {
        JsonObject anchor = shop.member(J.i(room, "anchor_id"));
        return J.o("id", J.i(room, "id"), "title", J.s(room, "title"), "poster", J.s(room, "poster"), "nickname", J.s(anchor, "nickname"),
                "head_pic", J.s(anchor, "head_pic"), "memberNum", J.s(room, "memberNum"), "status", J.i(room, "status"));
    }

    /** A room in the shape of LiveMyRoomBean: room info, the stream to play, the goods shown. */
    private Object liveInfo(Req r) {
        JsonObject room = live(r.i("room_id"));
        int id = J.i(room, "id");
        JsonObject info = J.o("id", id, "user_id", J.s(room, "anchor_id"), "config_id", 1, "status", J.i(room, "status"), "visit_user_type", "all",
                "title", J.s(room, "title"), "poster", J.s(room, "poster"), "add_time", 0, "to_url", "", "from_url", "",
                "start_time", System.currentTimeMillis() / 1000, "end_time", 0, "type", 1, "like", 0, "pull_config", 1,
                "teaser", J.s(room, "teaser"), "union_goods", String.join(",", J.strings(room, "goods")), "stream_name", "room" + id, "room_id", String.valueOf(id));
        return J.o("roomInfo", info, "accountId", "live_" + J.s(room, "anchor_id"), "pullConfig", J.o("rtmp_player_url", "/static/live" + id + ".mp4"),
                "unionGoods", J.map(J.strings(room, "goods"), p -> J.pick(shop.goods(Integer.parseInt(p)), "id", "image", "product_name", "price")));
    }
}
