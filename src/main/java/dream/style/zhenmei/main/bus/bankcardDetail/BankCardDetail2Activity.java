/*
 * Shows the user's bank cards as an expandable card stack, lets them unbind the selected card
 * after a confirm dialog and a pay-password check, and lets them add a card. initData wires the
 * stack view and requests the list. The list arrives in onGetBankCardList, which switches between
 * the empty and list layouts and fills the adapter. Expanding a card stores it in selectBank and
 * shows the unbind button. Unbinding then chains a center-info query, a confirm dialog, a password
 * dialog, a password check, the delete request and a reload. Returning from any screen this
 * activity starts collapses the unbind state and reloads the list.
 */
package dream.style.zhenmei.main.bus.bankcardDetail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.data.BusinessSchoolIndexBean;
import dream.style.club.zm.data.NetGo;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.TestStackAdapter;
import dream.style.zhenmei.bean.BankCardListBean;
import dream.style.zhenmei.dialog.BankCardUnbindDialog;
import dream.style.zhenmei.dialog.BankCardUnbindPwdDialog;
import dream.style.zhenmei.main.bus.BindBankCardActivity;
import dream.style.zhenmei.main.bus.ForgotPasswordActivity;
import dream.style.zhenmei.main.bus.SetPayPswActivity;
import dream.style.zhenmei.mvp.presenter.BankCardListPresenter;
import dream.style.zhenmei.mvp.view.BankCardListView;
import dream.style.zhenmei.user.com.RealNameVerifyActivity;
import dream.style.zhenmei.util.play.EncryptUtils;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.view.cardstack.AllMoveDownAnimatorAdapter;
import dream.style.zhenmei.util.view.cardstack.CardStackView;

import java.util.List;

import org.json.JSONObject;

/**
 * Implements BankCardListView so the presenter's list result can be delivered to
 * onGetBankCardList.
 */
public class BankCardDetail2Activity extends BaseActivity<BankCardListPresenter> implements CardStackView.ItemExpendListener, BankCardListView {

    @BindView(R.id.stackview_main)
    CardStackView mStackView;

    /**
     * Receives the full card list on every reload; card positions in the stack follow the order of
     * that list.
     */
    private TestStackAdapter testStackAdapter;

    @BindView(R.id.tv_unbind)
    TextView tv_unbind;

    @BindView(R.id.list_layout)
    RelativeLayout list_layout;

    @BindView(R.id.kong_layout)
    LinearLayout kong_layout;

    @BindView(R.id.tv_card_num)
    TextView tv_card_num;

    @BindView(R.id.banknumber_layout)
    LinearLayout banknumber_layout;

    /**
     * Set only when a non-empty list is shown; expanded card positions index into it.
     */
    List<BankCardListBean.DataBean> dataBeans;
    /**
     * Card that the delete request targets; it is reset to the first card on each load and
     * replaced when a card is expanded.
     */
    BankCardListBean.DataBean selectBank;

    /**
     * Kept as a field so the password-check callback can dismiss the dialog or clear its input.
     */
    private BankCardUnbindPwdDialog unbindPwdDialog;
    /**
     * RSA-encrypted password, reused unchanged by unBindCard after the check succeeds.
     */
    private String mPayPwd;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bank_card_detail2;
    }

    @Override
    protected BankCardListPresenter createPresenter() {
        return new BankCardListPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_top_title)).setText("银行卡管理");
        mStackView = (CardStackView) findViewById(R.id.stackview_main);
        mStackView.setItemExpendListener(this);
        testStackAdapter = new TestStackAdapter(this);
        mStackView.setAdapter(testStackAdapter);
        mStackView.setAnimatorAdapter(new AllMoveDownAnimatorAdapter(mStackView));
        //网络请求获取银行卡列表
        getP().getBankCardList();
        mStackView.setItemExpendListener(new CardStackView.ItemExpendListener() {
            @Override
            public void onItemExpend(boolean expend, int position) {
                // Expanding swaps the card-count bar for the unbind button; collapsing restores
                // the count bar but keeps the last selected card.
                if (expend) {
                    tv_unbind.setVisibility(View.VISIBLE);
                    banknumber_layout.setVisibility(View.GONE);
                    selectBank = dataBeans.get(position);
                } else {
                    tv_unbind.setVisibility(View.GONE);
                    banknumber_layout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationStateChange(int state, boolean isClosing) {

            }
        });
        // Queries the center info on every tap to learn whether a pay password exists, so a
        // password set in another screen is picked up.
        tv_unbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                net().get("https://shop.example/api/v3_5/business/centerInfo", BusinessSchoolIndexBean.class, null, new NetGo.Listener() {
                    @Override
                    public void back(Object obj) {
                        // Results of any other type are ignored, so a failed query leaves the
                        // screen unchanged.
                        if (obj instanceof BusinessSchoolIndexBean.DataBean) {
                            BusinessSchoolIndexBean.DataBean data = (BusinessSchoolIndexBean.DataBean) obj;
                            // A value of 1 leads to the confirm dialog and 0 opens password setup
                            // with request code 10000; any other value does nothing.
                            if (data.getHas_pay_pwd() == 1) {
                                showConfirmDialog();
                            } else if (data.getHas_pay_pwd() == 0) {
                                startActivityForResult(new Intent(getApplicationContext(), SetPayPswActivity.class), 10000);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * First step of unbinding; confirming opens the password dialog.
     */
    private void showConfirmDialog() {
        BankCardUnbindDialog.init(getSupportFragmentManager()).setOnViewClickListener(new BankCardUnbindDialog.OnViewClickListener() {
            @Override
            public void onUnbindConfirm(BankCardUnbindDialog dialog) {
                showPayPwdDialog();
            }
        }).show();
    }

    private void showPayPwdDialog() {
        unbindPwdDialog = BankCardUnbindPwdDialog.init(getSupportFragmentManager()).setOnCompletedListener(new BankCardUnbindPwdDialog.OnCompletedListener() {
            @Override
            public void onCompleted(String psw) {
                // The password is encrypted once here, and the same ciphertext is sent to both the
                // check and the delete request.
                mPayPwd = EncryptUtils.toRSA(psw);
                HttpUtil.checkPaypwd(mPayPwd, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int status = jsonObject.getInt("status");
                            // Status 200 starts the delete and closes the dialog; any other status
                            // clears the typed digits and shows the server's msg so the user can
                            // retry.
                            if (status == 200) {
                                unBindCard();
                                unbindPwdDialog.dismiss();
                            } else {
                                unbindPwdDialog.clearPassword();
                                String msg = jsonObject.getString("msg");
                                toast(msg);
                            }
                        } catch (Exception e) {
                            //数据异常
                        }
                    }
                });
            }

            @Override
            public void onForget() {
                // Type 2 is passed to the forgot-password screen, and request code 10000 means
                // returning here reloads the list through onActivityResult.
                Intent intent = myIntent(ForgotPasswordActivity.class);
                intent.putExtra("type", 2);
                startActivityForResult(intent, 10000);
            }

            @Override
            public void onDismiss() {

            }
        });
        unbindPwdDialog.show();
    }

    /**
     * Deletes selectBank using the verified encrypted password; on status 200 it toasts and
     * reloads, which resets the selection to the first card. Other statuses are dropped silently.
     */
    private void unBindCard() {
        HttpUtil.delBankCard(selectBank.getId(), mPayPwd, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        toast(getResources().getString(R.string.unbind_successfully));
                        getP().getBankCardList();
                    }
                } catch (Exception e) {
                    //数据异常
                }
            }
        });
    }


    /**
     * A non-empty list shows the stack and fills it after a 200 ms delay; an empty list shows the
     * empty layout and hides the count bar.
     */
    @Override
    public void onGetBankCardList(final BankCardListBean bean) {
        if (bean.getData().size() > 0) {
            kong_layout.setVisibility(View.GONE);
            list_layout.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    banknumber_layout.setVisibility(View.VISIBLE);
                    // The count text is the sum string, then the size, then the zhang string; with
                    // 3 cards it is R.string.sum + "3" + R.string.zhang.
                    tv_card_num.setText(getResources().getString(R.string.sum) + bean.getData().size()
                            + getResources().getString(R.string.zhang));
                    tv_unbind.setVisibility(View.GONE);
                    banknumber_layout.setVisibility(View.VISIBLE);

                    dataBeans = bean.getData();
                    selectBank = bean.getData().get(0);
                    testStackAdapter.updateData(bean.getData());
                    // Only the first load scrolls to the "position" extra from the launching
                    // intent (default 0); later reloads after unbinding or adding leave the stack
                    // where it is.
                    if (firstIn == 0) {
                        firstIn = 1;
                        mStackView.updateSelectPosition(getIntent().getIntExtra("position", 0));
                    }
                }
            }, 200);

        } else {
            banknumber_layout.setVisibility(View.GONE);
            kong_layout.setVisibility(View.VISIBLE);
            list_layout.setVisibility(View.GONE);
        }

    }

    /**
     * 0 until the first non-empty list has been shown, then 1 for the rest of the activity's life.
     */
    int firstIn = 0;

    @OnClick({R.id.btn_main, R.id.ll_top_back})
    public void onViewClick(View v) {
        switch (v.getId()) {
            // Adding a card needs real-name verification. Value 1 opens card binding with request
            // code 10000, and 0 opens verification with type 0 and request code 1000. Both codes
            // lead to a reload on return.
            case R.id.btn_main:
                net().get("https://shop.example/api/v3_5/business/centerInfo", BusinessSchoolIndexBean.class, null, new NetGo.Listener() {
                    @Override
                    public void back(Object obj) {
                        if (obj instanceof BusinessSchoolIndexBean.DataBean) {
                            BusinessSchoolIndexBean.DataBean data = (BusinessSchoolIndexBean.DataBean) obj;
                            if (data.getHas_real_name_verify() == 1) {
                                startActivityForResult(new Intent(getApplicationContext(), BindBankCardActivity.class), 10000);
                            } else if (data.getHas_real_name_verify() == 0) {
                                Intent intent = myIntent(RealNameVerifyActivity.class);
                                intent.putExtra("type", 0);
                                startActivityForResult(intent, 1000);
                            }
                        }
                    }
                });
                break;
            case R.id.ll_top_back:
                finish();
                break;
        }
    }

    /**
     * Left empty; expand handling is done by the anonymous listener set in initData.
     */
    @Override
    public void onItemExpend(boolean expend, int position) {
    }

    @Override
    public void onAnimationStateChange(int state, boolean isClosing) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        tv_unbind.setVisibility(View.GONE);
        banknumber_layout.setVisibility(View.VISIBLE);
        getP().getBankCardList();
    }
}
