package dream.style.zhenmei.util.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Video player embedded in a page (goods detail top pager). Playback is driven from outside
 * through getCurrentPlayer(); the page hides the player's own title, back and fullscreen buttons.
 */
public class VideoWidgetPlayer extends StandardGSYVideoPlayer {

    public VideoWidgetPlayer(Context context) {
        super(context);
    }

    public VideoWidgetPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public VideoWidgetPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
