// Stand-in for GSYVideoPlayer (a video engine host, not served here): a player view with a title, a back button
// and a fullscreen button over a black surface. It decodes nothing and reports no progress; it keeps the source,
// the title and the play state.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

public class StandardGSYVideoPlayer extends FrameLayout {

    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected String mUrl;
    private final GSYVideoManager videoManager = new GSYVideoManager();
    private boolean pausedWhilePlaying;

    public StandardGSYVideoPlayer(Context context) {
        this(context, (AttributeSet) null);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        this(context, (AttributeSet) null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setPadding(120, 30, 30, 30);
        addView(mTitleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_media_previous);
        addView(mBackButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(mFullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /**
     * cacheWithPlay is ignored here, unlike GSYVideoPlayer, which uses it to cache the source
     * while it plays.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitleTextView.setText(title);
        return url != null;
    }

    /**
     * This is always the view itself, while GSYVideoPlayer returns the fullscreen or small-window
     * player when one is showing.
     */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    /**
     * Each player owns its own manager here, unlike GSYVideoPlayer, where this returns the shared
     * GSYVideoManager.instance() singleton.
     */
    public GSYVideoManager getGSYVideoManager() {
        return videoManager;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public View getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
    }

    public void startPlayLogic() {
        if (mUrl != null) {
            videoManager.start();
        }
    }

    public void onVideoPause() {
        pausedWhilePlaying = videoManager.isPlaying();
        videoManager.pause();
    }

    public void onVideoResume() {
        if (pausedWhilePlaying) {
            videoManager.start();
        }
        pausedWhilePlaying = false;
    }

    public void release() {
        videoManager.stop();
    }
}
