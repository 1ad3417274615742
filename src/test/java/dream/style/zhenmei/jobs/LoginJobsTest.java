/*
 * Robolectric tests cover WeChat login and phone binding, SMS and password login, forced re-login
 * on a rejected token, and logout. WeChat is simulated on the device: a package with WeChat's name
 * is installed, and the SDK's message is sent from a context that reports that name. The app's
 * WXEntryActivity then receives an auth response carrying a chosen code, and the local server maps
 * each code to a kind of account. Every flow is confirmed from two sides. The local login state
 * comes from `SpGo.user()`, and the member behind a token comes from `loggedInMember`, from the
 * LoginTestBase helpers.
 */
package dream.style.zhenmei.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.data.SpGo;
import dream.style.zhenmei.R;
import dream.style.zhenmei.dialog.SelectAreaCodeDialog;
import dream.style.zhenmei.login.BindPhoneActivity;
import dream.style.zhenmei.login.ChangeLoginPswBindActivity;
import dream.style.zhenmei.login.ChooseOrdOrNewUserActivity;
import dream.style.zhenmei.login.HelloActivity;
import dream.style.zhenmei.login.LoginECActivity;
import dream.style.zhenmei.login.PswLoginActivity;
import dream.style.zhenmei.login.SmsLoginActivity;
import dream.style.zhenmei.main.MainActivity;
import dream.style.zhenmei.main.classification.FillOrderActivity;
import dream.style.zhenmei.user.com.SetPhoneActivity;
import dream.style.zhenmei.user.com.SettingActivity;
import dream.style.zhenmei.user.com.EditCommonPersonActivity;
import dream.style.zhenmei.util.play.SuperNet;
import dream.style.zhenmei.util.view.tDialog.TDialog;
import dream.style.zhenmei.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** WeChat login and binding, SMS and password login, forced re-login and logout. */
public class LoginJobsTest extends LoginTestBase {

    // ---- WeChat, the host app ----

    /** WeChat is installed on the device (the SDK is made without the signature check). */
    private static void installWeChat() {
        // Only the package name is set, which is enough for a package-manager lookup of WeChat to
        // find it.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** WeChat answers an auth request as it does: it starts the app's WXEntryActivity with the SDK's message. */
    private static void weChatAnswers(String code) {
        // Error code 0 is the SDK's success code.
        weChatAnswers(0, code);
    }

    private static void weChatAnswers(int errCode, String code) {
        // Builds the response that WeChat would return and serializes it into a bundle, the way
        // the SDK carries it between apps.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "we_chat_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // Adds the token key the SDK puts into its messages; the sender context below supplies
        // WeChat's package name.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // Targets the app's own WXEntryActivity, the class the SDK delivers responses to.
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        // The wrapper reports WeChat's package name, so the message appears to come from WeChat.
        Context weChat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        // `send` returns true only when it has started the target activity.
        assertTrue(MMessageActV2.send(weChat, args));
        // WXEntryActivity hands the response on and finishes at once.
        assertTrue(follow(WXEntryActivity.class).isFinishing());
    }

    /** Opens the entry screen and taps WeChat login: the app asks WeChat for an auth code. */
    private HelloActivity helloWeChatLogin() {
        installWeChat();
        HelloActivity hello = Robolectric.buildActivity(HelloActivity.class).setup().get();
        // The login buttons appear asynchronously, so the test waits for them before clicking.
        waitUntil(() -> hello.findViewById(R.id.login_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, hello.findViewById(R.id.ll_wechat_login).getVisibility());
        click(hello, R.id.ll_wechat_login);
        // Discards the intent that asked WeChat for a code, so later `nextStarted()` checks only
        // see what the response starts.
        drainStarted();
        return hello;
    }

    @Test
    public void weChatLoginOfABoundAccount() throws Exception {
        HelloActivity hello = helloWeChatLogin();
        weChatAnswers("demo");
        waitUntil(() -> SpGo.user().getIsLogin());
        assertEquals(hello.getString(R.string.login_success), latestToast());
        assertTrue(hello.isFinishing());
        // Code "demo" logs in as member 1001.
        assertEquals(1001, loggedInMember());
    }

    @Test
    public void weChatLoginNeedsTheAppAndTheUsersConsent() throws Exception {
        HelloActivity hello = Robolectric.buildActivity(HelloActivity.class).setup().get();
        waitUntil(() -> hello.findViewById(R.id.login_layout).getVisibility() == View.VISIBLE);
        drainStarted();
        // Taps WeChat login before `installWeChat`, so the app finds no WeChat package.
        click(hello, R.id.ll_wechat_login);
        // without WeChat: a toast asks to install it
        assertNotNull(latestToast());
        assertNull(nextStarted());
        helloWeChatLogin();
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        // A cancelled response may be handled after a delay. The sleep and the looper run give
        // that handling time, so the checks after it can see that nothing happened.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SpGo.user().getIsLogin());
        assertNull(nextStarted());
    }

    @Test
    public void anIntentWeChatDidNotSendClosesTheEntryScreen() {
        // Started without an SDK message, the entry screen finishes without doing anything.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
    }

    @Test
    public void aWeChatAccountWithoutAPhoneBindsOneBeforeOrderingAndTheAskOutlivesRotation() throws Exception {
        helloWeChatLogin();
        weChatAnswers("nophone");
        waitUntil(() -> SpGo.user().getIsLogin());
        // Puts a cart line on the server through the API, so the order screen has something to
        // load.
        JsonObject line = api("POST", "/member/addCart", SpGo.user().getAccessToken(), "product_id=1&product_attr_unique=g1a&cart_num=1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FillOrderActivity.class).putExtra("flag", "0")
                .putExtra("cart_ids", line.getAsJsonObject("data").get("cart_id").getAsString());
        ActivityController<FillOrderActivity> order = Robolectric.buildActivity(FillOrderActivity.class, intent).setup();
        // The total only starts with ¥ once the order has loaded, so it marks when submitting is
        // possible.
        waitUntil(() -> ((TextView) order.get().findViewById(R.id.tv_total_amount)).getText().toString().startsWith("¥"));
        click(order.get(), R.id.tv_submit);
        // Submitting with a WeChat account that has no phone opens a TDialog instead of placing
        // the order.
        assertNotNull(shown(order.get(), TDialog.class));
        // Recreates the activity, as a rotation does; the same kind of dialog must be found on the
        // new instance, offering to bind a phone.
        order.recreate();
        TDialog asked = shown(order.get(), TDialog.class);
        assertNotNull(asked.getView().findViewById(R.id.tv_bind));
        asked.dismiss();
        // After dismissing the dialog, the test waits for the recreated screen to load again
        // before it submits a second time.
        waitUntil(() -> ((TextView) order.get().findViewById(R.id.tv_total_amount)).getText().toString().startsWith("¥"));
        click(order.get(), R.id.tv_submit);
        shown(order.get(), TDialog.class).getView().findViewById(R.id.tv_bind).performClick();
        // The bind button opens the screen for setting a phone.
        assertEquals(SetPhoneActivity.class.getName(), shadowOf(order.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newWeChatUserBindsANewPhoneAndSetsAPassword() throws Exception {
        helloWeChatLogin();
        weChatAnswers("newcomer");
        // Code "newcomer" leads to the choice between a new and an old member.
        ChooseOrdOrNewUserActivity choose = follow(ChooseOrdOrNewUserActivity.class);
        click(choose, R.id.new_member_tv);
        BindPhoneActivity bind = follow(BindPhoneActivity.class);
        type(bind, R.id.et_phone, "13900000009");
        getCode(bind, "13900000009");
        // an unregistered phone may name an inviter
        assertEquals(View.VISIBLE, bind.findViewById(R.id.invitation_layout).getVisibility());
        click(bind, R.id.btn_main);
        ChangeLoginPswBindActivity set = follow(ChangeLoginPswBindActivity.class);
        type(set, R.id.et_old_psw, "000000");
        type(set, R.id.et_new_psw, "abc123");
        type(set, R.id.et_again_new_psw, "abc123");
        click(set, R.id.btn_main);
        // Polls the server until the new password works, because saving it is asynchronous.
        waitUntil(() -> status("POST", "/login", "mobile=13900000009&password=abc123") == 200);
        assertTrue(SpGo.user().getIsLogin());
        JsonObject again = api("POST", "/wechatLogin", null, "code=newcomer&type=app");
        assertEquals("", again.getAsJsonObject("data").get("unionid").getAsString());
        // A fresh WeChat login with the same code must resolve to the same member as the current
        // login.
        assertEquals(loggedInMember(), loggedInMember(again.getAsJsonObject("data").get("access_token").getAsString()));
    }

    @Test
    public void newWeChatUserLinksAnOldAccount() throws Exception {
        helloWeChatLogin();
        weChatAnswers("old");
        click(follow(ChooseOrdOrNewUserActivity.class), R.id.old_member_tv);
        BindPhoneActivity bind = follow(BindPhoneActivity.class);
        type(bind, R.id.et_phone, "13900000008");
        getCode(bind, "13900000008");
        // On the old-member path the invitation field stays hidden.
        assertEquals(View.GONE, bind.findViewById(R.id.invitation_layout).getVisibility());
        click(bind, R.id.btn_main);
        // the phone has no account of its own: link the old account by its code and password
        LoginECActivity link = follow(LoginECActivity.class);
        click(link, R.id.btn_main);
        // The account code is checked on the device before any request is sent.
        assertEquals("CN账号不能为空", latestToast());
        type(link, R.id.et_account, "ZMDW10001003");
        type(link, R.id.et_psw, "111111");
        click(link, R.id.btn_main);
        // Password 111111 is refused by the server, and no login is stored.
        waitUntil(() -> "账号或密码错误".equals(latestToast()));
        type(link, R.id.et_psw, "654321");
        click(link, R.id.btn_main);
        waitUntil(() -> SpGo.user().getIsLogin());
        assertEquals(1003, loggedInMember());
        JsonObject again = api("POST", "/wechatLogin", null, "code=old&type=app");
        // A fresh WeChat login with code "old" now resolves to the linked member 1003.
        assertEquals(1003, loggedInMember(again.getAsJsonObject("data").get("access_token").getAsString()));
    }

    @Test
    public void smsLogin() throws Exception {
        PswLoginActivity psw = Robolectric.buildActivity(PswLoginActivity.class).setup().get();
        // The view with id `tv_password_login` on the password screen opens SMS login. The
        // password screen finishes when it does.
        clickAfterDebounce(psw, R.id.tv_password_login);
        SmsLoginActivity sms = follow(SmsLoginActivity.class);
        assertTrue(psw.isFinishing());
        type(sms, R.id.et_phone, MOBILE);
        getCode(sms, MOBILE);
        // the code can be asked for again after 60 s
        waitUntil(() -> ((TextView) sms.findViewById(R.id.tv_get_code)).getText().toString().startsWith(sms.getString(R.string.reacquire) + "(5"));
        click(sms, R.id.btn_main);
        waitUntil(() -> SpGo.user().getIsLogin());
        assertEquals(sms.getString(R.string.login_success), latestToast());
        assertTrue(sms.isFinishing());
        assertEquals(1001, loggedInMember());
    }

    @Test
    public void smsLoginRefusesAMissingOrWrongCodeAndOpensANewPhone() throws Exception {
        SmsLoginActivity sms = Robolectric.buildActivity(SmsLoginActivity.class).setup().get();
        type(sms, R.id.et_phone, "12345");
        // The phone format is checked before any code is requested.
        click(sms, R.id.tv_get_code);
        assertEquals("无效的手机号码", latestToast());
        type(sms, R.id.et_phone, "13900000006");
        click(sms, R.id.btn_main);
        // Submitting without a code shows the missing-code toast.
        assertEquals(sms.getString(R.string.title65), latestToast());
        type(sms, R.id.et_code, "000000");
        click(sms, R.id.btn_main);
        waitUntil(() -> "验证码错误或已过期".equals(latestToast()));
        assertFalse(SpGo.user().getIsLogin());
        // the area code picker lists the codes the main screen loaded; a new phone gets an account under the picked code
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> !SpGo.common().getAreaCode().isEmpty());
        click(sms, R.id.tv_area_code);
        RecyclerView codes = shown(sms, SelectAreaCodeDialog.class).getDialog().findViewById(R.id.recyclerview);
        // The dialog's list is measured and laid out by hand so its rows exist as children; row 1
        // is then picked, and it must show +852.
        codes.measure(0, 0);
        codes.layout(0, 0, 1000, 2000);
        codes.getChildAt(1).performClick();
        assertEquals("+852", ((TextView) sms.findViewById(R.id.tv_area_code)).getText().toString());
        getCode(sms, "13900000006");
        click(sms, R.id.btn_main);
        waitUntil(() -> SpGo.user().getIsLogin());
        JsonObject me = api("GET", "/member/centerInfo", SpGo.user().getAccessToken(), null).getAsJsonObject("data");
        assertEquals("13900000006", me.get("mobile").getAsString());
        // The new account is stored with the picked area code, without its plus sign.
        assertEquals("852", me.get("area_code").getAsString());
    }

    @Test
    public void passwordLoginFromTheEntryScreen() throws Exception {
        HelloActivity hello = Robolectric.buildActivity(HelloActivity.class).setup().get();
        waitUntil(() -> hello.findViewById(R.id.tv_existing_account_login).getVisibility() == View.VISIBLE);
        // The debounced click is needed because this entry screen ignores taps that come too
        // quickly.
        clickAfterDebounce(hello, R.id.tv_existing_account_login);
        PswLoginActivity psw = follow(PswLoginActivity.class);
        type(psw, R.id.et_phone, "13800000003");
        type(psw, R.id.et_psw, "654321");
        click(psw, R.id.btn_main);
        waitUntil(() -> SpGo.user().getIsLogin());
        assertTrue(psw.isFinishing());
        assertEquals(1003, loggedInMember());
    }

    @Test
    public void passwordLoginRefusesAnEmptyShortOrWrongPassword() {
        PswLoginActivity psw = Robolectric.buildActivity(PswLoginActivity.class).setup().get();
        type(psw, R.id.et_phone, MOBILE);
        click(psw, R.id.btn_main);
        // An empty password and a five-character password are refused with two different messages,
        // before any request.
        assertEquals(psw.getString(R.string.title64), latestToast());
        type(psw, R.id.et_psw, "12345");
        click(psw, R.id.btn_main);
        assertEquals(psw.getString(R.string.title66), latestToast());
        type(psw, R.id.et_psw, "654321");
        click(psw, R.id.btn_main);
        // MOBILE with 654321 gets the server's wrong-password toast, and the screen stays open.
        waitUntil(() -> "密码错误".equals(latestToast()));
        assertFalse(SpGo.user().getIsLogin());
        assertFalse(psw.isFinishing());
    }

    @Test
    public void aBadTokenGets40001AndTheAppGoesBackToHello() throws Exception {
        login(MOBILE, PASSWORD);
        // A token the server does not know gets status 40001, and so does a request with no token
        // at all.
        assertEquals(40001, api("GET", "/member/centerInfo", "unknown-token", null).get("status").getAsInt());
        assertEquals(40001, status("GET", "/member/centerInfo", null));
        // the server no longer knows the stored token (e.g. it expired): the next request of a screen sends the user to log in
        SpGo.user().saveToken("test", "unknown-token", SpGo.user().getRefreshToken());
        Thread.sleep(1100);
        // a screen on Retrofit: its RequestInterceptor opens the entry screen (through LoginHelper's debounce)
        EditCommonPersonActivity person = Robolectric.buildActivity(EditCommonPersonActivity.class).setup().get();
        // Fills in the required fields, so tapping the button actually sends a request.
        type(person, R.id.et_user_name, "王美");
        type(person, R.id.et_user_id, "110101199003070011");
        click(person, R.id.btn_main);
        follow(HelloActivity.class);
        // a screen on NetGo: the login is dropped as well
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SuperNet.updatePersonalCenterInfo(new NetGo(setting));
        // The NetGo request drops the local login before opening the entry screen.
        waitUntil(() -> !SpGo.user().getIsLogin());
        follow(HelloActivity.class);
    }

    @Test
    public void logOutFromSettings() throws Exception {
        login(MOBILE, PASSWORD);
        String token = SpGo.user().getAccessToken();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.btn_main);
        // Finds the confirm button by the platform OK label in the latest dialog.
        View ok = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), setting.getString(android.R.string.ok));
        ok.performClick();
        // Runs the work posted by the confirm click before checking the login state.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SpGo.user().getIsLogin());
        assertTrue(setting.isFinishing());
        // The old token still resolves to member 1001 on the server, so this logout only clears
        // the local login.
        assertEquals(1001, loggedInMember(token));
    }

    private static View findText(View view, String text) {
        // `contentEquals` compares the characters of any CharSequence, so styled text matches too.
        // Unlike `HomeJobsTest.withText`, it does not require the view to be shown.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no TextView in the tree carries the text.
        return null;
    }
}
