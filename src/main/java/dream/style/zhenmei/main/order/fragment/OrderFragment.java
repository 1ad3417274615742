/*
 * Shows one filtered, paged list of orders with pull-to-refresh and load-more, and turns each
 * order's buttons into dialogs, server requests or screen launches. The filter (type plus a normal
 * or group status) goes into the fragment arguments, and initData reads it back, builds the
 * adapter and requests page 1. getData fetches ten orders for the current Page and setData either
 * replaces the list or appends to it, then registers a load-more listener that advances Page. Page
 * is shared by refresh, load-more, setStatus and activity results, and responses for any other
 * page are dropped. Paying for a status-1 order goes getOrderDetail, then the password dialog,
 * then the pay request, then pay, and these steps share order_id, is_group, orderBean and the two
 * dialogs.
 */
package dream.style.zhenmei.main.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import dream.style.club.zm.base.BaseFragment;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.OrderAbleCommentBean;
import dream.style.zhenmei.bean.OrderBean;
import dream.style.zhenmei.bean.OrderDetailBean;
import dream.style.zhenmei.bean.OrderPayBean;
import dream.style.zhenmei.bean.ShareGroupBean;
import dream.style.zhenmei.bean.ShareProductBean;
import dream.style.zhenmei.dialog.BankCardUnbindPwdDialog;
import dream.style.zhenmei.dialog.CommodityShareDialog;
import dream.style.zhenmei.dialog.MyCommonDialog;
import dream.style.zhenmei.dialog.ShareToWeChatDialog;
import dream.style.zhenmei.event.SearchEvent;
import dream.style.zhenmei.login.HelloActivity;
import dream.style.zhenmei.main.assemble.assemble_result.AssembleResultActivity;
import dream.style.zhenmei.main.bus.ForgotPasswordActivity;
import dream.style.zhenmei.main.classification.PaymentActivity;
import dream.style.zhenmei.main.evaluation.OrderProductEvaluationListActivity;
import dream.style.zhenmei.main.goods.detail.GoodsHelper;
import dream.style.zhenmei.main.order.OrderDetailActivity;
import dream.style.zhenmei.main.order.adapter.OrderAdapter;
import dream.style.zhenmei.main.order.logistics.CheckLogisticsActvity;
import dream.style.zhenmei.main.order.order_evaluation.OrderEvaluationListActivity;
import dream.style.zhenmei.main.payresult.PaymentResultsActivity;
import dream.style.zhenmei.util.ToastUtil;
import dream.style.zhenmei.util.play.EncryptUtils;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.play.SuperNet;
import dream.style.zhenmei.util.play.ViewUtil;
import dream.style.zhenmei.util.retrofit.exception.ErrorCode;
import dream.style.zhenmei.wxapi.WxTool;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class OrderFragment extends BaseFragment {

    /**
     * Shown when datas is empty after a load, with recyclerView hidden; setData swaps the two on
     * every successful load.
     */
    private LinearLayout nodata_layout;
    RecyclerView recyclerView;
    private SwipeRefreshLayout refresh;
    /**
     * One-based page of the latest request. Refresh, setStatus, a status-6 detail and request code
     * 1000 results set it to 1, load-more adds one, and onLoadFailed steps it back when above 1.
     */
    private int Page = 1;
    OrderAdapter adapter;
    /**
     * Kept in step with the adapter's list so that removeData can find an order's index by id.
     * setData fills it and removeData trims it.
     */
    List<OrderBean.DataBean.ListBean> datas = new ArrayList<>();

    /**
     * Picks which of normal_status and group_status carries the filter; the other is set to null.
     */
    public String type;
    public String normal_status;
    public String group_status;
    /**
     * Pay-flow state: set when a status-1 order is clicked or its detail arrives, and read later
     * by the pay callbacks and by pay.
     */
    BankCardUnbindPwdDialog unbindPwdDialog;
    OrderDetailBean orderBean;
    LoadingDialog loadingDialog;
    String order_id;
    int is_group;
    String master_order_sn;

    /**
     * Puts the status into normal_status for "normal_order" and "all" and into group_status for
     * "group_order". For example, ("group_order", "2") gives group_status "2" and normal_status
     * null, and any other type leaves both at their default null. All three values are written to
     * the arguments so that initData reads the same filter back.
     */
    public OrderFragment(String type, String status) {
        this.type = type;
        if (type.equals("normal_order")) {
            this.normal_status = status;
            this.group_status = null;
        } else if (type.equals("group_order")) {
            this.group_status = status;
            this.normal_status = null;
        } else if (type.equals("all")) {
            this.normal_status = status;
            this.group_status = null;
        }
        Bundle bundle = new Bundle();
        bundle.putString("type", this.type);
        bundle.putString("normal_status", this.normal_status);
        bundle.putString("group_status", this.group_status);
        setArguments(bundle);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_order;
    }

    /**
     * Used when the fragment is rebuilt; initData reads type and both statuses back from the
     * arguments.
     */
    public OrderFragment() {
        // The same registration as the other constructor, so onDestroy can always unregister.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The filter comes from the arguments and not from the fields, so a fragment rebuilt
        // through the no-argument constructor still loads the same orders.
        type = getArguments().getString("type");
        normal_status = getArguments().getString("normal_status");
        group_status = getArguments().getString("group_status");
        // A fresh adapter with Page reset to 1, so the first request always replaces the list.
        adapter = new OrderAdapter();
        Page = 1;
        getData();
        adapter.setOnViewClickListener(new OrderAdapter.OnViewClickListener() {
            @Override
            public void onClickItem(OrderBean.DataBean.ListBean bean) {
                // Status 1 records the id, the master serial and a group flag (1 when group_info
                // is present), then fetches the detail, which decides how payment proceeds.
                if (bean.getStatus() == 1) {
                    order_id = "" + bean.getId();
                    master_order_sn = bean.getMaster_order_sn();
                    if (bean.getGroup_info() == null) {
                        is_group = 0;
                    } else {
                        is_group = 1;
                    }
                    getOrderDetail(bean);
                } else if (bean.getStatus() == 3) {
                    // Status 3 asks for confirmation first. Only the left button sends the receipt
                    // request, and the right button does nothing.
                    MyCommonDialog confirmReceiptDialog = new MyCommonDialog(getFragmentManager());
                    confirmReceiptDialog.setTile(getResources().getString(R.string.title55));
                    confirmReceiptDialog.show();
                    confirmReceiptDialog.setOnViewClickListener(new MyCommonDialog.OnViewClickListener() {
                        @Override
                        public void onLefBtn() {
                            HttpUtil.receiptOrder(bean.getId(), null, new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String json = response.body();
                                    try {
                                        JSONObject object = new JSONObject(json);
                                        if (object.getInt("status") == 200) {
                                            toast(getResources().getString(R.string.receiptOrderSuccess));
                                            confirmReceiptDialog.dismiss();
                                            // finishFlag 1 is passed to the detail screen, and
                                            // request code 1000 makes onActivityResult reload page
                                            // 1 when it returns.
                                            startActivityForResult(new Intent(getActivity(), OrderDetailActivity.class).putExtra("orderId", bean.getId() + "").putExtra("master_order_sn", bean.getMaster_order_sn()).putExtra("finishFlag", 1), 1000);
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
                } else if (bean.getStatus() == 4) {
                    // Status 4 asks the server which items can still be reviewed. A non-empty list
                    // opens the evaluation screen and an empty one shows a fixed toast instead.
                    HttpUtil.OrderAbleComment(bean.getId() + "", new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String json = response.body();
                            try {
                                JSONObject object = new JSONObject(json);
                                if (object.getInt("status") == 200) {
                                    OrderAbleCommentBean data = GsonUtil.getInstance().fromJson(json, OrderAbleCommentBean.class);
                                    // The request's own status was 200 here, so only the size of
                                    // the data list decides between the two paths.
                                    if (data.getData().size() > 0) {
                                        Intent intent = new Intent(getActivity(), OrderEvaluationListActivity.class).putExtra("order_id", bean.getId() + "");
                                        startActivityForResult(intent, 1000);
                                    } else {
                                        toast("商品售后处理中");
                                    }
                                } else {
                                    toast(object.getString("msg"));
                                }
                            } catch (Exception e) {

                            }
                        }
                    });
                } else if (bean.getStatus() == 5) {
                    // Request code 10000 is not handled in onActivityResult, so returning from
                    // this screen does not reload the list.
                    Intent intent = new Intent(getContext(), OrderProductEvaluationListActivity.class).putExtra("orderId", bean.getId() + "");
                    startActivityForResult(intent, 10000);
                } else {
                    // Every status other than 1, 3, 4 and 5 just opens the order detail under code
                    // 1000.
                    startActivityForResult(new Intent(getActivity(), OrderDetailActivity.class).putExtra("orderId", bean.getId() + "").putExtra("master_order_sn", bean.getMaster_order_sn()), 1000);
                }
            }

            @Override
            public void onClickRecyView(OrderBean.DataBean.ListBean bean) {
                startActivityForResult(new Intent(getActivity(), OrderDetailActivity.class).putExtra("orderId", bean.getId() + "").putExtra("master_order_sn", bean.getMaster_order_sn()), 1000);
            }

            @Override
            public void onReminderShipment(OrderBean.DataBean.ListBean bean) {
                // Only shows a toast; no request is sent.
                ToastUtil.showSuccessShortToastCenter(getResources().getString(R.string.title22));
            }

            @Override
            public void onDeleteOrder(OrderBean.DataBean.ListBean bean) {
                MyCommonDialog deleteOrderDialog = new MyCommonDialog(getFragmentManager());
                deleteOrderDialog.setTile(getResources().getString(R.string.title27));
                deleteOrderDialog.show();
                deleteOrderDialog.setOnViewClickListener(new MyCommonDialog.OnViewClickListener() {
                    @Override
                    public void onLefBtn() {
                        // On status 200 the order is removed locally without refetching. Other
                        // statuses and parse failures leave the list unchanged and show nothing.
                        HttpUtil.deleteOrder(bean.getId(), new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String json = response.body();
                                try {
                                    JSONObject object = new JSONObject(json);
                                    if (object.getInt("status") == 200) {
                                        removeData(bean);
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
            }

            @Override
            public void onAgainBuy(OrderBean.DataBean.ListBean bean) {
                // Opens the product of the first item in the first product group, so both lists
                // must be non-empty.
                GoodsHelper.launch(getActivity(), bean.getProduct_info().get(0).getOrder_product().get(0).getProduct_id());
            }

            @Override
            public void inviteFriend(OrderBean.DataBean.ListBean bean) {
                // group_info must be non-null here. A null head_info shares the product itself,
                // and otherwise the group record is shared.
                if (bean.getGroup_info().getHead_info() == null) {
                    shareProductInfo(bean);
                } else {
                    shareGroupInfo(bean);
                }
            }

            @Override
            public void checklogisics(OrderBean.DataBean.ListBean bean) {
                Intent intent = new Intent(getContext(), CheckLogisticsActvity.class).putExtra("orderId", bean.getId() + "");
                // Started without a request code, so coming back does not reload the list.
                startActivity(intent);
            }

            @Override
            public void onClickProduct(OrderBean.DataBean.ListBean bean) {
                startActivityForResult(new Intent(getActivity(), OrderDetailActivity.class).putExtra("orderId", bean.getId() + "").putExtra("master_order_sn", bean.getMaster_order_sn()), 1000);
            }

            @Override
            public void checkEvaluate(OrderBean.DataBean.ListBean bean) {
                Intent intent = new Intent(getContext(), OrderProductEvaluationListActivity.class).putExtra("orderId", bean.getId() + "");
                startActivityForResult(intent, 10000);
            }
        });
        // A tap on the whole row behaves like the detail buttons: it opens the detail under code
        // 1000.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderBean.DataBean.ListBean bean = (OrderBean.DataBean.ListBean) adapter.getData().get(position);
                startActivityForResult(new Intent(getActivity(), OrderDetailActivity.class).putExtra("orderId", bean.getId() + "").putExtra("master_order_sn", bean.getMaster_order_sn()), 1000);
            }
        });
    }

    private void shareGroupInfo(OrderBean.DataBean.ListBean bean) {
        // Fetches share data for the group record. On 200 it shows the WeChat share dialog, which
        // passes the share title, product name, share URL and the app logo as a bitmap, and
        // forwards toWxFriend unchanged. CODE_TO_LOGIN opens the login screen, and any other
        // status is ignored.
        HttpUtil.shareGroup(bean.getGroup_info().getRecord_id(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                try {
                    JSONObject object = new JSONObject(json);
                    if (object.getInt("status") == 200) {
                        ShareGroupBean shareGroupBean = GsonUtil.getInstance().fromJson(json, ShareGroupBean.class);
                        ShareToWeChatDialog.init(getChildFragmentManager()).setListener(new ShareToWeChatDialog.WxListener() {
                            @Override
                            public void shareToWxFriends(boolean toWxFriend) {
                                WxTool.shareTextBitmap(shareGroupBean.getData().getShare_title(), shareGroupBean.getData().getProduct_name(), shareGroupBean.getData().getShare_url(), ViewUtil.drawableToBitmap(getResources().getDrawable(R.drawable.ic_logo_launcher)), toWxFriend);
                            }
                        }).show();
                    } else if (object.getInt("status") == ErrorCode.CODE_TO_LOGIN) {
                        HelloActivity.launch(getActivity());
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    private void shareProductInfo(OrderBean.DataBean.ListBean bean) {
        // Fetches share data for the first item's product, using the same first-element path as
        // onAgainBuy. On 200 it shows the commodity share dialog with the NiceDialog style,
        // CODE_TO_LOGIN opens login, and other statuses toast the server message.
        HttpUtil.shareProductInfo(bean.getProduct_info().get(0).getOrder_product().get(0).getProduct_id(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                try {
                    JSONObject object = new JSONObject(json);
                    if (object.getInt("status") == 200) {
                        ShareProductBean productBean = GsonUtil.getInstance().fromJson(json, ShareProductBean.class);
                        CommodityShareDialog dialog = new CommodityShareDialog(getChildFragmentManager(), bean.getProduct_info().get(0).getOrder_product().get(0).getProduct_id(), productBean);
                        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.NiceDialog);
                        dialog.show();
                    } else if (object.getInt("status") == ErrorCode.CODE_TO_LOGIN) {
                        HelloActivity.launch(getActivity());
                    } else {
                        toast(object.getString("msg"));
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Scans every entry and keeps the last index whose id matches, so with ids [7, 9, 7], removing
     * 7 picks index 2. If no id matches, nothing is removed. The same index is removed from datas
     * and from the adapter, which relies on the two lists holding the same orders in the same
     * order.
     */
    private void removeData(OrderBean.DataBean.ListBean bean) {
        int position = -1;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getId() == bean.getId()) {
                position = i;
            }
        }
        if (position < 0)
            return;
        datas.remove(position);
        adapter.remove(position);
    }

    private void getOrderDetail(OrderBean.DataBean.ListBean bean) {
        // Looks the order up again by master serial before paying. Status 1 with pay type 3 asks
        // for a password in the app, status 1 with any other pay type opens PaymentActivity under
        // code 1000, and status 6 toasts and reloads page 1. Any other status does nothing.
        HttpUtil.GetOrderDetail(null, bean.getMaster_order_sn(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                try {
                    JSONObject object = new JSONObject(json);
                    if (object.getInt("status") == 200) {
                        orderBean = GsonUtil.getInstance().fromJson(json, OrderDetailBean.class);
                        if (orderBean.getData().getStatus() == 1) {
                            if (orderBean.getData().getPay_type() == 3) {
                                // The password dialog is kept in a field so the pay callbacks can
                                // clear its input after a failure.
                                unbindPwdDialog = BankCardUnbindPwdDialog.init(getFragmentManager()).setOnCompletedListener(new BankCardUnbindPwdDialog.OnCompletedListener() {
                                    @Override
                                    public void onCompleted(String password) {
                                        loadingDialog = new LoadingDialog(getActivity());
                                        loadingDialog.setLoadingText("请等待");
                                        loadingDialog.show();
                                        // The password is RSA-encrypted before it goes into the
                                        // request body. The body is an OrderPayBean serialized to
                                        // JSON, with from "android" and paytype "ppay".
                                        String pass = EncryptUtils.toRSA(password);
                                        OrderPayBean orderPayBean = new OrderPayBean();
                                        orderPayBean.setFrom("android");
                                        orderPayBean.setMaster_order_sn(orderBean.getData().getMaster_order_sn());
                                        orderPayBean.setPay_password(pass);
                                        orderPayBean.setPaytype("ppay");
                                        HttpUtil.OrderPay(GsonUtil.getInstance().toJson(orderPayBean), new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                String json = response.body();
                                                try {
                                                    JSONObject object = new JSONObject(json);
                                                    // On 200 the personal centre info is refreshed and
                                                    // pay re-parses the same response to choose the
                                                    // result screen. Any other status closes the loading
                                                    // dialog, clears the entered password for another
                                                    // try and shows the server message.
                                                    if (object.getInt("status") == 200) {
                                                        SuperNet.updatePersonalCenterInfo(net());
                                                        pay(response);
                                                    } else {
                                                        loadingDialog.close();
                                                        unbindPwdDialog.clearPassword();
                                                        toast(object.getString("msg"));
                                                    }
                                                } catch (Exception e) {
                                                    // A body that cannot be parsed and a network error
                                                    // both end the same way: the loading dialog closes,
                                                    // the password clears and a fixed retry message
                                                    // appears.
                                                    loadingDialog.close();
                                                    unbindPwdDialog.clearPassword();
                                                    toast("支付失败，请重试");
                                                }
                                            }

                                            @Override
                                            public void onError(Response<String> response) {
                                                super.onError(response);
                                                loadingDialog.close();
                                                unbindPwdDialog.clearPassword();
                                                toast("支付失败，请重试");
                                            }
                                        });
                                    }

                                    @Override
                                    public void onForget() {
                                        // Request code 2000 is not handled in onActivityResult, so
                                        // the list is not reloaded afterwards.
                                        startActivityForResult(new Intent(getContext(), ForgotPasswordActivity.class), 2000);
                                    }

                                    @Override
                                    public void onDismiss() {

                                    }
                                });
                                unbindPwdDialog.show();
                            } else {
                                // The personal centre info is refreshed before handing off to
                                // PaymentActivity. The list row is passed along under "orderBean".
                                SuperNet.updatePersonalCenterInfo(net());
                                startActivityForResult(new Intent(getActivity(), PaymentActivity.class).putExtra("master_order_sn", orderBean.getData().getMaster_order_sn()).putExtra("orderBean", bean), 1000);
                            }
                        } else if (orderBean.getData().getStatus() == 6) {
                            // Status 6 is reported with a toast, and then page 1 is fetched again
                            // so the row shows its new state.
                            toast(getResources().getString(R.string.title95));
                            Page = 1;
                            getData();
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Re-parses the pay response and closes the loading dialog before checking the status. Group
     * orders (is_group 1) open the group result with groupFlag 2 and no request code. All other
     * orders open the payment result under code 1000, which reloads the list when it returns.
     */
    private void pay(Response<String> response) {
        String json = response.body();
        try {
            JSONObject object = new JSONObject(json);
            loadingDialog.close();
            if (object.getInt("status") == 200) {
                toast(getResources().getString(R.string.pay_result));
                if (is_group == 1) {
                    startActivity(new Intent(getContext(), AssembleResultActivity.class).putExtra("orderId", order_id).putExtra("groupFlag", 2));
                } else {
                    startActivityForResult(new Intent(getContext(), PaymentResultsActivity.class).putExtra("master_order_sn", orderBean.getData().getMaster_order_sn()).putExtra("orderId", order_id), 1000);
                }
            } else {
                toast(object.getString("msg"));
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            Page = 1;
            getData();
        }
    }

    private void getData() {
        // Page is captured when the request is sent. For example, load-more sends page 2, then a
        // refresh sets Page back to 1 before the reply arrives; the page-2 reply then has
        // requestPage 2, which differs from Page 1, so it is ignored.
        final int requestPage = Page;
        HttpUtil.getOrderLists(Page, 10, type, normal_status, group_status, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A response for a page other than the current one is dropped.
                if (requestPage != Page)
                    return;
                String json = response.body();
                try {
                    JSONObject object = new JSONObject(json);
                    if (object.getInt("status") == 200) {
                        OrderBean bean = GsonUtil.getInstance().fromJson(json, OrderBean.class);
                        setData(bean.getData().getList());
                    } else {
                        // A non-200 status ends the load-more spinner and the refresh indicator
                        // and steps back a load-more page. The list is left as it is.
                        onLoadFailed();
                    }
                } catch (Exception e) {
                    // An unparsable body on page 1 empties the list. On any page it then marks
                    // load-more as finished and stops the refresh spinner.
                    if (Page == 1 && adapter != null && datas != null) {
                        datas.clear();
                        adapter.setNewData(datas);
                    }
                    if (adapter != null)
                        adapter.loadMoreEnd();
                    if (refresh != null)
                        refresh.setRefreshing(false);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Errors for a page that is no longer current are ignored, the same way success
                // replies are.
                if (requestPage == Page)
                    onLoadFailed();
            }
        });
    }

    /**
     * A failed load-more moves Page back so the next scroll retries it. For example, if page 3
     * fails, Page becomes 2, and load-more raises it to 3 again. Page 1 is never lowered.
     */
    private void onLoadFailed() {
        if (Page > 1)
            Page--;
        if (adapter != null)
            adapter.loadMoreComplete();
        if (refresh != null)
            refresh.setRefreshing(false);
    }

    /**
     * Page 1 replaces both lists, even with an empty result. A later page appends, but if it is
     * empty, load-more is ended and the method returns before the spinner and empty-state updates
     * run.
     */
    private void setData(List<OrderBean.DataBean.ListBean> list) {
        if (Page == 1) {
            datas.clear();
            datas.addAll(list);
            adapter.setNewData(list);
        } else {
            if (list.size() == 0) {
                adapter.loadMoreEnd();
                return;
            }
            datas.addAll(list);
            adapter.addData(list);
        }
        // Registered again after every successful load. Each trigger advances Page by one and
        // fetches that page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Page++;
                getData();
            }
        }, recyclerView);

        if (adapter != null)
            adapter.loadMoreComplete();
        refresh.setRefreshing(false);
        // The empty state depends on datas, so it shows only when page 1 came back empty or every
        // row was removed.
        if (datas.size() > 0) {
            nodata_layout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            nodata_layout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nodata_layout = view.findViewById(R.id.nodata_layout);
        recyclerView = view.findViewById(R.id.recyclerview);
        // Zero durations make row inserts, changes, moves and removals appear at once, without
        // animation.
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // This attaches the adapter held by the field at this point, which is the one initData
        // creates.
        recyclerView.setAdapter(adapter);
        refresh = view.findViewById(R.id.refresh);
        // A manual refresh always starts again from page 1.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Page = 1;
                getData();
            }
        });
        // An empty list also enables refresh, and the child-count check comes first, so
        // getChildAt(0) is only read when a child exists.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //滑动布局时，判断顶部距离屏幕的距离，当到达顶部的时候可以让下拉刷新可用
                refresh.setEnabled(recyclerView.getChildCount() == 0 || recyclerView.getChildAt(0).getTop() >= 0);
            }
        });
    }

    /**
     * Maps the status as the constructor does, and also sends "return_order" to normal_status. An
     * unrecognised type keeps the previous statuses. The arguments are not rewritten, so initData
     * on a rebuilt fragment reads the constructor's filter. The list then reloads from page 1.
     */
    public void setStatus(String type, String status) {
        this.type = type;
        if (type.equals("normal_order")) {
            this.normal_status = status;
            this.group_status = null;
        } else if (type.equals("group_order")) {
            this.group_status = status;
            this.normal_status = null;
        } else if (type.equals("all")) {
            this.normal_status = status;
            this.group_status = null;
        } else if (type.equals("return_order")) {
            this.normal_status = status;
            this.group_status = null;
        }
        Page = 1;
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchEvent event) {

    }

}
