// Stand-in for GSYVideoPlayer (a video engine host, not served here): the playback controls of a player.
// No media is decoded; only the play state is kept.
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager {

    private boolean playing;

    public void start() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }
}
