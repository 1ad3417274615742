/*
 * Shows the user's type 2 messages with the same paging as the ordinary list. Refresh and
 * load-more drive getData through page, getData fills datas and sets the adapter's count, and
 * onLoadFailed ends the gesture and undoes a load-more step. Each row shows a round head_pic
 * avatar, a like or replied label chosen by sec_type, the nickname, the message and add_time. Its
 * menu_tv1 button deletes the message on the server and then from datas and the adapter.
 */
package dream.style.zhenmei.user.msg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.play.ImageViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 社交消息
 */
public class SocialMessageActivity extends BaseActivity {

    /**
     * Set by SocialMessageActivity_ViewBinding; tvTopBack holds the ll_top_back LinearLayout.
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
     * removePosAndUpdateUi, each paired with the matching change to datas.
     */
    RvAdapter ad;
    /**
     * Next page to request, starting at 1; changed by refresh, load-more and onLoadFailed.
     */
    int page = 1;
    int size = 10;
    /**
     * Rows in display order, indexed by adapter position.
     */
    List<MessagesGetListBean.DataBean.ListBean> datas = new ArrayList<>();
    MessagesGetListBean messagesGetListBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_social_message;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTopTitle.setText(R.string.social_message);
        // Empty-state icon and text are set once here; showEmptyDataUi later replaces this text.
        iv_icon.setBackgroundResource(R.drawable.empty_normal_msg);
        tvEmpty.setText("您没有社交消息");
        tvEmpty1.setVisibility(View.GONE);
        ad = new RvAdapter(rvData, R.layout.layout_item_social_message, 0) {
            @Override
            protected void showView(RvHolder holder, int position) {
                holder.setViewOnclickListener(R.id.menu_tv1, v -> {
                    // Passes the position captured at bind time to deleteMessage.
                    deleteMessage(datas.get(position).getId(),position);
                });
                // head_pic is loaded as a circular image into the row's iv_icon.
                ImageViewUtils.loadCircleImage(holder.get(R.id.iv_icon),datas.get(position).getHead_pic(),SocialMessageActivity.this);
                // sec_type 1 labels the row with the like string and 2 with the replied string;
                // any other value leaves tv_type untouched.
                if(datas.get(position).getSec_type()==1){
                    holder.setText(R.id.tv_type,getResources().getString(R.string.like));
                }else if(datas.get(position).getSec_type()==2){
                    holder.setText(R.id.tv_type,getResources().getString(R.string.replied));
                }
                holder.setText(R.id.tv_name,datas.get(position).getNickname());
                holder.setText(R.id.tv_content,datas.get(position).getMessage());
                holder.setText(R.id.tv_time,datas.get(position).getAdd_time());
                holder.setViewOnclickListener(R.id.layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }

            @Override
            protected RecyclerView.LayoutManager layoutManager(Context context) {
                return verticalLinearManager(3);
            }

            @Override
            protected void showEmptyDataUi() {
                llEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(R.string.the_message_list_is_empty);
                tvEmpty1.setVisibility(View.GONE);
                rvData.setVisibility(View.GONE);
            }

            @Override
            protected void showDataBefore() {
                // Reverses showEmptyDataUi when rows are present.
                llEmpty.setVisibility(View.GONE);
                rvData.setVisibility(View.VISIBLE);
            }
        }.show();
        // Load-more moves page forward, for example from 2 to 3, and a failed request moves it
        // back to 2.
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData();
            }
        });
        // Refresh restarts at page 1, so getData replaces datas instead of appending.
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        getData();
    }

    /**
     * For type 2 with sec_type 1 or 2, parses extra and reads order_comment_id; a bad extra or a
     * missing key is caught and printed.
     */
    private void handlerItem(MessagesGetListBean.DataBean.ListBean listBean) {
        if (listBean.getType() == 2) {
            if (listBean.getSec_type() == 1 | listBean.getSec_type() == 2) {
                try {
                    JSONObject extraJson = new JSONObject(listBean.getExtra());
                    extraJson.getString("order_comment_id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * An id of 0 sends mark-all 1 for every social message, while any other id, for example 9,
     * sends 0 and marks only that one; the status is parsed but not acted on.
     */
    private void messageRead(int id) {
        //0：普通消息 2：社交消息
        HttpUtil.MessageRead(2, id == 0 ? 1 : 0, id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    jsonObject.getInt("status");
                } catch (Exception e) {
                }
            }
        });
    }

    @OnClick(R.id.ll_top_back)
    public void onViewClicked() {
        // Reached from the back bar through the binding class; finishAc comes from BaseActivity.
        finishAc();
    }

    /**
     * Same paging as the ordinary list, but for type 2. Status 200 with page 1 replaces datas and
     * ends the refresh, and later pages append and end the load-more. Other results end the
     * refresh or load-more as failed and undo the page step.
     */
    private void getData() {
        // Category 2 with the current page and size.
        HttpUtil.MessageGetList(2, page, size, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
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
     * A failed page 3 request moves page to 2 and ends load-more as failed, while a failed page 1
     * ends the refresh as failed and keeps datas as it was.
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
     * Only status 200 removes the row at position from datas and the adapter and shows a toast;
     * other statuses and unreadable bodies are ignored.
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
                        datas.remove(position);
                        ad.removePosAndUpdateUi(position);
                        toast("消息删除成功");
                    }
                } catch (Exception e) {
                }
            }
        });
    }
}
