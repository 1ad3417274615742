/*
 * Shows the paged list of after-sale returns still in process and lets each row be opened, edited,
 * cancelled, given a memo or tracked by shipment. Listing works as in the completed list: getData
 * fetches Page, and setData replaces or appends rows and keeps datas in step with the adapter. Row
 * actions arrive through the adapter's view click listener. Edit first fetches the return's detail
 * in getDetail, cancel asks for confirmation before sending a cancel request, and memo and
 * logistics open screens directly. A reload from page 1 follows a successful cancel, a
 * pull-to-refresh, a returning activity whose result has flag "1", or an AfterSaleApplyEvent from
 * the EventBus, which this instance joins in its constructor and leaves in onDestroy.
 */
package dream.style.zhenmei.main.aftersale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseFragment;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.ReturnListAdapter;
import dream.style.zhenmei.bean.AfterSaleApplyBean;
import dream.style.zhenmei.bean.OrderDetailBean;
import dream.style.zhenmei.bean.ReturnListBean;
import dream.style.zhenmei.bean.ReturnUpdateDetailBean;
import dream.style.zhenmei.dialog.MyCommonDialog;
import dream.style.zhenmei.event.AfterSaleApplyEvent;
import dream.style.zhenmei.main.aftersale.aftermarket.ReturnActivity;
import dream.style.zhenmei.main.aftersale.aftermarket.SelectAftermarketTypeActivity;
import dream.style.zhenmei.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class AfterSaleProcessingFragment extends BaseFragment {

    /**
     * Page counter of this instance. A new screen starts again at page 1 when its view is set up.
     */
    private int Page = 1;
    /**
     * Rows requested per page, sent with every list request.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Rows shown, in adapter order; item clicks look rows up here by position, so it must match
     * the adapter.
     */
    private List<ReturnListBean.DataBean.ListBean> datas = new ArrayList<>();
    private ReturnListAdapter mAdapter;
    /**
     * Status filter for list requests, also passed to the adapter and the detail screen.
     */
    String type = "process";
    RecyclerView recyclerView;
    SwipeRefreshLayout refresh;
    LinearLayout nodata_layout;

    /**
     * Sent as the returnOrderDetailBean extra when the memo screen is opened.
     */
    ReturnUpdateDetailBean updateDetailBean;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_aftersale_apply;
    }

    public AfterSaleProcessingFragment() {
        // Registered at construction and unregistered in onDestroy, so events reach this instance
        // for its whole lifetime, not only while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    public static AfterSaleProcessingFragment newInstance() {
        return new AfterSaleProcessingFragment();
    }

    /**
     * Fetches the return's current detail, then opens the type-selection screen with data merged
     * from the list row and the response. Add time, order number and pay type come from the row.
     * Product id, image, quantity, name and price come from the detail, with the paid price stored
     * as the item price. A non-200 status or a parse failure does nothing, so the tap then has no
     * visible effect.
     */
    private void getDetail(String returnId, ReturnListBean.DataBean.ListBean item) {
        HttpUtil.returnupdateDetail(returnId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                try {
                    JSONObject object = new JSONObject(json);
                    if (object.getInt("status") == 200) {
                        ReturnUpdateDetailBean bean = GsonUtil.getInstance().fromJson(json,
                                ReturnUpdateDetailBean.class);
                        AfterSaleApplyBean.DataBean.ListBean listBean = new AfterSaleApplyBean.DataBean.ListBean();
                        listBean.setAdd_time(item.getOrder_add_time());
                        listBean.setOrder_sn(item.getOrder_sn());
                        listBean.setPay_type("" + item.getPay_type());

                        OrderDetailBean.DataBean.ProductInfoBean.OrderProductBean orderProductBean = new OrderDetailBean.DataBean.ProductInfoBean.OrderProductBean();
                        orderProductBean.setId(bean.getData().getOrder_product().getId());
                        orderProductBean.setProduct_image(bean.getData().getOrder_product().getProduct_image());
                        orderProductBean.setNum(bean.getData().getOrder_product().getNum());
                        orderProductBean.setItem_price(bean.getData().getOrder_product().getPay_price());
                        orderProductBean.setProduct_name(bean.getData().getOrder_product().getProduct_name());
                        // Request code 1000; when that screen returns, the list reloads only if
                        // the result carries flag "1".
                        startActivityForResult(new Intent(getContext(),
                                SelectAftermarketTypeActivity.class).putExtra("product", orderProductBean)
                                .putExtra("AfterSaleApplyBeanListBean", listBean)
                                .putExtra("return_id", "" + bean.getData().getId())
                                .putExtra("returnOrderDetailBean", bean), 1000);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Uses the same paging as the completed list. A non-200 status or a failed request stops the
     * load-more and refresh spinners. A parse failure on page 1 empties the list, and any parse
     * failure ends load-more.
     */
    private void getData() {
        HttpUtil.returnList(Page, PAGE_SIZE, type, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                try {
                    JSONObject object = new JSONObject(json);
                    if (object.getInt("status") == 200) {
                        ReturnListBean bean = GsonUtil.getInstance().fromJson(json,
                                ReturnListBean.class);
                        setData(bean.getData().getList());
                    } else {
                        if (mAdapter != null) {
                            mAdapter.loadMoreComplete();
                        }
                        refresh.setRefreshing(false);
                    }
                } catch (Exception e) {
                    if (Page == 1 && mAdapter != null) {
                        if (mAdapter != null) {
                            datas.clear();
                            mAdapter.setNewData(datas);
                        }
                    }
                    if (mAdapter != null)
                        mAdapter.loadMoreEnd();
                    refresh.setRefreshing(false);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (mAdapter != null)
                    mAdapter.loadMoreComplete();
                refresh.setRefreshing(false);
            }
        });
    }

    private void setData(List<ReturnListBean.DataBean.ListBean> list) {
        // Unlike the completed list, datas is updated together with the adapter in each branch.
        // For example, page 1 with 10 rows sets datas to those 10, and page 2 with 4 rows appends
        // them to both, for 14.
        if (Page == 1) {
            datas.clear();
            datas.addAll(list);
            mAdapter.setNewData(list);
        } else {
            // An empty later page ends load-more before the listener and visibility steps run, so
            // Page keeps that page's number until something resets it to 1.
            if (list.size() == 0) {
                mAdapter.loadMoreEnd();
                return;
            } else {
                mAdapter.addData(list);
                datas.addAll(list);
            }
        }
        // Set again after every successful load. Each trigger advances the page before
        // fetching.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Page++;
                getData();
            }
        }, recyclerView);
        if (mAdapter != null)
            mAdapter.loadMoreComplete();
        refresh.setRefreshing(false);
        // Visibility follows datas, so a page-1 load with no rows shows the no-data layout.
        if (datas.size() > 0) {
            nodata_layout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            nodata_layout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerview);
        refresh = view.findViewById(R.id.refresh);
        nodata_layout = view.findViewById(R.id.nodata_layout);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts from the first page, and setData then replaces
                // the rows.
                Page = 1;
                getData();
            }
        });
        mAdapter = new ReturnListAdapter(type);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the row id as a string and request code 1000.
                startActivityForResult(new Intent(getContext(),
                        ReturnOrderDetailActivity.class).putExtra("orderId", "" + datas.get(position).getId())
                        .putExtra("type", type), 1000);
            }
        });
        mAdapter.setOnViewClickListener(new ReturnListAdapter.OnViewClickListener() {
            @Override
            public void editApply(ReturnListBean.DataBean.ListBean bean) {
                // The row goes along with its id so getDetail can take the order fields from it.
                getDetail("" + bean.getId(), bean);
            }

            @Override
            public void cancelApply(ReturnListBean.DataBean.ListBean item) {
                // The left button is labelled sure and sends the cancel request. The right
                // button's handler does nothing.
                MyCommonDialog dialog = new MyCommonDialog(getChildFragmentManager());
                dialog.setLeftTitle(getResources().getString(R.string.sure));
                dialog.setRightTitle(getResources().getString(R.string.cancel));
                dialog.setTile(getResources().getString(R.string.cancel_apply_sale));
                dialog.setOnViewClickListener(new MyCommonDialog.OnViewClickListener() {
                    @Override
                    public void onLefBtn() {
                        HttpUtil.returnCancel(item.getId(), new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String result = response.body();
                                try {
                                    JSONObject object = new JSONObject(result);
                                    // A 200 status reloads from page 1. Any other status shows the
                                    // server's msg, and a parse failure is ignored.
                                    if (object.getInt("status") == 200) {
                                        Page = 1;
                                        getData();
                                    } else {
                                        toast(object.getString("msg"));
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
                dialog.show();
            }

            @Override
            public void inputMemo(ReturnListBean.DataBean.ListBean bean) {
                // Copies the row's return id, product and order fields into a list bean, and then
                // into an order-product bean for the memo screen, which is opened with flag "1"
                // and inputmemo_flag "1". The quantity is the returned quantity, not the ordered
                // one.
                AfterSaleApplyBean.DataBean.ListBean listBean = new AfterSaleApplyBean.DataBean.ListBean();
                listBean.setId(bean.getId());
                listBean.setProduct_image(bean.getOrder_product().getProduct_image());
                listBean.setNum(bean.getReturn_num());
                listBean.setItem_price(bean.getOrder_product().getItem_price());
                listBean.setProduct_name(bean.getOrder_product().getProduct_name());
                listBean.setOrder_sn(bean.getOrder_sn());
                listBean.setAdd_time(bean.getOrder_add_time());
                listBean.setPay_type("" + bean.getPay_type());
                listBean.setProduct_id(bean.getOrder_product_id());
                OrderDetailBean.DataBean.ProductInfoBean.OrderProductBean orderProductBean = new OrderDetailBean.DataBean.ProductInfoBean.OrderProductBean();
                orderProductBean.setId(listBean.getId());
                orderProductBean.setProduct_image(listBean.getProduct_image());
                orderProductBean.setNum(listBean.getNum());
                orderProductBean.setItem_price(listBean.getItem_price());
                orderProductBean.setProduct_name(listBean.getProduct_name());
                orderProductBean.setProduct_id(listBean.getProduct_id());
                startActivityForResult(new Intent(getContext(),
                        ReturnActivity.class).putExtra("flag", "1")
                        .putExtra("orderProductBean", orderProductBean)
                        .putExtra("returnOrderDetailBean", updateDetailBean)
                        .putExtra("return_id", "" + bean.getId())
                        .putExtra("inputmemo_flag", "1"), 1000);
            }

            @Override
            public void checkLogistical(ReturnListBean.DataBean.ListBean bean) {
                // Returns without opening anything when the row, its extend object or its delivery
                // number is null, so the tracking screen opens only with a delivery number.
                if (bean == null ||
                        bean.getOrder_return_extend() == null ||
                        bean.getOrder_return_extend().getDelivery_sn() == null)
                    return;
                else
                    startActivity(new Intent(getContext(),
                            ReturnOrderInformationActivity.class)
                            .putExtra("id", "" + bean.getId())
                            .putExtra("delivery_sn", bean.getOrder_return_extend().getDelivery_sn())
                            .putExtra("shipper_code", bean.getOrder_return_extend().getShipper_code()));
            }
        });
        Page = 1; // a new screen starts again at page 1
        getData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with flag "1" reloads. A missing intent or flag, or any other value, keeps
        // the current rows and Page, for example when the detail screen returns without data.
        if (data == null)
            return;
        if (data.getStringExtra("flag") == null)
            return;
        if (data.getStringExtra("flag").equals("1")) {
            Page = 1;
            getData();
        }
    }

    /**
     * Delivered on the main thread. Every apply event resets the page to 1 and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AfterSaleApplyEvent event) {
        Page = 1;
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in the constructor, so the destroyed fragment no longer
        // receives events.
        EventBus.getDefault().unregister(this);
    }
}
