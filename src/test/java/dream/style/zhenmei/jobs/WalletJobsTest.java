/*
 * Robolectric UI tests for the wallet side of the member app: bean balance and transfers, pay
 * passwords, bank cards, withdrawal, integral, team, growth log, fans, articles and the
 * leaderboard. A test usually logs in with fromMemberCentre, which hosts the member centre and
 * returns the intent one of its menu entries starts. It then opens screens with start, drives them
 * by clicks, typed text and the keypad helper, and polls with waitUntil until the UI shows what
 * the server holds. Server state is prepared and checked over HTTP by api, whose token argument
 * picks the member; token() reads the token the app stored at the last login, so calls made after
 * fromMemberCentre act as that member.
 */
package dream.style.zhenmei.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dream.style.club.zm.data.SpGo;
import dream.style.zhenmei.AppTestBase;
import dream.style.zhenmei.R;
import dream.style.zhenmei.dialog.BankCardUnbindDialog;
import dream.style.zhenmei.dialog.BankCardUnbindPwdDialog;
import dream.style.zhenmei.dialog.CurrencyPWithdrawDialog;
import dream.style.zhenmei.dialog.HintSetPayPwdDialog;
import dream.style.zhenmei.dialog.InputInvitePeopleDialog;
import dream.style.zhenmei.dialog.RecommenderInformationConfirmationDialog;
import dream.style.zhenmei.login.ChangePwdBeforeGetCodeActivity;
import dream.style.zhenmei.main.assemble.assemblerank.AssembleRankActivity;
import dream.style.zhenmei.main.assemble.assemblerank.AssociationListActivity;
import dream.style.zhenmei.main.assemble.assemblerank.MemberDetailActivity;
import dream.style.zhenmei.main.assemble.assemblerank.fragment.AssembleCommonRankFragment;
import dream.style.zhenmei.main.bus.ArticleWebActivity;
import dream.style.zhenmei.main.bus.BindBankCardActivity;
import dream.style.zhenmei.main.bus.CanWithDrawActivity;
import dream.style.zhenmei.main.bus.ChangePayPswActivity;
import dream.style.zhenmei.main.bus.ForgotPasswordActivity;
import dream.style.zhenmei.main.bus.MyTeamActivity;
import dream.style.zhenmei.main.bus.NewcomerGettingActivity;
import dream.style.zhenmei.main.bus.SetPayPswActivity;
import dream.style.zhenmei.main.bus.WithDrawActivity;
import dream.style.zhenmei.main.bus.bankcardDetail.BankCardDetail2Activity;
import dream.style.zhenmei.user.consumer.BusinessGrowthLogActivity;
import dream.style.zhenmei.user.fans.MyFansActivity;
import dream.style.zhenmei.user.vip_integral.VipIntegralActivity;
import dream.style.zhenmei.dialog.TransferInputPwdDialog;
import dream.style.zhenmei.user.PersonCenterUpdateFragment;
import dream.style.zhenmei.user.com.RealNameVerifyActivity;
import dream.style.zhenmei.user.meimeidou.MyMeiMeiDouActivity;
import dream.style.zhenmei.user.meimeidou.TransferMeiMeiDouActivity;
import dream.style.zhenmei.user.meimeidou.TransferResultActivity;
import dream.style.zhenmei.util.play.EncryptUtils;

import java.util.function.Supplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Beans, pay password, bank cards, withdrawal, integral, team, growth, fans, articles, leaderboard. */
public class WalletJobsTest extends AppTestBase {

    @Test
    public void beanBalanceAndBillShowTheServersLog() throws Exception {
        Intent open = fromMemberCentre(MOBILE, PASSWORD, "美美豆");
        // Links bean account 1003 to the logged-in member, which makes the transfer entry and the
        // transfer target available.
        linkAccount1003();
        // Sending 30 beans before the screen opens means its first load already shows 500.00 - 30
        // = 470.00, the 30.00 spent and the outgoing line in the log.
        api("POST", "/business/transfer", token(), "user_code_dw", "ZMDW10001003", "amount", "30", "pay_password", EncryptUtils.toRSA(PASSWORD));
        MyMeiMeiDouActivity a = start(MyMeiMeiDouActivity.class, open);
        waitUntil(() -> text(a, R.id.tv_balance).equals("470.00") && screen(a).contains("转出至ZMDW10001003"));
        assertEquals("30.00", text(a, R.id.tv_expenditure));
        assertEquals(View.VISIBLE, a.findViewById(R.id.transfer_Ll).getVisibility());
        // Opens the filter popup, which popupClick then reaches as the latest popup window.
        a.findViewById(R.id.all_layout).performClick();
        // the income filter: this member has no income yet
        popupClick(a, R.id.tv_income);
        waitUntil(() -> a.findViewById(R.id.nodata_layout).getVisibility() == View.VISIBLE);
        // the balance and the filter stay, and the filter brings the log back
        assertTrue(a.findViewById(R.id.tv_balance).isShown() && a.findViewById(R.id.all_layout).isShown());
        // The filter is opened again so that the popup shown last is the one the all entry is
        // clicked in.
        a.findViewById(R.id.all_layout).performClick();
        popupClick(a, R.id.tv_all);
        waitUntil(() -> screen(a).contains("转出至ZMDW10001003"));
    }

    @Test
    public void transferBeansWithThePayPassword() throws Exception {
        Intent open = fromMemberCentre(MOBILE, PASSWORD, "美美豆");
        linkAccount1003();
        MyMeiMeiDouActivity bill = start(MyMeiMeiDouActivity.class, open);
        // Waits for the transfer entry to show and for the untouched balance of 500.00.
        waitUntil(() -> bill.findViewById(R.id.transfer_Ll).getVisibility() == View.VISIBLE && text(bill, R.id.tv_balance).equals("500.00"));
        bill.findViewById(R.id.transfer_Ll).performClick();
        // getNextStartedActivity takes the intent the click queued, so the transfer screen gets
        // the extras the bill screen passed.
        Intent next = shadowOf(bill).getNextStartedActivity();
        TransferMeiMeiDouActivity a = start(TransferMeiMeiDouActivity.class, next);
        assertEquals("500.00", text(a, R.id.tv_count));
        // The account linked above is offered as the preselected target.
        waitUntil(() -> ((TextView) a.findViewById(R.id.nice_spinner)).getText().toString().equals("ZMDW10001003"));
        ((EditText) a.findViewById(R.id.et_meimeidou)).setText("100");
        a.findViewById(R.id.tv_transfer).performClick();
        // fragment polls until the pay password dialog is attached and has a view; the dialog
        // repeats the amount typed.
        TransferInputPwdDialog dialog = fragment(a, TransferInputPwdDialog.class);
        assertEquals("100", text(dialog.getView(), R.id.tv_count));
        ((EditText) dialog.getView().findViewById(R.id.pswView)).setText(PASSWORD);
        waitUntil(() -> TransferResultActivity.class.getName().equals(nextActivity(a)));
        // The sender goes from 500.00 to 500.00 - 100 = 400.00; the receiver, read with its own
        // login, ends at 120.00, so it held 20.00 before.
        assertEquals("400.00", data(api("GET", "/logStatistics", token())).get("balance").getAsString());
        assertEquals("120.00", data(api("GET", "/logStatistics", tokenOf("13800000003", "654321"))).get("balance").getAsString());
    }

    @Test
    public void transferRefusesTooManyBeansAnEmptyAmountAndAWrongPassword() throws Exception {
        TransferMeiMeiDouActivity a = transferTo1003();
        EditText amount = a.findViewById(R.id.et_meimeidou);
        // One hundredth above the 500.00 passed as myCount disables the button and shows the
        // tv_title warning.
        amount.setText("500.01");
        assertFalse(a.findViewById(R.id.tv_transfer).isEnabled());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_title).getVisibility());
        // With an empty field the button works again but submitting is refused with the
        // empty-amount toast.
        amount.setText("");
        a.findViewById(R.id.tv_transfer).performClick();
        assertEquals("美美豆数量不能为空", ShadowToast.getTextOfLatestToast());
        amount.setText("500");
        assertTrue(a.findViewById(R.id.tv_transfer).isEnabled());
        // The full 500 is accepted; the pay password 654321 is wrong for this member, so the
        // failure toast appears and the server balance stays 500.00.
        a.findViewById(R.id.tv_transfer).performClick();
        ((EditText) fragment(a, TransferInputPwdDialog.class).getView().findViewById(R.id.pswView)).setText("654321");
        waitUntil(() -> "转账失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("500.00", data(api("GET", "/logStatistics", token())).get("balance").getAsString());
    }

    @Test
    public void transferTakesALoneDecimalPointAsNoAmount() throws Exception {
        TransferMeiMeiDouActivity a = transferTo1003();
        ((EditText) a.findViewById(R.id.et_meimeidou)).setText(".");
        assertTrue(a.findViewById(R.id.tv_transfer).isEnabled());
        a.findViewById(R.id.tv_transfer).performClick();
        assertEquals("美美豆转账数量需要大于0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setChangeAndResetThePayPassword() throws Exception {
        // Member 13800000002 has no pay password yet, so SetPayPswActivity takes a first entry and
        // a confirmation of the same six digits.
        fromMemberCentre("13800000002", PASSWORD, "设置");
        SetPayPswActivity set = start(SetPayPswActivity.class, new Intent());
        keypad(set.findViewById(R.id.gv_pass), "135790");
        keypad(set.findViewById(R.id.gv_pass), "135790");
        clickDialogButton(set.getString(android.R.string.ok));
        waitUntil(set::isFinishing);
        // api asserts status 200, so this call fails the test unless the server accepts the new
        // password.
        api("POST", "/business/checkPaypwd", token(), "pay_password", EncryptUtils.toRSA("135790"));

        fromMemberCentre(MOBILE, PASSWORD, "设置");
        // Type 0 is the change path: an SMS code first, then ChangePayPswActivity.
        ChangePwdBeforeGetCodeActivity code = start(ChangePwdBeforeGetCodeActivity.class, new Intent().putExtra("type", 0));
        code.findViewById(R.id.tv_get_code).performClick();
        // Waits both for the server to record a code and for the countdown that disables the send
        // button.
        waitUntil(() -> shop.lastSmsCode(MOBILE) != null && !code.findViewById(R.id.tv_get_code).isEnabled());
        ((EditText) code.findViewById(R.id.et_code)).setText(shop.lastSmsCode(MOBILE));
        code.findViewById(R.id.btn_main).performClick();
        waitUntil(() -> ChangePayPswActivity.class.getName().equals(nextActivity(code)));
        ChangePayPswActivity change = start(ChangePayPswActivity.class, shadowOf(code).getNextStartedActivity());
        keypad(change.findViewById(R.id.gv_pass), "246802");
        keypad(change.findViewById(R.id.gv_pass), "246802");
        clickDialogButton(set.getString(android.R.string.ok));
        waitUntil(change::isFinishing);
        api("POST", "/business/checkPaypwd", token(), "pay_password", EncryptUtils.toRSA("246802"));

        // Type 1 is the forgotten-password path, which ends on SetPayPswActivity instead.
        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class, new Intent().putExtra("type", 1));
        ((EditText) forgot.findViewById(R.id.et_code)).setText("000000");
        forgot.findViewById(R.id.btn_main).performClick();
        waitUntil(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        forgot.findViewById(R.id.tv_get_code).performClick();
        // the answer to the send clears the code field and disables the button: type the code after it
        waitUntil(() -> !shop.lastSmsCode(MOBILE).equals(codeBefore(code)) && !forgot.findViewById(R.id.tv_get_code).isEnabled());
        ((EditText) forgot.findViewById(R.id.et_code)).setText(shop.lastSmsCode(MOBILE));
        forgot.findViewById(R.id.btn_main).performClick();
        waitUntil(() -> SetPayPswActivity.class.getName().equals(nextActivity(forgot)));
        SetPayPswActivity reset = start(SetPayPswActivity.class, shadowOf(forgot).getNextStartedActivity());
        keypad(reset.findViewById(R.id.gv_pass), "112233");
        // Two different entries raise the mismatch toast title30, and the screen then takes a new
        // entry and confirmation.
        keypad(reset.findViewById(R.id.gv_pass), "332211");
        assertEquals(set.getString(R.string.title30), ShadowToast.getTextOfLatestToast());
        keypad(reset.findViewById(R.id.gv_pass), "112233");
        keypad(reset.findViewById(R.id.gv_pass), "112233");
        clickDialogButton(set.getString(android.R.string.ok));
        waitUntil(reset::isFinishing);
        api("POST", "/business/checkPaypwd", token(), "pay_password", EncryptUtils.toRSA("112233"));
    }

    @Test
    public void bindAndUnbindABankCardWithThePayPassword() throws Exception {
        fromMemberCentre(MOBILE, PASSWORD, "设置");
        WithDrawActivity withdraw = start(WithDrawActivity.class, new Intent());
        // With no card bound the bank row shows the prompt to add one.
        waitUntil(() -> text(withdraw, R.id.tv_bank_name).equals("请添加银行卡"));
        withdraw.findViewById(R.id.layout_bank).performClick();
        BindBankCardActivity bind = start(BindBankCardActivity.class, shadowOf(withdraw).getNextStartedActivity());
        // Submitting before a bank is chosen is refused with a toast.
        bind.findViewById(R.id.btn_main).performClick();
        assertEquals("请选择开户银行", ShadowToast.getTextOfLatestToast());
        androidx.recyclerview.widget.RecyclerView banks = bind.findViewById(R.id.rv_bank);
        waitUntil(() -> screen(bind).contains("招商银行"));
        // Index 2 is the third row of the bank list; the assertion below checks which bank that
        // row stands for.
        banks.getChildAt(2).performClick();
        ((EditText) bind.findViewById(R.id.et_card_no)).setText("6225 8800 0000 1234");
        bind.findViewById(R.id.btn_main).performClick();
        waitUntil(bind::isFinishing);
        assertEquals("招商银行", firstCard().get("name").getAsString());

        BankCardDetail2Activity cards = start(BankCardDetail2Activity.class, new Intent());
        // The count text includes the number of cards, 1 after the bind above.
        waitUntil(() -> text(cards, R.id.tv_card_num).contains("1"));
        // Leaves the first card open so that the unbind button is showing.
        tapCard(cards);
        cards.findViewById(R.id.tv_unbind).performClick();
        BankCardUnbindDialog sure = fragment(cards, BankCardUnbindDialog.class);
        sure.getView().findViewById(R.id.tv_confirm).performClick();
        BankCardUnbindPwdDialog pwd = fragment(cards, BankCardUnbindPwdDialog.class);
        // The wrong pay password is refused and the card is still on the server afterwards.
        keypad(pwd.getView().findViewById(R.id.gv_pass), "654321");
        waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(firstCard());
        keypad(pwd.getView().findViewById(R.id.gv_pass), PASSWORD);
        waitUntil(() -> cards.getString(R.string.unbind_successfully).equals(ShadowToast.getTextOfLatestToast()));
        // After the right password the bank list of the member is empty.
        assertEquals(0, api("GET", "/business/bankList", token()).getAsJsonArray("data").size());
    }

    @Test
    public void withdrawToABankCardAndSeeTheHistory() throws Exception {
        fromMemberCentre(MOBILE, PASSWORD, "设置");
        // The card is added straight through the server, so the withdrawal screen loads it on
        // start.
        api("POST", "/business/addBankCard", token(), "name", "中国工商银行", "card", "6222020200001234");
        WithDrawActivity a = start(WithDrawActivity.class, new Intent());
        // The bank row ends with the card's last four digits and the balance with the full 500.00.
        waitUntil(() -> text(a, R.id.tv_bank_name).endsWith("1234") && text(a, R.id.tv_balance).endsWith("500.00"));
        EditText money = a.findViewById(R.id.et_money);
        money.setText("5");
        a.findViewById(R.id.btn_main).performClick();
        // 5 is below the minimum of 10.00 and is refused before any server call.
        assertEquals("提现金额不能低于10.00", ShadowToast.getTextOfLatestToast());
        money.setText("600");
        a.findViewById(R.id.btn_main).performClick();
        // 600 is above the 500.00 balance and is refused as a wrong amount.
        assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());
        money.setText("100");
        // For 100 the fee line reads 0.60 once the amount has been taken in.
        waitUntil(() -> text(a, R.id.tv_fee).equals("手续费：￥0.60"));
        a.findViewById(R.id.btn_main).performClick();
        // Six digits on the pay password dialog submit the withdrawal.
        keypad(fragment(a, CurrencyPWithdrawDialog.class).getView().findViewById(R.id.gv_pass), PASSWORD);
        // The balance drops by the 100 withdrawn, from 500.00 to 400.00.
        waitUntil(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()) && text(a, R.id.tv_balance).endsWith("400.00"));
        waitUntil(() -> screen(a).contains("100.00"));
        // The first record of the server's withdrawal list carries the amount just requested.
        JsonObject record = data(api("GET", "/withdraw/lst", token())).getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("100.00", record.get("money").getAsString());

        String account = data(api("GET", "/business/centerInfo", token())).toString();
        // The history screen gets the member data as a JSON string in the bean extra and shows the
        // money from it at once, so it is checked right after start.
        CanWithDrawActivity history = start(CanWithDrawActivity.class, new Intent().putExtra("type", 0).putExtra("bean", account));
        assertEquals("400.00", text(history, R.id.tv_money));
        waitUntil(() -> screen(history).contains("提现至中国工商银行"));
    }

    @Test
    public void valueAddedRightsShowTheIntegralAndItsLog() throws Exception {
        Intent open = fromMemberCentre(MOBILE, PASSWORD, "增值权益");
        // A paid order adds integral, which the log lists as a shopping entry.
        paidOrder(token());
        VipIntegralActivity a = start(VipIntegralActivity.class, open);
        String integral = data(api("GET", "/member/integralStatistics", token())).get("integral").getAsString();
        waitUntil(() -> text(a, R.id.tv_integral).equals(integral) && screen(a).contains("购物获得成长值"));
        // The expected value is read from the server, so the test only bounds it from below.
        assertTrue(Double.parseDouble(integral) > 320);
    }

    @Test
    public void myTeamListsFansAndBindsAReferrer() throws Exception {
        Intent open = fromMemberCentre(MOBILE, PASSWORD, "我的团队");
        MyTeamActivity mine = start(MyTeamActivity.class, open);
        // The team of MOBILE has exactly one fan, shown in the count text.
        waitUntil(() -> screen(mine).contains("小臻") && text(mine, R.id.tv_team_count).equals("我的粉丝:1"));
        // a member of one's own team can't become the referrer
        assertEquals("不能绑定自己或下级", bindReferrer(mine, "13800000002"));

        // A member registered here with the SMS code the server recorded has no referrer yet,
        // which is why the bind button shows.
        api("GET", "/sms/send", null, "mobile", "13900000009", "type", "register");
        api("POST", "/register", null, "mobile", "13900000009", "verification_code", shop.lastSmsCode("13900000009"),
                "password", PASSWORD, "repassword", PASSWORD);
        MyTeamActivity team = start(MyTeamActivity.class, fromMemberCentre("13900000009", PASSWORD, "我的团队"));
        waitUntil(() -> team.findViewById(R.id.btn_main).getVisibility() == View.VISIBLE);
        assertEquals("绑定成功", bindReferrer(team, MOBILE));
        waitUntil(() -> text(team, R.id.tv_name).equals("美美"));
        // token() now belongs to the new member, whose parent is MOBILE's nickname.
        assertEquals("美美", data(api("GET", "/business/team", token())).getAsJsonObject("parent").get("nickname").getAsString());
    }

    @Test
    public void growthLogByMonth() throws Exception {
        fromMemberCentre(MOBILE, PASSWORD, "设置");
        // A paid order adds growth, which the log lists as a shopping entry.
        paidOrder(token());
        BusinessGrowthLogActivity a = start(BusinessGrowthLogActivity.class, new Intent());
        String balance = data(api("GET", "/growthLogStatistics", token())).get("balance").getAsString();
        waitUntil(() -> text(a, R.id.tv_title).equals(balance) && screen(a).contains("购物获得成长值"));
        a.findViewById(R.id.time_layout).performClick();
        // Confirming the month picker without moving it keeps the current month.
        clickDialogButton(a.getString(R.string.determine));
        java.time.LocalDate now = java.time.LocalDate.now();
        // tv_time joins year, year label, month number and month label with no padding, so month 3
        // reads as 3, not 03.
        waitUntil(() -> text(a, R.id.tv_time).equals(now.getYear() + a.getString(R.string.year) + now.getMonthValue() + a.getString(R.string.month)));
        assertTrue(screen(a).contains("购物获得成长值"));
        a.findViewById(R.id.all_layout).performClick();
        // The expenditure filter has nothing for this member, so the empty layout shows while the
        // header and filter stay.
        popupClick(a, R.id.tv_expenditure);
        waitUntil(() -> a.findViewById(R.id.nodata_layout).getVisibility() == View.VISIBLE);
        assertTrue(a.findViewById(R.id.tv_title).isShown() && a.findViewById(R.id.all_layout).isShown());
        a.findViewById(R.id.all_layout).performClick();
        popupClick(a, R.id.tv_all);
        waitUntil(() -> screen(a).contains("购物获得成长值"));
    }

    @Test
    public void fansAndTheTeamsOrderLog() throws Exception {
        String fan = tokenOf("13800000002", PASSWORD), me = tokenOf(MOBILE, PASSWORD);
        // The fan needs a pay password because paidOrder pays with PASSWORD.
        api("PUT", "/business/firstSetPaypwd", fan, "pay_password", EncryptUtils.toRSA(PASSWORD));
        api("POST", "/member/bindECAccount", me, "user_code_dw", "ZMDW10001002", "user_password", EncryptUtils.toRSA(PASSWORD));
        // 200 beans are sent to the fan so that the fan can pay for the order with beans.
        api("POST", "/business/transfer", me, "user_code_dw", "ZMDW10001002", "amount", "200", "pay_password", EncryptUtils.toRSA(PASSWORD));
        String sn = paidOrder(fan);
        fromMemberCentre(MOBILE, PASSWORD, "设置");
        MyFansActivity a = start(MyFansActivity.class, new Intent());
        // Both counts read 1, and the fan's order number appears in the team's order log.
        waitUntil(() -> text(a, R.id.tv_first_team_count).equals("1") && text(a, R.id.tv_second_team_count).equals("1"));
        waitUntil(() -> screen(a).contains(sn));
    }

    @Test
    public void businessSchoolArticles() {
        // Category id 1 lists two articles and leaves out an article of another category.
        NewcomerGettingActivity a = start(NewcomerGettingActivity.class, new Intent().putExtra("title", "新人必读").putExtra("id", "1"));
        assertEquals("新人必读", text(a, R.id.tv_top_title));
        waitUntil(() -> screen(a).contains("新人入门指南") && screen(a).contains("如何邀请好友"));
        assertFalse(screen(a).contains("美美豆使用说明"));
        androidx.recyclerview.widget.RecyclerView rv = a.findViewById(R.id.rv);
        String title = text(rv.getChildAt(0), R.id.tv_title);
        // Clicking the first row opens the article screen with that row's title.
        rv.getChildAt(0).findViewById(R.id.fl).performClick();
        ArticleWebActivity article = start(ArticleWebActivity.class, shadowOf(a).getNextStartedActivity());
        waitUntil(() -> text(article, R.id.tv_top_title).equals(title));
    }

    @Test
    public void businessSchoolArticlesStayWhenTheirRowsAreBoundAgain() {
        NewcomerGettingActivity a = start(NewcomerGettingActivity.class, new Intent().putExtra("title", "新人必读").putExtra("id", "1"));
        waitUntil(() -> screen(a).contains("新人入门指南") && screen(a).contains("如何邀请好友"));
        androidx.recyclerview.widget.RecyclerView rv = a.findViewById(R.id.rv);
        // Forces every row to bind again; screen then lays the list out anew before reading it.
        rv.getAdapter().notifyDataSetChanged();
        String again = screen(a);
        assertTrue(again.contains("新人入门指南") && again.contains("如何邀请好友"));
    }

    @Test
    public void memberLeaderboard() throws Exception {
        fromMemberCentre(MOBILE, PASSWORD, "设置");
        paidOrder(token());
        AssembleRankActivity a = start(AssembleRankActivity.class, new Intent());
        waitUntil(() -> screen(a).contains("普通会员") && screen(a).contains("小臻") && screen(a).contains("美美"));
        // Index 1 of the activity's fragments is the rank list whose first row is checked.
        AssembleCommonRankFragment gold = (AssembleCommonRankFragment) a.getSupportFragmentManager().getFragments().get(1);
        androidx.recyclerview.widget.RecyclerView rows = gold.getView().findViewById(R.id.recyclerview);
        assertEquals("美美", text(rows.getChildAt(0), R.id.tv_name));
        rows.getChildAt(0).findViewById(R.id.tv_ta_community).performClick();
        Intent community = shadowOf(a).getNextStartedActivity();
        // The community button passes the member id as parent_id, 1001 for the first row.
        assertEquals(1001, community.getIntExtra("parent_id", 0));
        AssociationListActivity list = start(AssociationListActivity.class, community);
        waitUntil(() -> screen(list).contains("小臻"));
        // The association list shows the first member's community and leaves out a member outside
        // it.
        assertFalse(screen(list).contains("阿美"));
        rows.getChildAt(0).performClick();
        // The community intent was already taken, so the next started activity is the one the row
        // click queued.
        assertEquals(MemberDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAPayPasswordOrRealNameTheWalletSendsToSetThemFirst() throws Exception {
        String me = tokenOf(MOBILE, PASSWORD);
        api("POST", "/member/bindECAccount", me, "user_code_dw", "ZMDW10001002", "user_password", EncryptUtils.toRSA(PASSWORD));
        // Sends 50 beans to member 13800000002, who has no pay password, so it has a balance to
        // try to transfer.
        api("POST", "/business/transfer", me, "user_code_dw", "ZMDW10001002", "amount", "50", "pay_password", EncryptUtils.toRSA(PASSWORD));
        fromMemberCentre("13800000002", PASSWORD, "设置");
        TransferMeiMeiDouActivity a = start(TransferMeiMeiDouActivity.class, new Intent().putExtra("myCount", "50.00"));
        EditText amount = a.findViewById(R.id.et_meimeidou);
        amount.setText("0");
        a.findViewById(R.id.tv_transfer).performClick();
        assertEquals("美美豆转账数量需要大于0", ShadowToast.getTextOfLatestToast());
        amount.setText("10");
        // Runs the main-thread work that typing 10 queued, so the click sees the new amount.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(R.id.tv_transfer).performClick();
        // The hint dialog's positive button sends the member to set a pay password.
        fragment(a, HintSetPayPwdDialog.class).getView().findViewById(R.id.positiveButton).performClick();
        assertEquals(SetPayPswActivity.class.getName(), nextActivity(a));

        api("POST", "/business/addBankCard", tokenOf("13800000002", PASSWORD), "name", "招商银行", "card", "6225880000001234");
        BankCardDetail2Activity cards = start(BankCardDetail2Activity.class, new Intent());
        // Without a real-name check, adding a card sends the member to RealNameVerifyActivity.
        cards.findViewById(R.id.btn_main).performClick();
        waitUntil(() -> RealNameVerifyActivity.class.getName().equals(nextActivity(cards)));
        // Takes that intent so that nextActivity afterwards sees only what the unbind click
        // starts.
        shadowOf(cards).getNextStartedActivity();
        tapCard(cards);
        cards.findViewById(R.id.tv_unbind).performClick();
        // Unbinding needs a pay password, so without one the screen sends to SetPayPswActivity.
        waitUntil(() -> SetPayPswActivity.class.getName().equals(nextActivity(cards)));
    }

    // ---- helpers ---------------------------------------------------------------------------------

    /** The first load opens the first card; the user folds the stack with a tap on it and picks the card again. */
    private static void tapCard(BankCardDetail2Activity cards) {
        android.view.ViewGroup stack = cards.findViewById(R.id.stackview_main);
        View unbind = cards.findViewById(R.id.tv_unbind);
        waitUntil(() -> stack.getChildCount() > 0 && unbind.getVisibility() == View.VISIBLE);
        stack.getChildAt(0).performClick();
        // Waiting for GONE makes sure the stack has folded, so the second tap opens the card
        // instead of folding it again.
        waitUntil(() -> unbind.getVisibility() == View.GONE);
        stack.getChildAt(0).performClick();
        waitUntil(() -> unbind.getVisibility() == View.VISIBLE);
    }

    /** Logs in (waiting for the new token: SpGo keeps the last test's) and opens the member centre's menu entry. */
    private static Intent fromMemberCentre(String mobile, String password, String entry) {
        String old = token();
        login(mobile, password);
        waitUntil(() -> !token().equals(old));
        // A bare host activity carries PersonCenterUpdateFragment, whose menu entries are clicked
        // like the app's own.
        FragmentActivity host = Robolectric.buildActivity(dream.style.zhenmei.TestActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PersonCenterUpdateFragment()).commitNow();
        // Also waits for the stored user's phone, so the menu is the one of the member just logged
        // in.
        waitUntil(() -> screen(host).contains(entry) && mobile.equals(SpGo.user().getUserPhone()));
        androidx.recyclerview.widget.RecyclerView rv = host.findViewById(R.id.button_rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // The row's texts are joined between newlines with one in front, so the test matches a
            // whole label only; an entry that is part of a longer label does not match.
            if (texts(rv.getChildAt(i), new StringBuilder("\n")).toString().contains("\n" + entry + "\n")) {
                // Every matching row is clicked, as the loop does not stop at the first.
                rv.getChildAt(i).findViewById(R.id.content_rl).performClick();
            }
        }
        // Returns the intent the clicked entry started, for start to open.
        return shadowOf(host).getNextStartedActivity();
    }

    private JsonObject firstCard() throws Exception {
        com.google.gson.JsonArray list = api("GET", "/business/bankList", token()).getAsJsonArray("data");
        // Returns null when the member has no card.
        return list.size() == 0 ? null : list.get(0).getAsJsonObject();
    }

    /**
     * Reads the code field of the given screen.
     */
    private static String codeBefore(Activity a) {
        return text(a, R.id.et_code);
    }

    /** Orders the first goods and pays it from the beans through the server; returns the order number. */
    private String paidOrder(String token) throws Exception {
        // Adds a delivery address, whose id the order needs.
        String address = data(api("POST", "/member/addAddress", token, "consignee", "张三", "mobile", MOBILE, "address", "一号路",
                "province_id", "1", "city_id", "2")).get("address_id").getAsString();
        // Puts one unit of product 1, attribute g1a, into the cart.
        String cart = data(api("POST", "/member/addCart", token, "product_id", "1", "product_attr_unique", "g1a", "cart_num", "1"))
                .get("cart_id").getAsString();
        // Creates the order from that cart line; the master order number identifies it for
        // payment.
        String sn = data(api("POST", "/order/create", token, "cart_ids", cart, "address_id", address)).get("master_order_sn").getAsString();
        // Pays with beans (paytype ppay), which needs the member's pay password to be PASSWORD and
        // enough beans.
        api("PUT", "/order/pay", token, "master_order_sn", sn, "paytype", "ppay", "pay_password", EncryptUtils.toRSA(PASSWORD));
        return sn;
    }

    /** My team's bind button, the account typed, the referrer confirmed: returns the toast. */
    private static String bindReferrer(MyTeamActivity a, String account) {
        // Clears the last toast so that the wait below ends on the toast of this bind.
        ShadowToast.reset();
        a.findViewById(R.id.btn_main).performClick();
        InputInvitePeopleDialog input = fragment(a, InputInvitePeopleDialog.class);
        ((EditText) input.getView().findViewById(R.id.et_invite_amount)).setText(account);
        input.getView().findViewById(R.id.btn_main).performClick();
        RecommenderInformationConfirmationDialog confirm = fragment(a, RecommenderInformationConfirmationDialog.class);
        // In the confirmation dialog the negativeButton is the one that completes the bind.
        confirm.getView().findViewById(R.id.negativeButton).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks the button with this text in the dialog that shows last. */
    private static void clickDialogButton(String label) {
        // The dialog may show after the click's work runs, so the latest dialog is polled for.
        waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        View root = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The assertion message is the label that had no clickable match.
        assertTrue(label, clickText(root, label));
        // Runs the work the click posted, such as the activity finishing.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth-first, ignoring case, and returns the result of the first matching TextView's
     * performClick; a match whose click returns false lets the search go on in later siblings.
     */
    private static boolean clickText(View v, String label) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equalsIgnoreCase(label)) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void linkAccount1003() throws Exception {
        // Links bean account 1003 to the current member with that account's own password, 654321.
        api("POST", "/member/bindECAccount", token(), "user_code_dw", "ZMDW10001003", "user_password", EncryptUtils.toRSA("654321"));
    }

    /** The member's transfer screen, with account 1003 linked and offered as the target. */
    private TransferMeiMeiDouActivity transferTo1003() throws Exception {
        fromMemberCentre(MOBILE, PASSWORD, "美美豆");
        linkAccount1003();
        // myCount passes the balance the screen shows, here the full 500.00.
        TransferMeiMeiDouActivity a = start(TransferMeiMeiDouActivity.class, new Intent().putExtra("myCount", "500.00"));
        // Waits until the target list has loaded and preselects a linked account.
        waitUntil(() -> ((TextView) a.findViewById(R.id.nice_spinner)).getText().toString().startsWith("ZMDW"));
        return a;
    }

    private static String token() {
        return SpGo.user().getAccessToken();
    }

    private String tokenOf(String mobile, String password) throws Exception {
        // Logs in over HTTP only, leaving the token the app stored unchanged.
        return data(api("POST", "/login", null, "mobile", mobile, "password", password)).get("access_token").getAsString();
    }

    /** A request to the stand-in server as the given member; fails unless status 200. */
    private JsonObject api(String method, String path, String token, String... form) throws Exception {
        // Every path is under the v3_5 API of the test server.
        okhttp3.HttpUrl.Builder url = okhttp3.HttpUrl.get(shop.baseUrl() + "/api/v3_5" + path).newBuilder();
        FormBody.Builder body = new FormBody.Builder();
        // form holds name and value pairs in turn, so its length must be even; GET sends them as
        // query parameters, other methods as a form body.
        for (int i = 0; i < form.length; i += 2) {
            if (method.equals("GET")) {
                url.addQueryParameter(form[i], form[i + 1]);
            } else {
                body.add(form[i], form[i + 1]);
            }
        }
        // GET is built without a body, which OkHttp requires for that method.
        Request.Builder req = new Request.Builder().url(url.build()).method(method, method.equals("GET") ? null : body.build());
        if (token != null) {
            req.header("Authorization", "Bearer " + token);
        }
        // try-with-resources closes the response after its body is read.
        try (okhttp3.Response res = new OkHttpClient().newCall(req.build()).execute()) {
            JsonObject json = JsonParser.parseString(res.body().string()).getAsJsonObject();
            // Success is the status field of the JSON reply, not the HTTP code; a failure shows
            // the whole reply.
            assertEquals(json.toString(), 200, json.get("status").getAsInt());
            return json;
        }
    }

    private static JsonObject data(JsonObject reply) {
        return reply.getAsJsonObject("data");
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start and resume, so views and first loads are under way when it
        // returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String nextActivity(Activity a) {
        // Peeks without taking the intent, so a later getNextStartedActivity still returns it;
        // null when nothing was started or the intent names no component.
        Intent next = shadowOf(a).peekNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        // Returns the first attached fragment of the type, or null while there is none.
        Supplier<T> find = () -> (T) a.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().orElse(null);
        // Waits for the view as well, since the callers read views of the dialog at once.
        waitUntil(() -> find.get() != null && find.get().getView() != null);
        return find.get();
    }

    /** Every text on the screen, after a layout pass so that lists bind their rows. */
    private static String screen(Activity a) {
        View root = a.getWindow().getDecorView();
        // A fixed 1080 by 4000 layout pass lets lists bind their rows before their texts are read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return texts(root, new StringBuilder()).toString();
    }

    private static StringBuilder texts(View v, StringBuilder out) {
        // A view that is not VISIBLE is skipped with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof TextView) {
            // Each text is followed by a newline, which fromMemberCentre relies on to match whole
            // labels.
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Clicks a view of the popup window that is showing. */
    private static void popupClick(Activity a, int id) {
        // Takes the popup the application showed last, so the filter must have been opened just
        // before.
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        popup.getContentView().findViewById(id).performClick();
    }

    /** Types digits on a PayPswAdapter keypad (positions 0-8 are 1-9, 10 is 0). */
    private static void keypad(GridView keys, String digits) {
        for (char c : digits.toCharArray()) {
            // Maps each digit to the keypad position: '5' gives '5' - '1' = 4, and '0' gives
            // position 10.
            keys.getAdapter().getView(c == '0' ? 10 : c - '1', null, keys).findViewById(R.id.btNumber).performClick();
        }
    }
}
