/*
 * Plays one video URI through a MediaPlayer drawn on this SurfaceView, scaled to fill the view
 * with cropping. A player is built in openVideo only once both a URI and a live surface exist. So
 * setVideoURI and surfaceCreated each try to open, and whichever comes second succeeds. The player
 * prepares asynchronously and starts by itself in onPrepared, after applying any pending seek
 * position. The player is released on surface destruction, unhandled errors, stopPlayback and
 * onPause, and onPause first saves the position so onResume can reopen and continue from there.
 */
package com.allavio.android.app.base.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.RawRes;

import java.io.IOException;
import java.util.Map;

public class FullScreenVideoView extends SurfaceView implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener {
    /**
     * onMediaPlayStart fires when the first video frame renders, not when start is called.
     * onMediaPlayError fires only when no external error listener handled the error.
     */
    public interface MediaPlayListener {
        void onMediaPlayComplete();

        void onMediaPlayStart();

        void onMediaPlayError();
    }

    private Uri videoUri;
    private Map<String, String> headers;
    private boolean looping = false;
    private SurfaceHolder surfaceHolder = null;
    private MediaPlayer mediaPlayer = null;
    /**
     * Taken from the first player created and given to each later one, so reopened players keep
     * the same audio session.
     */
    private int audioSessionId;
    /**
     * A seek waiting for a player, where 0 means none. It is set by onPause or by
     * setCurrentPosition without a player, and is used in onPrepared or surfaceChanged.
     */
    private int seekPosition;
    private int bufferPercent;
    /**
     * True from onPrepared until the next release; surfaceChanged only restarts playback when it
     * is set.
     */
    private boolean prepared = false;

    private MediaPlayer.OnPreparedListener preparedListener;
    private MediaPlayer.OnErrorListener errorListener;
    private MediaPlayer.OnCompletionListener completionListener;
    private MediaPlayer.OnInfoListener infoListener;

    private MediaPlayListener mediaPlayListener;

    public FullScreenVideoView(Context context) {
        this(context, null);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
        // Keeps the screen on while the surface is shown, even before playback starts.
        holder.setKeepScreenOn(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }

    private void openVideo() {
        if (videoUri == null || surfaceHolder == null) {
            return;
        }
        // Drops any earlier player first, so at most one MediaPlayer is owned at a time.
        releasePlayer(false);
        try {
            mediaPlayer = new MediaPlayer();
            if (audioSessionId != 0) {
                mediaPlayer.setAudioSessionId(audioSessionId);
            } else {
                audioSessionId = mediaPlayer.getAudioSessionId();
            }
            mediaPlayer.setLooping(looping);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            // Reset so getBufferPercentage does not report the previous video's progress.
            bufferPercent = 0;
            // The data source has to be set before setDisplay and prepareAsync, which follows
            // MediaPlayer's required state order.
            mediaPlayer.setDataSource(getContext(), videoUri, headers);
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            mediaPlayer.prepareAsync();
        } catch (IOException ex) {
            // Setup failures go through the same path as player errors, which releases the
            // half-built player.
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        } catch (IllegalArgumentException ex) {
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private void releasePlayer(boolean clearTargetState) {
        prepared = false;
        if (mediaPlayer != null) {
            // Reset before release stops any playback or preparation still in progress.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener infoListener) {
        this.infoListener = infoListener;
    }

    public void setOnMediaPlayListener(MediaPlayListener listener) {
        this.mediaPlayListener = listener;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        logEvent("onBufferingUpdate:" + percent + "%");
        bufferPercent = percent;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        logEvent("onCompletion");
        if (completionListener != null) {
            completionListener.onCompletion(this.mediaPlayer);
        }
        if (mediaPlayListener != null)
            mediaPlayListener.onMediaPlayComplete();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int frameworkError, int implError) {
        logEvent("onError(frameworkError=" + frameworkError + ",implError=" + implError + ")");
        // An external listener that returns true takes over the error, so the player is neither
        // released nor reported to mediaPlayListener.
        if (errorListener != null && errorListener.onError(this.mediaPlayer, frameworkError, implError)) {
            return true;
        }
        if (mediaPlayListener != null)
            mediaPlayListener.onMediaPlayError();
        releasePlayer(false);
        // The player is already null here, so this only clears the pending seek position.
        setCurrentPosition(0);
        // Returning true tells MediaPlayer the error is handled, so it does not also call
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        logEvent("onInfo(what=" + what + ",arg2=" + extra + ")");
        if (infoListener != null)
            infoListener.onInfo(mp, what, extra);
        switch (what) {
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START://视频开始播放
                if (mediaPlayListener != null)
                    mediaPlayListener.onMediaPlayStart();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 当Activity执行onPause()方法时需要保存播放位置和停止播放
     **/
    public void onPause() {
        if (mediaPlayer != null) {
            // The saved position is applied after onResume reopens the video and the new player
            // reports prepared.
            seekPosition = mediaPlayer.getCurrentPosition();
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        logEvent("onPrepared");
        prepared = true;
        if (preparedListener != null) {
            preparedListener.onPrepared(this.mediaPlayer);
        }
        // Seeks before starting, so playback resumes from the saved spot instead of the beginning.
        if (seekPosition != 0) {
            setCurrentPosition(seekPosition);
        }
        startPlayback();
    }

    /**
     * 当Activity执行onResume()方法时需要调用openVideo()
     **/
    public void onResume() {
        // Opens only if the surface still exists. Otherwise surfaceCreated opens the video once
        // the surface comes back.
        openVideo();
    }

    public void setCurrentPosition(int position) {
        // With a player, it seeks at once and clears any pending position. Without one, it stores
        // the position for the next onPrepared.
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position);
            seekPosition = 0;
        } else {
            seekPosition = position;
        }
    }

    public void setLooping(boolean looping) {
        // Stored as well as applied, so players created later by openVideo also loop.
        this.looping = looping;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    public void setVideoPath(String videoPath) {
        setVideoURI(Uri.parse(videoPath));
    }

    public void setVideoRaw(@RawRes int id) {
        // Builds an android.resource URI from the app package and the raw resource id.
        setVideoURI(Uri.parse("android.resource://" + getContext().getPackageName() + "/" + id));
    }

    public void setVideoURI(Uri uri) {
        setVideoURI(uri, null);
    }

    public void setVideoURI(Uri uri, Map<String, String> headers) {
        this.videoUri = uri;
        this.headers = headers;
        // A new source always starts from the beginning, dropping any position saved for the
        // previous video.
        this.seekPosition = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    public void startPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void stopPlayback() {
        releasePlayer(false);
    }

    /**
     * Returns the last percentage reported by onBufferingUpdate, or 0 while no player exists.
     */
    public int getBufferPercentage() {
        if (mediaPlayer != null)
            return bufferPercent;
        return 0;
    }

    public int getCurrentPosition() {
        if (mediaPlayer != null) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public int getDuration() {
        if (mediaPlayer != null) {
            return mediaPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        logEvent("surfaceChanged");
        // Restarts a prepared player after the surface changes size or format, applying a pending
        // seek first.
        if (mediaPlayer != null && prepared) {
            if (seekPosition != 0) {
                setCurrentPosition(seekPosition);
            }
            startPlayback();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        logEvent("surfaceCreated");
        this.surfaceHolder = surfaceHolder;
        openVideo();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        logEvent("surfaceDestroyed");
        // The player loses its display target with the surface, so it is released here and rebuilt
        // in surfaceCreated.
        this.surfaceHolder = null;
        releasePlayer(true);
    }

    private void logEvent(String event) {
    }
}
