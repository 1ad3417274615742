/*
 * Drives the video card feed, the single-video screen with its goods and comment dialogs, and a
 * live room under Robolectric after logging in, then compares what the screens show with what the
 * shop server returns through StoreJobsTest.api. Each test builds its screen directly with the
 * extras the app's own screens pass, waits for loading with waitUntil or settle, and idles the
 * main looper after clicks so posted work and fragment transactions run before the assertions. The
 * like check reads the same video list before and after the click, so between those two reads only
 * this click may change the like count.
 */
package dream.style.zhenmei.jobs;

import static dream.style.zhenmei.jobs.StoreJobsTest.api;
import static dream.style.zhenmei.jobs.StoreJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dream.style.zhenmei.AppTestBase;
import dream.style.zhenmei.R;
import dream.style.zhenmei.dialog.VideoShowProductDialog;
import dream.style.zhenmei.main.live.LiveActivity;
import dream.style.zhenmei.main.video.VideoListActivity;
import dream.style.zhenmei.main.video.VideoShowActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The video feed and live rooms (the players themselves are hosts). */
public class MediaJobsTest extends AppTestBase {

    @Test
    public void watchAVideoLikeItAndSeeItsGoods() throws Exception {
        login(MOBILE, PASSWORD);
        // the video cards (only the old home page opens them), then the first card
        VideoListActivity cards = Robolectric.buildActivity(VideoListActivity.class,
                new Intent().putExtra("video_id", 1).putExtra("type", "normal")).setup().get();
        android.view.ViewGroup panel = cards.findViewById(R.id.image_slide_panel);
        View top = panel.getChildAt(panel.getChildCount() - 1).findViewById(R.id.card_top_layout); // the top card is drawn last
        // The card's click listener is present only once the cards have loaded, so clicking before
        // this wait could do nothing.
        waitUntil(top::hasOnClickListeners);
        top.performClick();
        // getNextStartedActivity also takes the intent off Robolectric's queue, so later checks
        // see only screens started after this one.
        Intent opened = shadowOf(cards).getNextStartedActivity();
        assertEquals(VideoShowActivity.class.getName(), opened.getComponent().getClassName());
        VideoShowActivity show = Robolectric.buildActivity(VideoShowActivity.class, opened).setup().get();
        // This is the same query the feed was opened with (video_id 1, type normal, first page of
        // 10), so its first entry is the video the top card opens.
        JSONObject video = api(shop.baseUrl(), "/videoList?video_id=1&type=normal&page=1&size=10").getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals(video.getInt("id"), opened.getIntExtra("video_id", 0));
        // The goods badge shows the number of entries in product_list; with 3 products it must
        // read "3".
        String goodsCount = String.valueOf(video.getJSONArray("product_list").length());
        waitUntil(() -> text(show, R.id.tv_num).equals(goodsCount));
        show.findViewById(R.id.iv_love).performClick();
        waitUntil(() -> show.getString(R.string.add_video_like_success).equals(ShadowToast.getTextOfLatestToast()));
        // The server is read again, so the like must have been stored: a like_num of 5 before the
        // click must now be 6.
        assertEquals(video.getInt("like_num") + 1,
                api(shop.baseUrl(), "/videoList?video_id=1&type=normal&page=1&size=10").getJSONObject("data").getJSONArray("list").getJSONObject(0).getInt("like_num"));
        // Idling between the two clicks lets the second one through, as in the click helpers of
        // the other job tests.
        shadowOf(Looper.getMainLooper()).idle();
        show.findViewById(R.id.iv_goods).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The idle after the click runs the fragment transaction, so exactly one
        // VideoShowProductDialog must now be attached.
        assertEquals(1, show.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof VideoShowProductDialog).count());
        // the download fetches the video from the shop's host (the server setting points it here) into the gallery folder
        show.findViewById(R.id.iv_download).performClick();
        waitUntil(() -> show.getString(R.string.save_success).equals(ShadowToast.getTextOfLatestToast()));
        // Only the size is checked: the file hzh/video1.mp4 under external storage must exist and
        // be non-empty.
        assertTrue(new java.io.File(android.os.Environment.getExternalStorageDirectory(), "hzh/video1.mp4").length() > 0);
    }

    @Test
    public void aVideoSavedAfterItsShareDialogClosed() throws Exception {
        login(MOBILE, PASSWORD);
        VideoListActivity cards = Robolectric.buildActivity(VideoListActivity.class,
                new Intent().putExtra("video_id", 1).putExtra("type", "normal")).setup().get();
        // The cards must load before the top-right icon opens the share dialog for the current
        // video.
        settle();
        cards.findViewById(R.id.iv_top_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View share = cards.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof dream.style.zhenmei.dialog.CommodityShareVideoDialog).findFirst().get().getView();
        // The download is started and the dialog closed right after, without waiting for the
        // download.
        share.findViewById(R.id.download_video_layout).performClick();
        share.findViewById(R.id.iv_close).performClick();
        // Running the pending transactions removes the dialog now, so the download's later
        // callbacks find it already gone.
        cards.getSupportFragmentManager().executePendingTransactions(); // closed before the download ends
        // the file is saved and announced, then the closed dialog hears of it
        waitUntil(() -> shadowOf(cards.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())));
        // Idling runs what the download queued after its scan broadcast; the test passes only if
        // no CommodityShareVideoDialog is attached afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cards.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof dream.style.zhenmei.dialog.CommodityShareVideoDialog));
    }

    @Test
    public void commentsPostedPastTheFirstPageCanBeLoaded() throws Exception {
        login(MOBILE, PASSWORD);
        VideoShowActivity show = Robolectric.buildActivity(VideoShowActivity.class,
                new Intent().putExtra("video_id", 1).putExtra("type", "normal")).setup().get();
        settle();
        show.findViewById(R.id.publish_comment_layout).performClick();
        settle();
        View dialog = show.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof dream.style.zhenmei.dialog.VideoCommentGetListDialog).findFirst().get().getView();
        // the first page is empty, then eleven comments are posted: one more than a page
        for (int i = 1; i <= 11; i++) {
            ((android.widget.EditText) dialog.findViewById(R.id.et_comment)).setText("评论" + i);
            // Settling after each send lets that post finish before the next text is typed, so the
            // eleven posts arrive in order.
            dialog.findViewById(R.id.tv_send).performClick();
            settle();
        }
        // The count line covers all eleven comments, even though the list below holds only one
        // page.
        assertEquals("11条评论", ((android.widget.TextView) dialog.findViewById(R.id.tv_comment_count)).getText().toString());
        RecyclerView comments = dialog.findViewById(R.id.recyclerview);
        // After the posts the list still shows one page of 10 rows: the eleventh comment is on the
        // second page.
        assertEquals(10, comments.getAdapter().getItemCount());
        // autoLoadMore returns true only when it starts a load; the settle after it lets the
        // second page arrive, so 10 + 1 = 11 rows.
        assertTrue(((com.scwang.smartrefresh.layout.SmartRefreshLayout) dialog.findViewById(R.id.srl)).autoLoadMore());
        settle();
        assertEquals(11, comments.getAdapter().getItemCount());
    }

    @Test
    public void openALiveRoomWithItsGoods() throws Exception {
        login(MOBILE, PASSWORD);
        // The room is opened with id 1 and a poster image served from the shop's own host.
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class,
                new Intent().putExtra("room_id", 1).putExtra("room_poster", shop.baseUrl() + "/static/live1.png")).setup().get();
        JSONObject room = api(shop.baseUrl(), "/liveRoom/info?room_id=1").getJSONObject("data");
        // The title is filled only when the room info has arrived, so the other fields are read
        // after it.
        waitUntil(() -> text(live, R.id.tv_title).length() > 0);
        assertEquals(room.getJSONObject("roomInfo").getString("title"), text(live, R.id.tv_title));
        assertEquals(live.getString(R.string.living), text(live, R.id.tv_state));
        // The stream line shows the pull URL from pullConfig, not a URL the app builds.
        assertEquals(room.getJSONObject("pullConfig").getString("rtmp_player_url"), text(live, R.id.tv_stream));
        RecyclerView goods = live.findViewById(R.id.rv_goods);
        // One goods row per entry in unionGoods.
        assertEquals(room.getJSONArray("unionGoods").length(), goods.getAdapter().getItemCount());
    }
}
