/*
 * Shows a product's coupons in two sections: full-reduction offers, and one merged list of member
 * coupons and general coupons with claim and use actions. The constructor stores the data, and
 * convertView calls setView to fill both RecyclerViews. Claiming a coupon runs receiveCoupon,
 * which calls getNewProductCoupon on success or on any parse error. getNewProductCoupon refetches
 * the product's coupons, replaces productCouponBean and runs setView again. all_full_reduction and
 * productCouponBean are static, so every instance shares them, and each new dialog's constructor
 * overwrites what an already open one would redraw from.
 */
package dream.style.zhenmei.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.GoodsOtherCouponAdapter;
import dream.style.zhenmei.adapter.ProductCouponFullAdapter;
import dream.style.zhenmei.bean.CommodityDetailBean;
import dream.style.zhenmei.bean.MyProductCouponBean;
import dream.style.zhenmei.bean.ProductCouponBean;
import dream.style.zhenmei.main.classification.search.SearchActivity;
import dream.style.zhenmei.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProductCouponDialog extends BaseDialog {

    @BindView(R.id.full_layout)
    LinearLayout full_layout;
    @BindView(R.id.other_layout)
    LinearLayout other_layout;
    @BindView(R.id.full_recyclerview)
    RecyclerView full_recyclerview;
    @BindView(R.id.other_recyclerview)
    RecyclerView other_recyclerview;
   /**
    * Product whose coupons are fetched again after a claim.
    */
   int product_id;
    private OnCompletedListener onCompletedListener;
    /**
     * Shared by all instances; setView calls size() on it without a null check, so the constructor
     * must be given a non-null list.
     */
    static List<CommodityDetailBean.DataBean.AllFullReduction> all_full_reduction;
    /**
     * May be null, in which case setView hides the coupon section; getNewProductCoupon replaces it
     * with the refetched data.
     */
    static ProductCouponBean productCouponBean;
    /**
     * Rebuilt from scratch on each setView run so that a redraw never duplicates rows.
     */
    private List<MyProductCouponBean> myProductCouponBeans;

    public ProductCouponDialog(FragmentManager fragmentManager, ProductCouponBean productCouponBean, List<CommodityDetailBean.DataBean.AllFullReduction> all_full_reduction, int product_id) {
        super(fragmentManager);
        this.productCouponBean = productCouponBean;
        this.all_full_reduction = all_full_reduction;
        this.product_id = product_id;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released on destroy so the dialog holds no caller object past its lifetime.
        if (onCompletedListener != null) {
            onCompletedListener = null;
        }
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        // Must run after the views are bound, since setView writes to the bound layouts and
        // RecyclerViews.
        setView();
        holder.setViewOnclickListener(R.id.iv_dimess_dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void setView() {
        // An empty list hides the whole full-reduction section rather than showing an empty list.
        if (all_full_reduction.size() > 0) {
            // A fresh adapter on each call means a redraw after a refetch replaces the rows
            // instead of adding to them.
            ProductCouponFullAdapter productCouponFullAdapter = new ProductCouponFullAdapter();
            full_layout.setVisibility(View.VISIBLE);
            full_recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
            full_recyclerview.setAdapter(productCouponFullAdapter);
            productCouponFullAdapter.setNewData(all_full_reduction);
        } else {
            full_layout.setVisibility(View.GONE);
        }

         if(productCouponBean!=null){
             // The non-short-circuit | evaluates both sizes; the section shows if either list has
             // entries. Example: 0 member coupons and 2 general coupons give a visible section
             // with 2 rows.
             if ((productCouponBean.getData().getCoupon_list().size() > 0) | (productCouponBean.getData().getMember_coupon_list().size() > 0)) {
                 other_layout.setVisibility(View.VISIBLE);
                 myProductCouponBeans = new ArrayList<>();
                 // Member coupons are added first with the seventh constructor argument true.
                 // General coupons follow with false, so the order of rows is members then
                 // general. Both kinds pass false as the eighth argument.
                 for (int i = 0; i < productCouponBean.getData().getMember_coupon_list().size(); i++) {
                     MyProductCouponBean myProductCouponBean = new MyProductCouponBean(productCouponBean.getData().getMember_coupon_list().get(i).getId(),
                             productCouponBean.getData().getMember_coupon_list().get(i).getMax_price(),
                             productCouponBean.getData().getMember_coupon_list().get(i).getDesc_price(),
                             productCouponBean.getData().getMember_coupon_list().get(i).getStart_time(),
                             productCouponBean.getData().getMember_coupon_list().get(i).getEnd_time(),
                             productCouponBean.getData().getMember_coupon_list().get(i).getName(), true, false,
                             productCouponBean.getData().getMember_coupon_list().get(i).getUse_status(),
                             productCouponBean.getData().getMember_coupon_list().get(i).getUse_type(),
                             productCouponBean.getData().getMember_coupon_list().get(i).getTime_str(),
                             productCouponBean.getData().getMember_coupon_list().get(i).getIs_add(),
                             productCouponBean.getData().getMember_coupon_list().get(i).getLabel());
                     myProductCouponBeans.add(myProductCouponBean);
                 }
                 for (int i = 0; i < productCouponBean.getData().getCoupon_list().size(); i++) {
                     MyProductCouponBean myProductCouponBean = new MyProductCouponBean(productCouponBean.getData().getCoupon_list().get(i).getId(),
                             productCouponBean.getData().getCoupon_list().get(i).getMax_price(),
                             productCouponBean.getData().getCoupon_list().get(i).getDesc_price(),
                             productCouponBean.getData().getCoupon_list().get(i).getStart_time(),
                             productCouponBean.getData().getCoupon_list().get(i).getEnd_time(),
                             productCouponBean.getData().getCoupon_list().get(i).getName(), false, false,
                             productCouponBean.getData().getCoupon_list().get(i).getUse_status(),
                             productCouponBean.getData().getCoupon_list().get(i).getUse_type(),
                             productCouponBean.getData().getCoupon_list().get(i).getTime_str(),
                             productCouponBean.getData().getCoupon_list().get(i).getIs_add(),
                             productCouponBean.getData().getCoupon_list().get(i).getLabel());
                     myProductCouponBeans.add(myProductCouponBean);
                 }
                 GoodsOtherCouponAdapter goodsOtherCouponAdapter = new GoodsOtherCouponAdapter();
                 other_recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
                 other_recyclerview.setAdapter(goodsOtherCouponAdapter);
                 goodsOtherCouponAdapter.setNewData(myProductCouponBeans);
                 goodsOtherCouponAdapter.setOnViewClickListener(new GoodsOtherCouponAdapter.OnViewClickListener() {
                     @Override
                     public void onGetCoupon(MyProductCouponBean myProductCouponBean) {
                         // A coupon whose isIs_have() is true is not claimed again; the tap does
                         // nothing.
                         if (!myProductCouponBean.isIs_have()) {
                             receiveCoupon(myProductCouponBean.getId());
                         }

                     }

                     @Override
                     public void onUseCoupon(MyProductCouponBean myProductCouponBean) {
                         // Opens SearchActivity with the coupon's id and flag 1 as extras.
                         Intent intent = new Intent(getContext(), SearchActivity.class)
                                      .putExtra("coupon_id", myProductCouponBean.getId())
                                      .putExtra("flag",1);
                                 startActivity(intent);

                     }
                 });
             } else {
                 other_layout.setVisibility(View.GONE);
             }
         }else{
             other_layout.setVisibility(View.GONE);
         }

    }


    /**
     * Claims one coupon by id. Any reply with status 200, and any reply whose parsing throws,
     * leads to a refetch and redraw.
     */
    private void receiveCoupon(int id) {
        HttpUtil.receiveCoupon(id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                try {
                    JSONObject json = new JSONObject(result);
                    // Only status 200 counts as success; any other status shows the server's msg
                    // as a toast.
                    if (json.getInt("status") == 200) {
                        toast(getResources().getString(R.string.get_coupon_successfully));
                        getNewProductCoupon();
                    } else {
                        String msg = json.getString("msg");
                        toast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Even an unparseable body or a missing key leads to a refetch, so the list is
                    // still brought up to date with the server.
                    getNewProductCoupon();
                }
            }
        });
    }

    /**
     * Refetches coupons for product_id. On status 200 the whole body is parsed into
     * ProductCouponBean, stored in the static field, and the lists are rebuilt with setView.
     */
    private void getNewProductCoupon() {
        HttpUtil.ProductCoupon(product_id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
              String json =  response.body();
              try {
                  JSONObject jsonObject = new JSONObject(json);
                  if (jsonObject.getInt("status") == 200) {
                     productCouponBean = GsonUtil.getInstance().fromJson(json, ProductCouponBean.class);
                     setView();
                  } else {
                      // Any other status leaves the current lists on screen and shows the server's
                      // message.
                      toast(jsonObject.getString("msg"));
                  }
              }catch (Exception e){

              }
            }
        });
    }


    @Override
    public int setLayoutId() {
        return R.layout.dialog_product_coupon;
    }

    @Override
    protected void processClick(View view) {
        // No ids are handled here; the close icon's click is wired in convertView.
        switch (view.getId()) {
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public ProductCouponDialog setOnCompletedListener(OnCompletedListener onCompletedListener) {
        this.onCompletedListener = onCompletedListener;
        return this;
    }

    public interface OnCompletedListener {
        void onCompleted(String password);

        void onForget();

        void onDismiss();
    }
}
