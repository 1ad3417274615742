/*
 * Binds recommended products into the home goods cell: image, name, selling price, struck-through
 * market price, and a nested flow-laid-out list of the product's labels. Each label is copied into
 * a MyLabelBean so that MyLabelsAdapter can show it.
 */
package dream.style.zhenmei.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.MyLabelBean;
import dream.style.zhenmei.bean.RecommendProductListBean;
import dream.style.zhenmei.util.layoutmanager.FlowLayoutManager;
import dream.style.zhenmei.util.play.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 为您推荐
 */

public class RecommendedForYouAdapter extends BaseQuickAdapter<RecommendProductListBean.DataBean.ListBean, BaseViewHolder> {

    public RecommendedForYouAdapter() {
        super(R.layout.item_home_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendProductListBean.DataBean.ListBean item) {
        RelativeLayout contentRl = (RelativeLayout) helper.getView(R.id.content_Rl);
        contentRl.setBackgroundResource(R.drawable.bg_r10_ff);
        ImageView iv_icon = (ImageView) helper.getView(R.id.iv_icon);
        GlideUtil.loadPhoto(mContext,iv_icon,item.getImage(),R.drawable.icon_default);
        helper.setText(R.id.tv_title,item.getProduct_name());
        helper.setText(R.id.tv_price,"¥"+item.getPrice());
        TextView tvOldPrice = (TextView) helper.getView(R.id.tv_old_price);
        tvOldPrice.setText("￥"+item.getMarket_price());
        //中划线
        tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint. STRIKE_THRU_TEXT_FLAG);
        // The strike-through flag above is OR-ed into the paint's existing flags, so flags already
        // set stay on while the old price turns grey.
        tvOldPrice.setTextColor(Color.parseColor("#ff999999"));
        RecyclerView labelRecyclerView = (RecyclerView) helper.getView(R.id.label_recyclerview);
        List<RecommendProductListBean.DataBean.ListBean.LabelBean> label = item.getLabel();
        // A null label list clears the nested adapter so a recycled row does not keep the previous
        // product's labels. An empty list still installs an adapter, with no items.
        if (label!=null) {
            List<MyLabelBean> data = new ArrayList<>();
            // Only label_id and name are copied from each source label into its MyLabelBean.
            for (int i =0;i<label.size();i++) {
                MyLabelBean bean = new MyLabelBean();
                bean.setLabel_id(label.get(i).getLabel_id());
                bean.setName(label.get(i).getName());
                data.add(bean);
            }
            // A new adapter and FlowLayoutManager are created on every bind, replacing those left
            // from the row this view showed before.
            MyLabelsAdapter labelAdapter = new MyLabelsAdapter(data);
            labelRecyclerView.setLayoutManager(new FlowLayoutManager());
            labelRecyclerView.setAdapter(labelAdapter);
        } else {
            labelRecyclerView.setAdapter(null);
        }
    }
}
