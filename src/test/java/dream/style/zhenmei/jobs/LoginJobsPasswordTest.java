/*
 * Robolectric tests walk through registration with a referrer, password reset before and after
 * login, and the two rules pages. They use the screen helpers of LoginTestBase: type, click,
 * follow, waitUntil and latestToast. Each flow types into the fields, submits, and checks the
 * toast that explains a refusal or the next activity that is started. Where a flow changes an
 * account, the test then confirms the result through direct `api` calls, for example by logging in
 * with the new password.
 */
package dream.style.zhenmei.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.data.SpGo;
import dream.style.zhenmei.R;
import dream.style.zhenmei.dialog.RecommenderInformationConfirmationDialog;
import dream.style.zhenmei.login.ForgetLoginPswResetActivity;
import dream.style.zhenmei.login.ForgetPasswordActivity;
import dream.style.zhenmei.login.ForgotLoginPasswordActivity;
import dream.style.zhenmei.login.HelloActivity;
import dream.style.zhenmei.login.PswLoginActivity;
import dream.style.zhenmei.login.ReSetPswActivity;
import dream.style.zhenmei.login.RegisterActivity;
import dream.style.zhenmei.main.MainActivity;
import dream.style.zhenmei.main.aftersale.aftermarket.RuleActivity;
import dream.style.zhenmei.user.com.SettingActivity;
import dream.style.zhenmei.util.play.SuperNet;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Register with a referrer, forgotten login password (two ways), the rules pages. */
public class LoginJobsPasswordTest extends LoginTestBase {

    private RegisterActivity registerFromHello() throws InterruptedException {
        // The registration link becomes visible only after the screen has loaded, so the test
        // waits for it before clicking.
        HelloActivity hello = Robolectric.buildActivity(HelloActivity.class).setup().get();
        waitUntil(() -> hello.findViewById(R.id.tv_mobile_number_registration).getVisibility() == View.VISIBLE);
        clickAfterDebounce(hello, R.id.tv_mobile_number_registration);
        // `follow` takes the activity that the click started and returns it as a RegisterActivity.
        return follow(RegisterActivity.class);
    }

    @Test
    public void registerWithAReferrer() throws Exception {
        // Makes the register screen ask for a referrer, which this test depends on.
        shop.setRegisterHasParent(true);
        RegisterActivity register = registerFromHello();
        // The referrer block is shown asynchronously, so the test waits for it before typing into
        // it.
        waitUntil(() -> register.findViewById(R.id.switch_layout).getVisibility() == View.VISIBLE);
        type(register, R.id.et_phone, "13900000007");
        // Requests a code for this phone, so the later submit carries a valid one.
        getCode(register, "13900000007");
        type(register, R.id.et_psw, "abc123");
        type(register, R.id.et_psw1, "abc123");
        type(register, R.id.et_invite_phone, MOBILE);
        click(register, R.id.btn_main);
        waitUntil(() -> shown(register, RecommenderInformationConfirmationDialog.class) != null);
        Dialog dialog = shown(register, RecommenderInformationConfirmationDialog.class).getDialog();
        // The confirmation dialog shows the referrer as the server resolved them. The phone is
        // shown with the +86 prefix.
        assertEquals("美美", ((TextView) dialog.findViewById(R.id.tv_referee_name)).getText().toString());
        assertEquals("+86" + MOBILE, ((TextView) dialog.findViewById(R.id.tv_referee_phone)).getText().toString());
        TextView sure = dialog.findViewById(R.id.negativeButton);
        assertEquals(register.getString(R.string.sure), sure.getText().toString());
        // The button with id `negativeButton` carries the confirm label, and this is the tap that
        // finishes registration.
        sure.performClick();
        waitUntil(() -> SpGo.user().getIsLogin());
        assertEquals("注册成功！", latestToast());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        JsonObject team = api("GET", "/business/team", SpGo.user().getAccessToken(), null);
        // The server records MOBILE as the new member's parent, which shows the referrer was saved
        // and not only displayed.
        assertEquals(MOBILE, team.getAsJsonObject("data").getAsJsonObject("parent").get("mobile").getAsString());
        assertEquals(200, api("POST", "/login", null, "mobile=13900000007&password=abc123").get("status").getAsInt());
    }

    @Test
    public void registerRefusesAMissingReferrerUnequalOrDigitOnlyPasswordsAndAWrongCode() throws Exception {
        shop.setRegisterHasParent(true);
        RegisterActivity register = registerFromHello();
        waitUntil(() -> register.findViewById(R.id.switch_layout).getVisibility() == View.VISIBLE);
        type(register, R.id.et_phone, "13900000007");
        type(register, R.id.et_code, "000000");
        type(register, R.id.et_psw, "abc123");
        type(register, R.id.et_psw1, "abc124");
        // The checks run in a fixed order. The missing referrer is reported first, even though the
        // passwords also differ.
        click(register, R.id.btn_main);
        assertEquals("推荐人账号不能为空", latestToast());
        type(register, R.id.et_invite_phone, MOBILE);
        click(register, R.id.btn_main);
        assertEquals(register.getString(R.string.passwords_are_inconsistent), latestToast());
        type(register, R.id.et_psw, "123456");
        type(register, R.id.et_psw1, "123456");
        click(register, R.id.btn_main);
        // Passwords made only of digits are refused, even when both fields match.
        assertEquals("密码不能纯数字", latestToast());
        type(register, R.id.et_psw, "abc123");
        type(register, R.id.et_psw1, "abc123");
        click(register, R.id.btn_main);
        // This refusal comes from the server, so it needs a wait; the client checks above all
        // toast at once.
        waitUntil(() -> "验证码错误或已过期".equals(latestToast()));
        // No confirmation dialog appears when the code is wrong.
        assertNull(shown(register, RecommenderInformationConfirmationDialog.class));
        // a phone that has an account gets no code to register with
        type(register, R.id.et_phone, MOBILE);
        // Asks for a code for the already registered phone, which the server turns down.
        click(register, R.id.tv_get_code);
        waitUntil(() -> "该手机号已注册".equals(latestToast()));
    }

    @Test
    public void forgotPasswordBeforeLogin() throws Exception {
        PswLoginActivity login = Robolectric.buildActivity(PswLoginActivity.class).setup().get();
        click(login, R.id.tv_forget_password);
        ForgetPasswordActivity forget = follow(ForgetPasswordActivity.class);
        type(forget, R.id.et_phone, "13800000003");
        // Submitting with a code that was never requested must fail on the server before a real
        // code is fetched.
        type(forget, R.id.et_code, "000000");
        click(forget, R.id.btn_main);
        waitUntil(() -> "验证码错误或已过期".equals(latestToast()));
        getCode(forget, "13800000003");
        click(forget, R.id.btn_main);
        ReSetPswActivity reset = follow(ReSetPswActivity.class);
        // Moving on to the reset screen closes the forgot-password screen.
        assertTrue(forget.isFinishing());
        type(reset, R.id.et_psw, "abc456");
        type(reset, R.id.et_psw1, "abc457");
        click(reset, R.id.btn_main);
        assertEquals("密码不一致", latestToast());
        type(reset, R.id.et_psw, "456456");
        type(reset, R.id.et_psw1, "456456");
        click(reset, R.id.btn_main);
        assertEquals("密码不能纯数字", latestToast());
        type(reset, R.id.et_psw, "abc456");
        type(reset, R.id.et_psw1, "abc456");
        // Only the third attempt passes the matching and digit-only checks and reaches the server.
        click(reset, R.id.btn_main);
        waitUntil(() -> reset.getString(R.string.successfully_modified).equals(latestToast()));
        // After a successful reset the flow leads back to the entry screen.
        follow(HelloActivity.class);
        assertEquals(200, api("POST", "/login", null, "mobile=13800000003&password=abc456").get("status").getAsInt());
        // The old password 654321 now gets status 400, so the reset replaced it.
        assertEquals(400, api("POST", "/login", null, "mobile=13800000003&password=654321").get("status").getAsInt());
    }

    @Test
    public void forgotLoginPasswordWhileLoggedIn() throws Exception {
        login("13800000003", "654321");
        // the person centre stores the member's phone; until it has, the screen asks for one
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Opened from the settings screen before the member's phone is stored, the screen refuses
        // to request a code.
        ForgotLoginPasswordActivity early = Robolectric.buildActivity(ForgotLoginPasswordActivity.class,
                new Intent(setting, ForgotLoginPasswordActivity.class)).setup().get();
        click(early, R.id.tv_get_code);
        assertEquals(early.getString(R.string.enter_your_phone_number), latestToast());
        // Loading the person centre stores the phone in the preferences that the screen reads.
        SuperNet.updatePersonalCenterInfo(new NetGo(setting));
        waitUntil(() -> "13800000003".equals(SpGo.user().getUserPhone()));
        // A fresh instance is needed, because the screen reads the stored phone when it is
        // created.
        ForgotLoginPasswordActivity forgot = Robolectric.buildActivity(ForgotLoginPasswordActivity.class,
                new Intent(setting, ForgotLoginPasswordActivity.class)).setup().get();
        assertEquals("13800000003", ((TextView) forgot.findViewById(R.id.tv_phone)).getText().toString());
        getCode(forgot, "13800000003");
        click(forgot, R.id.btn_main);
        ForgetLoginPswResetActivity reset = follow(ForgetLoginPswResetActivity.class);
        type(reset, R.id.et_new_psw, "654321");
        type(reset, R.id.et_again_new_psw, "654321");
        click(reset, R.id.btn_main);
        // This screen runs its own digit-only check, and its toast wording differs from the other
        // reset screen's.
        assertEquals("密码不能是纯数字", latestToast());
        type(reset, R.id.et_new_psw, "xyz789");
        type(reset, R.id.et_again_new_psw, "xyz789");
        click(reset, R.id.btn_main);
        // A successful change returns to the settings screen.
        follow(SettingActivity.class);
        assertEquals(reset.getString(R.string.successfully_modified), latestToast());
        assertEquals(200, api("POST", "/login", null, "mobile=13800000003&password=xyz789").get("status").getAsInt());
    }

    @Test
    public void rulesPagesShowTheServersText() throws Exception {
        HelloActivity hello = Robolectric.buildActivity(HelloActivity.class).setup().get();
        // Each row pairs the link's view id with the agreement type the server uses for that page.
        for (Object[] link : new Object[][]{{R.id.tv_user_rule, "user"}, {R.id.tv_yinsi_rule, "privacy_policy"}}) {
            click(hello, (Integer) link[0]);
            RuleActivity rule = follow(RuleActivity.class);
            // Fetches the same agreement the page requests, so the title and the content can be
            // compared with it.
            JsonObject page = api("GET", "/agreement", null, "type=" + link[1]).getAsJsonObject("data");
            TextView title = rule.findViewById(R.id.tv_top_title);
            waitUntil(() -> page.get("name").getAsString().equals(title.getText().toString()));
            WebView web = rule.findViewById(R.id.web_view);
            // The page loads the content through `loadDataWithBaseURL`, so the last such call must
            // include the server's text.
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(page.get("content").getAsString()));
        }
    }
}
