/*
 * Lets the user choose between two after-sale options for one ordered product. initData fills the
 * product and order summary from intent extras. A tap on either option opens ReturnActivity with
 * flag "1" or "2", along with the same product, detail bean and return id. When ReturnActivity
 * comes back with a data intent, this screen returns a result to its own caller and closes, so the
 * flow unwinds together.
 */
package dream.style.zhenmei.main.aftersale.aftermarket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import dream.style.club.zm.base.BaseActivity;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.AfterSaleApplyBean;
import dream.style.zhenmei.bean.OrderDetailBean;
import dream.style.zhenmei.bean.ReturnUpdateDetailBean;
import dream.style.zhenmei.util.play.ImageViewUtils;

public class SelectAftermarketTypeActivity extends BaseActivity {
    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.tv_order_sn)
    TextView tv_order_sn;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_order_type)
    TextView tv_order_type;
    /**
     * Received under the "product" extra and forwarded to ReturnActivity under a different key,
     * "orderProductBean".
     */
    OrderDetailBean.DataBean.ProductInfoBean.OrderProductBean orderProductBean;
    /**
     * Only forwarded to ReturnActivity and never read here, so a missing extra just passes on
     * null.
     */
    ReturnUpdateDetailBean updateDetailBean;
    AfterSaleApplyBean.DataBean.ListBean applyBeanListBean;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_select_aftermarket_type;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTopTitle.setText("选择售后类型");
        // "product" and "AfterSaleApplyBeanListBean" must both be present, because the lines below
        // call their getters with no null check.
        updateDetailBean=(ReturnUpdateDetailBean)getIntent().getSerializableExtra("returnOrderDetailBean");
        orderProductBean=(OrderDetailBean.DataBean.ProductInfoBean.OrderProductBean)getIntent().getSerializableExtra("product");
        applyBeanListBean=(AfterSaleApplyBean.DataBean.ListBean)getIntent().getSerializableExtra("AfterSaleApplyBeanListBean");
        ImageViewUtils.loadImageByUrl(image, orderProductBean.getProduct_image(), SelectAftermarketTypeActivity.this);
        name.setText(orderProductBean.getProduct_name());
        number.setText(""+orderProductBean.getNum());
        price.setText("¥"+orderProductBean.getItem_price());

        tv_create_time.setText(applyBeanListBean.getAdd_time());
        tv_order_sn.setText(applyBeanListBean.getOrder_sn());
        // Nothing follows the switch, so returning early skips only the pay-type text. Codes other
        // than "1" to "4" also leave tv_pay_type as laid out.
        if (applyBeanListBean.getPay_type()==null)return;
        switch (applyBeanListBean.getPay_type()){
            case "1":
                tv_pay_type.setText(getResources().getString(R.string.wechat_payment));
                break;
            case "2":
                tv_pay_type.setText(getResources().getString(R.string.alipay_payment));
                break;
            case "3":
                tv_pay_type.setText(getResources().getString(R.string.p_payment));
                break;
            case "4":
                tv_pay_type.setText("线下支付");
                break;
        }
    }

    @OnClick({R.id.return_good_layout, R.id.return_money_layout,R.id.ll_top_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finish();
                break;
                case R.id.return_good_layout:
                    // Request code 1000 is not checked in onActivityResult, which reacts to any
                    // result that carries data.
                    startActivityForResult(new Intent(getApplicationContext(),ReturnActivity.class)
                            .putExtra("flag","1").putExtra("orderProductBean",orderProductBean).putExtra("returnOrderDetailBean",updateDetailBean)
                            .putExtra("return_id",getIntent().getStringExtra("return_id")),1000);
                    break;
                case R.id.return_money_layout:
                    startActivityForResult(new Intent(getApplicationContext(),ReturnActivity.class)
                            .putExtra("flag","2").putExtra("orderProductBean",orderProductBean).putExtra("returnOrderDetailBean",updateDetailBean)
                            .putExtra("return_id",getIntent().getStringExtra("return_id")),1000);
                    break;



        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data!=null){
            Intent intent=getIntent();
            // The caller gets its own launch intent back with flag "1" and result code 1000,
            // whichever option was taken. A null data intent, as when ReturnActivity finishes
            // without setting a result, keeps this screen open.
            intent.putExtra("flag","1");
            setResult(1000,intent);
            finish();
        }

    }
}
