/*
 * Builds a three-row list whose labels, target screens and cached newest messages are parallel
 * arrays indexed by row. Every onResume asks MessageCenterActivity2.newest for each row's kind and
 * redraws just that row when an answer arrives, so rows refresh independently and in any order. A
 * row tap opens its list screen, and both top-right controls call the shared readAll.
 */
package dream.style.zhenmei.user.msg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dream.style.club.zm.ad.RvAdapter;
import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseActivity;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.MessagesGetListBean;

/**
 * Message centre as a list: one row per message kind with its newest message; a row opens that
 * kind's list. The top-right action marks everything read.
 */
public class MessageCenterActivity extends BaseActivity {
    LinearLayout tvTopBack;
    TextView tvTopTitle;
    TextView tvTopRight;
    LinearLayout llTopRightMore;
    LinearLayout commonTop;
    RecyclerView rv;

    /**
     * NAMES, LISTS and MessageCenterActivity2.TYPES must keep the same length and order: row i
     * shows NAMES[i], opens LISTS[i] and loads kind TYPES[i].
     */
    private static final int[] NAMES = {R.string.ordinary_message, R.string.order_status, R.string.social_message};
    private static final Class<?>[] LISTS = {OrdinaryMessageActivity.class, OrderStatusActivity.class, SocialMessageActivity.class};
    /**
     * Newest message per row, null while unknown or when the kind is empty.
     */
    private final MessagesGetListBean.DataBean.ListBean[] newest = new MessagesGetListBean.DataBean.ListBean[NAMES.length];
    private RvAdapter ad;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTopTitle.setText(R.string.l_messages);
        tvTopRight.setText("全部已读");
        ad = new RvAdapter(rv, R.layout.layout_item_message_center, NAMES.length) {
            @Override
            protected void showView(RvHolder holder, int position) {
                MessagesGetListBean.DataBean.ListBean m = newest[position];
                holder.setText(R.id.tv_title, NAMES[position]);
                // Until a reply with status 200 arrives the slot is null, so the row shows the
                // empty-list text and a blank time.
                holder.setText(R.id.tv_content, m == null ? getString(R.string.the_message_list_is_empty) : m.getMessage());
                holder.setText(R.id.tv_time, m == null ? "" : m.getAdd_time());
                holder.setItemClick(v -> startActivity(myIntent((Class) LISTS[position])));
            }

            @Override
            protected RecyclerView.LayoutManager layoutManager(Context context) {
                return verticalLinearManager(1);
            }
        }.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (int i = 0; i < NAMES.length; i++) {
            // row is copied into a final local so each callback fills the slot of the request that
            // produced it; for example, the reply for type 1 updates row 1.
            final int row = i;
            MessageCenterActivity2.newest(MessageCenterActivity2.TYPES[i], m -> {
                newest[row] = m;
                // Only the changed row is rebound. A reply without status 200 never calls back, so
                // that row keeps its earlier message.
                if (ad != null) ad.notifyItemChanged(row);
            });
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.tv_top_right:
            case R.id.ll_top_right_more:
                MessageCenterActivity2.readAll(this);
                break;
        }
    }
}
