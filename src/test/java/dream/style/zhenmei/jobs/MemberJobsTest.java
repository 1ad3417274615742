/*
 * Runs the member-centre screens against the test shop server: profile name and avatar, real-name
 * verification, addresses, common contacts, coupons, favourites, footprint, settings and the
 * centre page itself. Static helpers drive screens as a user would (click then idle the main
 * looper, type, read text, follow the started intent, click a view by its label, lay out a
 * RecyclerView to reach a row), while api reads the server's copy of the same data with the stored
 * token, so each test checks both the screen and what was saved. MemberAccountJobsTest reuses
 * resetStatics and most of these helpers.
 */
package dream.style.zhenmei.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dream.style.club.zm.data.SpGo;
import dream.style.zhenmei.AppTestBase;
import dream.style.zhenmei.R;
import dream.style.zhenmei.user.com.AddressManagementActivity;
import dream.style.zhenmei.user.com.CommonPersonInformationActivity;
import dream.style.zhenmei.user.com.PersonalInfoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Member centre, profile and avatar, real name, addresses, contacts, coupons, favourites, footprint, settings. */
public class MemberJobsTest extends AppTestBase {

    /** Asks the shop server as the logged-in member; the answer's data. */
    static Object api(String method, String pathAndQuery) throws Exception {
        // The server's base URL comes from the zhenmei.server system property, with /api/v3_5
        // before every path.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("zhenmei.server") + "/api/v3_5" + pathAndQuery).openConnection();
        c.setRequestMethod(method);
        // The token is read when the request is made, so after an account switch it is the new
        // member's token.
        c.setRequestProperty("Authorization", "Bearer " + SpGo.user().getAccessToken());
        JSONObject body = new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        // The whole reply is the failure message, so any status other than 200 fails the test and
        // shows what the server said.
        assertEquals(body.toString(), 200, body.getInt("status"));
        // data may be a JSONObject or a JSONArray depending on the path; callers cast it.
        return body.get("data");
    }

    /** Media permissions granted as the user would, and ButterKnife clicks enabled again (a static a past test may leave off). */
    @Before
    public void resetStatics() throws Exception {
        // Granting these up front keeps permission requests from stopping the flows that open the
        // album, camera or files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA, android.Manifest.permission.READ_PHONE_STATE);
        // The static field enabled of ButterKnife's click listener is set through reflection,
        // since it is not public.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** waitUntil for a condition that acts (clicks) when it holds: it acts once. */
    static void waitOnce(java.util.function.BooleanSupplier condition) {
        // A one-element array is the flag the lambda can change; once it is true, the OR
        // short-circuits and the condition, with its clicks, is never run again.
        boolean[] done = {false};
        waitUntil(() -> done[0] || (done[0] = condition.getAsBoolean()));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        // The idle runs the work the click posted before the next step reads the screen.
        a.findViewById(id).performClick();
        idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        // Reading through the decor view lets the same lookup serve screens and dialog or row
        // views.
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Starts the screen the last click asked for, with the intent the caller built. */
    static Activity next(Activity from) throws Exception {
        // The intent is checked before it is taken off the queue, so an empty queue fails with
        // "nothing started".
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertNotNull("nothing started", intent);
        shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Clicks the view showing this text under root (dialog buttons, list rows). */
    static boolean clickText(View root, String label) {
        // contentEquals compares the TextView's text with the label exactly; the search is depth
        // first and clicks only the first match.
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) {
            root.performClick();
            idle();
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    static void confirmDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The button is found by the platform's OK label, and the test fails if the latest dialog
        // has no view with that text.
        assertTrue(clickText(d.getWindow().getDecorView(), RuntimeEnvironment.getApplication().getString(android.R.string.ok)));
    }

    static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        // Measuring and laying out at a fixed 1080 by 4000 binds the rows in that area; a position
        // outside it still returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position);
    }

    static Uri pickedImage() throws Exception {
        return pickedImage(16);
    }

    /** A picture width pixels wide and 16 high, as a file the pickers hand back. */
    static Uri pickedImage(int width) throws Exception {
        // The width is part of the file name, so pictures of different widths are different files,
        // e.g. picked16.png and picked24.png.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked" + width + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 does not change the bytes written.
            Bitmap.createBitmap(width, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void editNicknameAndAvatarFromAlbumAndPicker() throws Exception {
        login(MOBILE, PASSWORD);
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        waitUntil(() -> "美美".equals(text(info, R.id.tv_name)));
        click(info, R.id.ll_user_name);
        Activity modify = next(info);
        waitUntil(() -> "美美".equals(text(modify, R.id.et_input)));
        type(modify, R.id.et_input, "abc");
        click(modify, R.id.tv_save);
        // Three characters are refused with the minimum of 4; the four-character 新的昵称 below is
        // accepted.
        assertEquals("至少输入4个字符", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.et_input, "新的昵称");
        click(modify, R.id.tv_save);
        waitUntil(modify::isFinishing);
        assertEquals("新的昵称", ((JSONObject) api("GET", "/member/centerInfo")).getString("nickname"));

        // the album through Lin: the system picker hands back the image's Uri
        PersonalInfoActivity album = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        click(album, R.id.tv_photo);
        // Taking the for-result start off the queue gives the intent to answer with receiveResult.
        ShadowActivity.IntentForResult pick = shadowOf(album).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(album).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(pickedImage()));
        // The avatar counts as uploaded once the server's head_pic points under /static/upload/.
        waitUntil(() -> headPic().contains("/static/upload/"));

        // the camera through Lin: the capture hands back a thumbnail
        String viaAlbum = headPic();
        click(album, R.id.tv_camera);
        ShadowActivity.IntentForResult capture = shadowOf(album).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The camera answer carries a 16 by 16 bitmap in the data extra instead of a Uri.
        shadowOf(album).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)));
        waitUntil(() -> !viaAlbum.equals(headPic()));

        // the picker from the avatar row, then save
        String before = headPic();
        // Saving before a new picture is chosen is refused with a toast.
        click(album, R.id.tv_save);
        assertEquals("请选择新头像", ShadowToast.getTextOfLatestToast());
        click(album, R.id.ll_avatar);
        ShadowActivity.IntentForResult chooser = shadowOf(album).getNextStartedActivityForResult();
        assertEquals(PersonalInfoActivity.REQUEST_CODE_CHOOSE, chooser.requestCode);
        shadowOf(album).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(pickedImage()));
        // Save is clicked on each check until the screen finishes; after that waitOnce no longer
        // runs the condition, so no click lands on the finished screen.
        waitOnce(() -> {
            click(album, R.id.tv_save);
            return album.isFinishing();
        });
        String after = headPic();
        // The saved avatar must be an upload and differ from the one set by the camera step.
        assertTrue(after.contains("/static/upload/") && !after.equals(before));
    }

    static String headPic() {
        try {
            // The checked exception is wrapped so this can be called inside waitUntil conditions.
            return ((JSONObject) api("GET", "/member/centerInfo")).getString("head_pic");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void realNameVerification() throws Exception {
        login(MOBILE, PASSWORD);
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        waitUntil(() -> "美美".equals(text(info, R.id.tv_name)));
        click(info, R.id.ll_real_name);
        Activity verify = next(info);
        // An empty form is refused first by the name check.
        click(verify, R.id.tv_next_step);
        assertEquals(verify.getString(R.string.please_fill_in_the_correct_name), ShadowToast.getTextOfLatestToast());
        type(verify, R.id.edt_username, "张三");
        type(verify, R.id.edt_id_number, "12345");
        click(verify, R.id.tv_next_step);
        // A five-digit number fails the ID format check, shown after a wait.
        waitUntil(() -> "身份证号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        type(verify, R.id.edt_id_number, "11010519491231002X");
        // the two sides of the ID card, pictures of other sizes
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA);
        // Each entry holds the side's layout to click, the close icon that appears once a picture
        // is set, and the picture width; widths 16 and 24 give the two sides different files.
        int[][] sides = {{R.id.zm_layout, R.id.iv_zm_close, 16}, {R.id.fm_layout, R.id.iv_fm_close, 24}};
        for (int[] side : sides) {
            click(verify, side[0]);
            ShadowActivity.IntentForResult picker = shadowOf(verify).getNextStartedActivityForResult();
            shadowOf(verify).receiveResult(picker.intent, Activity.RESULT_OK,
                    new Intent().putParcelableArrayListExtra("extra_result_selection", new java.util.ArrayList<>(java.util.List.of(pickedImage(side[2])))));
            // The close icon becoming visible shows that this side took its picture.
            waitUntil(() -> verify.findViewById(side[1]).getVisibility() == View.VISIBLE);
        }
        click(verify, R.id.tv_next_step);
        waitUntil(verify::isFinishing);
        JSONObject card = (JSONObject) api("GET", "/member/idCardInfo");
        assertEquals("张三", card.getString("real_name"));
        assertEquals("11010519491231002X", card.getString("idcard"));
        // each side is its own upload of its own picture
        byte[] front = new URL(card.getString("idcard_positive_img")).openStream().readAllBytes();
        byte[] back = new URL(card.getString("idcard_negative_img")).openStream().readAllBytes();
        assertTrue(front.length > 0 && !java.util.Arrays.equals(front, back));
        // After submitting, the centre info marks the member as having submitted, with value 1.
        assertEquals(1, ((JSONObject) api("GET", "/member/centerInfo")).getInt("is_submit_identify"));
    }

    @Test
    public void rejectedRealNameSentAgainKeepsItsEarlierPhotos() throws Exception {
        login(MOBILE, PASSWORD);
        // The verification is put on the server first, with the name URL-encoded and two images
        // the server already has.
        api("PUT", "/business/realnameVerify?real_name=%E5%BC%A0%E4%B8%89&idcard=11010519491231002X"
                + "&idcard_positive_img=/static/article1.png&idcard_negative_img=/static/article2.png");
        JSONObject before = (JSONObject) api("GET", "/member/idCardInfo");
        // opened as the profile screen opens it for a member whose verification was turned down
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), dream.style.zhenmei.user.com.RealNameVerifyActivity.class)
                .putExtra("is_submit_identify", "-1");
        Activity verify = Robolectric.buildActivity(dream.style.zhenmei.user.com.RealNameVerifyActivity.class, intent).setup().get();
        // Opened as rejected, the button reads 再次提交 once the earlier data is loaded.
        waitUntil(() -> "再次提交".equals(text(verify, R.id.tv_next_step)));
        click(verify, R.id.tv_next_step);
        waitUntil(verify::isFinishing);
        JSONObject card = (JSONObject) api("GET", "/member/idCardInfo");
        // Sending again without picking pictures must keep both stored image paths unchanged.
        assertEquals(before.getString("idcard_positive_img"), card.getString("idcard_positive_img"));
        assertEquals(before.getString("idcard_negative_img"), card.getString("idcard_negative_img"));
    }

    /** Picks 广东省, 广州市, 天河区, 石牌街道 in the region dialog. */
    static void pickRegion(Activity edit) {
        // Looks up the shown region dialog, or null when none is showing, each time it is called.
        java.util.function.Supplier<Dialog> picker = () -> ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof dream.style.zhenmei.util.view.select_address.jdaddressselector.CustomerBottomDialog && d.isShowing()).findFirst().orElse(null);
        // The region field is tapped until the dialog is showing, and not again after.
        waitOnce(() -> {
            click(edit, R.id.et_user_region);
            return picker.get() != null;
        });
        Dialog dialog = picker.get();
        // One list level per name; each waitOnce scans the current list until the name appears,
        // since each level loads after the one above is picked.
        for (String name : new String[]{"广东省", "广州市", "天河区", "石牌街道"}) {
            waitOnce(() -> {
                ListView list = findList(dialog.getWindow().getDecorView());
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    // Items that are not RegionBean.DataBean are compared as an empty string, so
                    // they never match.
                    if (name.equals(String.valueOf(list.getAdapter().getItem(i) instanceof dream.style.zhenmei.bean.RegionBean.DataBean
                            ? ((dream.style.zhenmei.bean.RegionBean.DataBean) list.getAdapter().getItem(i)).getName() : ""))) {
                        // The row is clicked by position with no view, using the position as its
                        // id too.
                        list.performItemClick(null, i, i);
                        return true;
                    }
                }
                return false;
            });
        }
        // Picking the street closes the dialog.
        waitUntil(() -> !dialog.isShowing());
    }

    /**
     * Returns the first ListView found depth first under v, or null when there is none.
     */
    static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void addressesAddEditPickAndBatchDelete() throws Exception {
        login(MOBILE, PASSWORD);
        // flag 0 opens the list for managing, unlike the pick mode further down.
        AddressManagementActivity list = Robolectric.buildActivity(AddressManagementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressManagementActivity.class).putExtra("flag", 0)).setup().get();
        // The member starts with no addresses, so the empty view shows first.
        waitUntil(() -> list.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        for (String who : new String[]{"李四", "王五"}) {
            click(list, R.id.btn_main);
            ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
            // The edit screen is built from the intent the list started for a result.
            Activity edit = Robolectric.buildActivity(Class.forName(add.intent.getComponent().getClassName()).asSubclass(Activity.class), add.intent).setup().get();
            type(edit, R.id.et_user_name, who);
            type(edit, R.id.et_user_phone, "13900000000");
            type(edit, R.id.et_user_address, "1号");
            click(edit, R.id.btn_main);
            // Saving without a region is refused with the title87 toast before the region is
            // picked.
            assertEquals(edit.getString(R.string.title87), ShadowToast.getTextOfLatestToast());
            pickRegion(edit);
            // The region line puts 中国 before the four picked names, separated by spaces.
            assertEquals("中国 广东省 广州市 天河区 石牌街道", text(edit, R.id.et_user_region));
            click(edit, R.id.btn_main);
            waitUntil(edit::isFinishing);
            // The two screens are built separately, so the edit screen's result code and intent
            // are handed to the list by hand.
            shadowOf(list).receiveResult(add.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        }
        JSONArray saved = (JSONArray) api("GET", "/member/addressList");
        assertEquals(2, saved.length());
        assertEquals(20011, saved.getJSONObject(0).getInt("town_id"));
        RecyclerView rv = list.findViewById(R.id.rv_data);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        String first = saved.getJSONObject(0).getString("consignee");
        assertEquals(first, text(row(rv, 0).itemView, R.id.tv_user_name));

        // edit the first one
        row(rv, 0).itemView.findViewById(R.id.edit_layout).performClick();
        ShadowActivity.IntentForResult editing = shadowOf(list).getNextStartedActivityForResult();
        Activity edit = Robolectric.buildActivity(Class.forName(editing.intent.getComponent().getClassName()).asSubclass(Activity.class), editing.intent).setup().get();
        assertEquals(first, text(edit, R.id.et_user_name));
        type(edit, R.id.et_user_name, "赵七");
        click(edit, R.id.btn_main);
        waitUntil(edit::isFinishing);
        JSONArray edited = (JSONArray) api("GET", "/member/addressList");
        // The same address id must still be there with the new name and without the old one; the
        // comma after the id keeps id 1 from matching 10.
        assertTrue(edited.toString().contains("\"id\":" + saved.getJSONObject(0).getInt("id") + ",") && edited.toString().contains("赵七") && !edited.toString().contains(first));

        // pick mode hands the chosen address back
        AddressManagementActivity pick = Robolectric.buildActivity(AddressManagementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressManagementActivity.class).putExtra("flag", 1)).setup().get();
        RecyclerView pickRv = pick.findViewById(R.id.rv_data);
        waitUntil(() -> pickRv.getAdapter().getItemCount() == 2);
        row(pickRv, 1).itemView.findViewById(R.id.rl_user_info).performClick();
        // Picking a row finishes the screen at once with result code 1000 and the chosen address
        // under addressBean.
        assertTrue(pick.isFinishing());
        assertEquals(1000, shadowOf(pick).getResultCode());
        assertEquals(text(row(pickRv, 1).itemView, R.id.tv_user_name), ((dream.style.zhenmei.bean.AddressListBean.DataBean) shadowOf(pick).getResultIntent().getSerializableExtra("addressBean")).getConsignee());

        // batch delete both
        click(list, R.id.tv_top_right);
        row(rv, 0).itemView.findViewById(R.id.cb).performClick();
        row(rv, 1).itemView.findViewById(R.id.cb).performClick();
        click(list, R.id.btn_add_bottom);
        confirmDialog();
        waitUntil(() -> list.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, ((JSONArray) api("GET", "/member/addressList")).length());
    }

    @Test
    public void commonContactsAddEditDelete() throws Exception {
        login(MOBILE, PASSWORD);
        // manager_flag is static, so it is set before the screen is built and whatever an earlier
        // test left in it does not count.
        CommonPersonInformationActivity.manager_flag = 0;
        CommonPersonInformationActivity list = Robolectric.buildActivity(CommonPersonInformationActivity.class).setup().get();
        waitUntil(() -> list.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        click(list, R.id.btn_main);
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        Activity edit = Robolectric.buildActivity(Class.forName(add.intent.getComponent().getClassName()).asSubclass(Activity.class), add.intent).setup().get();
        type(edit, R.id.et_user_name, "赵六");
        click(edit, R.id.btn_main);
        // A missing ID number is refused on the screen with this toast.
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_user_id, "440101199001011234");
        click(edit, R.id.btn_main);
        waitUntil(edit::isFinishing);
        shadowOf(list).receiveResult(add.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        RecyclerView rv = list.findViewById(R.id.rv_data);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        // The list masks the ID: 18 digits show as the first 4, eight stars and the last 4.
        assertEquals("4401********1234", text(row(rv, 0).itemView, R.id.tv_user_id));
        JSONArray saved = (JSONArray) api("GET", "/member/personList");
        assertEquals("赵六", saved.getJSONObject(0).getString("real_name"));

        row(rv, 0).itemView.findViewById(R.id.tv_edit).performClick();
        ShadowActivity.IntentForResult editing = shadowOf(list).getNextStartedActivityForResult();
        Activity change = Robolectric.buildActivity(Class.forName(editing.intent.getComponent().getClassName()).asSubclass(Activity.class), editing.intent).setup().get();
        assertEquals("赵六", text(change, R.id.et_user_name));
        type(change, R.id.et_user_name, "赵小六");
        click(change, R.id.btn_main);
        waitUntil(change::isFinishing);
        assertEquals("赵小六", ((JSONArray) api("GET", "/member/personList")).getJSONObject(0).getString("real_name"));

        // menu_tv1 deletes the row after the confirmation dialog.
        row(rv, 0).itemView.findViewById(R.id.menu_tv1).performClick();
        confirmDialog();
        waitUntil(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals(0, ((JSONArray) api("GET", "/member/personList")).length());
    }

    static androidx.fragment.app.Fragment fragment(Activity a, int index) {
        // Fragments are taken by index in the order the fragment manager lists them.
        return ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments().get(index);
    }

    @Test
    public void couponsClaimThenUnusedUsedExpired() throws Exception {
        login(MOBILE, PASSWORD);
        Activity coupons = Robolectric.buildActivity(dream.style.zhenmei.user.com.coupon.PersonalCenterCouponActivity.class).setup().get();
        RecyclerView claimable = fragment(coupons, 0).getView().findViewById(R.id.rv);
        // Five coupons can be claimed at first; claiming the first leaves 4 on screen and 1 unused
        // on the server.
        waitUntil(() -> claimable.getAdapter().getItemCount() == 5);
        assertEquals("全场满99减10", text(row(claimable, 0).itemView, R.id.tv_title1));
        row(claimable, 0).itemView.findViewById(R.id.tv_get).performClick();
        waitUntil(() -> coupons.getString(R.string.get_coupon_successfully).equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> claimable.getAdapter().getItemCount() == 4);
        JSONArray unused = ((JSONObject) api("GET", "/member/coupon?type=unused")).getJSONArray("list");
        assertEquals(1, unused.length());

        // A new screen is built so the member's tab is filled from the server again.
        Activity again = Robolectric.buildActivity(dream.style.zhenmei.user.com.coupon.PersonalCenterCouponActivity.class).setup().get();
        click(again, R.id.layout_two);
        RecyclerView mine = fragment(again, 1).getView().findViewById(R.id.rv);
        waitUntil(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 1);
        assertEquals("立即使用", text(row(mine, 0).itemView, R.id.tv_get));
        // Tabs 2 and 3 must show their empty view, as nothing has been used or has expired.
        for (int tab : new int[]{2, 3}) {
            View page = fragment(again, tab).getView();
            waitUntil(() -> page.findViewById(R.id.nodata_layout).getVisibility() == View.VISIBLE);
        }
        assertEquals(0, ((JSONObject) api("GET", "/member/coupon?type=used")).getJSONArray("list").length());
    }

    @Test
    public void couponsStillListAfterTheScreenIsRebuilt() throws Exception {
        login(MOBILE, PASSWORD);
        ActivityController<dream.style.zhenmei.user.com.coupon.PersonalCenterCouponActivity> coupons =
                Robolectric.buildActivity(dream.style.zhenmei.user.com.coupon.PersonalCenterCouponActivity.class).setup();
        settle();
        // After recreate the rebuilt fragments must still list the 5 claimable coupons and the
        // empty view on tab 1.
        coupons.recreate();
        settle();
        RecyclerView claimable = fragment(coupons.get(), 0).getView().findViewById(R.id.rv);
        assertEquals(5, claimable.getAdapter().getItemCount());
        assertEquals("立即领取", text(row(claimable, 0).itemView, R.id.tv_get));
        assertEquals(View.VISIBLE, fragment(coupons.get(), 1).getView().findViewById(R.id.nodata_layout).getVisibility());
    }

    @Test
    public void favouritesListAndDelete() throws Exception {
        login(MOBILE, PASSWORD);
        // Products 1 and 2 are added to the favourites on the server before the screen opens.
        api("POST", "/member/addCollect?type=product&collect_ids=1,2");
        Activity favourites = Robolectric.buildActivity(dream.style.zhenmei.main.collect.MyCollectionUpdateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), dream.style.zhenmei.main.collect.MyCollectionUpdateActivity.class).putExtra("tab_type", 0)).setup().get();
        View page = fragment(favourites, 0).getView();
        RecyclerView rv = page.findViewById(R.id.rv1);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        click(favourites, R.id.tv_top_right);
        assertEquals(View.VISIBLE, page.findViewById(R.id.manage_layout).getVisibility());
        page.findViewById(R.id.cancel_collect_layout).performClick();
        // Removing with nothing ticked is refused with a toast.
        assertEquals("请勾选商品", ShadowToast.getTextOfLatestToast());
        // The second row's name is kept so the one left on the server can be matched to it after
        // the first is removed.
        String kept = text(row(rv, 1).itemView, R.id.tv_detail);
        row(rv, 0).itemView.findViewById(R.id.iv_choose).performClick();
        page.findViewById(R.id.cancel_collect_layout).performClick();
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        JSONArray left = ((JSONObject) api("GET", "/member/collectList?type=product")).getJSONArray("list");
        assertEquals(1, left.length());
        assertEquals(kept, left.getJSONObject(0).getString("name"));
    }

    @Test
    public void footprintListAndDeleteAll() throws Exception {
        login(MOBILE, PASSWORD);
        // Opening the two product details on the server records both in the footprint.
        api("GET", "/productDetail?product_id=1");
        api("GET", "/productDetail?product_id=2");
        // the second product was looked at yesterday
        java.lang.reflect.Field store = shop.getClass().getDeclaredField("shop");
        store.setAccessible(true);
        java.lang.reflect.Field views = store.get(shop).getClass().getDeclaredField("views");
        views.setAccessible(true);
        for (Object view : (java.util.List<?>) views.get(store.get(shop))) {
            com.google.gson.JsonObject seen = (com.google.gson.JsonObject) view;
            if (seen.get("product_id").getAsInt() == 2) {
                // LocalDate prints as year-month-day, so the add_time becomes yesterday's date at
                // 10:00:00.
                seen.addProperty("add_time", java.time.LocalDate.now().minusDays(1) + " 10:00:00");
            }
        }
        Activity footprint = Robolectric.buildActivity(dream.style.zhenmei.main.footprint.FootPrintActivity.class).setup().get();
        RecyclerView sections = footprint.findViewById(R.id.recyclerview);
        // The two views fall into two date sections, 今天 then 昨天.
        waitUntil(() -> sections.getAdapter().getItemCount() == 2);
        assertEquals("今天", text(row(sections, 0).itemView, R.id.name));
        assertEquals("昨天", text(row(sections, 1).itemView, R.id.name));
        click(footprint, R.id.tv_top_right);
        click(footprint, R.id.tv_delete);
        // Deleting with nothing selected is refused with a toast.
        assertEquals("请选择记录", ShadowToast.getTextOfLatestToast());
        click(footprint, R.id.layout_select);
        // Selecting all counts both records.
        assertTrue(text(footprint, R.id.tv_select_count).contains("2"));
        click(footprint, R.id.tv_delete);
        waitUntil(() -> footprint.findViewById(R.id.nodata_layout).getVisibility() == View.VISIBLE);
        JSONObject left = (JSONObject) api("GET", "/member/productViewLog");
        // Only today's list is checked on the server after deleting all.
        assertEquals(0, left.getJSONArray("today").length());
    }

    @Test
    public void settingsCacheVersionLogout() throws Exception {
        login(MOBILE, PASSWORD);
        Activity settings = Robolectric.buildActivity(dream.style.zhenmei.user.com.SettingActivity.class).setup().get();
        // The version line is V followed by the package's versionName.
        assertEquals("V" + settings.getPackageManager().getPackageInfo(settings.getPackageName(), 0).versionName, text(settings, R.id.tv_current_version));
        click(settings, R.id.ll2);
        confirmDialog();
        assertEquals(settings.getString(R.string.cleared), ShadowToast.getTextOfLatestToast());
        // Logging out needs the confirmation; then the stored login flag is off and the screen
        // finishes.
        click(settings, R.id.btn_main);
        confirmDialog();
        assertFalse(SpGo.user().getIsLogin());
        assertTrue(settings.isFinishing());
    }

    /** The member centre's page, opened from the main screen's fourth tab. */
    private View memberCentre(dream.style.zhenmei.main.MainActivity main) {
        // The centre fragment must be attached before its tab, the fourth row, is clicked.
        waitUntil(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof dream.style.zhenmei.user.PersonCenterUpdateFragment));
        RecyclerView tabs = main.findViewById(R.id.rv);
        row(tabs, 3).itemView.performClick();
        idle();
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof dream.style.zhenmei.user.PersonCenterUpdateFragment).findFirst().get().getView();
    }

    @Test
    public void memberCentreWithServerMenu() throws Exception {
        login(MOBILE, PASSWORD);
        dream.style.zhenmei.main.MainActivity main = Robolectric.buildActivity(dream.style.zhenmei.main.MainActivity.class).setup().get();
        View page = memberCentre(main);
        waitUntil(() -> "美美".equals(text(page, R.id.tv_name)));
        // The member number is shown masked, keeping its last four digits.
        assertEquals("会员号:****1001", text(page, R.id.tv_uid));
        assertEquals("金卡会员", text(page, R.id.vip));
        JSONArray services = ((JSONObject) api("GET", "/member/centerInfo")).getJSONArray("my_services");
        RecyclerView menu = page.findViewById(R.id.button_rv);
        assertEquals(services.length(), menu.getAdapter().getItemCount());
        // The menu has one entry per server service; only the entry with code setting is clicked,
        // and it must start the settings screen.
        for (int i = 0; i < services.length(); i++) {
            if ("setting".equals(services.getJSONObject(i).getString("code"))) {
                RecyclerView.ViewHolder item = row(menu, i);
                assertEquals(services.getJSONObject(i).getString("name"), text(item.itemView, R.id.tv_name));
                item.itemView.findViewById(R.id.content_rl).performClick();
            }
        }
        assertEquals(dream.style.zhenmei.user.com.SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.iv_copy).performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) main.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The copy icon puts the full member number on the clipboard.
        assertEquals("10001001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void memberCentreShowsTheUnreadMessageCount() throws Exception {
        login(MOBILE, PASSWORD);
        // The unread count is read from the server first; it must be above zero, or a hidden badge
        // would prove nothing.
        int unread = ((JSONObject) api("GET", "/messagesType/getList")).getInt("no_read");
        assertTrue(unread > 0);
        dream.style.zhenmei.main.MainActivity main = Robolectric.buildActivity(dream.style.zhenmei.main.MainActivity.class).setup().get();
        View page = memberCentre(main);
        waitUntil(() -> page.findViewById(R.id.notice_count).getVisibility() == View.VISIBLE);
        assertEquals(String.valueOf(unread), text(page, R.id.notice_count));
    }
}
