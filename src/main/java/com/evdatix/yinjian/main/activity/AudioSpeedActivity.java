/*
 * Plays the audio file given by the "path" extra, lets the user pick a speed from 0.5x to 2.0x,
 * and re-encodes the file at that speed through FFmpeg. initData builds the MediaPlayer and a
 * progress-line animator, and initListener wires the controls to them. The seek bar, the speed
 * array and both label lists share one index. A successful conversion switches the player to the
 * output file and records its path in finalPath. Save then stores that path in the database and
 * returns to the caller with result 103.
 */
package com.evdatix.yinjian.main.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.FFmpegCmd;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.evdatix.yinjian.R;
import com.evdatix.yinjian.comm.base.activity.BaseActivity;
import com.evdatix.yinjian.comm.utils.DBUtil;
import com.evdatix.yinjian.comm.utils.MyFileUtils;
import com.evdatix.yinjian.comm.utils.PopUtils;
import com.evdatix.yinjian.comm.utils.StatusBarUtil;
import com.evdatix.yinjian.databinding.ActivityAudioSpeedBinding;
import com.evdatix.yinjian.main.adapter.AudioCutAdapter;
import com.evdatix.yinjian.main.adapter.AudioSpeedAdapter;
import com.evdatix.yinjian.main.ffmpeg.CmdUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AudioSpeedActivity extends BaseActivity {
    ActivityAudioSpeedBinding binding;
    /**
     * Shows the fixed speed labels; only the second list, driven by audioSpeedAdapter, is updated
     * as the seek bar moves.
     */
    private AudioCutAdapter topAdapter;
    private AudioSpeedAdapter audioSpeedAdapter;
    /**
     * Index into speed and topList chosen by the seek bar; 1 selects 1.0x, which is what Reset
     * sets.
     */
    private int position = 0;
    private List<String> topList = new ArrayList<>();
    /**
     * Speed factors passed to FFmpeg, aligned by index with the labels built in initView, e.g.
     * position 2 gives 1.5 and "1.5x".
     */
    private float[] speed = {0.5f,1f,1.5f,2.0f};
    /**
     * Original source file; Reset reloads the player from it and every conversion reads from it,
     * so speeds never compound on a converted output.
     */
    private String path = "";
    MediaPlayer mediaPlayer;
    /**
     * True while the chosen speed has not yet been converted; Apply runs FFmpeg only when it is
     * set, and a successful conversion clears it.
     */
    boolean seekBarChange = true;
    /**
     * Path of the last successful output; stays empty until a conversion succeeds, and Save checks
     * exactly that.
     */
    String finalPath = "";
    /**
     * Slides the progress line across the screen width over the length of the loaded audio.
     */
    ObjectAnimator objectAnimator;

    @Override
    protected void getBinding() {
        binding = (ActivityAudioSpeedBinding) dataBinding;
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> {
            supportFinishAfterTransition();
        });

        binding.speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The progress value is used directly as an index, so the bar's range has to match
                // the four entries of speed and topList.
                int index = seekBar.getProgress();
                audioSpeedAdapter.change(index);
                binding.speedList.scrollToPosition(index);
                position = index;
                // Any move marks the speed as unconverted, even a move back to the speed already
                // applied.
                seekBarChange = true;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.btnPlay.setOnClickListener(view -> {
            try {
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        // After stop the player must be prepared again before start can be called;
                        // together the two calls return playback to the beginning.
                        mediaPlayer.stop();
                        mediaPlayer.prepare();
                        objectAnimator.pause();
                        binding.btnPlay.setImageResource(R.mipmap.play);
                    } else {
                        mediaPlayer.start();
                        objectAnimator.start();
                        // Starts first, then jumps the animator to the player's position in
                        // milliseconds so the line matches playback; at 3000 ms of a 6000 ms file
                        // the line sits at half the screen width.
                        objectAnimator.setCurrentPlayTime(mediaPlayer.getCurrentPosition());
                        binding.btnPlay.setImageResource(R.mipmap.pause);
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "initListener: " + e);
            }
        });
        // Registered directly on mediaPlayer, so initData must already have created it before this
        // runs.
        mediaPlayer.setOnCompletionListener(player -> {
            try {
                binding.btnPlay.setImageResource(R.mipmap.play);
                if (mediaPlayer != null) {
                    // Stop and prepare so the next Play press starts again from the beginning.
                    mediaPlayer.stop();
                    mediaPlayer.prepare();
                }
            } catch (Exception e) {
                Log.e(TAG, "initListener: " + e);
            }
        });
        binding.btnSave.setOnClickListener(view -> {
            if (!StringUtils.isEmpty(finalPath)) {
                File file = new File(finalPath);
                Log.e(TAG, "initListener: " + finalPath);
                // Stores the converted file with its size and duration read from disk.
                DBUtil.insert("v2a", finalPath, file.getName(), MyFileUtils.getSize(file), "audio", MyFileUtils.getDuration(file), "");

                Intent intent = new Intent();
                intent.putExtra("flag", "records");
                // Result 103 with flag "records" tells the caller that a new record was saved.
                setResult(103,intent);
                finish();
            } else {
                showToast("请先音频变速成功后保存哦");
            }

        });
        binding.btnReset.setOnClickListener(view -> {
            // Back to 1.0x; if the bar was elsewhere this also fires onProgressChanged, which
            // marks the speed as unconverted.
            binding.speedSeekBar.setProgress(1);
            position = 1;
            audioSpeedAdapter.change(1);
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    objectAnimator.pause();
                    binding.btnPlay.setImageResource(R.mipmap.play);
                }
                // Reset moves the player to the idle state so the original file can be loaded in
                // place of any converted output.
                mediaPlayer.reset();
                try {
                    mediaPlayer.setDataSource(path);
                    mediaPlayer.prepare();
                    // Duration is refreshed because the original file can differ in length from
                    // the converted one.
                    objectAnimator.setDuration(mediaPlayer.getDuration());
                } catch (Exception e) {
                    Log.e(TAG, "initListener: " + e);
                }
            }

        });
        binding.btnApply.setOnClickListener(view -> {
            if (seekBarChange) {
                try {
                    PopUtils.showLoading(this);
                    // Keeps the source's extension for both the cached copy and the output,
                    // falling back to .mp3 when none is found.
                    String suffix = CmdUtil.getSuffix(path);
                    if (StringUtils.isEmpty(suffix)) {
                        suffix = ".mp3";
                    }
                    String inputFile = CmdUtil.copyFile(path, "cache" + suffix);
                    String outFile = CmdUtil.outPutFile("音频变速_" + System.currentTimeMillis(), suffix);
                    // The formatted command is split on single spaces into FFmpeg arguments, so
                    // none of the inserted values may contain a space.
                    FFmpegCmd.execute(String.format(CmdUtil.AUDIO_SPEED, inputFile, speed[position], outFile).split(" "), new OnHandleListener() {
                        @Override
                        public void onBegin() {
                        }

                        @Override
                        public void onProgress(int progress, int duration) {
                        }

                        @Override
                        public void onMsg(String msg) {
                        }

                        @Override
                        public void onEnd(int result, String msg) {
                            // Zero is the only result treated as success; UI work is posted to the
                            // main thread because views may only be changed there.
                            if (result == 0) {
                                runOnUiThread(() -> {
                                    try {
                                        if (mediaPlayer != null) {
                                            mediaPlayer.reset();
                                            mediaPlayer.setDataSource(outFile);
                                            mediaPlayer.prepare();
                                            // The animator takes the converted file's own length
                                            // so the line still spans the screen over the new
                                            // playback time.
                                            objectAnimator.setDuration(mediaPlayer.getDuration());
                                        }
                                        seekBarChange = false;
                                        finalPath = outFile;
                                        // The player was reset, so the line and the button are put
                                        // back into the stopped state.
                                        objectAnimator.pause();
                                        binding.btnPlay.setImageResource(R.mipmap.play);
                                        showToast("音频变速成功");
                                        PopUtils.hideLoading();
                                    } catch (Exception e) {
                                        // Loading is hidden on failure too, otherwise the dialog
                                        // would stay up.
                                        PopUtils.hideLoading();
                                        Log.e(TAG, "onEnd: " + e);
                                    }
                                });
                            } else {
                                runOnUiThread(() -> {
                                    PopUtils.hideLoading();
                                    showToast("音频变速失败");
                                });
                            }
                        }
                    });
                } catch (Exception e) {
                    PopUtils.hideLoading();
                    Log.e(TAG, "initListener: " + e);
                }
            } else {
                // Nothing has changed since the last successful conversion, so the existing result
                // is kept and FFmpeg is not run again.
                showToast("音频变速成功");
            }
        });
    }

    @Override
    protected void initData() {
        try {
            // An empty or missing path leaves mediaPlayer null.
            path = getIntent().getStringExtra("path");
            if (!StringUtils.isEmpty(path)) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepare();
            }
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

            // Moves binding.line from 0 to the full screen width in pixels, timed to the audio
            // length in milliseconds.
            objectAnimator = ObjectAnimator.ofFloat(
                    binding.line, "translationX", 0, displayMetrics.widthPixels).setDuration(mediaPlayer.getDuration());
        } catch (Exception e) {
            Log.e(TAG, "initData: " + e);
        }
    }

    @Override
    protected void initView() {
        topList.add("0.5x");
        topList.add("1.0x");
        topList.add("1.5x");
        topList.add("2.0x");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topAdapter = new AudioCutAdapter(R.layout.item_frequency, topList);
        binding.topList.setLayoutManager(manager);
        binding.topList.setAdapter(topAdapter);
        binding.topList.setFocusable(false);
        binding.topList.setNestedScrollingEnabled(false);

        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        audioSpeedAdapter = new AudioSpeedAdapter(R.layout.item_speed, topList);
        binding.speedList.setLayoutManager(manager2);
        binding.speedList.setAdapter(audioSpeedAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_speed;
    }

    @Override
    protected void initStatusBarHeight() {
        StatusBarUtil.setMyBarHeight(binding.myTopbar, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause rather than stop keeps the position, so Play resumes from the same point with the
        // animator re-synced to it.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            objectAnimator.pause();
            binding.btnPlay.setImageResource(R.mipmap.play);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // Release frees the native player; setting it to null makes the remaining null checks
            // skip it.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
