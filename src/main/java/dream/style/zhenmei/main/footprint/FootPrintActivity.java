/*
 * Shows the user's product browsing history in "today" and "yesterday" sections, and lets the user
 * pick entries in a management mode and delete them. History arrives from HttpUtil.getFootPrint or
 * from the presenter's getFootPrint callback. setData copies it into section beans held in datas,
 * and the same list goes to FootPrintAdapter. Each product bean carries its own choose flag, while
 * all_count and flag_all_select drive the select-all control. The static flag_manager is read by
 * FootPrintProductAdapter during binding, so it has to change before the list is redrawn. Delete
 * sends the chosen ids through the presenter, and deleteProductViewLog then resets the mode,
 * clears datas and reloads.
 */
package dream.style.zhenmei.main.footprint;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.data.NullBean;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.FootPrintBean;
import dream.style.zhenmei.main.footprint.bean.MyFootPrintBean;
import dream.style.zhenmei.main.footprint.bean.MyFootPrintProductBean;
import dream.style.zhenmei.main.goods.detail.GoodsHelper;
import dream.style.zhenmei.mvp.presenter.FootPrintPresenter;
import dream.style.zhenmei.mvp.view.FootPrintView;
import dream.style.zhenmei.util.ToastUtil;
import dream.style.zhenmei.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FootPrintActivity extends BaseActivity<FootPrintPresenter> implements FootPrintView {
    /**
     * 1 when every product is chosen and the select-all icon shows as checked, otherwise 0. The
     * layout_select click flips it, and selectProduct recomputes it after each single toggle.
     */
    int flag_all_select = 0;
    /**
     * Total number of product entries across all sections. It is recounted after each load and
     * compared with the chosen count to decide the select-all state.
     */
    int all_count = 0;
    /**
     * Section list handed to the adapter by setNewData and mutated in place by the selection
     * handlers. setData appends to it, so it must be cleared before a reload.
     */
    List<MyFootPrintBean> datas = new ArrayList<>();
    RecyclerView recyclerview;
    FootPrintAdapter adapter;
    ImageView iv_all_select;
    RelativeLayout bottom_layout;
    TextView tv_top_title;
    TextView tv_select_count;
    TextView tv_top_right;
    LinearLayout nodata_layout;
    /**
     * 0 means normal browsing and 1 means management mode with check boxes shown. It is static so
     * that FootPrintProductAdapter can read it while binding rows.
     */
    public static int flag_manager = 0;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run first, because every following line dereferences the views it looks up.
        initView();
        // Reset here because the field is static and would otherwise carry over the mode from an
        // earlier instance of the screen.
        flag_manager = 0;
        tv_top_title.setText(getResources().getString(R.string.footprint));
        tv_top_right.setVisibility(View.VISIBLE);
        tv_top_right.setText(getResources().getString(R.string.cart_manag));
        adapter = new FootPrintAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        getData();
    }

    private void initView() {
        tv_top_title = findViewById(R.id.tv_top_title);
        tv_top_right = findViewById(R.id.tv_top_right);
        recyclerview = findViewById(R.id.recyclerview);
        iv_all_select = findViewById(R.id.iv_all_select);
        bottom_layout = findViewById(R.id.bottom_layout);
        tv_select_count = findViewById(R.id.tv_select_count);
        nodata_layout = findViewById(R.id.nodata_layout);
    }

    /**
     * Requests the history and parses it with Gson. If parsing throws, data stays null and setData
     * shows the empty layout. onError only defers to the superclass, so the screen keeps its
     * current state on a failed request.
     */
    private void getData() {
        HttpUtil.getFootPrint(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                FootPrintBean data = null;
                try {
                    data=GsonUtil.getInstance().fromJson(response.body(), FootPrintBean.class);
                } catch (Exception e) {
                }
                // Called even after a parse failure, so the null branch can switch the UI to the
                // no-data state.
                setData(data);
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Builds at most two sections, today first and yesterday second, and appends them to datas.
     * For example, 3 today entries and 2 yesterday entries give two sections and all_count 5.
     * Whatever the outcome, it ends by resetting the select-all icon and the selected count to
     * zero.
     */
    private void setData(FootPrintBean data) {
        if (data != null) {
            // A section is added only when its list is non-empty, so an empty day gets no header.
            if (data.getData().getToday() != null && data.getData().getToday().size() > 0) {
                MyFootPrintBean myFootPrintBean = new MyFootPrintBean();
                myFootPrintBean.setName(getResources().getString(R.string.today));
                List<MyFootPrintProductBean> beans = new ArrayList<>();
                // Copies ten fields into each new product bean. The choose flag is not set here.
                for (int i = 0; i < data.getData().getToday().size(); i++) {
                    MyFootPrintProductBean bean = new MyFootPrintProductBean();
                    bean.setIs_del(data.getData().getToday().get(i).getIs_del());
                    bean.setId(data.getData().getToday().get(i).getId());
                    bean.setName(data.getData().getToday().get(i).getName());
                    bean.setImage(data.getData().getToday().get(i).getImage());
                    bean.setStock(data.getData().getToday().get(i).getStock());
                    bean.setPv(data.getData().getToday().get(i).getPv());
                    bean.setPrice(data.getData().getToday().get(i).getPrice());
                    bean.setSales(data.getData().getToday().get(i).getSales());
                    bean.setAdd_time(data.getData().getToday().get(i).getAdd_time());
                    bean.setProduct_id(data.getData().getToday().get(i).getProduct_id());
                    beans.add(bean);
                }
                myFootPrintBean.setMyFootPrintProductBeans(beans);
                datas.add(myFootPrintBean);
            }
            if (data.getData().getYesterday()!=null && data.getData().getYesterday().size() > 0) {
                MyFootPrintBean myFootPrintBean = new MyFootPrintBean();
                myFootPrintBean.setName(getResources().getString(R.string.yesterday));
                List<MyFootPrintProductBean> beans = new ArrayList<>();
                for (int i = 0; i < data.getData().getYesterday().size(); i++) {
                    MyFootPrintProductBean bean = new MyFootPrintProductBean();
                    bean.setIs_del(data.getData().getYesterday().get(i).getIs_del());
                    bean.setId(data.getData().getYesterday().get(i).getId());
                    bean.setName(data.getData().getYesterday().get(i).getName());
                    bean.setImage(data.getData().getYesterday().get(i).getImage());
                    bean.setStock(data.getData().getYesterday().get(i).getStock());
                    bean.setPv(data.getData().getYesterday().get(i).getPv());
                    bean.setPrice(data.getData().getYesterday().get(i).getPrice());
                    bean.setSales(data.getData().getYesterday().get(i).getSales());
                    bean.setAdd_time(data.getData().getYesterday().get(i).getAdd_time());
                    bean.setProduct_id(data.getData().getYesterday().get(i).getProduct_id());
                    beans.add(bean);
                }
                myFootPrintBean.setMyFootPrintProductBeans(beans);
                datas.add(myFootPrintBean);
            }

            // If both day lists are absent or empty, nothing was added, and the no-data layout
            // replaces the list.
            if (datas.size() > 0) {
                tv_top_right.setVisibility(View.VISIBLE);
                adapter.setNewData(datas);
                // Registered again on every load, which replaces the listener from the previous
                // load.
                adapter.setOnViewClickListener(new FootPrintAdapter.OnViewClickListener() {
                    @Override
                    public void selectProduct(boolean choose, int id) {
                        for (int i = 0; i < datas.size(); i++) {
                            for (int i1 = 0; i1 < datas.get(i).getMyFootPrintProductBeans().size(); i1++) {
                                if (datas.get(i).getMyFootPrintProductBeans().get(i1).getId() == id) {
                                    datas.get(i).getMyFootPrintProductBeans().get(i1).setChoose(choose);
                                    // Replacing section i rebinds its row, and that rebuilds the
                                    // inner product list so the check icon reflects the new flag.
                                    adapter.setData(i, datas.get(i));
                                }
                            }
                        }
                        int select = 0;
                        for (int j = 0; j < datas.size(); j++) {
                            for (int k = 0; k < datas.get(j).getMyFootPrintProductBeans().size(); k++) {
                                if (datas.get(j).getMyFootPrintProductBeans().get(k).isChoose()) {
                                    select += 1;
                                }
                            }
                        }
                        // Select-all shows as checked only when every entry is chosen.
                        if (select == all_count) {
                            iv_all_select.setBackgroundResource(R.drawable.icon_shopingcart_select);
                            flag_all_select = 1;
                        } else {
                            iv_all_select.setBackgroundResource(R.drawable.icon_shopingcart_select_false);
                            flag_all_select = 0;
                        }
                        tv_select_count.setText(getResources().getString(R.string.selected) + "（" + select + "）");
                    }

                    @Override
                    public void clickProduct(MyFootPrintProductBean bean) {
                        // Opens goods detail using product_id, not the history entry's own id.
                        GoodsHelper.launch(FootPrintActivity.this, bean.getProduct_id());
                    }
                });
                // Reset before counting so that repeated loads do not add to the old total.
                all_count = 0;
                for (int i = 0; i < datas.size(); i++) {
                    for (int i1 = 0; i1 < datas.get(i).getMyFootPrintProductBeans().size(); i1++) {
                        all_count += 1;
                    }
                }
                recyclerview.setVisibility(View.VISIBLE);
                nodata_layout.setVisibility(View.GONE);
            } else {
                recyclerview.setVisibility(View.GONE);
                nodata_layout.setVisibility(View.VISIBLE);
                tv_top_right.setVisibility(View.GONE);
            }
        } else {
            recyclerview.setVisibility(View.GONE);
            nodata_layout.setVisibility(View.VISIBLE);
            tv_top_right.setVisibility(View.GONE);
        }
        // Any load starts with nothing counted as selected, so the icon and label are reset to
        // match.
        iv_all_select.setBackgroundResource(R.drawable.icon_shopingcart_select_false);
        flag_all_select = 0;
        tv_select_count.setText(getResources().getString(R.string.selected) + "（" + 0 + "）");
    }


    @Override
    protected FootPrintPresenter createPresenter() {
        return new FootPrintPresenter(this);
    }

    /**
     * Request parameters for the delete call, rebuilt on each delete.
     */
    private HashMap<String, String> mCancelMap;


    @Override
    public void getFootPrint(FootPrintBean data) {
        setData(data);
    }

    @Override
    public void deleteProductViewLog(NullBean data) {
        ToastUtil.showSuccessShortToastCenter("成功删除");
        tv_top_right.setText(getResources().getString(R.string.cart_manag));
        bottom_layout.setVisibility(View.GONE);
        flag_manager = 0;
        // Needed before getData because setData appends to datas instead of replacing it.
        datas.clear();
        getData();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_foot_print;
    }

    @OnClick({R.id.ll_top_back, R.id.tv_top_right,R.id.layout_select, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.layout_select://全选
                // Flips the select-all state and shows either all_count or 0 in the label. It then
                // writes that state into every product bean.
                if (flag_all_select == 0) {
                    flag_all_select = 1;
                    iv_all_select.setBackgroundResource(R.drawable.icon_shopingcart_select);
                    tv_select_count.setText(getResources().getString(R.string.selected) + "（" + all_count + "）");
                } else {
                    flag_all_select = 0;
                    iv_all_select.setBackgroundResource(R.drawable.icon_shopingcart_select_false);
                    tv_select_count.setText(getResources().getString(R.string.selected) + "（" + 0 + "）");
                }
                for (int i = 0; i < datas.size(); i++) {
                    for (int i1 = 0; i1 < datas.get(i).getMyFootPrintProductBeans().size(); i1++) {
                        datas.get(i).getMyFootPrintProductBeans().get(i1).setChoose(flag_all_select == 1);
                        // Sits inside the inner loop, so a section is rebound once for each
                        // product it holds.
                        adapter.setData(i,datas.get(i));
                    }

                }
                break;
            case R.id.tv_top_right:
                // The flag is changed before notifyDataSetChanged so that rebound rows read the
                // new mode and show or hide their check boxes.
                if (flag_manager == 0) {
                    flag_manager = 1;
                    adapter.notifyDataSetChanged();
                    bottom_layout.setVisibility(View.VISIBLE);
                    tv_top_right.setText("完成");
                } else {
                    flag_manager = 0;
                    adapter.notifyDataSetChanged();
                    bottom_layout.setVisibility(View.GONE);
                    tv_top_right.setText(getResources().getString(R.string.cart_manag));
                }
                break;
            case R.id.tv_delete:
                // Walks the adapter's list, which is the same list as datas. It collects chosen
                // entries and joins their ids with commas, leaving a trailing comma: ids 12 and 15
                // give "12,15,".
                StringBuffer buffer=new StringBuffer();
                List<MyFootPrintProductBean> chooseDatas = new ArrayList<>();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    for (int i1 = 0; i1 < adapter.getData().get(i).getMyFootPrintProductBeans().size(); i1++) {
                        if (adapter.getData().get(i).getMyFootPrintProductBeans().get(i1).isChoose()) {
                            chooseDatas.add(adapter.getData().get(i).getMyFootPrintProductBeans().get(i1));
                            buffer.append(adapter.getData().get(i).getMyFootPrintProductBeans().get(i1).getId()+",");
                        }
                    }
                }
                // With nothing chosen, no request is sent and the user is asked to pick records.
                if (chooseDatas.size() > 0) {
                    deleteFootPrint(buffer.toString());

                } else {
                    toast("请选择记录");
                }
                break;
            default:
        }
    }

    /**
     * 删除选中的足迹记录
     *
     * @param logIds 以逗号分隔的记录id
     */
    private void deleteFootPrint(String logIds) {
        mCancelMap = new HashMap<>();
        // The comma-joined ids go to the server under the log_ids key.
        mCancelMap.put("log_ids", logIds);
        getP().deleteProductViewLog(mCancelMap);
    }


}
