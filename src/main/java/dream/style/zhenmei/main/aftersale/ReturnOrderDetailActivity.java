/*
 * Shows one after-sale request. On start it fetches the request using the "orderId" intent extra,
 * parses the reply into a ReturnOrderDetailBean kept in a field, and fills the product, status,
 * reason, count and logistics views from it. The status text and which buttons show depend on
 * is_finish, return_status, apply_status, receipt_status and finance_status taken together. Click
 * listeners are attached before the reply arrives, so onClick first checks that the bean is set,
 * and until then it only lets the user leave the page. Once loaded, clicks can cancel the request
 * on the server, reopen it for editing, enter return shipping, view logistics or post an event
 * that switches the main tab.
 */
package dream.style.zhenmei.main.aftersale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.AfterSaleApplyBean;
import dream.style.zhenmei.bean.OrderDetailBean;
import dream.style.zhenmei.bean.ReturnOrderDetailBean;
import dream.style.zhenmei.dialog.MyCommonDialog;
import dream.style.zhenmei.event.ChangeMainTabToOneEvent;
import dream.style.zhenmei.main.aftersale.aftermarket.ReturnActivity;
import dream.style.zhenmei.main.aftersale.aftermarket.SelectAftermarketTypeActivity;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.play.ImageViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ReturnOrderDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_return_sn)
    TextView tv_return_sn;
    @BindView(R.id.tv_refuse)
    TextView tv_refuse;
    @BindView(R.id.tv_addtime)
    TextView tv_addtime;
    @BindView(R.id.tv_service_type)
    TextView tv_service_type;
    @BindView(R.id.tv_apply_reason)
    TextView tv_apply_reason;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.product_name)
    TextView product_name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.tv_return_home)
    TextView tv_return_home;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.back_layout)
    RelativeLayout back_layout;
    /**
     * Stays null until a detail reply with status 200 has been parsed. onClick treats null as "not
     * loaded", and every branch after its guard reads this bean.
     */
    ReturnOrderDetailBean returnOrderDetailBean;
    @BindView(R.id.tv_input)
    TextView tv_input;
    @BindView(R.id.tv_check_logisics)
    TextView tv_check_logisics;
    @BindView(R.id.tv_pv)
    TextView tv_pv;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_return_number)
    TextView tv_return_number;
    @BindView(R.id.tv_sku)
    TextView tv_sku;
    @BindView(R.id.tv_logistics_code)
    TextView tv_logistics_code;
    @BindView(R.id.tv_return_way)
    TextView tv_return_way;

    @Override
    protected void initData(Bundle savedInstanceState) {
        tv_return_home.setOnClickListener(this);
        // The request is asynchronous, so initData goes on and attaches the listeners below before
        // onSuccess runs. The id comes straight from the "orderId" extra, and the tv_input branch
        // reuses the same extra as return_id.
        HttpUtil.returnDetail(getIntent().getStringExtra("orderId"), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Only a reply whose status is 200 is mapped into the bean. Any other status
                    // leaves the bean null and the page unfilled. A body that is not JSON, or that
                    // lacks "status", throws into the catch, and the update stops at that point.
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        returnOrderDetailBean = GsonUtil.getInstance().fromJson(json, ReturnOrderDetailBean.class);
                        ImageViewUtils.filletImage(image, returnOrderDetailBean.getData().getOrder_product().getProduct_image(), 5, ReturnOrderDetailActivity.this);

                        product_name.setText(returnOrderDetailBean.getData().getOrder_product().getProduct_name());
                        price.setText(returnOrderDetailBean.getData().getOrder_product().getDeduction_price());
                        // The reason line is a string resource prefix followed directly by the
                        // server's return_reason, with no separator added.
                        tv_apply_reason.setText(getResources().getString(R.string.return_reason) + returnOrderDetailBean.getData().getReturn_reason());

                        // Type codes 1, 2 and 3 each get a fixed label. Any other code leaves
                        // tv_service_type with its layout text.
                        if (returnOrderDetailBean.getData().getReturn_type() == 1) {
                            tv_service_type.setText("退货退款");
                        } else if (returnOrderDetailBean.getData().getReturn_type() == 2) {
                            tv_service_type.setText("换货");
                        } else if (returnOrderDetailBean.getData().getReturn_type() == 3) {
                            tv_service_type.setText("仅退款");
                        }
                        //是否完成
                        ReturnOrderDetailBean.DataBean dataBean = returnOrderDetailBean.getData();
                        // The finished-success case needs all four flags to match exactly. Return
                        // type 1 shows refund_succeeded and every other type shows
                        // refund_successful. For example, is_finish 1 and return_status 1 with
                        // receipt_status 1 sets no text here, so tv_state keeps whatever it had.
                        if (dataBean.getIs_finish() == 1 && dataBean.getReturn_status() == 1 && dataBean.getApply_status() == 1 && dataBean.getReceipt_status() == 0) {
                            if (returnOrderDetailBean.getData().getReturn_type() == 1) {
                                tv_state.setText(getResources().getString(R.string.refund_succeeded));
                            } else {
                                tv_state.setText(getResources().getString(R.string.refund_successful));
                            }
                        }

                        //申请被拒绝
                        if (dataBean.getIs_finish() == 1 && dataBean.getReturn_status() == 2) {
                            // Rejected case. title2 starts with a fixed label, then each stage
                            // that reports 2 overwrites it in turn, so the last matching check
                            // wins. With apply_status 2 and finance_status 2, the finance remark
                            // is shown.
                            title2.setVisibility(View.VISIBLE);
                            title2.setText("拒绝申请");
                            if (returnOrderDetailBean.getData().getReturn_type() == 1) {
                                tv_state.setText(getResources().getString(R.string.return_refund_failed));
                            } else {
                                tv_state.setText(getResources().getString(R.string.refund_failed));
                            }
                            tv_return_home.setVisibility(View.VISIBLE);
                            if (returnOrderDetailBean.getData().getApply_status() == 2) {
                                title2.setText(returnOrderDetailBean.getData().getApply_remark());
                            }
                            if (returnOrderDetailBean.getData().getReceipt_status() == 2) {
                                title2.setText(returnOrderDetailBean.getData().getReceipt_admin_remark());
                            }
                            if (returnOrderDetailBean.getData().getFinance_status() == 2) {
                                title2.setText(returnOrderDetailBean.getData().getFinanace_remark());
                            }
                        }


                        //已取消的状态
                        if (dataBean.getIs_finish() == 1 && dataBean.getReturn_status() == 3) {
                            // Cancelled case. The refusal and reason rows are hidden, and the
                            // return-home button and title2 are shown instead.
                            tv_state.setText(getResources().getString(R.string.order_cancel));
                            tv_return_home.setVisibility(View.VISIBLE);
                            title2.setVisibility(View.VISIBLE);
                            title2.setText("取消申请");
                            tv_refuse.setVisibility(View.GONE);
                            tv_apply_reason.setVisibility(View.GONE);
                        }

                        //申请中的状态
                        if (dataBean.getReturn_status() == 0 && dataBean.getIs_finish() == 0) {
                            // Pending case: return_status 0 with is_finish 0. This is the only
                            // place tv_cancel is made visible. The in-progress text is chosen per
                            // return_type in the same way as the service label.
                            tv_cancel.setVisibility(View.VISIBLE);
                            tv_edit.setVisibility(View.GONE);
                            if (returnOrderDetailBean.getData().getReturn_type() == 1) {
                                tv_state.setText("退货退款处理中");
                            } else if (returnOrderDetailBean.getData().getReturn_type() == 2) {
                                tv_state.setText("换货处理中");
                            } else if (returnOrderDetailBean.getData().getReturn_type() == 3) {
                                tv_state.setText("仅退款处理中");
                            }
                        }
                        tv_return_sn.setText(returnOrderDetailBean.getData().getReturn_sn());
                        // tv_refuse follows the same precedence as title2: finance remark, then
                        // receipt remark, then apply remark. It runs for every status, but in the
                        // cancelled case the view was already hidden above, so the text set here
                        // is not seen.
                        if (returnOrderDetailBean.getData().getApply_status() == 2) {
                            tv_refuse.setText(getResources().getString(R.string.audit_reason) + ":" + returnOrderDetailBean.getData().getApply_remark());
                        }
                        if (returnOrderDetailBean.getData().getReceipt_status() == 2) {
                            tv_refuse.setText(getResources().getString(R.string.audit_reason) + ":" + returnOrderDetailBean.getData().getReceipt_admin_remark());
                        }
                        if (returnOrderDetailBean.getData().getFinance_status() == 2) {
                            tv_refuse.setText(getResources().getString(R.string.audit_reason) + ":" + returnOrderDetailBean.getData().getFinanace_remark());
                        }
                        tv_addtime.setText(returnOrderDetailBean.getData().getAdd_time());

                        // Only return type 1 toggles between entering shipping (no
                        // order_return_extend yet) and checking logistics (extend present). For
                        // types 2 and 3, both buttons keep their layout visibility.
                        if (returnOrderDetailBean.getData().getReturn_type() == 1) {
                            if (returnOrderDetailBean.getData().getOrder_return_extend() == null) {
                                tv_input.setVisibility(View.VISIBLE);
                                tv_check_logisics.setVisibility(View.GONE);
                            } else {
                                tv_input.setVisibility(View.GONE);
                                tv_check_logisics.setVisibility(View.VISIBLE);
                            }
                        }
                        // Each value is concatenated after a fixed label. The bought count is the
                        // order product's num and the after-sale count is return_num, so buying 3
                        // and returning 1 shows 3 and 1 on separate rows.
                        tv_pv.setText("获得消费值:" + returnOrderDetailBean.getData().getOrder_product().getPv());
                        tv_number.setText("购买数量:" + returnOrderDetailBean.getData().getOrder_product().getNum());
                        tv_return_number.setText("售后数量:" + returnOrderDetailBean.getData().getReturn_num());
                        tv_sku.setText("规格:" + returnOrderDetailBean.getData().getOrder_product().getProduct_attr_value());


                        // logistics_layout and tv_logistics_name are not bound fields, so they are
                        // looked up on each successful load. The block depends only on
                        // order_return_extend, whatever the return type.
                        LinearLayout logistics_layout = findViewById(R.id.logistics_layout);
                        if (returnOrderDetailBean.getData().getOrder_return_extend() != null) {
                            logistics_layout.setVisibility(View.VISIBLE);
                            tv_logistics_code.setText(returnOrderDetailBean.getData().getOrder_return_extend().getDelivery_sn());
                            TextView tv_logistics_name = findViewById(R.id.tv_logistics_name);
                            tv_logistics_name.setText(returnOrderDetailBean.getData().getOrder_return_extend().getShipper_name());
                        } else {
                            logistics_layout.setVisibility(View.GONE);
                        }

                    }
                } catch (Exception e) {

                }
            }
        });
        // These taps can arrive while returnOrderDetailBean is still null, because the reply comes
        // later. onClick guards against that.
        tv_cancel.setOnClickListener(this);
        tv_edit.setOnClickListener(this);
        tv_return_home.setOnClickListener(this);
        back_layout.setOnClickListener(this);
        tv_input.setOnClickListener(this);
        tv_check_logisics.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // details not loaded yet: only leaving the page is possible
        if (returnOrderDetailBean == null) {
            // Before loading, back_layout is the only id that does anything; every other tap
            // returns without effect.
            if (v.getId() == R.id.back_layout) {
                finish();
            }
            return;
        }

        // A copy of the ordered product is built on every click of a loaded page, including back.
        // pay_price is stored as item_price. The tv_edit and tv_input branches send this copy as
        // an extra.
        OrderDetailBean.DataBean.ProductInfoBean.OrderProductBean product = new OrderDetailBean.DataBean.ProductInfoBean.OrderProductBean();
        product.setId((returnOrderDetailBean.getData().getOrder_product().getId()));
        product.setProduct_image(returnOrderDetailBean.getData().getOrder_product().getProduct_image());
        product.setNum((returnOrderDetailBean.getData().getOrder_product().getNum()));
        product.setItem_price((returnOrderDetailBean.getData().getOrder_product().getPay_price()));
        product.setProduct_name(returnOrderDetailBean.getData().getOrder_product().getProduct_name());
        switch (v.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.tv_cancel:
                // The left button is labelled with the "sure" string and confirms the
                // cancellation; the right one carries the "cancel" label.
                MyCommonDialog cancelApplyDialog = new MyCommonDialog(getSupportFragmentManager());
                cancelApplyDialog.setLeftTitle(getResources().getString(R.string.sure));
                cancelApplyDialog.setRightTitle(getResources().getString(R.string.cancel));
                cancelApplyDialog.setTile(getResources().getString(R.string.cancel_apply_sale));
                cancelApplyDialog.setOnViewClickListener(new MyCommonDialog.OnViewClickListener() {
                    @Override
                    public void onLefBtn() {
                        // Cancels using the request's own data id, not the intent's orderId. On
                        // status 200 the page finishes; otherwise the server's "msg" is shown as a
                        // toast. A body that does not parse ends in the empty catch.
                        HttpUtil.returnCancel(returnOrderDetailBean.getData().getId(), new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String json = response.body();
                                try {
                                    JSONObject jsonObject = new JSONObject(json);
                                    int status = jsonObject.getInt("status");
                                    if (status == 200) {
                                        finish();
                                    } else {
                                        toast(jsonObject.getString("msg"));
                                    }


                                } catch (Exception e) {

                                }
                            }
                        });
                    }

                    @Override
                    public void onRightBrn() {

                    }
                });
                cancelApplyDialog.show();
                break;
            case R.id.tv_edit:
                //编辑
                AfterSaleApplyBean.DataBean.ListBean listBean = new AfterSaleApplyBean.DataBean.ListBean();
                // Rebuilds the list item from the order's add time, order number and pay_type.
                // pay_type is turned into a String by appending "".
                listBean.setAdd_time(returnOrderDetailBean.getData().getOrder_add_time());
                listBean.setOrder_sn(returnOrderDetailBean.getData().getOrder_sn());
                listBean.setPay_type(returnOrderDetailBean.getData().getPay_type() + "");

                // return_id is sent as a String and the request code is 1000. The product copy
                // built above goes along as "product".
                startActivityForResult(new Intent(getApplicationContext(), SelectAftermarketTypeActivity.class)

                        .putExtra("product", product)
                        .putExtra("AfterSaleApplyBeanListBean", listBean)
                        .putExtra("return_id", returnOrderDetailBean.getData().getId() + "")

                    , 1000);

                // finishAc runs right after startActivityForResult returns, without waiting for
                // any result for request 1000.
                finishAc();
                break;
            case R.id.tv_input:
                // return_id is taken from the intent extra. If that extra is absent, appending ""
                // to null gives the text "null". Both flag and inputmemo_flag are sent as "1".
                startActivityForResult(new Intent(getApplicationContext(), ReturnActivity.class)
                        .putExtra("flag", "1")
                        .putExtra("orderProductBean", product)
                        .putExtra("return_id", getIntent().getStringExtra("orderId") + "")
                        .putExtra("inputmemo_flag", "1")
                    , 1000);
                break;
            case R.id.tv_return_home:
                // Only posts the event; this page stays open.
                EventBus.getDefault().post(new ChangeMainTabToOneEvent());
                break;
            case R.id.tv_check_logisics:
                // The button is shown only when order_return_extend is non-null (set while loading
                // type 1 requests), and delivery_sn and shipper_code are read from it here.
                startActivity(new Intent(getApplicationContext(), ReturnOrderInformationActivity.class)
                    .putExtra("id", returnOrderDetailBean.getData().getId() + "")
                    .putExtra("delivery_sn", returnOrderDetailBean.getData().getOrder_return_extend().getDelivery_sn())
                    .putExtra("shipper_code", returnOrderDetailBean.getData().getOrder_return_extend().getShipper_code()));
                break;

        }
    }

    @Override
    protected int setLayoutId() {
        // All @BindView ids and findViewById lookups in this class refer to views in this layout.
        return R.layout.activity_return_order_detail;
    }
}
