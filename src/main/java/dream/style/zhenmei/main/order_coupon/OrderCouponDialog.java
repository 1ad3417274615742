/*
 * Shows an order's coupons on a two-page ViewPager, with usable coupons on the first page and
 * unusable ones on the second, and reports the chosen coupon ids to a listener supplied by the
 * caller. The constructor stores the order's coupon response and the preselected id, and registers
 * the dialog on the default EventBus. convertView then turns the response into two lists of
 * MyProductCouponBean, gives each list to an OrderCouponUseFragment, and wires up the tab rows,
 * the title and the close button. A selection comes back either as a direct call to dimessMenthod
 * from a page or as a String event, and both paths call the listener and then dismiss the dialog.
 * The dialog unregisters from EventBus in onDestroy.
 */
package dream.style.zhenmei.main.order_coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.FragmentAdapter;
import dream.style.zhenmei.bean.MyProductCouponBean;
import dream.style.zhenmei.bean.OrderCouponBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择优惠券弹框
 */
public class OrderCouponDialog extends BaseDialog {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Marks under the two tab rows: onPageSelected shows view1 for page 0 and view2 for page 1,
     * and hides the other one.
     */
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.iv_dimess_dialog)
    ImageView iv_dimess_dialog;

    /**
     * Filled by convertView in page order, with usable coupons at index 0 and unusable ones at
     * index 1; ViewPager positions follow this order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    List<MyProductCouponBean> ableCoupon;  //可用
    List<MyProductCouponBean> unAbleCoupon;  //不可用的
    /**
     * Receives the joined ids. It must be set through setOnViewClickListener before a selection
     * arrives, because dimessMenthod and onEvent call it without a null check.
     */
    private OnViewClickListener onViewClickListener;
    private OrderCouponBean orderCouponBean;

    public interface OnViewClickListener {
        void onSumbit(String coupon_ids);
    }

    /**
     * Id of the coupon already applied to the order, or null; setData parses it as a single
     * integer and marks the matching usable coupon as chosen.
     */
    String user_coupon_ids;

    /**
     * Used when the framework re-creates the dialog; it then has no coupons and no listener.
     */
    public OrderCouponDialog() {
    }

    /**
     * Registers with EventBus right away, so String events posted on the default bus reach onEvent
     * from construction until onDestroy, even before the dialog is shown.
     */
    public OrderCouponDialog(FragmentManager fragmentManager, OrderCouponBean orderCouponBean, String user_coupon_ids) {
        super(fragmentManager);
        this.orderCouponBean = orderCouponBean;
        this.user_coupon_ids = user_coupon_ids;

        EventBus.getDefault().register(this);
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        // setData must run first, because the two fragments below take the lists it builds.
        setData();
        // Flag 1 makes a page show the submit button and flag 2 hides it; both pages keep a
        // reference to this dialog so they can call dimessMenthod.
        fragmentList.add(new OrderCouponUseFragment(ableCoupon, 1, this));
        fragmentList.add(new OrderCouponUseFragment(unAbleCoupon, 2, this));

        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragmentList);
        viewpager.setAdapter(adapter);
        // A limit of 2 keeps the other page's fragment alive while one page is shown, so choices
        // on the usable page survive a switch of tabs.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 is the usable page and position 1 the unusable page, matching
                // fragmentList; only the title text and which mark is visible change.
                switch (position) {
                    case 0:
                        tv_title.setText(getResources().getText(R.string.please_select_a_coupon));
                        view1.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        tv_title.setText(getResources().getText(R.string.title91));
                        view1.setVisibility(View.INVISIBLE);
                        view2.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Sets the first title here, because ViewPager does not call onPageSelected for the first
        // page when the adapter is attached.
        tv_title.setText(getResources().getText(R.string.please_select_a_coupon));

        if (orderCouponBean != null) {
            if (orderCouponBean.getData() != null) {
                // Each tab label gets its group's count from the response, e.g. 3 usable and 1
                // unusable give "(3)" and "(1)"; with no data the layout's own text stays.
                holder.setText(R.id.tv_user_coupon, getResources().getText(R.string.available_coupons) + "(" + orderCouponBean.getData().getIs_able_coupon().getNum() + ")");
                holder.setText(R.id.tv_no_user_coupon, getResources().getText(R.string.no_available_coupons) + "(" + orderCouponBean.getData().getIs_disable_coupon().getNum() + ")");
            }
        }

        // Tapping a tab row switches the pager, which then runs onPageSelected to update the title
        // and the marks.
        holder.setViewOnclickListener(R.id.layout1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager.setCurrentItem(0);
            }
        });

        holder.setViewOnclickListener(R.id.layout2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager.setCurrentItem(1);
            }
        });

        holder.setViewOnclickListener(R.id.iv_dimess_dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }

    /**
     * Rebuilds both lists from orderCouponBean. ableCoupon is always recreated; unAbleCoupon is
     * created only when orderCouponBean is non-null, and both stay empty when getData() is null.
     */
    private void setData() {

        //可用优惠券
        ableCoupon = new ArrayList<MyProductCouponBean>();
        if (orderCouponBean != null) {
            if (orderCouponBean.getData() != null) {
                // Runs getNum() times over the usable group, reading each item from the group's
                // list by index.
                for (int i = 0; i < orderCouponBean.getData().getIs_able_coupon().getNum(); i++) {

                    boolean is_choose = false;
                    // Compares the whole preselected string, parsed as one integer, with each id;
                    // with user_coupon_ids "12", only the coupon with id 12 gets is_choose true.
                    if (user_coupon_ids != null) {
                        if (Integer.valueOf(user_coupon_ids) == orderCouponBean.getData().getIs_able_coupon().getList().get(i).getId()) {
                            is_choose = true;
                        }
                    }

                    // Copies the response item field by field; the seventh argument is always
                    // false here, and the eighth carries the preselection.
                    MyProductCouponBean myProductCouponBean
                            = new MyProductCouponBean(orderCouponBean.getData().getIs_able_coupon().getList().get(i).getId(),
                            orderCouponBean.getData().getIs_able_coupon().getList().get(i).getMax_price(),
                            orderCouponBean.getData().getIs_able_coupon().getList().get(i).getDesc_price(),
                            orderCouponBean.getData().getIs_able_coupon().getList().get(i).getStart_time(),
                            orderCouponBean.getData().getIs_able_coupon().getList().get(i).getEnd_time(),
                            orderCouponBean.getData().getIs_able_coupon().getList().get(i).getName(),
                            false, is_choose, orderCouponBean.getData().getIs_able_coupon().getList().get(i).getUse_status(),
                            orderCouponBean.getData().getIs_able_coupon().getList().get(i).getUse_type(),
                            orderCouponBean.getData().getIs_able_coupon().getList().get(i).getTime_str(),
                            orderCouponBean.getData().getIs_able_coupon().getList().get(i).getIs_add(),
                            orderCouponBean.getData().getIs_able_coupon().getList().get(i).getLabel());

                    // is_have is true only when getIs_get() equals 1; any other value, such as 0
                    // or 2, gives false.
                    if (orderCouponBean.getData().getIs_able_coupon().getList().get(i).getIs_get() == 1) {
                        myProductCouponBean.setIs_have(true);
                    } else {
                        myProductCouponBean.setIs_have(false);
                    }
                    ableCoupon.add(myProductCouponBean);

                }
            }

            //不可用优惠券
            unAbleCoupon = new ArrayList<MyProductCouponBean>();
            if (orderCouponBean.getData() != null) {
                for (int i = 0; i < orderCouponBean.getData().getIs_disable_coupon().getNum(); i++) {
                    // Unusable items carry a string id, which is parsed to an int here, and none
                    // starts as chosen, so this page never has a preselection.
                    MyProductCouponBean myProductCouponBean
                            = new MyProductCouponBean(Integer.parseInt(orderCouponBean.getData().getIs_disable_coupon().getList().get(i).getId()),
                            orderCouponBean.getData().getIs_disable_coupon().getList().get(i).getMax_price(),
                            orderCouponBean.getData().getIs_disable_coupon().getList().get(i).getDesc_price(),
                            orderCouponBean.getData().getIs_disable_coupon().getList().get(i).getStart_time(),
                            orderCouponBean.getData().getIs_disable_coupon().getList().get(i).getEnd_time(),
                            orderCouponBean.getData().getIs_disable_coupon().getList().get(i).getName(),
                            false, false, orderCouponBean.getData().getIs_disable_coupon().getList().get(i).getUse_status(),
                            orderCouponBean.getData().getIs_disable_coupon().getList().get(i).getUse_type(),
                            orderCouponBean.getData().getIs_disable_coupon().getList().get(i).getTime_str(),
                            orderCouponBean.getData().getIs_disable_coupon().getList().get(i).getIs_add(),
                            orderCouponBean.getData().getIs_disable_coupon().getList().get(i).getLabel());
                    if (orderCouponBean.getData().getIs_disable_coupon().getList().get(i).getIs_get() == 1) {
                        myProductCouponBean.setIs_have(true);
                    } else {
                        myProductCouponBean.setIs_have(false);
                    }

                    unAbleCoupon.add(myProductCouponBean);
                }
            }
        }

    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_order_coupon;
    }


    /**
     * Returns this, so the listener can be set in the same expression that builds the dialog.
     */
    public OrderCouponDialog setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;

        return this;
    }

    /**
     * Called by a page's submit button with ids such as "12,40", or "-1" when none is chosen;
     * notifies the listener first, then closes the dialog.
     */
    public void dimessMenthod(String coupon_ids) {
        onViewClickListener.onSumbit(coupon_ids);
        dismiss();
    }

    /**
     * Handles any String posted on the default EventBus, delivered on the main thread, the same
     * way as dimessMenthod.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String coupon_ids) {
        onViewClickListener.onSumbit(coupon_ids);
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the base cleanup, so the bus no longer holds this dialog and no
        // further String events reach it.
        EventBus.getDefault().unregister(this);
    }

}
