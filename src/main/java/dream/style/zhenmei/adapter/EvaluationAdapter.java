/*
 * Binds each evaluation entry to a row with its comment, time and star rating, plus a three-column
 * grid of its pictures drawn by the inner EvaluationImageAdapter. A new image adapter is built
 * each time an entry with pictures is bound. For an entry without pictures, the grid's adapter is
 * set to null, so a recycled row drops the previous entry's images. Picture taps reach the
 * listener from setOnViewClickListener, with the position and the entry's picture list.
 */
package dream.style.zhenmei.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.EvaluationBean;
import dream.style.zhenmei.bean.OrderProductBean;
import dream.style.zhenmei.util.play.ImageViewUtils;

import java.util.ArrayList;
import java.util.List;

public class EvaluationAdapter extends BaseQuickAdapter<EvaluationBean.DataBean, BaseViewHolder> {


    public EvaluationAdapter() {
        super(R.layout.item_evaluation);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationBean.DataBean item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        helper.setText(R.id.tv_content, item.getComment());
        helper.setText(R.id.tv_time, item.getAdd_time());
        RatingBar ratingBar = (RatingBar) helper.getView(R.id.rating_bar);
        // No max is set here, so the bar keeps whatever scale it already has.
        ratingBar.setRating(item.getProduct_score());
        if (item.getPics().size() > 0) {
            // The picture list goes straight into the constructor, so the nested adapter shows it
            // without a setNewData call.
            EvaluationImageAdapter adapter = new EvaluationImageAdapter(item.getPics());
            RecyclerView recyclerView = helper.getView(R.id.recyclerview);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The listener is checked for null at tap time. A listener registered after
                    // binding still receives taps.
                    if (onViewClickListener != null) {
                        onViewClickListener.onClickItemPic(position, item.getPics());
                    }
                }
            });

        } else {
            RecyclerView recyclerView = helper.getView(R.id.recyclerview);
            // Removing the adapter empties the grid. A layout manager from an earlier bind stays
            // attached.
            recyclerView.setAdapter(null);
        }


    }

    /**
     * Splits a comma-separated picture string into a list, one element per piece in order. For
     * example, "a.jpg,b.jpg" gives [a.jpg, b.jpg].
     */
    private List<String> getPics(OrderProductBean.DataBean item) {

        List<String> image = new ArrayList<>();

        String pics[] = item.getPics().split(",");
        if (pics.length > 0) {
            for (int i = 0; i < pics.length; i++) {
                image.add(pics[i]);
            }

            return image;
        } else {
            return new ArrayList<>();
        }

    }

    private OnViewClickListener onViewClickListener;

    public interface OnViewClickListener {
        void onClickItemPic(int position, List<String> image);
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.onViewClickListener = listener;
    }

    /**
     * Draws one image cell per URL string, loading it with ImageViewUtils.loadImageByUrl into the
     * view with id image.
     */
    class EvaluationImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public EvaluationImageAdapter(List<String> data) {
            super(R.layout.item_evaluation_image, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView imageView = helper.getView(R.id.image);

            ImageViewUtils.loadImageByUrl(imageView, item, mContext);
        }
    }
}
