/*
 * Binds team member entries into layout_item_team rows: a circular avatar, the nickname, an
 * optional cumulative-spend line and a background that alternates with the adapter position. A tap
 * on right_layout passes that row's item to the listener given through setOnViewClickListener. The
 * listener field is read when the tap happens, not when the row is bound, so a listener set after
 * binding still gets later taps. With no listener set, a tap does nothing.
 */
package dream.style.zhenmei.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.BusinessTeamBean;
import dream.style.zhenmei.util.play.ImageViewUtils;

public class TeamAdapter extends BaseQuickAdapter<BusinessTeamBean.DataBean.FirstTeamBean.ListBean, BaseViewHolder> {
    public TeamAdapter() {
        super(R.layout.layout_item_team);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BusinessTeamBean.DataBean.FirstTeamBean.ListBean item) {
        ImageViewUtils.loadCircleImage((ImageView) helper.getView(R.id.iv_icon), item.getHead_pic(), mContext);
        helper.setText(R.id.tv_name, item.getNickname());
        // Rows are recycled, so visibility is set in both branches. A null total hides the line
        // instead of showing an earlier row's text or the word null.
        if (item.getTotal_order_pay() != null) {
            helper.setText(R.id.tv_total_order_pay, "累计消费值:" + item.getTotal_order_pay());
            helper.setVisible(R.id.tv_total_order_pay, true);
        } else {
            helper.setVisible(R.id.tv_total_order_pay, false);
        }

        RelativeLayout layout = (RelativeLayout) helper.getView(R.id.layout);
        // oddOrEven gives 0 for odd positions, so position 0 is white, position 1 gets fff8f8f,
        // and so on down the list.
        if (oddOrEven(helper.getAdapterPosition()) == 0) {
            layout.setBackgroundResource(R.color.fff8f8f);
        } else {
            layout.setBackgroundResource(R.color.white);
        }
        ((LinearLayout) helper.getView(R.id.right_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TeamAdapter.this.onViewClickListener != null) {
                    TeamAdapter.this.onViewClickListener.onClickRight(item);
                }
            }
        });
    }

    /**
     * Returns 1 when num is even and 0 otherwise. In Java -1 % 2 is -1, so a negative position
     * also returns 0.
     */
    public static int oddOrEven(int num) {
        return num % 2 == 0 ? 1 : 0;
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    private OnViewClickListener onViewClickListener;

    public interface OnViewClickListener {
        void onClickRight(BusinessTeamBean.DataBean.FirstTeamBean.ListBean item);
    }
}
