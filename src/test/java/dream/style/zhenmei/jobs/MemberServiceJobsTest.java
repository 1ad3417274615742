/*
 * Robolectric tests drive the member-service screens against the test shop server: the help
 * centre, feedback with an image, the invite poster, the message centre and customer-service chat.
 * Each test logs in where it needs to, launches an activity and polls with waitUntil until
 * asynchronous loads settle. It then checks toasts and views, or the server's own state through
 * api calls or reflection. Shared helpers and the static reset come from MemberJobsTest, so both
 * classes start each test from the same static state.
 */
package dream.style.zhenmei.jobs;

import static dream.style.zhenmei.jobs.MemberJobsTest.api;
import static dream.style.zhenmei.jobs.MemberJobsTest.click;
import static dream.style.zhenmei.jobs.MemberJobsTest.next;
import static dream.style.zhenmei.jobs.MemberJobsTest.pickedImage;
import static dream.style.zhenmei.jobs.MemberJobsTest.row;
import static dream.style.zhenmei.jobs.MemberJobsTest.text;
import static dream.style.zhenmei.jobs.MemberJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landaria.echatsdk.core.EChatCore;

import dream.style.zhenmei.AppTestBase;
import dream.style.zhenmei.R;
import dream.style.zhenmei.user.HelpCenterActivity;
import dream.style.zhenmei.user.com.CommonProblemActivity;
import dream.style.zhenmei.user.msg.MessageCenterActivity2;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Help and feedback, invite poster, messages, customer-service chat. */
public class MemberServiceJobsTest extends AppTestBase {

    @Before
    public void resetStatics() throws Exception {
        // Delegating to a fresh MemberJobsTest instance clears the statics that its helpers rely
        // on, so state left by an earlier test cannot leak into this one.
        new MemberJobsTest().resetStatics();
    }

    /** The feedback entries the shop server holds (it has no endpoint that lists them). */
    private List<?> feedbacks() throws Exception {
        // Reflection reaches the server's private "shop" state and then its "feedbacks" field; a
        // renamed field fails with NoSuchFieldException. The list returned is the field's own
        // object, so it reflects later submissions.
        java.lang.reflect.Field store = shop.getClass().getDeclaredField("shop");
        store.setAccessible(true);
        Object state = store.get(shop);
        java.lang.reflect.Field list = state.getClass().getDeclaredField("feedbacks");
        list.setAccessible(true);
        return (List<?>) list.get(state);
    }

    @Test
    public void helpCentreArticle() throws Exception {
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        RecyclerView rv = help.findViewById(R.id.help_rv);
        // Rows load asynchronously, so the test waits for both top-level entries before reading
        // row 0.
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("购物指南", text(row(rv, 0).itemView, R.id.name));
        // The first click on row 0 replaces the list contents, so the same position now holds the
        // article "如何下单". A second click on that row opens the article screen.
        row(rv, 0).itemView.findViewById(R.id.content_Rl).performClick();
        assertEquals("如何下单", text(row(rv, 0).itemView, R.id.name));
        row(rv, 0).itemView.findViewById(R.id.content_Rl).performClick();
        Activity article = next(help);
        assertEquals("如何下单", text(article, R.id.tv_top_title));
        // The article body reaches the WebView through loadDataWithBaseURL, so the shadow's last
        // such call holds the rendered text.
        assertTrue(shadowOf((android.webkit.WebView) article.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("选择商品规格"));
    }

    @Test
    public void feedbackWithImages() throws Exception {
        login(MOBILE, PASSWORD);
        CommonProblemActivity problems = Robolectric.buildActivity(CommonProblemActivity.class).setup().get();
        click(problems, R.id.ll2);
        Activity feedback = next(problems);
        RecyclerView types = feedback.findViewById(R.id.feeb_back_recyview);
        waitUntil(() -> types.getAdapter().getItemCount() == 3);
        // Submit is pressed three times, each time with one requirement missing, which pins the
        // validation order: type first, then a description of at least ten characters, then an
        // image. "太短" has only two characters.
        click(feedback, R.id.btn_main);
        assertEquals("请选择反馈问题的类型", ShadowToast.getTextOfLatestToast());
        ((Switch) row(types, 1).itemView.findViewById(R.id.v_stitch1)).setChecked(true);
        type(feedback, R.id.et_input, "太短");
        click(feedback, R.id.btn_main);
        assertEquals("请详细描述您所遇到的问题（10个字以上）", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.et_input, "下单后找不到物流信息，请帮忙看看");
        click(feedback, R.id.btn_main);
        assertEquals(feedback.getString(R.string.please_upload_a_picture), ShadowToast.getTextOfLatestToast());

        RecyclerView images = feedback.findViewById(R.id.recyclerview);
        // Row 0 of the image list starts a picker for a result. Handing back the URI from
        // pickedImage makes the adapter grow from one item to two.
        row(images, 0).itemView.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(feedback).getNextStartedActivityForResult();
        assertNotNull(picker);
        shadowOf(feedback).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(pickedImage()));
        waitUntil(() -> images.getAdapter().getItemCount() == 2);
        click(feedback, R.id.btn_main);
        // Submission is asynchronous, and the activity finishing marks its success, so the toast
        // and stored entry are checked only after that.
        waitUntil(feedback::isFinishing);
        assertEquals(feedback.getString(R.string.submit_feedback_successful), ShadowToast.getTextOfLatestToast());
        assertEquals(1, feedbacks().size());
        String saved = feedbacks().get(0).toString();
        // The saved entry must carry the type chosen by the switch in row 1, which the server
        // records as type_id 12, plus an uploaded image path.
        assertTrue(saved, saved.contains("\"type_id\":12") && saved.contains("/static/upload/"));
    }

    @Test
    public void invitePosterQrAndSave() throws Exception {
        login(MOBILE, PASSWORD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), dream.style.zhenmei.user.pro.ShareCorporateMembersActivity.class)
                .putExtra("title", RuntimeEnvironment.getApplication().getString(R.string.invite_friends));
        Activity invite = Robolectric.buildActivity(dream.style.zhenmei.user.pro.ShareCorporateMembersActivity.class, intent).setup().get();
        ImageView qr = invite.findViewById(R.id.iv_zing);
        waitUntil(() -> qr.getDrawable() instanceof BitmapDrawable);
        assertEquals(500, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());
        RecyclerView posters = invite.findViewById(R.id.rv);
        // The expected poster count comes from the same banner endpoint the screen uses, so the
        // test follows the fixture instead of a fixed number.
        int banners = ((JSONArray) api("GET", "/banner?type=enterprise_share")).length();
        waitUntil(() -> posters.getAdapter() != null && posters.getAdapter().getItemCount() == banners);
        click(invite, R.id.tv_save);
        waitUntil(() -> invite.getString(R.string.picture_saved_successfully).equals(ShadowToast.getTextOfLatestToast()));
        // sharing offers WeChat friends or moments (sending needs the WeChat app)
        click(invite, R.id.tv_share);
        // Sharing is checked only as far as the dialog fragment being shown.
        assertTrue(((androidx.fragment.app.FragmentActivity) invite).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof dream.style.zhenmei.dialog.ShareToWeChatDialog));
    }

    @Test
    public void messageCentreListsReadAndDelete() throws Exception {
        login(MOBILE, PASSWORD);
        MessageCenterActivity2 centre = Robolectric.buildActivity(MessageCenterActivity2.class).setup().get();
        // The newest ordinary message, fetched directly with page size 1, is what the centre's
        // preview line should show.
        JSONObject newest = ((JSONObject) api("GET", "/messages/getList?type=0&page=1&size=1")).getJSONArray("list").getJSONObject(0);
        waitUntil(() -> newest.optString("title").equals(text(centre, R.id.tv_normal_content)));
        waitUntil(() -> "新粉丝".equals(text(centre, R.id.tv_social_content)));
        waitUntil(() -> centre.getString(R.string.the_message_list_is_empty).equals(text(centre, R.id.tv_order_status_content)));
        int unread = ((JSONObject) api("GET", "/messagesType/getList")).getInt("no_read");
        assertTrue(unread > 0);
        // The top-right action marks everything read; the server's no_read count must then drop
        // from a positive value to 0.
        click(centre, R.id.tv_top_right);
        waitUntil(() -> "已全部标记为已读".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((JSONObject) api("GET", "/messagesType/getList")).getInt("no_read"));

        click(centre, R.id.layout_normal);
        Activity ordinary = next(centre);
        RecyclerView rv = ordinary.findViewById(R.id.rv_data);
        int count = ((JSONObject) api("GET", "/messages/getList?type=0&page=1&size=10")).getJSONArray("list").length();
        waitUntil(() -> rv.getAdapter().getItemCount() == count);
        // menu_tv1 on the first row deletes that message. A fresh server query must then list
        // exactly one fewer message.
        row(rv, 0).itemView.findViewById(R.id.menu_tv1).performClick();
        waitUntil(() -> "消息删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(count - 1, ((JSONObject) api("GET", "/messages/getList?type=0&page=1&size=10")).getJSONArray("list").length());
        // The order-status and social entries are checked only for starting some activity.
        click(centre, R.id.layout_order_status);
        assertNotNull(next(centre));
        click(centre, R.id.layout_social);
        assertNotNull(next(centre));
    }

    /**
     * A pre-order walk in which each later match overwrites the earlier one, so the last matching
     * TextView in the view tree is returned, or null if none matches. EditText is excluded so
     * typed input does not count as a displayed message.
     */
    static TextView findLast(View v, String prefix) {
        TextView found = null;
        if (v instanceof TextView && !(v instanceof EditText) && ((TextView) v).getText().toString().startsWith(prefix)) {
            found = (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView inner = findLast(((ViewGroup) v).getChildAt(i), prefix);
                // Keeping the earlier match when a subtree returns null stops an empty later
                // branch from erasing a hit.
                found = inner != null ? inner : found;
            }
        }
        return found;
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * instance of the type, or null.
     */
    static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T inner = first(((ViewGroup) v).getChildAt(i), type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    @Test
    public void customerServiceChat() throws Exception {
        login(MOBILE, PASSWORD);
        CommonProblemActivity problems = Robolectric.buildActivity(CommonProblemActivity.class).setup().get();
        click(problems, R.id.ll1);
        // The chat screen starts asynchronously after the click, so next is called only once an
        // intent is pending.
        waitUntil(() -> shadowOf(problems).peekNextStartedActivity() != null);
        Activity chat = next(problems);
        View root = chat.getWindow().getDecorView();
        // The chat SDK must report ready before any greeting or reply can appear.
        waitUntil(() -> EChatCore.getInstance().isReady());
        waitUntil(() -> findLast(root, "客服：您好") != null);
        // The first EditText and the first Button in the tree serve as the input box and the send
        // button.
        first(root, EditText.class).setText("我的订单还没发货");
        first(root, Button.class).performClick();
        waitUntil(() -> findLast(root, "客服：已收到：我的订单还没发货") != null);
        assertNotNull(findLast(root, "我的订单还没发货"));
    }
}
