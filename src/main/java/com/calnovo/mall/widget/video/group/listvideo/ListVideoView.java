/*
 * A TextureView that plays one source at a time with an IjkMediaPlayer and reports playback
 * progress to an optional listener. setVideoPath releases any earlier player and builds a new one
 * that starts itself once prepared; setLooping and prepareAsync use that player, so they come
 * after setVideoPath. The surface is attached right away if the texture already exists, otherwise
 * in onSurfaceTextureAvailable, and is detached when the texture is destroyed. While playing, the
 * progress runnable reposts itself every PROGRESS_INTERVAL ms, and start, pause and stopPlayback
 * remove it first.
 */
package com.calnovo.mall.widget.video.group.listvideo;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 列表中的视频播放控件（ijk）：准备好即播放，播放中每500ms回报进度
 */
public class ListVideoView extends TextureView implements TextureView.SurfaceTextureListener {
    private static final long PROGRESS_INTERVAL = 500;
    private IjkMediaPlayer player;
    private OnVideoProgressListener progressListener;
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                long position = player.getCurrentPosition();
                if (progressListener != null) {
                    // Float arithmetic: position 15000 of a 60000 ms duration gives 25f, and a
                    // duration of 0 yields Infinity or NaN instead of an exception.
                    progressListener.onProgress(position * 100f / player.getDuration(), position);
                }
                // The runnable only reposts while playing, so the loop stops by itself once
                // playback pauses or ends.
                postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public interface OnVideoProgressListener {
        void onProgress(float percent, long currentTime);
    }

    public ListVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    /** A new player for the source; the previous one is released. */
    public void setVideoPath(String path) {
        stopPlayback();
        player = new IjkMediaPlayer();
        try {
            player.setDataSource(path);
        } catch (IOException e) {
            // Wraps the checked IOException as an unchecked exception whose message is the path.
            throw new IllegalArgumentException(path, e);
        }
        // Playback and the progress loop begin only when asynchronous preparation finishes.
        player.setOnPreparedListener(mp -> start());
        if (isAvailable()) {
            player.setSurface(new Surface(getSurfaceTexture()));
        }
    }

    public IMediaPlayer getMediaPlayer() {
        return player;
    }

    public void setOnVideoProgressUpdateListener(OnVideoProgressListener listener) {
        progressListener = listener;
    }

    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    public void prepareAsync() {
        player.prepareAsync();
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void start() {
        if (player != null) {
            player.start();
            // Removing before posting keeps a repeated start from queuing a second progress loop.
            removeCallbacks(progress);
            post(progress);
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
        removeCallbacks(progress);
    }

    public void stopPlayback() {
        removeCallbacks(progress);
        if (player != null) {
            player.stop();
            player.release();
            // With the field null, isPlaying returns false and start and pause skip the player.
            player = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
        if (player != null) {
            player.setSurface(new Surface(texture));
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
        if (player != null) {
            player.setSurface(null);
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
    }
}
