/*
 * Binds each category group as a titled row holding a three-column grid of its products, built by
 * a new ClassifyGoodsSubAdapter on every bind. Taps in a grid are reported through
 * OnGoodClickListener as the group's adapter position plus the product's position in the grid.
 * Only the first row shows a banner image. It is found by matching the group's parentId against
 * the top-level categories given through setTypeBean, so setTypeBean must be called before that
 * row binds.
 */
package dream.style.zhenmei.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.CateDataBean;
import dream.style.zhenmei.util.play.ImageViewUtils;

import java.util.List;

/**
 * 类说明：分类Adapter
 */

public class ClassifyGoodsAdapter extends BaseQuickAdapter<CateDataBean.DataBean.ListBeanX, BaseViewHolder> {

    /**
     * The top-level categories that setPic searches; null until setTypeBean is called.
     */
    List<CateDataBean.DataBean> cateDataBean;


    public ClassifyGoodsAdapter() {
        super(R.layout.classifcation_content_list_time);
    }

    @Override
    protected void convert(final BaseViewHolder helper, CateDataBean.DataBean.ListBeanX data) {
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        ImageView image = (ImageView) helper.getView(R.id.image);

        tv_title.setText(data.getName());
        ClassifyGoodsSubAdapter adapter=new ClassifyGoodsSubAdapter(data.getList());
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onViewClickListener != null) {
                    // The parent position is read from the holder at tap time, not captured at
                    // bind time.
                    onViewClickListener.onClick(helper.getAdapterPosition(),position);
                }
            }
        });
        int parentId = data.getParentId();
        // Every row except the first hides the banner, so a recycled view does not keep it.
        if(helper.getAdapterPosition()==0){
            setPic(parentId,image);
        }else{
            image.setVisibility(View.GONE);
        }

    }

    /**
     * 子视图(RecyclerView)的子项(Item)点击事件接口
     */
    public interface OnGoodClickListener{
        void onClick(int position, int childPosition);
    }

    private OnGoodClickListener onViewClickListener;

    public void setTypeBean(List<CateDataBean.DataBean>  cateDataBean) {
        this.cateDataBean = cateDataBean;
    }
    /**
     * 为子项(Item)设置事件监听
     *
     * @param onViewClickListener
     */
    public void setOnViewClickListener(OnGoodClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }
    /**
     * The loop runs through every category and keeps the ad_pic of the last match; if nothing
     * matches, or the picture is null or empty, the banner is hidden.
     */
    private void setPic(int parentId, ImageView image) {
        String ad_pic = null;
        for (int i = 0; i < cateDataBean.size(); i++) {
            if(cateDataBean.get(i).getId()==parentId){
                ad_pic = cateDataBean.get(i).getAd_pic();
            }
        }

        if (ad_pic != null && !ad_pic.equals("")){
            ImageViewUtils.loadImageByUrl(image,ad_pic,mContext);
            image.setVisibility(View.VISIBLE);
        }else {
            image.setVisibility(View.GONE);
        }

    }


}
