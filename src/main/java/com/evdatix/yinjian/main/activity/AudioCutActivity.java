/*
 * Trims an audio file with FFmpeg using a start second and a length in seconds chosen from number
 * pickers. It plays the source or the trimmed result with a line that slides across the screen in
 * step with playback, and it saves the trimmed file as a record. initData prepares a MediaPlayer
 * for the path extra and derives the track length in seconds and in milliseconds, which bound the
 * pickers and the range seek bar. The cut button runs FFmpeg on a cached copy; a successful run
 * points finalPath and the player at the output, and saving is refused until then. initListener
 * calls mediaPlayer directly, so it relies on initData having created it.
 */
package com.evdatix.yinjian.main.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.frank.ffmpeg.FFmpegCmd;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.github.gzuliyujiang.wheelpicker.NumberPicker;
import com.evdatix.yinjian.R;
import com.evdatix.yinjian.comm.base.activity.BaseActivity;
import com.evdatix.yinjian.comm.utils.DBUtil;
import com.evdatix.yinjian.comm.utils.LoginUtil;
import com.evdatix.yinjian.comm.utils.MyFileUtils;
import com.evdatix.yinjian.comm.utils.StatusBarUtil;
import com.evdatix.yinjian.comm.view.RangeSeekBar;
import com.evdatix.yinjian.databinding.ActivityAudioCutBinding;
import com.evdatix.yinjian.main.adapter.AudioCutAdapter;
import com.evdatix.yinjian.main.ffmpeg.CmdUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

public class AudioCutActivity extends BaseActivity {
    ActivityAudioCutBinding binding;
    MediaPlayer mediaPlayer;
    private String path = "";
    PromptDialog promptDialog;
    String finalPath = "";
    /**
     * startTime is the cut start in seconds and cutLength the cut length in seconds. Both stay 0
     * until chosen in a picker whose smallest value is 1, so 0 means not set.
     */
    private int startTime = 0;
    private int cutLength = 0;
    /**
     * finalTotalTime is the whole track in whole seconds; totalTime is the upper bound offered by
     * the length picker.
     */
    private int finalTotalTime = 0;
    private int totalTime = 0;
    private RangeSeekBar seekBar;
    private List<String> topList = new ArrayList<>();
    private AudioCutAdapter topAdapter;

    //截取的音频时长range数值最大值
    private static long MAX_CUT_DURATION = 3 * 60 * 1000L * 20;
    //截取的音频时长range数值最小值
    private static long MIN_CUT_DURATION = 3000L;
    private ObjectAnimator objectAnimator;

    @Override
    protected void getBinding() {
        binding = (ActivityAudioCutBinding) dataBinding;
    }

    @Override
    protected void initStatusBarHeight() {
        StatusBarUtil.setMyBarHeight(binding.myTopbar, this);
    }


    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(view -> supportFinishAfterTransition());
        // Saving needs finalPath, which only a successful cut sets. The record gets type "audio"
        // and the output file's name, size and duration, and the activity returns 103 with flag
        // "records".
        binding.btnSave.setOnClickListener(view -> {

            if (!StringUtils.isEmpty(finalPath)) {
                File file = new File(finalPath);
                DBUtil.insert("v2a", finalPath, file.getName(), MyFileUtils.getSize(file), "audio", MyFileUtils.getDuration(file), "");
                Intent intent = new Intent();
                intent.putExtra("flag", "records");
                setResult(103, intent);
                finish();
            } else {
                showToast("请先截取音频成功后保存哦");
            }
        });
        binding.startTime.setOnClickListener(view -> {
            selectTime(true);
        });
        binding.endTime.setOnClickListener(view -> {
            selectTime(false);
        });
        binding.btnCut.setOnClickListener(view -> {

            try {
                // Both values must be chosen before cutting, since neither picker can yield 0.
                if (startTime == 0) {
                    ToastUtils.showShort("请设置开始时间");
                    return;
                }
                if (cutLength == 0) {
                    ToastUtils.showShort("请设置剪辑时长");
                    return;
                }
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                // Playback and the line are paused before FFmpeg starts, and the play icon is
                // shown again.
                objectAnimator.pause();
                binding.btnPlay.setImageResource(R.mipmap.play);
                promptDialog.showLoading("");
                // CmdUtil.copyFile is given the source path and the name "cache" plus the source's
                // suffix, and FFmpeg reads the path it returns rather than the source.
                String copyCache = CmdUtil.copyFile(path, "cache" + CmdUtil.getSuffix(path));
                String outPath = CmdUtil.outPutFile("剪辑_" + System.currentTimeMillis(), ".mp3");
                // startTime and cutLength are whole seconds from the pickers.
                String cmd = String.format(CmdUtil.AUDIO_CUT, copyCache, startTime, cutLength, outPath);
                // The formatted command is split on single spaces into the argument array FFmpeg
                // receives.
                String[] commandAnalytic = cmd.split(" ");
                FFmpegCmd.execute(commandAnalytic, new OnHandleListener() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onProgress(int progress, int progressTime) {

                    }

                    @Override
                    public void onMsg(String msg) {

                    }

                    @Override
                    public void onEnd(int result, String resultMsg) {
                        // Only result 0 switches finalPath and the player to the output. The
                        // player is reset and prepared with the new file, and the line's duration
                        // is set to the new length so the line again crosses the screen over one
                        // full playback. Each successful cut also calls LoginUtil.reduceUse. All
                        // view and player work goes through runOnUiThread, and the loading dialog
                        // is dismissed for any result.
                        if (result == 0) {
                            finalPath = outPath;
                            runOnUiThread(() -> {
                                try {
                                    if (mediaPlayer != null) {
                                        mediaPlayer.reset();
                                        mediaPlayer.setDataSource(finalPath);
                                        mediaPlayer.prepare();
                                        objectAnimator.setDuration(mediaPlayer.getDuration());
                                    }
                                    binding.time.setText(MyFileUtils.getDuration(new File(finalPath)));
                                    showToast("截取成功");
                                    LoginUtil.reduceUse();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                        }
                        runOnUiThread(() -> promptDialog.dismiss());
                    }
                });
            } catch (Exception e) {
                promptDialog.dismiss();
                Log.e(TAG, "initListener: " + e);
            }
        });


        binding.btnPlay.setOnClickListener(view -> {
            try {
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        // After stop the player must be prepared again. Playback then restarts
                        // from 0, and start() below moves the line to the player's position, so
                        // the two stay aligned.
                        mediaPlayer.prepare();
                        objectAnimator.pause();
                        binding.btnPlay.setImageResource(R.mipmap.play);
                    } else {
                        // start() comes before the line is placed at the player's position. With a
                        // 1080 px wide screen and a 120000 ms track, a position of 40000 ms puts
                        // the line at 360 px.
                        mediaPlayer.start();
                        objectAnimator.start();
                        objectAnimator.setCurrentPlayTime(mediaPlayer.getCurrentPosition());
                        binding.btnPlay.setImageResource(R.mipmap.pause);
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "initListener: " + e);
            }
        });

        // On completion the player is stopped and prepared again so the next tap plays from the
        // start, and the icon goes back to play.
        mediaPlayer.setOnCompletionListener(mp -> {
            try {
                binding.btnPlay.setImageResource(R.mipmap.play);
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.prepare();
                }
            } catch (Exception e) {
                Log.e(TAG, "initListener: " + e);
            }
        });
    }


    @Override
    protected void initData() {
        path = getIntent().getStringExtra("path");
        try {
            if (!StringUtils.isEmpty(path)) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepare();
                startTime = 0;
                // getDuration is in milliseconds, and the integer division drops the remainder, so
                // a 125400 ms track gives 125 seconds for the pickers.
                finalTotalTime = (mediaPlayer.getDuration() / 1000);
                totalTime = finalTotalTime;
                // The static MAX_CUT_DURATION is overwritten with this track's length in
                // milliseconds before initSeekBar reads it as the bar's upper bound.
                MAX_CUT_DURATION = mediaPlayer.getDuration();
                initSeekBar();
                binding.time.setText(MyFileUtils.getDuration(new File(path)));
                // 获取屏幕宽度
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                // The line moves from x 0 to the screen width over the track's duration, so its
                // offset is proportional to elapsed playback time.
                int screenWidth = metrics.widthPixels;
                // 创建 ObjectAnimator
                objectAnimator = ObjectAnimator.ofFloat(binding.line, "translationX",
                        0, screenWidth).setDuration(mediaPlayer.getDuration());
            }
        } catch (Exception e) {
            Log.e(TAG, "initData: " + e);
        }
    }


    @Override
    protected void initView() {
        promptDialog = new PromptDialog(this);
        initRecycleView();
    }

    /**
     * Opens a seconds picker. The chosen item is parsed back to an int and stored as startTime or
     * cutLength, and the matching label shows it followed by 秒. While the wheel scrolls, the title
     * follows the current item.
     */
    private void selectTime(boolean isStart) {
        NumberPicker picker = new NumberPicker(this);
        picker.setOnNumberPickedListener((position, item) -> {
            if (isStart) {
                startTime = Integer.parseInt(item.toString());
                binding.startTime.setText(item.toString() + "秒");
            } else {
                cutLength = Integer.parseInt(item.toString());
                binding.endTime.setText(item.toString() + "秒");
            }
        });
        // The end picker offers only the seconds left after the start. For a 120 s track with
        // start 30, the range is 1..90. The limit is computed when the picker opens and keeps its
        // last value otherwise. The start picker always offers the whole track.
        if (startTime > 0) {
            if (finalTotalTime > startTime) {
                totalTime = finalTotalTime - startTime;
            }
        }
        picker.getWheelLayout().setOnNumberSelectedListener((position, item) -> picker.getTitleView().setText(picker.getWheelView().formatItem(position)));
        picker.setFormatter(item -> item.toString() + " 秒");
        picker.setRange(1, isStart ? finalTotalTime : totalTime, 1);
        // Each picker opens on 1, whatever value was chosen before.
        picker.setDefaultValue(1);
        picker.setTitle("秒数选择");
        picker.show();
    }

    private void initRecycleView() {
        // The horizontal list is filled with 20 empty strings, which sets its item count; focus
        // and nested scrolling are turned off so the list does not scroll with the page.
        for (int i = 0; i < 20; i++) {
            topList.add("");
        }
        // 将 RecyclerView 的方向设置为横向的
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topAdapter = new AudioCutAdapter(R.layout.item_frequency, topList);
        binding.topList.setLayoutManager(layoutManager);
        binding.topList.setAdapter(topAdapter);
        binding.topList.setFocusable(false);
        binding.topList.setNestedScrollingEnabled(false);
    }

    //设置时间范围的滑块监听
    private final RangeSeekBar.OnRangeSeekBarChangeListener mOnRangeSeekBarChangeListener = (seekBar, minValue, maxValue, mode, isMinTime, pressedThumb) -> {
        // Only the selected bounds are logged; the cut takes its times from the pickers, not from
        // this bar.
        Log.e(TAG, ": " + minValue);
        Log.e(TAG, ": " + maxValue);
    };

    private void initSeekBar() {
        // The bar spans 10 to the track length in milliseconds and starts with that whole span
        // selected. Its minimum cut span is MIN_CUT_DURATION, 3000. It is built in code and added
        // to seekBarLayout.
        seekBar = new RangeSeekBar(this, 10L, MAX_CUT_DURATION);
        seekBar.setSelectedMinValue(10L);
        seekBar.setSelectedMaxValue(MAX_CUT_DURATION);
        seekBar.setMin_cut_time(MIN_CUT_DURATION);
        seekBar.setNotifyWhileDragging(true);
        seekBar.setOnRangeSeekBarChangeListener(mOnRangeSeekBarChangeListener);
        binding.seekBarLayout.addView(seekBar);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen pauses the player and the line together, so they resume in step from
        // the same position.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            objectAnimator.pause();
            binding.btnPlay.setImageResource(R.mipmap.play);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released and the field cleared; a null player from a missing path is
        // skipped.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_cut;
    }

}
