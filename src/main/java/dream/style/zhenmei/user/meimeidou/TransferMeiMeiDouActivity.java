/*
 * Transfers from the balance passed in as "myCount" to an account chosen in a spinner. The account
 * list comes from TransferMeiMeiDouPresenter.getAccountList and fills mAccountList and the spinner
 * in the same order, so the spinner position in mIndex indexes the list. The amount is checked
 * against the balance on every edit and again on submit. If a pay password is set, it is collected
 * in TransferInputPwdDialog and sent with the account code and amount; otherwise the user is sent
 * to set one. onTransferResult opens TransferResultActivity on status 200.
 */
package dream.style.zhenmei.user.meimeidou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.base.BaseDialog;
import dream.style.club.zm.data.NetDo;
import dream.style.club.zm.data.SpGo;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.ChangeAccountListBean;
import dream.style.zhenmei.bean.SimpleBean;
import dream.style.zhenmei.dialog.HintSetPayPwdDialog;
import dream.style.zhenmei.dialog.TransferInputPwdDialog;
import dream.style.zhenmei.main.bus.SetPayPswActivity;
import dream.style.zhenmei.mvp.presenter.TransferMeiMeiDouPresenter;
import dream.style.zhenmei.mvp.view.TransferMeiMeiDouView;
import dream.style.zhenmei.util.CommonUtils;
import dream.style.zhenmei.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;

/**
 * 美美豆转账
 */

public class TransferMeiMeiDouActivity extends BaseActivity<TransferMeiMeiDouPresenter> implements TransferMeiMeiDouView {
    /**
     * Over-balance warning, shown in place of the balance line.
     */
    TextView tv_title;
    private LinearLayout mLlTopBack;
    private TextView mTvTopTitle;
    private TextView mTvCountTitle;
    private NiceSpinner mNiceSpinner;
    private EditText mEtMeiMeiDou;
    private TextView mTvCount;
    private TextView mTvTransfer;
    /**
     * Balance as text from the intent; parsed with Double.valueOf on each edit.
     */
    private String mMyCount;
    private List<ChangeAccountListBean.DataBean> mAccountList=new ArrayList<>();
    /**
     * Selected spinner position, used as the index into mAccountList when sending.
     */
    private int mIndex=0;
    /**
     * Decides which dialog submit opens; re-read in onResume.
     */
    private boolean mUserHasSetPayPsw;
    /**
     * Created once and reused; each attempt overwrites the same three keys before sending.
     */
    private HashMap<String, Object> mRequestHashMap;

    @Override
    protected TransferMeiMeiDouPresenter createPresenter() {
        return new TransferMeiMeiDouPresenter(this);
    }

    /**
     * Starts the screen without a request code, unlike MyMeiMeiDouActivity, which uses code 10000
     * with the same "myCount" extra.
     */
    public static void newInstance(Context context, String myCount) {
        Intent intent = new Intent(context, TransferMeiMeiDouActivity.class);
        intent.putExtra("myCount", myCount);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_transfer_mei_mei_dou;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mMyCount = getIntent().getStringExtra("myCount");
        mUserHasSetPayPsw = SpGo.user().isUserHasSetPayPsw();
        mRequestHashMap = CommonUtils.getObjectRequestHashMap();
        initView();
        setData();
        setListener();
        // The spinner stays empty and mAccountList stays empty until getAccountListResult
        // succeeds.
        getP().getAccountList();
    }

    private void setData() {
        mTvCount.setText("" + mMyCount);
    }

    private void setListener() {
        mNiceSpinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                mIndex=position;
            }
        });
        mEtMeiMeiDou.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With balance "50", typing "60" hides the balance, disables transfer and shows
                // the warning; "50" is not greater, so it is allowed, and empty input always takes
                // the else branch.
                if (!TextUtils.isEmpty(mEtMeiMeiDou.getText().toString().trim()) && amountOf(mEtMeiMeiDou.getText().toString().trim()) > Double.valueOf(mMyCount)) {
                    mTvCountTitle.setVisibility(View.GONE);
                    mTvCount.setVisibility(View.GONE);
                    mTvTransfer.setEnabled(false);
                    tv_title.setVisibility(View.VISIBLE);
                } else {
                    mTvCountTitle.setVisibility(View.VISIBLE);
                    mTvCount.setText("" + mMyCount);
                    mTvTransfer.setEnabled(true);
                    mTvCountTitle.setVisibility(View.VISIBLE);
                    mTvCount.setVisibility(View.VISIBLE);
                    tv_title.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mTvTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Checks run in order: empty input, then zero. A lone "." parses to 0 in amountOf,
                // and comparing the parsed value to 0 also catches "0" and "0.00".
                if (TextUtils.isEmpty(mEtMeiMeiDou.getText().toString().trim())) {
                    ToastUtil.showFaildShortToastCenter("美美豆数量不能为空");
                    return;
                }
                if(amountOf(mEtMeiMeiDou.getText().toString().trim())==0){
                    ToastUtil.showFaildShortToastCenter("美美豆转账数量需要大于0");
                    return;
                }
                if (mUserHasSetPayPsw) {
                    // The dialog is given the amount text as typed, not trimmed.
                    TransferInputPwdDialog dialog = new TransferInputPwdDialog(getSupportFragmentManager(),"" + mEtMeiMeiDou.getText().toString(), new TransferInputPwdDialog.OnViewClickListener() {
                        @Override
                        public void onInputFinish(BaseDialog dialog, String pwd) {
                            dialog.dismiss();
                            // Covers an empty mAccountList when the account list request failed or
                            // returned no accounts.
                            if (mIndex < 0 || mIndex >= mAccountList.size()) {
                                ToastUtil.showFaildShortToastCenter("转账失败");
                                return;
                            }
                            mRequestHashMap.put("user_code_dw",mAccountList.get(mIndex).getUser_code_dw());
                            // The amount is sent as the raw text, not the parsed double.
                            mRequestHashMap.put("amount",mEtMeiMeiDou.getText().toString());
                            // The password is encrypted with NetDo.toRSA before it goes into the
                            // request.
                            mRequestHashMap.put("pay_password", NetDo.toRSA(pwd));
                            // This request performs the transfer. Its outcome arrives in
                            // onTransferResult.
                            getP().transfer(mRequestHashMap);
                        }
                    });
                    dialog.show();
                } else {
                    HintSetPayPwdDialog hintSetPayPwdDialog = new HintSetPayPwdDialog(getSupportFragmentManager(), new HintSetPayPwdDialog.OnViewClickListener() {
                        @Override
                        public void onPositiveClick(BaseDialog baseDialog) {
                            baseDialog.dismiss();
                            // After a pay password is set, onResume re-reads the flag, so the next
                            // submit takes the password-dialog path.
                            startActivityForResult(new Intent(getApplicationContext(), SetPayPswActivity.class), 2000);
                        }
                    });
                    hintSetPayPwdDialog.show();
                }
            }
        });
        mLlTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAc();
            }
        });
    }

    // Text that is not a number, such as a lone ".", counts as zero.
    private double amountOf(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUserHasSetPayPsw = SpGo.user().isUserHasSetPayPsw();
    }

    private void initView() {
        mLlTopBack = (LinearLayout) findViewById(R.id.ll_top_back);
        mTvTopTitle = (TextView) findViewById(R.id.tv_top_title);
        mTvTopTitle.setText(getString(R.string.my_meimei_dou));

        mTvCountTitle = (TextView) findViewById(R.id.tv_count_title);
        mNiceSpinner = (NiceSpinner) findViewById(R.id.nice_spinner);
        mEtMeiMeiDou = (EditText) findViewById(R.id.et_meimeidou);
        mTvCount = (TextView) findViewById(R.id.tv_count);
        mTvTransfer = (TextView) findViewById(R.id.tv_transfer);
        tv_title = (TextView) findViewById(R.id.tv_title);

    }

    @Override
    public void onTransferResult(SimpleBean simpleBean) {
        // Only status 200 counts as success; any other status shows the failure toast.
        if(simpleBean.getStatus()==200){
            TransferResultActivity.newInstance(this);
        }else{
            ToastUtil.showFaildShortToastCenter("转账失败");
        }
    }

    @Override
    public void getAccountListResult(boolean isSusccess, ChangeAccountListBean accountListBean) {
        // On failure or an empty list, the previous accounts and spinner items are kept.
        if (isSusccess&&accountListBean.getData().size()>0){
            mAccountList.clear();
            mAccountList.addAll(accountListBean.getData());
            List<String> list = new LinkedList<>();
            for (ChangeAccountListBean.DataBean dataBean : mAccountList) {
                list.add(dataBean.getUser_code_dw());
            }
            // Spinner items are the user_code_dw strings in mAccountList order, so a position maps
            // directly to an account.
            mNiceSpinner.attachDataSource(list);
            mNiceSpinner.setSelectedIndex(0);
        }
    }
}
