/*
 * Shows a store's goods in a two-column grid, ten per page, with pull to refresh, load-more and
 * four sort tabs. A tap runs selectSort, which returns the new sort and restyles the tabs, and
 * then the list reloads from page 1. Answers go to showProducts, which the store home sort pages
 * also use. selectSort and showProducts are static and work only on what they are passed, so they
 * keep no fragment state.
 */
package dream.style.zhenmei.main.store.fragment.product;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import dream.style.club.zm.base.BaseFragment;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.MerchantProductsBean;
import dream.style.zhenmei.main.goods.detail.GoodsHelper;
import dream.style.zhenmei.main.store.adapter.StorereCommendAdapter;
import dream.style.zhenmei.util.play.HttpUtil;

import org.json.JSONObject;

import java.util.function.Consumer;

/**
 * All goods of a store (optionally of one category cid) with four sort tabs: 1 comprehensive,
 * 2 sales, 5 newest, and price, which flips between 3 (low to high) and 4 on each tap.
 */
public class StoreProductFragment extends BaseFragment implements View.OnClickListener {
    SmartRefreshLayout srl;
    RecyclerView rv;
    LinearLayout nodata_layout;
    TextView tv_one, tv_two, tv_three, tv_four;
    ImageView iv_price;
    StorereCommendAdapter adapter;
    int merchant_id;
    /**
     * Category id sent with each request; 0 when the fragment is built with only a merchant id.
     */
    int cid;
    /**
     * Current sort code; only selectSort changes it, and always to one of 1, 2, 3, 4 or 5.
     */
    int sort = 1;
    int page = 1, size = 10;

    public StoreProductFragment(int merchant_id) {
        this(merchant_id, 0);
    }

    public StoreProductFragment(int merchant_id, int cid) {
        this.merchant_id = merchant_id;
        this.cid = cid;
        Bundle bundle = new Bundle();
        bundle.putInt("merchant_id", merchant_id);
        bundle.putInt("cid", cid);
        setArguments(bundle);
    }

    public StoreProductFragment() {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_store_product;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Read back from the arguments so the values survive recreation through the no-argument
        // constructor.
        merchant_id = getArguments().getInt("merchant_id");
        cid = getArguments().getInt("cid");
        View root = getView();
        srl = root.findViewById(R.id.srl);
        rv = root.findViewById(R.id.rv);
        nodata_layout = root.findViewById(R.id.nodata_layout);
        tv_one = root.findViewById(R.id.tv_home_one);
        tv_two = root.findViewById(R.id.tv_home_two);
        tv_three = root.findViewById(R.id.tv_home_three);
        tv_four = root.findViewById(R.id.tv_home_four);
        iv_price = root.findViewById(R.id.iv_price);
        tv_one.setOnClickListener(this);
        tv_two.setOnClickListener(this);
        tv_three.setOnClickListener(this);
        // The price tab listens on its whole layout, which matches the layout_home_four case in
        // selectSort.
        root.findViewById(R.id.layout_home_four).setOnClickListener(this);
        adapter = new StorereCommendAdapter();
        rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                GoodsHelper.launch(getActivity(), adapter.getItem(position).getId());
            }
        });
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData();
            }
        });
        // Styles the first tab as selected. For this id the result is always 1, the field's start
        // value, so it is not stored.
        selectSort(R.id.tv_home_one, sort, new TextView[]{tv_one, tv_two, tv_three, tv_four}, iv_price);
        getData();
    }

    @Override
    public void onClick(View view) {
        // Any of the four registered views lands here; selectSort maps its id to a sort.
        sort = selectSort(view.getId(), sort, new TextView[]{tv_one, tv_two, tv_three, tv_four}, iv_price);
        // A new sort starts over at page 1, so showProducts replaces the list.
        page = 1;
        getData();
    }

    /**
     * The sort that a tap on one of the four sort tabs asks for, with that tab coloured and the
     * price order's icon shown. The price tab sorts low to high first; each further tap flips the
     * order.
     */
    public static int selectSort(int tabId, int sort, TextView[] tabs, ImageView priceIcon) {
        // An id outside the four cases leaves sort as passed and only restyles.
        switch (tabId) {
            case R.id.tv_home_one:
                sort = 1;
                break;
            case R.id.tv_home_two:
                sort = 2;
                break;
            case R.id.tv_home_three:
                sort = 5;
                break;
            case R.id.layout_home_four:
                // Example: from sort 1 a tap gives 3 (low to high), the next tap 4, the next 3
                // again.
                sort = sort == 3 ? 4 : 3;
                break;
        }
        // Index of the tab to colour: 1, 2 and 5 map to tabs 0, 1 and 2, while 3 and 4 both map to
        // the price tab 3. The tabs array must be passed in that order.
        int selected = sort == 1 ? 0 : sort == 2 ? 1 : sort == 5 ? 2 : 3;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(tabs[i].getResources().getColor(i == selected ? R.color.e81758 : R.color.f666));
        }
        // Any sort other than 3 or 4 shows the neutral icon.
        int icon = sort == 3 ? R.drawable.low_price : sort == 4 ? R.drawable.high_price : R.drawable.icon_center;
        priceIcon.setBackground(priceIcon.getResources().getDrawable(icon));
        return sort;
    }

    /**
     * Page 1 replaces the list; later pages append, and an empty one ends load-more.
     */
    private void getData() {
        HttpUtil.getMerchantProducts(merchant_id, page, size, sort, cid, "", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // srl is null once the view is destroyed, so a late answer is ignored.
                if (srl != null) {
                    showProducts(response.body(), page, srl, adapter, nodata_layout, StoreProductFragment.this::toast);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        srl = null;
    }

    /**
     * Shows an answer of /merchant/products: page 1 replaces the list; later pages append, and an
     * empty one ends load-more.
     */
    public static void showProducts(String json, int page, SmartRefreshLayout srl, StorereCommendAdapter adapter,
                                    View nodata_layout, Consumer<String> toast) {
        // Both spinners are stopped before parsing. They end even if the body is not valid JSON or
        // lacks fields, in which case the catch below leaves the list as it was.
        srl.finishRefresh();
        srl.finishLoadMore();
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("status") == 200) {
                MerchantProductsBean bean = GsonUtil.getInstance().fromJson(json, MerchantProductsBean.class);
                if (page == 1) {
                    adapter.setNewData(bean.getData().getList());
                    // Clears an earlier no-more-data state, so load-more works again after a
                    // refresh or a sort change.
                    srl.setNoMoreData(false);
                    boolean empty = bean.getData().getList().size() == 0;
                    // An empty first page hides the list and shows the empty view; a non-empty one
                    // does the reverse.
                    nodata_layout.setVisibility(empty ? View.VISIBLE : View.GONE);
                    srl.setVisibility(empty ? View.GONE : View.VISIBLE);
                } else if (bean.getData().getList().size() > 0) {
                    adapter.addData(bean.getData().getList());
                } else {
                    // An empty later page marks the end. page stays incremented, but the next
                    // refresh resets it to 1.
                    srl.finishLoadMoreWithNoMoreData();
                }
            } else {
                // Any status other than 200 shows the server's msg through the caller's toast.
                toast.accept(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
        }
    }
}
