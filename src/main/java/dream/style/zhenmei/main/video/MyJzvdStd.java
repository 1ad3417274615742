/*
 * A JzvdStd player that replays the same URL after playback ends, keeping fullscreen if it was in
 * fullscreen.
 */
package dream.style.zhenmei.main.video;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

public class MyJzvdStd extends JzvdStd {
    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * After completion the player is set up again with its current URL and title, in the matching
     * screen mode, and then started, so the video loops.
     */
    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        //全屏时自动播放完
        if (screen == Jzvd.SCREEN_FULLSCREEN) {
            onStateAutoComplete();
            setUp((String) jzDataSource.getCurrentUrl(), jzDataSource.title,
                    Jzvd.SCREEN_FULLSCREEN);
        } else {
            super.onAutoCompletion();
            setUp((String) jzDataSource.getCurrentUrl(), jzDataSource.title,
                    Jzvd.SCREEN_NORMAL);

        }
        // Runs after either branch, so playback restarts from the fresh setup.
        startVideo();
    }


}
