/*
 * Working replacement for dueeeke DKVideoPlayer's VideoView: a FrameLayout that plays one url on
 * android.media.MediaPlayer into a SurfaceView, drives the attached StandardVideoController with its
 * play state, and can fill the activity's window (fullscreen) and come back.
 */
package com.dueeeke.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.StandardVideoController;

public class VideoView extends FrameLayout implements SurfaceHolder.Callback {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    /**
     * This stub defines no prepared, buffering, buffered or start-abort state, all of which
     * DKVideoPlayer's VideoView has; here a finished prepare goes straight to STATE_PLAYING or
     * STATE_PAUSED, so value 2 never occurs.
     */
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    /** Holds the picture and the controller; moved to the window's decor view in fullscreen. */
    private final FrameLayout playerContainer;
    private final SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private MediaPlayer mediaPlayer;
    private StandardVideoController controller;
    private String url;
    private int playState = STATE_IDLE;
    /** Set when start() is asked while preparing, or pause() so that prepared playback waits. */
    private boolean startWhenPrepared;
    private boolean fullScreen;
    private int videoWidth;
    private int videoHeight;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        playerContainer = new FrameLayout(context);
        playerContainer.setBackgroundColor(Color.BLACK);
        // The picture is drawn into a SurfaceView in this stub, while DKVideoPlayer renders into a
        // TextureView by default.
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        playerContainer.addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, Gravity.CENTER));
        addView(playerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Attaches the controller as an overlay over the picture; it follows the play state. */
    public void setVideoController(StandardVideoController videoController) {
        if (controller == videoController) {
            return;
        }
        if (controller != null) {
            playerContainer.removeView(controller);
        }
        controller = videoController;
        if (controller != null) {
            if (controller.getParent() instanceof ViewGroup) {
                ((ViewGroup) controller.getParent()).removeView(controller);
            }
            playerContainer.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
            controller.setVideoView(this);
            controller.setPlayState(playState);
        }
    }

    /** The source played by the next start() from idle. */
    public void setUrl(String url) {
        this.url = url;
    }

    /** From idle: opens the url and plays once prepared; paused or completed: plays on. */
    public void start() {
        switch (playState) {
            case STATE_IDLE:
            case STATE_ERROR:
                startPrepare();
                break;
            case STATE_PREPARING:
                startWhenPrepared = true;
                break;
            case STATE_PAUSED:
            case STATE_PLAYBACK_COMPLETED:
                mediaPlayer.start();
                setPlayState(STATE_PLAYING);
                break;
            default:
                break;
        }
    }

    private void startPrepare() {
        releasePlayer();
        if (url == null || url.isEmpty()) {
            setPlayState(STATE_ERROR);
            return;
        }
        // The stub always plays through android.media.MediaPlayer and has no pluggable player
        // factory as DKVideoPlayer does, so no other decoder can be chosen.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build());
        mediaPlayer.setOnPreparedListener(mp -> {
            if (startWhenPrepared) {
                mp.start();
                setPlayState(STATE_PLAYING);
            } else {
                setPlayState(STATE_PAUSED);
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> setPlayState(STATE_PLAYBACK_COMPLETED));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            setPlayState(STATE_ERROR);
            return true;
        });
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            videoWidth = width;
            videoHeight = height;
            fitSurface();
        });
        if (surfaceHolder != null) {
            mediaPlayer.setDisplay(surfaceHolder);
        }
        startWhenPrepared = true;
        try {
            mediaPlayer.setDataSource(url);
            setPlayState(STATE_PREPARING);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            releasePlayer();
            setPlayState(STATE_ERROR);
        }
    }

    /** Pauses playback; a video still preparing stays paused once ready. */
    public void pause() {
        if (playState == STATE_PLAYING) {
            mediaPlayer.pause();
            setPlayState(STATE_PAUSED);
        } else if (playState == STATE_PREPARING) {
            startWhenPrepared = false;
        }
    }

    /** Stops and frees the player; the view goes back to idle. */
    public void release() {
        releasePlayer();
        videoWidth = 0;
        videoHeight = 0;
        setPlayState(STATE_IDLE);
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.setOnErrorListener(null);
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public boolean isPlaying() {
        return playState == STATE_PLAYING;
    }

    public long getDuration() {
        return hasSource() ? mediaPlayer.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return hasSource() ? mediaPlayer.getCurrentPosition() : 0;
    }

    public void seekTo(long position) {
        if (hasSource()) {
            mediaPlayer.seekTo((int) position);
        }
    }

    private boolean hasSource() {
        return mediaPlayer != null && (playState == STATE_PLAYING || playState == STATE_PAUSED
                || playState == STATE_PLAYBACK_COMPLETED);
    }

    public int getCurrentPlayState() {
        return playState;
    }

    private void setPlayState(int state) {
        playState = state;
        if (controller != null) {
            controller.setPlayState(state);
        }
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /** Moves the picture and controller over the whole window of the activity. */
    public void startFullScreen() {
        ViewGroup decor = getDecorView();
        if (fullScreen || decor == null) {
            return;
        }
        removeView(playerContainer);
        decor.addView(playerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullScreen = true;
        if (controller != null) {
            controller.setPlayState(playState);
        }
    }

    /** Puts the picture and controller back into this view. */
    public void stopFullScreen() {
        if (!fullScreen) {
            return;
        }
        ((ViewGroup) playerContainer.getParent()).removeView(playerContainer);
        addView(playerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullScreen = false;
        if (controller != null) {
            controller.setPlayState(playState);
        }
    }

    private ViewGroup getDecorView() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            return (ViewGroup) ((Activity) context).getWindow().getDecorView();
        }
        return null;
    }

    /** Keeps the video's aspect ratio inside the container. */
    private void fitSurface() {
        int w = playerContainer.getWidth();
        int h = playerContainer.getHeight();
        LayoutParams lp = (LayoutParams) surfaceView.getLayoutParams();
        if (videoWidth <= 0 || videoHeight <= 0 || w <= 0 || h <= 0) {
            lp.width = LayoutParams.MATCH_PARENT;
            lp.height = LayoutParams.MATCH_PARENT;
        } else if ((long) videoWidth * h > (long) w * videoHeight) {
            lp.width = w;
            lp.height = (int) ((long) w * videoHeight / videoWidth);
        } else {
            lp.width = (int) ((long) h * videoWidth / videoHeight);
            lp.height = h;
        }
        surfaceView.setLayoutParams(lp);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(this::fitSurface);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }
}
