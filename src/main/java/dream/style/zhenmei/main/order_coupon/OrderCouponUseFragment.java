/*
 * One page of the coupon dialog: it lists the given coupons in a vertical RecyclerView through
 * OrderCouponAdapter, or shows an empty-state layout when the list is empty. The list and the flag
 * travel in the arguments Bundle and are read back in initData, while the dialog reference is kept
 * only in a field. On the usable page (flag 1), a submit button collects the chosen ids and passes
 * them to the dialog.
 */
package dream.style.zhenmei.main.order_coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import dream.style.club.zm.base.BaseFragment;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.MyProductCouponBean;
import dream.style.zhenmei.main.order_coupon.adapter.OrderCouponAdapter;

import java.io.Serializable;
import java.util.List;

public class OrderCouponUseFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.nodata_layout)
    RelativeLayout nodata_layout;
    OrderCouponAdapter adapter;

    /**
     * 1 marks the usable page, which has a submit button; any other value, such as 2, hides the
     * button.
     */
    int flag = 0;
    List<MyProductCouponBean> lists;
    OrderCouponDialog orderCouponDialog;

    public OrderCouponUseFragment() {
    }

    public OrderCouponUseFragment(List<MyProductCouponBean> lists, int flag, OrderCouponDialog orderCouponDialog) {
        this.lists = lists;
        this.flag = flag;
        this.orderCouponDialog = orderCouponDialog;
        // The list is stored as Serializable, so it must be a serializable List, such as the
        // ArrayList built by the dialog.
        Bundle bundle = new Bundle();
        bundle.putSerializable("lists", (Serializable) lists);
        bundle.putInt("flag", flag);
        setArguments(bundle);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        lists = (List<MyProductCouponBean>) getArguments().getSerializable("lists");
        flag = getArguments().getInt("flag");
        adapter = new OrderCouponAdapter(lists, flag);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        if (flag == 1) {
            tv_submit.setVisibility(View.VISIBLE);
        } else {
            tv_submit.setVisibility(View.GONE);
        }

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean is_select = false;
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i).isIs_choose()) {
                        is_select = true;
                        break;
                    }
                }
                // Chosen ids are joined with commas and the trailing comma is dropped: ids 12 and
                // 40 build "12,40," and send "12,40". With nothing chosen, "-1" is sent.
                if (is_select) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).isIs_choose()) {
                            stringBuffer.append(adapter.getData().get(i).getId() + ",");
                        }
                    }
                    String coupon_ids = stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
                    orderCouponDialog.dimessMenthod(coupon_ids);
                } else {
                    orderCouponDialog.dimessMenthod("-1");
                }


            }
        });

        // When lists is null, neither view's visibility is changed, so the layout's defaults
        // apply.
        if (lists != null){
            if (lists.size() > 0){
                nodata_layout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }else {
                nodata_layout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_order_coupon_use;
    }
}
