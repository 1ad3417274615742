/*
 * Robolectric tests drive the home screen, the activity zones, the overseas purchase screens and
 * the share-code popups against a local API, and compare what the screens show or start with what
 * that API returns. The API's base URL comes from `shop`. The static helpers search a view tree
 * for a shown text, climb from it to a clickable view, click that view and read back the intent
 * the activity started. `home()` launches MainActivity and waits until the home list shows its
 * new-goods zone label, so the tests that start from it only look at the screen once it has
 * loaded. Every test first runs the `@Before` method, which sets a stored preference flag and the
 * version on `shop`.
 */
package dream.style.zhenmei.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

import dream.style.zhenmei.AppTestBase;
import dream.style.zhenmei.R;
import dream.style.zhenmei.dialog.GoodWorldDialog;
import dream.style.zhenmei.dialog.HomePopupDialog;
import dream.style.zhenmei.main.MainActivity;
import dream.style.zhenmei.main.activity_zone.ActivityZoneActivity;
import dream.style.zhenmei.main.classification.search.SearchActivity;
import dream.style.zhenmei.main.goods.detail.GoodsDetailsActivity;
import dream.style.zhenmei.main.home.OverseasProductActivity;
import dream.style.zhenmei.main.home.OverseasPurchaseActivity;
import dream.style.zhenmei.util.play.SharedPreferencesUtils;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The home page, its links, seckill, zones, overseas purchase, articles and share codes. */
public class HomeJobsTest extends AppTestBase {

    /**
     * Runs before every test, so each launch sees the same `isFirst` preference and the same
     * version on `shop` whatever an earlier test left behind.
     */
    @Before
    public void consentGivenAndVersionCurrent() {
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "isFirst", true);
        shop.setVersion(1, 0);
    }

    /**
     * Depth-first, pre-order search that returns the first TextView whose whole text equals
     * `text`. `isShown()` also needs every ancestor to be visible, so matches on hidden pages or
     * rows are skipped. Returns null when nothing matches.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static List<String> texts(Activity activity) {
        // Flattens the texts of the activity's whole window, starting from the decor view, into a
        // fresh list.
        return StartJobsTest.texts(activity.getWindow().getDecorView(), new ArrayList<>());
    }

    static View clickable(View view) {
        // Returns the view itself when it is clickable; otherwise returns the first clickable
        // descendant in depth-first order, or null if there is none.
        if (view.isClickable()) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the first clickable view of the row that shows the text and returns the intent it started. */
    static Intent tap(Activity activity, View root, String text) {
        // Climbs from the label to its parents until one of them holds a clickable view. A plain
        // label inside a row therefore taps the row, or the first clickable view inside it.
        View view = withText(root, text);
        while (clickable(view) == null) view = (View) view.getParent();
        // Picks the first clickable view of that ancestor's subtree. This can be the ancestor
        // itself, or a child that comes before the label.
        view = clickable(view);
        // Drops intents queued by earlier steps, so the intent returned below is the one this
        // click started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        view.performClick();
        // Runs the work that the click posted to the main looper before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the click started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    static MainActivity home() {
        MainActivity main = StartJobsTest.launch();
        // The recycler view is inflated asynchronously. The wait also needs the zone label, so it
        // ends only once the home data has been bound.
        StartJobsTest.await(() -> main.findViewById(R.id.base_recyclerview) != null && withText(main.findViewById(R.id.base_recyclerview), "新品专区") != null);
        return main;
    }

    JSONObject get(String path) throws Exception {
        // Builds the URL from the base URL, the `/api/v3_5` prefix and `path`. The
        // try-with-resources block closes the stream even when parsing fails.
        try (InputStream in = new URL(shop.baseUrl() + "/api/v3_5" + path).openStream()) {
            // The `\A` delimiter matches only at the start of input, so `next()` returns the whole
            // body as one token; an empty body makes it throw instead.
            return new JSONObject(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next());
        }
    }

    /** The zone of that type, once it shows the first of the zone's goods. */
    ActivityZoneActivity zone(int typeId) throws Exception {
        // `setup()` runs the activity through create, start and resume, so its first request is
        // already under way when the API is asked below.
        ActivityZoneActivity zone = Robolectric.buildActivity(ActivityZoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityZoneActivity.class).putExtra("type_id", typeId)).setup().get();
        // Throws if the zone has no goods, because item 0 of `data` must exist.
        String first = get("/zone/productList?type_id=" + typeId + "&page=1&size=10").getJSONArray("data").getJSONObject(0).getString("product_name");
        StartJobsTest.await(() -> texts(zone).contains(first));
        return zone;
    }

    @Test
    public void homeSortTabLoadsTheServersRecommendedGoods() throws Exception {
        MainActivity main = home();
        RecyclerView goods = main.findViewById(R.id.view_pager_recyclerview);
        // Switches the list to the sort tab, which should make it request the sort=1 list that is
        // fetched next.
        main.findViewById(R.id.layout_two).performClick();
        JSONArray list = get("/productList?page=1&size=20&sort=1&type=1").getJSONObject("data").getJSONArray("list");
        // The adapter holds one more item than the API's list, so the wait compares against
        // `list.length() + 1`.
        StartJobsTest.await(() -> goods.getAdapter().getItemCount() == list.length() + 1);
        String first = list.getJSONObject(0).getString("product_name");
        assertTrue(StartJobsTest.texts(goods.getChildAt(0), new ArrayList<>()).contains(first));
        // The banner's first child is its ViewPager, and the test expects that pager's adapter to
        // hold two pages.
        assertEquals(2, ((ViewPager) ((XBanner) main.findViewById(R.id.home_banner)).getChildAt(0)).getAdapter().getCount());
    }

    @Test
    public void homeBannerAndNavigationOpenGoodsZoneAndOverseas() {
        MainActivity main = home();
        XBanner banner = main.findViewById(R.id.home_banner);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(1, goods.getIntExtra("product_id", 0));
        View home = main.findViewById(R.id.base_recyclerview);
        // The navigation entry labelled 新品 must open zone type 2.
        Intent zone = tap(main, home, "新品");
        assertEquals(ActivityZoneActivity.class.getName(), zone.getComponent().getClassName());
        assertEquals(2, zone.getIntExtra("type_id", 0));
        Intent overseas = tap(main, home, "海外购");
        assertEquals(OverseasPurchaseActivity.class.getName(), overseas.getComponent().getClassName());
    }

    @Test
    public void partitionLinksOpenACategorySearchOrAZone() {
        MainActivity main = home();
        View home = main.findViewById(R.id.base_recyclerview);
        // The lower-right partition image opens a category search. The upper-right one opens zone
        // type 3.
        home.findViewById(R.id.iv_right_bottom).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(1, search.getIntExtra("cid", 0));
        assertEquals(1, search.getIntExtra("flag", 0));
        home.findViewById(R.id.iv_right_top).performClick();
        Intent zone = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityZoneActivity.class.getName(), zone.getComponent().getClassName());
        assertEquals(3, zone.getIntExtra("type_id", 0));
    }

    @Test
    public void seckillShowsTheSessionsGoodsAtTheSeckillPriceAndOpensThem() throws Exception {
        // the running session and its first goods, as in the seed
        int session = GoodsJobsTest.runningSession();
        int[] product = GoodsJobsTest.SESSION_GOODS;
        // Expected seckill prices indexed by session id. Index 0 is left empty, so
        // `price[session]` lines up with the session numbers used in `SESSION_GOODS`.
        String[] price = {"", "￥69.00", "￥39.00", "￥69.00", "￥39.90", "￥59.00", "￥69.00"};
        String name = get("/productDetail?product_id=" + product[session]).getJSONObject("data").getString("product_name");
        MainActivity main = home();
        List<String> home = StartJobsTest.texts(main.findViewById(R.id.base_recyclerview), new ArrayList<>());
        // In the flattened text list the price comes two entries after the goods name. For
        // example, if session 2 is running, the text at `at + 2` must read ￥39.00.
        int at = home.indexOf(name);
        assertEquals(price[session], home.get(at + 2));
        Intent detail = tap(main, main.findViewById(R.id.base_recyclerview), name);
        assertEquals(GoodsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(product[session], detail.getIntExtra("product_id", 0));
        assertEquals(session, detail.getIntExtra("seckill_id", 0)); // the session's id, so the detail shows the seckill price
    }

    @Test
    public void activityZoneShowsTheZonesGoods() throws Exception {
        // `zone` itself waits for the first product name from the API, so reaching the end is the
        // whole check.
        zone(2);
    }

    @Test
    public void flatZoneRefreshesAgainAfterAPullUp() throws Exception {
        ActivityZoneActivity zone = zone(3);
        SmartRefreshLayout refresh = zone.findViewById(R.id.smartrefreshlayout);
        // `autoRefresh()` returns true only when it actually starts a refresh. `settle()` then
        // lets that refresh finish before the pull-up starts.
        assertTrue(refresh.autoRefresh());
        settle();
        refresh.autoLoadMore();
        settle();
        assertTrue(refresh.autoRefresh()); // the pull-up has finished, so a pull-down refreshes again
    }

    @Test
    public void overseasZoneListsCategoriesAndTheirGoods() {
        // The `type` extra is passed as the string "1", not as an int.
        OverseasPurchaseActivity overseas = Robolectric.buildActivity(OverseasPurchaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OverseasPurchaseActivity.class).putExtra("type", "1")).setup().get();
        StartJobsTest.await(() -> texts(overseas).contains("营养保健"));
        Intent products = tap(overseas, overseas.getWindow().getDecorView(), "营养保健");
        assertEquals(OverseasProductActivity.class.getName(), products.getComponent().getClassName());
        // Starts the product screen from the exact intent the category tap produced, so it
        // receives the same extras.
        OverseasProductActivity list = Robolectric.buildActivity(OverseasProductActivity.class, products).setup().get();
        // Joins the texts with `toString()`, so a product name that is only part of a longer label
        // still matches.
        StartJobsTest.await(() -> texts(list).toString().contains("复合维生素片"));
    }

    @Test
    public void copiedShareCodeOpensTheProduct() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The code must be on the clipboard before `home()` launches, because the screen that
        // reads it is part of that launch.
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "ZM3#"));
        MainActivity main = home();
        // One-element arrays let the lambdas below store the dialog they found.
        HomePopupDialog[] popup = new HomePopupDialog[1];
        StartJobsTest.await(() -> (popup[0] = find(main, HomePopupDialog.class)) != null);
        // The share-code dialog only appears after the home popup has been dismissed, so the popup
        // must be closed first.
        popup[0].dismiss();
        GoodWorldDialog[] word = new GoodWorldDialog[1];
        StartJobsTest.await(() -> (word[0] = find(main, GoodWorldDialog.class)) != null);
        assertEquals("丝绒哑光口红", ((TextView) word[0].requireView().findViewById(R.id.tv_product_name)).getText().toString());
        word[0].requireView().findViewById(R.id.open_layout).performClick();
        assertEquals(3, shadowOf(main).getNextStartedActivity().getIntExtra("product_id", 0));
    }

    @Test
    public void serverTabsWithoutTheirOwnPagesKeepTheOtherTabsOnTheirPages() throws Exception {
        login(MOBILE, PASSWORD);
        // Reaches through reflection into `shop`'s private `shop` field and then into its `seed`
        // JSON, so the tab list can be changed before the home screen loads it.
        java.lang.reflect.Field state = shop.getClass().getDeclaredField("shop");
        state.setAccessible(true);
        java.lang.reflect.Field seed = state.get(shop).getClass().getDeclaredField("seed");
        seed.setAccessible(true);
        com.google.gson.JsonArray tabs = ((com.google.gson.JsonObject) seed.get(state.get(shop))).getAsJsonArray("tabs");
        // Removes index 2 twice, which takes out the tabs that were at positions 2 and 3.
        com.google.gson.JsonElement bag = tabs.remove(2), member = tabs.remove(2);
        for (String name : new String[]{"buy_tiger_area", "index_business_college"}) {
            // Works on a deep copy, so renaming the copy leaves `bag` unchanged for the append
            // below.
            com.google.gson.JsonObject tab = bag.deepCopy().getAsJsonObject();
            tab.addProperty("name", name);
            tabs.add(tab);
        }
        tabs.add(bag);
        tabs.add(member);
        MainActivity main = home();
        RecyclerView bar = main.findViewById(R.id.rv);
        ViewPager pager = main.findViewById(R.id.vp);
        String[] pages = {"OverseasPurchaseFragment", "Fragment", "ShoppingBagFragment", "PersonCenterUpdateFragment"};
        // Taps bar positions 2 to 5 and expects `pages[i - 2]` on each. That puts the two renamed
        // copies on the overseas page and on a plain Fragment, followed by the bag page and the
        // member page.
        for (int i = 2; i < 6; i++) {
            bar.findViewHolderForAdapterPosition(i).itemView.performClick();
            // The click switches the pager through posted work, so the looper is run before the
            // current item is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(pages[i - 2], ((dream.style.club.zm.ad.FrAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getClass().getSimpleName());
        }
    }

    static <T> T find(MainActivity main, Class<T> type) {
        // Looks only at the activity's top-level fragments, not at child fragments. Returns the
        // first instance of `type`, or null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }
}
