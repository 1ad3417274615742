/*
 * Drives the app's start under Robolectric: LoadActivity is built with a launcher or view intent,
 * and the main looper is idled until it starts MainActivity. That activity is then built from the
 * captured intent so each test can inspect its tabs, dialog fragments and stored preferences. The
 * get helper reads the server's raw JSON at shop.baseUrl() so the screens can be compared with it.
 * Tests share state through SpGo and SharedPreferencesUtils, so a login or an isFirst value set in
 * a test applies to every later launch in that test.
 */
package dream.style.zhenmei.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import dream.style.club.zm.data.SpGo;
import dream.style.zhenmei.AppTestBase;
import dream.style.zhenmei.R;
import dream.style.zhenmei.dialog.HomePopupDialog;
import dream.style.zhenmei.dialog.PrivacyDialog;
import dream.style.zhenmei.main.LoadActivity;
import dream.style.zhenmei.main.MainActivity;
import dream.style.zhenmei.main.goods.detail.GoodsDetailsActivity;
import dream.style.zhenmei.main.order.MyOrderActivity;
import dream.style.zhenmei.util.play.SharedPreferencesUtils;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start from the launcher or an H5 link, the privacy consent and the update check. */
public class StartJobsTest extends AppTestBase {

    /**
     * Depth-first walk that appends the text of each TextView under view, in child order, to out
     * and returns out. isShown is false when the view or any ancestor is hidden, so the list
     * matches only what is on screen.
     */
    static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** waitUntil with a longer budget: the start makes many requests, slow when the machine is busy. */
    static void await(BooleanSupplier condition) {
        // Sleeps 30 ms before each check, so each of waitUntil's attempts lasts longer and the
        // condition gets more wall time in all.
        waitUntil(() -> {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // BooleanSupplier cannot throw checked exceptions, so an interrupt is rethrown
                // unchecked.
                throw new RuntimeException(e);
            }
            return condition.getAsBoolean();
        });
    }

    /** Runs LoadActivity with the intent and returns the MainActivity it starts. */
    static MainActivity start(Intent intent) {
        // Drops intents already queued on the application by earlier starts in the same test.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        LoadActivity load = Robolectric.buildActivity(LoadActivity.class, intent).setup().get();
        // The one-element array lets the lambda keep the intent it finds. getNextStartedActivity
        // removes what it returns, so once the intent is set, later polls return true without
        // reading the queue again.
        Intent[] next = new Intent[1];
        await(() -> {
            // Each poll moves the main looper's clock 500 ms ahead so delayed splash work gets to
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return next[0] != null || (next[0] = shadowOf(load).getNextStartedActivity()) != null;
        });
        assertTrue(load.isFinishing());
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // Builds MainActivity from the exact intent LoadActivity started, so whatever data
        // LoadActivity put into it reaches MainActivity.
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    static MainActivity launch() {
        return start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    <T> T dialog(MainActivity main, Class<T> type) {
        // Returns the first fragment of the given type in MainActivity's fragment manager, or null
        // when there is none; used for dialog fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    String get(String path) throws Exception {
        try (InputStream in = new URL(shop.baseUrl() + "/api/v3_5" + path).openStream()) {
            // The \A delimiter makes Scanner return the whole UTF-8 body as one token, and
            // try-with-resources closes the stream.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    @Test
    public void launchShowsServerTabsAndHomePage() throws Exception {
        MainActivity main = launch();
        // The home goods list can be absent or empty until its fragment attaches and loads, so
        // both cases are polled.
        await(() -> main.findViewById(R.id.view_pager_recyclerview) != null && ((RecyclerView) main.findViewById(R.id.view_pager_recyclerview)).getChildCount() > 0);
        RecyclerView goods = main.findViewById(R.id.view_pager_recyclerview);
        assertEquals(Arrays.asList("首页", "分类", "购物袋", "我的"), texts(main.findViewById(R.id.rv), new ArrayList<>()));
        List<String> home = texts(main.findViewById(R.id.base_recyclerview), new ArrayList<>());
        assertTrue(home.toString(), home.containsAll(Arrays.asList("摩洛哥护发精油", "新品专区", "爆款专区")));
        // The first product of the server's list must appear in the first goods row, which ties
        // the screen's order to the server's.
        String first = new JSONObject(get("/productList?page=1&size=20&sort=1&type=3"))
                .getJSONObject("data").getJSONArray("list").getJSONObject(0).getString("product_name");
        assertTrue(texts(goods.getChildAt(0), new ArrayList<>()).contains(first));
    }

    @Test
    public void launchRefreshesTheTokenOfALoggedInUser() {
        login(MOBILE, PASSWORD);
        String token = SpGo.user().getAccessToken();
        launch();
        // The launch must replace the stored token with a new one while keeping the same user's
        // phone.
        assertNotEquals(token, SpGo.user().getAccessToken());
        assertEquals(MOBILE, SpGo.user().getUserPhone());
    }

    @Test
    public void h5LinkOpensMyOrdersOnItsTab() {
        login(MOBILE, PASSWORD);
        // A client=H5 link with ac=1001 must end with MyOrderActivity started and showing its tab
        // at index 1.
        MainActivity main = start(new Intent(Intent.ACTION_VIEW, Uri.parse("zhenmei://app/open?client=H5&ac=1001")));
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, GoodsJobsTest.started(main, MyOrderActivity.class)).setup().get();
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.page)).getCurrentItem());
    }

    @Test
    public void linkFromAnotherClientClosesTheSplash() {
        LoadActivity load = Robolectric.buildActivity(LoadActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("zhenmei://app/open?client=PC&ac=1001"))).setup().get();
        // With client=PC the splash finishes during setup, before any looper time passes.
        assertTrue(load.isFinishing());
    }

    @Test
    public void privacyAgreeIsStoredAndCloseLeaves() {
        MainActivity main = launch();
        PrivacyDialog privacy = dialog(main, PrivacyDialog.class);
        privacy.requireView().findViewById(R.id.tv_agree).performClick();
        // Runs the click's pending work so the preference write and the dismissal are done before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue((Boolean) SharedPreferencesUtils.getParam(main, "isFirst", false));
        assertNull(dialog(main, PrivacyDialog.class));
        assertFalse(main.isFinishing());

        // Setting isFirst to false makes the next launch show the privacy dialog again, where
        // close must finish the activity.
        SharedPreferencesUtils.setParam(main, "isFirst", false);
        MainActivity again = launch();
        dialog(again, PrivacyDialog.class).requireView().findViewById(R.id.tv_close).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void serverVersionAboveTheAppsOffersTheUpdateAndForceHidesCancel() {
        // With isFirst true the privacy dialog stays hidden, so the update dialog is the latest
        // dialog.
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "isFirst", true);
        shop.setVersion(2, 0);
        launch();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("已是最新版本", ((TextView) update.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, update.findViewById(R.id.versionchecklib_version_dialog_cancel).getVisibility());
        // update hands on to the download host, which can't download here: the failed-download dialog shows
        update.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(failed != update && failed.isShowing() && failed.findViewById(R.id.versionchecklib_failed_dialog_retry) != null);

        shop.setVersion(2, 1);
        launch();
        // The failed-download dialog stays the latest until a new one shows, so the wait is for
        // any different dialog.
        await(() -> ShadowDialog.getLatestDialog() != failed);
        // With setVersion(2, 1) the update is forced, and cancel must be gone.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.versionchecklib_version_dialog_cancel).getVisibility());

        shop.setVersion(1, 0);
        MainActivity current = launch();
        await(() -> dialog(current, HomePopupDialog.class) != null);
        // the home popup opens its goods
        dialog(current, HomePopupDialog.class).requireView().findViewById(R.id.image).performClick();
        Intent goods = shadowOf(current).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        // Tapping the popup image starts GoodsDetailsActivity with product_id 2; the default 0
        // would mean the extra is missing.
        assertEquals(2, goods.getIntExtra("product_id", 0));
    }
}
