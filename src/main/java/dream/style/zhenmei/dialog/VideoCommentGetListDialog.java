/*
 * A bottom dialog that lists one video's comments page by page and lets the user post a new one.
 * convertView wires the send and close buttons and the load-more listener, installs the adapter,
 * and fetches the first page. Each load-more raises the shared page counter before fetching, and
 * getNewDataList uses that counter to choose its path. Page 1 replaces the list or shows the empty
 * layout, later pages append, and a failed later page rolls the counter back. A successful post
 * resets to page 1 and reloads, so the new comment arrives with the refreshed list.
 */
package dream.style.zhenmei.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.VideoCommentGetListAdapter;
import dream.style.zhenmei.bean.VideoCommentGetListBean;
import dream.style.zhenmei.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class VideoCommentGetListDialog extends BaseDialog   implements  View.OnClickListener{
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.nodata_layout)
    RelativeLayout nodata_layout;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_comment_count)
    TextView tv_comment_count;

    private VideoCommentGetListAdapter videoCommentGetListAdapter;
    /**
     * The page to request, starting at 1. It is raised before each load-more and lowered again by
     * onLoadFailed if that load fails.
     */
    private int page = 1;
    /**
     * Sent with every request. It is also the end-of-list threshold: a page with fewer rows turns
     * load-more off.
     */
    private int size = 10;
    private int  video_id;
    private int video_type;
    //评论内容
    List<VideoCommentGetListBean.DataBean.ListBean> datas =new ArrayList<VideoCommentGetListBean.DataBean.ListBean>();
    /**
     * Used only to reach the input method service and the window when hiding the keyboard.
     */
    private Activity activity;

    public VideoCommentGetListDialog(FragmentManager fmanager,int video_id,int video_type,Activity activity) {
        super(fmanager);
        this.video_id =video_id;
        this.video_type =video_type;
        this.activity=activity;
    }


    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        // Resets paging each time the view is built, so a dialog shown again starts from the first
        // page rather than where it stopped.
        page = 1;
        tv_send.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before the request. If page 2 fails, onLoadFailed sets it
                // back to 1, and the next swipe asks for page 2 again.
                page++;
                getNewDataList();
            }
        });
        videoCommentGetListAdapter = new VideoCommentGetListAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(videoCommentGetListAdapter);
        getNewDataList();
    }

    @Override
    protected int setGravity(int gravity) {
        return Gravity.BOTTOM;
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_video_comment_getlist;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_send:
                // Only an exactly empty string is rejected. Text made only of spaces is still
                // sent.
                if(!et_comment.getText().toString().equals("")){
                    videoComment();
                }else{
                    toast("请输入内容");
                }
                break;
        }
    }

    private void videoComment(){
        HttpUtil.videoComment(video_id,et_comment.getText().toString(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideInput();
                et_comment.setText("");
                toast("发布成功");
                // An earlier short page may have turned load-more off, so it is turned back on
                // before the list restarts at page 1.
                page = 1;
                srl.setEnableLoadMore(true);
                getNewDataList();
            }
        });
    }
    /**
     * Fetches the current page for this video id and type and merges it into the list. Any status
     * other than 200, and any exception while parsing, goes to onLoadFailed.
     */
    private void getNewDataList() {

        HttpUtil.videoCommentList(page,size, video_id,video_type,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("status");
                    if (code == 200) {
                       VideoCommentGetListBean commentList = GsonUtil.getInstance().fromJson(result, VideoCommentGetListBean.class);
                        // Page 1 replaces the adapter contents. An empty first page hides the
                        // refresh layout and shows the no-data layout instead.
                        if (page == 1) {
                            if (commentList.getData().getList().size() > 0) {
                                videoCommentGetListAdapter.setNewData(commentList.getData().getList());
                                srl.setVisibility(View.VISIBLE);
                                nodata_layout.setVisibility(View.GONE);
                            } else {
                                srl.setVisibility(View.GONE);
                                nodata_layout.setVisibility(View.VISIBLE);
                            }
                            // The page-1 rows are then copied into datas, and a copy of datas is
                            // handed to the adapter, so later pages are added to each list once.
                            datas.clear();
                            datas.addAll(commentList.getData().getList());
                            videoCommentGetListAdapter.setNewData(new ArrayList<>(datas));
                        } else if (page > 1) {
                            // A later page is appended to both datas and the adapter, and then the
                            // load-more animation is ended.
                            datas.addAll(commentList.getData().getList());
                            videoCommentGetListAdapter.addData(commentList.getData().getList());
                            srl.finishLoadMore();
                        }
                        // A short page marks the end. With size 10, a page of 7 rows turns
                        // load-more off. A full page of 10 leaves it on, and the next load then
                        // returns a short or empty page that turns it off.
                        if (commentList.getData().getList().size() < size) {
                            srl.setEnableLoadMore(false);
                        }
                        // The number shown comes from the response's count field, not from how
                        // many rows have been loaded so far.
                        tv_comment_count.setText((commentList.getData().getCount()+"条评论"));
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
     * Only a later page is rolled back, and its load-more is finished as failed. A failed first
     * page leaves the page counter and the views as they are.
     */
    private void onLoadFailed() {
        if (page > 1) {
            page--;
            srl.finishLoadMore(false);
        }
    }

    private void hideInput(){
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor view yet. In that case the
        // keyboard is left as it is.
        View v = activity.getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
