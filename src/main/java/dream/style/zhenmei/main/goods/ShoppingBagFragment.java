/*
 * Shows the signed-in user's shopping cart and a two-column grid of recommended products, and lets
 * the user select, re-count, collect, delete and check out cart rows. onViewCreated binds the
 * views and creates the cart adapters before loadCart runs, because each cart response is parsed
 * into cartListBan and pushed into those adapters. Selection handlers change the choose and
 * checkbox flags inside cartListBan, keep carIds and productIds in step, and then call
 * changeTotalPriceAndNumberUi, which asks the server for the price of the selection. The fragment
 * registers with EventBus in its constructors and unregisters in onDestroy, and deletions post a
 * ShoppingCarEvent that makes it reset and reload.
 */
package dream.style.zhenmei.main.goods;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseFragment;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.club.zm.utils.Utils;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.ProductChannelListAdapter;
import dream.style.zhenmei.adapter.ShoppingCardInvalidAdapter;
import dream.style.zhenmei.adapter.ShoppingMerchantAdapter;
import dream.style.zhenmei.bean.CartSettlementBean;
import dream.style.zhenmei.bean.MemberCartListBan;
import dream.style.zhenmei.bean.ProductChannelListBean;
import dream.style.zhenmei.dialog.ShoppingBagFragmentCouponDialog;
import dream.style.zhenmei.event.ShoppingCarEvent;
import dream.style.zhenmei.main.classification.FillOrderActivity;
import dream.style.zhenmei.main.goods.detail.GoodsHelper;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.play.LogUtils;
import dream.style.zhenmei.util.play.StatusBarUtil;
import dream.style.zhenmei.util.view.ShopItemDecoration;
import dream.style.zhenmei.util.view.swipelistview.OnSwipeListItemClickListener;
import dream.style.zhenmei.util.view.swipelistview.SwipeListView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingBagFragment extends BaseFragment {


    LinearLayout tvTopBack;
    TextView tvTopTitle;
    TextView tvTopRight;
    ImageView ivTopRight;
    LinearLayout commonTop;
    ImageView ivIcon;
    TextView tvEmpty;
    TextView tvEmpty1;
    LinearLayout llEmpty;
    RecyclerView recyclerview_cart;
    ImageView cb_is_select;
    TextView tvTotal;
    TextView tvNum;
    LinearLayout layoutNum;
    LinearLayout layout;
    RecyclerView recommend_recyclerview;
    LinearLayout account_layout;
    LinearLayout setting_layout;
    SwipeListView recyclerview_invalid;
    TextView tv_invalid_number;
    TextView tv_clear_invalid;
    LinearLayout invalid_layout;
    LinearLayout data_layout;
    SwipeRefreshLayout refresh;

    /**
     * Cart-row ids the user has selected. They are the source for the settlement request, the
     * checkout extra and the bulk delete. Because this is a set, adding an id that is already
     * selected has no effect.
     */
    private Set<Integer> carIds = new HashSet<>();
    /**
     * Product ids of the selected rows, used for "move to collection". Two selected rows with the
     * same product share one entry here, so deselecting either row removes that product id.
     */
    private Set<Integer> productIds = new HashSet<>();
    private ShoppingMerchantAdapter shoppingMerchantAdapter;
    /**
     * Last parsed cart response, or null until the first successful loadCart. Selection handlers
     * change its flags in place and hand its groups back to the adapter. onResume uses null here
     * to decide whether to retry loading.
     */
    private MemberCartListBan cartListBan;
    /**
     * Chooses which bottom bar is shown: 0 shows account_layout (checkout), 1 shows setting_layout
     * (delete and collect).
     */
    private int manager_flag = 0; // 0完成  1：管理
    private int isshowLeftBack = 0; //  1  不显示  0 显示

    /**
     * Becomes 1 when the select-all box is ticked. While it is 1, setShopCarData selects every row
     * again after each reload. It goes back to 0 when a row is deselected, when select-all is
     * cleared, or when the selection becomes empty.
     */
    private int allcheck_flag = 0;
    private List<MemberCartListBan.DataBean.InvalidBean> invalidList;
    private ShoppingCardInvalidAdapter shoppingCardInvalidAdapter;
    /**
     * onCollection sets this to 1 so that deleOneCart skips its own toast and selection reset;
     * deleOneCart sets it back to 0 after every successful delete.
     */
    private int isShowDelCard = 0;  // 1  点中了心形icon   0 没有点中心形icon


    private ProductChannelListAdapter adapter;
    /**
     * Recommended products in the order shown, used to turn a clicked grid position into a product
     * id. It is null until the first recommendation response arrives.
     */
    List<ProductChannelListBean.DataBean.ListBean> datas;
    /**
     * Page counter of this instance. It is reset to 1 before each recommendation load.
     */
    private int page = 1;  //----列表页码
    private static final int PAGE_SIZE = 10;

    @SuppressLint("ValidFragment")
    public ShoppingBagFragment(int isshowLeftBack) {
        this.isshowLeftBack = isshowLeftBack;
        Bundle bundle = new Bundle();
        bundle.putInt("isshowLeftBack", isshowLeftBack);
        setArguments(bundle);
        EventBus.getDefault().register(this);

    }

    /**
     * Registers with EventBus, but sets no arguments bundle.
     */
    public ShoppingBagFragment() {
        EventBus.getDefault().register(this);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(R.id.app_bar);
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (appBarLayout1, verticalOffset) -> {
            if (verticalOffset >= 0) {
                refresh.setEnabled(true);
            } else {
                refresh.setEnabled(false);
            }
        });


    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        isshowLeftBack = getArguments().getInt("isshowLeftBack");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvTopBack = (LinearLayout) view.findViewById(R.id.ll_top_back);
        tvTopTitle = (TextView) view.findViewById(R.id.tv_top_title);
        tvTopRight = (TextView) view.findViewById(R.id.tv_top_right);
        ivTopRight = (ImageView) view.findViewById(R.id.iv_top_right);
        commonTop = (LinearLayout) view.findViewById(R.id.common_top);
        ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
        tvEmpty1 = (TextView) view.findViewById(R.id.tv_empty_1);
        llEmpty = (LinearLayout) view.findViewById(R.id.ll_empty);
        recyclerview_cart = (RecyclerView) view.findViewById(R.id.recyclerview_cart);
        cb_is_select = (ImageView) view.findViewById(R.id.cb_is_select);
        tvTotal = (TextView) view.findViewById(R.id.tv_total);
        tvNum = (TextView) view.findViewById(R.id.tv_num);
        layoutNum = (LinearLayout) view.findViewById(R.id.layout_num);
        layout = (LinearLayout) view.findViewById(R.id.layout);
        recommend_recyclerview = (RecyclerView) view.findViewById(R.id.recommend_recyclerview);
        account_layout = (LinearLayout) view.findViewById(R.id.account_layout);
        setting_layout = (LinearLayout) view.findViewById(R.id.setting_layout);
        recyclerview_invalid = (SwipeListView) view.findViewById(R.id.recyclerview_invalid);
        tv_invalid_number = (TextView) view.findViewById(R.id.tv_invalid_number);
        tv_clear_invalid = (TextView) view.findViewById(R.id.tv_clear_invalid);
        invalid_layout = (LinearLayout) view.findViewById(R.id.invalid_layout);
        data_layout = (LinearLayout) view.findViewById(R.id.data_layout);
        refresh = (SwipeRefreshLayout) view.findViewById(R.id.refresh);

        // Pads the header below the status bar. Huawei devices with a notch get an extra margin.
        StatusBarUtil.setPadding(getActivity(), commonTop);
        if (StatusBarUtil.hasNotchAtHuawei(getActivity())) {
            StatusBarUtil.setMargin20(getActivity(), commonTop);
        }
        tvTopTitle.setText(R.string.shopping_cart1);
        tvTopRight.setVisibility(View.VISIBLE);
        tvTopRight.setText(R.string.management);

        // Two-column vertical staggered grid. The decoration spaces items by 6 dp, converted to
        // pixels for this screen, with a transparent colour.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recommend_recyclerview.setLayoutManager(manager);
        adapter = new ProductChannelListAdapter();
        recommend_recyclerview.setAdapter(adapter);
        recommend_recyclerview.addItemDecoration(new ShopItemDecoration(getActivity(), AutoSizeUtils.dp2px(getActivity(), 6), getResources().getColor(R.color.transparent)));

        // Must run before loadCart: the cart response is pushed into shoppingMerchantAdapter and
        // shoppingCardInvalidAdapter, which are created here.
        initCartAdapters();

        loadCart();

        page = 1;
        getRecommendProductList();

        // Only 0 and 1 change the back button. Any other value leaves the visibility set in the
        // layout.
        if (isshowLeftBack == 1) {
            tvTopBack.setVisibility(View.GONE);
        } else if (isshowLeftBack == 0) {
            tvTopBack.setVisibility(View.VISIBLE);
        }

        // 下拉刷新
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped in loadCart's onFinish, not here.
                page = 1;
                getRecommendProductList();
                loadCart();
            }
        });

        // 推荐商品列表的adapter
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // datas and the adapter's list come from the same response in setData, so a click
                // position indexes datas directly.
                GoodsHelper.launch(getActivity(), datas.get(position).getId());
            }
        });


        recyclerview_invalid.setNestedScrollingEnabled(false);
        recyclerview_cart.setNestedScrollingEnabled(false);
        recyclerview_cart.setHasFixedSize(false);


    }


    /**
     * 推荐商品接口
     */
    private void getRecommendProductList() {
        if (isLogin()) {
            HttpUtil.productChanelList("is_recommend", new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        int status = jsonObject.getInt("status");
                        if (status == 200) {
                            ProductChannelListBean productChannelListBean = GsonUtil.getInstance().fromJson(body, ProductChannelListBean.class);
                            setData(productChannelListBean);
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }
    }


    /**
     * Keeps datas and the adapter on the same list, which the item click handler relies on.
     */
    private void setData(ProductChannelListBean productChannelListBean) {

        datas = productChannelListBean.getData().getList();
        adapter.setNewData(productChannelListBean.getData().getList());
    }


    // ---------展示购物车数据---------

    private void initCartAdapters() {

        shoppingMerchantAdapter = new ShoppingMerchantAdapter();
        recyclerview_cart.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview_cart.setAdapter(shoppingMerchantAdapter);

        //  选择购物车商品的监听选择
        shoppingMerchantAdapter.setOnViewClickListener(new ShoppingMerchantAdapter.OnViewClickListener() {

            @Override
            public void onSelectGood(boolean isSelect, int carId, int position, int index) {
                if (isSelect) {
                    carIds.add(carId);
                    productIds.add(shoppingMerchantAdapter.getData().get(position).getCart_list().get(index).getProduct_id());
                } else {
                    carIds.remove(carId);
                    productIds.remove(shoppingMerchantAdapter.getData().get(position).getCart_list().get(index).getProduct_id());
                    // Any deselection ends select-all, so the global box is cleared right away.
                    allcheck_flag = 0;
                    cb_is_select.setBackgroundResource(R.drawable.icon_shopingcart_select_false);

                }

                changeTotalPriceAndNumberUi(carIds);
                shoppingMerchantAdapter.getData().get(position).getCart_list().get(index).setChoose(isSelect);
                int chooseCount = 0; // 选中的个数
                int noChoosecount = 0; // 没选中的个数
                int allCount = shoppingMerchantAdapter.getData().get(position).getCart_list().size(); // 总的个数
                for (int i = 0; i < shoppingMerchantAdapter.getData().get(position).getCart_list().size(); i++) {
                    if (shoppingMerchantAdapter.getData().get(position).getCart_list().get(i).isChoose()) {
                        chooseCount++;
                    } else {
                        noChoosecount++;
                    }
                }

                // Group flags live in cartListBan, so the changed group object is written back at
                // position to redraw that one group.
                if (allCount == chooseCount) {   // 全选中的
                    if (cartListBan.getDataX().getValid().size() > 0) {
                        cartListBan.getDataX().getValid().get(position).setCheckbox(true);
                    }
                    if (cartListBan.getDataX().getValid().size() > 0) {
                        shoppingMerchantAdapter.setData(position, cartListBan.getDataX().getValid().get(position));
                    }
                } else if (allCount == noChoosecount) {  // 全没有选中的
                    cartListBan.getDataX().getValid().get(position).setCheckbox(false);
                    shoppingMerchantAdapter.setData(position, cartListBan.getDataX().getValid().get(position));
                } else {  //部分选中的
                    cartListBan.getDataX().getValid().get(position).setCheckbox(false);
                    shoppingMerchantAdapter.setData(position, cartListBan.getDataX().getValid().get(position));
                }
                // Updates the global select-all icon from the flags of every row.
                checkIsSelect();
            }

            @Override
            public void changeProductNumber(int carId, String num, boolean isSelect, int position, int index) {
                // position and index are passed on to updateProductsNumberToServer in the same
                // order.
                updateProductsNumberToServer(carId, num, isSelect, position, index);

            }

            @Override
            public void onDeteleGood(int carId, int id) {
                // carId is the cart row to delete and id is its product id, which is removed from
                // productIds after a successful delete.
                deleOneCart(carId, id);

            }

            // 点击了红黑心 收藏
            @Override
            public void onCollection(MemberCartListBan.DataBean.ValidBean.CartListBean bean) {

                HttpUtil.addCollect(bean.getProduct_id() + "", "product", new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            int status = jsonObject.getInt("status");
                            if (status == 200) {
                                isShowDelCard = 1;
                                deleOneCart(bean.getId(), bean.getProduct_id());
                            } else {
                                toast(jsonObject.getString("msg"));
                            }

                        } catch (Exception e) {
                        }
                    }
                });


            }

            //选择店铺
            @Override
            public void onSelectMerchant(boolean checkStatus, int id, int position) {
                if (recyclerview_cart.isComputingLayout()) {
                    recyclerview_cart.post(new Runnable() {
                        @Override
                        public void run() {
                            selectMerchant(checkStatus, id, position);
                        }
                    });
                } else {
                    selectMerchant(checkStatus, id, position);
                }

            }

            @Override
            public void onCouponDialogShow(MemberCartListBan.DataBean.ValidBean data) {
                // When the dialog returns a new cart object, the old object's group checkbox and
                // row choose flags are copied onto it by index before it replaces cartListBan, so
                // the selection survives. This copy depends on both objects having the same groups
                // and rows in the same order.
                ShoppingBagFragmentCouponDialog shoppingCouperDialog = new ShoppingBagFragmentCouponDialog(getFragmentManager(), data);
                shoppingCouperDialog.show();

                // 监听优惠券dialog
                shoppingCouperDialog.setOnCompletedListener(new ShoppingBagFragmentCouponDialog.OnCompletedListener() {
                    @Override
                    public void onDismiss(MemberCartListBan data) {
                        if (data != null) {
                            for (int i = 0; i < cartListBan.getDataX().getValid().size(); i++) {  // 遍历所有
                                data.getDataX().getValid().get(i).setCheckbox(cartListBan.getDataX().getValid().get(i).isCheckbox());
                                for (int j = 0; j < cartListBan.getDataX().getValid().get(i).getCart_list().size(); j++) {
                                    data.getDataX().getValid().get(i).getCart_list().get(j).setChoose(cartListBan.getDataX().getValid().get(i).getCart_list().get(j).isChoose());
                                }
                            }
                            cartListBan = data;
                            shoppingMerchantAdapter.setNewData(cartListBan.getDataX().getValid());
                        }
                    }
                });

            }



            // 商品点击事件
            @Override
            public void onClickGood(int productId) {
                GoodsHelper.launch(getActivity(), productId);
            }

            @Override
            public void onClickBarterLayout(int barterId) {
                // Opens the barter product list with flag 1 and request code 30000.
                // onActivityResult reloads the cart when it returns.
                startActivityForResult(new Intent(mContext, BarterProductListActivity.class).putExtra("barter_id", barterId).putExtra("flag", 1), 30000);

            }

            @Override
            public void onDeleteChangeProduct(MemberCartListBan.DataBean.ValidBean.CartListBean.ChangeProductBean changeProductBean) {

                HttpUtil.del_cart(changeProductBean.getId() + "", new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            int status = jsonObject.getInt("status");
                            if (status == 200) {
                                loadCart();
                            } else {
                                toast(jsonObject.getString("msg"));

                            }

                        } catch (Exception e) {
                        }
                    }
                });


            }

        });

        //  -----展示失效------
        shoppingCardInvalidAdapter = new ShoppingCardInvalidAdapter(getContext());
        recyclerview_invalid.setAdapter(shoppingCardInvalidAdapter);
        recyclerview_invalid.setListener(new OnSwipeListItemClickListener() {
            @Override
            public void OnClick(View v, int position) {

            }

            @Override
            public boolean OnLongClick(View v, int position) {
                return false;
            }

            @Override
            public void OnControlClick(int controlId, View v, int position) {
                switch (controlId) {

                    case R.id.menu_tv1: // 删除

                        // position comes from the swipe list and indexes invalidList as last
                        // loaded by loadCart.
                        HttpUtil.del_cart(invalidList.get(position).getId() + "", new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String body = response.body();
                                try {
                                    JSONObject jsonObject = new JSONObject(body);
                                    int status = jsonObject.getInt("status");
                                    if (status == 200) {
                                        toast("删除失效商品成功");
                                        loadCart();
                                        EventBus.getDefault().post(new ShoppingCarEvent());
                                    } else {
                                        toast(jsonObject.getString("msg"));
                                    }

                                } catch (Exception e) {
                                }
                            }
                        });
                        break;


                    default:
                        break;
                }
            }
        }, new int[]{R.id.menu_tv1});
    }

    /**
     * Deletes one cart row by carId and removes its ids from the sets. For a plain delete
     * (isShowDelCard 0) it also shows a toast and clears the whole selection: both sets are
     * emptied, every row and group is unticked, and the totals go back to zero. The collect path
     * keeps the other selected rows. Both paths reset the flag, reload, and post ShoppingCarEvent,
     * whose handler in this fragment clears the sets and reloads again.
     */
    private void deleOneCart(int carId, int id) {
        HttpUtil.del_cart(carId + "", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        carIds.remove(carId);
                        productIds.remove(id);
                        // 删除没有收藏的情况
                        if (isShowDelCard == 0) {
                            toast("删除购物车商品成功");
                            cb_is_select.setBackgroundResource(R.drawable.icon_shopingcart_select_false);

                            // The totals and "select all" are reset by hand here because carIds is
                            // emptied without calling changeTotalPriceAndNumberUi.
                            tvTotal.setText("￥0");
                            carIds.clear();
                            productIds.clear();
                            allcheck_flag = 0;
                            tvNum.setText("(0)");
                            for (int i = 0; i < cartListBan.getDataX().getValid().size(); i++) {  // 遍历所有
                                cartListBan.getDataX().getValid().get(i).setCheckbox(false);
                                for (int j = 0; j < cartListBan.getDataX().getValid().get(i).getCart_list().size(); j++) {
                                    cartListBan.getDataX().getValid().get(i).getCart_list().get(j).setChoose(false);
                                }
                            }

                            shoppingMerchantAdapter.setNewData(cartListBan.getDataX().getValid());
                        }
                        isShowDelCard = 0;
                        loadCart();
                        EventBus.getDefault().post(new ShoppingCarEvent());
                    } else {
                        toast(jsonObject.getString("msg"));
                    }

                } catch (Exception e) {
                }
            }
        });
    }


    // 选择商家
    private void selectMerchant(boolean checkStatus, int merchantId, int position) {

        for (int i = 0; i < cartListBan.getDataX().getValid().size(); i++) {
            if (cartListBan.getDataX().getValid().get(i).getMerchant_info().getId() == merchantId) {
                cartListBan.getDataX().getValid().get(i).setCheckbox(checkStatus);
                for (int j = 0; j < cartListBan.getDataX().getValid().get(i).getCart_list().size(); j++) {
                    if (checkStatus == true) {  // 点击选择按钮
                        cartListBan.getDataX().getValid().get(i).getCart_list().get(j).setChoose(checkStatus);
                        carIds.add(cartListBan.getDataX().getValid().get(i).getCart_list().get(j).getId());
                        productIds.add(cartListBan.getDataX().getValid().get(i).getCart_list().get(j).getProduct_id());
                    } else { // 点击不选择按钮
                        cartListBan.getDataX().getValid().get(i).getCart_list().get(j).setChoose(checkStatus);
                        carIds.remove(cartListBan.getDataX().getValid().get(i).getCart_list().get(j).getId());
                        productIds.remove(cartListBan.getDataX().getValid().get(i).getCart_list().get(j).getProduct_id());
                    }
                }
            }
        }

        shoppingMerchantAdapter.setData(position, cartListBan.getDataX().getValid().get(position));
        changeTotalPriceAndNumberUi(carIds);
        checkIsSelect();

    }


    /**
     * The global icon is shown ticked only when no valid row is unchosen. With no valid rows at
     * all, ischose stays true, so an empty cart shows the ticked icon.
     */
    private void checkIsSelect() {
        boolean ischose = true;
        for (int i = 0; i < cartListBan.getDataX().getValid().size(); i++) {
            for (int j = 0; j < cartListBan.getDataX().getValid().get(i).getCart_list().size(); j++) {
                if (cartListBan.getDataX().getValid().get(i).getCart_list().get(j).isChoose() == false) {
                    ischose = false;
                }
            }
        }
        if (ischose) {
            cb_is_select.setBackgroundResource(R.drawable.icon_shopingcart_select);
        } else {
            cb_is_select.setBackgroundResource(R.drawable.icon_shopingcart_select_false);
        }
    }


    /**
     * 获取购物车数据
     */
    private void loadCart() {
        if (isLogin()) {
            HttpUtil.getCartList(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        int status = jsonObject.getInt("status");
                        if (status == 200) {
                            cartListBan = GsonUtil.getInstance().fromJson(body, MemberCartListBan.class);
                            // Kept in a field because swipe deletes and "clear invalid" index into
                            // this list.
                            invalidList = cartListBan.getDataX().getInvalid();
                            shoppingCardInvalidAdapter.setData(invalidList);

                            setShopCarData();
                            if (invalidList.size() > 0) {
                                invalid_layout.setVisibility(View.VISIBLE);
                            } else {
                                invalid_layout.setVisibility(View.GONE);
                            }

                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    refresh.setRefreshing(false);
                }
            });
        }
    }


    /**
     * 设置购物车数据
     */
    private void setShopCarData() {
        // The empty view appears only when both the valid and invalid lists are empty. Otherwise
        // the cart content and the manage button are shown.
        if (!(cartListBan.getDataX().getValid().size() == 0) | !(cartListBan.getDataX().getInvalid().size() == 0)) {
            llEmpty.setVisibility(View.GONE);
            data_layout.setVisibility(View.VISIBLE);
            layout.setVisibility(View.VISIBLE);
            tvTopRight.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            data_layout.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
            tvTopRight.setVisibility(View.GONE);
            tvTopRight.setVisibility(View.GONE);
        }

        // Re-applies select-all after a reload. For example, groups holding 2 and 1 rows tick all
        // three rows and add three cart ids and their product ids.
        if (cartListBan.getDataX().getValid().size() > 0 && allcheck_flag == 1) {
            for (int i = 0; i < cartListBan.getDataX().getValid().size(); i++) {
                cartListBan.getDataX().getValid().get(i).setCheckbox(true);
                for (int j = 0; j < cartListBan.getDataX().getValid().get(i).getCart_list().size(); j++) {
                    cartListBan.getDataX().getValid().get(i).getCart_list().get(j).setChoose(true);
                    carIds.add(cartListBan.getDataX().getValid().get(i).getCart_list().get(j).getId());
                    productIds.add(cartListBan.getDataX().getValid().get(i).getCart_list().get(j).getProduct_id());
                }
            }

        }
        shoppingMerchantAdapter.setNewData(cartListBan.getDataX().getValid());

    }


    /**
     * 把选中的购物车ID集合拼成逗号分隔的字符串
     */
    private String getCartIds(Set<Integer> cartIds) {
        StringBuffer stringBuffer = new StringBuffer();
        for (Integer item : cartIds) {
            stringBuffer.append(item).append(",");
        }

        if (stringBuffer.length() > 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1).toString();
        }

        return stringBuffer.toString();
    }


    /**
     * @param carId      购物车ID
     * @param num        数量
     * @param isSelected 是否选择
     * @param position   商品的item位置
     * @param index      购物车的item位置
     */
    private void updateProductsNumberToServer(int carId, String num, boolean isSelected, int position, int index) {
        if (num.length() == 0) {
            cartListBan.getDataX().getValid().get(index).getCart_list().get(position).setCart_num(0);
            num = "0";
        }

        HttpUtil.changeCartNum(carId + "", num + "", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        changeTotalPriceAndNumberUi(carIds);
                    }
                } catch (JSONException e) {
                }
            }
        });


    }

    /**
     * 切换总价 和商品个数文本.
     */
    private void changeTotalPriceAndNumberUi(Set<Integer> selectedCartIds) {
        String cartIds = getCartIds(selectedCartIds);
        if (selectedCartIds.size() == 0) {
            LogUtils.e("设置为不选中状态");
            tvNum.setText("(0)");
            tvTotal.setText("￥0");

            allcheck_flag = 0;  // 全选状态
            cb_is_select.setBackgroundResource(R.drawable.icon_shopingcart_select_false);

            layoutNum.setPressed(false);
            layoutNum.setSelected(false);
            layoutNum.setEnabled(false);

            return;
        }

        // 销售结算
        HttpUtil.CartSettlement(cartIds, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        CartSettlementBean cartSettlementBean = GsonUtil.getInstance().fromJson(body, CartSettlementBean.class);
                        tvTotal.setText("￥" + cartSettlementBean.getData().getPrice());
                        layoutNum.setEnabled(true);
                        layoutNum.setPressed(true);
                        layoutNum.setSelected(true);
                        setSelectNum();
                    }
                } catch (JSONException e) {
                }
            }
        });


    }

    /**
     * 设置选中的数量
     */
    private void setSelectNum() {
        int num = 0;
        for (int i = 0; i < cartListBan.getDataX().getValid().size(); i++) {
            for (int j = 0; j < cartListBan.getDataX().getValid().get(i).getCart_list().size(); j++) {
                if (cartListBan.getDataX().getValid().get(i).getCart_list().get(j).isChoose()) {
                    num += cartListBan.getDataX().getValid().get(i).getCart_list().get(j).getCart_num();
                }
            }
        }

        tvNum.setText(Utils.brackets(num));
    }


    // ------------------------结算------------------------
    @OnClick({R.id.cb_is_select, R.id.layout_num, R.id.ll_top_back, R.id.tv_top_right, R.id.tv_delete, R.id.tv_collect, R.id.tv_clear_invalid})
    public void onViewClicked(View view) {


        StringBuilder stringBuilder = new StringBuilder();
        for (int item : carIds) {
            stringBuilder.append(item + ",");
        }
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }

        StringBuilder proIdstr = new StringBuilder();
        for (int item : productIds) {
            proIdstr.append(item + ",");
        }
        if (proIdstr.length() > 0) {
            proIdstr.deleteCharAt(proIdstr.length() - 1);
        }

        switch (view.getId()) {

            // 返回
            case R.id.ll_top_back:
                getActivity().finish();
                break;

            // 完成/管理
            case R.id.tv_top_right:
                if (manager_flag == 0) {
                    manager_flag = 1;
                    setting_layout.setVisibility(View.VISIBLE);
                    account_layout.setVisibility(View.GONE);
                    tvTopRight.setText(getResources().getString(R.string.finish));
                } else {
                    manager_flag = 0;
                    setting_layout.setVisibility(View.GONE);
                    account_layout.setVisibility(View.VISIBLE);
                    tvTopRight.setText(getResources().getString(R.string.management));

                }

                break;

            // 选择框
            case R.id.cb_is_select:
                // Both sets are emptied first. Select-all refills them from every valid row, while
                // deselect leaves them empty, so changeTotalPriceAndNumberUi takes its reset path.
                carIds.clear();
                productIds.clear();
                if (allcheck_flag == 0) {  //全选
                    allcheck_flag = 1;  //选择过程中
                    cb_is_select.setBackgroundResource(R.drawable.icon_shopingcart_select);
                    // cartListBan must already be loaded by loadCart before this toggle is used.
                    if (cartListBan.getDataX() != null) {
                        for (int i = 0; i < cartListBan.getDataX().getValid().size(); i++) {  // 遍历所有个数
                            cartListBan.getDataX().getValid().get(i).setCheckbox(true);
                            for (int j = 0; j < cartListBan.getDataX().getValid().get(i).getCart_list().size(); j++) {
                                cartListBan.getDataX().getValid().get(i).getCart_list().get(j).setChoose(true);
                                carIds.add(cartListBan.getDataX().getValid().get(i).getCart_list().get(j).getId());
                                productIds.add(cartListBan.getDataX().getValid().get(i).getCart_list().get(j).getProduct_id());
                            }
                        }
                        for (int i = 0; i < cartListBan.getDataX().getValid().size(); i++) {  // 遍历所有
                            shoppingMerchantAdapter.setData(i, cartListBan.getDataX().getValid().get(i));
                        }
                    }
                    changeTotalPriceAndNumberUi(carIds);

                } else {  // 不选
                    allcheck_flag = 0;
                    cb_is_select.setBackgroundResource(R.drawable.icon_shopingcart_select_false);
                    if (cartListBan.getDataX() != null) {
                        for (int i = 0; i < cartListBan.getDataX().getValid().size(); i++) {  // 遍历所有
                            cartListBan.getDataX().getValid().get(i).setCheckbox(false);
                            for (int j = 0; j < cartListBan.getDataX().getValid().get(i).getCart_list().size(); j++) {
                                cartListBan.getDataX().getValid().get(i).getCart_list().get(j).setChoose(false);
                            }
                        }
                        for (int i = 0; i < cartListBan.getDataX().getValid().size(); i++) {  // 遍历所有
                            shoppingMerchantAdapter.setData(i, cartListBan.getDataX().getValid().get(i));
                        }
                    }
                    changeTotalPriceAndNumberUi(carIds);

                }
                break;


            // 结算
            case R.id.layout_num:
                // isBiggerThanMinNumber becomes true when a selected row's quantity is below its
                // product's minimum_purchasing. For example, a minimum of 3 with a quantity of 2
                // marks that row with the minimum hint and blocks checkout. Rows at or above the
                // minimum have the hint cleared.
                boolean isBiggerThanMinNumber = false;
                for (Integer item : carIds) {
                    for (int j = 0; j < cartListBan.getDataX().getValid().size(); j++) {
                        for (int k = 0; k < cartListBan.getDataX().getValid().get(j).getCart_list().size(); k++) {
                            if (String.valueOf(item).equals(cartListBan.getDataX().getValid().get(j).getCart_list().get(k).getId() + "")) {
                                if (cartListBan.getDataX().getValid().get(j).getCart_list().get(k).getCart_num() < cartListBan.getDataX().getValid().get(j).getCart_list().get(k).getProduct_info().getMinimum_purchasing()) {
                                    cartListBan.getDataX().getValid().get(j).getCart_list().get(k).setShowMinTitle(true);
                                    shoppingMerchantAdapter.setData(j, cartListBan.getDataX().getValid().get(j));
                                    isBiggerThanMinNumber = true;
                                } else {
                                    cartListBan.getDataX().getValid().get(j).getCart_list().get(k).setShowMinTitle(false);
                                    shoppingMerchantAdapter.setData(j, cartListBan.getDataX().getValid().get(j));
                                }
                            }
                        }
                    }
                }

                if (isBiggerThanMinNumber) {
                    toast("请检查数量");
                    return;
                }

                // Checked after the minimum check. With no selection the loop above does nothing,
                // so this toast is the one the user sees.
                if (stringBuilder.toString().equals("")) {
                    toast(getResources().getString(R.string.please_select_a_product));
                    return;
                }

                cb_is_select.setBackgroundResource(R.drawable.icon_shopingcart_select_false);
                // Sends the selected cart ids to FillOrderActivity with flag "0" and request code
                // 1000. onActivityResult reloads the cart when it returns.
                startActivityForResult(new Intent(getContext(), FillOrderActivity.class).putExtra("flag", "0").putExtra("cart_ids", stringBuilder.toString()), 1000);
                break;


            // 移入收藏
            case R.id.tv_collect:
                // An empty selection stops here with a toast and no request.
                if (stringBuilder.toString().equals("")) {
                    toast(getResources().getString(R.string.title20));
                    return;
                }

                HttpUtil.addCollect(proIdstr.toString(), "product", new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            int status = jsonObject.getInt("status");
                            if (status == 200) {
                                // The collected rows are then removed from the cart using the
                                // cart-id string built when the button was clicked.
                                deleteCardGood(stringBuilder);

                            } else {
                                toast(jsonObject.getString("msg"));
                            }

                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });


                break;

            // 删除
            case R.id.tv_delete:
                if (stringBuilder.toString().equals("")) {
                    toast(getResources().getString(R.string.title20));
                    return;
                }
                deleteCardGood(stringBuilder);

                break;

            // 清除失效宝贝
            case R.id.tv_clear_invalid:
                // Deletes every invalid row in one request. The button sits in invalid_layout,
                // which loadCart hides when the invalid list is empty.
                StringBuilder invalidCart = new StringBuilder();
                for (int i = 0; i < invalidList.size(); i++) {
                    invalidCart.append(invalidList.get(i).getId() + ",");
                }
                if (invalidCart.length() > 0) {
                    invalidCart.deleteCharAt(invalidCart.length() - 1);
                }
                deleteCardGood(invalidCart);

                break;


            default:
                break;
        }

    }

    /**
     * Deletes the comma-joined cart ids in one request. On status 200 it clears both selection
     * sets, reloads the cart, and posts ShoppingCarEvent; any other status shows the server's msg.
     */
    private void deleteCardGood(StringBuilder stringBuilder) {
        HttpUtil.del_cart(stringBuilder.toString(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        // Both id sets are cleared here; loadCart then reloads the cart.
                        carIds.clear();
                        productIds.clear();

                        toast(getResources().getString(R.string.delete_success));
                        loadCart();
                        EventBus.getDefault().post(new ShoppingCarEvent());
                    } else {
                        toast(jsonObject.getString("msg"));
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


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loadCart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration done in the constructors.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShoppingCarEvent event) {
        if (tvTotal == null) {
            return;
        }
        tvTotal.setText("￥0");
        tvNum.setText("(0)");
        carIds.clear();
        productIds.clear();
        loadCart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loads again only if no cart response has been parsed yet, for example when the first
        // loadCart was skipped because the user was not logged in.
        if (cartListBan == null) {
            getRecommendProductList();
            loadCart();
        }

    }


}
