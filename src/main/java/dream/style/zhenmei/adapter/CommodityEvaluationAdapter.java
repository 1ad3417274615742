/*
 * Binds one review row per ordered product, showing its image, a three-column grid of picked
 * photos, three rating bars and a comment box capped at 200 characters. The constructor builds a
 * list of comment records that runs parallel to the data, one per item in the same order. Every
 * bind reads its scores and text from that list by adapter position, and every listener writes
 * back to it, so getAddComment holds what the user entered. Photo add and delete taps are passed
 * on to the outer listener with the row position, and the caller updates the photo list.
 */
package dream.style.zhenmei.adapter;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.AddCommentBean;
import dream.style.zhenmei.bean.CommodityEvaluationProductBean;
import dream.style.zhenmei.util.play.ImageViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价
 */

public class CommodityEvaluationAdapter extends BaseQuickAdapter<CommodityEvaluationProductBean, BaseViewHolder> {

    /**
     * Receives photo add and delete taps. While it is null, those taps do nothing.
     */
    private OnViewClickListener onViewClickListener;

    /**
     * Holds one record per item passed to the constructor, in the same order, and is filled only
     * there. Binds and listeners index it with helper.getAdapterPosition().
     */
    List<AddCommentBean.CommentBean> commentBeans = new ArrayList<>();

    /**
     * The product id is stored as a string order_product_id, so each record can be matched to its
     * order line. An empty data list gives an empty record list.
     */
    public CommodityEvaluationAdapter(List<CommodityEvaluationProductBean> data) {
        super(R.layout.commodity_evaluation_list_time, data);
        for (CommodityEvaluationProductBean bean : data) {
            AddCommentBean.CommentBean commentBean = new AddCommentBean.CommentBean();
            commentBean.setOrder_product_id(String.valueOf(bean.getId()));
            // The scores start at "5", and each bind shows the row's stored scores on its rating
            // bars, so a bar the user never touches still submits 5.
            commentBean.setProduct_score("5");
            commentBean.setLogistics_score("5");
            commentBean.setService_score("5");
            commentBeans.add(commentBean);
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CommodityEvaluationProductBean item) {
        // Loads the product image with a corner radius of 5.
        ImageViewUtils.filletImage((ImageView) helper.getView(R.id.image), item.getProduct_image(), 5, mContext);

        // A new inner adapter is made on each bind, so the photo grid of a recycled row never
        // keeps the previous row's adapter.
        final IWanFeedBackAdapter adapter = new IWanFeedBackAdapter();

        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getSelectList());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // The last cell of the select list is the add-picture cell. With three entries, a
                // tap at position 2 calls onAddImage, while taps at 0 and 1 do nothing here.
                if (position == item.getSelectList().size() - 1) {
                    // 添加图片
                    if (onViewClickListener != null) {
                        onViewClickListener.onAddImage(helper.getAdapterPosition());
                    }
                }
            }
        });

        // The inner adapter reports the tapped photo's index, and it is passed on together with
        // this row's adapter position.
        adapter.setOnViewClickListener(new IWanFeedBackAdapter.OnViewClickListener() {
            @Override
            public void onClickItem(int position) {
                if (onViewClickListener != null) {
                    onViewClickListener.remove(helper.getAdapterPosition(),position);
                }
            }
        });

        final RatingBar mScoreRatingBar = helper.getView(R.id.rating_bar); // 商品评分
        mScoreRatingBar.setNumStars(5);
        // The listener is cleared before setRating, so showing the stored value does not fire an
        // earlier listener.
        mScoreRatingBar.setOnRatingBarChangeListener(null);
        // The stored score is a string such as "5" or "4.0", and parseFloat turns it back into
        // stars.
        mScoreRatingBar.setRating(Float.parseFloat(commentBeans.get(helper.getAdapterPosition()).getProduct_score()));
        mScoreRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // String.valueOf(float) stores the score with a decimal, for example 4 stars
                // becomes "4.0".
                commentBeans.get(helper.getAdapterPosition()).setProduct_score(String.valueOf(ratingBar.getRating()));
            }
        });

        final RatingBar logisticsScoreRatingBar = helper.getView(R.id.logistics_ratingbar); // 物流评分
        logisticsScoreRatingBar.setNumStars(5);
        logisticsScoreRatingBar.setOnRatingBarChangeListener(null);
        // The logistics bar follows the same pattern: clear the listener, show the stored score,
        // then attach a writer.
        logisticsScoreRatingBar.setRating(Float.parseFloat(commentBeans.get(helper.getAdapterPosition()).getLogistics_score()));
        logisticsScoreRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                commentBeans.get(helper.getAdapterPosition()).setLogistics_score(String.valueOf(ratingBar.getRating()));
            }
        });


        final TextView tv_number = helper.getView(R.id.tv_number); // 字数
        // Each bind resets the counter display to zero until the stored comment is restored below.
        tv_number.setText("0/200");

        final EditText et_comment = helper.getView(R.id.et_comment); // 内容
        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Input over 200 characters is rejected by putting back the last stored comment,
                // which was 200 characters or fewer. That setText fires this watcher again, and
                // the else branch then stores the same text. Pasting until the text is 205
                // characters long therefore reverts it to the earlier text.
                if (content.length() > 200) {
                    et_comment.setText(commentBeans.get(helper.getAdapterPosition()).getComment());
                    tv_number.setText(commentBeans.get(helper.getAdapterPosition()).getComment().length() + "/200");
                    // 新的光标所在位置
                    Editable   etable    = et_comment.getText();
                    // After the text is reset, the cursor is moved to the end so that typing
                    // continues after the kept text.
                    Selection.setSelection(etable, et_comment.getText().toString().length());
                } else {
                    // Accepted text is stored at once, and the counter shows its length, for
                    // example 37 characters gives "37/200".
                    commentBeans.get(helper.getAdapterPosition()).setComment(s.toString());
                    tv_number.setText(commentBeans.get(helper.getAdapterPosition()).getComment().length() + "/200");
                }
            }
        });
        // Restoring the stored comment fires the watcher above, which brings the counter back up
        // to date.
        et_comment.setText(commentBeans.get(helper.getAdapterPosition()).getComment());

        final RatingBar serviceScoreRatingBar = helper.getView(R.id.service_score_rating_bar);// 服务评分
        serviceScoreRatingBar.setNumStars(5);
        serviceScoreRatingBar.setOnRatingBarChangeListener(null);
        // The service bar uses the same clear, show and attach order as the other two bars.
        serviceScoreRatingBar.setRating(Float.parseFloat(commentBeans.get(helper.getAdapterPosition()).getService_score()));
        serviceScoreRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                commentBeans.get(helper.getAdapterPosition()).setService_score(String.valueOf(ratingBar.getRating()));
            }
        });
    }

    /**
     * Both callbacks receive the outer row's adapter position. remove also receives the photo's
     * index within that row.
     */
    public interface OnViewClickListener {
        /**
         * 点击添加图片
         */
        void onAddImage(int orderProductPosition);

        /**
         * 删除某个图片
         */
        void remove(int orderProductPosition,int imageIndex);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * 获取评论列表
     */
    public List<AddCommentBean.CommentBean> getAddComment() {
        return commentBeans;
    }
}
