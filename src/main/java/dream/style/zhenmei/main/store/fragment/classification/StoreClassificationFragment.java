/*
 * Shows one merchant's product categories in two panes: a left menu of top-level categories and a
 * right list of the selected category's subcategory rows. getClassData loads every category once,
 * checks the first and fills the right list. After that, a menu tap or a pull on the right list
 * changes index, re-checks the menu and calls showSubcategories. Pulling down steps to the
 * previous category and pulling up to the next, each after a 500 ms delay. Tapping an entry inside
 * a row opens StoreSearchSortActivity with merchant_id and that entry's id as cid.
 */
package dream.style.zhenmei.main.store.fragment.classification;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import dream.style.club.zm.base.BaseFragment;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.MerchantCategoriesBean;
import dream.style.zhenmei.main.store.classification_sort.StoreSearchSortActivity;
import dream.style.zhenmei.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

public class  StoreClassificationFragment extends BaseFragment {
    @BindView(R.id.lv_menu)
    ListView lv_menu;
    @BindView(R.id.lv_home)
    ListView rv_goods;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.data_layout)
    LinearLayout data_layout;
    @BindView(R.id.nodata_layout)
    RelativeLayout nodata_layout;
    private StoreClassifyTypeAdapter classifyTypeAdapter;
    StoreClassifyGoodAdapter classifyGoodsAdapter;
    /**
     * index is the position of the checked menu category. size is the number of categories; it
     * stays 0 until they load, which keeps load-more from touching bean before it exists.
     */
    int index = 0,size = 0;
    /**
     * Full category response. It is null until getClassData returns and is read by the menu click
     * and pull handlers.
     */
    MerchantCategoriesBean bean;
    /**
     * Rows shown in the right list; the goods adapter and the click listener both use this same
     * instance, which is refilled in place.
     */
    List<MerchantCategoriesBean.DataBean.ListBeanX> listBeanXES = new ArrayList<>();
    int merchant_id;
    /**
     * Also stores the id in the arguments that initData reads, so the id survives when the system
     * recreates the fragment through the no-argument constructor.
     */
    public StoreClassificationFragment(int merchant_id){
        this.merchant_id = merchant_id;
        Bundle bundle = new Bundle();
        bundle.putInt("merchant_id", merchant_id);
        setArguments(bundle);
    }
    /**
     * Used by the system when it recreates the fragment; merchant_id then comes only from the
     * saved arguments.
     */
    public StoreClassificationFragment(){
    }
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_store_classification;
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        merchant_id = getArguments().getInt("merchant_id");
        classifyTypeAdapter = new StoreClassifyTypeAdapter(getContext());
        lv_menu.setAdapter(classifyTypeAdapter);
        lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Exactly one category ends up checked: the tapped one, which also becomes the
                // current index.
                for (int i = 0; i < bean.getData().size(); i++) {
                    if(i == position){
                        index = position;
                        bean.getData().get(i).setChecked(true);
                    }else {
                        bean.getData().get(i).setChecked(false);
                    }
                }
                //通知类型列表adapter刷新UI
                classifyTypeAdapter.setNewData(bean.getData());
                //通知商品列表adapter刷新UI
                showSubcategories(position);
                //将滚动条定位到ListView顶端
                goTopGoodListVIew();
            }
        });

        getClassData();


        //刷新loading
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // At index 0 this only ends the refresh. Otherwise it steps back one category: for
                // example, index 2 becomes 1, category 1's rows are shown and it is checked in the
                // menu.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                        // Clears any no-more-data state so pulling up works again after stepping
                        // back.
                        refreshLayout.resetNoMoreData();
                        if(index != 0){
                            index--;
                            showSubcategories(index);
                            //将滚动条定位到ListView顶端
                            goTopGoodListVIew();
                            refreshLayout.finishLoadMore();
                            for (int i = 0; i < bean.getData().size(); i++) {
                                if(i == index){
                                    bean.getData().get(i).setChecked(true);
                                }else {
                                    bean.getData().get(i).setChecked(false);
                                }
                                classifyTypeAdapter.setNewData(bean.getData());
                            }
                        }


                    }
                }, 500);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A pull-up moves forward only while a next category exists. For example,
                        // with size 5 and index 4, or before categories load (size 0), it stays put
                        // and only ends the load-more.
                        if(index+1 < size){
                            index++;
                            showSubcategories(index);
                            //将滚动条定位到ListView顶端
                            goTopGoodListVIew();
                            refreshLayout.finishLoadMore();
                            for (int i = 0; i < bean.getData().size(); i++) {
                                if(i == index){
                                    bean.getData().get(i).setChecked(true);
                                }else {
                                    bean.getData().get(i).setChecked(false);
                                }
                                classifyTypeAdapter.setNewData(bean.getData());
                            }
                        } else {
                            refreshLayout.finishLoadMore();
                        }


                    }
                }, 500);

            }
        });


    }
    /**
     * Loads all categories for merchant_id in one request. With at least one category it swaps the
     * empty view for the data view, records size and builds the goods adapter over the first
     * category's rows. With none it shows only the empty view and size stays 0.
     */
    private void getClassData(){
        HttpUtil.MerchantCategories(merchant_id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                bean = GsonUtil.getInstance().fromJson(json, MerchantCategoriesBean.class);
                if(bean.getData().size() > 0){
                    nodata_layout.setVisibility(View.GONE);
                    data_layout.setVisibility(View.VISIBLE);
                    bean.getData().get(0).setChecked(true);
                    classifyTypeAdapter.setNewData(bean.getData());
                    for (int i = 0; i < bean.getData().size(); i++) {
                        if(bean.getData().get(i).getList() != null)
                        {
                            for (int j = 0; j < bean.getData().get(i).getList().size(); j++) {
                                // Tags each subcategory row with the id of the category it belongs
                                // to.
                                bean.getData().get(i).getList().get(j).setParentId(bean.getData().get(i).getId());
                            }
                        }

                    }
                    size = bean.getData().size();
                    if (bean.getData().get(0).getList() != null) {
                        listBeanXES.addAll(bean.getData().get(0).getList());
                    }
                    // The goods adapter is created only here, so showSubcategories relies on this
                    // response having arrived.
                    classifyGoodsAdapter = new StoreClassifyGoodAdapter(listBeanXES,bean.getData(),getContext());
                    rv_goods.setAdapter(classifyGoodsAdapter);

                    classifyGoodsAdapter.setOnViewClickListener(new StoreClassifyGoodAdapter.OnGoodClickListener() {
                        @Override
                        public void onClick(int position, int i) {
                            // position picks the row in listBeanXES, and i picks the entry inside
                            // that row's own list.
                            MerchantCategoriesBean.DataBean.ListBeanX.ListBean listBean = listBeanXES.get(position).getList().get(i);
                            startActivity(new Intent(getContext(),StoreSearchSortActivity.class).putExtra("merchant_id", merchant_id).putExtra("cid", listBean.getId()));
                        }
                    });
                }else {
                    data_layout.setVisibility(View.GONE);
                    nodata_layout.setVisibility(View.VISIBLE);
                }

            }
        });
    }
    /**
     * Shows one category's subcategories. The goods click listener looks rows up in listBeanXES by
     * position, so the category's rows are copied into it. A category without a list shows none.
     */
    private void showSubcategories(int position) {
        listBeanXES.clear();
        if (bean.getData().get(position).getList() != null) {
            listBeanXES.addAll(bean.getData().get(position).getList());
        }
        classifyGoodsAdapter.setNewData(listBeanXES);
    }

    private void goTopGoodListVIew() {
        // smoothScrollToPosition exists from API level 8; older versions jump straight to the top
        // with setSelection.
        if (Build.VERSION.SDK_INT >= 8) {
            rv_goods.smoothScrollToPosition(0);
        } else {
            rv_goods.setSelection(0);
        }

    }
}
