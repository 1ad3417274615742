/*
 * Exercises the account-security screens end to end: changing the bound phone, changing and then
 * resetting the login password, binding a second account and switching to it, and switching the
 * display language. Screens are chained as the app chains them: a click, then forResult or next
 * builds whichever activity that click asked for, using MemberJobsTest's static helpers for
 * clicks, typing, text and server reads. SMS codes come from the test shop through
 * shop.lastSmsCode, and each outcome is checked both on screen, usually as a toast, and on the
 * server through /member/centerInfo.
 */
package dream.style.zhenmei.jobs;

import static dream.style.zhenmei.jobs.MemberJobsTest.api;
import static dream.style.zhenmei.jobs.MemberJobsTest.click;
import static dream.style.zhenmei.jobs.MemberJobsTest.next;
import static dream.style.zhenmei.jobs.MemberJobsTest.row;
import static dream.style.zhenmei.jobs.MemberJobsTest.text;
import static dream.style.zhenmei.jobs.MemberJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import dream.style.club.zm.data.SpGo;
import dream.style.zhenmei.AppTestBase;
import dream.style.zhenmei.R;
import dream.style.zhenmei.user.com.AccountManageActivity;
import dream.style.zhenmei.user.com.SettingActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Account security, linked accounts, language. */
public class MemberAccountJobsTest extends AppTestBase {

    @Before
    public void resetStatics() throws Exception {
        // Reuses MemberJobsTest's setup, so these tests start with the same permissions granted
        // and ButterKnife clicks enabled.
        new MemberJobsTest().resetStatics();
    }

    /**
     * Builds the screen the last startActivityForResult asked for. Robolectric may also hold the
     * same intent in the plain started queue; when its head matches (filterEquals compares action,
     * data, type, component and categories, not extras) it is dropped too, so a later next() does
     * not open that screen a second time.
     */
    static Activity forResult(Activity from) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        if (started.intent.filterEquals(shadowOf(from).peekNextStartedActivity())) {
            shadowOf(from).getNextStartedActivity();
        }
        // The component's class is loaded by name; asSubclass throws if it is not an Activity.
        return Robolectric.buildActivity(Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class), started.intent).setup().get();
    }

    /** Asks for an SMS code on the screen and types the one the server sent. */
    void enterCode(Activity screen, String mobile) {
        // The code held before the click is remembered so the wait below needs a new one; a code
        // left from an earlier send to the same number would otherwise pass at once.
        String before = shop.lastSmsCode(mobile);
        click(screen, R.id.tv_get_code);
        // the screen clears the code field when the send is answered, so type after that
        waitUntil(() -> shop.lastSmsCode(mobile) != null && !shop.lastSmsCode(mobile).equals(before) && !screen.findViewById(R.id.tv_get_code).isEnabled());
        type(screen, R.id.et_code, shop.lastSmsCode(mobile));
    }

    static AccountManageActivity accountScreen() {
        AccountManageActivity account = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        // Clicks below are made only after the phone row's title reads 修改手机号码, so they never land
        // on a screen that is still loading.
        waitUntil(() -> "修改手机号码".equals(text(account, R.id.tv_phone_title)));
        return account;
    }

    @Test
    public void changePhone() throws Exception {
        login(MOBILE, PASSWORD);
        AccountManageActivity account = accountScreen();
        // ll5 opens the check of the current number, started for a result.
        click(account, R.id.ll5);
        Activity old = forResult(account);
        waitUntil(() -> "修改手机号".equals(text(old, R.id.tv_title)));
        type(old, R.id.et_phone, MOBILE);
        // A wrong code is tried first so the server's rejection toast can be checked before the
        // real code is entered.
        type(old, R.id.et_code, "000000");
        click(old, R.id.tv_submit);
        waitUntil(() -> "验证码不正确,请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        enterCode(old, MOBILE);
        click(old, R.id.tv_submit);
        waitUntil(old::isFinishing);
        // The check screen starts the new-number screen as it finishes, so next() follows it from
        // there.
        Activity fresh = next(old);
        type(fresh, R.id.et_phone, "13800000009");
        enterCode(fresh, "13800000009");
        click(fresh, R.id.tv_submit);
        waitUntil(fresh::isFinishing);
        // The server, not the screen, confirms that the member's mobile is now the new number.
        assertEquals("13800000009", ((JSONObject) api("GET", "/member/centerInfo")).getString("mobile"));
    }

    @Test
    public void changeThenResetLoginPassword() throws Exception {
        login(MOBILE, PASSWORD);
        AccountManageActivity account = accountScreen();
        // ll4 leads through an SMS check of the current number before the change screen opens.
        click(account, R.id.ll4);
        Activity code = forResult(account);
        assertEquals(MOBILE, text(code, R.id.tv_phone));
        enterCode(code, MOBILE);
        click(code, R.id.btn_main);
        waitUntil(code::isFinishing);
        Activity change = next(code);
        type(change, R.id.et_old_psw, PASSWORD);
        type(change, R.id.et_new_psw, "12345678");
        type(change, R.id.et_again_new_psw, "12345678");
        click(change, R.id.btn_main);
        // An all-digit password is refused on the screen itself, so the toast is there at once
        // with no wait.
        assertEquals("密码不能纯数字", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_old_psw, "wrong1");
        type(change, R.id.et_new_psw, "abc12345");
        type(change, R.id.et_again_new_psw, "abc12345");
        click(change, R.id.btn_main);
        // A wrong old password is refused by the server, so this toast needs a wait.
        waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(change, R.id.et_old_psw, PASSWORD);
        click(change, R.id.btn_main);
        waitUntil(change::isFinishing);
        // Clearing the stored data and logging in again with the new password shows that the
        // server saved it.
        SpGo.user().clearAllData();
        login(MOBILE, "abc12345");

        // forgot the old one: the reset screen, reached from the change screen with the checked code
        account = accountScreen();
        click(account, R.id.ll4);
        Activity code2 = forResult(account);
        enterCode(code2, MOBILE);
        click(code2, R.id.btn_main);
        waitUntil(code2::isFinishing);
        Activity change2 = next(code2);
        // From the change screen, tv_last_login_psw opens the reset screen without the old
        // password.
        click(change2, R.id.tv_last_login_psw);
        waitUntil(() -> shadowOf(change2).peekNextStartedActivity() != null);
        Activity reset = next(change2);
        type(reset, R.id.et_new_psw, "xyz98765");
        type(reset, R.id.et_again_new_psw, "xyz98765");
        click(reset, R.id.btn_main);
        waitUntil(() -> shadowOf(reset).peekNextStartedActivity() != null);
        // A successful reset ends by starting the settings screen.
        assertEquals(SettingActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
        SpGo.user().clearAllData();
        login(MOBILE, "xyz98765");
    }

    @Test
    public void linkAnotherAccountAndSwitch() throws Exception {
        login(MOBILE, PASSWORD);
        AccountManageActivity account = accountScreen();
        click(account, R.id.ll6);
        Activity bind = next(account);
        click(bind, R.id.btn_main);
        // An empty account field is refused on the screen, so there is no wait.
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.tv_phone, "ZMDW10001003");
        type(bind, R.id.tv_password, PASSWORD);
        click(bind, R.id.btn_main);
        // PASSWORD is not the second account's password, so the server refuses the bind; 654321 is
        // then accepted.
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(bind, R.id.tv_password, "654321");
        click(bind, R.id.btn_main);
        waitUntil(bind::isFinishing);

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.ll3);
        Activity change = next(settings);
        RecyclerView accounts = change.findViewById(R.id.account_rv);
        // The switch screen shows one outer row whose inner list holds both linked accounts.
        waitUntil(() -> accounts.getAdapter() != null && accounts.getAdapter().getItemCount() == 1);
        RecyclerView inner = row(accounts, 0).itemView.findViewById(R.id.recycler_view);
        assertEquals(2, inner.getAdapter().getItemCount());
        String token = SpGo.user().getAccessToken();
        // Both inner rows are checked and only the one named ZMDW10001003 is clicked, whatever
        // order they come in.
        for (int i = 0; i < 2; i++) {
            RecyclerView.ViewHolder holder = row(inner, i);
            if ("ZMDW10001003".equals(text(holder.itemView, R.id.tv_name))) {
                holder.itemView.performClick();
            }
        }
        // A different stored token shows the switch took place; the server then names member 1003
        // as the owner.
        waitUntil(() -> !token.equals(SpGo.user().getAccessToken()));
        assertEquals(1003, ((JSONObject) api("GET", "/member/centerInfo")).getInt("id"));
    }

    @Test
    public void switchLanguageChangesTexts() throws Exception {
        Activity language = Robolectric.buildActivity(dream.style.zhenmei.user.com.LanguageActivity.class).setup().get();
        String chinese = language.getString(R.string.setting);
        RecyclerView rv = language.findViewById(R.id.rv);
        row(rv, 2).itemView.performClick();
        row(rv, 2);
        click(language, R.id.tv_top_right);
        assertTrue(language.isFinishing());
        // The chosen row stores language index 2; the settings title below must then read
        // Settings, not the Chinese text read earlier.
        assertEquals(2, SpGo.user().getLocalLanguage());
        Intent main = shadowOf(language).getNextStartedActivity();
        assertEquals(dream.style.zhenmei.main.MainActivity.class.getName(), main.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        String english = text(settings, R.id.tv_top_title);
        assertFalse(chinese.equals(english));
        assertEquals("Settings", english);
        // Language 0 is set back so tests that run later see the Chinese texts.
        dream.style.club.zm.com.My.config.setLanguage(settings, 0);
    }

    @Test
    public void savedLanguageIsUsedByTheLayout() {
        // chosen in an earlier run: the screen's layout texts come up in it
        SpGo.user().setLocalLanguage(2);
        // With index 2 stored before the screen is built, its layout text comes up in English.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("Set login password", text(settings, R.id.tv_set_psw));
        // Setting 0 again and rebuilding shows the Chinese text, and leaves language 0 for later
        // tests.
        SpGo.user().setLocalLanguage(0);
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("设置登录密码", text(settings, R.id.tv_set_psw));
    }
}
