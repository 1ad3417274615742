/*
 * Lists group-buy entries with an avatar, a shortened nickname, a layout shown only when
 * difference_num equals 1, and a join button. Button taps go to this class's own
 * OnItemClickListener, with the row's position read at tap time. Inside this class, that nested
 * interface takes the place of BaseQuickAdapter's type of the same name, so setOnItemClickListener
 * here accepts the local interface.
 */
package dream.style.zhenmei.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.CommodityDetailBean;
import dream.style.zhenmei.util.play.ImageViewUtils;

public class GoodsDetailAssembleAdapter extends BaseQuickAdapter<CommodityDetailBean.DataBean.JoinGroupListBean, BaseViewHolder> {


    public GoodsDetailAssembleAdapter() {
        super(R.layout.item_good_detail_assemble);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityDetailBean.DataBean.JoinGroupListBean item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        ImageViewUtils.loadCircleImage(iv_icon, item.getHead_pic(), mContext);
        if (item.getNickname() != null) {
            // A nickname longer than two characters keeps only its first character followed by
            // four asterisks, so "Alexander" becomes "A****". Names of one or two characters are
            // shown whole.
            if (item.getNickname().length() > 2) {
                helper.setText(R.id.tv_name, item.getNickname().substring(0, 1) + "****");
            } else {
                helper.setText(R.id.tv_name, item.getNickname());
            }
        }
        LinearLayout layout = helper.getView(R.id.layout);
        // Any value other than 1 hides the layout, including 0 and 2. Both branches are set
        // because rows are recycled.
        if (item.getDifference_num() == 1) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
        TextView btn_open_group = helper.getView(R.id.btn_open_group);
        btn_open_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is checked for null and the position is read at click time, so the
                // reported index follows list changes.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClickItem(helper.getAdapterPosition());
                }
            }
        });
    }


    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onClickItem(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
