/*
 * Working replacement for dueeeke DKVideoPlayer's StandardVideoController: the overlay drawn over a
 * VideoView with the title, a play/pause button, loading/error/replay text, a seek bar with times
 * (hidden for live streams) and a fullscreen toggle. Tapping the picture shows or hides the bars.
 */
package com.dueeeke.videocontroller;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.VideoView;

import java.util.Locale;

public class StandardVideoController extends FrameLayout {

    private static final int BAR_COLOR = 0x99000000;
    private static final long PROGRESS_INTERVAL = 500;

    private final LinearLayout topBar;
    /** The title added last by addDefaultControlComponent; null when none is added. */
    private TextView titleView;
    private final ImageView playButton;
    private final TextView statusView;
    private final LinearLayout bottomBar;
    private final TextView positionView;
    private final SeekBar seekBar;
    private final TextView durationView;
    private final TextView fullScreenButton;
    private VideoView videoView;
    private boolean live;
    private boolean barsShown = true;
    private boolean dragging;
    private int playState = VideoView.STATE_IDLE;

    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (playState == VideoView.STATE_PLAYING) {
                postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public StandardVideoController(Context context) {
        this(context, null);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = dp(8);

        topBar = new LinearLayout(context);
        topBar.setBackgroundColor(BAR_COLOR);
        topBar.setPadding(pad, pad, pad, pad);
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout center = new LinearLayout(context);
        center.setOrientation(LinearLayout.VERTICAL);
        center.setGravity(Gravity.CENTER_HORIZONTAL);
        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setOnClickListener(v -> togglePlay());
        center.addView(playButton, new LinearLayout.LayoutParams(dp(48), dp(48)));
        statusView = text(context, 14);
        statusView.setOnClickListener(v -> {
            if (videoView != null) {
                videoView.start();
            }
        });
        center.addView(statusView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(center, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        bottomBar = new LinearLayout(context);
        bottomBar.setBackgroundColor(BAR_COLOR);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setPadding(pad, pad / 2, pad, pad / 2);
        positionView = text(context, 12);
        bottomBar.addView(positionView);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    positionView.setText(format(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                dragging = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                dragging = false;
                if (videoView != null) {
                    videoView.seekTo(bar.getProgress());
                }
            }
        });
        bottomBar.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        durationView = text(context, 12);
        bottomBar.addView(durationView);
        fullScreenButton = text(context, 12);
        fullScreenButton.setPadding(pad, 0, 0, 0);
        fullScreenButton.setOnClickListener(v -> toggleFullScreen());
        bottomBar.addView(fullScreenButton);
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // Tapping only toggles the bars, and they stay until the next tap; the library's
        // controller also hides its controls by itself after a timeout and takes swipe gestures
        // for seeking, volume and brightness, which this stub does not.
        setOnClickListener(v -> {
            barsShown = !barsShown;
            refresh();
        });
        refresh();
    }

    /**
     * Sets up the default parts: the title shown in the top bar; a live stream has no seek bar or
     * times. As in the library, each call adds a new title next to those added before.
     */
    public void addDefaultControlComponent(String title, boolean isLive) {
        titleView = text(getContext(), 15);
        titleView.setSingleLine(true);
        titleView.setText(title);
        topBar.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        live = isLive;
        refresh();
    }

    /** Removes what addDefaultControlComponent added. */
    public void removeAllControlComponent() {
        topBar.removeAllViews();
        titleView = null;
        refresh();
    }

    /** Called by VideoView when the controller is attached to it. */
    public void setVideoView(VideoView view) {
        videoView = view;
        refresh();
    }

    /** Called by VideoView on each change of its play state. */
    public void setPlayState(int state) {
        playState = state;
        removeCallbacks(progressUpdater);
        if (state == VideoView.STATE_PLAYING) {
            post(progressUpdater);
        } else {
            updateProgress();
        }
        refresh();
    }

    private void togglePlay() {
        if (videoView == null) {
            return;
        }
        if (videoView.isPlaying()) {
            videoView.pause();
        } else {
            videoView.start();
        }
    }

    private void toggleFullScreen() {
        if (videoView == null) {
            return;
        }
        if (videoView.isFullScreen()) {
            videoView.stopFullScreen();
        } else {
            videoView.startFullScreen();
        }
    }

    private void updateProgress() {
        if (videoView == null || dragging) {
            return;
        }
        long duration = videoView.getDuration();
        long position = videoView.getCurrentPosition();
        seekBar.setMax((int) Math.max(duration, 0));
        seekBar.setProgress((int) position);
        positionView.setText(format(position));
        durationView.setText(format(duration));
    }

    private void refresh() {
        playButton.setImageResource(playState == VideoView.STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        switch (playState) {
            case VideoView.STATE_PREPARING:
                statusView.setText("正在加载…");
                break;
            case VideoView.STATE_ERROR:
                statusView.setText("播放出错，点此重试");
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                statusView.setText("播放完毕，点此重播");
                break;
            default:
                statusView.setText("");
                break;
        }
        statusView.setVisibility(statusView.length() > 0 ? VISIBLE : GONE);
        playButton.setVisibility(playState == VideoView.STATE_PREPARING ? GONE : VISIBLE);
        boolean fullScreen = videoView != null && videoView.isFullScreen();
        fullScreenButton.setText(fullScreen ? "退出全屏" : "全屏");
        topBar.setVisibility(barsShown && (fullScreen || titleView != null && titleView.length() > 0) ? VISIBLE : GONE);
        bottomBar.setVisibility(barsShown ? VISIBLE : GONE);
        int timeVisibility = live ? GONE : VISIBLE;
        positionView.setVisibility(timeVisibility);
        seekBar.setVisibility(live ? INVISIBLE : VISIBLE);
        durationView.setVisibility(timeVisibility);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(progressUpdater);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playState == VideoView.STATE_PLAYING) {
            post(progressUpdater);
        }
    }

    private TextView text(Context context, int sp) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private static String format(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        // Always minutes and seconds, unlike the library's time text, which adds an hour field
        // once a time reaches an hour: 3725000 ms gives 3725 seconds, shown here as "62:05". A
        // negative time, such as an unknown duration, is clamped and shows "00:00".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
