/*
 * Builds the overseas purchase page: a rounded banner, a four-column category grid, and a
 * two-column product list that pages ten items at a time for the activity id given in the
 * arguments. getData sends three independent requests, for banners, categories and the current
 * product page, and each one fills its own view when it returns. Product paging follows Page:
 * setData replaces rows on page 1, appends them on later pages, and registers again the load-more
 * listener that raises Page. Pull-to-refresh resets Page to 1 and repeats all three requests.
 * Tapping a category opens OverseasProductActivity, and tapping a product opens its detail screen
 * through GoodsHelper.
 */
package dream.style.zhenmei.main.home;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.stx.xhb.androidx.XBanner;

import dream.style.club.zm.base.BaseFragment;
import dream.style.club.zm.data.BannerBean;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.ActivityProductListAdapter;
import dream.style.zhenmei.adapter.OverseasCateAdapter;
import dream.style.zhenmei.bean.OverseasCateBean;
import dream.style.zhenmei.bean.ProductListBean;
import dream.style.zhenmei.main.goods.detail.GoodsHelper;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.play.SuperNet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OverseasPurchaseFragment extends BaseFragment {
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.home_banner)
    XBanner banner;
    @BindView(R.id.cate_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.product_recyclerview)
    RecyclerView product_recyclerview;
    OverseasCateAdapter overseasCateAdapter;
    ActivityProductListAdapter overseasPuchaseProductAdapter;
    List<BannerBean.DataBean> bannBeans;
    /**
     * Image urls in banner order. loadBanner reads them by the same position, so this list must be
     * filled before the banner data is set.
     */
    List<String> bannerimages = new ArrayList<>();
    /**
     * Mirror of the product rows, used to map a tapped position to a product id.
     */
    List<ProductListBean.DataBean.ListBean> datas = new ArrayList<>();
    /**
     * Stays null until the category request returns; category taps read names and ids from it.
     */
    OverseasCateBean overseasCateBean = null;
    private static final int PAGE_SIZE = 10;
    /**
     * Page counter of this instance. initData and pull-to-refresh reset it to 1.
     */
    private int Page = 1;
    String id;

    /**
     * The id is stored in the arguments as well as in the field, so it survives when the system
     * recreates the fragment through the empty constructor.
     */
    public OverseasPurchaseFragment(String id) {
        this.id = id;
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        setArguments(bundle);
    }

    /**
     * The framework needs a public no-argument constructor to recreate the fragment; initData then
     * restores id from the arguments.
     */
    public OverseasPurchaseFragment() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Read back from the arguments, so both constructors end up with the same id.
        id = getArguments().getString("id");
        Page = 1;
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        overseasCateAdapter = new OverseasCateAdapter();
        recyclerView.setAdapter(overseasCateAdapter);

        product_recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // id must be a decimal integer string; a null or non-numeric id throws
        // NumberFormatException here.
        overseasPuchaseProductAdapter = new ActivityProductListAdapter(Integer.valueOf(id));
        product_recyclerview.setAdapter(overseasPuchaseProductAdapter);

        getData();

        overseasCateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cid extra is the category id turned into a string, and the title extra is
                // the category name; OverseasProductActivity reads both from its intent.
                startActivity(new Intent(getContext(), OverseasProductActivity.class)
                        .putExtra("cid", overseasCateBean.getData().get(position).getId() + "")
                        .putExtra("title", overseasCateBean.getData().get(position).getName())
                );
            }
        });
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Page = 1;
                getData();
            }
        });
        overseasPuchaseProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes datas, which setData keeps in the same order as the adapter
                // rows.
                GoodsHelper.launch(getActivity(),datas.get(position).getId());
            }
        });
    }

    private void getData() {
        SuperNet.getBanner(net(), 4, new SuperNet.Back<List<BannerBean.DataBean>>() {
            @Override
            protected void updateUi(List<BannerBean.DataBean> banners) {
                // One empty bean per banner. The loader ignores the model and takes images from
                // bannerimages by position, so these beans only fix the number of pages.
                List<dream.style.zhenmei.bean.BannerBean> bannerBeanList = new ArrayList<>();
                bannerimages.clear();
                for (int i = 0; i < banners.size(); i++) {
                    bannerimages.add(banners.get(i).getImage_url());
                    bannerBeanList.add(new dream.style.zhenmei.bean.BannerBean());
                }
                // setBanner installs the loader before setBannerData, so pages built from the new
                // data use the fresh urls.
                setBanner();
                banner.setBannerData(bannerBeanList);
            }
        });

        getOverseasCate();
        getProductList();

    }

    private void getProductList() {
        // Page and page size are sent as strings, and id is the activity id from the arguments.
        HttpUtil.getActivityProductList(Page + "", PAGE_SIZE + "", id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.getInt("status") == 200) {
                        // The body is parsed twice: first as raw JSON to check status, then mapped
                        // into the bean.
                        ProductListBean productListBean = GsonUtil.getInstance().fromJson(response.body(), ProductListBean.class);
                        setData(productListBean.getData().getList());
                    } else {
                        if(overseasPuchaseProductAdapter!=null){
                            overseasPuchaseProductAdapter.loadMoreComplete();
                        }
                    }
                } catch (Exception e) {
                    if (Page==1&&overseasPuchaseProductAdapter!=null&&datas!=null) {
                        datas.clear();
                        overseasPuchaseProductAdapter.setNewData(datas);
                    }
                    if(overseasPuchaseProductAdapter!=null){
                        overseasPuchaseProductAdapter.loadMoreEnd();
                    }
                }
            }
        });
    }

    /**
     * On page 1 the rows are replaced; on later pages they are appended, so pages 1 and 2 with 10
     * items each give 20 rows. An empty later page calls loadMoreEnd and returns before the
     * listener is registered again and before the refresh spinner stops.
     */
    private void setData(List<ProductListBean.DataBean.ListBean> list) {
        if (Page == 1) {
            datas.clear();
            datas.addAll(list);
            overseasPuchaseProductAdapter.setNewData(list);
        } else {
            if (list.size() == 0) {
                overseasPuchaseProductAdapter.loadMoreEnd();
                return;
            }
            datas.addAll(list);
            overseasPuchaseProductAdapter.addData(list);
        }


        // Registered after every page that has rows. Each trigger raises Page by one and requests
        // only the product list, not the banners or categories.
        overseasPuchaseProductAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Page++;
                getProductList();
            }
        }, recyclerView);
        if (overseasPuchaseProductAdapter != null) {
            overseasPuchaseProductAdapter.loadMoreComplete();
        }
        refresh.setRefreshing(false);
    }

    private void getOverseasCate() {
        HttpUtil.getOverseasCate(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Parsed without a status check. overseasCateBean is replaced each time, so later
                // category taps use the newest list.
                overseasCateBean = GsonUtil.getInstance().fromJson(response.body(), OverseasCateBean.class);
                overseasCateAdapter.setNewData(overseasCateBean.getData());
            }
        });
    }

    private void setBanner() {
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The second options object is applied after the first, setting icon_default as
                // both the placeholder and the image shown when loading fails.
                Glide.with(getActivity()).load(bannerimages.get(position))
                        .apply(new RequestOptions().placeholder(R.drawable.bg_r10_main_color1))
                        .apply(new RequestOptions().placeholder(R.drawable.icon_default).error(R.drawable.icon_default))
                        .into((ImageView) view);
            }
        });
        // Outline clipping is only available from API 21, so older devices show square corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // Converts 10 dp to pixels with rounding: at density 2.0 this gives 20.5,
                    // truncated to 20; at density 2.75 it gives 28.0, so 28.
                    int corner = (int) (10 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), corner);
                }
            });
            banner.setClipToOutline(true);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_overseas_purchase;
    }
}
