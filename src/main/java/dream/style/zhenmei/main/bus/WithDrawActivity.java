/*
 * Lets the member move the withdrawable balance to a bound card. On start it asks the presenter
 * for the bank cards, and loadAccount fetches the balance data and the first 20 withdrawal
 * records. account stays null until the balance data arrives, and withdraw does nothing before
 * then. Each edit of the amount asks the server for the fee, and card taps open a chooser or the
 * bind screen. The main button checks the amount and the pay-password state before a password
 * dialog hands the withdrawal to the presenter. Results from binding a card or setting a password
 * trigger the matching reload.
 */
package dream.style.zhenmei.main.bus;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.data.BusinessSchoolIndexBean;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.WithdrawlsRecordAdapter;
import dream.style.zhenmei.bean.BankCardListBean;
import dream.style.zhenmei.bean.SimpleBean;
import dream.style.zhenmei.bean.WithDrawApplyBean;
import dream.style.zhenmei.dialog.CurrencyPWithdrawDialog;
import dream.style.zhenmei.mvp.presenter.WithDrawPresenter;
import dream.style.zhenmei.mvp.view.WithDrawView;
import dream.style.zhenmei.util.play.EncryptUtils;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.play.ImageViewUtils;
import dream.style.zhenmei.util.play.SuperNet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Withdraws the withdrawable balance to a bound bank card: pick the card, type the amount (the fee
 * is quoted as it changes), confirm with the pay password. The latest withdrawals are listed below.
 */
public class WithDrawActivity extends BaseActivity<WithDrawPresenter> implements WithDrawView {
    /**
     * Request codes that tell onActivityResult which screen returned.
     */
    private static final int BIND_CARD = 10000, SET_PSW = 2000;
    private ImageView ivBank;
    private TextView tvBankName, tvBalance, tvFee;
    private EditText etMoney;
    private WithdrawlsRecordAdapter recordAdapter;
    /**
     * Bound cards as last loaded; chooseCard indexes its dialog rows by this list.
     */
    private final List<BankCardListBean.DataBean> cards = new ArrayList<>();
    /**
     * The card the withdrawal goes to; null while no card is bound.
     */
    private BankCardListBean.DataBean card;
    /**
     * Balance, minimum amount and pay-password flag; null until loadAccount's first answer.
     */
    private BusinessSchoolIndexBean.DataBean account;

    @Override
    protected WithDrawPresenter createPresenter() {
        return new WithDrawPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_with_draw;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_top_title)).setText(R.string.withdrawal);
        findViewById(R.id.ll_top_back).setOnClickListener(v -> finishAc());
        ivBank = findViewById(R.id.iv_bank);
        tvBankName = findViewById(R.id.tv_bank_name);
        tvBalance = findViewById(R.id.tv_balance);
        tvFee = findViewById(R.id.tv_fee);
        etMoney = findViewById(R.id.et_money);
        RecyclerView rvRecord = findViewById(R.id.rv_record);
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new WithdrawlsRecordAdapter();
        rvRecord.setAdapter(recordAdapter);
        findViewById(R.id.layout_bank).setOnClickListener(v -> chooseCard());
        findViewById(R.id.tv_all).setOnClickListener(v -> {
            // Fills in the full withdrawable amount, which the watcher then quotes.
            if (account != null) etMoney.setText(account.getCan_withdraw_balance());
        });
        findViewById(R.id.btn_main).setOnClickListener(v -> withdraw());
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit quotes the fee for the whole current text.
                quoteFee(s.toString());
            }
        });
        getP().getBankCardList();
        loadAccount();
    }

    private void loadAccount() {
        SuperNet.updateSchoolData(net(), new SuperNet.Back<BusinessSchoolIndexBean.DataBean>() {
            @Override
            protected void updateUi(BusinessSchoolIndexBean.DataBean data) {
                // A null answer, or one arriving while the activity is finishing, is dropped.
                if (data == null || isFinishing()) return;
                account = data;
                tvBalance.setText(getString(R.string.can_withdraw) + "：￥" + data.getCan_withdraw_balance());
            }
        });
        // Asks for page 1 with 20 rows and an empty filter. Records replace the list on status
        // 200; other replies are ignored.
        HttpUtil.withdrawList(1, 20, "", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String body = response.body();
                    if (new JSONObject(body).getInt("status") == 200) {
                        recordAdapter.setNewData(GsonUtil.getInstance().fromJson(body, WithDrawApplyBean.class).getData().getList());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private void quoteFee(String money) {
        // Empty, zero, negative or unparsable text clears the fee without a request; "." also
        // counts as 0 here.
        if (amount(money) <= 0) {
            tvFee.setText("");
            return;
        }
        HttpUtil.withdrawHandlingFee(money, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject json = new JSONObject(response.body());
                    // Only the answer for the amount still typed is shown.
                    if (json.getInt("status") == 200 && money.equals(etMoney.getText().toString())) {
                        tvFee.setText("手续费：￥" + json.getJSONObject("data").getString("handling_fee"));
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private static double amount(String money) {
        try {
            // Unparsable text counts as 0, so callers treat it like an empty amount.
            return Double.parseDouble(money);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Without cards this opens the bind screen; otherwise a list of the cards plus "add".
     */
    private void chooseCard() {
        if (cards.isEmpty()) {
            startActivityForResult(myIntent(BindBankCardActivity.class), BIND_CARD);
            return;
        }
        // One row per card plus a final "add" row; for example, two cards give three rows, and
        // index 2 opens the bind screen.
        String[] names = new String[cards.size() + 1];
        for (int i = 0; i < cards.size(); i++) names[i] = cards.get(i).getName() + " " + cards.get(i).getCard();
        names[cards.size()] = "添加银行卡";
        new AlertDialog.Builder(this).setItems(names, (d, which) -> {
            if (which == cards.size()) {
                startActivityForResult(myIntent(BindBankCardActivity.class), BIND_CARD);
            } else {
                showCard(cards.get(which));
            }
        }).show();
    }

    private void showCard(BankCardListBean.DataBean c) {
        card = c;
        // null comes from onGetBankCard when no card is bound, and shows the add prompt.
        if (c == null) {
            tvBankName.setText("请添加银行卡");
            ivBank.setImageDrawable(null);
        } else {
            tvBankName.setText(c.getName() + " " + c.getCard());
            ImageViewUtils.loadImageByUrl(ivBank, c.getIcon(), this);
        }
    }

    private void withdraw() {
        String money = etMoney.getText().toString().trim();
        double value = amount(money);
        if (card == null) {
            toast("请添加银行卡");
            return;
        }
        // Before the balance has loaded, the tap is ignored without a message.
        if (account == null) return;
        // The amount must be above 0 and at most the balance. With "100.00", both 0 and 150 are
        // refused, while 50 and 100 pass.
        if (value <= 0 || value > amount(account.getCan_withdraw_balance())) {
            toast("请输入正确的提现金额");
            return;
        }
        // A blank minimum skips this check; with a minimum of "10", an amount of 5 is refused.
        if (!TextUtils.isEmpty(account.getWithdraw_min_money()) && value < amount(account.getWithdraw_min_money())) {
            toast("提现金额不能低于" + account.getWithdraw_min_money());
            return;
        }
        // Without a pay password the user sets one first; the SET_PSW result reloads account so
        // the flag is read again.
        if (account.getHas_pay_pwd() != 1) {
            startActivityForResult(myIntent(SetPayPswActivity.class), SET_PSW);
            return;
        }
        CurrencyPWithdrawDialog dialog = CurrencyPWithdrawDialog.init(getSupportFragmentManager());
        dialog.setOnCompletedListener(password -> {
            dialog.dismiss();
            // The typed password is RSA-encrypted before it reaches the presenter, together with
            // the card id and the parsed amount.
            getP().withdraw(card.getId(), EncryptUtils.toRSA(password), value);
        }).show();
    }

    @Override
    public void onGetBankCard(BankCardListBean bean) {
        // The list is rebuilt on every answer, and a non-200 reply leaves it empty.
        cards.clear();
        if (bean.getStatus() == 200 && bean.getData() != null) cards.addAll(bean.getData());
        // The last card marked select 1 wins; without any, the first card is used; with no cards,
        // null.
        BankCardListBean.DataBean chosen = cards.isEmpty() ? null : cards.get(0);
        for (BankCardListBean.DataBean c : cards) {
            if (c.getSelect() == 1) chosen = c;
        }
        showCard(chosen);
    }

    @Override
    public void onWithDraw(SimpleBean simpleBean) {
        toast(simpleBean.getMsg());
        if (simpleBean.getStatus() == 200) {
            // Clearing the field also clears the fee through the watcher, and the reload refreshes
            // the balance and the records.
            etMoney.setText("");
            loadAccount();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A newly bound card reloads the list, which picks the default card again.
        if (requestCode == BIND_CARD && resultCode == RESULT_OK) getP().getBankCardList();
        if (requestCode == SET_PSW && resultCode == RESULT_OK) loadAccount();
    }
}
