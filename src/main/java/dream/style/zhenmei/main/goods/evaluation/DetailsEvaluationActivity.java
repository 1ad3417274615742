/*
 * Screen for one product comment, keyed by commentId from the intent: getDetail fills the header
 * and getReviews fills a paged list of replies. Pull-to-refresh resets reviewPage to 1 and reloads
 * both; load-more bumps reviewPage and fetches the next page, and a failed parse rolls that bump
 * back. Like taps on a reply or a nested reply go through like, and the local item is flipped and
 * its count adjusted through likes only after the server answers 200.
 */
package dream.style.zhenmei.main.goods.evaluation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.club.zm.utils.Utils;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.CommentPicAdapter;
import dream.style.zhenmei.adapter.ProductCommentListsAdapter;
import dream.style.zhenmei.bean.EvalateAllBean;
import dream.style.zhenmei.bean.PicListBean;
import dream.style.zhenmei.bean.ProductReviewListBean;
import dream.style.zhenmei.main.goods.checkphone.CheckPhotoActivity;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.play.ImageViewUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * One product comment ("comment_id") with its pictures, and the paged replies under it, which can
 * be liked and unliked. Writing replies has no endpoint.
 */
public class DetailsEvaluationActivity extends BaseActivity {
    private static final int PAGE_SIZE = 10;
    private int commentId;
    private int reviewPage = 1;
    private SmartRefreshLayout refresh;
    private ProductCommentListsAdapter adapter;
    private TextView tvEmpty;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_details_evaluation;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Defaults to 0 when the extra is absent; the requests still go out with that id.
        commentId = getIntent().getIntExtra("comment_id", 0);
        ((TextView) findViewById(R.id.tv_top_title)).setText("评论详情");
        findViewById(R.id.ll_top_back).setOnClickListener(v -> finish());
        tvEmpty = findViewById(R.id.tv_empty);
        refresh = findViewById(R.id.refresh);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProductCommentListsAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnViewClickListener(new ProductCommentListsAdapter.OnViewClickListener() {
            @Override
            public void onClickReplyLike(int id, int hasLike, int position) {
                // hasLike is the state before the tap; the callback flips it and moves the count
                // one step, so the row updates without a reload.
                like(id, hasLike, () -> {
                    // position is captured at tap time, and the item is looked up again when the
                    // reply arrives.
                    ProductReviewListBean.DataBean.ListBean item = adapter.getItem(position);
                    item.setHas_like(hasLike == 0 ? 1 : 0);
                    item.setLike_num(likes(item.getLike_num(), hasLike));
                    adapter.notifyItemChanged(position);
                });
            }

            @Override
            public void onEnterReply(String name, int id) {
                noImpl(null);
            }

            @Override
            public void onProductReply(int id, int hasLike, int adapterPosition, int position) {
                like(id, hasLike, () -> {
                    // The nested reply is found by its index in the parent's reply_list, and the
                    // whole parent row is redrawn.
                    ProductReviewListBean.DataBean.ListBean.ReplyListBean reply = adapter.getItem(adapterPosition).getReply_list().get(position);
                    reply.setHas_like(hasLike == 0 ? 1 : 0);
                    reply.setLike_num(likes(reply.getLike_num(), hasLike));
                    adapter.notifyItemChanged(adapterPosition);
                });
            }
        });
        // Detail and reviews are fetched again together, so both header and list update on pull.
        refresh.setOnRefreshListener(l -> {
            reviewPage = 1;
            getDetail();
            getReviews();
        });
        refresh.setOnLoadMoreListener(l -> {
            reviewPage++;
            getReviews();
        });
        // Both requests start at once and fill separate parts of the screen, so the order in which
        // they arrive does not matter.
        getDetail();
        getReviews();
    }

    private void getDetail() {
        HttpUtil.getProductCommentDetail(commentId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject json = new JSONObject(response.body());
                    // A non-200 status shows the server's msg; a body that fails to parse shows a
                    // generic failure toast.
                    if (json.getInt("status") == 200) {
                        showComment(GsonUtil.getInstance().fromJson(json.getJSONObject("data").toString(), EvalateAllBean.DataBean.ListBean.class));
                    } else {
                        toast(json.getString("msg"));
                    }
                } catch (Exception e) {
                    toast("加载失败");
                }
            }
        });
    }

    private void showComment(EvalateAllBean.DataBean.ListBean c) {
        // Member may be null, and then the avatar and name keep whatever the layout shows.
        if (c.getMember() != null) {
            ImageViewUtils.loadCircleImage(findViewById(R.id.iv_icon), c.getMember().getHead_pic(), this);
            ((TextView) findViewById(R.id.tv_title)).setText(Utils.getCommentName(c.getMember().getNickname()));
        }
        ((TextView) findViewById(R.id.tv_add_time)).setText(c.getAdd_time());
        ((RatingBar) findViewById(R.id.rating_bar)).setRating(c.getProduct_score());
        ((TextView) findViewById(R.id.tv_content)).setText(c.getComment());
        ((TextView) findViewById(R.id.tv_value)).setText(c.getProduct_attr_values());
        RecyclerView rvPics = findViewById(R.id.rv_pics);
        List<String> pics = c.getPics();
        // No pictures hides the grid. Otherwise each call builds a fresh adapter, so a refresh
        // replaces the old pictures.
        if (pics == null || pics.isEmpty()) {
            rvPics.setVisibility(View.GONE);
            return;
        }
        rvPics.setVisibility(View.VISIBLE);
        rvPics.setLayoutManager(new GridLayoutManager(this, 3));
        CommentPicAdapter picAdapter = new CommentPicAdapter();
        rvPics.setAdapter(picAdapter);
        picAdapter.setNewData(pics);
        // Tapping a picture opens the viewer with all pictures serialised as PicListBean JSON and
        // the tapped index as the start page.
        picAdapter.setOnItemClickListener((a, view, position) -> startActivity(new Intent(this, CheckPhotoActivity.class)
                .putExtra("photo_urls", GsonUtil.getInstance().toJson(new PicListBean(pics))).putExtra("position", position)));
    }

    private void getReviews() {
        HttpUtil.getProductReviewList(commentId, reviewPage, PAGE_SIZE, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both indicators are finished, since one reply may answer either a refresh or a
                // load-more.
                refresh.finishRefresh();
                refresh.finishLoadMore();
                try {
                    String body = response.body();
                    if (new JSONObject(body).getInt("status") == 200) {
                        List<ProductReviewListBean.DataBean.ListBean> list =
                                GsonUtil.getInstance().fromJson(body, ProductReviewListBean.class).getData().getList();
                        if (reviewPage == 1) adapter.setNewData(list);
                        else adapter.addData(list);
                        // Fewer than PAGE_SIZE items marks the last page: 10 rows keep load-more
                        // on, and 7 turn it off.
                        refresh.setEnableLoadMore(list.size() >= PAGE_SIZE);
                        // The empty hint follows the whole list, not just this page.
                        tvEmpty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    }
                } catch (Exception e) {
                    // Undoes the load-more bump so the same page is asked for next time; page 1 is
                    // never lowered.
                    if (reviewPage > 1) reviewPage--;
                    toast("加载失败");
                }
            }
        });
    }

    /**
     * Likes (hasLike 0) or unlikes a reply; done runs on status 200, otherwise the server's msg shows.
     */
    private void like(int reviewId, int hasLike, Runnable done) {
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject json = new JSONObject(response.body());
                    if (json.getInt("status") == 200) done.run();
                    else toast(json.getString("msg"));
                } catch (Exception e) {
                }
            }
        };
        // hasLike 0 sends the like request and any other value sends unlike; both share one
        // callback.
        if (hasLike == 0) HttpUtil.reviewLike(reviewId, callback);
        else HttpUtil.reviewUnlike(reviewId, callback);
    }

    /**
     * Turns the count text into the count after a toggle: "5" liked gives "6" and unliked gives
     * "4". Text that is not a number counts as 0, and the result never drops below 0, so "abc"
     * unliked gives "0".
     */
    private static String likes(String likeNum, int hasLike) {
        int n;
        try {
            n = Integer.parseInt(likeNum);
        } catch (NumberFormatException e) {
            n = 0;
        }
        return String.valueOf(Math.max(0, hasLike == 0 ? n + 1 : n - 1));
    }
}
