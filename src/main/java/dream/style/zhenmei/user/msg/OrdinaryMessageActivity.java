/*
 * Shows the user's type 0 messages as a paged list in rvData, inside the SmartRefreshLayout srl.
 * initData sets up the empty state and builds an RvAdapter whose showView binds each row from
 * datas. It also wires pull-to-refresh and load-more to getData through the shared page counter.
 * getData fills datas from MessageGetList and sets the adapter's item count from datas.size(), and
 * onLoadFailed ends the gesture and undoes a load-more page step. Tapping a row sends a read mark
 * and opens a seckill goods page or an order detail page from the row's extra JSON, while the
 * menu_tv1 button deletes the message on the server and then locally.
 */
package dream.style.zhenmei.user.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import dream.style.zhenmei.main.goods.detail.GoodsHelper;
import dream.style.zhenmei.main.order.OrderDetailActivity;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.play.ImageViewUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 普通消息
 */
public class OrdinaryMessageActivity extends BaseActivity {

    /**
     * Set by OrdinaryMessageActivity_ViewBinding; tvTopBack holds the ll_top_back LinearLayout,
     * whose clicks reach onViewClicked.
     */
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
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Adapter over rvData; its row count changes only through updateItemCount and
     * removePosAndUpdateUi, and each call is paired with the matching change to datas.
     */
    private RvAdapter ad;
    /**
     * Rows in display order; an adapter position is used directly as an index into this list.
     */
    List<MessagesGetListBean.DataBean.ListBean> datas = new ArrayList<>();
    /**
     * Page number sent with the next request, starting at 1: load-more adds one before the call,
     * refresh resets it to 1, and a failed load-more subtracts one again.
     */
    int page = 1;
    int size = 10;
    /**
     * Latest parsed list response, replaced on each successful getData.
     */
    MessagesGetListBean messagesGetListBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ordinary_message;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTopTitle.setText(R.string.ordinary_message);
        // Empty-state icon and text are set once here; tvEmpty1 stays hidden on this screen.
        iv_icon.setBackgroundResource(R.drawable.empty_normal_msg);
        tvEmpty.setText("您没有普通消息");
        tvEmpty1.setVisibility(View.GONE);
        ad = new RvAdapter(rvData, R.layout.layout_item_ordinary_message, 0) {
            @Override
            protected void showView(RvHolder holder, int position) {
                // The position captured at bind time is the index deleteMessage later removes from
                // datas and the adapter.
                holder.setViewOnclickListener(R.id.menu_tv1, v -> {
                    deleteMessage(datas.get(position).getId(), position);
                });
                // sec_type 1 shows the picture layout, all others the plain text layout
                LinearLayout ordinaryMessageMainMessageLayout = holder.get(R.id.ordinary_message_main_message_layout);
                RelativeLayout ordinaryMessageMainGoodLayout = holder.get(R.id.ordinary_message_main_good_layout);
                // add_time is shown as the server sends it, with no formatting.
                holder.setText(R.id.tv_add_time, datas.get(position).getAdd_time());
                if (datas.get(position).getSec_type() == 1) {
                    ordinaryMessageMainGoodLayout.setVisibility(View.VISIBLE);
                    ordinaryMessageMainMessageLayout.setVisibility(View.GONE);
                    ImageViewUtils.loadImageByUrl(holder.get(R.id.iv_icon), datas.get(position).getPic(), getApplicationContext());
                    holder.setText(R.id.tv_title, datas.get(position).getTitle());
                    holder.setText(R.id.tv_content, datas.get(position).getMessage());
                } else {
                    ordinaryMessageMainGoodLayout.setVisibility(View.GONE);
                    ordinaryMessageMainMessageLayout.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_title1, datas.get(position).getTitle());
                    holder.setText(R.id.tv_message1, datas.get(position).getMessage());
                }
                // Compares the current time in epoch milliseconds with expire_time: with now at
                // 5000 and expire_time 4000 the v_bg and iv_end overlay shows, while an
                // expire_time of 5000 or more hides it.
                Date nowTime = new Date();

                if (nowTime.getTime() > datas.get(position).getExpire_time()) {
                    holder.show(R.id.v_bg);
                    holder.show(R.id.iv_end);
                }else{
                    holder.gone(R.id.v_bg);
                    holder.gone(R.id.iv_end);
                }
                // A JSONException from the row's extra only prints a stack trace; messageRead has
                // already been sent by then, so the message is marked read even when nothing
                // opens.
                holder.setViewOnclickListener(R.id.layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //普通消息点击
                        try {
                            handlerItem(datas.get(position));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            protected void showEmptyDataUi() {
                rvData.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
                tvEmpty1.setVisibility(View.GONE);
                iv_icon.setBackgroundResource(R.drawable.empty_normal_msg);
            }

            @Override
            protected void showDataBefore() {
                llEmpty.setVisibility(View.GONE);
                rvData.setVisibility(View.VISIBLE);
            }

            @Override
            protected RecyclerView.LayoutManager layoutManager(Context context) {
                return verticalLinearManager(3);
            }
        }.show();
        // Load-more advances page first, for example from 3 to 4, and if that request fails
        // onLoadFailed moves it back to 3, so the next attempt asks for page 4 again.
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData();
            }
        });
        // Refresh restarts at page 1, which makes getData replace datas instead of appending to
        // it.
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        // Initial load with page 1, the same path a pull-to-refresh takes.
        getData();
    }

    /**
     * Acts only on type 0. sec_type 1 reads product_id and seckill_id as strings and converts them
     * with Integer.valueOf, so an extra of {"product_id":"12","seckill_id":"5"} calls
     * GoodsHelper.launch(this, 12, 5). sec_type 2 or 3 opens OrderDetailActivity with order_id,
     * and any other value only sends the read mark. A missing key makes getString throw
     * JSONException to the caller.
     */
    private void handlerItem(MessagesGetListBean.DataBean.ListBean listBean) throws JSONException {
        //点击跳转：先标记已读，再按 extra 字段打开对应页面
        messageRead(listBean.getId());
        JSONObject extraJson = new JSONObject(listBean.getExtra());
        if (listBean.getType() == 0) {
            if (listBean.getSec_type() == 1) {
                //秒杀详情
                String seckill_id = extraJson.getString("seckill_id");
                GoodsHelper.launch(this, Integer.valueOf(extraJson.getString("product_id")), Integer.valueOf(seckill_id));
            }
            if (listBean.getSec_type() == 2 | listBean.getSec_type() == 3) {
                //订单详情
                String order_id = extraJson.getString("order_id");//订单id
                // The order id travels as a String extra under the key orderId.
                startActivity(new Intent(getApplicationContext(), OrderDetailActivity.class).putExtra("orderId", "" + order_id));
            }
        }
    }

    private void messageRead(int id) {
        // 0 is the same category number that getData passes to MessageGetList for this list.
        int type = 0;
        // An id of 0 sends markAll 1 to mark every ordinary message read. Any other id, for
        // example 57, sends 0 and marks only that message. The response status is parsed but not
        // acted on.
        int markAll = id == 0 ? 1 : 0;//全部标记已读传  1
        // Neither datas nor the adapter is updated from this response.
        HttpUtil.MessageRead(type, markAll, id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    jsonObject.getInt("status");
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });


    }


    /**
     * Only status 200 changes anything: the row at position is removed from datas and from the
     * adapter, and a toast is shown. Other statuses and unreadable bodies are dropped with no
     * feedback.
     */
    private void deleteMessage(int id, int position) {
        HttpUtil.deleteMessage(id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        // datas and the adapter drop the same index, so positions stay aligned for
                        // later binds.
                        datas.remove(position);
                        ad.removePosAndUpdateUi(position);
                        toast("消息删除成功");
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Fetches type 0 messages, and only status 200 changes the list. Page 1 clears and refills
     * datas and ends the refresh, while later pages append and end the load-more. Other statuses
     * or parse failures leave the list as it is, end the refresh or load-more, and step page back
     * after a failed load-more.
     */
    private void getData() {
        // Category 0 with the current page and size; the result is applied in onSuccess.
        HttpUtil.MessageGetList(0, page, size, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        // Gson parses the whole body only after status has read 200.
                        messagesGetListBean = GsonUtil.getInstance().fromJson(body, MessagesGetListBean.class);
                        if (page == 1) {
                            datas.clear();
                            datas.addAll(messagesGetListBean.getData().getList());
                            srl.finishRefresh(true);
                            // Load-more is enabled again after each successful refresh.
                            srl.setEnableLoadMore(true);
                            ad.updateItemCount(datas.size());
                        } else if (page > 1) {
                            datas.addAll(messagesGetListBean.getData().getList());
                            srl.finishLoadMore();
                            ad.updateItemCount(datas.size());
                        }
                    } else {
                        onLoadFailed();
                    }
                } catch (Exception e) {
                    onLoadFailed();
                }
            }
        });
    }

    /**
     * A failed request for page 2 sets page back to 1 and ends load-more as failed, while a failed
     * page 1 ends the refresh as failed and leaves datas unchanged.
     */
    private void onLoadFailed() {
        if (page > 1) {
            page--;
            srl.finishLoadMore(false);
        } else {
            srl.finishRefresh(false);
        }
    }

    /**
     * Bound to ll_top_back by the binding class; finishAc comes from BaseActivity.
     */
    @OnClick(R.id.ll_top_back)
    public void onViewClicked() {
        finishAc();
    }
}
