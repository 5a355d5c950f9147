/*
 * Previews an audio file given as the "path" extra, renders a copy at a chosen volume with FFmpeg,
 * and saves it. initData creates the MediaPlayer and an animator that moves a line across the
 * screen over the track's length. initListener wires play, reset, apply and save to that player.
 * Apply runs FFmpegUtil.audioVolume on a cached copy of the source; on success it points the
 * player at the output and stores that output in finalPath. Save records finalPath through DBUtil
 * and returns result code 103 with flag "records". seekBarChange makes apply skip FFmpeg when the
 * volume hasn't changed since the last success.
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
import com.frank.ffmpeg.util.FFmpegUtil;
import com.evdatix.yinjian.R;
import com.evdatix.yinjian.comm.base.activity.BaseActivity;
import com.evdatix.yinjian.comm.utils.DBUtil;
import com.evdatix.yinjian.comm.utils.MyFileUtils;
import com.evdatix.yinjian.comm.utils.StatusBarUtil;
import com.evdatix.yinjian.databinding.ActivityVolumeChangeBinding;
import com.evdatix.yinjian.main.adapter.AudioCutAdapter;
import com.evdatix.yinjian.main.ffmpeg.CmdUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

public class VolumeChangeActivity extends BaseActivity {

    ActivityVolumeChangeBinding binding;
    private String path = "";
    private AudioCutAdapter topAdapter;
    private List<String> topList = new ArrayList<>();
    MediaPlayer mediaPlayer;
    /**
     * Starts true, so the first apply always runs FFmpeg; any seek bar change sets it true and a
     * successful apply sets it false.
     */
    boolean seekBarChange = true;
    /**
     * Empty until an apply succeeds; save refuses to run while it is empty.
     */
    String finalPath= "";
    /**
     * Default 6 matches the progress that reset restores; it is passed unchanged to
     * FFmpegUtil.audioVolume.
     */
    private float volume = 6;

    PromptDialog promptDialog;
    ObjectAnimator objectAnimator;

    @Override
    protected void getBinding() {
        binding = (ActivityVolumeChangeBinding) dataBinding;
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> supportFinishAfterTransition());

        binding.speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress becomes the volume directly, e.g. progress 10 gives 10.0f.
                volume = progress ;
                seekBarChange = true;
                binding.num.setText(progress+"");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.btnPlay.setOnClickListener(v -> {
            try{
                if(null != mediaPlayer){
                    if(mediaPlayer.isPlaying()){
                        // stop() followed by prepare() rewinds the player to the start, so the
                        // next play begins at 0; the animator is only paused here.
                        mediaPlayer.stop();
                        mediaPlayer.prepare();
                        objectAnimator.pause();
                        binding.btnPlay.setImageResource(R.mipmap.play);
                    }else {
                        mediaPlayer.start();
                        objectAnimator.start();
                        // Resyncs the line to the player's position in milliseconds, which works
                        // because the animator's duration is the track duration; after a
                        // stop/prepare this is 0.
                        objectAnimator.setCurrentPlayTime(mediaPlayer.getCurrentPosition());
                        binding.btnPlay.setImageResource(R.mipmap.pause);
                    }
                }
            }catch (Exception e){
                Log.e(TAG, "initListener: "+e );
            }
        });

        // Needs mediaPlayer already created by initData. On completion, stop() and prepare()
        // return the player to a prepared state at the start, so the play button can start it
        // again.
        mediaPlayer.setOnCompletionListener(mp -> {
            try{
                binding.btnPlay.setImageResource(R.mipmap.play);
                if(null != mediaPlayer){
                    mediaPlayer.stop();
                    mediaPlayer.prepare();
                }
            }catch (Exception e){
                Log.e(TAG, "initListener: "+e);
            }
        });

        binding.btnReset.setOnClickListener(v -> {
            // Triggers onProgressChanged when the progress differs from 6, which resets volume and
            // sets seekBarChange.
            binding.speedSeekBar.setProgress(6);

            if(null != mediaPlayer){
                if(mediaPlayer.isPlaying()){
                    mediaPlayer.stop();
                    objectAnimator.pause();
                    binding.btnPlay.setImageResource(R.mipmap.play);
                }
                // Reloads the original file, so any applied output leaves the player; finalPath is
                // left unchanged.
                mediaPlayer.reset();
                try {
                    mediaPlayer.setDataSource(path);
                    mediaPlayer.prepare();
                }catch (Exception e){
                    Log.e(TAG, "initListener: "+e);
                }
            }
        });

        binding.btnApply.setOnClickListener(v -> {
            if(!seekBarChange) {
                showToast("音量调整成功");
                return;
            }
            promptDialog.showLoading("");
            // Keeps the source extension for the cache and output files, falling back to ".mp3"
            // when there is none.
            String suffix = CmdUtil.getSuffix(path);
            if (StringUtils.isEmpty(suffix)) suffix = ".mp3";
            // FFmpeg reads a copy named "cache" plus the suffix, made by CmdUtil.copyFile.
            String inputFile = CmdUtil.copyFile(path, "cache" + suffix);
            // The millisecond timestamp gives each apply its own output file.
            String outPutFile = CmdUtil.outPutFile("音量调整_" + System.currentTimeMillis(), suffix);
            String[] cmd = FFmpegUtil.audioVolume(inputFile, volume, outPutFile);
            // The first argument becomes "-y", FFmpeg's flag to overwrite an existing output.
            cmd[0] = "-y";
            FFmpegCmd.execute(cmd, new OnHandleListener() {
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
                public void onEnd(int resultCode, String resultMsg) {
                    // A result code of 0 means success; every UI update is posted with
                    // runOnUiThread.
                    if (resultCode == 0) {
                        runOnUiThread(() -> {
                            try {
                                mediaPlayer.reset();
                                mediaPlayer.setDataSource(outPutFile);
                                mediaPlayer.prepare();
                                promptDialog.dismiss();
                                // Cleared so that pressing apply again without moving the seek bar
                                // only shows the success toast.
                                seekBarChange = false;

                                finalPath = outPutFile;
                                objectAnimator.pause();
                                binding.btnPlay.setImageResource(R.mipmap.play);
                                showToast("音量调整成功");
                            }catch (Exception e){
                                promptDialog.dismiss();
                                Log.e(TAG, "onEnd: "+e);
                            }
                        });
                    } else {
                        runOnUiThread(() -> {
                            promptDialog.dismiss();
                            showToast("音量调整失败");
                        });
                    }
                }
            });
        });

        binding.btnSave.setOnClickListener(v -> {
            // The file was already written by FFmpeg; save only records it and returns it to the
            // caller.
            if(!StringUtils.isEmpty(finalPath)){
                File file = new File(finalPath);
                DBUtil.insert("v2a",finalPath,file.getName(), MyFileUtils.getSize(file),"audio",
                        MyFileUtils.getDuration(file),"");
                Intent intent = new Intent();
                intent.putExtra("flag", "records");
                VolumeChangeActivity.this.setResult(103, intent);
                finish();
                return;
            }
            showToast("请先调整音量成功后保存哦");
        });

    }

    @Override
    protected void initData() {
        // With an empty path no player is created.
        path = getIntent().getStringExtra("path");
        try {
            if(!StringUtils.isEmpty(path)){
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepare();
            }
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // The animator moves binding.line from x 0 to the screen width over the track's
            // duration in milliseconds.
            objectAnimator = ObjectAnimator.ofFloat(binding.line,
                    "translationX", 0,dm.widthPixels).setDuration(mediaPlayer.getDuration());
        }catch (Exception e){
            Log.e(TAG, "initData: "+e );
        }
    }

    @Override
    protected void initView() {
        promptDialog = new PromptDialog(this);
        // Ten empty strings give the horizontal list ten items drawn with item_frequency.
        for (int i = 0; i < 10; i++) {
            topList.add("");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        topAdapter = new AudioCutAdapter(R.layout.item_frequency,topList);
        binding.topList.setLayoutManager(linearLayoutManager);
        binding.topList.setAdapter(topAdapter);
        binding.topList.setFocusable(false);
        binding.topList.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initStatusBarHeight() {
        StatusBarUtil.setMyBarHeight(binding.myTopbar,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_volume_change;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pause() keeps the position, so the play button's start() resumes from the same point.
        if(null != mediaPlayer && mediaPlayer.isPlaying()){
            mediaPlayer.pause();
            objectAnimator.pause();
            binding.btnPlay.setImageResource(R.mipmap.play);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(null != mediaPlayer){
            // Set to null after release so the null checks elsewhere skip the released player.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
