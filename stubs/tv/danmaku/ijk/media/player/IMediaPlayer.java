// Stand-in for ijkplayer's IMediaPlayer (plain stand-in: the native player is not served here).
package tv.danmaku.ijk.media.player;

import android.view.Surface;

import java.io.IOException;

/**
 * Declares playback calls and three listener types, a small subset of ijkplayer's real interface.
 */
public interface IMediaPlayer {
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }

    void setDataSource(String path) throws IOException;
    void setSurface(Surface surface);
    void prepareAsync();
    void start();
    void pause();
    void stop();
    boolean isPlaying();
    void setLooping(boolean looping);
    boolean isLooping();
    long getCurrentPosition();
    long getDuration();
    void release();
    void setOnPreparedListener(OnPreparedListener listener);
    void setOnCompletionListener(OnCompletionListener listener);
    void setOnInfoListener(OnInfoListener listener);
}
