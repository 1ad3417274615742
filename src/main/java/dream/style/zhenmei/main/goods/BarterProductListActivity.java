/*
 * Shows a paged list of products for one barter promotion, lets the user check up to the
 * promotion's allowed number of them, and submits the checked ids. initData wires the adapter and
 * pull-to-refresh, sends the first request and then reads the mode flag from the intent. getData
 * fetches a page by barter_id, page and limit, and either replaces or appends rows. Checked state
 * lives on each row bean, so the footer count and the submitted ids are both rebuilt from
 * adapter.getData(). onListFailed undoes the page step when a request fails.
 */
package dream.style.zhenmei.main.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.BarterProductListBean;
import dream.style.zhenmei.util.ToastUtil;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.play.ImageViewUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**商品列表*/
public class BarterProductListActivity extends BaseActivity {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.barter_bottom_layout)
    LinearLayout barter_bottom_layout;
    @BindView(R.id.tv_barter_title)
    TextView tv_barter_title;
    /**
     * Built in initData; its data list is the one source for checked rows, footer counts and the
     * submitted ids.
     */
    BaseQuickAdapter adapter;

    /**
     * Read from the intent extra in initData, 0 when the extra is absent, and sent with both the
     * list request and the submit request.
     */
    int barter_id = 0;//换购ID
    /**
     * Starts at 1; onRefresh resets it, onLoadMore advances it before the request, and
     * onListFailed steps it back on failure.
     */
    int page = 1;
    int limit = 10;

    /**
     * Only 1 shows the check icons and the bottom bar; any other value, including the default 0
     * when the extra is missing, hides both. The adapter reads it when binding a row, not when the
     * adapter is built.
     */
    int flag = 0;//1 已选商品 or 全部商品
    /**
     * Replaced by each successful page; the click handler takes the allowed count from whichever
     * page arrived last.
     */
    BarterProductListBean barterProductListBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_barter_product_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tv_top_title.setText("换购商品");
        findViewById(R.id.ll_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        barter_id = getIntent().getIntExtra("barter_id",0);
        recycler_view.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new BaseQuickAdapter<BarterProductListBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_barter_product_list) {
            @Override
            protected void convert(BaseViewHolder helper, BarterProductListBean.DataBean.ListBean item) {
                ImageView iv_image = helper.getView(R.id.iv_image);
                ImageViewUtils.filletImage(iv_image, item.getImage(),7,mContext);
                helper.setText(R.id.tv_product_name,item.getProduct_name());
                helper.setText(R.id.tv_stock,"剩余："+item.getStock());
                helper.setText(R.id.tv_sku_value,"规格："+item.getSku_value());
                helper.setText(R.id.tv_price,"¥"+item.getPrice());

                ImageView iv_check = helper.getView(R.id.iv_check);
                // The icon mirrors the row's is_check, which getData presets from cart_id.
                if (flag == 1){
                    iv_check.setVisibility(View.VISIBLE);
                    if (item.isIs_check()){
                        iv_check.setBackgroundResource(R.drawable.icon_shopingcart_select);
                    }else {
                        iv_check.setBackgroundResource(R.drawable.icon_shopingcart_select_false);
                    }
                }else {
                    iv_check.setVisibility(View.GONE);
                }

                iv_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A sold-out row (stock 0 or less) can be neither checked nor unchecked;
                        // only the toast shows.
                        if (item.getStock() > 0){
                            // Counts checked rows across all loaded pages before the toggle, so
                            // the footer shows size - 1 after unchecking and size + 1 after
                            // checking; e.g. 2 checked with an allowed count of 3 shows 3 after
                            // checking one more.
                            int size = 0;
                            for (int i = 0; i < getData().size(); i++){
                                if (getData().get(i).isIs_check()){
                                    size = size + 1;
                                }
                            }
                            if (getData().get(helper.getAdapterPosition()).isIs_check()){
                                iv_check.setBackgroundResource(R.drawable.icon_shopingcart_select_false);
                                item.setIs_check(false);
                                tv_barter_title.setText("可换购" + barterProductListBean.getData().getInfo().getBarter_num() + "件,已换购" + (size - 1) + "件");
                            }else {
                                // With an allowed count of 2 and 2 rows already checked, checking
                                // a third is refused and nothing changes.
                                if (size == barterProductListBean.getData().getInfo().getBarter_num()){ //达到换购上限
                                    ToastUtil.showFaildShortToastCenter("很抱歉\n已达换购上限");
                                }else {
                                    iv_check.setBackgroundResource(R.drawable.icon_shopingcart_select);
                                    item.setIs_check(true);
                                    tv_barter_title.setText("可换购" + barterProductListBean.getData().getInfo().getBarter_num() + "件,已换购" + (size + 1) + "件");
                                }
                            }
                        }else {
                            ToastUtil.showFaildShortToastCenter("商品已售罄\n请选择其他商品");
                        }
                    }
                });

                ImageView iv_sale_out = helper.getView(R.id.iv_sale_out);
                // The sold-out marker follows stock alone, whatever the flag mode.
                if (item.getStock() > 0){
                    iv_sale_out.setVisibility(View.GONE);
                }else {
                    iv_sale_out.setVisibility(View.VISIBLE);

                }

            }
        };
        recycler_view.setAdapter(adapter);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A short page may have turned load-more off earlier; refreshing from page 1 turns
                // it back on.
                smartRefreshLayout.setEnableLoadMore(true);
                page = 1;
                getData();
            }
        });
        // The request is asynchronous and flag is read just below; because the adapter reads flag
        // only when binding rows, the value set below is the one the rows use.
        getData();

        flag = getIntent().getIntExtra("flag",0);
        if (flag == 1){ //是已选商品
            barter_bottom_layout.setVisibility(View.VISIBLE);
        }else {
            barter_bottom_layout.setVisibility(View.GONE);
        }

        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateBarterProduct();
            }
        });
    }


    /** 提交已选换购商品*/
    private void updateBarterProduct() {
        // Collects the ids of checked rows in list order and joins them with commas; e.g. ids 5
        // and 9 build "5,9," and the trailing comma is then cut to give "5,9".
        List<BarterProductListBean.DataBean.ListBean> list = adapter.getData();
        StringBuilder builder = new StringBuilder();
        for (BarterProductListBean.DataBean.ListBean listBean:list){
            if (listBean.isIs_check()){
                builder.append(listBean.getId() + ",");
            }
        }
        // With nothing checked the builder stays empty and an empty string is sent.
        String barter_product ="";
        if (builder.toString().length() > 1){
            barter_product = builder.toString().substring(0,builder.toString().length() - 1);
        }
        HttpUtil.updateBarterProduct(barter_id,barter_product,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int status = jsonObject.getInt("status");
                    // Closes the screen only on status 200; any other status or an unparsable body
                    // leaves it open with no message.
                    if (status == 200){
                        finish();
                    }
                } catch (JSONException e) {
                }
            }
        });
    }

    /** 获取商品列表*/
    private void getData() {
        // Sends the current page and limit; the callback chooses replace or append from page,
        // which onLoadMore or onRefresh set before the call.
        HttpUtil.getBarterProductList(barter_id,page,limit,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        barterProductListBean = GsonUtil.getInstance().fromJson(data,BarterProductListBean.class);
                        // Rows with a non-zero cart_id start checked.
                        for (int i = 0; i < barterProductListBean.getData().getList().size(); i++){  //存在购物车ID 默认选中
                            if (barterProductListBean.getData().getList().get(i).getCart_id() != 0){
                                barterProductListBean.getData().getList().get(i).setIs_check(true);
                            }
                        }

                        // Page 1 clears the adapter's list before adding, so a refresh replaces
                        // all rows and their checked states with the server's.
                        if (page == 1) {
                            smartRefreshLayout.finishRefresh();
                            adapter.getData().clear();
                            adapter.addData(barterProductListBean.getData().getList());
                        } else { //加载更多
                            // A page with fewer than 10 rows is taken as the last one and stops
                            // further load-more; 10 matches limit.
                            if (barterProductListBean.getData().getList().size() < 10){
                                smartRefreshLayout.setEnableLoadMore(false);
                            }
                            smartRefreshLayout.finishLoadMore();
                            adapter.addData(barterProductListBean.getData().getList());
                        }
                        tv_title.setText("换购促销："+barterProductListBean.getData().getInfo().getBarter_name());
                        // The footer count here covers the checked rows of every loaded page.
                        int size = 0;
                        List<BarterProductListBean.DataBean.ListBean> rows = adapter.getData();
                        for (BarterProductListBean.DataBean.ListBean row : rows){
                            if (row.isIs_check()){
                                size = size + 1;
                            }
                        }
                        tv_barter_title.setText("可换购" + barterProductListBean.getData().getInfo().getBarter_num()  + "件,已换购" + size + "件");
                    } else {
                        // A non-200 status is handled the same way as a network error.
                        onListFailed();
                    }
                } catch (JSONException e) {
                    onListFailed();
                }
            }

            @Override
            public void onError(Response<String> response) {
                onListFailed();
            }
        });
    }

    /**
     * Ends whichever spinner is running; for later pages it moves page back, so e.g. a failed page
     * 3 leaves page at 2 and the next load-more asks for page 3 again.
     */
    private void onListFailed() {
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            page--;
            smartRefreshLayout.finishLoadMore();
        }
    }
}
