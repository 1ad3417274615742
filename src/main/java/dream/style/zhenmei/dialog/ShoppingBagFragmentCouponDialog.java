/*
 * Shows one merchant's full-reduction promotions and coupons from the shopping cart, and lets the
 * user claim or use a coupon. convertView builds two RecyclerView lists from validBean. Claiming
 * calls receiveCoupon, which on success runs getShoppingData to fetch the whole cart again, picks
 * the same merchant by id and refreshes both lists. The last cart fetched is kept in cartListBan
 * and handed to the OnCompletedListener when the dialog is dismissed, so setOnCompletedListener
 * must be called before the dialog can close.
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
import dream.style.zhenmei.adapter.OtherCouponAdapter;
import dream.style.zhenmei.adapter.ShoppingBagCouponFullAdapter;
import dream.style.zhenmei.bean.MemberCartListBan;
import dream.style.zhenmei.bean.MyProductCouponBean;
import dream.style.zhenmei.main.classification.search.SearchActivity;
import dream.style.zhenmei.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ShoppingBagFragmentCouponDialog extends BaseDialog {

    @BindView(R.id.full_layout)
    LinearLayout full_layout;
    @BindView(R.id.other_layout)
    LinearLayout other_layout;
    @BindView(R.id.other_recyclerview)
    RecyclerView other_recyclerview;

    /**
     * Starts as the caller's merchant entry and is replaced by the fresh entry after each
     * successful reload.
     */
    private MemberCartListBan.DataBean.ValidBean validBean;

    private ShoppingBagCouponFullAdapter fullAdapter;
    private OtherCouponAdapter otherCouponAdapter;

    /**
     * merchantCart is one merchant's ValidBean. It must be non-null because convertView reads its
     * lists without checks.
     */
    public ShoppingBagFragmentCouponDialog(FragmentManager fm, MemberCartListBan.DataBean.ValidBean merchantCart) {
        super(fm);
        validBean = merchantCart;
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_product_coupon;
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        // The close icon and full_recyclerview are reached through the holder, while full_layout,
        // other_layout and other_recyclerview come from the bound fields.
        holder.setViewOnclickListener(R.id.iv_dimess_dialog, view -> {
            dismiss();
        });
        fullAdapter = new ShoppingBagCouponFullAdapter();
        RecyclerView full_recyclerview = holder.get(R.id.full_recyclerview);
        full_recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        full_recyclerview.setAdapter(fullAdapter);

        // Full-reduction promotions
        if (validBean.getFull_reduction_list().size() > 0) {
            fullAdapter.setNewData(validBean.getFull_reduction_list());
            full_layout.setVisibility(View.VISIBLE);
        } else {
            full_layout.setVisibility(View.GONE);
        }

        // Other coupons
        otherCouponAdapter = new OtherCouponAdapter();
        other_recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        other_recyclerview.setAdapter(otherCouponAdapter);

        otherCouponAdapter.setOnViewClickListener(new OtherCouponAdapter.OnViewClickListener() {
            @Override
            public void onGetCoupon(MyProductCouponBean bean) {
                // Only coupons whose isIs_have is false are claimed; tapping one where it is true
                // does nothing here.
                if (!bean.isIs_have()) {
                    receiveCoupon(bean.getId());
                }
            }

            @Override
            public void onUseCoupon(MyProductCouponBean bean) {
                Intent intent = new Intent(getContext(), SearchActivity.class);
                // Passes the coupon id and flag 1 to SearchActivity; the dialog stays open.
                intent.putExtra("coupon_id", bean.getId()).putExtra("flag", 1);

                startActivity(intent);
            }
        });
        List<MyProductCouponBean> beanList = getMyProductCouBean();
        if (beanList.size() > 0) {
            otherCouponAdapter.setNewData(beanList);
            other_layout.setVisibility(View.VISIBLE);
        } else {
            other_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Merges both coupon lists into one list of MyProductCouponBean, member coupons first. The
     * seventh constructor argument is true for member_coupon_list entries and false for
     * coupon_list entries, and the eighth is false for both. For example, 2 member coupons and 3
     * other coupons give 5 items, with the first 2 marked true. Empty source lists give an empty
     * list.
     */
    private List<MyProductCouponBean> getMyProductCouBean() {
        List<MyProductCouponBean> myCouList = new ArrayList<>();
        for (int i = 0; i < validBean.getMember_coupon_list().size(); i++) {
            myCouList.add(new MyProductCouponBean(
                    validBean.getMember_coupon_list().get(i).getId(),
                    validBean.getMember_coupon_list().get(i).getMax_price(),
                    validBean.getMember_coupon_list().get(i).getDesc_price(),
                    validBean.getMember_coupon_list().get(i).getStart_time(),
                    validBean.getMember_coupon_list().get(i).getEnd_time(),
                    validBean.getMember_coupon_list().get(i).getName(),
                    true, false, validBean.getMember_coupon_list().get(i).getUse_status(),
                    validBean.getMember_coupon_list().get(i).getUse_type(),
                    validBean.getMember_coupon_list().get(i).getTime_str(),
                    validBean.getMember_coupon_list().get(i).getIs_add(),
                    validBean.getMember_coupon_list().get(i).getLabel()
            ));
        }
        for (int i = 0; i < validBean.getCoupon_list().size(); i++) {
            myCouList.add(new MyProductCouponBean(
                    validBean.getCoupon_list().get(i).getId(),
                    validBean.getCoupon_list().get(i).getMax_price(),
                    validBean.getCoupon_list().get(i).getDesc_price(),
                    validBean.getCoupon_list().get(i).getStart_time(),
                    validBean.getCoupon_list().get(i).getEnd_time(),
                    validBean.getCoupon_list().get(i).getName(),
                    false, false, validBean.getCoupon_list().get(i).getUse_status(),
                    validBean.getCoupon_list().get(i).getUse_type(),
                    validBean.getCoupon_list().get(i).getTime_str(),
                    validBean.getCoupon_list().get(i).getIs_add(),
                    validBean.getCoupon_list().get(i).getLabel()
            ));
        }
        return myCouList;
    }

    // Claims a coupon, then reloads the cart on success
    private void receiveCoupon(int couponId) {
        // A status of 200 counts as success; any other status shows the server's msg text. A body
        // that is not valid JSON, or lacks these keys, throws inside the try and is ignored, so no
        // toast appears.
        HttpUtil.receiveCoupon(couponId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        toast(getResources().getString(R.string.get_coupon_successfully));
                        // Reloads the cart so the lists show the coupon state after the claim.
                        getShoppingData();
                    } else {
                        toast(jsonObject.getString("msg"));
                    }

                } catch (Exception e) {
                }
            }
        });
    }


    private void getShoppingData() {
        HttpUtil.getCartList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        // Stored in the field even if no merchant matches, so onDismiss still
                        // reports the latest cart.
                        cartListBan = GsonUtil.getInstance().fromJson(body, MemberCartListBan.class);
                        for (int i = 0; i < cartListBan.getDataX().getValid().size(); i++) {
                            // Merchants are matched by merchant_info id; if none matches, the
                            // lists keep their earlier contents.
                            if (cartListBan.getDataX().getValid().get(i).getMerchant_info().getId() == validBean.getMerchant_info().getId()) {
                                // validBean is replaced before getMyProductCouBean is called, so
                                // the rebuilt list uses the fresh data.
                                validBean = cartListBan.getDataX().getValid().get(i);
                                // Full-reduction promotions
                                if (validBean.getFull_reduction_list().size() > 0) {
                                    fullAdapter.setNewData(validBean.getFull_reduction_list());
                                    full_layout.setVisibility(View.VISIBLE);
                                } else {
                                    full_layout.setVisibility(View.GONE);
                                }

                                List<MyProductCouponBean> myProductCouBeanList = getMyProductCouBean();
                                if (myProductCouBeanList.size() > 0) {
                                    otherCouponAdapter.setNewData(myProductCouBeanList);
                                    other_layout.setVisibility(View.VISIBLE);
                                } else {
                                    other_layout.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else {
                        toast(jsonObject.getString("msg"));
                    }

                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * null until a cart reload returns status 200; onDismiss passes it on as it is, so the
     * listener receives null when no coupon was claimed.
     */
    MemberCartListBan cartListBan;

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Called without a null check, so a listener must be set before the dialog is dismissed.
        onCompletedListener.onDismiss(cartListBan);

    }


    private OnCompletedListener onCompletedListener;

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public ShoppingBagFragmentCouponDialog setOnCompletedListener(OnCompletedListener onCompletedListener) {
        this.onCompletedListener = onCompletedListener;
        return this;
    }

    public interface OnCompletedListener {
        void onDismiss(MemberCartListBan cartListBan);
    }
}
