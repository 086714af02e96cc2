// Stand-in for ijkplayer's IjkMediaPlayer (plain stand-in: the native player is not served here).
// No video is decoded: it keeps the player state and a clock, with a nominal length for every
// source, and calls its listeners on the main looper.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.io.IOException;

/**
 * Simulates playback with a clock instead of decoding: unlike ijkplayer, it loads no native
 * library, ignores the surface and reports a fixed 15000 ms duration for any prepared source.
 * Preparation is posted to the main looper and dropped if the source has changed; the first start
 * for each source posts a rendering-start info, and a delayed task ends playback that is not
 * looping.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    public static final long NOMINAL_DURATION = 15000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String path;
    private boolean prepared, playing, looping, rendered;
    private long position, startedAt;
    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnInfoListener infoListener;
    private final Runnable end = () -> {
        playing = false;
        position = NOMINAL_DURATION;
        if (completionListener != null) completionListener.onCompletion(this);
    };

    /** There is no native library to load. */
    public static void loadLibrariesOnce(Object libLoader) { }

    public static void native_profileBegin(String libName) { }

    @Override
    public void setDataSource(String path) throws IOException {
        this.path = path;
        prepared = rendered = false;
        position = 0;
    }

    /** No video goes to the surface. */
    @Override
    public void setSurface(Surface surface) { }

    @Override
    public void prepareAsync() {
        String source = path;
        handler.post(() -> {
            if (source == null || !source.equals(path)) return;
            prepared = true;
            if (preparedListener != null) preparedListener.onPrepared(this);
        });
    }

    @Override
    public void start() {
        if (!prepared || playing) return;
        if (position >= NOMINAL_DURATION) position = 0;
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        schedule();
        if (!rendered) {
            rendered = true;
            handler.post(() -> {
                if (infoListener != null) infoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
            });
        }
    }

    @Override
    public void pause() {
        if (!playing) return;
        position = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(end);
    }

    @Override
    public void stop() {
        pause();
        prepared = false;
        position = 0;
    }

    @Override
    public boolean isPlaying() { return playing; }

    @Override
    public void setLooping(boolean looping) {
        if (playing) {
            position = getCurrentPosition();
            startedAt = SystemClock.uptimeMillis();
        }
        this.looping = looping;
        if (playing) schedule();
    }

    @Override
    public boolean isLooping() { return looping; }

    @Override
    public long getCurrentPosition() {
        if (!playing) return position;
        long p = position + SystemClock.uptimeMillis() - startedAt;
        return looping ? p % NOMINAL_DURATION : Math.min(p, NOMINAL_DURATION);
    }

    @Override
    public long getDuration() { return prepared ? NOMINAL_DURATION : 0; }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        playing = prepared = false;
        path = null;
        preparedListener = null;
        completionListener = null;
        infoListener = null;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) { preparedListener = listener; }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) { completionListener = listener; }

    @Override
    public void setOnInfoListener(OnInfoListener listener) { infoListener = listener; }

    private void schedule() {
        handler.removeCallbacks(end);
        if (!looping) handler.postDelayed(end, NOMINAL_DURATION - position);
    }
}
