/*
 * End-to-end Robolectric tests of group buying: each test drives real screens (goods detail,
 * attribute dialog, order, pay-password keypad, result, group lists) and checks them against what
 * the shop API reports. Screen transitions are followed by draining the started-intent queues with
 * clearStarted, performing a click, then taking the next intent with awaitStarted and building the
 * target activity from it. loginWithAddress must come before any flow that reaches the order
 * screen, and startGroup is reused by several tests to leave exactly one opened group on the
 * server. Login state lives in SpGo, so a later login replaces the current user.
 */
package dream.style.zhenmei.jobs;

import static dream.style.zhenmei.jobs.StoreJobsTest.api;
import static dream.style.zhenmei.jobs.StoreJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import dream.style.club.zm.data.SpGo;
import dream.style.zhenmei.AppTestBase;
import dream.style.zhenmei.R;
import dream.style.zhenmei.dialog.CommodityAttrsDialog;
import dream.style.zhenmei.dialog.GroupInputNumberDialog;
import dream.style.zhenmei.login.HelloActivity;
import dream.style.zhenmei.dialog.ShareToWeChatDialog;
import dream.style.zhenmei.main.assemble.assemble_result.AssembleResultActivity;
import dream.style.zhenmei.main.assemble.AssembleDetailActivity;
import dream.style.zhenmei.main.assemble.immediate_delegation.ImmediateDelegationActivity;
import dream.style.zhenmei.main.assemble.myopengroup.MyOpeningGroupActivity;
import dream.style.zhenmei.main.assemble.myopengroup.MyOpeningGroupDetailActivity;
import dream.style.zhenmei.main.assemble.today_assemble.TodayAssembleActivity;
import dream.style.zhenmei.main.classification.FillOrderActivity;
import dream.style.zhenmei.main.classification.PaymentActivity;
import dream.style.zhenmei.main.goods.detail.GoodsDetailsActivity;
import dream.style.zhenmei.main.goods.detail.GoodsHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Group buys. */
public class GroupJobsTest extends AppTestBase {

    /**
     * Dialogs are found by the fragment tag equal to their class name, so this only works for
     * dialogs shown under that tag; it waits for the fragment to appear before casting.
     */
    private static <T extends Fragment> T dialog(FragmentActivity activity, Class<T> type) {
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(type.getName()) != null);
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    /** The next screen the activity started (permission requests skipped), or null. */
    /** Forgets every screen started so far. */
    static void clearStarted(Activity activity) {
        // Each getNextStartedActivity call consumes one queued intent, so the empty body drains
        // the queue; without this an earlier launch could be mistaken for the one a later click
        // starts.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        // The for-result queue is kept separately by the shadow and needs its own drain.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
        }
    }

    /**
     * Plain starts are checked before for-result starts, and intents without a component are
     * consumed and skipped, so only an explicit screen launch is returned.
     */
    static Intent started(Activity activity) {
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null; next = shadowOf(activity).getNextStartedActivity()) {
            if (next.getComponent() != null) {
                return next;
            }
        }
        // Peeking first avoids a null dereference on the result holder when the for-result queue
        // is empty.
        while (shadowOf(activity).peekNextStartedActivityForResult() != null) {
            Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
            if (next.getComponent() != null) {
                return next;
            }
        }
        return null;
    }

    /** Waits for the next screen the activity starts. */
    static Intent awaitStarted(Activity activity) {
        // A one-element array lets the lambda store the intent it found, since captured locals
        // must be effectively final.
        Intent[] next = {null};
        waitUntil(() -> (next[0] = started(activity)) != null);
        return next[0];
    }

    /** Logs in (waiting for the new token) and gives the member a delivery address (the order screen needs one). */
    private void loginWithAddress(String mobile, String password) throws Exception {
        // The old token is read first so the wait below can tell when login has replaced it.
        String before = SpGo.user().getAccessToken();
        login(mobile, password);
        // String.valueOf turns a null token into "null", so the comparison cannot throw before or
        // after login.
        waitUntil(() -> !String.valueOf(SpGo.user().getAccessToken()).equals(before));
        // The address is added with the freshly logged-in member's mobile as the contact number.
        api(shop.baseUrl(), "/member/addAddress", "consignee=Mei&mobile=" + mobile + "&address=1+Road&province_id=19&city_id=200&district_id=0");
    }

    /** The goods detail of product pid as GoodsHelper.launch opens it, loaded. */
    private static GoodsDetailsActivity goods(Activity from, int pid) {
        // Draining first makes started(from) return the intent produced by launch rather than an
        // older one.
        clearStarted(from);
        GoodsHelper.launch(from, pid);
        GoodsDetailsActivity detail = Robolectric.buildActivity(GoodsDetailsActivity.class, started(from)).setup().get();
        // A non-empty product name shows the detail request has answered and the screen is filled.
        waitUntil(() -> text(detail, R.id.tv_product_name).length() > 0);
        return detail;
    }

    /** Submits the order screen the intent opens, paying all with beans and the pay password; the next screen's intent. */
    private static Intent submitAndPay(Intent fillOrder, String payPassword) {
        FillOrderActivity order = Robolectric.buildActivity(FillOrderActivity.class, fillOrder).setup().get();
        // The total only starts with the currency sign once the confirm data has loaded, so clicks
        // before this would act on an empty order.
        waitUntil(() -> text(order, R.id.tv_total_amount).startsWith("¥"));
        order.findViewById(R.id.btn_deduction).performClick();
        // Cleared after the deduction click so the intent awaited at the end is the one started
        // after payment.
        clearStarted(order);
        order.findViewById(R.id.tv_submit).performClick();
        // The keypad sits in whichever fragment holds gv_pass, so fragments are searched by that
        // view rather than by type or tag.
        waitUntil(() -> order.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getView() != null && f.getView().findViewById(R.id.gv_pass) != null));
        GridView keys = order.getSupportFragmentManager().getFragments().stream().filter(f -> f.getView() != null && f.getView().findViewById(R.id.gv_pass) != null)
                .findFirst().get().getView().findViewById(R.id.gv_pass);
        for (char c : payPassword.toCharArray()) {
            // Digits 1 to 9 map to grid positions 0 to 8 and 0 maps to 10, so "120" presses
            // positions 0, 1 and 10; position 9 is never pressed by this mapping.
            int position = c == '0' ? 10 : c - '1';
            keys.getAdapter().getView(position, null, keys).findViewById(R.id.btNumber).performClick();
        }
        // Typing the last digit is what triggers payment, so the next started screen is the
        // post-payment one.
        return awaitStarted(order);
    }

    /** Opens the goods detail of product 2, starts a group and pays for it; the result screen's intent. */
    private Intent startGroup() {
        // A bare Activity is used only as the launcher for GoodsHelper.launch.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsDetailsActivity detail = goods(home, 2);
        clearStarted(detail);
        detail.findViewById(R.id.tv_start_group).performClick();
        CommodityAttrsDialog attrs = dialog(detail, CommodityAttrsDialog.class);
        // the spec's stock arrives first, as the user sees it
        waitUntil(() -> attrs.getView() != null && ((TextView) attrs.getView().findViewById(R.id.tv_weight)).getText().toString().startsWith("库存"));
        // The dialog's own tv_start_group button is a different view from the detail screen's
        // button clicked above.
        attrs.getView().findViewById(R.id.tv_start_group).performClick();
        Intent fill = awaitStarted(detail);
        // Product 2 goes straight to the order screen, unlike product 6, which asks for a group
        // size first.
        assertEquals(FillOrderActivity.class.getName(), fill.getComponent().getClassName());
        return submitAndPay(fill, PASSWORD);
    }

    @Test
    public void startAGroupBuyFromTheGoodsDetailAndInviteFriends() throws Exception {
        loginWithAddress(MOBILE, PASSWORD);
        Intent result = startGroup();
        // After paying, the flow lands on the result screen rather than the payment screen.
        assertEquals(AssembleResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra("groupFlag", 0));
        // Exactly one successful group must exist, proving the payment in startGroup registered
        // server-side.
        JSONArray mine = api(shop.baseUrl(), "/group/list?status=success").getJSONObject("data").getJSONArray("list");
        assertEquals(1, mine.length());

        AssembleResultActivity done = Robolectric.buildActivity(AssembleResultActivity.class, result).setup().get();
        settle(); // the group's detail
        // The invite button is only checked after settle, once the group's detail has been applied
        // to the screen.
        assertEquals(View.VISIBLE, done.findViewById(R.id.tv_invite_friends).getVisibility());
        assertEquals("开团成功", text(done, R.id.tv_title1));
        // Clicking invite must show the share dialog, which dialog() waits for under its
        // class-name tag.
        done.findViewById(R.id.tv_invite_friends).performClick();
        dialog(done, ShareToWeChatDialog.class);
    }

    @Test
    public void joinAnOpenGroupFromTheGoodsDetail() throws Exception {
        loginWithAddress(MOBILE, PASSWORD);
        startGroup();
        // A second account logs in, replacing the first member in SpGo, so the join is made by
        // someone other than the opener.
        loginWithAddress("13800000003", "654321");
        GoodsDetailsActivity detail = goods(Robolectric.buildActivity(Activity.class).setup().get(), 2);
        clearStarted(detail);
        detail.findViewById(R.id.tv_group_checkall).performClick();
        // The open-groups screen should list exactly the one group the first member opened.
        ImmediateDelegationActivity open = Robolectric.buildActivity(ImmediateDelegationActivity.class, awaitStarted(detail)).setup().get();
        RecyclerView groups = open.findViewById(R.id.recyclerview);
        waitUntil(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 1);
        StoreJobsTest.clickRow(groups, -1);
        // The join button sits in the first row's view holder, so that row must already be laid
        // out.
        groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_open_group).performClick();
        AssembleDetailActivity group = Robolectric.buildActivity(AssembleDetailActivity.class, awaitStarted(open)).setup().get();
        waitUntil(() -> text(group, R.id.tv_header_name).length() > 0);
        // The header name is compared with a fixed value once it has loaded.
        assertEquals("美美", text(group, R.id.tv_header_name));
        clearStarted(group);
        group.findViewById(R.id.tv_start_group).performClick();
        FillOrderActivity order = Robolectric.buildActivity(FillOrderActivity.class, awaitStarted(group)).setup().get();
        waitUntil(() -> text(order, R.id.tv_total_amount).startsWith("¥"));
        // Unlike submitAndPay, no deduction is applied and nothing is typed, so submitting leads
        // to the payment screen instead of a result.
        clearStarted(order);
        order.findViewById(R.id.tv_submit).performClick();
        Intent pay = awaitStarted(order);
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(2, pay.getIntExtra("groupFlag", 0));
        // The first group's status is read from the API after the unpaid join and compared with a
        // fixed value.
        assertEquals(-2, api(shop.baseUrl(), "/group/list?status=all").getJSONObject("data").getJSONArray("list").getJSONObject(0).getInt("status"));
    }

    @Test
    public void myGroupBuysListTheGroupAndItsDetail() throws Exception {
        loginWithAddress(MOBILE, PASSWORD);
        startGroup();
        MyOpeningGroupActivity mine = Robolectric.buildActivity(MyOpeningGroupActivity.class).setup().get();
        // The pager adapter's first page holds the list of all the member's groups.
        View all = ((androidx.fragment.app.FragmentPagerAdapter) ((ViewPager) mine.findViewById(R.id.page)).getAdapter()).getItem(0).getView();
        RecyclerView list = all.findViewById(R.id.recyclerview);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        clearStarted(mine);
        // Clicking the only row must open that group's detail with its record id.
        StoreJobsTest.clickRow(list, 0);
        Intent intent = awaitStarted(mine);
        JSONObject order = api(shop.baseUrl(), "/group/list?status=all").getJSONObject("data").getJSONArray("list").getJSONObject(0);
        // The record id travels as a string extra, so the server's integer id is converted before
        // comparing.
        assertEquals(String.valueOf(order.getInt("id")), intent.getStringExtra("record_id"));
        MyOpeningGroupDetailActivity detail = Robolectric.buildActivity(MyOpeningGroupDetailActivity.class, intent).setup().get();
        waitUntil(() -> "开团成功".equals(text(detail, R.id.tv_state)));
        // The order number shown must match the one the group detail endpoint returns for the same
        // id.
        assertEquals(api(shop.baseUrl(), "/group/openDetail?id=" + order.getInt("id")).getJSONObject("data").getString("order_sn"), text(detail, R.id.tv_order_sn));
    }

    @Test
    public void myGroupBuysStillListTheGroupAfterTheScreenIsRebuilt() throws Exception {
        loginWithAddress(MOBILE, PASSWORD);
        startGroup();
        ActivityController<MyOpeningGroupActivity> mine = Robolectric.buildActivity(MyOpeningGroupActivity.class).setup();
        settle();
        // recreate tears down and rebuilds the activity, so the fragments checked afterwards are
        // the restored ones.
        mine.recreate();
        settle();
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", which
        // finds the restored fragments after recreation; pages 0 and 3 are read.
        View all = mine.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.page + ":0").getView();
        View fail = mine.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.page + ":3").getView();
        assertEquals(1, ((RecyclerView) all.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        // Page 3 has no groups for this member and must show its no-data layout after the rebuild.
        assertEquals(View.VISIBLE, fail.findViewById(R.id.nodata_layout).getVisibility());
    }

    @Test
    public void theGoodsDetailStillShowsItsRecommendedGoodsAfterItIsRebuilt() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Runs without login, since recommended goods do not need a member.
        GoodsHelper.launch(home, 2);
        ActivityController<GoodsDetailsActivity> detail = Robolectric.buildActivity(GoodsDetailsActivity.class, started(home)).setup();
        settle();
        detail.recreate();
        settle();
        // The first recommended product from the API must be the one whose name appears in the
        // recommend list after the rebuild.
        JSONObject first = api(shop.baseUrl(), "/productChannelList?type=is_recommend").getJSONObject("data").getJSONArray("list").getJSONObject(0);
        View recommend = detail.get().findViewById(R.id.recommend_recyclerView);
        assertEquals(first.getString("product_name"), ((TextView) recommend.findViewById(R.id.tv_name_one)).getText().toString());
    }

    @Test
    public void todaysGroupBuysListTheGroupGoods() throws Exception {
        TodayAssembleActivity today = Robolectric.buildActivity(TodayAssembleActivity.class).setup().get();
        // The first page of today's group buys is the one backed by type=normal on the API.
        View normal = ((androidx.fragment.app.FragmentPagerAdapter) ((ViewPager) today.findViewById(R.id.viewpager)).getAdapter()).getItem(0).getView();
        RecyclerView list = normal.findViewById(R.id.rv);
        JSONArray goods = api(shop.baseUrl(), "/group/productList?type=normal").getJSONObject("data").getJSONArray("list");
        // Waiting for the full row count, not just any rows, proves every listed product was
        // bound.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == goods.length());
        clearStarted(today);
        // Tapping the first product must open its goods detail.
        StoreJobsTest.clickRow(list, 0);
        Intent intent = awaitStarted(today);
        assertEquals(GoodsDetailsActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void todaysGroupBuysThirdTabOpensTheThirdPage() throws Exception {
        TodayAssembleActivity today = Robolectric.buildActivity(TodayAssembleActivity.class).setup().get();
        today.findViewById(R.id.framelayout_three).performClick();
        // Pager indices are zero-based, so the third tab selects item 2.
        assertEquals(2, ((ViewPager) today.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void groupBuyNeedsALoginAndAnEmptyListShowsNoData() throws Exception {
        // No login here, so starting a group must redirect to the login screen.
        GoodsDetailsActivity detail = goods(Robolectric.buildActivity(Activity.class).setup().get(), 2);
        clearStarted(detail);
        detail.findViewById(R.id.tv_start_group).performClick();
        assertEquals(HelloActivity.class.getName(), awaitStarted(detail).getComponent().getClassName());

        login(MOBILE, PASSWORD);
        MyOpeningGroupActivity mine = Robolectric.buildActivity(MyOpeningGroupActivity.class).setup().get();
        View all = ((androidx.fragment.app.FragmentPagerAdapter) ((ViewPager) mine.findViewById(R.id.page)).getAdapter()).getItem(0).getView();
        settle();
        // After login the member has no groups yet, so the first page shows no-data and hides the
        // list.
        assertEquals(View.VISIBLE, all.findViewById(R.id.nodata_layout).getVisibility());
        assertEquals(View.GONE, all.findViewById(R.id.recyclerview).getVisibility());
    }

    @Test
    public void aGroupOfChosenSizeTakesANumberInItsRange() throws Exception {
        loginWithAddress(MOBILE, PASSWORD);
        // Product 6 asks for a group size before opening the order screen.
        GoodsDetailsActivity detail = goods(Robolectric.buildActivity(Activity.class).setup().get(), 6);
        detail.findViewById(R.id.tv_start_group).performClick();
        CommodityAttrsDialog attrs = dialog(detail, CommodityAttrsDialog.class);
        // the spec's stock arrives first, as the user sees it
        waitUntil(() -> attrs.getView() != null && ((TextView) attrs.getView().findViewById(R.id.tv_weight)).getText().toString().startsWith("库存"));
        attrs.getView().findViewById(R.id.tv_start_group).performClick();
        GroupInputNumberDialog number = dialog(detail, GroupInputNumberDialog.class);
        EditText input = number.getView().findViewById(R.id.et_number);
        // The hint states the allowed range, 3 to 5, for this product.
        assertEquals("输入3~5人拼单人数", input.getHint().toString());
        // Empty input, a value below 3 and a value above 5 must each be rejected with the same
        // toast.
        for (String wrong : new String[]{"", "2", "6"}) {
            input.setText(wrong);
            number.getView().findViewById(R.id.btn_sure).performClick();
            assertEquals("填写人数不符合 请重新输入", ShadowToast.getTextOfLatestToast());
        }
        clearStarted(detail);
        input.setText("4");
        number.getView().findViewById(R.id.btn_sure).performClick();
        Intent fill = awaitStarted(detail);
        // The confirm endpoint is queried with the cart ids the order screen received.
        JSONObject group = api(shop.baseUrl(), "/order/confirm?cart_ids=" + fill.getStringExtra("cart_ids")).getJSONObject("data").getJSONObject("group_info");
        // A group of 4 leaves 3 places to fill, one fewer than the chosen size.
        assertEquals(3, group.getInt("difference"));
    }
}
