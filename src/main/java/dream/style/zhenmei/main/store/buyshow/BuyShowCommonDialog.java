/*
 * Shows a paged list of comments on one buyer show inside a dialog, with pull-to-refresh and
 * load-more. The show id is fixed at construction. convertView wires the list, the close button
 * and the refresh listeners, then fetches the first page. Every fetch goes through getData, which
 * reads the shared page and size fields. Its callback either replaces the list (page 1) or appends
 * to it (later pages), keeping datas and the adapter in step, and a failed status rolls page back.
 */
package dream.style.zhenmei.main.store.buyshow;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.MerchantBuyerShowCommentList;
import dream.style.zhenmei.main.store.adapter.BuyShowCommonAdapter;
import dream.style.zhenmei.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BuyShowCommonDialog extends BaseDialog implements View.OnClickListener {


    BuyShowCommonAdapter adapter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.nodata_layout)
    RelativeLayout nodata_layout;
    /**
     * page is 1-based. Refresh resets it to 1 and load-more increments it before fetching, so the
     * callback can tell replace from append by its value.
     */
    int page = 1;
    int size = 10;
    /**
     * Holds every loaded comment in order, mirroring the adapter's rows across pages.
     */
    List<MerchantBuyerShowCommentList.DataBean.ListBean> datas = new ArrayList<>();
    int show_id;

    public BuyShowCommonDialog(FragmentManager fm, int showId) {
        super(fm);
        show_id = showId;
        page = 1;
    }


    @Override
    public void convertView(RvHolder holder, BaseDialog baseDialog) {
        adapter = new BuyShowCommonAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(adapter);
        holder.setViewOnclickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Advance first so getData requests the next page; a non-200 reply undoes this.
                page++;
                getData();
            }
        });
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        getData();
    }

    private void getData() {
        HttpUtil.MerchantBuyerShowCommentList(show_id, page, size, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("status") == 200) {
                        MerchantBuyerShowCommentList commentList = GsonUtil.getInstance().fromJson(s, MerchantBuyerShowCommentList.class);

                        // On page 1 with no comments, the list is hidden and the empty layout is
                        // shown. Otherwise the list is rebuilt from scratch and load-more is
                        // re-enabled, since an earlier pass may have turned it off.
                        if (page == 1) {
                            if (commentList.getData().getList().size() == 0) {
                                srl.setVisibility(View.GONE);
                                tv_comment_num.setText(getResources().getString(R.string.no_comment));
                                nodata_layout.setVisibility(View.VISIBLE);
                            } else {
                                datas.clear();
                                datas.addAll(commentList.getData().getList());
                                // The adapter gets a new list, so later appends to datas and to
                                // the adapter go to separate lists.
                                adapter.setNewData(new ArrayList<>(datas));
                                srl.finishRefresh(true);
                                srl.setEnableLoadMore(true);
                                nodata_layout.setVisibility(View.GONE);
                                srl.setVisibility(View.VISIBLE);
                            }
                        } else if (page > 1) {
                            datas.addAll(commentList.getData().getList());
                            adapter.addData(commentList.getData().getList());
                            srl.finishLoadMore();
                            // An empty later page means the end was reached, so load-more stays
                            // off until the next refresh. For example, with 23 comments at size
                            // 10, page 3 returns 3 and page 4 returns 0, which disables it.
                            if (commentList.getData().getList().size() == 0) {
                                srl.setEnableLoadMore(false);
                            }
                        }

                        // The header shows the server's total count, not the number loaded so far.
                        tv_comment_num.setText(commentList.getData().getCount() + "条评论");
                    } else {
                        toast(jsonObject.getString("msg"));
                        // Undo the increment from onLoadMore so a retry fetches the same page, and
                        // end the matching spinner as failed.
                        if (page > 1) {
                            page--;
                            srl.finishLoadMore(false);
                        } else {
                            srl.finishRefresh(false);
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_buyshow_common;
    }


    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    @Override
    public void onClick(View v) {

    }


    public interface OnViewClickListener {
        void onClickItem();
    }
}
