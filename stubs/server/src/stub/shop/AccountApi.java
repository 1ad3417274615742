package stub.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.crypto.Cipher;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import static stub.shop.ShopServer.Msg;

/** Login, SMS, the member's profile, addresses, contacts, favourites, coupons, messages, team, beans, cards. */
final class AccountApi {
    private final Shop shop;
    private final Random random = new Random();
    private PrivateKey rsaKey;

    AccountApi(ShopServer s, Shop shop) {
        this.shop = shop;
        // -- SMS, login, tokens
        s.on("GET", "/sms/send", this::smsSend);
        s.on("GET", "/sms/verify", r -> {
            shop.checkSms(r.need("mobile", "请输入手机号"), r.s("verification_code"));
            return new Msg("验证成功", null);
        });
        s.on("POST", "/login", this::login);
        s.on("POST", "/mobileLogin", this::mobileLogin);
        s.on("POST", "/wechatLogin", this::wechatLogin);
        s.on("POST", "/register", this::register);
        s.on("POST", "/bindMobile", this::bindMobile);
        s.on("GET", "/registerConfig", r -> J.obj(shop.seed, "register_config"));
        s.on("GET", "/referrer", r -> referrer(findAccount(r.s("mobile").isEmpty() ? r.s("parent_mobile") : r.s("mobile"))));
        s.on("PUT", "/refreshToken", this::refreshToken);
        s.on("PUT", "/resetPassword", this::resetPassword);
        s.on("PUT", "/resetLoginpwd", this::resetLoginPassword);
        // -- profile
        s.on("GET", "/member/centerInfo", r -> centerInfo(r.me()));
        s.on("PUT", "/member", this::editMember);
        s.on("POST", "/member/setMobile", r -> setMobile(r, false));
        s.on("POST", "/member/resetMobile", r -> setMobile(r, true));
        s.on("GET", "/member/idCardInfo", r -> J.pick(r.me(), "real_name", "idcard", "idcard_positive_img", "idcard_negative_img"));
        s.on("PUT", "/business/realnameVerify", this::realName);
        s.on("POST", "/member/bindParent", this::bindParent);
        s.on("POST", "/member/bindECAccount", this::bindAccount);
        s.on("GET", "/accountList", this::accountList);
        s.on("POST", "/member/selectAccount", this::selectAccount);
        s.on("GET", "/member/levelList", r -> shop.seed.get("member_levels"));
        s.on("GET", "/member/leaderboard", this::leaderboard);
        s.on("POST", "/member/feedback", this::feedback);
        s.on("POST", "/imgFile", this::upload);
        s.on("GET", "/echatSign", this::echatSign);
        // -- addresses and contacts
        // a guest has no addresses (the goods page asks for them before any login)
        s.on("GET", "/member/addressList", r -> r.member() == null ? new JsonArray() : J.map(Shop.mine(shop.addresses, r.me()), a -> a));
        s.on("POST", "/member/addAddress", r -> J.o("address_id", saveAddress(r, null)));
        s.on("PUT", "/member/editAddress", r -> {
            JsonObject a = owned(shop.addresses, r.me(), r.i("id"), "地址不存在");
            saveAddress(r, a);
            return null;
        });
        s.on("DELETE", "/member/delAddress", r -> delete(shop.addresses, r.me(), r.ids("address_ids")));
        s.on("GET", "/member/personList", r -> J.map(Shop.mine(shop.persons, r.me()), p -> p));
        s.on("POST", "/member/addPerson", r -> savePerson(r, null));
        s.on("PUT", "/member/editPerson", r -> savePerson(r, owned(shop.persons, r.me(), r.i("id"), "联系人不存在")));
        s.on("DELETE", "/member/delPerson", r -> delete(shop.persons, r.me(), r.ids("person_ids")));
        // -- favourites and footprints
        s.on("POST", "/member/addCollect", this::addCollect);
        s.on("DELETE", "/member/delCollect", r -> {
            JsonObject me = r.me();
            String type = r.s("type").isEmpty() ? "product" : r.s("type");
            List<Integer> ids = r.ids("member_collect_ids");
            shop.collects.removeIf(c -> J.i(c, "member_id") == J.i(me, "id") && J.s(c, "type").equals(type) && ids.contains(J.i(c, "collect_id")));
            return new Msg("已取消收藏", null);
        });
        s.on("GET", "/member/checkCollect", r -> J.o("is_collect", collect(r.me(), r.s("type").isEmpty() ? "product" : r.s("type"), r.i("collect_id")) != null ? 1 : 0));
        s.on("GET", "/member/collectList", this::collectList);
        s.on("GET", "/member/productViewLog", this::footprints);
        s.on("DELETE", "/member/delProductViewLog", r -> delete(shop.views, r.me(), r.ids("log_ids")));
        // -- coupons
        s.on("GET", "/member/coupon", this::memberCoupons);
        s.on("GET", "/member/couponCanBeReceive", r -> {
            JsonObject me = r.me();
            List<JsonObject> free = Shop.where(shop.coupons, c -> !shop.couponExpired(c) && J.i(c, "after_pay") == 0 && shop.heldCoupon(me, J.i(c, "id")) == null);
            return J.o("list", J.map(J.page(free, r.page(), r.size(10)), c -> shop.couponJson(c, null)));
        });
        s.on("POST", "/member/receiveCoupon", this::receiveCoupon);
        // -- messages
        s.on("GET", "/messages/getList", this::messages);
        s.on("GET", "/messagesType/getList", r -> {
            JsonObject me = r.me();
            return J.o("no_read", visibleMessages(me, -1).stream().filter(m -> !read(m, me)).count());
        });
        s.on("POST", "/messages/read", this::readMessages);
        s.on("DELETE", "/messages/del", r -> {
            JsonObject me = r.me();
            JsonObject m = Shop.byId(shop.messages, r.i("message_id"));
            if (m == null || !visibleMessages(me, -1).contains(m)) {
                throw new ShopServer.Fail(400, "消息不存在");
            }
            if (J.i(m, "member_id") == 0) {
                if (!m.has("deleted")) {
                    m.add("deleted", new JsonArray());
                }
                m.getAsJsonArray("deleted").add(J.s(me, "id"));
            } else {
                shop.messages.remove(m);
            }
            return new Msg("已删除", null);
        });
        // -- team, growth, beans
        s.on("GET", "/business/centerInfo", this::businessCenter);
        s.on("GET", "/business/team", r -> team(r.me()));
        s.on("GET", "/business/teamOrderLog", this::teamOrderLog);
        s.on("GET", "/business/growthLog", this::growthLog);
        s.on("GET", "/growthLogStatistics", r -> {
            JsonObject me = r.me(), m = r.i("member_id") > 0 && shop.member(r.i("member_id")) != null ? shop.member(r.i("member_id")) : me;
            List<JsonObject> logs = Shop.mine(shop.growthLogs, m);
            return J.o("balance", J.s(m, "growth"), "income", J.money(sum(logs, true)), "expenditure", J.money(-sum(logs, false)));
        });
        s.on("GET", "/log", this::beanLog);
        s.on("GET", "/logStatistics", r -> {
            JsonObject me = r.me();
            List<JsonObject> logs = Shop.mine(shop.beanLogs, me);
            return J.o("balance", J.s(me, "balance"), "income", J.money(amounts(logs, true)), "expenditure", J.money(-amounts(logs, false)));
        });
        s.on("POST", "/business/transfer", this::transfer);
        s.on("GET", "/member/integral", r -> {
            JsonObject me = r.me();
            return J.o("integral", J.s(me, "growth"), "list", J.map(J.page(Shop.mine(shop.growthLogs, me), r.page(), r.size(10)),
                    l -> J.pick(l, "type", "value", "remark", "add_time")));
        });
        s.on("GET", "/member/integralStatistics", r -> {
            List<JsonObject> logs = Shop.mine(shop.growthLogs, r.me());
            return J.o("integral", J.s(r.me(), "growth"), "income", J.money(sum(logs, true)), "expenditure", J.money(-sum(logs, false)));
        });
        // -- pay password, bank cards, withdrawal
        s.on("POST", "/business/checkPaypwd", r -> {
            checkPay(r.me(), r.s("pay_password"));
            return new Msg("验证成功", null);
        });
        s.on("PUT", "/business/firstSetPaypwd", r -> {
            JsonObject me = r.me();
            if (!J.s(me, "pay_password").isEmpty()) {
                throw new ShopServer.Fail(400, "已设置支付密码");
            }
            me.addProperty("pay_password", payFormat(decrypt(r.need("pay_password", "请输入支付密码"))));
            return new Msg("设置成功", null);
        });
        s.on("PUT", "/business/mobileResetPaypwd", r -> {
            JsonObject me = r.me();
            shop.checkSms(r.s("mobile").isEmpty() ? J.s(me, "mobile") : r.s("mobile"), r.s("verification_code"));
            me.addProperty("pay_password", payFormat(decrypt(r.need("pay_password", "请输入支付密码"))));
            return new Msg("设置成功", null);
        });
        s.on("GET", "/bank", r -> J.map(J.list(shop.seed, "banks"), b -> J.pick(b, "name", "icon")));
        s.on("GET", "/business/bankList", r -> J.map(Shop.mine(shop.bankCards, r.me()), c -> c));
        s.on("POST", "/business/addBankCard", this::addBankCard);
        s.on("DELETE", "/business/delBankCard", r -> {
            JsonObject me = r.me();
            checkPay(me, r.s("pay_password"));
            shop.bankCards.remove(owned(shop.bankCards, me, r.i("member_bank_id"), "银行卡不存在"));
            return new Msg("解绑成功", null);
        });
        s.on("POST", "/withdraw", this::withdraw);
        s.on("GET", "/withdraw/lst", r -> J.o("list", J.map(J.page(Shop.mine(shop.withdraws, r.me()), r.page(), r.size(10)), this::withdrawJson)));
        s.on("GET", "/withdraw/handlingFee", r -> {
            double money = r.d("withdraw_money"), fee = money * J.d(J.obj(shop.seed, "withdraw"), "fee_rate");
            return J.o("handling_fee", J.money(fee), "actual_money", J.money(money - fee));
        });
        // -- enterprise membership
        s.on("GET", "/enterprise/qrcode", r -> J.o("content", "/static/qrcode_" + J.s(r.me(), "number") + ".png"));
        s.on("GET", "/enterprise/referrer", r -> {
            JsonObject me = r.me(), parent = shop.member(J.i(me, "parent_id"));
            return J.o("area_code", J.s(me, "area_code"), "mobile", J.s(me, "mobile"), "nickname", J.s(me, "nickname"),
                    "parent_nickname", parent == null ? "" : J.s(parent, "nickname"));
        });
    }

    // ---- SMS and login -------------------------------------------------------------------------

    private Object smsSend(Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        if (!mobile.matches("\\d{5,15}")) {
            throw new ShopServer.Fail(400, "手机号格式不正确");
        }
        JsonObject m = shop.memberByMobile(mobile);
        if ("register".equals(r.s("type")) && m != null) {
            throw new ShopServer.Fail(400, "该手机号已注册");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        shop.sms.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis())});
        System.out.println("[shop] SMS code for +" + (r.s("area_code").isEmpty() ? "86" : r.s("area_code")) + " " + mobile + ": " + code);
        return new Msg("验证码已发送", J.o("has_register", m != null ? 1 : 0));
    }

    private Object login(Req r) {
        JsonObject m = shop.memberByMobile(r.need("mobile", "请输入手机号"));
        if (m == null) {
            throw new ShopServer.Fail(400, "账号不存在");
        }
        if (J.s(m, "password").isEmpty() || !J.s(m, "password").equals(r.s("password"))) {
            throw new ShopServer.Fail(400, "密码错误");
        }
        return new Msg("登录成功", shop.login(m));
    }

    private Object mobileLogin(Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        shop.checkSms(mobile, r.s("verification_code"));
        JsonObject m = shop.memberByMobile(mobile);
        if (m == null) {
            if ("1".equals(r.s("is_ex_user"))) {
                throw new ShopServer.Fail(400, "ex_user_not_register");
            }
            m = shop.newMember(r.s("area_code"), mobile, "", 0);
        }
        bindUnion(m, r.s("unionid"));
        return new Msg("登录成功", shop.login(m));
    }

    private void bindUnion(JsonObject m, String unionid) {
        if (!unionid.isEmpty()) {
            for (JsonObject other : shop.members) {
                if (J.s(other, "unionid").equals(unionid)) {
                    other.addProperty("unionid", "");
                }
            }
            m.addProperty("unionid", unionid);
        }
    }

    /** The WeChat auth code stands for the account: unionid "wx_" + code. */
    private Object wechatLogin(Req r) {
        String unionid = "wx_" + r.need("code", "微信授权失败");
        for (JsonObject m : shop.members) {
            if (J.s(m, "unionid").equals(unionid)) {
                JsonObject tokens = shop.login(m);
                tokens.addProperty("unionid", "");
                return new Msg("登录成功", tokens);
            }
        }
        return new Msg("请绑定手机号", J.o("access_token", "", "refresh_token", "", "unionid", unionid));
    }

    private Object register(Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        shop.checkSms(mobile, r.s("verification_code"));
        if (shop.memberByMobile(mobile) != null) {
            throw new ShopServer.Fail(400, "该手机号已注册");
        }
        String password = newPassword(r);
        JsonObject parent = r.s("parent_number").isEmpty() ? null : findAccount(r.s("parent_number"));
        if (!r.s("parent_number").isEmpty() && parent == null) {
            throw new ShopServer.Fail(400, "推荐人不存在");
        }
        if (parent == null && "1".equals(J.s(J.obj(shop.seed, "register_config"), "register_has_parent"))) {
            throw new ShopServer.Fail(400, "请填写推荐人");
        }
        JsonObject m = shop.newMember(r.s("area_code"), mobile, password, parent == null ? 0 : J.i(parent, "id"));
        return new Msg("注册成功", shop.login(m));
    }

    private String newPassword(Req r) {
        String password = r.s("password");
        if (password.length() < 6) {
            throw new ShopServer.Fail(400, "密码不能少于6位");
        }
        if (!r.params.containsKey("repassword") || !password.equals(r.s("repassword"))) {
            throw new ShopServer.Fail(400, "两次输入的密码不一致");
        }
        return password;
    }

    /** Binds a phone (or an existing account named by user_code_dw and its password) to a WeChat unionid. */
    private Object bindMobile(Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        shop.checkSms(mobile, r.s("verification_code"));
        JsonObject m;
        if (!r.s("user_code_dw").isEmpty()) {
            m = findAccount(r.s("user_code_dw"));
            if (m == null || J.s(m, "password").isEmpty() || !J.s(m, "password").equals(decrypt(r.s("user_password")))) {
                throw new ShopServer.Fail(400, "账号或密码错误");
            }
            if (J.s(m, "mobile").isEmpty()) {
                m.addProperty("mobile", mobile);
            }
        } else {
            m = shop.memberByMobile(mobile);
            if (m == null) {
                JsonObject parent = findAccount(r.s("parent_mobile").isEmpty() ? r.s("parent_number") : r.s("parent_mobile"));
                m = shop.newMember(r.s("area_code"), mobile, "", parent == null ? 0 : J.i(parent, "id"));
            }
        }
        bindUnion(m, r.s("unionid"));
        JsonObject tokens = shop.login(m);
        tokens.addProperty("should_reset_login_password", J.s(m, "password").isEmpty() ? "1" : "0");
        return new Msg("绑定成功", tokens);
    }

    private Object refreshToken(Req r) {
        Integer id = shop.refresh.remove(r.need("refresh_token", "refresh_token 不能为空"));
        JsonObject m = id == null ? null : shop.member(id);
        if (m == null) {
            throw new ShopServer.Fail(40001, "登录已过期，请重新登录");
        }
        JsonObject out = shop.login(m);
        for (String k : new String[]{"id", "mobile", "area_code", "level", "is_enterprise"}) {
            out.add(k, m.get(k));
        }
        return out;
    }

    private Object resetPassword(Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        shop.checkSms(mobile, r.s("verification_code"));
        JsonObject m = shop.memberByMobile(mobile);
        if (m == null) {
            throw new ShopServer.Fail(400, "账号不存在");
        }
        m.addProperty("password", newPassword(r));
        return new Msg("修改成功", null);
    }

    private Object resetLoginPassword(Req r) {
        JsonObject me = r.me();
        if (!J.s(me, "password").isEmpty() && !J.s(me, "password").equals(r.s("old_password"))) {
            throw new ShopServer.Fail(400, "原密码错误");
        }
        me.addProperty("password", newPassword(r));
        return new Msg("修改成功", null);
    }

    // ---- profile -------------------------------------------------------------------------------

    private JsonObject centerInfo(JsonObject me) {
        List<JsonObject> orders = Shop.mine(shop.orders, me);
        double spent = orders.stream().filter(o -> J.i(o, "paid") == 1 && J.i(o, "status") != 6).mapToDouble(o -> J.d(o, "pay_price") + J.d(o, "deduction")).sum();
        return J.o("id", J.i(me, "id"), "number", J.s(me, "number"), "nickname", J.s(me, "nickname"), "head_pic", J.s(me, "head_pic"),
                "sex", J.i(me, "sex"), "birthday", J.s(me, "birthday"), "mobile", J.s(me, "mobile"), "area_code", J.s(me, "area_code"),
                "level", J.i(me, "level"), "level_name", J.s(me, "level_name"), "is_enterprise", J.i(me, "is_enterprise"), "is_personnel", 0,
                "has_pwd", J.s(me, "password").isEmpty() ? 0 : 1, "is_set_pay_password", J.s(me, "pay_password").isEmpty() ? 0 : 1,
                "is_submit_identify", J.s(me, "idcard").isEmpty() ? 0 : 1, "consumption_total", J.money(spent),
                "pending_payment_count", orders.stream().filter(o -> J.i(o, "status") == 1).count(),
                "pending_share_count", orders.stream().filter(o -> J.i(o, "type") == 3 && J.i(o, "group_status") == 0 && J.i(o, "status") == 2).count(),
                "pending_delivered_count", orders.stream().filter(o -> J.i(o, "status") == 2 && !(J.i(o, "type") == 3 && J.i(o, "group_status") == 0)).count(),
                "pending_receipt_count", orders.stream().filter(o -> J.i(o, "status") == 3).count(),
                "pending_comment_count", orders.stream().filter(o -> J.i(o, "status") == 4).count(),
                "after_sale_count", Shop.mine(shop.returns, me).stream().filter(x -> J.i(x, "is_finish") == 0).count(),
                "service_menu_type", "1", "my_services", shop.seed.get("my_services"));
    }

    private Object editMember(Req r) {
        JsonObject me = r.me();
        boolean changed = false;
        for (String[] k : new String[][]{{"nickname", "nickname"}, {"sex", "sex"}, {"sez", "sex"}, {"birthday", "birthday"}, {"head_pic", "head_pic"}}) {
            if (!r.s(k[0]).isEmpty()) {
                if (k[1].equals("sex")) {
                    me.addProperty("sex", r.i(k[0]));
                } else {
                    me.addProperty(k[1], r.s(k[0]));
                }
                changed = true;
            }
        }
        if (!changed) {
            throw new ShopServer.Fail(400, "没有要修改的内容");
        }
        return new Msg("修改成功", null);
    }

    private Object setMobile(Req r, boolean reset) {
        JsonObject me = r.me();
        if (reset) {
            if (!J.s(me, "mobile").equals(r.s("old_mobile"))) {
                throw new ShopServer.Fail(400, "原手机号不正确");
            }
            shop.checkSms(r.s("old_mobile"), r.s("old_verification_code"));
        }
        String mobile = r.need("new_mobile", "请输入新手机号");
        shop.checkSms(mobile, r.s("new_verification_code"));
        JsonObject other = shop.memberByMobile(mobile);
        if (other != null && other != me) {
            throw new ShopServer.Fail(400, "该手机号已被绑定");
        }
        me.addProperty("mobile", mobile);
        if (!r.s("new_area_code").isEmpty()) {
            me.addProperty("area_code", r.s("new_area_code"));
        }
        return new Msg("绑定成功", null);
    }

    private Object realName(Req r) {
        JsonObject me = r.me();
        String idcard = r.need("idcard", "请输入身份证号");
        if (!idcard.matches("\\d{17}[\\dXx]")) {
            throw new ShopServer.Fail(400, "身份证号格式不正确");
        }
        me.addProperty("real_name", r.need("real_name", "请输入真实姓名"));
        me.addProperty("idcard", idcard);
        me.addProperty("idcard_positive_img", r.s("idcard_positive_img"));
        me.addProperty("idcard_negative_img", r.s("idcard_negative_img"));
        return new Msg("认证成功", null);
    }

    /** An account by mobile, member number or user_code_dw. */
    private JsonObject findAccount(String key) {
        for (JsonObject m : shop.members) {
            if (!key.isEmpty() && (key.equals(J.s(m, "mobile")) || key.equals(J.s(m, "number")) || key.equalsIgnoreCase(J.s(m, "user_code_dw")))) {
                return m;
            }
        }
        return null;
    }

    private JsonObject referrer(JsonObject m) {
        if (m == null) {
            throw new ShopServer.Fail(400, "推荐人不存在");
        }
        return J.o("nickname", J.s(m, "nickname"), "head_pic", J.s(m, "head_pic"), "area_code", J.s(m, "area_code"),
                "mobile", J.s(m, "mobile"), "number", J.s(m, "number"), "user_code_dw", J.s(m, "user_code_dw"),
                "agent_name", "", "agent_icon", "", "identity_name", J.i(m, "is_enterprise") == 1 ? "企业会员" : "会员",
                "identity_icon", "/static/identity.png", "level_name", J.s(m, "level_name"), "level_icon", "/static/level" + J.i(m, "level") + ".png");
    }

    private Object bindParent(Req r) {
        JsonObject me = r.me(), parent = findAccount(r.need("user_code_dw", "请输入推荐人账号"));
        if (parent == null) {
            throw new ShopServer.Fail(400, "推荐人不存在");
        }
        if (J.i(me, "parent_id") != 0) {
            throw new ShopServer.Fail(400, "已绑定推荐人");
        }
        for (JsonObject p = parent; p != null; p = shop.member(J.i(p, "parent_id"))) {
            if (p == me) {
                throw new ShopServer.Fail(400, "不能绑定自己或下级");
            }
        }
        me.addProperty("parent_id", J.i(parent, "id"));
        return new Msg("绑定成功", null);
    }

    private Object bindAccount(Req r) {
        JsonObject me = r.me(), other = findAccount(r.need("user_code_dw", "请输入账号"));
        if (other == null || other == me || J.s(other, "password").isEmpty() || !J.s(other, "password").equals(decrypt(r.s("user_password")))) {
            throw new ShopServer.Fail(400, "账号或密码错误");
        }
        int group = J.i(me, "account_group") != 0 ? J.i(me, "account_group") : J.i(other, "account_group") != 0 ? J.i(other, "account_group") : shop.id();
        for (JsonObject m : shop.members) {
            if (m == me || m == other || J.i(m, "account_group") != 0 && (J.i(m, "account_group") == J.i(me, "account_group") || J.i(m, "account_group") == J.i(other, "account_group"))) {
                m.addProperty("account_group", group);
            }
        }
        return new Msg("关联成功", null);
    }

    private List<JsonObject> linked(JsonObject me) {
        int group = J.i(me, "account_group");
        return group == 0 ? new ArrayList<>() : Shop.where(shop.members, m -> J.i(m, "account_group") == group);
    }

    private JsonObject accountRow(JsonObject m, JsonObject me) {
        return J.o("id", J.i(m, "id"), "head_pic", J.s(m, "head_pic"), "user_code_dw", J.s(m, "user_code_dw"), "is_login", m == me ? 1 : 0, "disable_login", 0);
    }

    /** One group of linked accounts: its keys name the first other account (the transfer target), account lists them all. */
    private Object accountList(Req r) {
        JsonObject me = r.me();
        List<JsonObject> all = linked(me);
        JsonArray out = new JsonArray();
        for (JsonObject m : all) {
            if (m != me) {
                JsonObject row = accountRow(m, me);
                row.addProperty("user_code", J.s(me, "mobile"));
                row.add("account", out.size() == 0 ? J.map(all, x -> accountRow(x, me)) : new JsonArray());
                out.add(row);
            }
        }
        return out;
    }

    private Object selectAccount(Req r) {
        JsonObject me = r.me(), target = shop.member(r.i("member_id"));
        if (target == null || !linked(me).contains(target)) {
            throw new ShopServer.Fail(400, "账号不存在");
        }
        return new Msg("切换成功", shop.login(target));
    }

    private Object leaderboard(Req r) {
        int level = r.i("level_id"), parent = r.i("parent_id");
        // with parent_id: that member's community (direct team), any level
        List<JsonObject> list = Shop.where(shop.members, m -> parent > 0 ? J.i(m, "parent_id") == parent : level == 0 || J.i(m, "level") == level);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : list) {
            double spent = Shop.mine(shop.orders, m).stream().filter(o -> J.i(o, "paid") == 1 && J.i(o, "status") != 6).mapToDouble(o -> J.d(o, "pay_price") + J.d(o, "deduction")).sum();
            rows.add(J.o("id", J.i(m, "id"), "nickname", J.s(m, "nickname"), "money", J.money(spent), "sort", spent));
        }
        rows.sort((a, b) -> Double.compare(J.d(b, "sort"), J.d(a, "sort")));
        return J.o("list", rows);
    }

    private Object feedback(Req r) {
        JsonObject me = r.me();
        String content = r.need("content", "请填写反馈内容");
        List<String> images = r.list("imgs[]");
        images.addAll(r.list("imgs"));
        shop.feedbacks.add(J.o("id", shop.id(), "member_id", J.i(me, "id"), "type_id", r.i("type_id"), "content", content, "imgs", images, "add_time", Shop.now()));
        return new Msg("感谢您的反馈", "ok");
    }

    private Object upload(Req r) {
        if (r.files.isEmpty()) {
            throw new ShopServer.Fail(400, "请选择图片");
        }
        JsonArray out = new JsonArray();
        for (int i = 0; i < r.files.size(); i++) {
            String name = r.fileNames.get(i);
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".png";
            String stored = "upload/" + shop.id() + ext.replaceAll("[^.a-z0-9]", "");
            shop.uploads.put(stored, r.files.get(i));
            out.add(J.o("url", "/static/" + stored));
        }
        return new Msg("上传成功", out);
    }

    /** The chat sign: the chat server's URL plus who asks (the chat SDK takes the server from it). */
    private Object echatSign(Req r) {
        String chat = shop.chatUrl != null ? shop.chatUrl : System.getProperty("zhenmei.chat", r.base);
        JsonObject me = r.member();
        String visitor = me == null ? "guest" : J.s(me, "number");
        return J.o("metadata", chat.replaceAll("/+$", "") + "?visitor=" + visitor + "&sign=" + Integer.toHexString((visitor + chat).hashCode()));
    }

    // ---- addresses and contacts ------------------------------------------------------------------

    static JsonObject owned(List<JsonObject> list, JsonObject me, int id, String missing) {
        JsonObject o = Shop.byId(list, id);
        if (o == null || J.i(o, "member_id") != J.i(me, "id")) {
            throw new ShopServer.Fail(400, missing);
        }
        return o;
    }

    private Object delete(List<JsonObject> list, JsonObject me, List<Integer> ids) {
        if (ids.isEmpty()) {
            throw new ShopServer.Fail(400, "请选择要删除的项");
        }
        list.removeIf(o -> J.i(o, "member_id") == J.i(me, "id") && ids.contains(J.i(o, "id")));
        return new Msg("删除成功", null);
    }

    private String region(int id) {
        JsonObject region = Shop.byId(J.list(shop.seed, "regions"), id);
        return region == null ? "" : J.s(region, "name");
    }

    private int saveAddress(Req r, JsonObject a) {
        JsonObject me = r.me();
        String consignee = r.need("consignee", "请填写收货人"), mobile = r.need("mobile", "请填写手机号"), address = r.need("address", "请填写详细地址");
        if (r.i("province_id") == 0 || r.i("city_id") == 0) {
            throw new ShopServer.Fail(400, "请选择所在地区");
        }
        if (a == null) {
            a = J.o("id", shop.id(), "member_id", J.i(me, "id"));
            shop.addresses.add(a);
        }
        boolean first = Shop.mine(shop.addresses, me).size() == 1;
        if (r.i("is_default") == 1 || first) {
            for (JsonObject other : Shop.mine(shop.addresses, me)) {
                other.addProperty("is_default", 0);
            }
        }
        JsonObject label = J.list(J.obj(shop.seed, "labels"), "address").stream().filter(l -> J.i(l, "id") == r.i("label_id")).findFirst().orElse(null);
        int country = r.i("country_id") == 0 ? 7 : r.i("country_id");
        Object[] kv = {"consignee", consignee, "area_code", r.s("area_code").isEmpty() ? "86" : r.s("area_code"), "mobile", mobile,
                "country_id", country, "country_name", region(country), "province_id", r.i("province_id"), "province_name", region(r.i("province_id")),
                "city_id", r.i("city_id"), "city_name", region(r.i("city_id")), "district_id", r.i("district_id"), "district_name", region(r.i("district_id")),
                "town_id", r.i("town_id"), "town_name", region(r.i("town_id")), "address", address,
                "is_default", r.i("is_default") == 1 || first ? 1 : 0, "label_id", label == null ? "" : J.s(label, "id"), "label_name", label == null ? "" : J.s(label, "name")};
        for (int i = 0; i < kv.length; i += 2) {
            a.add((String) kv[i], J.el(kv[i + 1]));
        }
        return J.i(a, "id");
    }

    private Object savePerson(Req r, JsonObject p) {
        JsonObject me = r.me();
        String idcard = r.need("idcard", "请输入身份证号"), name = r.need("real_name", "请输入真实姓名");
        if (!idcard.matches("\\d{17}[\\dXx]")) {
            throw new ShopServer.Fail(400, "身份证号格式不正确");
        }
        if (p == null) {
            p = J.o("id", shop.id(), "member_id", J.i(me, "id"));
            shop.persons.add(p);
        }
        boolean first = Shop.mine(shop.persons, me).size() == 1;
        if (r.i("is_default") == 1 || first) {
            Shop.mine(shop.persons, me).forEach(o -> o.addProperty("is_default", 0));
        }
        p.addProperty("real_name", name);
        p.addProperty("idcard", idcard.toUpperCase());
        p.addProperty("is_default", r.i("is_default") == 1 || first ? 1 : 0);
        return new Msg("保存成功", null);
    }

    // ---- favourites and footprints ---------------------------------------------------------------

    private JsonObject collect(JsonObject me, String type, int id) {
        for (JsonObject c : shop.collects) {
            if (J.i(c, "member_id") == J.i(me, "id") && J.s(c, "type").equals(type) && J.i(c, "collect_id") == id) {
                return c;
            }
        }
        return null;
    }

    private Object addCollect(Req r) {
        JsonObject me = r.me();
        String type = r.s("type").isEmpty() ? "product" : r.s("type");
        List<Integer> ids = r.ids("collect_ids");
        ids.addAll(r.ids("collect_id"));
        if (ids.isEmpty()) {
            throw new ShopServer.Fail(400, "参数错误");
        }
        for (int id : ids) {
            if (("merchant".equals(type) ? shop.merchant(id) : shop.goods(id)) == null) {
                throw new ShopServer.Fail(400, "merchant".equals(type) ? "店铺不存在" : "商品不存在");
            }
            if (collect(me, type, id) == null) {
                shop.collects.add(J.o("id", shop.id(), "member_id", J.i(me, "id"), "type", type, "collect_id", id, "add_time", Shop.now()));
            }
        }
        return new Msg("收藏成功", null);
    }

    private Object collectList(Req r) {
        JsonObject me = r.me();
        String type = r.s("type").isEmpty() ? "product" : r.s("type");
        List<JsonObject> all = Shop.where(Shop.mine(shop.collects, me), c -> J.s(c, "type").equals(type));
        int size = r.size(10);
        JsonArray list = J.map(J.page(all, r.page(), size), c -> {
            if ("merchant".equals(type)) {
                JsonObject m = shop.merchant(J.i(c, "collect_id"));
                return J.o("id", J.i(c, "id"), "merchant_id", J.i(m, "id"), "name", J.s(m, "name"), "image", J.s(m, "image"),
                        "attention_num", String.valueOf(shop.followers(J.i(m, "id"))));
            }
            JsonObject item = shop.item(shop.goods(J.i(c, "collect_id")));
            item.addProperty("id", J.i(c, "id"));
            return item;
        });
        return J.o("list", list, "pages", (all.size() + size - 1) / size);
    }

    private Object footprints(Req r) {
        JsonObject me = r.me();
        String today = Shop.now().substring(0, 10);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -1);
        String yesterday = Shop.time(c.getTimeInMillis()).substring(0, 10);
        JsonArray t = new JsonArray(), y = new JsonArray();
        for (JsonObject v : Shop.mine(shop.views, me)) {
            JsonObject g = shop.goods(J.i(v, "product_id"));
            JsonObject row = shop.item(g);
            row.addProperty("id", J.i(v, "id"));
            row.addProperty("is_del", J.i(g, "on_sale") == 1 ? 0 : 1);
            row.addProperty("add_time", J.s(v, "add_time"));
            if (J.s(v, "add_time").startsWith(today)) {
                t.add(row);
            } else if (J.s(v, "add_time").startsWith(yesterday)) {
                y.add(row);
            }
        }
        return J.o("today", t, "yesterday", y);
    }

    // ---- coupons ----------------------------------------------------------------------------------

    private Object memberCoupons(Req r) {
        JsonObject me = r.me();
        String type = r.s("type").isEmpty() ? "unused" : r.s("type");
        List<JsonObject> list = Shop.where(Shop.mine(shop.memberCoupons, me), mc -> {
            JsonObject c = Shop.byId(shop.coupons, J.i(mc, "coupon_id"));
            boolean used = J.i(mc, "status") == 1, expired = !used && shop.couponExpired(c);
            return "used".equals(type) ? used : "expired".equals(type) ? expired : !used && !expired;
        });
        return J.o("list", J.map(J.page(list, r.page(), r.size(10)), mc -> shop.couponJson(Shop.byId(shop.coupons, J.i(mc, "coupon_id")), mc)));
    }

    private Object receiveCoupon(Req r) {
        JsonObject me = r.me(), coupon = Shop.byId(shop.coupons, r.i("coupon_id"));
        if (coupon == null || shop.couponExpired(coupon)) {
            throw new ShopServer.Fail(400, "优惠券不存在或已过期");
        }
        if (shop.heldCoupon(me, J.i(coupon, "id")) != null) {
            throw new ShopServer.Fail(400, "您已领取过该优惠券");
        }
        shop.memberCoupons.add(J.o("id", shop.id(), "member_id", J.i(me, "id"), "coupon_id", J.i(coupon, "id"), "status", 0, "add_time", Shop.now()));
        return new Msg("领取成功", null);
    }

    // ---- messages ---------------------------------------------------------------------------------

    private List<JsonObject> visibleMessages(JsonObject me, int type) {
        List<JsonObject> out = Shop.where(shop.messages, m -> (J.i(m, "member_id") == 0 || J.i(m, "member_id") == J.i(me, "id"))
                && (type < 0 || J.i(m, "type") == type) && !J.strings(m, "deleted").contains(J.s(me, "id")));
        java.util.Collections.reverse(out);
        return out;
    }

    private boolean read(JsonObject message, JsonObject me) {
        return J.strings(message, "read").contains(J.s(me, "id"));
    }

    private Object messages(Req r) {
        JsonObject me = r.me();
        List<JsonObject> list = visibleMessages(me, r.s("type").isEmpty() ? -1 : r.i("type"));
        return J.o("list", J.map(J.page(list, r.page(), r.size(10)), m -> {
            JsonObject from = shop.member(J.i(m, "from_id"));
            return J.o("id", J.i(m, "id"), "type", J.i(m, "type"), "sec_type", J.i(m, "sec_type"), "tag_id", J.i(m, "tag_id"),
                    "expire_time", 0, "title", J.s(m, "title"), "message", J.s(m, "message"), "pic", J.s(m, "pic"),
                    "head_pic", from == null ? "/static/logo.png" : J.s(from, "head_pic"), "nickname", from == null ? "臻美" : J.s(from, "nickname"),
                    "add_time", Shop.time(m.get("time").getAsLong()), "extra", J.s(m, "extra"), "is_read", read(m, me) ? 1 : 0);
        }));
    }

    private Object readMessages(Req r) {
        JsonObject me = r.me();
        List<JsonObject> targets = "1".equals(r.s("all")) ? visibleMessages(me, r.s("type").isEmpty() ? -1 : r.i("type"))
                : Shop.where(visibleMessages(me, -1), m -> r.ids("message_id").contains(J.i(m, "id")));
        for (JsonObject m : targets) {
            if (!read(m, me)) {
                m.getAsJsonArray("read").add(J.s(me, "id"));
            }
        }
        return null;
    }

    // ---- team, growth and beans --------------------------------------------------------------------

    private List<JsonObject> directTeam(JsonObject me) {
        return Shop.where(shop.members, m -> J.i(m, "parent_id") == J.i(me, "id"));
    }

    private List<JsonObject> secondTeam(JsonObject me) {
        List<JsonObject> out = new ArrayList<>();
        directTeam(me).forEach(m -> out.addAll(directTeam(m)));
        return out;
    }

    private double paidTotal(JsonObject m) {
        return Shop.mine(shop.orders, m).stream().filter(o -> J.i(o, "paid") == 1 && J.i(o, "status") != 6)
                .mapToDouble(o -> J.d(o, "pay_price") + J.d(o, "deduction")).sum();
    }

    private double pvTotal(JsonObject m) {
        return Shop.mine(shop.orders, m).stream().filter(o -> J.i(o, "paid") == 1 && J.i(o, "status") != 6).mapToDouble(o -> J.d(o, "pv")).sum();
    }

    private JsonObject teamRow(JsonObject m) {
        return J.o("id", J.i(m, "id"), "head_pic", J.s(m, "head_pic"), "nickname", J.s(m, "nickname"), "total_order_pay", J.money(paidTotal(m)),
                "team_pv", J.money(pvTotal(m)));
    }

    private JsonObject team(JsonObject me) {
        JsonObject parent = shop.member(J.i(me, "parent_id"));
        List<JsonObject> first = directTeam(me);
        return J.o("bind_able", parent == null, "parent", parent == null ? null : J.o("head_pic", J.s(parent, "head_pic"),
                        "nickname", J.s(parent, "nickname"), "mobile", J.s(parent, "mobile"), "pv", J.money(pvTotal(parent))),
                "first_team", J.o("count", first.size(), "list", J.map(first, this::teamRow)), "second_team", J.o("count", secondTeam(me).size()));
    }

    private Object businessCenter(Req r) {
        JsonObject me = r.me();
        List<JsonObject> team = directTeam(me);
        double teamPv = team.stream().mapToDouble(this::pvTotal).sum();
        double earned = amounts(Shop.where(Shop.mine(shop.beanLogs, me), l -> J.s(l, "remark").startsWith("推广奖励")), true);
        return J.o("area_code", J.s(me, "area_code"), "mobile", J.s(me, "mobile"), "real_name", J.s(me, "real_name"), "balance", J.s(me, "balance"),
                "has_real_name_verify", J.s(me, "idcard").isEmpty() ? 0 : 1, "has_pay_pwd", J.s(me, "pay_password").isEmpty() ? 0 : 1,
                "parent_id", J.i(me, "parent_id"), "team", J.map(team, this::teamRow), "team_pv", J.money(teamPv), "earnings", J.money(earned),
                "can_withdraw_balance", J.s(me, "balance"), "no_withdraw_balance", J.money(pendingWithdraw(me)),
                "withdraw_min_money", J.s(J.obj(shop.seed, "withdraw"), "min"));
    }

    private double pendingWithdraw(JsonObject me) {
        return Shop.mine(shop.withdraws, me).stream().filter(w -> J.i(w, "status") == 0).mapToDouble(w -> J.d(w, "money")).sum();
    }

    /** Rows dated in year/month when given. */
    private static List<JsonObject> inMonth(List<JsonObject> rows, Req r, String key) {
        String prefix = r.i("year") > 0 ? r.i("year") + (r.i("month") > 0 ? String.format("-%02d", r.i("month")) : "") : "";
        String time = r.s("time");
        return Shop.where(rows, x -> J.s(x, key).startsWith(prefix) && (time.isEmpty() || J.s(x, key).startsWith(time)));
    }

    private Object teamOrderLog(Req r) {
        JsonObject me = r.me();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : directTeam(me)) {
            for (JsonObject o : Shop.mine(shop.orders, m)) {
                if (J.i(o, "paid") == 1) {
                    rows.add(J.o("order_sn", J.s(o, "order_sn"), "order_price", J.money(J.d(o, "pay_price") + J.d(o, "deduction")),
                            "pv", J.s(o, "pv"), "time_str", Shop.time(o.get("pay_time").getAsLong())));
                }
            }
        }
        rows.sort((a, b) -> J.s(b, "time_str").compareTo(J.s(a, "time_str")));
        return J.o("list", J.page(inMonth(rows, r, "time_str"), r.page(), r.size(10)));
    }

    private Object growthLog(Req r) {
        JsonObject m = r.i("member_id") > 0 ? shop.member(r.i("member_id")) : null;
        List<JsonObject> rows = inMonth(Shop.mine(shop.growthLogs, m != null ? m : r.me()), r, "add_time");
        String type = r.s("type");
        if (type.endsWith("income_detail") || type.endsWith("expend_detail")) {
            rows = Shop.where(rows, x -> J.d(x, "value") > 0 == type.endsWith("income_detail"));
        } else if (!type.isEmpty() && !"0".equals(type) && !type.endsWith("all_detail")) {
            rows = Shop.where(rows, x -> J.s(x, "type").equals(type));
        }
        return J.o("list", J.map(J.page(rows, r.page(), r.size(10)), x -> J.pick(x, "type", "value", "remark", "add_time")));
    }

    private static double sum(List<JsonObject> logs, boolean positive) {
        return logs.stream().mapToDouble(l -> J.d(l, "value")).filter(v -> positive ? v > 0 : v < 0).sum();
    }

    private static double amounts(List<JsonObject> logs, boolean positive) {
        return logs.stream().mapToDouble(l -> J.d(l, "amount")).filter(v -> positive ? v > 0 : v < 0).sum();
    }

    private Object beanLog(Req r) {
        JsonObject me = r.me();
        String type = r.s("type");
        List<JsonObject> rows = inMonth(Shop.mine(shop.beanLogs, me), r, "add_time").stream().filter(l -> {
            double v = J.d(l, "amount");
            switch (type) {
                case "p_income_detail":
                    return v > 0;
                case "p_expend_detail":
                    return v < 0;
                case "p_disable_withdraw_detail":
                    return J.s(l, "remark").startsWith("提现");
                default:
                    return true;
            }
        }).collect(Collectors.toList());
        return J.o("list", J.map(J.page(rows, r.page(), r.size(10)), l -> J.pick(l, "money", "remark", "add_time")));
    }

    private Object transfer(Req r) {
        JsonObject me = r.me();
        checkPay(me, r.s("pay_password"));
        JsonObject to = findAccount(r.need("user_code_dw", "请选择转入账号"));
        double amount = r.d("amount");
        if (to == null || to == me) {
            throw new ShopServer.Fail(400, "转入账号不存在");
        }
        if (amount <= 0) {
            throw new ShopServer.Fail(400, "请输入正确的数量");
        }
        shop.balance(me, -amount, "转出至" + J.s(to, "user_code_dw"));
        shop.balance(to, amount, "由" + J.s(me, "user_code_dw") + "转入");
        return new Msg("转账成功", null);
    }

    // ---- pay password, cards, withdrawal ----------------------------------------------------------

    /** RSA/ECB/PKCS1Padding with the key in stubs/server/rsa_private.pem, as the app encrypts passwords; text that is no cipher is refused. */
    String decrypt(String cipherText) {
        try {
            if (rsaKey == null) {
                String pem = new String(Files.readAllBytes(Shop.home().resolve("rsa_private.pem")), StandardCharsets.US_ASCII);
                byte[] der = Base64.getMimeDecoder().decode(pem.replaceAll("-----[A-Z ]+-----", ""));
                rsaKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
            }
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, rsaKey);
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(cipherText)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new ShopServer.Fail(400, "密码解密失败");
        }
    }

    private static String payFormat(String password) {
        if (!password.matches("\\d{6}")) {
            throw new ShopServer.Fail(400, "支付密码须为6位数字");
        }
        return password;
    }

    void checkPay(JsonObject me, String cipher) {
        if (J.s(me, "pay_password").isEmpty()) {
            throw new ShopServer.Fail(400, "请先设置支付密码");
        }
        if (!J.s(me, "pay_password").equals(decrypt(cipher))) {
            throw new ShopServer.Fail(400, "支付密码错误");
        }
    }

    /** The app sends the bank's name (from /bank) and the card number. */
    private Object addBankCard(Req r) {
        JsonObject me = r.me();
        String card = r.s("card"), name = r.s("name");
        if (!card.matches("\\d{12,19}")) {
            throw new ShopServer.Fail(400, "银行卡号格式不正确");
        }
        JsonObject bank = J.list(shop.seed, "banks").stream().filter(b -> J.s(b, "name").equals(name)).findFirst().orElse(null);
        if (bank == null) {
            throw new ShopServer.Fail(400, "请选择开户银行");
        }
        shop.bankCards.add(J.o("id", shop.id(), "member_id", J.i(me, "id"), "name", name, "card", "**** **** **** " + card.substring(card.length() - 4),
                "card_type", 1, "icon", J.s(bank, "icon"), "background_color", J.s(bank, "color"), "select", 0));
        return new Msg("绑定成功", null);
    }

    private Object withdraw(Req r) {
        JsonObject me = r.me();
        checkPay(me, r.s("pay_password"));
        JsonObject card = owned(shop.bankCards, me, r.i("member_bank_id"), "请选择银行卡");
        double money = r.d("withdraw_money");
        if (money < J.d(J.obj(shop.seed, "withdraw"), "min")) {
            throw new ShopServer.Fail(400, "提现金额不能低于" + J.s(J.obj(shop.seed, "withdraw"), "min"));
        }
        shop.balance(me, -money, "提现至" + J.s(card, "name"));
        double fee = money * J.d(J.obj(shop.seed, "withdraw"), "fee_rate");
        shop.withdraws.add(J.o("id", shop.id(), "member_id", J.i(me, "id"), "member_bank_id", J.i(card, "id"), "bank_name", J.s(card, "name"),
                "card", J.s(card, "card"), "money", J.money(money), "handling_fee", J.money(fee), "actual_money", J.money(money - fee),
                "status", 0, "apply_time", Shop.now(), "time", System.currentTimeMillis()));
        return new Msg("提现申请已提交", null);
    }

    private JsonObject withdrawJson(JsonObject w) {
        JsonObject out = J.pick(w, "id", "money", "handling_fee", "actual_money", "status", "apply_time", "bank_name", "card");
        out.addProperty("status_text", J.i(w, "status") == 0 ? "审核中" : "已到账");
        return out;
    }
}
