/*
 * Renders category groups as a plain RecyclerView adapter that keeps its own lists. The
 * constructor fills them with the groups and the top-level categories, and setNewData later
 * replaces only the groups. Each bind builds a three-column product grid and forwards grid taps as
 * the bound row position plus the product position. Only row 0 shows a banner, looked up by
 * parentId among the stored categories.
 */
package dream.style.zhenmei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.CateDataBean;
import dream.style.zhenmei.util.play.ImageViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：分类Adapter  RecyclerView
 */

public class ClassifyGoodsAdapterRec extends RecyclerView.Adapter<ClassifyGoodsAdapterRec.ViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first holder is
     * created; binding uses it for the grid layout and image loading.
     */
    private Context mContext;

    /**
     * Field initializers run before this body, so both lists already exist here and are filled
     * with the passed elements; the caller's list objects themselves are not kept.
     */
    public ClassifyGoodsAdapterRec(List<CateDataBean.DataBean.ListBeanX> categoryLists, List<CateDataBean.DataBean> cateDataBean) {
        this.cateDataBean.clear();
        this.cateDataBean.addAll(cateDataBean);
        this.cateDataListBean.clear();
        this.cateDataListBean.addAll(categoryLists);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private RecyclerView recyclerView;
        private ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            image = (ImageView) itemView.findViewById(R.id.image);
        }
    }

    private List<CateDataBean.DataBean.ListBeanX> cateDataListBean=new ArrayList<>();

    public void setOnViewClickListener(ClassifyGoodsAdapterRec.OnGoodClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * Replaces the group list's contents in place and redraws every row; the top-level categories
     * used for the banner stay as the constructor set them.
     */
    public void setNewData(List<CateDataBean.DataBean.ListBeanX> list) {
        cateDataListBean.clear();
        this.cateDataListBean.addAll(list);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
        void onItemDeleteClick(int position);
    }
    /**
     * 子视图(RecyclerView)的子项(Item)点击事件接口
     */
    public interface OnGoodClickListener{
        void onClick(int position, int childPosition);
    }

    private OnGoodClickListener onViewClickListener;
    List<CateDataBean.DataBean> cateDataBean=new ArrayList<>();
    /**
     * Scans all categories and keeps the last one whose id equals parentId; a missing, null or
     * empty ad_pic hides the banner.
     */
    private void setPic(int parentId, ImageView image) {
        String ad_pic = null;
        for (int i = 0; i < cateDataBean.size(); i++) {
            if(cateDataBean.get(i).getId()==parentId){
                ad_pic = cateDataBean.get(i).getAd_pic();
            }
        }

        if (ad_pic != null && !ad_pic.equals("")){
            ImageViewUtils.loadImageByUrl(image, ad_pic,mContext);
            image.setVisibility(View.VISIBLE);
        }else {
            image.setVisibility(View.GONE);
        }
    }

    @Override
    public ClassifyGoodsAdapterRec.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View v = LayoutInflater.from(mContext).inflate(R.layout.classifcation_content_list_time, parent, false);
        return new ClassifyGoodsAdapterRec.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ClassifyGoodsAdapterRec.ViewHolder holder, final int position) {
        holder.tv_title.setText(cateDataListBean.get(position).getName());
        ClassifyGoodsSubAdapter adapter=new ClassifyGoodsSubAdapter(cateDataListBean.get(position).getList());
        holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        holder.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int childPosition) {
                if (onViewClickListener != null) {
                    // position is the value captured when this row was bound, unlike the tap-time
                    // lookup in ClassifyGoodsAdapter.
                    onViewClickListener.onClick(position,childPosition);
                }
            }
        });
        int parentId = cateDataListBean.get(position).getParentId();

        // Only row 0 can show the banner; other rows hide it so recycled views do not keep one.
        if(position==0){
            setPic(parentId,holder.image);
        }else{
            holder.image.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return cateDataListBean.size();
    }
}
