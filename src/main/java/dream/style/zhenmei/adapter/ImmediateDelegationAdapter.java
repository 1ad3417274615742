/*
 * Binds group-buy participant entries into rows, each with a round avatar, a masked nickname and a
 * layout that is shown only when getDifference_num() returns 1. Taps on the open-group button are
 * forwarded with the row's current adapter position. Both visibility branches are set on every
 * bind, so a recycled row does not keep the previous row's state.
 */
package dream.style.zhenmei.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.ImmediateDelegationBean;
import dream.style.zhenmei.util.play.ImageViewUtils;

public class ImmediateDelegationAdapter extends BaseQuickAdapter<ImmediateDelegationBean.DataBean.ListBean, BaseViewHolder> {
    public ImmediateDelegationAdapter() {
        super(R.layout.item_good_detail_assemble);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ImmediateDelegationBean.DataBean.ListBean item) {
        ImageView view = helper.getView(R.id.iv_icon);
        ImageViewUtils.loadCircleImage(view, item.getHead_pic(),mContext);
        // When the nickname is null, tv_name is not set during this bind.
        if (item.getNickname() != null) {
            // A name longer than two characters keeps only its first character plus four
            // asterisks, so "abcd" becomes "a****". A name of one or two characters is shown in
            // full.
            if (item.getNickname().length() > 2) {
                helper.setText(R.id.tv_name, item.getNickname().substring(0, 1) + "****");
            } else {
                helper.setText(R.id.tv_name, item.getNickname());
            }
        }
        LinearLayout layout = helper.getView(R.id.layout);
        if (item.getDifference_num() == 1) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
        ((TextView) helper.getView(R.id.btn_open_group)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClickItem(helper.getAdapterPosition());
                }
            }
        });

    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClickItem(int position);
    }

}
