/*
 * Shows the comments embedded in a product-detail bean as a vertical list, with the total count,
 * an empty-state message when the total is zero, and links to the full review list. The comment
 * list and the product bean are set only by the one-argument constructor. The adapter reads
 * commentList on each call, and initData attaches the adapter and sets visibility from the comment
 * total. Tapping a row opens that comment's detail with the comment id and product id; tapping
 * either view-all link opens all reviews for the product.
 */
package dream.style.zhenmei.main.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import dream.style.club.zm.base.BaseFragment;
import dream.style.club.zm.utils.Utils;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.CommodityDetailBean;
import dream.style.zhenmei.main.classification.EvaluateAllActivity;
import dream.style.zhenmei.main.goods.evaluation.DetailsEvaluationActivity;
import dream.style.zhenmei.util.adapter.BaseViewHolder;
import dream.style.zhenmei.util.adapter.ShowBaseAdapter;
import dream.style.zhenmei.util.play.ImageViewUtils;

import java.util.List;

public class GoodDetailCommentFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.evaluate_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    @BindView(R.id.tv_no_evaluate)
    TextView tv_no_evaluate;
    @BindView(R.id.tv_view_all)
    TextView tv_view_all;
    @BindView(R.id.tv_view_all_comments)
    TextView tv_view_all_comments;
    @BindView(R.id.iv_right_icon)
    ImageView iv_right_icon;

    /**
     * Declared before commentList but reads it only when called, so rows reflect the list the
     * constructor set; with a null list the count is 0 and no rows bind.
     */
    private final ShowBaseAdapter commentBaseAdapter = new ShowBaseAdapter() {
        @Override
        public int getItemCount() {
            return commentList == null ? 0 : commentList.size();
        }

        @Override
        public void onBindView(BaseViewHolder holder, int position) {
            ImageView iv_icon = (ImageView) holder.getView(R.id.iv_icon);
            TextView tv_title = (TextView) holder.getView(R.id.tv_title);
            TextView tv_content = (TextView) holder.getView(R.id.tv_content);
            TextView tv_value = (TextView) holder.getView(R.id.tv_value);
            // The value text and the rating are filled below but stay hidden in this list.
            tv_value.setVisibility(View.GONE);
            RatingBar rating_bar = (RatingBar) holder.getView(R.id.rating_bar);
            rating_bar.setVisibility(View.GONE);
            TextView tv_add_time = (TextView) holder.getView(R.id.tv_add_time);
            // Guards against a position beyond the end of the list.
            if (commentList != null && commentList.size() > position) {
                tv_add_time.setText(commentList.get(position).getAdd_time());
                ImageViewUtils.loadCircleImage(iv_icon, commentList.get(position).getMember().getHead_pic(), getActivity());
                // The title is set only when a nickname exists, and is passed through
                // Utils.getCommentName first.
                if (commentList.get(position).getMember().getNickname() != null) {
                    tv_title.setText(Utils.getCommentName(commentList.get(position).getMember().getNickname()));
                }
                tv_content.setText(commentList.get(position).getComment());
                tv_value.setText(commentList.get(position).getProduct_attr_values());
                GridLayoutManager grid_manager = new GridLayoutManager(mContext, 3);
                rating_bar.setNumStars(5);
                rating_bar.setRating(commentList.get(position).getProduct_score());
            }


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the row's comment id and the product id taken from bean to the detail
                    // screen.
                    startActivity(new Intent(getContext(), DetailsEvaluationActivity.class).putExtra("comment_id", commentList.get(position).getId()).putExtra("product_id", bean.getId()));
                }
            });

            //最后一项隐藏底部分割线
            View view = holder.getView(R.id.view1);
            // With 3 comments, position 2 is last and its divider is hidden; the other rows show
            // it.
            if (position == commentList.size() - 1) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
        }

        @Override
        public boolean clickable() {
            return true;
        }

        @Override
        public int getLayoutID(int viewType) {
            return R.layout.commodity_details_comment_list_time;
        }
    };
    private List<CommodityDetailBean.DataBean.CommentBean.ListBean> commentList;
    private CommodityDetailBean.DataBean bean;

    /**
     * Takes the comment list from bean.getComment(), so bean and its comment block must be
     * non-null here.
     */
    public GoodDetailCommentFragment(CommodityDetailBean.DataBean bean) {
        this.commentList = bean.getComment().getList();
        this.bean = bean;
    }

    /**
     * Leaves bean and commentList null: the list shows nothing, initData skips the count and
     * visibility setup, and onClick returns early.
     */
    public GoodDetailCommentFragment() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(commentBaseAdapter);

        // When the total is 0, the list, both view-all links and the arrow are hidden and the
        // empty text is shown; otherwise the links keep their layout visibility.
        if (bean != null) {
            if (bean.getComment() != null) {
                tv_comment_num.setText("("+bean.getComment().getTotal()+")");
                if (bean.getComment().getTotal() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    tv_no_evaluate.setVisibility(View.VISIBLE);
                    tv_view_all.setVisibility(View.GONE);
                    tv_view_all_comments.setVisibility(View.GONE);
                    iv_right_icon.setVisibility(View.GONE);
                } else {
                    tv_no_evaluate.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        }

        tv_view_all.setOnClickListener(this);
        tv_view_all_comments.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without a bean there is no product id to pass, so clicks do nothing.
        if (bean == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_view_all:
            case R.id.tv_view_all_comments:
                //全部评价
                startActivity(new Intent(getContext(), EvaluateAllActivity.class).putExtra("product_id", bean.getId()));
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_gooddetail_comment;
    }
}
