/*
 * Loads the supported banks into a list on start, records the tapped bank's name and shows it. The
 * bind button sends that name with the typed card number through the API service. Both requests
 * run through RxSchedulers.io and are kept in one CompositeDisposable that is cleared on destroy,
 * and errors from either go to fail. A bound card sets RESULT_OK and finishes, so the caller can
 * reload its card list.
 */
package dream.style.zhenmei.main.bus;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.club.zm.base.BaseActivity;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.SupportBankAdapter;
import dream.style.zhenmei.bean.SimpleBean;
import dream.style.zhenmei.bean.SupportBankBean;
import dream.style.zhenmei.mvp.model.RxSchedulers;
import dream.style.zhenmei.mvp.view.BindBankCardView;
import dream.style.zhenmei.util.retrofit.RetrofitManager;
import dream.style.zhenmei.util.retrofit.exception.MyException;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Binds a bank card to the real-name verified member: pick one of the supported banks, type the
 * card number, submit. Returns RESULT_OK once bound.
 */
public class BindBankCardActivity extends BaseActivity implements BindBankCardView {
    private TextView tvBankName;
    private EditText etCardNo;
    private SupportBankAdapter adapter;
    /**
     * Name of the picked bank, null until a row is tapped.
     */
    private String bankName;
    /**
     * Holds every subscription so onDestroy can dispose all of them at once.
     */
    private final CompositeDisposable requests = new CompositeDisposable();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bind_bank_card;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_top_title)).setText("添加银行卡");
        findViewById(R.id.ll_top_back).setOnClickListener(v -> finishAc());
        tvBankName = findViewById(R.id.tv_bank_name);
        etCardNo = findViewById(R.id.et_card_no);
        // Shown until a bank is tapped; bankName stays null meanwhile.
        tvBankName.setText(R.string.please_select);
        RecyclerView rv = findViewById(R.id.rv_bank);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SupportBankAdapter(new ArrayList<>());
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            bankName = adapter.getItem(position).getName();
            tvBankName.setText(bankName);
        });
        TextView btnMain = findViewById(R.id.btn_main);
        btnMain.setText(R.string.bind);
        btnMain.setOnClickListener(v -> bind());
        requests.add(RetrofitManager.getApiService().getSupportBank().compose(RxSchedulers.io())
                .subscribe(this::onGetSupportBank, this::fail));
    }

    private void bind() {
        // Spaces are stripped, so "6222 0000 1234" is sent as "622200001234".
        String card = etCardNo.getText().toString().replace(" ", "");
        // The bank is checked before the number, so with both missing only the bank prompt shows.
        if (bankName == null) {
            toast("请选择开户银行");
            return;
        }
        if (TextUtils.isEmpty(card)) {
            toast("请输入银行卡号");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("name", bankName);
        map.put("card", card);
        requests.add(RetrofitManager.getApiService().bindBankCard(map).compose(RxSchedulers.io())
                .subscribe(this::onBindBankCard, this::fail));
    }

    private void fail(Throwable t) {
        // Passes the code from handleException and the message in MyException.errorMsg to the base
        // onError.
        onError(MyException.handleException(t), MyException.errorMsg);
    }

    @Override
    public void onGetSupportBank(SupportBankBean bean) {
        // Status 200 with null data toasts msg instead of showing an empty list.
        if (bean.getStatus() == 200 && bean.getData() != null) {
            adapter.setNewData(bean.getData());
        } else {
            toast(bean.getMsg());
        }
    }

    @Override
    public void onBindBankCard(SimpleBean bean) {
        // The server message is toasted for success and failure alike; only status 200 closes the
        // screen.
        toast(bean.getMsg());
        if (bean.getStatus() == 200) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing pending requests stops their callbacks from touching this activity's views
        // after it is gone.
        requests.clear();
        super.onDestroy();
    }
}
