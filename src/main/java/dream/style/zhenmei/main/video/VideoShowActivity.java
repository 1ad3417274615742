/*
 * Plays a vertically paged feed of videos loaded page by page, one full-screen video per snap,
 * with like, share, product, comment and download actions on whichever video is current. getData
 * requests a page, appends its items to listBeans and their video URLs to urlList, which the
 * adapter shares; the first page builds the RecyclerView and its listeners, and later pages
 * refresh the adapter. The scroll listener sets currentIndex when scrolling settles, starts that
 * item's player, and offers load-more only on the last loaded item while more data may exist.
 * setChangeView then redraws the product, like and count widgets from listBeans at currentIndex.
 */
package dream.style.zhenmei.main.video;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.VideoListBean;
import dream.style.zhenmei.dialog.CommodityShareVideoDialog;
import dream.style.zhenmei.dialog.VideoCommentGetListDialog;
import dream.style.zhenmei.dialog.VideoShowProductDialog;
import dream.style.zhenmei.util.DownloadUtil;
import dream.style.zhenmei.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class VideoShowActivity extends BaseActivity {


    @BindView(R.id.rv_page2)
    RecyclerView rvPage2;
    @BindView(R.id.srl_page)
    SmartRefreshLayout srlPage;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.iv_love)
    ImageView iv_love;
    @BindView(R.id.product_layout)
    FrameLayout product_layout;
    @BindView(R.id.tv_like_total)
    TextView tv_like_total;


    /**
     * Created in initView on the first non-empty page, so it stays null until then.
     */
    private ListVideoAdapter videoAdapter;
    private PagerSnapHelper snapHelper;
    private LinearLayoutManager layoutManager;
    /**
     * Kept parallel to listBeans: getData appends both in the same order, so index i names the
     * same video in each list. The adapter wraps this same list.
     */
    private List<String> urlList = new ArrayList<>();
    List<VideoListBean.DataBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Position of the video on screen. It indexes both lists, is set by the scroll listener, and
     * is read by every action handler.
     */
    int currentIndex = 0;
    /**
     * Page numbers start at 1 and onLoadMore increments this before each request; page == 1
     * selects the first-time setup in getData.
     */
    int page = 1;
    int size = 10;
    /**
     * Read from the launching intent and sent with every page request; type also picks the comment
     * typeCode.
     */
    int video_id;
    String type;
    /**
     * Set to 1 once a page comes back empty; after that load-more stays disabled even on the last
     * item.
     */
    int nonew = 0;


    @Override
    protected void initData(Bundle bundle) {
        // Read before getData because the first request sends both values.
        type = getIntent().getStringExtra("type");
        video_id = getIntent().getIntExtra("video_id", 0);
        getData();
        iv_love.setVisibility(View.VISIBLE);
        iv_share.setVisibility(View.VISIBLE);
        findViewById(R.id.publish_comment_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no video loaded there is no current id to open comments for.
                if (listBeans.isEmpty()) {
                    return;
                }
                int id = listBeans.get(currentIndex).getId();
                // "normal" maps to 1 and "pv" to 2; any other type leaves 0. The code is passed to
                // the comment dialog with the current video's id.
                int typeCode = 0;
                if(type.equals("normal")){
                    typeCode = 1;
                }
                else if(type.equals("pv")){
                    typeCode = 2;
                }

                videoCommentList(id,typeCode);
            }
        });
    }

    private void videoCommentList(int id, int typeCode) {
        new VideoCommentGetListDialog(getSupportFragmentManager(),id,typeCode,VideoShowActivity.this).show();
    }

    private void getData() {

        // Only onSuccess is handled, so a failed request leaves the list as it was.
        HttpUtil.getVideoList(video_id, type, page, size, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();

                VideoListBean bean = GsonUtil.getInstance().fromJson(body, VideoListBean.class);

                // An empty page marks the end of the feed: it sets nonew, shows a toast, turns
                // load-more off and hides the product layout.
                if(bean.getData().getList().size()==0){
                    nonew = 1;
                    toast(getResources().getString(R.string.recycler_swipe_data_empty));
                    srlPage.setEnableAutoLoadMore(false);
                    srlPage.setEnableLoadMore(false);
                    product_layout.setVisibility(View.GONE);
                }else{
                    // Appending to both lists in the same order keeps their indexes aligned.
                    listBeans.addAll(bean.getData().getList());
                    for (int i = 0; i < bean.getData().getList().size(); i++) {
                        urlList.add(bean.getData().getList().get(i).getVideo());
                    }
                    // First page: show the product count for item 0, build the list, then attach
                    // listeners. initView must come before addListener, because the scroll
                    // listener uses snapHelper and layoutManager.
                    if(page==1){
                        tv_num.setText(""+listBeans.get(0).getProduct_list().size());
                        initView();
                        addListener();
                        setChangeView(0);
                    }else{
                        // A later page moves currentIndex on by one and scrolls there. For
                        // example, while viewing item 9, the last of page 1, loading page 2 moves
                        // the view to item 10, the first new one. Load-more is switched off again
                        // until the scroll listener re-enables it.
                        currentIndex++;
                        srlPage.setEnableAutoLoadMore(false);
                        srlPage.setEnableLoadMore(false);
                        videoAdapter.setNewData(urlList);
                        videoAdapter.notifyDataSetChanged();
                        rvPage2.smoothScrollToPosition(currentIndex);
                        tv_num.setText(""+listBeans.get(currentIndex).getProduct_list().size());

                        setChangeView(currentIndex);
                    }

                }

            }
        });

    }

    /**
     * Syncs the overlay with listBeans[i]. The product layout is hidden when the product list is
     * empty. The heart shows xin3 for isLike 0 and xin2 for a positive value; a negative value
     * leaves it unchanged. The like count shows only when it is above zero.
     */
    private void setChangeView( int i) {
        if(listBeans.get(i).getProduct_list().size()==0){
            product_layout.setVisibility(View.GONE);
        }else{
            product_layout.setVisibility(View.VISIBLE);
        }

        if(listBeans.get(i).getIsLike()==0){//没有点赞
            iv_love.setBackgroundResource(R.drawable.xin3);
        }else if(listBeans.get(i).getIsLike()>0){//已经点赞
            iv_love.setBackgroundResource(R.drawable.xin2);
        }

        if(listBeans.get(i).getLike_num()>0){//有点赞数
            tv_like_total.setVisibility(View.VISIBLE);
            tv_like_total.setText(""+listBeans.get(i).getLike_num());
        }else{
            tv_like_total.setVisibility(View.GONE);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases players whenever the activity leaves the foreground.
        MyJzvdStd.releaseAllVideos();

    }


    private void initView() {

        // PagerSnapHelper makes each fling settle on a single item; with the MATCH_PARENT item
        // height set in onHolder, one video fills the list.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvPage2);
        // The adapter wraps urlList itself, so later appends appear after a notify.
        videoAdapter = new ListVideoAdapter(urlList);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvPage2.setLayoutManager(layoutManager);
        rvPage2.setAdapter(videoAdapter);
    }



    private void addListener() {



        rvPage2.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Work happens only once scrolling stops, when the snapped item is final.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {


                    // The snap view is the item the helper settled on; its adapter position
                    // becomes currentIndex.
                    View view = snapHelper.findSnapView(layoutManager);
                    int position = recyclerView.getChildAdapterPosition(view);


                    RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                    // Starts playback of the video that has just settled into view.
                    if (viewHolder != null && viewHolder instanceof VideoViewHolder) {
                        VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
                        videoViewHolder.mp_video.startVideo();
                    }
                    currentIndex = position;

                    // Load-more is offered only on the last loaded item. With 10 URLs, position 9
                    // enables it when nonew is 0, and every other position disables it.
                    if(currentIndex==(urlList.size()-1)){
                        if(nonew==1){
                            if(srlPage!=null){
                                srlPage.setEnableAutoLoadMore(false);
                                srlPage.setEnableLoadMore(false);
                            }
                        }else{
                            if(srlPage!=null){
                                srlPage.setEnableAutoLoadMore(true);
                                srlPage.setEnableLoadMore(true);
                            }
                        }
                    }else{
                        if(srlPage!=null){
                            srlPage.setEnableAutoLoadMore(false);
                            srlPage.setEnableLoadMore(false);
                        }
                    }

                    // tv_num shows how many products the current video has.
                    if (tv_num != null) {
                        tv_num.setText(""+listBeans.get(currentIndex).getProduct_list().size());

                    }

                    setChangeView(currentIndex);
                }
            }
        });




        // Load-more starts off; the scroll listener turns it on at the end of the list.
        srlPage.setEnableAutoLoadMore(false);
        srlPage.setEnableLoadMore(false);
        srlPage.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After a 2000 ms delay the next page is requested. finishLoadMore runs right
                // after the request is sent, not when it returns.
                srlPage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        getData();
                        if (srlPage != null) {
                            srlPage.finishLoadMore();
                        }
                    }
                }, 2000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_video_show;
    }



    /**
     * Holds the item's player, found by R.id.mp_video, which both the adapter and the scroll
     * listener drive.
     */
    public class VideoViewHolder extends BaseRecViewHolder {

        public MyJzvdStd mp_video;

        public VideoViewHolder(View itemView) {
            super(itemView);
            mp_video = itemView.findViewById(R.id.mp_video);
        }
    }

    @OnClick({R.id.iv_goods,R.id.iv_share,R.id.iv_love,R.id.iv_close,R.id.iv_download})
    public void onViewClicked(View view) {
        // Every button except close needs a current video, so with none loaded the taps are
        // ignored.
        if (view.getId() != R.id.iv_close && listBeans.isEmpty()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_goods:
                //商品列表
                new VideoShowProductDialog(getSupportFragmentManager(),listBeans.get(currentIndex)).show();
                break;
            case R.id.iv_share:

                //分享视频
                new CommodityShareVideoDialog(getSupportFragmentManager(),listBeans.get(currentIndex)).show();
                break;
            case R.id.iv_love:
                // The heart toggles on isLike: 0 adds a like, a positive value removes it.
                if(listBeans.get(currentIndex).getIsLike()==0){//没有点赞
                    addVideoLike();
                }else if(listBeans.get(currentIndex).getIsLike()>0){//已经点赞
                    removeVideoLike();
                }
                break;
            case R.id.iv_close:
                finish();
                break;

            case R.id.iv_download:

                // Downloads the current video's URL. Only success shows a toast; progress and
                // failure are ignored.
                DownloadUtil.get().download(listBeans.get(currentIndex).getVideo(), "hzh", new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess() {
                        toast(getResources().getString(R.string.save_success));
                    }

                    @Override
                    public void onDownloading(int progress) {
                    }

                    @Override
                    public void onDownloadFailed() {

                    }
                });
                break;
        }
    }

    private void removeVideoLike() {
        // The bean is captured before the request, so the response updates the video that was
        // tapped even if the user has scrolled away. The icon is redrawn only if that video is
        // still current.
        final VideoListBean.DataBean.ListBean likedBean = listBeans.get(currentIndex);
        HttpUtil.videounlike(likedBean.getId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject object = new JSONObject(body);
                    if (object.getInt("status") == 200) {
                        toast(getResources().getString(R.string.cancel_video_like_success));
                        // isLike is decremented rather than reset, so 1 becomes 0, which
                        // setChangeView maps to xin3. tv_like_total is not updated here.
                        likedBean.setIsLike(likedBean.getIsLike()-1);
                        if (listBeans.get(currentIndex) == likedBean) {
                            iv_love.setBackgroundResource(R.drawable.xin3);
                        }
                    } else {
                        // A non-200 status shows the server's msg; parse errors are swallowed
                        // silently.
                        toast(object.getString("msg"));
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    private void addVideoLike() {
        // Mirrors removeVideoLike: the tapped video is captured, and on status 200 isLike is
        // incremented, for example 0 to 1, which maps to xin2.
        final VideoListBean.DataBean.ListBean likedBean = listBeans.get(currentIndex);
        HttpUtil.videoLike(likedBean.getId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject object = new JSONObject(body);
                    if (object.getInt("status") == 200) {
                        toast(getResources().getString(R.string.add_video_like_success));
                        likedBean.setIsLike(likedBean.getIsLike()+1);
                        if (listBeans.get(currentIndex) == likedBean) {
                            iv_love.setBackgroundResource(R.drawable.xin2);
                        }
                    } else {
                        toast(object.getString("msg"));
                    }
                } catch (Exception e) {
                }
            }
        });
    }



    @Override
    public void onBackPressed() {
        // If the player consumes the back press, the activity stays open.
        if (MyJzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Binds each URL in urlList to a full-height player item.
     */
    class ListVideoAdapter extends BaseRecAdapter<String, VideoViewHolder> {

        public ListVideoAdapter(List<String> baseData) {
            super(baseData);
        }

        @Override
        public void onHolder(VideoViewHolder videoViewHolder, String s, int i) {
            ViewGroup.LayoutParams layoutParams = videoViewHolder.itemView.getLayoutParams();
            // Full-height items make each snapped page exactly one video.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // The title is "第" + position + "个视频", so position 3 gives "第3个视频".
            videoViewHolder.mp_video.setUp(s, "第" + i + "个视频", 0);
            // Only position 0 autoplays when it is bound; other items are started by the scroll
            // listener when they settle.
            if (i == 0) {
                videoViewHolder.mp_video.startVideo();//自动播放第一个视频
            }
            // Glide loads the same URL into the player's thumbnail view.
            Glide.with(context).load(s).into(videoViewHolder.mp_video.thumbImageView);
        }

        @Override
        public VideoViewHolder onCreateHolder() {
            return new VideoViewHolder(getViewByRes(R.layout.view_show_item));
        }
    }


}
