/*
 * Shows one page of a goods-detail top pager: a video page when flag is 0, otherwise an image
 * loaded from url. The three-argument constructor stores url and flag in the arguments, and
 * initData reads them back. bean lives only in the field and decides whether the player is set up.
 * On a video page, one button toggles play and pause through isPlay and isFirst, and the progress
 * listener resets both when playback runs out. onPause, onResume and onDestroy pass lifecycle
 * events to the player.
 */
package dream.style.zhenmei.main.goods.topfragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

import dream.style.club.zm.base.BaseFragment;
import dream.style.club.zm.com.My;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.CommodityDetailBean;
import dream.style.zhenmei.util.play.ImageViewUtils;
import dream.style.zhenmei.util.play.TimeUtils;
import dream.style.zhenmei.util.view.VideoWidgetPlayer;

public class GooddetailTopViewpagerFragment extends BaseFragment {

    @BindView(R.id.iv_image)
    ImageView iv_image;
    /**
     * url is the video or image address; flag 0 selects the video layout and any other value
     * selects the image.
     */
    private String url;
    private int flag;
    private CommodityDetailBean.DataBean bean;
    @BindView(R.id.mp_video)
    VideoWidgetPlayer detailPlayer;
    @BindView(R.id.iv_video_collect)
    ImageView iv_video_collect;
    /**
     * isPlay is true between a start press and the next pause or end of playback. isFirst is true
     * until the first start and again after playback ends, so the next press calls startPlayLogic
     * instead of resuming.
     */
    private  boolean isPlay;
    @BindView(R.id.video_layout)
    FrameLayout video_layout;
    private  boolean isFirst=true;
    @BindView(R.id.tv_video_time)
    TextView tv_video_time;
    @BindView(R.id.iv_theme)
    ImageView iv_theme;


    /**
     * Used when the fragment is rebuilt; initData reads url and flag back from the arguments, and
     * bean stays null, so a video page skips initVideo.
     */
    public GooddetailTopViewpagerFragment(){

    }

    /**
     * Only url and flag go into the bundle so a rebuilt fragment can restore them; bean is kept in
     * the field alone.
     */
    public GooddetailTopViewpagerFragment(String url,int flag,CommodityDetailBean.DataBean bean) {
        this.url=url;
        this.flag=flag;
        this.bean=bean;
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("flag", flag);
        setArguments(bundle);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_gooddetail_top_viewpager;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The arguments overwrite url and flag on every initData, so constructor values and
        // restored values take the same path.
        url = getArguments().getString("url");
        flag = getArguments().getInt("flag");
        if (flag==0) {
            iv_image.setVisibility(View.GONE);
            video_layout.setVisibility(View.VISIBLE);
            // Without a bean the video area is shown, but the player is never configured.
            if (bean!=null){
                if (bean.getImage()!=null){
                    if (iv_theme!=null)
                   ImageViewUtils.loadImageByUrl(iv_theme,bean.getImage(),getActivity());
                }
              initVideo();
            }
        }
        else {
            iv_image.setVisibility(View.VISIBLE);
            video_layout.setVisibility(View.GONE);
            ImageViewUtils.loadImageByUrl(iv_image,url, getActivity());
        }
        // Every press hides the cover. Example: the first press sets isPlay and calls
        // startPlayLogic. The second pauses and shows the play icon. The third resumes through
        // GSYVideoManager.start because isFirst is now false.
        iv_video_collect.setOnClickListener(v -> {
            iv_theme.setVisibility(View.GONE);
            if (isPlay){
                isPlay=false;
                detailPlayer.getCurrentPlayer().getGSYVideoManager().pause();
                iv_video_collect.setBackgroundResource(R.drawable.icon_video_play);
            }
            else {
                isPlay=true;
                if (isFirst){
                    iv_theme.setVisibility(View.GONE);
                    isFirst=false;
                    detailPlayer.getCurrentPlayer().startPlayLogic();
                }
                else
                detailPlayer.getCurrentPlayer().getGSYVideoManager().start();
                iv_video_collect.setBackgroundResource(R.drawable.icon_video_noplay);
            }
        });

        // This runs for both page kinds, so iv_image's height is set from My.screen.h() even when
        // the image is hidden.
        ViewGroup.LayoutParams linearParams =iv_image.getLayoutParams();
        linearParams.height= My.screen.h();
        iv_image.setLayoutParams(linearParams);

    }

    /**
     * Hides the title, back and fullscreen controls, then builds the player from url with caching
     * during play and with touch gestures, auto-rotation and SoundTouch turned off.
     */
    private void initVideo() {
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);
        detailPlayer.getFullscreenButton().setVisibility(View.GONE);
        detailPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                // The remaining time is duration minus the current position. Once it formats as
                // 00:00, the page returns to its first-play state: cover shown, player stopped and
                // play icon set.
                String times=TimeUtils.videoTime(duration-currentPosition);
                tv_video_time.setText(times);
                if (times.equals("00:00")){
                    isPlay=false;
                    isFirst=true;
                    iv_theme.setVisibility(View.VISIBLE);
                    detailPlayer.getCurrentPlayer().getGSYVideoManager().stop();
                    iv_video_collect.setBackgroundResource(R.drawable.icon_video_play);
                }
            }
        });
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setUrl(url)
                .setCacheWithPlay(true)
                .setVideoTitle("这里是一个竖直方向的视频")
                .setIsTouchWiget(false)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSoundTouch(false)
                .setIsTouchWiget(false)
                .setIsTouchWigetFull(false)
                .setSeekRatio(1)
                .build(detailPlayer);
    }



    @Override
    public void onPause() {
        super.onPause();
        // Only video pages pause and resume the player.
        if (flag==0) {
            detailPlayer.getCurrentPlayer().onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (flag==0) {
            detailPlayer.getCurrentPlayer().onVideoResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (flag==0) {
            // The player is released only if playback is still marked as running when the fragment
            // is destroyed.
            if (isPlay) {
                if (detailPlayer != null) {
                    detailPlayer.getCurrentPlayer().release();
                }
            }
        }
    }
}
