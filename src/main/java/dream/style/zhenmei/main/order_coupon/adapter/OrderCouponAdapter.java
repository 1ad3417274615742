/*
 * Renders each coupon row of an order's coupon picker and keeps the user's selection in the choose
 * flag of the beans in the adapter's list. The adapter-wide flag picks between a selectable row
 * style and a greyed-out one that cannot be chosen. Tapping a row toggles its flag under a rule
 * that bars combining certain coupons, then rebinds every row. Each row's check icon is then drawn
 * again from its bean.
 */
package dream.style.zhenmei.main.order_coupon.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.MyProductCouponBean;
import dream.style.zhenmei.util.ToastUtil;

import java.util.List;

public	class OrderCouponAdapter extends BaseQuickAdapter<MyProductCouponBean,BaseViewHolder> {

    /**
     * Adapter-wide mode, fixed at construction: 1 shows the check box, the hint and the usable
     * label, and any other value greys every row and hides the check box.
     */
    int flag;
    private List<MyProductCouponBean> mList;

    public OrderCouponAdapter(List<MyProductCouponBean> list, int flag) {
        super(R.layout.item_order_coupon, list);
        this.mList = list;
        this.flag = flag;
    }

    @Override
    protected void convert(final BaseViewHolder holder, MyProductCouponBean data) {
        TextView tv_get = holder.getView(R.id.tv_get);
        ImageView checkSelect  = holder.getView(R.id.check_select);
        TextView tv_is_add = holder.getView(R.id.tv_is_add);
        //卡券数量
        TextView tv_coupon_number = holder.getView(R.id.tv_coupon_number);
        //卡券类型(单品、分类、店铺、全网、专区）
        TextView tv_use_type = holder.getView(R.id.tv_use_type);
        //卡券标题
        TextView tv_coupon_title = holder.getView(R.id.tv_coupon_title);
        //卡券时间
        TextView tv_time = holder.getView(R.id.tv_time);
        ImageView iv_flag = holder.getView(R.id.iv_flag);
        RelativeLayout left_layout = holder.getView(R.id.left_layout);
        RelativeLayout right_layout = holder.getView(R.id.right_layout);

        if (flag == 1) {
            checkSelect.setVisibility(View.VISIBLE);
            // The hint is shown only for coupons whose is_add is not 1, the same coupons the click
            // handler refuses to combine with others.
            if (data.getIs_add() == 1) {
                tv_is_add.setVisibility(View.GONE);
            } else {
                tv_is_add.setVisibility(View.VISIBLE);
            }
            holder.setText(R.id.tv_status, "可使用");
        } else {
            // Since flag never changes for this adapter, recycled rows never need resetting back
            // to the usable style.
            checkSelect.setVisibility(View.GONE);
            tv_is_add.setVisibility(View.GONE);
            holder.setText(R.id.tv_status, "不可用");
            left_layout.setBackgroundResource(R.drawable.icon_coupon_backgound_3);
            right_layout.setBackgroundResource(R.drawable.icon_coupon_backgound_4);
            holder.setBackgroundRes(R.id.iv_status, R.drawable.icon_background_coupon3);
            tv_coupon_number.setTextColor(Color.parseColor("#FF929292"));
            tv_coupon_title.setTextColor(Color.parseColor("#FF929292"));
            holder.setTextColor(R.id.tv_status,Color.parseColor("#FFFFFFFF"));
            tv_use_type.setBackgroundResource(R.drawable.bg_btn_r20_ffc9c9c9);
            tv_use_type.setTextColor(Color.parseColor("#FFC9C9C9"));
            holder.setTextColor(R.id.tv_title1,Color.parseColor("#FFDEDEDE"));
            tv_time.setTextColor(Color.parseColor("#FFE1E1E1"));
        }
        holder.setText(R.id.tv_coupon_number, data.getDesc_price());
        holder.setText(R.id.tv_title1, data.getName());
        holder.setText(R.id.tv_time, data.getTime_str());
        LinearLayout layout = holder.getView(R.id.layout);
        // The check icon is drawn from the bean's choose flag, so after notifyDataSetChanged each
        // row shows the current selection.
        if (getData().get(holder.getAdapterPosition()).isIs_choose()) {
            checkSelect.setBackgroundResource(R.drawable.icon_ordercoupon_select_true);
        } else {
            checkSelect.setBackgroundResource(R.drawable.icon_coupon_select_false);
        }



        //选中
        layout.setOnClickListener(view -> {
            if (getData().get(holder.getAdapterPosition()).isIs_choose() == false) {

                boolean is_add = false;
                boolean is_choose = false;
                List<MyProductCouponBean> listBeans = getData();

                // Scans every coupon: is_add records whether any chosen coupon has is_add other
                // than 1, and is_choose whether anything is chosen at all.
                for (int i = 0; i < listBeans.size(); i++) {
                    if (listBeans.get(i).isIs_choose() && listBeans.get(i).getIs_add() != 1) {
                        is_add = true;
                    }
                    if (listBeans.get(i).isIs_choose() ) {
                        is_choose = true;
                    }
                }
                // A chosen coupon with is_add other than 1 blocks every further choice, so the
                // toast appears.
                if (is_add) {
                    //已选中的优惠劵不能叠加
                    if (is_choose) {
                        ToastUtil.showFaildShortToastCenter("该优惠劵不能叠加");
                    } else {
                        getData().get(holder.getAdapterPosition()).setIs_choose(true);
                    }
                } else {
                    //当前优惠劵不能叠加
                    if (getData().get(holder.getAdapterPosition()).getIs_add() != 1) {
                        if (is_choose) {
                            ToastUtil.showFaildShortToastCenter("该优惠劵不能叠加");
                        } else {
                            getData().get(holder.getAdapterPosition()).setIs_choose(true);
                        }

                    } else {
                        getData().get(holder.getAdapterPosition()).setIs_choose(true);
                    }
                }
                // Rebinds all rows so the tapped row's check icon reflects its new flag.
                notifyDataSetChanged();
            }else{
                getData().get(holder.getAdapterPosition()).setIs_choose(false);
                notifyDataSetChanged();
            }
        });
        // Hidden first so that a use_type outside 1 to 5 leaves the label hidden, also on a
        // recycled view.
        tv_use_type.setVisibility(View.GONE);
        switch (data.getUse_type()) {
            case 1:
                tv_use_type.setVisibility(View.VISIBLE);
                tv_use_type.setText("全网");
                break;
            case 2:
                tv_use_type.setVisibility(View.VISIBLE);
                tv_use_type.setText("店铺");

                break;
            case 3:
                tv_use_type.setVisibility(View.VISIBLE);
                tv_use_type.setText("分类");
                break;
            case 4:
                tv_use_type.setVisibility(View.VISIBLE);
                tv_use_type.setText("单品");
                break;
            case 5:
                tv_use_type.setVisibility(View.VISIBLE);
                tv_use_type.setText("专区");
                break;
            default:
                break;
        }

        // The get button is hidden on every row of this list.
        tv_get.setVisibility(View.GONE);


    }

}
