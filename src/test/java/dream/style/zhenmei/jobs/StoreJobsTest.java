/*
 * Exercises a merchant's store screens against the server at shop.baseUrl(): StoreActivity is
 * built for merchant 1, and its ViewPager pages and nested child fragments are reached through
 * FragmentAdapter and the fragment managers. Lists are read through BaseQuickAdapter data or
 * through RecyclerView rows laid out by clickRow. The api helper calls the same server with the
 * current user's bearer token, so each test can compare what a screen shows, or what a click
 * changed, with the server's own answer. Activities that a click starts are rebuilt from the
 * captured intent, and only tests that call login run as a member.
 */
package dream.style.zhenmei.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.club.zm.data.SpGo;
import dream.style.zhenmei.AppTestBase;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.FragmentAdapter;
import dream.style.zhenmei.bean.MerchantProductsBean;
import dream.style.zhenmei.main.store.StoreActivity;
import dream.style.zhenmei.main.store.StoreDetailActivity;
import dream.style.zhenmei.main.store.StoreIndexFragment;
import dream.style.zhenmei.main.store.buyshow.BuyShowPictureActivity;
import dream.style.zhenmei.main.store.classification_sort.StoreSearchSortActivity;
import dream.style.zhenmei.main.store.coupon.StoreCouponActivity;
import dream.style.zhenmei.main.store.fragment.classification.StoreClassificationFragment;
import dream.style.zhenmei.main.store.fragment.home.StoreActivityProductFragment;
import dream.style.zhenmei.main.store.fragment.product.StoreProductFragment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import org.robolectric.shadows.ShadowToast;

/** A merchant's store, its coupons and its buyer shows. */
public class StoreJobsTest extends AppTestBase {

    /** GET on the stand-in server as the logged-in member: the envelope. */
    static JSONObject api(String baseUrl, String pathAndQuery) throws Exception {
        // Passing null as the form makes the overload below send a GET.
        return api(baseUrl, pathAndQuery, null);
    }

    /** POST of a form when form is not null. */
    static JSONObject api(String baseUrl, String pathAndQuery, String form) throws Exception {
        // Paths are relative to the /api/v3_5 prefix on the given base URL.
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + "/api/v3_5" + pathAndQuery).openConnection();
        // The token is read from SpGo at call time, so calls made after login carry the new
        // session.
        c.setRequestProperty("Authorization", "Bearer " + SpGo.user().getAccessToken());
        if (form != null) {
            // setDoOutput makes HttpURLConnection send a POST whose body is the form string
            // encoded as UTF-8.
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an HTTP error status, which fails the test; otherwise the whole
        // body is parsed as one JSON object.
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    static String text(Activity activity, int id) {
        // Throws if id is missing from the activity or is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lays a RecyclerView out so that its rows exist, and clicks row i (none when i is negative). */
    static void clickRow(RecyclerView rv, int i) {
        // Forces a measure and a layout at a fixed 1080×4000 px so that rows get view holders; a
        // row beyond that height may have none, and findViewHolderForAdapterPosition then returns
        // null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        // A negative index only lays the list out, for callers that read rows or children
        // themselves.
        if (i >= 0) {
            rv.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
    }

    private StoreActivity openStore() {
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, new Intent().putExtra("merchant_id", 1)).setup().get();
        ViewPager pager = store.findViewById(R.id.viewpager);
        // The store name fills in only once the merchant info has loaded, so it is polled together
        // with the pager's adapter.
        waitUntil(() -> pager.getAdapter() != null && !text(store, R.id.tv_store_name).isEmpty());
        return store;
    }

    private static Fragment page(StoreActivity store, int i) {
        // Page 0 is the store home (StoreIndexFragment), page 1 the goods and page 2 the
        // categories, as the tests below use them.
        return ((FragmentAdapter) ((ViewPager) store.findViewById(R.id.viewpager)).getAdapter()).getItem(i);
    }

    @SuppressWarnings("unchecked")
    private static List<MerchantProductsBean.DataBean.ListBean> goods(View root) {
        // Reads the adapter's data list under R.id.rv; called inside waitUntil, it reads the
        // current data on each poll.
        return ((BaseQuickAdapter<MerchantProductsBean.DataBean.ListBean, ?>) ((RecyclerView) root.findViewById(R.id.rv)).getAdapter()).getData();
    }

    @Test
    public void visitStoreSortItsGoodsOpenACategoryAndFollowItFromTheDetails() throws Exception {
        login(MOBILE, PASSWORD);
        StoreActivity store = openStore();
        JSONObject info = api(shop.baseUrl(), "/merchant/info?merchant_id=1").getJSONObject("data");
        assertEquals(info.getString("name"), text(store, R.id.tv_store_name));
        // Three pages, with the second tab's label fixed.
        assertEquals(3, ((ViewPager) store.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals("商品", text(store, R.id.tv_two));

        View products = page(store, 1).getView();
        // The goods page must first hold five items before the sort tab is tapped.
        waitUntil(() -> goods(products).size() == 5);
        products.findViewById(R.id.layout_home_four).performClick();
        JSONArray byPrice = api(shop.baseUrl(), "/merchant/products?merchant_id=1&sort=3&page=1&size=10").getJSONObject("data").getJSONArray("list");
        // The first row matching the server's sort=3 first item shows that the reload has replaced
        // the default order.
        waitUntil(() -> goods(products).get(0).getId() == byPrice.optJSONObject(0).optInt("id"));
        // Each adjacent pair must be in non-increasing price, so sort 3 orders by descending
        // price.
        for (int i = 1; i < 5; i++) {
            assertTrue(Double.parseDouble(goods(products).get(i - 1).getPrice()) >= Double.parseDouble(goods(products).get(i).getPrice()));
        }

        View categories = page(store, 2).getView();
        ListView lv = categories.findViewById(R.id.lv_home);
        waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        // getView(0, null, lv) inflates a fresh row for the first top category; its inner
        // RecyclerView holds that category's leaves.
        RecyclerView leaves = lv.getAdapter().getView(0, null, lv).findViewById(R.id.recyclerView);
        clickRow(leaves, 0);
        Intent sortIntent = shadowOf(store).getNextStartedActivity();
        assertEquals(StoreSearchSortActivity.class.getName(), sortIntent.getComponent().getClassName());
        FragmentActivity sorted = Robolectric.buildActivity(StoreSearchSortActivity.class, sortIntent).setup().get();
        View sortedGoods = sorted.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView();
        // The cid that the click put in the intent selects the server's list for that leaf, which
        // holds exactly one product.
        JSONArray inCategory = api(shop.baseUrl(), "/merchant/products?merchant_id=1&cid=" + sortIntent.getIntExtra("cid", 0)).getJSONObject("data").getJSONArray("list");
        assertEquals(1, inCategory.length());
        waitUntil(() -> goods(sortedGoods).size() == 1);
        assertEquals(inCategory.getJSONObject(0).getInt("id"), goods(sortedGoods).get(0).getId());

        // follow on the store, unfollow on its details: both show the server's count
        int followers = info.getInt("attention_num");
        store.findViewById(R.id.like_layout).performClick();
        waitUntil(() -> text(store, R.id.tv_1).equals(store.getString(R.string.have_follow)));
        assertEquals(followers + 1, api(shop.baseUrl(), "/merchant/info?merchant_id=1").getJSONObject("data").getInt("attention_num"));
        store.findViewById(R.id.ll_store_top_right).performClick();
        // The top-right button shows a PopupWindow; its store_detail_layout entry starts
        // StoreDetailActivity.
        PopupWindow menu = shadowOf(store.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.store_detail_layout).performClick();
        Intent detailIntent = shadowOf(store).getNextStartedActivity();
        StoreDetailActivity detail = Robolectric.buildActivity(StoreDetailActivity.class, detailIntent).setup().get();
        assertEquals(store.getString(R.string.have_follow), text(detail, R.id.tv_1));
        detail.findViewById(R.id.like_layout).performClick();
        // Expected label is the count followed by the people and follow strings; with 10 followers
        // it is "10" + people + follow.
        String count = followers + store.getString(R.string.people) + store.getString(R.string.follow);
        waitUntil(() -> text(detail, R.id.tv_1).equals(store.getString(R.string.follow)) && text(detail, R.id.tv_store_like).equals(count));
        // Unfollowing on the details must also update StoreActivity, and the server count must go
        // back to its start value.
        waitUntil(() -> text(store, R.id.tv_1).equals(store.getString(R.string.follow)) && text(store, R.id.tv_store_like).equals(count));
        assertEquals(followers, api(shop.baseUrl(), "/merchant/info?merchant_id=1").getJSONObject("data").getInt("attention_num"));

        // Runs pending work so the previous popup's click is done before the menu opens again.
        shadowOf(Looper.getMainLooper()).idle();
        store.findViewById(R.id.ll_store_top_right).performClick();
        shadowOf(store.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.store_share_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Share must add ShareToWeChatDialog under its class name as the tag.
        assertNotNull(store.getSupportFragmentManager().findFragmentByTag(dream.style.zhenmei.dialog.ShareToWeChatDialog.class.getName()));
    }

    @Test
    public void theStoreHomesPriceTabSortsOnceATap() throws Exception {
        StoreActivity store = openStore();
        // The goods tabs live in a child fragment of the store home, in fl_store_good.
        View tabs = ((StoreIndexFragment) page(store, 0)).getChildFragmentManager().findFragmentById(R.id.fl_store_good).getView();
        settle();
        tabs.findViewById(R.id.tv_home_two).performClick();
        // Another tab is tapped first, then the price tab once; one tap must be enough to give
        // sort=4.
        tabs.findViewById(R.id.layout_home_four).performClick();
        settle();
        // Page 3 of the inner pager holds the price-sorted goods, whose first item must match the
        // server's sort=4 first item.
        View priced = ((FragmentAdapter) ((ViewPager) tabs.findViewById(R.id.viewpager)).getAdapter()).getItem(3).getView();
        JSONArray flipped = api(shop.baseUrl(), "/merchant/products?merchant_id=1&sort=4&page=1&size=10").getJSONObject("data").getJSONArray("list");
        assertEquals(flipped.getJSONObject(0).getInt("id"), goods(priced).get(0).getId());
    }

    @Test
    public void aPullUpOnStoreCategoriesOpensTheNextCategoryAndEndsAtTheLast() throws Exception {
        StoreActivity store = openStore();
        View categories = page(store, 2).getView();
        ListView lv = categories.findViewById(R.id.lv_home);
        waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        SmartRefreshLayout pull = categories.findViewById(R.id.refreshLayout);
        // A pull-up on the categories moves on to the next top category, and 2 s of looper time
        // lets its load finish.
        pull.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        clickRow(lv.getAdapter().getView(0, null, lv).findViewById(R.id.recyclerView), 0);
        // After one pull-up, the first leaf of the newly shown category must carry cid 23.
        assertEquals(23, shadowOf(store).getNextStartedActivity().getIntExtra("cid", 0)); // the second category's leaf
        pull.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        pull.autoLoadMore(); // on the last category
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(pull.autoLoadMore()); // that pull-up has ended
    }

    @Test
    public void claimAStoreCouponOnTheStoreHomeAndSeeItHeldOnTheCouponScreen() throws Exception {
        login(MOBILE, PASSWORD);
        StoreActivity store = openStore();
        Fragment home = ((StoreIndexFragment) page(store, 0)).getChildFragmentManager().findFragmentById(R.id.fl_store_home);
        RecyclerView coupons = home.getView().findViewById(R.id.coupon_recyclerview);
        waitUntil(() -> coupons.getAdapter().getItemCount() == 1);
        JSONObject coupon = api(shop.baseUrl(), "/merchant/coupons?merchant_id=1").getJSONArray("data").getJSONObject(0);
        // The coupon must be unclaimed before the tap; otherwise the success check below would
        // prove nothing.
        assertEquals(0, coupon.getInt("is_get"));
        clickRow(coupons, 0);
        // clickRow lays the list out so row 0 has a holder; then its tv_get button is tapped.
        coupons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_get).performClick();
        waitUntil(() -> store.getString(R.string.get_coupon_successfully).equals(ShadowToast.getTextOfLatestToast()));
        // The server must now mark the coupon as held.
        assertEquals(1, api(shop.baseUrl(), "/merchant/coupons?merchant_id=1").getJSONArray("data").getJSONObject(0).getInt("is_get"));

        // The more-coupons link starts StoreCouponActivity.
        home.getView().findViewById(R.id.more_coupon_layout).performClick();
        Intent intent = shadowOf(store).getNextStartedActivity();
        StoreCouponActivity all = Robolectric.buildActivity(StoreCouponActivity.class, intent).setup().get();
        RecyclerView list = all.findViewById(R.id.recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        clickRow(list, 0);
        TextView get = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_get);
        // A held coupon shows a different button text, and tapping it gives a fixed toast.
        assertEquals("立即使用", get.getText().toString());
        get.performClick();
        assertEquals("已经领取", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyerShowFromTheStoreHomeIsLikedAndCommented() throws Exception {
        login(MOBILE, PASSWORD);
        StoreActivity store = openStore();
        RecyclerView shows = page(store, 0).getView().findViewById(R.id.rv_buyer_show);
        waitUntil(() -> shows.getAdapter().getItemCount() == 1);
        clickRow(shows, 0);
        Intent intent = shadowOf(store).getNextStartedActivity();
        // The first buyer show row starts BuyShowPictureActivity with showId 1.
        assertEquals(1, intent.getIntExtra("showId", 0));
        BuyShowPictureActivity show = Robolectric.buildActivity(BuyShowPictureActivity.class, intent).setup().get();
        waitUntil(() -> !text(show, R.id.tv_comment).isEmpty());
        JSONObject detail = api(shop.baseUrl(), "/merchant/buyerShow/detail?show_id=1").getJSONObject("data");
        assertEquals(detail.getString("comment"), text(show, R.id.tv_comment));
        // Index text 1/2 and a like total of 3 must come from show 1's data before any change.
        assertEquals("1/2", text(show, R.id.tv_index));
        assertEquals("3", text(show, R.id.tv_like_total));

        show.findViewById(R.id.iv_is_like).performClick();
        // A like raises the total from 3 to 4, and the server must record isLike 1.
        waitUntil(() -> "4".equals(text(show, R.id.tv_like_total)));
        assertEquals(1, api(shop.baseUrl(), "/merchant/buyerShow/detail?show_id=1").getJSONObject("data").getInt("isLike"));

        show.findViewById(R.id.tv_send1).performClick();
        // Sending with an empty field must only show a toast, with nothing posted.
        waitUntil(() -> "请输入评论内容".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) show.findViewById(R.id.et_comment)).setText("好看");
        // Runs pending work from setText before tv_send2 reads the field.
        shadowOf(Looper.getMainLooper()).idle();
        show.findViewById(R.id.tv_send2).performClick();
        // The comment total and the server's count must both become 1.
        waitUntil(() -> "1".equals(text(show, R.id.tv_comment_total)));
        assertEquals("1", api(shop.baseUrl(), "/merchant/buyerShow/commentList?show_id=1").getJSONObject("data").getString("count"));

        show.findViewById(R.id.iv_common).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment comments = show.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof dream.style.zhenmei.main.store.buyshow.BuyShowCommonDialog).findFirst().get();
        waitUntil(() -> "1条评论".equals(((TextView) comments.getView().findViewById(R.id.tv_comment_num)).getText().toString()));
        RecyclerView rows = comments.getView().findViewById(R.id.recyclerview);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        // Only lays the rows out, so getChildAt(0) returns the first comment row.
        clickRow(rows, -1);
        assertEquals("好看", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_comment)).getText().toString());
    }

    @Test
    public void buyerShowCommentsPageOnWithoutRepeats() throws Exception {
        login(MOBILE, PASSWORD);
        // Posts 11 comments straight to the server, one more than the first page of 10 rows, so
        // one load-more must fetch exactly one more.
        for (int i = 1; i <= 11; i++) {
            api(shop.baseUrl(), "/merchant/buyerShow/comment", "comment_id=1&review_id=0&comment=c" + i);
        }
        BuyShowPictureActivity show = Robolectric.buildActivity(BuyShowPictureActivity.class, new Intent().putExtra("showId", 1)).setup().get();
        waitUntil(() -> "11".equals(text(show, R.id.tv_comment_total)));
        show.findViewById(R.id.iv_common).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment comments = show.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof dream.style.zhenmei.main.store.buyshow.BuyShowCommonDialog).findFirst().get();
        RecyclerView rows = comments.getView().findViewById(R.id.recyclerview);
        waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) comments.getView().findViewById(R.id.srl)).autoLoadMore();
        waitUntil(() -> rows.getAdapter().getItemCount() >= 11);
        // Settling after the first 11 rows appear lets any duplicate append finish, which would
        // push the count past 11.
        settle();
        assertEquals(11, rows.getAdapter().getItemCount());
    }

    @Test
    public void aStoreRebuiltByAndroidShowsItsCouponsActivitiesGoodsAndCategoriesAgain() throws Exception {
        ActivityController<StoreActivity> c = Robolectric.buildActivity(StoreActivity.class, new Intent().putExtra("merchant_id", 1)).setup();
        settle();
        // recreate destroys and rebuilds the activity, and its fragments come back through the
        // fragment manager.
        c.recreate();
        settle();
        // The restored pages are looked up by type in the fragment manager, not through the pager
        // adapter.
        List<Fragment> pages = c.get().getSupportFragmentManager().getFragments();
        Fragment index = pages.stream().filter(f -> f instanceof StoreIndexFragment).findFirst().get();
        Fragment home = index.getChildFragmentManager().findFragmentById(R.id.fl_store_home);
        assertEquals(1, ((RecyclerView) home.getView().findViewById(R.id.coupon_recyclerview)).getAdapter().getItemCount());
        Fragment killPage = home.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof StoreActivityProductFragment).findFirst().get();
        // The activity-products fragment inside the home must have loaded a product name again.
        assertTrue(((TextView) killPage.getView().findViewById(R.id.tv_name)).getText().length() > 0);
        assertEquals(1, ((RecyclerView) index.getView().findViewById(R.id.rv_buyer_show)).getAdapter().getItemCount());
        // The first child of the goods tabs' fragment is the default sort page, which must again
        // hold five goods.
        Fragment sortPage = index.getChildFragmentManager().findFragmentById(R.id.fl_store_good).getChildFragmentManager().getFragments().get(0);
        assertEquals(5, goods(sortPage.getView()).size());
        Fragment products = pages.stream().filter(f -> f instanceof StoreProductFragment).findFirst().get();
        assertEquals(5, goods(products.getView()).size());
        Fragment categories = pages.stream().filter(f -> f instanceof StoreClassificationFragment).findFirst().get();
        assertTrue(((ListView) categories.getView().findViewById(R.id.lv_home)).getAdapter().getCount() > 0);
    }

    @Test
    public void withoutALoginTheStoreRefusesCouponsAndFollowing() throws Exception {
        StoreActivity store = openStore();
        Fragment home = ((StoreIndexFragment) page(store, 0)).getChildFragmentManager().findFragmentById(R.id.fl_store_home);
        RecyclerView coupons = home.getView().findViewById(R.id.coupon_recyclerview);
        waitUntil(() -> coupons.getAdapter().getItemCount() == 1);
        // Only lays the coupon list out so row 0 has a holder.
        clickRow(coupons, -1);
        coupons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_get).performClick();
        // Without a login, the claim tap must end in a toast asking for a login.
        waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        int followers = api(shop.baseUrl(), "/merchant/info?merchant_id=1").getJSONObject("data").getInt("attention_num");
        store.findViewById(R.id.like_layout).performClick();
        // Gives the follow tap a second of looper time to act; the label and the server count must
        // stay unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(store.getString(R.string.follow), text(store, R.id.tv_1));
        assertEquals(followers, api(shop.baseUrl(), "/merchant/info?merchant_id=1").getJSONObject("data").getInt("attention_num"));
        login(MOBILE, PASSWORD);
        // After logging in, is_get 0 shows that the earlier signed-out tap claimed nothing.
        assertEquals(0, api(shop.baseUrl(), "/merchant/coupons?merchant_id=1").getJSONArray("data").getJSONObject(0).getInt("is_get"));
    }
}
