/*
 * Simulates a shop's cart, order, payment, review and after-sale endpoints over in-memory JSON
 * records held by Shop. The constructor registers every route on ShopServer, so building it is
 * what makes them live. Cart lines are priced by confirm, and create reprices them the same way,
 * rejecting the request when the client's key no longer matches the hash of line ids and
 * quantities. Only the balance path ("ppay") marks an order paid, through paid(). Nothing moves on
 * its own: tick() must be called repeatedly to cancel unpaid orders after Shop.PAY_WINDOW, ship
 * paid ones and fail expired groups with refunds. The same tick approves and refunds after-sale
 * requests and completes pending withdrawals.
 */
package stub.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.shop.ShopServer.Msg;

/**
 * Cart, orders and after-sale. Order status: 1 unpaid, 2 paid (to ship), 3 shipped, 4 received (to
 * review), 5 reviewed, 6 cancelled; type 0 normal, 1 seckill, 3 group buy (group_status 0 waiting,
 * 1 failed, 2 formed). WeChat and Alipay only hand out pay parameters; an order is paid from the bean
 * balance with the pay password. Shipping and after-sale reviews happen shipDelay after payment.
 */
final class OrderApi {
    private final Shop shop;
    private final AccountApi accounts;

    OrderApi(ShopServer s, Shop shop, AccountApi accounts) {
        this.shop = shop;
        this.accounts = accounts;
        s.on("POST", "/member/addCart", this::addCart);
        s.on("GET", "/member/cartList", this::cartList);
        s.on("GET", "/member/cartSettlement", r -> {
            List<JsonObject> lines = lines(r.me(), r.s("cart_ids"), false);
            return J.o("price", J.money(lines.stream().mapToDouble(this::lineTotal).sum()));
        });
        s.on("PUT", "/member/changeCartNum", r -> {
            JsonObject line = AccountApi.owned(shop.carts, r.me(), r.i("id"), "购物车商品不存在");
            int num = r.i("number");
            JsonObject sku = shop.sku(shop.goods(J.i(line, "product_id")), J.s(line, "unique"));
            if (num < 1) {
                throw new ShopServer.Fail(400, "数量不能少于1");
            }
            if (sku == null || num > J.i(sku, "stock")) {
                throw new ShopServer.Fail(400, "库存不足");
            }
            line.addProperty("num", num);
            return null;
        });
        s.on("DELETE", "/member/delCart", r -> {
            JsonObject me = r.me();
            List<Integer> ids = r.ids("cart_ids");
            shop.carts.removeIf(c -> J.i(c, "member_id") == J.i(me, "id") && ids.contains(J.i(c, "id")));
            return new Msg("删除成功", null);
        });
        s.on("GET", "/order/confirm", r -> confirm(r, r.me()).get("view"));
        s.on("GET", "/order/coupon", this::orderCoupons);
        s.on("POST", "/order/create", this::create);
        s.on("PUT", "/order/pay", this::pay);
        s.on("GET", "/order/lst", this::orderList);
        s.on("GET", "/order/detail", r -> detail(order(r)));
        s.on("PUT", "/order/cancel", r -> {
            JsonObject o = order(r);
            if (J.i(o, "status") != 1) {
                throw new ShopServer.Fail(400, "该订单不能取消");
            }
            JsonObject reason = J.list(J.obj(shop.seed, "labels"), "cancel_order").stream().filter(l -> J.i(l, "id") == r.i("reason_id")).findFirst().orElse(null);
            cancel(o, reason == null ? "用户取消" : J.s(reason, "name"));
            return new Msg("订单已取消", null);
        });
        s.on("DELETE", "/order/del", r -> {
            JsonObject o = order(r);
            if (J.i(o, "status") != 5 && J.i(o, "status") != 6) {
                throw new ShopServer.Fail(400, "该订单不能删除");
            }
            o.addProperty("deleted", 1);
            return new Msg("删除成功", null);
        });
        s.on("PUT", "/order/receipt", r -> {
            JsonObject o = order(r);
            if (J.i(o, "status") != 3) {
                throw new ShopServer.Fail(400, "订单未发货");
            }
            o.addProperty("status", 4);
            o.addProperty("receive_time", System.currentTimeMillis());
            return new Msg("确认收货成功", null);
        });
        s.on("GET", "/order/ableComment", r -> {
            JsonObject o = order(r.me(), r.i("order_id"));
            if (J.i(o, "status") != 4) {
                return new JsonArray();
            }
            return J.map(Shop.where(J.list(o, "lines"), l -> J.i(l, "commented") == 0), l -> J.o("id", J.i(l, "id"),
                    "order_product_price", J.s(l, "item_price"), "product_image", J.s(l, "product_image"), "product_name", J.s(l, "product_name")));
        });
        s.on("POST", "/order/comment", this::comment);
        s.on("GET", "/order/comment", r -> orderComments(order(r)));
        s.on("GET", "/order/product", r -> {
            JsonObject[] found = line(r.me(), r.i("id"));
            JsonObject c = shop.comments.stream().filter(x -> J.i(x, "order_product_id") == J.i(found[1], "id")).findFirst().orElse(null);
            return J.o("product_name", J.s(found[1], "product_name"), "product_image", J.s(found[1], "product_image"),
                    "item_price", J.s(found[1], "item_price"), "pics", c == null ? "" : String.join(",", J.strings(c, "pics")));
        });
        s.on("GET", "/order/productList", this::afterSaleLines);
        s.on("GET", "/order/expressList", r -> {
            JsonObject o = order(r.me(), r.i("id"));
            if (J.i(o, "status") < 3 || J.i(o, "status") == 6) {
                throw new ShopServer.Fail(400, "订单未发货");
            }
            return J.map(J.list(o, "lines"), l -> J.o("id", J.i(l, "id"), "delivery_sn", J.s(o, "delivery_sn"),
                    "product_name", J.s(l, "product_name"), "product_image", J.s(l, "product_image")));
        });
        s.on("GET", "/order/expressDetail", r -> {
            JsonObject o = line(r.me(), r.i("id"))[0];
            if (J.i(o, "status") < 3 || J.i(o, "status") == 6) {
                throw new ShopServer.Fail(400, "订单未发货");
            }
            return J.o("shipper_name", J.s(o, "shipper_name"), "delivery_sn", J.s(o, "delivery_sn"), "logistics", track(o.get("ship_time").getAsLong(), J.i(o, "status") >= 4));
        });
        s.on("GET", "/order/groupDetail", r -> {
            JsonObject o = order(r.me(), r.i("order_id") > 0 ? r.i("order_id") : byMaster(r.me(), r.s("master_order_sn")));
            JsonObject group = J.i(o, "record_id") > 0 ? Shop.byId(shop.groups, J.i(o, "record_id")) : null;
            if (group == null) {
                throw new ShopServer.Fail(400, "拼团未开始，请先支付");
            }
            return J.o("record_id", J.i(group, "id"), "product_id", J.i(group, "product_id"), "difference_num", shop.groupLeft(group));
        });
        s.on("GET", "/order/receiveCoupon", r -> {
            JsonObject me = r.me();
            JsonObject o = order(me, byMaster(me, r.s("order_master_sn")));
            List<JsonObject> gifts = J.i(o, "paid") != 1 ? List.of()
                    : Shop.where(shop.coupons, c -> J.i(c, "after_pay") == 1 && !shop.couponExpired(c) && shop.heldCoupon(me, J.i(c, "id")) == null);
            return J.o("list", J.map(gifts, c -> {
                JsonObject mc = J.o("id", shop.id(), "member_id", J.i(me, "id"), "coupon_id", J.i(c, "id"), "status", 0, "add_time", Shop.now());
                shop.memberCoupons.add(mc);
                return shop.couponJson(c, mc);
            }));
        });
        // -- after-sale
        s.on("POST", "/return/add", r -> saveReturn(r, null));
        s.on("PUT", "/return/update", r -> saveReturn(r, AccountApi.owned(shop.returns, r.me(), r.i("id"), "售后单不存在")));
        s.on("PUT", "/return/cancel", r -> {
            JsonObject x = AccountApi.owned(shop.returns, r.me(), r.i("id"), "售后单不存在");
            if (J.i(x, "is_finish") == 1) {
                throw new ShopServer.Fail(400, "售后已完成，不能取消");
            }
            x.addProperty("return_status", 3);
            x.addProperty("is_finish", 1);
            return new Msg("已取消申请", null);
        });
        s.on("GET", "/return/lst", r -> {
            boolean finished = "finish".equals(r.s("type"));
            List<JsonObject> list = Shop.where(Shop.mine(shop.returns, r.me()), x -> (J.i(x, "is_finish") == 1) == finished);
            return J.o("list", J.map(J.page(list, r.page(), r.size(10)), this::returnJson));
        });
        s.on("GET", "/return/detail", r -> returnJson(AccountApi.owned(shop.returns, r.me(), r.i("id"), "售后单不存在")));
        s.on("GET", "/return/updateDetail", r -> {
            JsonObject x = AccountApi.owned(shop.returns, r.me(), r.i("id"), "售后单不存在");
            JsonObject out = J.pick(x, "id", "order_product_id", "return_type", "return_num", "return_reason_id", "description", "is_finish", "apply_status");
            out.add("photo_arr", x.get("photos"));
            out.addProperty("photo_str", String.join(",", J.strings(x, "photos")));
            out.add("order_product", returnLine(x));
            return out;
        });
        s.on("POST", "/return/extend", r -> {
            JsonObject x = AccountApi.owned(shop.returns, r.me(), r.i("return_id"), "售后单不存在");
            if (J.i(x, "return_type") != 1 || J.i(x, "apply_status") != 1 || J.i(x, "is_finish") == 1) {
                throw new ShopServer.Fail(400, "当前状态不能填写物流");
            }
            JsonObject company = J.list(shop.seed, "shipping_companies").stream()
                    .filter(c -> J.i(c, "id") == r.i("shipper_id") || J.s(c, "code").equals(r.s("shipper_code"))).findFirst().orElse(null);
            if (company == null) {
                throw new ShopServer.Fail(400, "请选择物流公司");
            }
            x.add("extend", J.o("delivery_sn", r.need("delivery_sn", "请填写物流单号"), "shipper_code", J.s(company, "code"),
                    "shipper_name", J.s(company, "name"), "imgs", r.s("imgs"), "remark", r.s("remark")));
            x.addProperty("sent_time", System.currentTimeMillis());
            return new Msg("提交成功", null);
        });
        s.on("GET", "/return/express", r -> {
            JsonObject x = AccountApi.owned(shop.returns, r.me(), r.i("return_id"), "售后单不存在");
            JsonObject extend = J.obj(x, "extend");
            if (extend == null) {
                throw new ShopServer.Fail(400, "尚未填写物流信息");
            }
            return J.o("shipper_name", J.s(extend, "shipper_name"), "delivery_sn", J.s(extend, "delivery_sn"),
                    "logistics", track(x.get("sent_time").getAsLong(), J.i(x, "is_finish") == 1));
        });
    }

    // ---- background moves: payment timeouts, group deadlines, shipping, after-sale reviews --------

    void tick() {
        long now = System.currentTimeMillis();
        for (JsonObject o : new ArrayList<>(shop.orders)) {
            if (J.i(o, "status") == 1 && now - o.get("time").getAsLong() > Shop.PAY_WINDOW) {
                cancel(o, "订单超时未支付");
            }
            boolean waiting = J.i(o, "type") == 3 && J.i(o, "group_status") != 2;
            if (J.i(o, "status") == 2 && !waiting && now - o.get("pay_time").getAsLong() > shop.shipDelayMillis) {
                o.addProperty("status", 3);
                o.addProperty("ship_time", now);
                o.addProperty("shipper_name", "顺丰速运");
                o.addProperty("delivery_sn", "SF" + (1000000000L + J.i(o, "id")));
                shop.notify(J.i(o, "member_id"), 1, "订单已发货", "您的订单" + J.s(o, "order_sn") + "已发货", J.s(J.list(o, "lines").get(0), "product_image"), J.i(o, "id"));
            }
        }
        for (JsonObject g : shop.groups) {
            if (J.i(g, "status") == 0 && shop.groupRemaining(g) == 0) {
                g.addProperty("status", 1);
                for (JsonObject o : Shop.where(shop.orders, x -> J.i(x, "record_id") == J.i(g, "id"))) {
                    o.addProperty("group_status", 1);
                    if (J.i(o, "paid") == 1 && J.i(o, "status") == 2) {
                        o.addProperty("status", 6);
                        o.addProperty("cancel_reason", "拼团失败，已退款");
                        JsonObject member = shop.member(J.i(o, "member_id"));
                        shop.balance(member, J.d(o, "pay_price") + J.d(o, "deduction"), "拼团失败退款 " + J.s(o, "order_sn"));
                        restock(o);
                    }
                }
            }
        }
        for (JsonObject x : shop.returns) {
            if (J.i(x, "is_finish") == 1) {
                continue;
            }
            if (J.i(x, "apply_status") == 0 && now - x.get("time").getAsLong() > shop.shipDelayMillis) {
                x.addProperty("apply_status", 1);
                x.addProperty("apply_remark", "审核通过");
            }
            boolean goodsBack = J.i(x, "return_type") != 1 || x.has("sent_time") && now - x.get("sent_time").getAsLong() > shop.shipDelayMillis;
            if (J.i(x, "apply_status") == 1 && goodsBack) {
                refund(x);
            }
        }
        for (JsonObject w : shop.withdraws) {
            if (J.i(w, "status") == 0 && now - w.get("time").getAsLong() > shop.shipDelayMillis) {
                w.addProperty("status", 1);
            }
        }
    }

    private void refund(JsonObject x) {
        JsonObject[] found = line(shop.member(J.i(x, "member_id")), J.i(x, "order_product_id"));
        JsonObject o = found[0], l = found[1], member = shop.member(J.i(x, "member_id"));
        double money = J.d(x, "refund_money");
        shop.balance(member, money, "售后退款 " + J.s(x, "return_sn"));
        shop.growth(member, 2, -J.d(l, "pay_price") * J.i(x, "return_num") / J.i(l, "num"), "售后退款扣减成长值");
        l.addProperty("return_num", J.i(l, "return_num") + J.i(x, "return_num"));
        x.addProperty("finance_status", 1);
        x.addProperty("finanace_remark", "已退款" + J.money(money));
        x.addProperty("return_status", 1);
        x.addProperty("is_finish", 1);
        shop.notify(J.i(x, "member_id"), 1, "退款成功", "售后单" + J.s(x, "return_sn") + "已退款" + J.money(money), J.s(l, "product_image"), J.i(o, "id"));
    }

    // ---- cart ----------------------------------------------------------------------------------

    private Object addCart(Req r) {
        JsonObject me = r.me(), g = shop.goods(r.i("product_id"));
        if (g == null || J.i(g, "on_sale") != 1) {
            throw new ShopServer.Fail(400, "商品不存在或已下架");
        }
        int num = Math.max(1, r.i("cart_num"));
        boolean buyNow = "1".equals(r.s("is_new"));
        JsonObject group = null;
        boolean isGroup = "1".equals(r.s("is_group"));
        if (isGroup && r.i("group_record_id") > 0) {
            group = Shop.byId(shop.groups, r.i("group_record_id"));
            if (group == null || J.i(group, "status") != 0 || shop.groupRemaining(group) == 0 || shop.groupLeft(group) == 0) {
                throw new ShopServer.Fail(400, "该团已结束，请参加其他团");
            }
            if (J.strings(group, "member_ids").contains(J.s(me, "id"))) {
                throw new ShopServer.Fail(400, "您已参加该团");
            }
        }
        if (isGroup && J.i(g, "is_group") != 1) {
            throw new ShopServer.Fail(400, "该商品不支持拼团");
        }
        JsonObject sku = group != null ? shop.sku(g, J.s(group, "unique")) : shop.sku(g, r.s("product_attr_unique"));
        if (sku == null && J.list(g, "skus").size() == 1) {
            sku = J.list(g, "skus").get(0);
        }
        if (sku == null) {
            throw new ShopServer.Fail(400, "请选择商品规格");
        }
        JsonObject session = r.i("seckill_id") > 0 ? shop.session(r.i("seckill_id")) : null;
        JsonObject item = session == null ? null : shop.seckillItem(session, J.i(g, "id"));
        if (session != null && (item == null || shop.sessionStatus(session) != 2)) {
            throw new ShopServer.Fail(400, "秒杀未开始或已结束");
        }
        if (item != null && num > J.i(item, "max_num") - shop.seckillBought(me, J.i(session, "id"), J.i(g, "id"))) {
            throw new ShopServer.Fail(400, "很抱歉,此商品限购" + J.s(item, "max_num") + "件");
        }
        JsonObject line = null;
        if (!buyNow && !isGroup && item == null) {
            for (JsonObject c : Shop.mine(shop.carts, me)) {
                if (J.i(c, "buy_now") == 0 && J.i(c, "product_id") == J.i(g, "id") && J.s(c, "unique").equals(J.s(sku, "unique")) && J.i(c, "is_group") == 0 && J.i(c, "seckill_id") == 0) {
                    line = c;
                }
            }
        }
        int total = num + (line == null ? 0 : J.i(line, "num"));
        if (total > J.i(sku, "stock")) {
            throw new ShopServer.Fail(400, "库存不足");
        }
        if (line == null) {
            line = J.o("id", shop.id(), "member_id", J.i(me, "id"), "product_id", J.i(g, "id"), "unique", J.s(sku, "unique"),
                    "buy_now", buyNow || isGroup || item != null ? 1 : 0, "is_group", isGroup ? 1 : 0, "group_record_id", group == null ? 0 : J.i(group, "id"),
                    "reach_num", group != null ? J.i(group, "reach_num") : Math.max(J.i(g, "reach_num"), r.i("user_reach_num")),
                    "seckill_id", item == null ? 0 : J.i(session, "id"));
            shop.carts.add(line);
        }
        line.addProperty("num", total);
        return new Msg(buyNow ? "success" : "加入购物车成功", J.o("cart_id", J.i(line, "id"), "data", J.o("reach_num", J.i(line, "reach_num"))));
    }

    /** Price of one unit on a cart line: seckill, group or SKU price. */
    private double unitPrice(JsonObject line) {
        JsonObject g = shop.goods(J.i(line, "product_id"));
        if (J.i(line, "seckill_id") > 0) {
            return J.d(shop.seckillItem(shop.session(J.i(line, "seckill_id")), J.i(g, "id")), "seckill_price");
        }
        if (J.i(line, "is_group") == 1) {
            return J.d(g, "gp_price");
        }
        return J.d(shop.sku(g, J.s(line, "unique")), "price");
    }

    private double lineTotal(JsonObject line) {
        return unitPrice(line) * J.i(line, "num");
    }

    /** The member's cart lines named by comma-joined ids; 400 when one is missing. */
    private List<JsonObject> lines(JsonObject me, String ids, boolean required) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                try {
                    out.add(AccountApi.owned(shop.carts, me, Integer.parseInt(id.trim()), "购物车商品已失效，请重新选择"));
                } catch (NumberFormatException e) {
                    throw new ShopServer.Fail(400, "参数错误");
                }
            }
        }
        if (required && out.isEmpty()) {
            throw new ShopServer.Fail(400, "请选择要结算的商品");
        }
        return out;
    }

    private JsonObject productInfo(JsonObject line) {
        JsonObject g = shop.goods(J.i(line, "product_id"));
        JsonObject sku = shop.sku(g, J.s(line, "unique"));
        return J.o("image", J.s(g, "image"), "product_name", J.s(g, "product_name"), "price", J.money(unitPrice(line)),
                "product_attr_values", shop.skuText(sku), "is_jd", 0, "minimum_purchasing", 1,
                "overseas_purchase_type", J.i(g, "overseas_purchase_type"), "stock", sku == null ? 0 : J.i(sku, "stock"));
    }

    private Object cartList(Req r) {
        JsonObject me = r.me();
        Map<Integer, JsonArray> byMerchant = new LinkedHashMap<>();
        JsonArray invalid = new JsonArray();
        for (JsonObject line : Shop.mine(shop.carts, me)) {
            if (J.i(line, "buy_now") == 1) {
                continue;
            }
            JsonObject g = shop.goods(J.i(line, "product_id"));
            JsonObject sku = shop.sku(g, J.s(line, "unique"));
            if (J.i(g, "on_sale") != 1 || sku == null || J.i(sku, "stock") == 0) {
                invalid.add(J.o("id", J.i(line, "id"), "product_info", J.o("image", J.s(g, "image"), "product_name", J.s(g, "product_name"))));
                continue;
            }
            JsonObject barter = shop.barterOf(J.i(g, "id"));
            byMerchant.computeIfAbsent(J.i(g, "merchant_id"), k -> new JsonArray()).add(J.o("id", J.i(line, "id"), "product_id", J.i(g, "id"),
                    "cart_num", J.i(line, "num"), "order_num", -1, "is_barter_activity", barter == null ? 0 : 1, "is_discount_activity", 0, "is_optional", 0,
                    "product_info", productInfo(line), "barter_activity_info", J.o("id", J.i(barter, "id"), "barter_name", J.s(barter, "barter_name")),
                    "discountActivityInfo", J.o("discount_desc", ""), "optional_info", J.o("title", ""), "change_product", new JsonArray()));
        }
        JsonArray valid = new JsonArray();
        byMerchant.forEach((merchantId, cartLines) -> {
            JsonObject m = shop.merchant(merchantId);
            JsonArray free = new JsonArray(), held = new JsonArray();
            for (JsonObject c : shop.coupons) {
                if (J.i(c, "merchant_id") == merchantId && !shop.couponExpired(c) && J.i(c, "after_pay") == 0) {
                    JsonObject mine = shop.heldCoupon(me, J.i(c, "id"));
                    (mine == null ? free : held).add(shop.couponJson(c, mine));
                }
            }
            valid.add(J.o("merchant_info", J.o("id", merchantId, "name", J.s(m, "name")), "cart_list", cartLines,
                    "coupon_list", free, "member_coupon_list", held, "full_reduction_list", new JsonArray()));
        });
        return J.o("valid", valid, "invalid", invalid);
    }

    // ---- confirm, coupons, create -------------------------------------------------------------

    private boolean couponUsable(JsonObject coupon, List<JsonObject> lines) {
        double base = lines.stream().filter(l -> shop.couponFits(coupon, shop.goods(J.i(l, "product_id")))).mapToDouble(this::lineTotal).sum();
        return !shop.couponExpired(coupon) && base > 0 && base >= J.d(coupon, "max_price")
                && lines.stream().noneMatch(l -> J.i(l, "is_group") == 1 || J.i(l, "seckill_id") > 0);
    }

    /** Held unused coupons of the member: [usable, not usable] for these lines. */
    private List<List<JsonObject>> heldCoupons(JsonObject me, List<JsonObject> lines) {
        List<JsonObject> able = new ArrayList<>(), unable = new ArrayList<>();
        for (JsonObject mc : Shop.mine(shop.memberCoupons, me)) {
            JsonObject c = Shop.byId(shop.coupons, J.i(mc, "coupon_id"));
            if (J.i(mc, "status") == 0 && !shop.couponExpired(c)) {
                (couponUsable(c, lines) ? able : unable).add(mc);
            }
        }
        return List.of(able, unable);
    }

    private Object orderCoupons(Req r) {
        JsonObject me = r.me();
        List<List<JsonObject>> held = heldCoupons(me, lines(me, r.s("cart_ids"), true));
        JsonArray able = J.map(held.get(0), mc -> shop.couponJson(Shop.byId(shop.coupons, J.i(mc, "coupon_id")), mc));
        JsonArray unable = J.map(held.get(1), mc -> {
            JsonObject row = shop.couponJson(Shop.byId(shop.coupons, J.i(mc, "coupon_id")), mc);
            row.addProperty("id", J.s(mc, "id"));
            return row;
        });
        return J.o("is_able_coupon", J.o("num", able.size(), "list", able), "is_disable_coupon", J.o("num", unable.size(), "list", unable));
    }

    /**
     * Prices an order: {view (ConfirmOrderBean data), lines, coupon, address, person, and the sums}.
     * total_price is what is left to pay after the bean deduction.
     */
    private JsonObject confirm(Req r, JsonObject me) {
        List<JsonObject> lines = lines(me, r.s("cart_ids"), true);
        JsonObject coupon = null, heldCoupon = null;
        for (int id : r.ids("member_coupon_ids")) {
            if (id <= 0) {
                continue; // "-1": the coupon dialog closed with none chosen
            }
            JsonObject mc = AccountApi.owned(shop.memberCoupons, me, id, "优惠券不存在");
            JsonObject c = Shop.byId(shop.coupons, J.i(mc, "coupon_id"));
            if (J.i(mc, "status") != 0 || !couponUsable(c, lines)) {
                throw new ShopServer.Fail(400, "该优惠券不可用");
            }
            coupon = c;
            heldCoupon = mc;
        }
        double productTotal = 0, weight = 0, pv = 0;
        boolean overseas = false;
        Map<Integer, JsonArray> byMerchant = new LinkedHashMap<>();
        for (JsonObject line : lines) {
            JsonObject g = shop.goods(J.i(line, "product_id"));
            JsonObject sku = shop.sku(g, J.s(line, "unique"));
            if (J.i(g, "on_sale") != 1 || sku == null) {
                throw new ShopServer.Fail(400, J.s(g, "product_name") + "已下架");
            }
            if (J.i(line, "num") > J.i(sku, "stock")) {
                throw new ShopServer.Fail(400, J.s(g, "product_name") + "库存不足");
            }
            productTotal += lineTotal(line);
            weight += J.d(g, "weight") * J.i(line, "num");
            pv += J.d(g, "pv") * J.i(line, "num");
            overseas |= J.i(g, "overseas_purchase_type") == 1;
            byMerchant.computeIfAbsent(J.i(g, "merchant_id"), k -> new JsonArray()).add(J.o("product_name", J.s(g, "product_name"), "image", J.s(g, "image"),
                    "price", J.money(unitPrice(line)), "pv", J.s(g, "pv"), "product_attr_values", shop.skuText(sku), "gift_name", "",
                    "num", J.i(line, "num"), "order_num", -1, "max_order_num", -1, "is_jd", 0, "overseas_purchase_type", J.i(g, "overseas_purchase_type"),
                    "is_optional", 0, "use_optional", 0, "optional_info", J.o("title", ""), "is_discount_activity", 0, "use_discount", 0,
                    "discount_activity_info", J.o("discount_desc", ""), "change_product", new JsonArray()));
        }
        JsonObject freight = J.obj(shop.seed, "freight");
        double shipping = productTotal >= J.d(freight, "free_over") ? 0 : J.d(freight, "base");
        double couponOff = coupon == null ? 0 : Math.min(J.d(coupon, "desc_price"), productTotal);
        double due = productTotal + shipping - couponOff;
        double deduction = Math.max(0, Math.min(Math.min(r.d("use_member_currency"), J.d(me, "balance")), due));
        List<JsonObject> addresses = Shop.mine(shop.addresses, me);
        JsonObject address = r.i("address_id") > 0 ? Shop.byId(addresses, r.i("address_id")) : null;
        if (address == null) {
            address = addresses.stream().filter(a -> J.i(a, "is_default") == 1).findFirst().orElse(addresses.isEmpty() ? null : addresses.get(0));
        }
        List<JsonObject> persons = Shop.mine(shop.persons, me);
        JsonObject person = r.i("person_id") > 0 ? Shop.byId(persons, r.i("person_id")) : null;
        if (person == null) {
            person = persons.stream().filter(p -> J.i(p, "is_default") == 1).findFirst().orElse(persons.isEmpty() ? null : persons.get(0));
        }
        boolean group = lines.stream().anyMatch(l -> J.i(l, "is_group") == 1);
        JsonObject groupInfo = J.o("difference", 0, "head_info", J.o("head_pic", J.s(me, "head_pic")));
        if (group) {
            JsonObject line = lines.get(0);
            JsonObject record = J.i(line, "group_record_id") > 0 ? Shop.byId(shop.groups, J.i(line, "group_record_id")) : null;
            groupInfo = J.o("difference", record == null ? J.i(line, "reach_num") - 1 : shop.groupLeft(record) - 1,
                    "head_info", record == null ? J.o() : J.o("head_pic", J.s(shop.member(J.i(record, "head_id")), "head_pic")));
        }
        StringBuilder key = new StringBuilder();
        lines.forEach(l -> key.append(J.i(l, "id")).append(':').append(J.i(l, "num")).append(';'));
        String keyText = Integer.toHexString(key.toString().hashCode());
        JsonArray products = new JsonArray();
        byMerchant.forEach((id, list) -> products.add(J.o("merchant_info", J.o("name", J.s(shop.merchant(id), "name")), "product_list", list)));
        int usable = heldCoupons(me, lines).get(0).size();
        JsonObject info = J.o("key", keyText, "total_price", J.money(due - deduction), "product_total_price", J.money(productTotal),
                "product_total_weight", J.money(weight), "shipping_price", J.money(shipping), "deduction_price", J.money(deduction),
                "discount_price", "0.00", "discount_activity_price", "0.00", "full_discount_price", "0.00",
                "coupon_discount_price", J.money(couponOff), "coupon_num", String.valueOf(usable), "gift_price", "0.00", "purchase_price", "0.00", "pv", J.money(pv));
        if (heldCoupon != null) {
            info.addProperty("use_coupon_ids", J.s(heldCoupon, "id"));
        }
        JsonObject view = J.o("is_group", group ? 1 : 0,
                "address_info", address == null ? J.o("id", 0, "consignee", "", "mobile", "", "region", "", "address", "", "is_default", 0)
                        : J.o("id", J.i(address, "id"), "consignee", J.s(address, "consignee"), "mobile", J.s(address, "mobile"),
                        "region", region(address), "address", J.s(address, "address"), "is_default", J.i(address, "is_default")),
                "contact_info", person == null ? J.o("id", 0, "real_name", "", "idcard", "", "is_default", 0) : J.pick(person, "id", "real_name", "idcard", "is_default"),
                "group_info", groupInfo, "member_info", J.o("head_pic", J.s(me, "head_pic"), "member_currency", J.s(me, "balance"),
                        "has_pay_pwd", J.s(me, "pay_password").isEmpty() ? 0 : 1, "has_set_mobile", !J.s(me, "mobile").isEmpty()),
                "order_info", info, "product_info", products);
        return J.o("view", view, "lines", lines, "coupon", heldCoupon, "address", address, "person", person, "overseas", overseas, "group", group,
                "product_total", productTotal, "shipping", shipping, "coupon_off", couponOff, "deduction", deduction, "pay", due - deduction, "pv", pv, "key", keyText);
    }

    private String region(JsonObject a) {
        return J.s(a, "province_name") + J.s(a, "city_name") + J.s(a, "district_name") + J.s(a, "town_name");
    }

    private Object create(Req r) {
        JsonObject me = r.me();
        JsonObject priced = confirm(r, me);
        if (!r.s("key").isEmpty() && !r.s("key").equals(J.s(priced, "key"))) {
            throw new ShopServer.Fail(400, "订单信息已变更，请重新确认");
        }
        JsonObject address = J.obj(priced, "address");
        if (address == null || r.i("address_id") > 0 && J.i(address, "id") != r.i("address_id")) {
            throw new ShopServer.Fail(400, "请选择收货地址");
        }
        if (priced.get("overseas").getAsBoolean() && J.obj(priced, "person") == null) {
            throw new ShopServer.Fail(400, "海外商品需填写收货人身份信息");
        }
        List<JsonObject> lines = J.list(priced, "lines");
        long now = System.currentTimeMillis();
        String master = "ZM" + new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date(now)) + shop.id();
        JsonArray orderLines = new JsonArray();
        double productTotal = J.d(priced, "product_total"), off = J.d(priced, "coupon_off");
        int type = 0, seckill = 0, record = 0;
        for (JsonObject line : lines) {
            JsonObject g = shop.goods(J.i(line, "product_id")), sku = shop.sku(g, J.s(line, "unique"));
            sku.addProperty("stock", J.i(sku, "stock") - J.i(line, "num"));
            JsonObject item = J.i(line, "seckill_id") > 0 ? shop.seckillItem(shop.session(J.i(line, "seckill_id")), J.i(g, "id")) : null;
            if (item != null) {
                item.addProperty("sold", J.i(item, "sold") + J.i(line, "num"));
                type = 1;
                seckill = J.i(line, "seckill_id");
            }
            if (J.i(line, "is_group") == 1) {
                type = 3;
                record = J.i(line, "group_record_id");
            }
            double total = lineTotal(line);
            orderLines.add(J.o("id", shop.id(), "product_id", J.i(g, "id"), "merchant_id", J.i(g, "merchant_id"), "product_name", J.s(g, "product_name"),
                    "product_image", J.s(g, "image"), "product_attr_value", shop.skuText(sku), "product_attr_unique", J.s(sku, "unique"),
                    "num", J.i(line, "num"), "item_price", J.money(unitPrice(line)), "pay_price", J.money(total - (productTotal > 0 ? off * total / productTotal : 0)),
                    "pv", J.money(J.d(g, "pv") * J.i(line, "num")), "overseas_purchase_type", J.i(g, "overseas_purchase_type"),
                    "commented", 0, "return_num", 0, "reach_num", J.i(line, "reach_num")));
        }
        JsonObject person = J.obj(priced, "person");
        JsonObject order = J.o("id", shop.id(), "member_id", J.i(me, "id"), "master_order_sn", master, "order_sn", master + "01",
                "status", 1, "paid", 0, "type", type, "group_status", type == 3 ? 0 : -1, "seckill_id", seckill, "record_id", record,
                "join_record_id", record, "pay_type", 0, "lines", orderLines, "product_total", J.money(productTotal),
                "shipping_price", J.money(J.d(priced, "shipping")), "coupon_discount", J.money(J.d(priced, "coupon_off")),
                "deduction", J.money(J.d(priced, "deduction")), "pay_price", J.money(J.d(priced, "pay")), "pv", J.money(J.d(priced, "pv")),
                "member_coupon_id", priced.get("coupon").isJsonNull() ? 0 : J.i(J.obj(priced, "coupon"), "id"),
                "consignee", J.s(address, "consignee"), "mobile", J.s(address, "mobile"), "address", region(address) + J.s(address, "address"),
                "person_id", person == null ? 0 : J.i(person, "id"), "message", r.s("message"), "cancel_reason", "", "time", now, "pay_time", 0, "ship_time", 0);
        order.addProperty("is_ppay", J.d(priced, "pay") < 0.005 && J.d(priced, "deduction") > 0 ? 1 : 0);
        order.addProperty("pay_type", J.i(order, "is_ppay") == 1 ? 3 : 0); // balance orders are paid with the pay password
        if (order.get("member_coupon_id").getAsInt() > 0) {
            JsonObject mc = Shop.byId(shop.memberCoupons, J.i(order, "member_coupon_id"));
            mc.addProperty("status", 1);
        }
        shop.orders.add(order);
        shop.carts.removeAll(lines);
        shop.notify(J.i(me, "id"), 1, "订单待支付", "订单" + J.s(order, "order_sn") + "已提交，请在30分钟内完成支付", J.s(orderLines.get(0).getAsJsonObject(), "product_image"), J.i(order, "id"));
        return new Msg("下单成功", J.o("master_order_sn", master, "is_ppay", J.i(order, "is_ppay"), "order_id", J.i(order, "id")));
    }

    // ---- payment ---------------------------------------------------------------------------------

    private Object pay(Req r) {
        JsonObject me = r.me();
        JsonObject o = order(me, byMaster(me, r.need("master_order_sn", "订单号不能为空")));
        if (J.i(o, "status") != 1) {
            throw new ShopServer.Fail(400, J.i(o, "status") == 6 ? "订单已取消" : "订单已支付");
        }
        String type = r.s("paytype");
        String nonce = shop.token("n").substring(0, 17);
        long ts = System.currentTimeMillis() / 1000;
        switch (type) {
            case "wxpay":
                String prepay = "wx" + ts + J.i(o, "id");
                // Unlike real WeChat Pay, whose prepay id comes from WeChat's order API and whose
                // sign is computed with the merchant's API key, here the prepay id is made up from
                // the time and order id. The appid and partnerid are fixed placeholders, and the
                // sign is the hex of a Java hashCode, so the WeChat SDK will not accept these
                // parameters.
                return new Msg("success", J.o("wxpay", J.o("appid", "YOUR_WX_APP_ID", "partnerid", "1900000109", "prepayid", prepay,
                        "package", "Sign=WXPay", "noncestr", nonce, "timestamp", String.valueOf(ts),
                        "sign", Integer.toHexString((prepay + nonce + ts).hashCode()).toUpperCase())));
            case "alipay":
                String biz = "{\"out_trade_no\":\"" + J.s(o, "master_order_sn") + "\",\"total_amount\":\"" + J.s(o, "pay_price") + "\",\"subject\":\"臻美商城订单\"}";
                // Unlike a real Alipay order string, which carries an RSA signature made with the
                // merchant's private key over the sorted parameters, this one uses a fixed app_id
                // and the random nonce as the sign.
                return new Msg("success", J.o("alipay", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + ts
                        + "&biz_content=" + java.net.URLEncoder.encode(biz, java.nio.charset.StandardCharsets.UTF_8) + "&sign=" + nonce));
            case "ppay":
                accounts.checkPay(me, r.s("pay_password"));
                shop.balance(me, -(J.d(o, "pay_price") + J.d(o, "deduction")), "订单支付 " + J.s(o, "order_sn"));
                paid(o, me);
                return new Msg("支付成功", J.o("master_order_sn", J.s(o, "master_order_sn"), "order_id", J.i(o, "id"), "record_id", J.i(o, "record_id")));
            default:
                throw new ShopServer.Fail(400, "请选择支付方式");
        }
    }

    /** Marks an order paid: group join or start, growth, the referrer's reward, a notice. */
    private void paid(JsonObject o, JsonObject me) {
        long now = System.currentTimeMillis();
        o.addProperty("status", 2);
        o.addProperty("paid", 1);
        o.addProperty("pay_type", 3);
        o.addProperty("pay_time", now);
        for (JsonObject l : J.list(o, "lines")) {
            JsonObject g = shop.goods(J.i(l, "product_id"));
            g.addProperty("sales", J.i(g, "sales") + J.i(l, "num"));
        }
        if (J.i(o, "type") == 3) {
            JsonObject line = J.list(o, "lines").get(0);
            JsonObject joined = J.i(o, "join_record_id") > 0 ? Shop.byId(shop.groups, J.i(o, "join_record_id")) : null;
            JsonObject group = joined != null && J.i(joined, "status") == 0 && shop.groupLeft(joined) > 0 ? joined : J.o("id", shop.id(), "product_id", J.i(line, "product_id"), "unique", J.s(line, "product_attr_unique"),
                        "attr_values", J.s(line, "product_attr_value"), "head_id", J.i(me, "id"), "member_ids", new JsonArray(),
                        "reach_num", Math.max(2, J.i(line, "reach_num")), "status", 0, "time", now, "expire", now + Shop.GROUP_WINDOW);
            if (group != joined) {
                shop.groups.add(group);
            }
            group.getAsJsonArray("member_ids").add(J.i(me, "id"));
            o.addProperty("record_id", J.i(group, "id"));
            o.addProperty("group_status", 0);
            if (shop.groupLeft(group) == 0) {
                group.addProperty("status", 2);
                for (JsonObject x : Shop.where(shop.orders, x -> J.i(x, "record_id") == J.i(group, "id"))) {
                    x.addProperty("group_status", 2);
                    shop.notify(J.i(x, "member_id"), 1, "拼团成功", "您参与的拼团已成团，我们将尽快发货", J.s(line, "product_image"), J.i(x, "id"));
                }
            }
        }
        double amount = J.d(o, "pay_price") + J.d(o, "deduction");
        shop.growth(me, 1, amount, "购物获得成长值");
        JsonObject parent = shop.member(J.i(me, "parent_id"));
        if (parent != null && amount > 0) {
            shop.balance(parent, amount * 0.05, "推广奖励 " + J.s(me, "nickname"));
        }
        shop.notify(J.i(me, "id"), 1, "支付成功", "订单" + J.s(o, "order_sn") + "已支付，等待发货", J.s(J.list(o, "lines").get(0), "product_image"), J.i(o, "id"));
    }

    private void cancel(JsonObject o, String reason) {
        o.addProperty("status", 6);
        o.addProperty("cancel_reason", reason);
        restock(o);
        if (J.i(o, "member_coupon_id") > 0) {
            Shop.byId(shop.memberCoupons, J.i(o, "member_coupon_id")).addProperty("status", 0);
        }
    }

    private void restock(JsonObject o) {
        for (JsonObject l : J.list(o, "lines")) {
            JsonObject sku = shop.sku(shop.goods(J.i(l, "product_id")), J.s(l, "product_attr_unique"));
            sku.addProperty("stock", J.i(sku, "stock") + J.i(l, "num") - J.i(l, "return_num"));
        }
    }

    // ---- order views -------------------------------------------------------------------------------

    private int byMaster(JsonObject me, String master) {
        for (JsonObject o : Shop.mine(shop.orders, me)) {
            if (J.s(o, "master_order_sn").equals(master)) {
                return J.i(o, "id");
            }
        }
        throw new ShopServer.Fail(400, "订单不存在");
    }

    private JsonObject order(JsonObject me, int id) {
        return AccountApi.owned(shop.orders, me, id, "订单不存在");
    }

    /** The order named by id, else by master_order_sn. */
    private JsonObject order(Req r) {
        JsonObject me = r.me();
        return order(me, r.i("id") > 0 ? r.i("id") : byMaster(me, r.s("master_order_sn")));
    }

    /** [order, line] for an order line id of the member. */
    private JsonObject[] line(JsonObject me, int lineId) {
        for (JsonObject o : Shop.mine(shop.orders, me)) {
            for (JsonObject l : J.list(o, "lines")) {
                if (J.i(l, "id") == lineId) {
                    return new JsonObject[]{o, l};
                }
            }
        }
        throw new ShopServer.Fail(400, "订单商品不存在");
    }

    private JsonObject groupInfo(JsonObject o, boolean detail) {
        JsonObject group = J.i(o, "record_id") > 0 ? Shop.byId(shop.groups, J.i(o, "record_id")) : null;
        if (J.i(o, "type") != 3) {
            return detail ? J.o("difference_num", 0, "remaining_to_end", 0, "child_list", new JsonArray()) : null;
        }
        JsonObject me = shop.member(J.i(o, "member_id"));
        JsonArray children = new JsonArray();
        if (group != null) {
            for (String id : J.strings(group, "member_ids")) {
                if (Integer.parseInt(id) != J.i(group, "head_id")) {
                    children.add(shop.headInfo(shop.member(Integer.parseInt(id))));
                }
            }
        }
        int left = group == null ? J.i(J.list(o, "lines").get(0), "reach_num") - 1 : shop.groupLeft(group);
        return J.o("difference_num", left, "record_id", J.i(o, "record_id"), "remaining_to_end", group == null ? 0 : shop.groupRemaining(group),
                "head_info", shop.headInfo(group == null ? me : shop.member(J.i(group, "head_id"))), "child_list", children);
    }

    private JsonObject returnOf(JsonObject line) {
        JsonObject found = null;
        for (JsonObject x : shop.returns) {
            if (J.i(x, "order_product_id") == J.i(line, "id") && J.i(x, "return_status") != 3) {
                found = x;
            }
        }
        return found;
    }

    private JsonArray products(JsonObject o, boolean detail) {
        Map<Integer, JsonArray> byMerchant = new LinkedHashMap<>();
        for (JsonObject l : J.list(o, "lines")) {
            JsonObject x = returnOf(l);
            JsonObject row = J.o("id", J.i(l, "id"), "order_id", J.i(o, "id"), "product_id", J.i(l, "product_id"), "merchant_id", J.i(l, "merchant_id"),
                    "product_name", J.s(l, "product_name"), "product_image", J.s(l, "product_image"), "product_attr_value", J.s(l, "product_attr_value"),
                    "product_attr_unique", J.s(l, "product_attr_unique"), "num", J.i(l, "num"), "item_price", J.s(l, "item_price"),
                    "pay_price", J.s(l, "pay_price"), "pv", J.s(l, "pv"), "overseas_purchase_type", J.i(l, "overseas_purchase_type"),
                    "return_num", String.valueOf(J.i(l, "return_num")), "discount_activity_id", 0, "is_barter_change", 0,
                    "status", x == null ? "0" : String.valueOf(returnStatus(x)));
            if (detail) {
                row.add("deliver", J.o("delivery_sn", J.s(o, "delivery_sn"), "shipper_name", J.s(o, "shipper_name")));
            }
            byMerchant.computeIfAbsent(J.i(l, "merchant_id"), k -> new JsonArray()).add(row);
        }
        JsonArray out = new JsonArray();
        byMerchant.forEach((id, rows) -> out.add(J.o("merchant_info", J.o("name", J.s(shop.merchant(id), "name")), "order_product", rows)));
        return out;
    }

    /** The line's after-sale state: 1 refunding, 2 refunded, 3 refused. */
    private static int returnStatus(JsonObject x) {
        return J.i(x, "is_finish") == 0 ? 1 : J.i(x, "return_status") == 1 ? 2 : 3;
    }

    private JsonObject summary(JsonObject o) {
        boolean hasReturn = J.list(o, "lines").stream().anyMatch(l -> returnOf(l) != null);
        return J.o("id", J.i(o, "id"), "status", J.i(o, "status"), "type", J.i(o, "type"), "group_status", Math.max(0, J.i(o, "group_status")),
                "is_ppay", J.i(o, "is_ppay"), "master_order_sn", J.s(o, "master_order_sn"), "order_sn", J.s(o, "order_sn"),
                "pay_price", J.s(o, "pay_price"), "deduction_price", J.s(o, "deduction"), "shipping_price", J.s(o, "shipping_price"),
                "pv", J.s(o, "pv"), "has_return", hasReturn ? "1" : "0", "return_status", hasReturn ? "1" : "0",
                "user_code_dw", J.s(shop.member(J.i(o, "member_id")), "user_code_dw"));
    }

    private Object orderList(Req r) {
        JsonObject me = r.me();
        String type = r.s("type");
        String status = "group_order".equals(type) ? r.s("group_status") : r.s("normal_status");
        List<JsonObject> list = Shop.where(Shop.mine(shop.orders, me), o -> {
            if (J.i(o, "deleted") == 1) {
                return false;
            }
            boolean group = J.i(o, "type") == 3, sharing = group && J.i(o, "paid") == 1 && J.i(o, "group_status") == 0 && J.i(o, "status") == 2;
            if ("group_order".equals(type) && !group || "normal_order".equals(type) && group) {
                return false;
            }
            switch (status) {
                case "pending_payment":
                    return J.i(o, "status") == 1;
                case "pending_share":
                    return sharing;
                case "pending_delivered":
                    return J.i(o, "status") == 2 && !sharing;
                case "pending_receipt":
                    return J.i(o, "status") == 3;
                case "pending_comment":
                    return J.i(o, "status") == 4;
                default:
                    return true;
            }
        });
        return J.o("list", J.map(J.page(list, r.page(), r.size(10)), o -> {
            JsonObject row = summary(o);
            row.add("group_info", groupInfo(o, false));
            row.add("product_info", products(o, false));
            return row;
        }));
    }

    private Object detail(JsonObject o) {
        JsonObject out = summary(o);
        long left = J.i(o, "status") == 1 ? Math.max(0, (o.get("time").getAsLong() + Shop.PAY_WINDOW - System.currentTimeMillis()) / 1000) : 0;
        for (Object[] kv : new Object[][]{{"pay_type", J.i(o, "pay_type")}, {"record_id", J.i(o, "record_id")}, {"add_time", Shop.time(o.get("time").getAsLong())},
                {"consignee", J.s(o, "consignee")}, {"mobile", J.s(o, "mobile")}, {"address", J.s(o, "address")}, {"message", J.s(o, "message")},
                {"cancel_reason", J.s(o, "cancel_reason")}, {"remaining_time", String.valueOf(left)}, {"order_product_price", J.s(o, "product_total")},
                {"coupon_discount_price", J.s(o, "coupon_discount")}, {"full_discount_price", "0.00"}, {"purchase_price", "0.00"}, {"subsidy_money", "0.00"}}) {
            out.add((String) kv[0], J.el(kv[1]));
        }
        out.add("group_info", groupInfo(o, true));
        out.add("product_info", products(o, true));
        return out;
    }

    private JsonArray track(long shipped, boolean delivered) {
        JsonArray out = new JsonArray();
        if (delivered) {
            out.add(J.o("time", Shop.now(), "status", "已签收"));
        }
        out.add(J.o("time", Shop.time(shipped + 60_000), "status", "运输中，发往目的地"));
        out.add(J.o("time", Shop.time(shipped), "status", "已揽收"));
        return out;
    }

    // ---- reviews -----------------------------------------------------------------------------------

    private Object comment(Req r) {
        JsonObject me = r.me(), o = order(me, r.i("id"));
        if (J.i(o, "status") != 4) {
            throw new ShopServer.Fail(400, "该订单不能评价");
        }
        JsonElement items = r.json == null ? null : r.json.get("comment");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) {
            throw new ShopServer.Fail(400, "请填写评价内容");
        }
        for (JsonElement e : items.getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            JsonObject l = Shop.byId(J.list(o, "lines"), J.i(c, "order_product_id"));
            if (l == null || J.i(l, "commented") == 1) {
                throw new ShopServer.Fail(400, "该商品已评价");
            }
            if (J.s(c, "comment").trim().isEmpty()) {
                throw new ShopServer.Fail(400, "请填写评价内容");
            }
            double score = J.d(c, "product_score");
            shop.comments.add(J.o("id", shop.id(), "product_id", J.i(l, "product_id"), "member_id", J.i(me, "id"), "order_product_id", J.i(l, "id"),
                    "comment", J.s(c, "comment"), "product_score", score <= 0 ? 5 : Math.min(5, score), "service_score", J.d(c, "service_score"),
                    "logistics_score", J.d(c, "logistics_score"), "pics", c.has("pics") && c.get("pics").isJsonArray() ? c.get("pics") : new JsonArray(),
                    "attr_values", J.s(l, "product_attr_value"), "add_time", Shop.now(), "is_auto", 0));
            l.addProperty("commented", 1);
        }
        if (J.list(o, "lines").stream().allMatch(l -> J.i(l, "commented") == 1)) {
            o.addProperty("status", 5);
        }
        return new Msg("评价成功", null);
    }

    private Object orderComments(JsonObject o) {
        List<Integer> ids = new ArrayList<>();
        J.list(o, "lines").forEach(l -> ids.add(J.i(l, "id")));
        return J.map(Shop.where(shop.comments, c -> ids.contains(J.i(c, "order_product_id"))), c -> J.o("comment", J.s(c, "comment"),
                "add_time", J.s(c, "add_time"), "product_score", J.d(c, "product_score"), "pics", c.get("pics"), "order_product_id", J.i(c, "order_product_id")));
    }

    // ---- after-sale ----------------------------------------------------------------------------------

    private Object afterSaleLines(Req r) {
        JsonObject me = r.me();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : Shop.mine(shop.orders, me)) {
            if (J.i(o, "paid") == 1 && J.i(o, "status") >= 2 && J.i(o, "status") <= 5) {
                for (JsonObject l : J.list(o, "lines")) {
                    JsonObject x = returnOf(l);
                    rows.add(J.o("id", J.i(l, "id"), "order_sn", J.s(o, "order_sn"), "add_time", Shop.time(o.get("time").getAsLong()),
                            "pay_type", String.valueOf(J.i(o, "pay_type")), "product_id", J.i(l, "product_id"), "product_name", J.s(l, "product_name"),
                            "product_image", J.s(l, "product_image"), "item_price", J.s(l, "item_price"), "num", J.i(l, "num"),
                            "available_after_sale", (x == null || J.i(x, "is_finish") == 1) && J.i(l, "return_num") < J.i(l, "num") ? 1 : 0));
                }
            }
        }
        return J.o("list", J.page(rows, r.page(), r.size(10)));
    }

    private Object saveReturn(Req r, JsonObject x) {
        JsonObject me = r.me();
        JsonObject[] found = line(me, x != null ? J.i(x, "order_product_id") : r.i("order_product_id"));
        JsonObject o = found[0], l = found[1];
        if (x == null) {
            if (J.i(o, "paid") != 1 || J.i(o, "status") < 2 || J.i(o, "status") > 5) {
                throw new ShopServer.Fail(400, "该订单不能申请售后");
            }
            JsonObject open = returnOf(l);
            if (open != null && J.i(open, "is_finish") == 0) {
                throw new ShopServer.Fail(400, "该商品已在售后处理中");
            }
        } else if (J.i(x, "is_finish") == 1 || J.i(x, "apply_status") != 0) {
            throw new ShopServer.Fail(400, "售后已受理，不能修改");
        }
        String type = r.s("return_type");
        int returnType = "return_product".equals(type) || "1".equals(type) ? 1 : "return_money".equals(type) || "3".equals(type) ? 3 : 0;
        if (returnType == 0) {
            throw new ShopServer.Fail(400, "请选择售后类型");
        }
        if (returnType == 1 && J.i(o, "status") == 2) {
            throw new ShopServer.Fail(400, "商品未发货，请选择仅退款");
        }
        int num = r.i("return_num");
        if (num < 1 || num > J.i(l, "num") - J.i(l, "return_num")) {
            throw new ShopServer.Fail(400, "售后数量不正确");
        }
        List<JsonObject> reasons = J.list(J.obj(shop.seed, "labels"), "return_product");
        reasons.addAll(J.list(J.obj(shop.seed, "labels"), "return_money"));
        JsonObject reason = reasons.stream().filter(x2 -> J.i(x2, "id") == r.i("return_reason_id")).findFirst().orElse(null);
        if (reason == null) {
            throw new ShopServer.Fail(400, "请选择售后原因");
        }
        long now = System.currentTimeMillis();
        if (x == null) {
            x = J.o("id", shop.id(), "member_id", J.i(me, "id"), "order_product_id", J.i(l, "id"), "order_id", J.i(o, "id"),
                    "return_sn", "RT" + now / 1000 + shop.id(), "apply_status", 0, "finance_status", 0, "receipt_status", 0, "return_status", 0,
                    "is_finish", 0, "apply_remark", "", "finanace_remark", "", "receipt_admin_remark", "", "add_time", Shop.now(), "time", now);
            shop.returns.add(x);
        }
        x.addProperty("return_type", returnType);
        x.addProperty("return_num", num);
        x.addProperty("return_reason_id", J.i(reason, "id"));
        x.addProperty("return_reason", J.s(reason, "name"));
        x.addProperty("description", r.s("description"));
        x.add("photos", J.el(r.list("photo_arr")));
        x.addProperty("refund_money", J.money(J.d(l, "pay_price") * num / J.i(l, "num")));
        return new Msg("提交成功", J.o("id", J.i(x, "id")));
    }

    private JsonObject returnLine(JsonObject x) {
        JsonObject l = line(shop.member(J.i(x, "member_id")), J.i(x, "order_product_id"))[1];
        return J.o("id", J.i(l, "id"), "product_id", J.i(l, "product_id"), "product_name", J.s(l, "product_name"), "product_image", J.s(l, "product_image"),
                "num", J.i(l, "num"), "pay_price", J.s(l, "pay_price"), "deduction_price", J.s(x, "refund_money"),
                "product_attr_value", J.s(l, "product_attr_value"), "pv", J.s(l, "pv"), "item_price", J.s(l, "item_price"));
    }

    private JsonObject returnJson(JsonObject x) {
        JsonObject o = Shop.byId(shop.orders, J.i(x, "order_id"));
        JsonObject out = J.pick(x, "id", "order_product_id", "return_type", "return_num", "return_sn", "return_reason", "add_time", "apply_status",
                "finance_status", "receipt_status", "return_status", "is_finish", "apply_remark", "finanace_remark", "receipt_admin_remark");
        out.addProperty("pay_type", J.i(o, "pay_type"));
        out.addProperty("order_sn", J.s(o, "order_sn"));
        out.addProperty("order_add_time", Shop.time(o.get("time").getAsLong()));
        out.add("order_product", returnLine(x));
        out.add("order_return_extend", x.has("extend") ? J.pick(J.obj(x, "extend"), "delivery_sn", "shipper_code", "shipper_name") : null);
        return out;
    }
}
