/*
 * Lets the user pick two audio files, joins them end to end with FFmpeg into a new mp3, plays the
 * result with a line that sweeps across the screen, and saves it as a record. Each add button
 * opens AudioSearchActivity, whose returned path fills path1 or path2 in onActivityResult. The
 * merge button runs FFmpegCmd asynchronously; on success it sets finalPath and builds a fresh
 * MediaPlayer and animator in initMedia. Play and save only work once finalPath is set, and save
 * returns result 103 to the caller.
 */
package com.evdatix.yinjian.main.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.FFmpegCmd;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.frank.ffmpeg.util.FFmpegUtil;
import com.evdatix.yinjian.R;
import com.evdatix.yinjian.comm.base.activity.BaseActivity;
import com.evdatix.yinjian.comm.utils.DBUtil;
import com.evdatix.yinjian.comm.utils.LoginUtil;
import com.evdatix.yinjian.comm.utils.MyFileUtils;
import com.evdatix.yinjian.comm.utils.StatusBarUtil;
import com.evdatix.yinjian.databinding.ActivityAudioMergeBinding;
import com.evdatix.yinjian.main.adapter.AudioCutAdapter;
import com.evdatix.yinjian.main.ffmpeg.CmdUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * 合并音频
 */

public class AudioMergeActivity extends BaseActivity {
    private ActivityAudioMergeBinding binding;


    /**
     * Used as the request code for the first slot and, because the picker echoes it back as its
     * result code, as the case that fills path1; TWO_CODE does the same for path2.
     */
    private final int ONE_CODE = 222;
    private final int TWO_CODE = 333;

    private String path1;

    private String path2;

    //最终文件路径
    String finalPath = "";

    private AudioCutAdapter topAdapter;
    private List<String> topList = new ArrayList<>();

    /**
     * Stays null until a merge succeeds, and a null player is what makes the play button show the
     * nothing-to-play toast; it is rebuilt on every successful merge and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    private ObjectAnimator objectAnimator;

    PromptDialog promptDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_merge;
    }

    @Override
    protected void getBinding() {
        binding = (ActivityAudioMergeBinding) this.dataBinding;
    }

    @Override
    protected void initData() {
        try {
            // Gives the line a 30-second sweep before any merge; initMedia replaces this animator
            // with one that lasts as long as the merged audio.
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // 创建第一个属性动画ObjectAnimator，设置X 从0开始移动到指定宽度位置
            objectAnimator = ObjectAnimator.ofFloat(binding.line, "translationX", 0, metrics.widthPixels).setDuration(30000);
        } catch (Exception e) {
            Log.e(TAG, "initData: " + e);
        }
    }

    @Override
    protected void initView() {
        promptDialog = new PromptDialog(this);
        // Ten empty strings give the horizontal list ten item_frequency entries to draw; the
        // strings carry no data.
        for (int i = 0; i < 10; i++) {
            topList.add("");
        }
        LinearLayoutManager fLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        topAdapter = new AudioCutAdapter(R.layout.item_frequency, topList);
        binding.topList.setLayoutManager(fLayoutManager);
        binding.topList.setAdapter(topAdapter);
        binding.topList.setFocusable(false);
        binding.topList.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initStatusBarHeight() {
        StatusBarUtil.setMyBarHeight(binding.myTopbar, AudioMergeActivity.this);
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> supportFinishAfterTransition());
        binding.btnMerge.setOnClickListener(v -> {
            try {
                // The loading dialog is shown first, so every early exit below has to dismiss it
                // again.
                promptDialog.showLoading("");
                //校验是否已选择两段音频
                if (StringUtils.isEmpty(path1) || StringUtils.isEmpty(path2)) {
                    showToast("请检查是否上传完整待合并音频");
                    promptDialog.dismiss();
                    return;
                }
                // The millisecond timestamp gives each merge its own output name, so an earlier
                // result is not reused.
                String outPutFile = CmdUtil.outPutFile("合并_" + System.currentTimeMillis(), ".mp3");
                List<String> list = new ArrayList<>();
                // The returned paths, made under the names cache1 and cache2, are the ffmpeg
                // inputs in place of the originals, and their order sets the order of the joined
                // audio.
                String cache1 = CmdUtil.copyFile(path1, "cache1");
                String cache2 = CmdUtil.copyFile(path2, "cache2");
                list.add(cache1);
                list.add(cache2);
                String[] cmd = FFmpegUtil.concatAudio(list, outPutFile);
                // The first token of the built command is overwritten with ffmpeg's -y flag, which
                // overwrites an existing output file without asking.
                cmd[0] = "-y";
                FFmpegCmd.execute(cmd, new OnHandleListener() {

                    @Override
                    public void onEnd(int resultCode, String resultMsg) {
                        // The callback may arrive off the main thread, so the dialog, toast and
                        // player setup are moved onto the UI thread.
                        runOnUiThread(() -> {
                            promptDialog.dismiss();
                            // Only result code 0 counts as success; any other code just closes the
                            // dialog with no message, no use deducted and finalPath unchanged.
                            if (resultCode == 0) {
                                //减少使用
                                LoginUtil.reduceUse();
                                //转换成功
                                finalPath = outPutFile;
                                initMedia();
                                showToast("音频合并成功");
                            }
                        });
                    }

                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onProgress(int progress, int duration) {

                    }

                    @Override
                    public void onMsg(String msg) {

                    }
                });
            } catch (Exception e) {
                showToast("音频合并失败");
                promptDialog.dismiss();
                e.printStackTrace();
                Log.e(TAG, "Exception 音频合并失败:" + e);
            }
        });
        binding.btnPlay.setOnClickListener(view -> {
            try {
                if (null != mediaPlayer) {
                    // stop() followed by prepare() leaves the player ready at position 0, so the
                    // next tap restarts from the top rather than resuming.
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        mediaPlayer.prepare();
                        objectAnimator.pause();
                        binding.btnPlay.setImageResource(R.mipmap.play);
                    } else {
                        mediaPlayer.start();
                        // start() runs the line from x = 0 again; it is then moved to where the
                        // player starts, the top after a stop or the place left after a pause.
                        objectAnimator.start();
                        objectAnimator.setCurrentPlayTime(mediaPlayer.getCurrentPosition());
                        binding.btnPlay.setImageResource(R.mipmap.pause);
                    }
                } else {
                    showToast("暂无播放资源，请选择音频合并完成后播放");
                }
            } catch (Exception e) {
                Log.e(TAG, "initListener: " + e);
            }
        });

        binding.btnSave.setOnClickListener(view -> {
            // An empty finalPath means no merge has succeeded yet, so there is nothing to store.
            if (!StringUtils.isEmpty(finalPath)) {
                File file = new File(finalPath);
                // The row records the merged file's path, name, size and duration under the "v2a"
                // and "audio" values.
                DBUtil.insert("v2a", finalPath,
                        file.getName(), MyFileUtils.getSize(file),
                        "audio", MyFileUtils.getDuration(file), "");

                Intent intent = new Intent();
                intent.putExtra("flag", "records");
                // The caller gets result 103 with flag "records".
                setResult(103, intent);
                finish();
            } else {
                showToast("请先开始合并后保存哦");
            }
        });

        binding.btnAdd1.setOnClickListener(view -> selectAudio(ONE_CODE));
        binding.btnAdd2.setOnClickListener(view -> selectAudio(TWO_CODE));
    }

    //选择音频
    private void selectAudio(int code) {
        // The code goes out both as an extra, which AudioSearchActivity returns as its result
        // code, and as the request code.
        Intent intent = new Intent(this, AudioSearchActivity.class);
        intent.putExtra("type", "merge");
        intent.putExtra("code", code);
        startActivityForResult(intent, code);
    }

    //初始化播放
    final void initMedia() {

        try {
            if (!StringUtils.isEmpty(finalPath)) {
                // A player left from an earlier merge is released before the new file is loaded,
                // and the button is reset to the play icon.
                if (mediaPlayer != null) {
                    // The result of an earlier merge stops and frees its player.
                    mediaPlayer.release();
                    objectAnimator.pause();
                    binding.btnPlay.setImageResource(R.mipmap.play);
                }
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(finalPath);
                mediaPlayer.prepare();
            }
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // 创建第一个属性动画ObjectAnimator，设置X 从0开始移动到指定宽度位置
            objectAnimator = null;
            // The sweep lasts exactly as long as the audio, in milliseconds; for a 90,000 ms clip
            // on a 1080 px wide screen the line moves 12 px per second and reaches the edge as
            // playback ends.
            objectAnimator = ObjectAnimator.ofFloat(binding.line, "translationX", 0, metrics.widthPixels).setDuration(mediaPlayer.getDuration());

            // At the end of playback the player is stopped and prepared again so the next play
            // starts from 0; the animator is left where it ended.
            mediaPlayer.setOnCompletionListener(player -> {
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
        } catch (Exception e) {
            Log.e(TAG, "initMedia: " + e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a playing player is paused, so the position is kept and the next tap on play
        // continues from there.
        if (null != mediaPlayer && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            objectAnimator.pause();
            binding.btnPlay.setImageResource(R.mipmap.play);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the field after release sends any later play tap to the nothing-to-play branch.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode because AudioSearchActivity returns the slot code as its
        // result; a cancelled pick returns neither code and changes nothing.
        switch (resultCode) {
            case ONE_CODE:
                binding.show1.setVisibility(View.VISIBLE);
                binding.btnAdd1.setVisibility(View.GONE);
                path1 = data.getStringExtra("path");
                binding.oneTime.setText(MyFileUtils.getDuration(new File(path1)));
                break;
            case TWO_CODE:
                binding.show2.setVisibility(View.VISIBLE);
                binding.btnAdd2.setVisibility(View.GONE);
                path2 = data.getStringExtra("path");
                binding.twoTime.setText(MyFileUtils.getDuration(new File(path2)));
                break;
        }
    }


}
