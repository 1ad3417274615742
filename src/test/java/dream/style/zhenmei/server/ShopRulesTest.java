package dream.style.zhenmei.server;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dream.style.zhenmei.util.play.EncryptUtils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.shop.ShopServer;

/** The stand-in shop server's order rules that no job test shows: freight, coupon limits, and refused state moves. */
@RunWith(RobolectricTestRunner.class)
public class ShopRulesTest {
    private ShopServer shop;
    private String token = "";

    @Before
    public void start() throws Exception {
        shop = ShopServer.start(0);
        shop.setShipDelaySeconds(60);
        token = call(200, "POST", "/login", "mobile", "13800000001", "password", "123456").get("access_token").getAsString();
        call(200, "POST", "/member/addAddress", "consignee", "Lin", "mobile", "13800000009", "address", "No. 1 Road", "province_id", "19", "city_id", "200");
    }

    @After
    public void stop() {
        shop.stop();
    }

    @Test
    public void totalsFromCartLinesFreightCouponsAndBalance() {
        String small = cart(7, "g7a");
        JsonObject info = confirm(small, "").getAsJsonObject("order_info");
        assertEquals("79.00", info.get("product_total_price").getAsString());
        assertEquals("10.00", info.get("shipping_price").getAsString());
        assertEquals("89.00", info.get("total_price").getAsString());
        call(200, "POST", "/member/receiveCoupon", "coupon_id", "1");
        String held = call(200, "GET", "/member/coupon").getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        assertEquals("该优惠券不可用", call(400, "GET", "/order/confirm", "cart_ids", small, "member_coupon_ids", held).get("msg").getAsString());
        String big = small + "," + cart(6, "g6a");
        info = confirm(big, held).getAsJsonObject("order_info");
        assertEquals("0.00", info.get("shipping_price").getAsString());
        assertEquals("10.00", info.get("coupon_discount_price").getAsString());
        assertEquals("128.90", info.get("total_price").getAsString());
        info = call(200, "GET", "/order/confirm", "cart_ids", big, "use_member_currency", "1000").getAsJsonObject("data").getAsJsonObject("order_info");
        assertEquals("138.90", info.get("deduction_price").getAsString());
        assertEquals("0.00", info.get("total_price").getAsString());
    }

    @Test
    public void orderStateMovesAndRefusals() {
        call(200, "POST", "/member/receiveCoupon", "coupon_id", "1");
        String held = call(200, "GET", "/member/coupon").getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        String first = create(cart(2, "g2a"), held), second = create(cart(2, "g2a"), "");
        assertEquals("该订单不能删除", call(400, "DELETE", "/order/del", "master_order_sn", first).get("msg").getAsString());
        assertEquals("该订单不能评价", call(400, "POST", "/order/comment", "id", detail(first).get("id").getAsString()).get("msg").getAsString());
        call(200, "PUT", "/order/cancel", "master_order_sn", first, "reason_id", "22");
        assertEquals(1, call(200, "GET", "/member/coupon").getAsJsonObject("data").getAsJsonArray("list").size());
        assertEquals("订单已取消", pay(400, first).get("msg").getAsString());
        call(200, "DELETE", "/order/del", "master_order_sn", first);
        assertEquals("支付密码错误", call(400, "PUT", "/order/pay", "master_order_sn", second, "paytype", "ppay", "pay_password", EncryptUtils.toRSA("111111")).get("msg").getAsString());
        pay(200, second);
        assertEquals(2, detail(second).get("status").getAsInt());
        assertEquals("订单已支付", pay(400, second).get("msg").getAsString());
        assertEquals("该订单不能取消", call(400, "PUT", "/order/cancel", "master_order_sn", second).get("msg").getAsString());
        assertEquals("订单未发货", call(400, "PUT", "/order/receipt", "id", detail(second).get("id").getAsString()).get("msg").getAsString());
        assertEquals(1, call(200, "GET", "/order/lst", "type", "all", "normal_status", "all").getAsJsonObject("data").getAsJsonArray("list").size());
    }

    private String cart(int productId, String unique) {
        return call(200, "POST", "/member/addCart", "product_id", "" + productId, "product_attr_unique", unique, "cart_num", "1")
                .getAsJsonObject("data").get("cart_id").getAsString();
    }

    private JsonObject confirm(String cartIds, String couponIds) {
        return call(200, "GET", "/order/confirm", "cart_ids", cartIds, "member_coupon_ids", couponIds).getAsJsonObject("data");
    }

    private String create(String cartIds, String couponIds) {
        return call(200, "POST", "/order/create", "cart_ids", cartIds, "member_coupon_ids", couponIds).getAsJsonObject("data").get("master_order_sn").getAsString();
    }

    private JsonObject pay(int status, String masterOrderSn) {
        return call(status, "PUT", "/order/pay", "master_order_sn", masterOrderSn, "paytype", "ppay", "pay_password", EncryptUtils.toRSA("123456"));
    }

    private JsonObject detail(String masterOrderSn) {
        return call(200, "GET", "/order/detail", "master_order_sn", masterOrderSn).getAsJsonObject("data");
    }

    /** One request as the logged-in member; checks the envelope's status and answers the envelope (data for the login). */
    private JsonObject call(int status, String method, String path, String... form) {
        FormBody.Builder body = new FormBody.Builder();
        StringBuilder query = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
            query.append(i == 0 ? "?" : "&").append(form[i]).append('=').append(form[i + 1]);
        }
        String url = shop.baseUrl() + "/api/v3_5" + path;
        Request.Builder request = new Request.Builder().header("Authorization", "Bearer " + token);
        request = "GET".equals(method) ? request.url(url + query).get() : request.url(url).method(method, body.build());
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject envelope = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals(envelope.toString(), status, envelope.get("status").getAsInt());
            return "/login".equals(path) ? envelope.getAsJsonObject("data") : envelope;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
