/*
 * Drives the shop's goods screens under Robolectric against the servers AppTestBase starts. It
 * covers category browsing, search with history and sort pages, the detail page in normal, group
 * and seckill modes, specs and cart, buy-now, favourites, sharing, coupons, reviews, invalid goods
 * and exchange purchases. Each test builds activities directly, taps views through click, and
 * waits with waitUntil, await or settle for answers to reach the main looper. The helpers read
 * lists by binding adapter rows themselves and find dialogs through the fragment manager. They
 * check server state with api GETs that carry the stored access token, so api reflects a member
 * only after login.
 */
package dream.style.zhenmei.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import dream.style.club.zm.data.RecordsDao;
import dream.style.club.zm.data.SpGo;
import dream.style.zhenmei.AppTestBase;
import dream.style.zhenmei.R;
import dream.style.zhenmei.TestActivity;
import dream.style.zhenmei.dialog.CommodityAttrsDialog;
import dream.style.zhenmei.dialog.CommodityShareUpdateDialog;
import dream.style.zhenmei.dialog.ProductCouponDialog;
import dream.style.zhenmei.login.HelloActivity;
import dream.style.zhenmei.main.MainActivity;
import dream.style.zhenmei.main.classification.ClassificationFragment;
import dream.style.zhenmei.main.classification.EvaluateAllActivity;
import dream.style.zhenmei.main.classification.EvaluateFoldAllActivity;
import dream.style.zhenmei.main.classification.FillOrderActivity;
import dream.style.zhenmei.main.classification.search.SearchActivity;
import dream.style.zhenmei.main.goods.BarterProductListActivity;
import dream.style.zhenmei.main.goods.GoodDetailCommentFragment;
import dream.style.zhenmei.main.goods.RecommendGoodFragment;
import dream.style.zhenmei.main.goods.ShoppingCartActivity;
import dream.style.zhenmei.main.goods.checkphone.CheckPhotoActivity;
import dream.style.zhenmei.main.goods.detail.GoodsDetailsActivity;
import dream.style.zhenmei.main.goods.detail.GoodsHelper;
import dream.style.zhenmei.main.goods.evaluation.DetailsEvaluationActivity;
import dream.style.zhenmei.main.goods.invalid.InvalidGoodActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Categories, search, goods detail and what hangs off it. */
public class GoodsJobsTest extends AppTestBase {

    @Test
    public void browseCategoriesTwoLevels() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tabs = main.findViewById(R.id.rv);
        // The tab list and the category fragment both appear asynchronously, and the tap and the
        // fragment lookup below need both.
        waitUntil(() -> texts(tabs).contains("分类") && find(main, ClassificationFragment.class) != null);
        click(item(tabs, texts(tabs).indexOf("分类")));
        // The category tab is page index 1 of the main pager.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp)).getCurrentItem());
        View page = find(main, ClassificationFragment.class).getView();
        ListView tops = page.findViewById(R.id.lv_menu);
        waitUntil(() -> tops.getAdapter().getCount() == 3);
        RecyclerView groups = page.findViewById(R.id.lv_home);
        waitUntil(() -> texts(groups).contains("面部护理"));
        // performItemClick, given a freshly built row for position 1, selects the second top
        // category, whose groups must replace those of the first.
        tops.performItemClick(tops.getAdapter().getView(1, null, tops), 1, 1);
        waitUntil(() -> texts(groups).contains("营养保健"));
        assertTrue(texts(groups).toString(), texts(groups).contains("蛋白粉") && !texts(groups).contains("面部护理"));
        // The second entry of the first group's inner list must open search filtered by category
        // id 22.
        click(item(item(groups, 0).findViewById(R.id.recyclerView), 1));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(22, next.getIntExtra("cid", 0));
    }

    @Test
    public void searchGoodsWithHotWordsHistoryAndSorts() {
        SearchActivity search = searchScreen();
        View hot = search.findViewById(R.id.tag_hot);
        // These four hot words, in this order; history stays hidden while no search has been
        // recorded.
        waitUntil(() -> texts(hot).equals(List.of("洁面", "面霜", "坚果", "口红")));
        assertEquals(View.GONE, search.findViewById(R.id.layout_history).getVisibility());
        ((EditText) search.findViewById(R.id.ed_search)).setText("面");
        ViewPager pager = search.findViewById(R.id.vp_show);
        // The three sort pages are fetched before the search fires, so their lists can be watched
        // from the start.
        View comprehensive = pageList(search, 0), sales = pageList(search, 1), price = pageList(search, 2);
        click(search.findViewById(R.id.tv_search));
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_result).getVisibility());
        // Each of the three lists must hold exactly the two matches before any frame lays it out;
        // see answeredBeforeTheFirstFrame.
        answeredBeforeTheFirstFrame(2, comprehensive, sales, price);
        await(() -> names(comprehensive), List.of("氨基酸温和洁面乳", "玻尿酸保湿面霜"));
        await(() -> names(sales), List.of("氨基酸温和洁面乳", "玻尿酸保湿面霜"));
        await(() -> names(price), List.of("氨基酸温和洁面乳", "玻尿酸保湿面霜"));
        click(search.findViewById(R.id.layout_three));
        // After layout_three is tapped, the pager is on page 2 and the price list shows the same
        // two goods in reverse order.
        assertEquals(2, pager.getCurrentItem());
        await(() -> names(price), List.of("玻尿酸保湿面霜", "氨基酸温和洁面乳"));
        // a hot word searches too and goes into the history, newest first, kept in RecordsDao
        click(((ViewGroup) hot).getChildAt(2));
        // The third hot-word chip replaces the results with a single goods item.
        await(() -> names(comprehensive), List.of("每日坚果礼盒"));
        // The screen shows history newest first, while RecordsDao returns it oldest first; each
        // word appears once in both.
        assertEquals(List.of("坚果", "面"), texts(search.findViewById(R.id.tag_history)));
        RecordsDao records = new RecordsDao(search);
        assertEquals(List.of("面", "坚果"), records.getRecordsList("records"));
        // A new screen reads the same stored records.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        await(() -> texts(again.findViewById(R.id.tag_history)), List.of("坚果", "面")); // shown with the hot words
        click(again.findViewById(R.id.im_delete));
        assertEquals(View.GONE, again.findViewById(R.id.layout_history).getVisibility());
        // Deleting clears the stored list as well as the view.
        assertTrue(records.getRecordsList("records").isEmpty());
        // tapping a result opens its detail page
        click(item(comprehensive, 0));
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // At this point row 0 of the comprehensive page is the single hot-word result, product 6.
        assertEquals(6, detail.getIntExtra("product_id", 0));
    }

    @Test
    public void browseGoodsValidForACoupon() {
        // Starting with coupon_id shows results at once, with nothing typed; pages 0 and 2 hold
        // the same three goods in different orders.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("coupon_id", 5)).setup().get();
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_result).getVisibility());
        await(() -> names(pageList(search, 0)), List.of("丝绒哑光口红", "氨基酸温和洁面乳", "玻尿酸保湿面霜"));
        await(() -> names(pageList(search, 2)), List.of("玻尿酸保湿面霜", "丝绒哑光口红", "氨基酸温和洁面乳"));
    }

    @Test
    public void goodsDetailShowsMediaAndPricesByMode() {
        // Logged in, so member-only parts of the page are filled.
        login(MOBILE, PASSWORD);
        GoodsDetailsActivity normal = detail(1, 0);
        assertEquals("氨基酸温和洁面乳", text(normal, R.id.tv_product_name));
        assertEquals("89.00", text(normal, R.id.tv_price));
        assertEquals("￥129.00", text(normal, R.id.tv_marker_price));
        assertEquals("1/3", text(normal, R.id.tv_current)); // the video and two slider images
        assertEquals(List.of("正品保障", "七天无理由"), texts(normal.findViewById(R.id.memo_recyclerview)));
        // group goods show the group price and the group buttons
        GoodsDetailsActivity group = detail(6, 0);
        assertEquals("49.90", text(group, R.id.tv_price));
        assertEquals(View.VISIBLE, group.findViewById(R.id.group_layout_bottom).getVisibility());
        assertEquals(View.GONE, group.findViewById(R.id.buy_layout).getVisibility());
        // the running seckill session: its price and a countdown to its end that ticks each second
        int session = runningSession();
        // Expected price by session number, with index 0 unused. At 14:00, runningSession is 4,
        // the goods is SESSION_GOODS[4] = 6, and the price is 39.90.
        String[] price = {"", "69.00", "39.00", "69.00", "39.90", "59.00", "69.00"};
        GoodsDetailsActivity seckill = detail(SESSION_GOODS[session], session);
        assertEquals(price[session], text(seckill, R.id.tv_price));
        assertEquals("今日秒杀", text(seckill, R.id.tv_title));
        assertEquals("距结束仅剩", text(seckill, R.id.tv_title1));
        assertEquals(View.GONE, seckill.findViewById(R.id.tv_add_to_cart).getVisibility());
        // The countdown digits are read after one second and again two seconds later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String shown = text(seckill, R.id.tvtime1) + text(seckill, R.id.tvtime2) + text(seckill, R.id.tvtime3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Both readings are digit strings of the same length, so they compare like numbers: a
        // later, smaller remaining time compares lower.
        assertTrue(shown.compareTo(text(seckill, R.id.tvtime1) + text(seckill, R.id.tvtime2) + text(seckill, R.id.tvtime3)) > 0);
    }

    @Test
    public void goodsDetailKeepsItsPictureWhenTheScreenIsRebuilt() {
        login(MOBILE, PASSWORD);
        TestActivity caller = Robolectric.buildActivity(TestActivity.class).setup().get();
        GoodsHelper.launch(caller, 2); // one picture, no video
        ActivityController<GoodsDetailsActivity> screen = Robolectric.buildActivity(GoodsDetailsActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        // Settling before and after recreate means every request of the first screen and of the
        // rebuilt one has answered before the check.
        settle();
        screen.recreate();
        settle();
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.iv_image).getVisibility());
    }

    @Test
    public void chooseASpecAndAddToCart() {
        login(MOBILE, PASSWORD);
        GoodsDetailsActivity detail = detail(5, 0); // two spec kinds: 口味 and 规格
        click(detail.findViewById(R.id.tv_add_to_cart));
        View dialog = shown(detail, CommodityAttrsDialog.class);
        // Base price before any choice. Picking the second value of the second spec kind and then
        // the second value of the first kind moves it 299 → 529 → 549.
        await(() -> text(dialog, R.id.tv_price), "￥299.00");
        click(item(item(dialog.findViewById(R.id.rv), 1).findViewById(R.id.labels_value), 1).findViewById(R.id.tv_label));
        await(() -> text(dialog, R.id.tv_price), "￥529.00");
        click(item(item(dialog.findViewById(R.id.rv), 0).findViewById(R.id.labels_value), 1).findViewById(R.id.tv_label));
        await(() -> text(dialog, R.id.tv_price), "￥549.00");
        assertEquals("库存：5", text(dialog, R.id.tv_weight));
        // One increase and then btn_left add the line to the cart; the server's cart must then
        // show quantity 2 and both chosen spec values.
        click(dialog.findViewById(R.id.btnIncrease));
        click(dialog.findViewById(R.id.btn_left));
        // The dialog fragment leaving the manager marks the add as finished.
        waitUntil(() -> dialog(detail, CommodityAttrsDialog.class) == null);
        assertEquals(detail.getString(R.string.add_to_cart_successful), ShadowToast.getTextOfLatestToast());
        String cart = api("/member/cartList");
        assertTrue(cart, cart.contains("\"cart_num\":2") && cart.contains("巧克力,2kg"));
    }

    @Test
    public void buyNowOpensFillOrderWithTheNewCartLine() {
        login(MOBILE, PASSWORD);
        GoodsDetailsActivity detail = detail(1, 0);
        View dialog = buyNow(detail);
        // Buy-now hides the add-to-cart button and leaves only the confirm button.
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_left).getVisibility());
        click(dialog.findViewById(R.id.btn_right));
        Intent order = started(detail, FillOrderActivity.class);
        assertEquals("0", order.getStringExtra("flag"));
        FillOrderActivity fill = Robolectric.buildActivity(FillOrderActivity.class, order).setup().get();
        waitUntil(() -> texts(fill.getWindow().getDecorView()).contains("氨基酸温和洁面乳"));
        // a buy-now line does not show in the cart
        assertTrue(api("/member/cartList").indexOf("氨基酸温和洁面乳") < 0);
    }

    @Test
    public void detailsReloadAfterTheOrderScreenKeepOnePagerAndComments() {
        login(MOBILE, PASSWORD);
        GoodsDetailsActivity detail = detail(1, 0);
        View dialog = buyNow(detail);
        click(dialog.findViewById(R.id.btn_right));
        Intent order = started(detail, FillOrderActivity.class);
        // back from the order screen (request code 1000) the details load again
        shadowOf(detail).receiveResult(order, Activity.RESULT_CANCELED, null);
        settle();
        // Reloading must not stack pages or fragments: there must still be three pager pages and
        // the same position text, and exactly one comment fragment.
        assertEquals("1/3", text(detail, R.id.tv_current));
        assertEquals(3, ((ViewPager) detail.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals(1, detail.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof GoodDetailCommentFragment).count());
    }

    @Test
    public void favouriteAndUnfavouriteGoods() {
        login(MOBILE, PASSWORD);
        GoodsDetailsActivity detail = detail(2, 0);
        click(detail.findViewById(R.id.collection_layout));
        // Expecting true polls the server until the collect state flips. The second tap, on a
        // freshly opened page, must remove the goods again.
        await(() -> api("/member/checkCollect?type=product&collect_id=2").contains("\"is_collect\":1"), true);
        assertTrue(api("/member/collectList?type=product").contains("玻尿酸保湿面霜"));
        GoodsDetailsActivity again = detail(2, 0);
        click(again.findViewById(R.id.collection_layout));
        await(() -> api("/member/checkCollect?type=product&collect_id=2").contains("\"is_collect\":0"), true);
    }

    @Test
    public void shareGoodsByLinkCardAndImage() {
        login(MOBILE, PASSWORD);
        GoodsDetailsActivity detail = detail(1, 0);
        // iv_share becomes visible only after the page has loaded, so the test waits before
        // tapping it.
        waitUntil(() -> detail.findViewById(R.id.iv_share).getVisibility() == View.VISIBLE);
        click(detail.findViewById(R.id.iv_share));
        waitUntil(() -> dialog(detail, CommodityShareUpdateDialog.class) != null);
        View card = dialog(detail, CommodityShareUpdateDialog.class);
        assertEquals("氨基酸温和洁面乳", text(card, R.id.tv_name));
        assertEquals("￥89.00", text(card, R.id.tv_price));
        // The code image must have been set as a bitmap.
        assertTrue(((ImageView) card.findViewById(R.id.iv_dimension_code)).getDrawable() instanceof BitmapDrawable);
        // WeChat is not installed here: the link share is refused and the dialog closes
        click(card.findViewById(R.id.share_link_friend));
        waitUntil(() -> dialog(detail, CommodityShareUpdateDialog.class) == null);
        // The dialog is opened afresh before each of the copy and save actions.
        click(detail.findViewById(R.id.iv_share));
        waitUntil(() -> dialog(detail, CommodityShareUpdateDialog.class) != null);
        click(dialog(detail, CommodityShareUpdateDialog.class).findViewById(R.id.copy_link));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold a link ending in the product page path for id 1 with its invite
        // parameter.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/pages/product/product?id=1&invite=10001001"));
        click(detail.findViewById(R.id.iv_share));
        waitUntil(() -> dialog(detail, CommodityShareUpdateDialog.class) != null);
        // A non-empty file right after the click shows that the save is done within click's looper
        // idle.
        File saved = new File(Environment.getExternalStorageDirectory(), "erweima16/aaa.jpg");
        click(dialog(detail, CommodityShareUpdateDialog.class).findViewById(R.id.download_video_layout));
        assertTrue(saved.length() > 0);
    }

    @Test
    public void claimProductCoupons() {
        login(MOBILE, PASSWORD);
        GoodsDetailsActivity detail = detail(1, 0);
        waitUntil(() -> ((RecyclerView) detail.findViewById(R.id.discount_recyclerview)).getAdapter() != null);
        click(detail.findViewById(R.id.coupon_layout));
        View coupons = shown(detail, ProductCouponDialog.class).findViewById(R.id.other_recyclerview);
        await(() -> column(coupons, R.id.tv_title1), List.of("全场满99减10", "自营店满199减30", "美妆分类券"));
        assertEquals(List.of("立即领取", "立即领取", "立即领取"), column(coupons, R.id.tv_get));
        click(row(coupons, 1).findViewById(R.id.tv_get));
        // Claiming the second coupon moves it to the top and changes its button, so after the
        // claim rows are compared by their new positions.
        await(() -> column(coupons, R.id.tv_title1), List.of("自营店满199减30", "全场满99减10", "美妆分类券"));
        assertEquals(List.of("立即使用", "立即领取", "立即领取"), column(coupons, R.id.tv_get));
        assertEquals(detail.getString(R.string.get_coupon_successfully), ShadowToast.getTextOfLatestToast());
        assertTrue(api("/member/coupon").contains("自营店满199减30"));
        click(row(coupons, 0).findViewById(R.id.tv_get)); // a held coupon is not claimed again
        assertEquals("已经领取", ShadowToast.getTextOfLatestToast());
        // split with limit -1 keeps trailing pieces, so pieces minus one is the match count;
        // "xAyAz" split on "A" gives 3 pieces, which is 2 matches. The count must stay 1 after the
        // second tap.
        assertEquals(1, api("/member/coupon").split("自营店满199减30", -1).length - 1);
    }

    @Test
    public void readReviewsAndTheirPhotos() {
        login(MOBILE, PASSWORD);
        GoodsDetailsActivity detail = detail(1, 0);
        View preview = find(detail, GoodDetailCommentFragment.class).getView();
        // The preview holds two reviews, a default one and a written one.
        assertEquals("(2)", text(preview, R.id.tv_comment_num));
        View previewList = preview.findViewById(R.id.evaluate_recyclerView);
        assertEquals(List.of("默认好评", "洗完很清爽，不紧绷。"), column(previewList, R.id.tv_content));
        // Opens the written review, whose page shows the content, the spec value and an empty
        // reply list.
        click(row(previewList, 1));
        DetailsEvaluationActivity one = Robolectric.buildActivity(DetailsEvaluationActivity.class, started(detail, DetailsEvaluationActivity.class)).setup().get();
        await(() -> text(one, R.id.tv_content), "洗完很清爽，不紧绷。");
        assertEquals("100g", text(one, R.id.tv_value));
        waitUntil(() -> one.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE); // no replies yet
        // The first photo opens the viewer, with the photo URLs passed in the intent.
        click(item(one.findViewById(R.id.rv_pics), 0));
        Intent photos = started(one, CheckPhotoActivity.class);
        assertTrue(photos.getStringExtra("photo_urls").contains("/static/comment1.png"));
        CheckPhotoActivity viewer = Robolectric.buildActivity(CheckPhotoActivity.class, photos).setup().get();
        assertEquals("1/1", text(viewer, R.id.tv_top_title));
        // all reviews: the written ones, and the default ones folded away
        click(preview.findViewById(R.id.tv_view_all));
        EvaluateAllActivity all = Robolectric.buildActivity(EvaluateAllActivity.class, started(detail, EvaluateAllActivity.class)).setup().get();
        await(() -> column(all.findViewById(R.id.recyclerview), R.id.tv_content), List.of("洗完很清爽，不紧绷。"));
        assertEquals("1个用户默认评价了该商品", text(all, R.id.tv_total));
        click(all.findViewById(R.id.tv_check));
        EvaluateFoldAllActivity folded = Robolectric.buildActivity(EvaluateFoldAllActivity.class, started(all, EvaluateFoldAllActivity.class)).setup().get();
        await(() -> column(folded.findViewById(R.id.recyclerview), R.id.tv_content), List.of("默认好评", "洗完很清爽，不紧绷。"));
    }

    @Test
    public void invalidGoodsShowRecommendations() {
        TestActivity caller = Robolectric.buildActivity(TestActivity.class).setup().get();
        GoodsHelper.launch(caller, 99); // no such goods on the server
        GoodsDetailsActivity detail = Robolectric.buildActivity(GoodsDetailsActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // The detail page hands over to the invalid-goods screen and finishes itself.
        InvalidGoodActivity invalid = Robolectric.buildActivity(InvalidGoodActivity.class, started(detail, InvalidGoodActivity.class)).setup().get();
        assertTrue(detail.isFinishing());
        assertEquals(invalid.getString(R.string.good_invalid), text(invalid, R.id.tv_top_title));
        View list = find(invalid, RecommendGoodFragment.class).getView().findViewById(R.id.recyclerview);
        // Five recommended goods; tapping the third must open product id 3.
        await(() -> column(list, R.id.tv_title), List.of("氨基酸温和洁面乳", "玻尿酸保湿面霜", "丝绒哑光口红", "乳清蛋白粉", "每日坚果礼盒"));
        click(item(list, 2));
        assertEquals(3, started(invalid, GoodsDetailsActivity.class).getIntExtra("product_id", 0));
    }

    @Test
    @Config(qualifiers = "h1200dp") // both rows on screen
    public void exchangePurchaseItems() {
        login(MOBILE, PASSWORD);
        GoodsDetailsActivity detail = detail(7, 0);
        assertEquals("买护发精油，可加价换购1件好物", text(detail, R.id.tv_agreement_title));
        click(detail.findViewById(R.id.agreement_title_layout));
        Intent open = started(detail, BarterProductListActivity.class);
        BarterProductListActivity view = Robolectric.buildActivity(BarterProductListActivity.class, open).setup().get();
        View list = view.findViewById(R.id.recycler_view);
        await(() -> column(list, R.id.tv_product_name), List.of("氨基酸温和洁面乳", "每日坚果礼盒"));
        assertEquals(List.of("¥19.90", "¥9.90"), column(list, R.id.tv_price));
        // Opened from the detail page, the list is for viewing only, so the bottom bar used for
        // picking is hidden.
        assertEquals(View.GONE, view.findViewById(R.id.barter_bottom_layout).getVisibility());
        // in the cart, the goods' barter bar opens the picking: one item at most, then submit
        click(detail.findViewById(R.id.tv_add_to_cart));
        View dialog = shown(detail, CommodityAttrsDialog.class);
        await(() -> text(dialog, R.id.tv_price), "￥79.00");
        click(dialog.findViewById(R.id.btn_left));
        waitUntil(() -> dialog(detail, CommodityAttrsDialog.class) == null);
        // A fresh cart screen must show a barter bar for the goods just added.
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        waitUntil(() -> cart.findViewById(R.id.barter_layout) != null && cart.findViewById(R.id.barter_layout).isShown());
        assertEquals("护发精油换购", text(cart, R.id.tv_barter_title));
        click(cart.findViewById(R.id.barter_layout));
        BarterProductListActivity pick = Robolectric.buildActivity(BarterProductListActivity.class, started(cart, BarterProductListActivity.class)).setup().get();
        View rows = pick.findViewById(R.id.recycler_view);
        await(() -> column(rows, R.id.tv_product_name).size(), 2);
        // One pick reaches the limit of one, so the second pick is refused with a toast.
        click(item(rows, 1).findViewById(R.id.iv_check));
        assertEquals("可换购1件,已换购1件", text(pick, R.id.tv_barter_title));
        click(item(rows, 0).findViewById(R.id.iv_check));
        assertEquals("很抱歉\n已达换购上限", ShadowToast.getTextOfLatestToast());
        click(pick.findViewById(R.id.tv_submit));
        // Submit finishes the screen. The server's list must then show the picked item with
        // cart_id 0, and must not show the other item with it.
        waitUntil(pick::isFinishing);
        String held = api("/barter/product/list?barter_id=1");
        assertTrue(held, held.contains("\"cart_id\":0,\"product_name\":\"氨基酸温和洁面乳\"") && !held.contains("\"cart_id\":0,\"product_name\":\"每日坚果礼盒\""));
    }

    @Test
    public void seckillSpecDialogKeepsToTheLimit() {
        login(MOBILE, PASSWORD);
        int session = runningSession();
        // Purchase limit by session, with index 0 unused, read with the same session number as
        // SESSION_GOODS.
        int[] limit = {0, 2, 2, 2, 5, 3, 2};
        GoodsDetailsActivity detail = detail(SESSION_GOODS[session], session);
        click(detail.findViewById(R.id.tv_to_buy));
        View dialog = shown(detail, CommodityAttrsDialog.class);
        waitUntil(() -> text(dialog, R.id.tv_weight).startsWith("库存"));
        assertEquals("立即抢购", text(dialog, R.id.btn_right));
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_left).getVisibility());
        assertEquals("限购" + limit[session] + "件", text(dialog, R.id.tv_order_num));
        // limit taps on increase take the quantity past the limit. The confirm must then be
        // refused with a toast, the dialog must stay open and the cart must stay empty.
        for (int i = 0; i < limit[session]; i++) {
            click(dialog.findViewById(R.id.btnIncrease));
        }
        click(dialog.findViewById(R.id.btn_right));
        assertEquals("很抱歉，此商品限购" + limit[session] + "件", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog(detail, CommodityAttrsDialog.class) != null);
        assertTrue(api("/member/cartList").indexOf("product_name") < 0);
    }

    @Test
    public void searchButtonsFollowTheField() {
        SearchActivity search = searchScreen();
        View list = pageList(search, 0);
        TextView cancel = search.findViewById(R.id.tv_cancel);
        EditText field = search.findViewById(R.id.ed_search);
        field.setText("锅");
        // With text in the field, the cancel button reads as search.
        assertEquals(search.getString(R.string.search_serarch), cancel.getText().toString());
        click(cancel); // with text it searches
        answeredBeforeTheFirstFrame(1, list);
        await(() -> names(list), List.of("麦饭石不粘炒锅"));
        settle();
        click(field); // back to the history, the text kept
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_history).getVisibility());
        field.setText("");
        click(search.findViewById(R.id.tv_search)); // an empty search lists everything but records nothing
        // The empty search lists eight goods, and the history still holds only the earlier word.
        await(() -> names(list).size(), 8);
        assertEquals(List.of("锅"), texts(search.findViewById(R.id.tag_history)));
        // With the field empty the button reads cancel again, and tapping it closes the screen.
        assertEquals(search.getString(R.string.search_cancel), cancel.getText().toString());
        click(cancel);
        assertTrue(search.isFinishing());
    }

    @Test
    public void guestSeesGoodsButIsSentToLoginToKeepOrBuyThem() {
        // There is no login here: the price shows but the coupon row is hidden. started times out
        // and fails the test if the login screen is never started.
        GoodsDetailsActivity detail = detail(1, 0);
        assertEquals("89.00", text(detail, R.id.tv_price));
        assertEquals(View.GONE, detail.findViewById(R.id.coupon_layout).getVisibility());
        click(detail.findViewById(R.id.collection_layout));
        started(detail, HelloActivity.class);
        click(detail.findViewById(R.id.tv_add_to_cart));
        started(detail, HelloActivity.class);
        assertTrue(find(detail, CommodityAttrsDialog.class) == null);
    }

    @Test
    public void guestBuyingNowIsSentToLoginWithoutACartRequest() {
        GoodsDetailsActivity detail = detail(1, 0);
        View dialog = buyNow(detail);
        click(dialog.findViewById(R.id.btn_right));
        started(detail, HelloActivity.class);
        settle();
        // no cart request goes out for the guest, so no refusal shows
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers

    /** The detail page as GoodsHelper starts it (with a seckill id when given). */
    /** By session, the first goods of the seed's seckill sessions. */
    static final int[] SESSION_GOODS = {0, 3, 7, 3, 6, 1, 3};

    /** The seckill session running now: four hours each, numbered from 1 as in the seed. */
    static int runningSession() {
        // The hour of day, 0 to 23, divided by four gives 0 to 5, so sessions run from 1 to 6:
        // 23:30 gives 5+1 = 6. The result follows the machine's local clock at the moment of the
        // call.
        return java.time.LocalTime.now().getHour() / 4 + 1;
    }

    /**
     * Builds a throwaway caller, lets GoodsHelper start the detail page from it, and builds the
     * page from that very intent, so the extras are exactly those the app passes. A seckillId of 0
     * means a plain launch.
     */
    static GoodsDetailsActivity detail(int productId, int seckillId) {
        TestActivity caller = Robolectric.buildActivity(TestActivity.class).setup().get();
        if (seckillId == 0) {
            GoodsHelper.launch(caller, productId);
        } else {
            GoodsHelper.launch(caller, productId, seckillId);
        }
        GoodsDetailsActivity detail = Robolectric.buildActivity(GoodsDetailsActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // A non-empty product name shows that the detail answer has been bound.
        waitUntil(() -> text(detail, R.id.tv_product_name).length() > 0);
        settle(); // the buttons are set once the freight is answered too
        return detail;
    }

    /** Taps buy-now on goods 1's detail page; the options dialog once it shows the price. */
    static View buyNow(GoodsDetailsActivity detail) {
        click(detail.findViewById(R.id.tv_to_buy));
        View dialog = shown(detail, CommodityAttrsDialog.class);
        // The expected ￥89.00 holds only for goods 1, so callers must pass goods 1's page.
        await(() -> text(dialog, R.id.tv_price), "￥89.00");
        return dialog;
    }

    /** The next intent the activity started for that screen (other intents skipped). */
    static Intent started(Activity activity, Class<?> screen) {
        // Intents are consumed as they are read, so skipped ones cannot be found by a later call.
        // If none matches in time, waitUntil fails the test.
        Intent[] found = {null};
        waitUntil(() -> {
            for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null && found[0] == null; i = shadowOf(activity).getNextStartedActivity()) {
                found[0] = i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName()) ? i : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The dialog's view once the dialog is up. */
    static View shown(FragmentActivity activity, Class<? extends Fragment> type) {
        // A fragment can be added before its view exists, so the check is on the view.
        waitUntil(() -> dialog(activity, type) != null);
        return dialog(activity, type);
    }

    static View dialog(FragmentActivity activity, Class<? extends Fragment> type) {
        Fragment f = find(activity, type);
        // Null both when no fragment of the type is attached and when its view has not been
        // created yet.
        return f == null ? null : f.getView();
    }

    static String text(Activity activity, int id) {
        // The view must exist and be a TextView; otherwise the cast or getText throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A GET on the shop server as the logged-in member. */
    static String api(String path) {
        try {
            // Goes through a plain HttpURLConnection outside OkGo's client, so it is not among the
            // running calls that settle counts.
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("zhenmei.server") + "/api/v3_5" + path).openConnection();
            c.setRequestProperty("Authorization", "Bearer " + SpGo.user().getAccessToken());
            return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // Any I/O failure, including an error status raised by getInputStream, fails the test.
            throw new AssertionError(e);
        }
    }

    /** The search screen once its first page and the load-more it sets off are answered, so that neither lands on a search. */
    static SearchActivity searchScreen() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        settle();
        return search;
    }

    /**
     * Runs only the tasks due now, so that no frame lays the result lists out, until each list's
     * adapter holds that many rows: the first search's answers come in before the panel's first
     * frame, as on a quick network. Laid out first, a list binds the rows of the first load, and
     * the load-more that this sets off moves the page on, so that the search's first page is added
     * to those rows.
     */
    static void answeredBeforeTheFirstFrame(int rows, View... lists) {
        // idle runs only the tasks due now and never advances the clock, unlike waitUntil's
        // idleFor, so timed layout frames do not run. Each list gets up to 1500 rounds of 10ms
        // sleep, about fifteen seconds.
        for (View list : lists) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
            for (int i = 0; i < 1500 && adapter.getItemCount() != rows; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            assertEquals(rows, adapter.getItemCount());
        }
    }

    static <T> void await(java.util.function.Supplier<T> actual, T expected) {
        try {
            // Polls until the values are equal. On timeout, assertEquals replaces waitUntil's bare
            // "timed out" with a failure that shows both values.
            waitUntil(() -> expected.equals(actual.get()));
        } catch (AssertionError e) {
            assertEquals(expected, actual.get());
        }
    }

    /**
     * Returns the first fragment of the type in the activity's own manager; child fragments are
     * not searched.
     */
    static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    static View pageList(SearchActivity search, int page) {
        return page(search, page).findViewById(R.id.recyclerview);
    }

    static View page(SearchActivity search, int page) {
        ViewPager pager = search.findViewById(R.id.vp_show);
        // Asks the adapter for the fragment at that index. Its view exists only once the fragment
        // is attached, hence the wait.
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        waitUntil(() -> f.getView() != null);
        return f.getView();
    }

    /** The names the list's adapter shows, every row bound as the list binds it. */
    static List<String> names(View list) {
        return column(list, R.id.name);
    }

    static List<String> column(View list, int id) {
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        // Every row is read, not just those laid out, by building and binding each one through
        // row. A list with no adapter gives an empty list.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** Row i as the list's adapter builds and binds it (whether or not it fits on screen). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static View row(View list, int i) {
        RecyclerView.Adapter adapter = ((RecyclerView) list).getAdapter();
        // A new holder for each row means nothing is recycled and the list's own views are left
        // alone, so rows off screen read the same as rows shown.
        RecyclerView.ViewHolder holder = adapter.createViewHolder((RecyclerView) list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    static View item(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        // Unlike row, this returns the holder the list has actually laid out, which taps need. It
        // waits until that position is laid out, which requires the row to fit on screen.
        waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void click(View v) {
        v.performClick();
        // After the tap only tasks due now run; delayed work and network answers need a later
        // wait.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Visibility is checked only from v downward, so a hidden ancestor above v does not hide
        // its texts. Unlike StartApp.texts, empty texts are kept.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }
}
