/*
 * Shows a paged, pull-to-refresh list of order-status messages and lets the user delete, mark read
 * and open them. initData sets up the empty-state views, the adapter and the refresh callbacks,
 * then calls getData for page 1. getData is the one loader. A refresh resets page to 1 and
 * replaces datas, while a load-more increments page and appends, and a failed later page is rolled
 * back. datas is the state shared by the adapter, the loader and deleteMessage. Tapping a row's
 * text marks it read and, for one type/sub-type pair, opens the order detail screen.
 */
package dream.style.zhenmei.user.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import dream.style.club.zm.ad.RvAdapter;
import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.MessagesGetListBean;
import dream.style.zhenmei.main.order.OrderInformationActivity;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.play.ImageViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OrderStatusActivity extends BaseActivity {

    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_empty_1)
    TextView tvEmpty1;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    /**
     * page is 1-based: 1 means the next reply replaces datas, and anything higher appends. size is
     * the page length sent with every request.
     */
    int page = 1;
    int size = 10;
    MessagesGetListBean messagesGetListBean;
    /**
     * datas is the list the adapter reads by position. Each change to it is followed by
     * updateItemCount or removePosAndUpdateUi so the shown row count stays in step.
     */
    List<MessagesGetListBean.DataBean.ListBean> datas = new ArrayList<>();
    private RvAdapter adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_status;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // These empty-state settings apply before the first load. showEmptyDataUi later replaces
        // the text with a string resource.
        iv_icon.setBackgroundResource(R.drawable.empty_normal_msg);
        tvEmpty.setText("您没有订单消息");
        tvEmpty1.setVisibility(View.GONE);

        tvTopTitle.setText(R.string.order_status);
        adapter = new RvAdapter(rvData, R.layout.layout_item_order_status, 0) {
            @Override
            protected void showView(RvHolder h, final int position) {
                // Passes both the server id and the row position. The row leaves the list only
                // after the server confirms the delete.
                h.setViewOnclickListener(R.id.menu_tv1, v -> {
                    deleteMessage(datas.get(position).getId(), position);
                });
                h.setText(R.id.tv_date, datas.get(position).getAdd_time());
                // The shown text is the message followed by the title94 string resource.
                h.setText(R.id.tv_content, datas.get(position).getMessage() + getResources().getString(R.string.title94));
                ImageViewUtils.loadImageByUrl((ImageView) h.get(R.id.iv_icon), datas.get(position).getPic(), OrderStatusActivity.this);
                h.setViewOnclickListener(R.id.tv_content, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The read mark is sent on every tap whatever the type, and the navigation
                        // below does not wait for its reply.
                        messageRead(datas.get(position).getId());
                        // only order messages open the order details
                        if (datas.get(position).getType() == 1 && datas.get(position).getSec_type() == 1) {
                            startActivity(new Intent(getApplication(), OrderInformationActivity.class)
                                    .putExtra("id", datas.get(position).getTag_id()));
                        }
                    }
                });
            }

            @Override
            protected RecyclerView.LayoutManager layoutManager(Context mContext) {
                return verticalLinearManager(5);
            }

            @Override
            protected void showEmptyDataUi() {
                // The adapter calls this when it has no rows. It hides the list and shows the
                // empty block, and showDataBefore swaps them back.
                llEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(R.string.the_message_list_is_empty);
                tvEmpty1.setVisibility(View.GONE);
                rvData.setVisibility(View.GONE);
            }

            @Override
            protected void showDataBefore() {
                llEmpty.setVisibility(View.GONE);
                rvData.setVisibility(View.VISIBLE);
            }
        }.show();

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. getData undoes the step if the server
                // rejects it.
                page++;
                getData();
            }
        });
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes getData replace datas instead of appending to it.
                page = 1;
                getData();
            }
        });
        getData();
    }

    @OnClick(R.id.ll_top_back)
    public void onViewClicked() {
        finishAc();
    }

    private void getData() {
        // The leading 1 is the same first argument that messageRead sends.
        HttpUtil.MessageGetList(1, page, size, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        messagesGetListBean = GsonUtil.getInstance().fromJson(body, MessagesGetListBean.class);
                        // For example, after a refresh page is 1 and the list is rebuilt from this
                        // reply alone. After two load-mores page is 3 and the reply is appended to
                        // the rows of pages 1 and 2.
                        if (page == 1) {
                            datas.clear();
                            datas.addAll(messagesGetListBean.getData().getList());
                            srl.finishRefresh(true);
                            // Load-more is switched back on after each successful refresh.
                            srl.setEnableLoadMore(true);
                            adapter.updateItemCount(datas.size());
                        } else if (page > 1) {
                            datas.addAll(messagesGetListBean.getData().getList());
                            srl.finishLoadMore();
                            adapter.updateItemCount(datas.size());
                        }
                    } else if (page > 1) {
                        // A rejected later page rolls page back. If page 3 fails, page returns to
                        // 2, and the next load-more asks for page 3 again.
                        page--;
                        srl.finishLoadMore(false);
                    } else {
                        // A rejected first page leaves the current rows in place and only ends the
                        // refresh animation.
                        srl.finishRefresh(false);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private void deleteMessage(int id, int pos) {
        HttpUtil.deleteMessage(id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        // datas is shortened first so that rows redrawn by the adapter read from
                        // the already shortened list.
                        datas.remove(pos);
                        adapter.removePosAndUpdateUi(pos);
                        toast("消息删除成功");
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private void messageRead(int messageId) {
        // markAll is 0 when a non-zero id is given, and 1 when the id is 0.
        int markAll = 1;
        if (messageId != 0) {
            markAll = 0;
        }
        HttpUtil.MessageRead(1, markAll, messageId, new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // The status is parsed but not acted on, so marking a message read has no
                    // visible effect on this screen.
                    jsonObject.getInt("status");
                } catch (Exception e) {
                }
            }
        });
    }
}
