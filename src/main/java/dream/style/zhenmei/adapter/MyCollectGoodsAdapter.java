/*
 * Binds favorited goods into rows showing image, name and price, plus a selection checkmark that
 * appears only in manage mode. Manage mode is a flag read on every bind, so setManager changes it
 * and then rebinds all rows through notifyDataSetChanged. Three actions go to OnViewClickListener:
 * tapping the checkmark, tapping the cancel-collection menu text, and tapping the row layout.
 */
package dream.style.zhenmei.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.MyCollectGoodsBean;
import dream.style.zhenmei.util.play.ImageViewUtils;

public class MyCollectGoodsAdapter extends BaseQuickAdapter<MyCollectGoodsBean.DataBean.ListBean, BaseViewHolder> {
    public MyCollectGoodsAdapter() {
        super(R.layout.layout_item_collect_goods);
    }

    /**
     * Read by convert on every bind; it starts false, so checkmarks are hidden until setManager is
     * called.
     */
    boolean isManager = false;

    @Override
    protected void convert(final BaseViewHolder helper, final MyCollectGoodsBean.DataBean.ListBean item) {

        View view = helper.getView(R.id.iv_icon);
        ImageViewUtils.filletImage((ImageView) view, item.getImage(),8,mContext);
        helper.setText(R.id.tv_detail, item.getName());
        helper.setText(R.id.tv_price, item.getPrice());

        ImageView ivChoose = helper.getView(R.id.iv_choose);
        if (isManager) {
            ivChoose.setVisibility(View.VISIBLE);
        } else {
            ivChoose.setVisibility(View.GONE);
        }
        // The icon reflects item.isChoose(), and this adapter does not change that flag itself.
        // The listener's ivChoose handler has to update the flag and refresh the row before the
        // icon changes.
        ivChoose.setBackgroundResource(item.isChoose() ? R.drawable.icon_shopingcart_select : R.drawable.icon_shopingcart_select_false);
        ivChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onViewClickListener != null) {
                    onViewClickListener.ivChoose(helper.getAdapterPosition(), item);
                }
            }
        });

        TextView textView = helper.getView(R.id.menu_tv1);
        textView.setText(R.string.cancel_collection);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onViewClickListener != null) {
                    onViewClickListener.cancelGood(item);
                }
            }
        });
        RelativeLayout layout = helper.getView(R.id.layout);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other two handlers, this one has no null check, so
                // setOnViewClickListener must be called before a row layout can be tapped.
                onViewClickListener.clickLayout(item);
            }
        });
    }


    /*
     * 管理
     * */
    public void setManager(boolean manager) {
        // Stores the inverse of the argument, so setManager(true) hides the checkmarks and
        // setManager(false) shows them.
        isManager = !manager;
        notifyDataSetChanged();
    }

    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void clickLayout(MyCollectGoodsBean.DataBean.ListBean item);

        void cancelGood(MyCollectGoodsBean.DataBean.ListBean item);

        void ivChoose(int position, MyCollectGoodsBean.DataBean.ListBean item);
    }

}
