/*
 * Drives the shop app's cart, checkout, payment, order list, order detail, logistics, review and
 * after-sale screens under Robolectric against a shop server, checking both what the screens show
 * and what the server records. Each test logs in, seeds state through api() calls (addresses, cart
 * lines, orders, payments, returns), builds the activity under test, clicks views found by id,
 * then polls with waitUntil until the asynchronous answers reach the UI. Helpers share one
 * pattern: find() searches the activity and every shown dialog, row() climbs to a list row, and
 * api() sends authorised form requests and returns the envelope's data. Started activities are
 * read from the shadow and built by hand, so a flow can be followed across screens.
 */
package dream.style.zhenmei.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dream.style.club.zm.data.SpGo;
import dream.style.zhenmei.AppTestBase;
import dream.style.zhenmei.R;
import dream.style.zhenmei.main.aftersale.AfterSaleActivity;
import dream.style.zhenmei.main.aftersale.ReturnOrderDetailActivity;
import dream.style.zhenmei.main.aftersale.ReturnOrderInformationActivity;
import dream.style.zhenmei.main.aftersale.aftermarket.ReturnActivity;
import dream.style.zhenmei.main.aftersale.aftermarket.SelectAftermarketTypeActivity;
import dream.style.zhenmei.main.classification.FillOrderActivity;
import dream.style.zhenmei.main.classification.PaymentActivity;
import dream.style.zhenmei.main.goods.ShoppingCartActivity;
import dream.style.zhenmei.main.order.MyOrderActivity;
import dream.style.zhenmei.main.order.OrderDetailActivity;
import dream.style.zhenmei.main.order.OrderInformationActivity;
import dream.style.zhenmei.main.order.logistics.CheckLogisticsActvity;
import dream.style.zhenmei.main.order.order_evaluation.OrderEvaluationListActivity;
import dream.style.zhenmei.main.order.order_evaluation.OrderEvaluationSumbitActivity;
import dream.style.zhenmei.main.payresult.PaymentResultsActivity;
import dream.style.zhenmei.pay.AliPayActivity;
import dream.style.zhenmei.pay.WinXinPayActivity;
import dream.style.zhenmei.util.play.EncryptUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The cart, placing and paying orders, my orders, logistics and reviews. */
public class OrderJobsTest extends AppTestBase {

    @Test
    public void cartQuantitiesTotalsAndDelete() {
        // Three cart lines across two stores; the ids of the first two are kept to check the
        // server's cart later.
        login(MOBILE, PASSWORD);
        int cleanser = cart(1, "g1a", 1);
        int nuts = cart(6, "g6a", 2);
        cart(4, "g4a", 1); // another store's goods
        Activity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        TextView total = activity.findViewById(R.id.tv_total);
        // Three increase buttons means all three rows are bound; clicking select-all before that
        // would miss rows.
        waitUntil(() -> find(activity, R.id.btnIncrease).size() == 3);
        selectAll(activity).performClick();
        // The total is 89.00 for one cleanser, 2 × 59.90 = 119.80 for the nuts, and 168.00 for the
        // other store's goods: 376.80.
        waitUntil(() -> "￥376.80".equals(total.getText().toString()));
        assertEquals("(4)", text(activity, R.id.tv_num));
        // Index 1 is the nuts row, so one more box adds 59.90: 376.80 + 59.90 = 436.70, and the
        // server's line count goes from 2 to 3.
        find(activity, R.id.btnIncrease).get(1).performClick();
        waitUntil(() -> "￥436.70".equals(total.getText().toString()));
        assertEquals(3, cartLine(nuts).get("cart_num").getAsInt());
        activity.findViewById(R.id.layout_num).performClick();
        // Checkout hands all three selected cart ids to the order screen as a comma-separated
        // extra.
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(FillOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(3, order.getStringExtra("cart_ids").split(",").length);
        // Each store row has its own coupon button, so the one whose row shows the named store is
        // picked by reading the sibling name view.
        find(activity, R.id.tv_coupon).stream().filter(v -> "臻美自营旗舰店".equals(text((View) v.getParent(), R.id.tv_name))).findFirst().get().performClick();
        waitUntil(() -> find(activity, R.id.tv_get).size() == 1);
        find(activity, R.id.tv_get).get(0).performClick();
        // Claiming from the coupon sheet is checked on the server, which must now hold exactly one
        // coupon with id 2.
        waitUntil(() -> api("GET", "/member/coupon").getAsJsonObject().getAsJsonArray("list").size() == 1);
        assertEquals(2, api("GET", "/member/coupon").getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("coupon_id").getAsInt());
        // a row's delete clears the selection; select all then takes in the rows that are left
        find(activity, R.id.menu_tv2).stream().filter(v -> "氨基酸温和洁面乳".equals(text((View) v.getParent(), R.id.tv_name))).findFirst().get().performClick();
        // Both the server line and the on-screen row must be gone before the totals are read,
        // since the list refresh is asynchronous.
        waitUntil(() -> cartLine(cleanser) == null && find(activity, R.id.btnIncrease).size() == 2);
        settle();
        assertEquals("￥0", total.getText().toString());
        selectAll(activity).performClick();
        // With the cleanser gone the total is 436.70 − 89.00 = 347.70, and the count stays at 4
        // (three nuts plus one of the other goods).
        waitUntil(() -> "￥347.70".equals(total.getText().toString()));
        assertEquals("(4)", text(activity, R.id.tv_num));
        // The top-right button switches the cart into manage mode, where the favourites button
        // appears.
        activity.findViewById(R.id.tv_top_right).performClick();
        idle();
        activity.findViewById(R.id.tv_collect).performClick();
        waitUntil(() -> cartLines().isEmpty());
        waitUntil(() -> "￥0".equals(total.getText().toString()));
        // Moving everything to favourites empties the cart and marks goods 6 as collected.
        assertEquals(1, api("GET", "/member/checkCollect", "collect_id", "6").getAsJsonObject().get("is_collect").getAsInt());
    }

    @Test
    public void deletedRowsAreNotMovedToFavouritesLater() {
        login(MOBILE, PASSWORD);
        cart(1, "g1a", 1);
        cart(6, "g6a", 1);
        Activity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        // Waiting for both rows avoids clicking a row that has not been bound yet.
        waitUntil(() -> find(activity, R.id.btnIncrease).size() == 2);
        // manage mode: delete the cleanser, then move the nuts to favourites
        cartRow(activity, "氨基酸温和洁面乳").performClick();
        activity.findViewById(R.id.tv_top_right).performClick();
        idle();
        activity.findViewById(R.id.tv_delete).performClick();
        // The server must lose the cleanser line and the screen must drop its row before the next
        // selection.
        waitUntil(() -> cartLines().size() == 1 && find(activity, R.id.btnIncrease).size() == 1);
        settle();
        cartRow(activity, "每日坚果礼盒").performClick();
        activity.findViewById(R.id.tv_collect).performClick();
        waitUntil(() -> cartLines().isEmpty());
        // Only the nuts reach favourites: goods 6 reports 1 and the deleted goods 1 reports 0.
        assertEquals(1, api("GET", "/member/checkCollect", "collect_id", "6").getAsJsonObject().get("is_collect").getAsInt());
        assertEquals(0, api("GET", "/member/checkCollect", "collect_id", "1").getAsJsonObject().get("is_collect").getAsInt());
    }

    /** The select box of the cart row that shows this goods name. */
    static View cartRow(Activity activity, String name) {
        // Filters the visible select boxes by the name shown in the same parent; throws
        // NoSuchElementException when no row shows that name.
        return find(activity, R.id.cb_layout).stream().filter(v -> name.equals(text((View) v.getParent(), R.id.tv_name))).findFirst().get();
    }

    /** The footer's select-all (each store row has a checkbox of the same id). */
    static View selectAll(Activity activity) {
        // Skips any checkbox with a RecyclerView ancestor, so store and goods rows are left out
        // and the footer box is the first one left.
        return find(activity, R.id.cb_is_select).stream().filter(v -> {
            for (android.view.ViewParent p = v.getParent(); p != null; p = p.getParent()) {
                if (p instanceof RecyclerView) return false;
            }
            return true;
        }).findFirst().get();
    }

    @Test
    public void placeOrderWithAddressCouponAndTotals() {
        // The coupon is claimed before the order screen opens so it is offered in the coupon
        // sheet.
        login(MOBILE, PASSWORD);
        address();
        api("POST", "/member/receiveCoupon", "coupon_id", "1");
        String cartIds = cart(1, "g1a", 2) + "";
        FillOrderActivity activity = fillOrder(cartIds);
        assertEquals("¥178.00", text(activity, R.id.tv_of_goods));
        assertEquals("¥0.00", text(activity, R.id.tv_freight_moeny));
        // The contact line holds a name and a phone; the regex removes everything up to the last
        // space, so "Lin 13800000009" becomes "13800000009".
        assertEquals("13800000009", text(activity, R.id.tv_contacts).replaceAll(".* ", ""));
        activity.findViewById(R.id.coupon_layout).performClick();
        waitUntil(() -> find(activity, R.id.check_select).size() == 1);
        // The click goes to the row's layout, not the checkbox, because the row handles selection.
        row(find(activity, R.id.check_select).get(0)).findViewById(R.id.layout).performClick();
        // find() lists the activity's views before the dialog's, so index 0 is the order screen's
        // own submit and index 1 is the coupon sheet's.
        find(activity, R.id.tv_submit).get(1).performClick();
        // Two cleansers at 89.00 each make 178.00; the claimed coupon takes 10.00 off, giving
        // 168.00.
        waitUntil(() -> "¥168.00".equals(text(activity, R.id.tv_total_amount)));
        activity.findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        JsonObject order = order(pay.getStringExtra("master_order_sn"));
        assertEquals("168.00", order.get("pay_price").getAsString());
        assertEquals("10.00", order.get("coupon_discount_price").getAsString());
        // Status 1 is the unpaid state, as the later tests show it staying 1 until the order is
        // paid.
        assertEquals(1, order.get("status").getAsInt());
        // Placing the order removes the ordered line from the server's cart.
        assertTrue(cartLines().isEmpty());
    }

    @Test
    public void anAddressPickedOnTheOrderScreenStaysWhenACouponIsChosen() {
        login(MOBILE, PASSWORD);
        address();
        // A second, non-default address, so the screen must show the default one first and the
        // test can switch to this one.
        api("POST", "/member/addAddress", "consignee", "Wu", "mobile", "13800000008", "address", "No. 2 Road",
                "province_id", "19", "city_id", "200", "district_id", "2001", "is_default", "0");
        api("POST", "/member/receiveCoupon", "coupon_id", "1");
        FillOrderActivity activity = fillOrder(cart(1, "g1a", 2) + "");
        assertEquals("13800000009", text(activity, R.id.tv_contacts).replaceAll(".* ", ""));
        activity.findViewById(R.id.rl_city).performClick();
        // The address picker lists both saved addresses; the row is chosen by its phone number.
        waitUntil(() -> find(activity, R.id.tv_user_phone).size() == 2);
        row(find(activity, R.id.tv_user_phone).stream().filter(v -> "13800000008".equals(((TextView) v).getText().toString())).findFirst().get()).performClick();
        assertEquals("13800000008", text(activity, R.id.tv_contacts).replaceAll(".* ", ""));
        activity.findViewById(R.id.coupon_layout).performClick();
        waitUntil(() -> find(activity, R.id.check_select).size() == 1);
        row(find(activity, R.id.check_select).get(0)).findViewById(R.id.layout).performClick();
        find(activity, R.id.tv_submit).get(1).performClick();
        waitUntil(() -> "¥168.00".equals(text(activity, R.id.tv_total_amount)));
        // The picked address must survive the coupon sheet's recalculation of totals.
        assertEquals("13800000008", text(activity, R.id.tv_contacts).replaceAll(".* ", ""));
        activity.findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        JsonObject order = order(shadowOf(activity).getNextStartedActivity().getStringExtra("master_order_sn"));
        // The server's order carries the picked address's phone, not the default one.
        assertEquals("13800000008", order.get("mobile").getAsString());
    }

    @Test
    public void payFromBalanceWithPayPassword() {
        login(MOBILE, PASSWORD);
        address();
        FillOrderActivity activity = fillOrder(cart(1, "g1b", 1) + "");
        // This variant of goods 1 costs 149.00 with no freight.
        assertEquals("¥149.00", text(activity, R.id.tv_total_amount));
        activity.findViewById(R.id.btn_deduction).performClick();
        // Deduction takes the whole amount from the balance, so nothing is left to pay by another
        // method.
        waitUntil(() -> "¥0.00".equals(text(activity, R.id.tv_total_amount)));
        activity.findViewById(R.id.tv_submit).performClick();
        // Submitting with a zero total opens the pay-password keypad instead of a payment screen.
        waitUntil(() -> find(activity, R.id.gv_pass).size() == 1);
        typePassword(activity, "111111");
        // The wrong password leaves the order created but unpaid, so it can be read from the
        // pending-payment list.
        waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = api("GET", "/order/lst", "type", "normal_order", "normal_status", "pending_payment")
                .getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
        typePassword(activity, PASSWORD);
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentResultsActivity.class.getName(), result.getComponent().getClassName());
        // Status 3 is what the server reports right after a balance payment here.
        assertEquals("paid, then shipped at once", 3, order(result.getStringExtra("master_order_sn")).get("status").getAsInt());
        assertEquals(order.get("master_order_sn").getAsString(), result.getStringExtra("master_order_sn"));
        // The balance drops from 500.00 by 149.00 to 351.00.
        assertEquals("351.00", api("GET", "/logStatistics").getAsJsonObject().get("balance").getAsString());
    }

    @Test
    public void fullDeductionAlsoPaysTheFreight() {
        login(MOBILE, PASSWORD);
        address();
        FillOrderActivity activity = fillOrder(cart(6, "g6a", 1) + "");
        // These nuts carry 10.00 freight, so the total is 59.90 + 10.00 = 69.90.
        assertEquals("¥10.00", text(activity, R.id.tv_freight_moeny));
        assertEquals("¥69.90", text(activity, R.id.tv_total_amount));
        activity.findViewById(R.id.btn_deduction).performClick();
        waitUntil(() -> "¥0.00".equals(text(activity, R.id.tv_total_amount)));
        activity.findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> find(activity, R.id.gv_pass).size() == 1);
        typePassword(activity, PASSWORD);
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(PaymentResultsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The balance pays goods and freight: 500.00 − 69.90 = 430.10.
        assertEquals("430.10", api("GET", "/logStatistics").getAsJsonObject().get("balance").getAsString());
    }

    @Test
    public void payByAlipayOrWeChatLeavesTheOrderUnpaid() {
        login(MOBILE, PASSWORD);
        String sn = newOrder(2, "g2a", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class).putExtra("master_order_sn", sn);
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        waitUntil(() -> "¥199.00".equals(text(activity, R.id.tv_money)));
        // The default method opens the WeChat pay activity, which is built and must finish by
        // itself.
        activity.findViewById(R.id.tv_payment).performClick();
        Intent weChat = shadowOf(activity).getNextStartedActivity();
        assertEquals(WinXinPayActivity.class.getName(), weChat.getComponent().getClassName());
        Activity weChatPay = Robolectric.buildActivity(WinXinPayActivity.class, weChat).setup().get();
        waitUntil(weChatPay::isFinishing);
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        assertTrue(text(activity, R.id.tv_payment).endsWith("￥199.00"));
        activity.findViewById(R.id.tv_payment).performClick();
        Intent alipay = shadowOf(activity).getNextStartedActivity();
        assertEquals(AliPayActivity.class.getName(), alipay.getComponent().getClassName());
        Robolectric.buildActivity(AliPayActivity.class, alipay).setup();
        // The Alipay activity ends with the title3 toast; the order stays at status 1, unpaid.
        waitUntil(() -> activity.getString(R.string.title3).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, order(sn).get("status").getAsInt());
    }

    @Test
    public void paymentResultGivesTheOrderCoupons() {
        login(MOBILE, PASSWORD);
        String sn = newOrder(2, "g2a", 1);
        payFromBalance(sn);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentResultsActivity.class).putExtra("master_order_sn", sn);
        PaymentResultsActivity activity = Robolectric.buildActivity(PaymentResultsActivity.class, intent).setup().get();
        // The coupon area is shown only after the result loads, and at least one claim button must
        // be present.
        waitUntil(() -> activity.findViewById(R.id.coupon_layout).isShown() && !find(activity, R.id.tv_get).isEmpty());
        assertEquals("5.00", text(activity, R.id.tv_coupon_number));
        find(activity, R.id.tv_get).get(0).performClick();
        // Claiming opens a screen for coupon 6 and adds coupon 6 to the member's coupons.
        assertEquals(6, shadowOf(activity).getNextStartedActivity().getIntExtra("coupon_id", 0));
        assertEquals(6, api("GET", "/member/coupon").getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("coupon_id").getAsInt());
        activity.findViewById(R.id.tv_view_order).performClick();
        assertEquals(sn, shadowOf(activity).getNextStartedActivity().getStringExtra("master_order_sn"));
    }

    @Test
    public void myOrdersConfirmReceiptAndPay() {
        login(MOBILE, PASSWORD);
        // One order stays unpaid at 199.00 and the other is paid at 149.00; the list rows are told
        // apart by these prices.
        String unpaid = newOrder(2, "g2a", 1), shipped = newOrder(1, "g1b", 1);
        payFromBalance(shipped);
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // Both rows must be loaded before the paid row's button text is compared.
        waitUntil(() -> orderButton(activity, "149.00") != null && orderButton(activity, "199.00") != null);
        assertEquals(activity.getString(R.string.confrm_receipt), ((TextView) orderButton(activity, "149.00")).getText().toString());
        orderButton(activity, "149.00").performClick();
        // Confirming receipt asks first; the dialog's positive button must be shown before it can
        // be clicked.
        waitUntil(() -> !find(activity, R.id.positiveButton).isEmpty());
        find(activity, R.id.positiveButton).get(0).performClick();
        waitUntil(() -> activity.getString(R.string.receiptOrderSuccess).equals(ShadowToast.getTextOfLatestToast()));
        // Receipt moves the order to status 4 and then opens its detail.
        assertEquals(4, order(shipped).get("status").getAsInt());
        assertEquals(OrderDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // On the unpaid row the same right-hand button opens payment for that order.
        orderButton(activity, "199.00").performClick();
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid, pay.getStringExtra("master_order_sn"));
    }

    @Test
    public void myOrdersTabsKeepTheirFiltersWhenTheScreenIsRebuilt() {
        login(MOBILE, PASSWORD);
        newOrder(2, "g2a", 1);
        ActivityController<MyOrderActivity> screen = Robolectric.buildActivity(MyOrderActivity.class).setup();
        // The tabs are let load once before recreate() so the rebuilt screen has to restore them.
        settle();
        screen.recreate();
        settle();
        // the unpaid order is listed under "all" and "pending payment" only
        assertEquals(2, find(screen.get(), R.id.order_btn_right).size());
    }

    @Test
    public void orderDetailAndContactTheSeller() {
        // The order detail is opened with both the order's id and master number, as the order list
        // opens it.
        login(MOBILE, PASSWORD);
        String sn = newOrder(2, "g2a", 1);
        JsonObject order = order(sn);
        OrderDetailActivity activity = orderDetail(order);
        assertEquals(order.get("order_sn").getAsString(), text(activity, R.id.tv_order_code));
        // The address line joins the region names for the ids sent by address() with the street
        // text.
        assertEquals("广东省广州市天河区No. 1 Road", text(activity, R.id.tv_address));
        assertEquals("199.00", text(activity, R.id.tv_pay_price));
        activity.findViewById(R.id.iv_top_right).performClick();
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The top-right icon starts an activity from the chat SDK package.
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().startsWith("com.landaria.echatsdk"));
    }

    @Test
    public void reviewFromAnOrderDetailOpenedByOrderNumber() {
        login(MOBILE, PASSWORD);
        String sn = newOrder(2, "g2a", 1);
        // Reviewing needs an order that has been paid and received.
        String id = paidAndReceived(sn);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("master_order_sn", sn);
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // Opened by master number only, the detail must still load the order before the review
        // button can be used.
        waitUntil(() -> !text(activity, R.id.tv_order_code).isEmpty());
        activity.findViewById(R.id.tv_commodity_evaluation).performClick();
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderEvaluationListActivity.class.getName(), list.getComponent().getClassName());
        // The review list receives the order's id, not its master number.
        assertEquals(id, list.getStringExtra("order_id"));
    }

    @Test
    public void cancelAnUnpaidOrderWithAReason() {
        login(MOBILE, PASSWORD);
        String sn = newOrder(2, "g2a", 1);
        OrderDetailActivity activity = orderDetail(order(sn));
        // Cancelling asks to confirm, then shows three reasons; the first is picked and the
        // dialog's negative button submits it.
        activity.findViewById(R.id.tv_cancel).performClick();
        waitUntil(() -> !find(activity, R.id.positiveButton).isEmpty());
        find(activity, R.id.positiveButton).get(0).performClick();
        waitUntil(() -> find(activity, R.id.tv_method).size() == 3);
        row(find(activity, R.id.tv_method).get(0)).performClick();
        find(activity, R.id.negativeButton).get(0).performClick();
        waitUntil(() -> activity.isFinishing());
        JsonObject order = order(sn);
        // Status 6 is the cancelled state, and the reason text is stored with the order.
        assertEquals(6, order.get("status").getAsInt());
        assertEquals("不想要了", order.get("cancel_reason").getAsString());
        // After cancelling, the screen finishes and starts another screen for the same order
        // number.
        assertEquals(sn, shadowOf(activity).getNextStartedActivity().getStringExtra("master_order_sn"));
    }

    @Test
    public void aRefundShowsTheChosenReason() {
        login(MOBILE, PASSWORD);
        // The refund screen is opened with no extras; only choosing a reason is tested.
        Activity refund = Robolectric.buildActivity(dream.style.zhenmei.main.order.RefundActivity.class).setup().get();
        refund.findViewById(R.id.tv_reasons_refund).performClick();
        waitUntil(() -> find(refund, R.id.tv_method).size() == 3);
        String reason = ((TextView) find(refund, R.id.tv_method).get(1)).getText().toString();
        row(find(refund, R.id.tv_method).get(1)).performClick();
        find(refund, R.id.negativeButton).get(0).performClick();
        // The chosen reason's text fills the reason field, and the refund button becomes enabled.
        assertEquals(reason, text(refund, R.id.tv_reasons_refund));
        assertTrue(refund.findViewById(R.id.tv_refund).isEnabled());
    }

    @Test
    public void trackTheParcels() {
        login(MOBILE, PASSWORD);
        String sn = newOrder(2, "g2a", 1);
        payFromBalance(sn);
        JsonObject order = order(sn);
        // The logistics list is keyed by the order's id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckLogisticsActvity.class).putExtra("orderId", order.get("id").getAsString());
        CheckLogisticsActvity list = Robolectric.buildActivity(CheckLogisticsActvity.class, intent).setup().get();
        RecyclerView parcels = list.findViewById(R.id.recyclerview);
        // One parcel row is expected for an order of one goods line.
        waitUntil(() -> parcels.getChildCount() == 1);
        parcels.getChildAt(0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        OrderInformationActivity activity = Robolectric.buildActivity(OrderInformationActivity.class, detail).setup().get();
        // The expected waybill number comes from the first line's delivery record on the server.
        String waybill = order.getAsJsonArray("product_info").get(0).getAsJsonObject().getAsJsonArray("order_product").get(0)
                .getAsJsonObject().getAsJsonObject("deliver").get("delivery_sn").getAsString();
        waitUntil(() -> waybill.equals(text(activity, R.id.tv_waybill_number)));
        assertEquals("顺丰速运", text(activity, R.id.tv_shipper_name));
        // Two progress entries are expected for the tracked parcel.
        waitUntil(() -> find(activity, R.id.tv_progress).size() == 2);
    }

    @Test
    public void reviewBoughtGoodsWithAPhoto() throws Exception {
        login(MOBILE, PASSWORD);
        String sn = newOrder(2, "g2a", 1);
        String id = paidAndReceived(sn);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderEvaluationListActivity.class).putExtra("order_id", id);
        OrderEvaluationListActivity list = Robolectric.buildActivity(OrderEvaluationListActivity.class, intent).setup().get();
        RecyclerView goods = list.findViewById(R.id.recyclerView);
        // One goods row is expected for a single-line order; clicking it opens the review form for
        // that line.
        waitUntil(() -> goods.getChildCount() == 1);
        goods.getChildAt(0).performClick();
        OrderEvaluationSumbitActivity activity = Robolectric.buildActivity(OrderEvaluationSumbitActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView photos = activity.findViewById(R.id.recyclerview);
        // A photo is attached before the text, through the photo list's add tile.
        pickPhoto(activity, photos);
        ((EditText) activity.findViewById(R.id.et_comment)).setText("Soft and light");
        activity.findViewById(R.id.btn_main).performClick();
        waitUntil(activity::isFinishing);
        JsonObject review = api("GET", "/order/comment", "id", id).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Soft and light", review.get("comment").getAsString());
        assertEquals(1, review.getAsJsonArray("pics").size());
        // Submitting the review stores the text and one picture and moves the order to status 5.
        assertEquals(5, order(sn).get("status").getAsInt());
    }

    @Test
    public void afterSaleHubListsApplicableProcessingAndDone() {
        login(MOBILE, PASSWORD);
        // The ship delay is set before paying, so both paid orders are placed under it.
        shop.setShipDelaySeconds(60);
        String sn = newOrder(2, "g2a", 1), other = newOrder(6, "g6a", 2);
        payFromBalance(sn);
        payFromBalance(other);
        // Only the first order gets a return request; the second stays open for one.
        api("POST", "/return/add", "order_product_id", "" + line(sn), "return_type", "return_money", "return_num", "1", "return_reason_id", "41");
        AfterSaleActivity activity = Robolectric.buildActivity(AfterSaleActivity.class).setup().get();
        // The hub shows one applicable order and one return in progress.
        waitUntil(() -> find(activity, R.id.tv_apply).size() == 1 && find(activity, R.id.tv_cancel_apply).size() == 1);
        // The applicable row is the second order, shown with its sub-order number.
        assertEquals("子订单号" + order(other).get("order_sn").getAsString(), text(row(find(activity, R.id.tv_apply).get(0)), R.id.tv_order_sn));
        assertEquals(activity.getString(R.string.num) + "1", text(row(find(activity, R.id.tv_cancel_apply).get(0)), R.id.number));
        activity.findViewById(R.id.layout_three).performClick();
        // The third tab button moves the pager to page index 2.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void applyForARefund() {
        login(MOBILE, PASSWORD);
        String sn = newOrder(2, "g2a", 1);
        payFromBalance(sn);
        AfterSaleActivity hub = Robolectric.buildActivity(AfterSaleActivity.class).setup().get();
        waitUntil(() -> find(hub, R.id.tv_apply).size() == 1);
        // The single applicable order leads to the type picker, then the return form; each next
        // screen is built from the intent the last one started.
        find(hub, R.id.tv_apply).get(0).performClick();
        Activity type = Robolectric.buildActivity(SelectAftermarketTypeActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        type.findViewById(R.id.return_money_layout).performClick();
        ReturnActivity activity = Robolectric.buildActivity(ReturnActivity.class, shadowOf(type).getNextStartedActivity()).setup().get();
        activity.findViewById(R.id.btn_main).performClick();
        // Submitting without a reason gives a toast and stays on the form.
        assertEquals("请选择申请原因", ShadowToast.getTextOfLatestToast());
        idle();
        activity.findViewById(R.id.return_reason_layout).performClick();
        waitUntil(() -> !find(activity, R.id.rb1).isEmpty());
        ((RadioButton) find(activity, R.id.rb1).get(0)).setChecked(true);
        idle();
        find(activity, R.id.tv_submit).get(0).performClick();
        idle();
        ((EditText) activity.findViewById(R.id.et_reason)).setText("Wrong size");
        activity.findViewById(R.id.btn_main).performClick();
        waitUntil(activity::isFinishing);
        assertEquals(activity.getString(R.string.return_success), ShadowToast.getTextOfLatestToast());
        // A money-only return is already finished once submitted; its record has return_type 3 and
        // the full 199.00 deducted.
        JsonObject done = api("GET", "/return/lst", "type", "finish").getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(3, done.get("return_type").getAsInt());
        assertEquals("199.00", done.getAsJsonObject("order_product").get("deduction_price").getAsString());
        // Refunding 199.00 brings the balance back to 500.00.
        assertEquals("500.00", api("GET", "/logStatistics").getAsJsonObject().get("balance").getAsString());
    }

    @Test
    public void orderDetailShowsASingleReturnedItem() {
        login(MOBILE, PASSWORD);
        String sn = newOrder(6, "g6a", 2);
        payFromBalance(sn);
        // One of the two nuts is returned; the return is already in the finished list.
        api("POST", "/return/add", "order_product_id", "" + line(sn), "return_type", "return_money", "return_num", "1", "return_reason_id", "41");
        assertEquals(1, api("GET", "/return/lst", "type", "finish").getAsJsonObject().getAsJsonArray("list").size());
        OrderDetailActivity activity = orderDetail(order(sn));
        waitUntil(() -> find(activity, R.id.return_layout).size() == 1);
        // The order detail shows a single return row with quantity 1.
        assertEquals("1", text(row(find(activity, R.id.return_layout).get(0)), R.id.tv_return_number));
    }

    @Test
    public void viewEditAndCancelAReturn() {
        login(MOBILE, PASSWORD);
        // Ship delay is set before the order is paid, keeping this return in the processing state
        // the detail screen is opened with.
        shop.setShipDelaySeconds(60);
        String sn = newOrder(6, "g6a", 2);
        payFromBalance(sn);
        String id = api("POST", "/return/add", "order_product_id", "" + line(sn), "return_type", "return_money", "return_num", "1",
                "return_reason_id", "41").getAsJsonObject().get("id").getAsString();
        ReturnOrderDetailActivity detail = returnDetail(id);
        // One of two nuts is returned, so the price shown is one unit at 59.90.
        assertEquals("售后数量:1", text(detail, R.id.tv_return_number));
        assertEquals("59.90", text(detail, R.id.price));
        // Editing goes back through the type picker to the return form, carrying the return to
        // change.
        detail.findViewById(R.id.tv_edit).performClick();
        Activity type = Robolectric.buildActivity(SelectAftermarketTypeActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        type.findViewById(R.id.return_money_layout).performClick();
        ReturnActivity edit = Robolectric.buildActivity(ReturnActivity.class, shadowOf(type).getNextStartedActivity()).setup().get();
        edit.findViewById(R.id.return_reason_layout).performClick();
        // Three reasons are offered; index 1 is picked and its text is expected at the end of the
        // reason line.
        waitUntil(() -> find(edit, R.id.rb1).size() == 3);
        ((RadioButton) find(edit, R.id.rb1).get(1)).setChecked(true);
        idle();
        find(edit, R.id.tv_submit).get(0).performClick();
        idle();
        ((EditText) edit.findViewById(R.id.et_reason)).setText("Ordered twice");
        edit.findViewById(R.id.btn_main).performClick();
        waitUntil(edit::isFinishing);
        ReturnOrderDetailActivity edited = returnDetail(id);
        assertTrue(text(edited, R.id.tv_apply_reason).endsWith("多拍/拍错"));
        // Cancelling the return is confirmed in a dialog and finishes the detail screen.
        edited.findViewById(R.id.tv_cancel).performClick();
        waitUntil(() -> !find(edited, R.id.positiveButton).isEmpty());
        find(edited, R.id.positiveButton).get(0).performClick();
        waitUntil(edited::isFinishing);
        JsonObject cancelled = api("GET", "/return/detail", "id", id).getAsJsonObject();
        assertEquals(1, cancelled.get("is_finish").getAsInt());
        // A cancelled return is finished with return_status 3.
        assertEquals(3, cancelled.get("return_status").getAsInt());
    }

    @Test
    public void sendTheReturnParcelAndTrackIt() throws Exception {
        login(MOBILE, PASSWORD);
        String id = productReturn();
        ReturnActivity activity = shipmentScreen(id);
        activity.findViewById(R.id.express_layout).performClick();
        // The courier list shares its id with the photo list, and find() puts the dialog's list
        // last; the wait holds until it has three couriers.
        waitUntil(() -> !find(activity, R.id.recyclerview).isEmpty() && ((RecyclerView) find(activity, R.id.recyclerview).get(find(activity, R.id.recyclerview).size() - 1)).getChildCount() == 3);
        ((RecyclerView) find(activity, R.id.recyclerview).get(find(activity, R.id.recyclerview).size() - 1)).getChildAt(1).performClick();
        assertEquals("中通快递", text(activity, R.id.tv_express_name));
        ((EditText) activity.findViewById(R.id.et_express_code)).setText("ZT900100");
        ((EditText) activity.findViewById(R.id.et_reason)).setText("Sent back");
        // The photo list is looked up by id from the activity, so it gets the form's own list
        // rather than the dialog's.
        pickPhoto(activity, activity.findViewById(R.id.recyclerview));
        activity.findViewById(R.id.btn_main).performClick();
        waitUntil(activity::isFinishing);
        JsonObject sent = api("GET", "/return/detail", "id", id).getAsJsonObject();
        // Sending the parcel finishes the return, and the record keeps the waybill and courier
        // code used to track it.
        assertEquals(1, sent.get("is_finish").getAsInt());
        JsonObject extend = sent.getAsJsonObject("order_return_extend");
        Intent track = new Intent(RuntimeEnvironment.getApplication(), ReturnOrderInformationActivity.class).putExtra("id", id)
                .putExtra("delivery_sn", extend.get("delivery_sn").getAsString()).putExtra("shipper_code", extend.get("shipper_code").getAsString());
        ReturnOrderInformationActivity information = Robolectric.buildActivity(ReturnOrderInformationActivity.class, track).setup().get();
        waitUntil(() -> "ZT900100".equals(text(information, R.id.tv_waybill_number)));
        assertEquals("中通快递", text(information, R.id.tv_shipper_name));
        // Three progress entries are expected for the returned parcel.
        waitUntil(() -> find(information, R.id.tv_progress).size() == 3);
    }

    @Test
    public void sendingTheReturnParcelWithoutACourierAsksForOne() throws Exception {
        login(MOBILE, PASSWORD);
        // The form is filled except for the courier, so only the courier check can block it.
        ReturnActivity activity = shipmentScreen(productReturn());
        ((EditText) activity.findViewById(R.id.et_express_code)).setText("ZT900100");
        ((EditText) activity.findViewById(R.id.et_reason)).setText("Sent back");
        pickPhoto(activity, activity.findViewById(R.id.recyclerview));
        activity.findViewById(R.id.btn_main).performClick();
        settle();
        assertEquals("请选择快递公司", ShadowToast.getTextOfLatestToast());
        // The toast asks for a courier and the form stays open.
        assertFalse(activity.isFinishing());
    }

    // ---- helpers ----

    /** A paid order of goods 2 with a goods return asked for; the return's id. */
    private String productReturn() {
        // A goods return (not money only) is required for the parcel step, and reason 31 is one
        // such reason.
        String sn = newOrder(2, "g2a", 1);
        payFromBalance(sn);
        return api("POST", "/return/add", "order_product_id", "" + line(sn), "return_type", "return_product", "return_num", "1",
                "return_reason_id", "31").getAsJsonObject().get("id").getAsString();
    }

    /** The screen for sending the return's parcel, opened from its detail, with the shipping companies loaded. */
    private ReturnActivity shipmentScreen(String id) {
        ReturnOrderDetailActivity detail = returnDetail(id);
        // The input button on the return's detail opens the form for sending the parcel.
        detail.findViewById(R.id.tv_input).performClick();
        ReturnActivity activity = Robolectric.buildActivity(ReturnActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // settle() lets the courier list load before the test opens it.
        settle();
        return activity;
    }

    /**
     * Collects every shown view with the id from the activity first, then from each shown dialog
     * in the order ShadowDialog lists them, so indexes are stable within a call. An empty list
     * means nothing with that id is visible.
     */
    static List<View> find(Activity activity, int id) {
        List<View> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, out);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                collect(dialog.getWindow().getDecorView(), id, out);
            }
        }
        return out;
    }

    private static void collect(View v, int id, List<View> out) {
        // Hidden views are skipped, but their children are still walked; those children are not
        // shown either, so they are never added.
        if (v.getId() == id && v.isShown()) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** The right-hand action button of the first order row in the lists that pays this amount. */
    static View orderButton(Activity activity, String payPrice) {
        // Returns the first button whose row's price text matches exactly, or null when none does,
        // so callers can poll until a row appears.
        for (View button : find(activity, R.id.order_btn_right)) {
            if (payPrice.equals(((TextView) row(button).findViewById(R.id.tv_pay_price)).getText().toString())) {
                return button;
            }
        }
        return null;
    }

    /** The order detail as the order list opens it. */
    protected OrderDetailActivity orderDetail(JsonObject order) {
        // The detail gets both the order id and master number, as the order list passes them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("orderId", order.get("id").getAsString()).putExtra("master_order_sn", order.get("master_order_sn").getAsString());
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // Waits until the order code is filled, which marks the detail as loaded.
        waitUntil(() -> !text(activity, R.id.tv_order_code).isEmpty());
        return activity;
    }

    /** The return's detail as the processing list opens it. */
    protected ReturnOrderDetailActivity returnDetail(String returnId) {
        // The return's id is passed under orderId together with the processing type.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReturnOrderDetailActivity.class).putExtra("orderId", returnId).putExtra("type", "processing");
        ReturnOrderDetailActivity activity = Robolectric.buildActivity(ReturnOrderDetailActivity.class, intent).setup().get();
        waitUntil(() -> !text(activity, R.id.tv_return_sn).isEmpty());
        return activity;
    }

    /** Taps the add-photo tile and answers the picker with one image. */
    static void pickPhoto(Activity activity, RecyclerView photos) throws IOException {
        // The storage, camera and phone permissions are granted first so the add tile opens the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        // The add tile is the list's last child.
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        idle();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("photo", ".png");
        // A small file with a few header bytes is enough for the picker result to be a file that
        // exists.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ArrayList<Uri> picked = new ArrayList<>(List.of(Uri.fromFile(photo)));
        // The picker result gives the chosen URIs under extra_result_selection.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_selection", picked));
        // Two children means the picked photo plus the add tile.
        waitUntil(() -> photos.getChildCount() == 2);
    }

    /** The list row that holds this view. */
    static View row(View view) {
        // Climbs until the parent is a RecyclerView; the view must be inside one, or the climb
        // reaches null and throws.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static String text(Activity activity, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is absent.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Lets pending requests answer and the main looper run them. */
    static void idle() {
        // Ten rounds of 20 ms looper time and 10 ms real sleep let background network answers be
        // posted and then run on the main thread.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** A request to the shop server as the logged-in member; answers the envelope's data. */
    protected com.google.gson.JsonElement api(String method, String path, String... form) {
        // The varargs are name/value pairs; an odd count throws ArrayIndexOutOfBoundsException on
        // the last name.
        FormBody.Builder body = new FormBody.Builder();
        StringBuilder query = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
            // The same pairs also form a query string, used only for GET, where no form body is
            // sent.
            query.append(i == 0 ? "?" : "&").append(form[i]).append('=').append(form[i + 1]);
        }
        // The token comes from the app's stored user, so login must have run first.
        Request.Builder request = new Request.Builder().header("Authorization", "Bearer " + SpGo.user().getAccessToken());
        request = "GET".equals(method) ? request.url(shop.baseUrl() + "/api/v3_5" + path + query).get()
                : request.url(shop.baseUrl() + "/api/v3_5" + path).method(method, body.build());
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            // The body must be a JSON object; a non-200 envelope status fails the test with the
            // whole envelope as the message.
            JsonObject envelope = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals(envelope.toString(), 200, envelope.get("status").getAsInt());
            return envelope.get("data");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    protected FillOrderActivity fillOrder(String cartIds) {
        // The order screen is opened with flag "0" and the comma-joined cart ids.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FillOrderActivity.class).putExtra("flag", "0").putExtra("cart_ids", cartIds);
        FillOrderActivity activity = Robolectric.buildActivity(FillOrderActivity.class, intent).setup().get();
        // Waits until the total shows the currency sign, meaning the price calculation has come
        // back.
        waitUntil(() -> text(activity, R.id.tv_total_amount).startsWith("¥"));
        return activity;
    }

    /** Types the digits on the pay password keypad: positions 0-8 are 1-9, 10 is 0. */
    static void typePassword(Activity activity, String digits) {
        // Takes the first shown keypad; the keypad must be open.
        GridView keypad = (GridView) find(activity, R.id.gv_pass).get(0);
        for (char c : digits.toCharArray()) {
            // Digits 1 to 9 map to positions 0 to 8 with c - '1', so '5' is position 4; '0' maps
            // to position 10.
            keypad.getAdapter().getView(c == '0' ? 10 : c - '1', null, keypad).findViewById(R.id.btNumber).performClick();
        }
        idle();
    }

    /** An order of one cart line to the member's address, as FillOrderActivity creates it; its master_order_sn. */
    protected String newOrder(int productId, String unique, int num) {
        // An address is added only when the member has none, so repeated orders do not add
        // duplicate addresses.
        if (api("GET", "/member/addressList").getAsJsonArray().size() == 0) {
            address();
        }
        return api("POST", "/order/create", "cart_ids", cart(productId, unique, num) + "").getAsJsonObject().get("master_order_sn").getAsString();
    }

    protected void payFromBalance(String masterOrderSn) {
        // The password is sent RSA-encrypted with the "ppay" pay type.
        api("PUT", "/order/pay", "master_order_sn", masterOrderSn, "paytype", "ppay", "pay_password", EncryptUtils.toRSA(PASSWORD));
    }

    /** Pays the order from the balance and confirms its receipt; the order's id. */
    protected String paidAndReceived(String masterOrderSn) {
        payFromBalance(masterOrderSn);
        String id = order(masterOrderSn).get("id").getAsString();
        // Receipt is confirmed by the order's id, not its master number.
        api("PUT", "/order/receipt", "id", id);
        return id;
    }

    /** The id of the order's first order line. */
    protected int line(String masterOrderSn) {
        // Takes the first store's first goods line, so it only fits single-line orders.
        return order(masterOrderSn).getAsJsonArray("product_info").get(0).getAsJsonObject().getAsJsonArray("order_product").get(0)
                .getAsJsonObject().get("id").getAsInt();
    }

    protected void address() {
        // This address is the default one and its phone is the number later tests look for.
        api("POST", "/member/addAddress", "consignee", "Lin", "mobile", "13800000009", "address", "No. 1 Road",
                "province_id", "19", "city_id", "200", "district_id", "2001", "is_default", "1");
    }

    protected JsonObject order(String masterOrderSn) {
        return api("GET", "/order/detail", "master_order_sn", masterOrderSn).getAsJsonObject();
    }

    protected int cart(int productId, String unique, int num) {
        return api("POST", "/member/addCart", "product_id", "" + productId, "product_attr_unique", unique, "cart_num", "" + num)
                .getAsJsonObject().get("cart_id").getAsInt();
    }

    protected List<JsonObject> cartLines() {
        List<JsonObject> out = new ArrayList<>();
        // Only the "valid" merchant groups are read, and their lines are flattened into one list.
        for (com.google.gson.JsonElement merchant : api("GET", "/member/cartList").getAsJsonObject().getAsJsonArray("valid")) {
            merchant.getAsJsonObject().getAsJsonArray("cart_list").forEach(l -> out.add(l.getAsJsonObject()));
        }
        return out;
    }

    protected JsonObject cartLine(int id) {
        // Returns null when the line is gone, so callers can wait for a deletion.
        return cartLines().stream().filter(l -> l.get("id").getAsInt() == id).findFirst().orElse(null);
    }
}
