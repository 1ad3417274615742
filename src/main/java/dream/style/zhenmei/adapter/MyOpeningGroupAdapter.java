/*
 * Lists the user's opened group orders, showing product image, name, a status label mapped from
 * the numeric status, merchant name and quantity. The invite-friends button reports the row's
 * current adapter position to OnViewClickListener. Each status branch here sets that button to
 * GONE.
 */
package dream.style.zhenmei.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.GroupListBean;
import dream.style.zhenmei.util.play.ImageViewUtils;

public class MyOpeningGroupAdapter extends BaseQuickAdapter<GroupListBean.DataBean.ListBean, BaseViewHolder> {
    public MyOpeningGroupAdapter() {
        super(R.layout.item_my_open_group);
    }

    @Override
    protected void convert(final BaseViewHolder holder, GroupListBean.DataBean.ListBean item) {
        View view = holder.getView(R.id.iv_image);
        ImageViewUtils.filletImage((ImageView)view,item.getProduct_image(),5,mContext);
        holder.setText(R.id.tv_name,item.getProduct_name());
        TextView tvStatus = holder.getView(R.id.tv_status);
        TextView tvInviteFriends = holder.getView(R.id.tv_invite_friends);
        // Only statuses 1, 2, 3 and -2 set the text and visibility. Any other value leaves
        // tvStatus and tvInviteFriends as the recycled row last had them.
        switch (item.getStatus()) {
            case 1:
                tvStatus.setText("开团成功");
                tvInviteFriends.setVisibility(View.GONE);
                break;
            case 2:
                tvStatus.setText("已成团");
                tvInviteFriends.setVisibility(View.GONE);
                break;
            case 3:
                tvStatus.setText("未成团");
                tvInviteFriends.setVisibility(View.GONE);
                break;
            case -2:
                tvStatus.setText("未付款");
                tvInviteFriends.setVisibility(View.GONE);
                break;
        }
        holder.setText(R.id.tv_merchant_name,item.getMerchant_name());
        // The quantity gets an "x" prefix, so a total of 3 shows as "x3".
        holder.setText(R.id.tv_total_num,"x" +item.getTotal_num());

        // getAdapterPosition is read at click time, so the index stays current after the list
        // changes.
        tvInviteFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onViewClickListener != null) {
                    onViewClickListener.onInviteFriends(holder.getAdapterPosition());
                }
            }
        });

    }

    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void onInviteFriends(int position);
    }
}
