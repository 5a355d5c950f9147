/*
 * Microphone recorder screen: the record button builds a MediaRecorder that writes AMR-NB in a 3GP
 * container to a temp file under the external Download folder, then starts a Chronometer. The
 * recorder and recorderFile fields carry that session between taps, and a null recorder means
 * nothing is recording. Confirm stops the recorder, stores the file in the database and returns
 * result 102. Restart stops the recorder, deletes the file and starts again. Each Chronometer tick
 * turns elapsed wall-clock minutes into an index into a horizontal list of 120 time labels.
 */
package com.evdatix.yinjian.main.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.kongzue.dialog.v2.CustomDialog;
import com.evdatix.yinjian.R;
import com.evdatix.yinjian.comm.base.activity.BaseActivity;
import com.evdatix.yinjian.comm.utils.DBUtil;
import com.evdatix.yinjian.comm.utils.LoginUtil;
import com.evdatix.yinjian.comm.utils.MyFileUtils;
import com.evdatix.yinjian.comm.utils.StatusBarUtil;
import com.evdatix.yinjian.databinding.ActivitySoundRecorderBinding;
import com.evdatix.yinjian.main.adapter.RecorderAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SoundRecorderActivity extends BaseActivity {

    private ActivitySoundRecorderBinding binding;
    private MediaRecorder recorder;
    /**
     * Output of the current or last recording; unlike recorder it is not cleared on stop, so it
     * keeps pointing at the finished file.
     */
    private File recorderFile;
    private List<String> mList = new ArrayList<>();
    private RecorderAdapter recorderAdapter;
    /**
     * Wall-clock start of the current recording in ms, set in startRecorder and subtracted by the
     * tick listener.
     */
    private long startTime = 0L;
    /**
     * Created with the activity and released in onDestroy; playMusic is its only user.
     */
    MediaPlayer player = new MediaPlayer();


    @Override
    protected void getBinding() {
        binding = (ActivitySoundRecorderBinding) dataBinding;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sound_recorder;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initStatusBarHeight() {
        StatusBarUtil.setMyBarHeight(binding.myTopbar, this);
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> supportFinishAfterTransition());
        binding.btnRecorder.setOnClickListener(v -> {
            startRecorder();
            // reduceUse runs on every tap, including taps while a recording is already running,
            // when startRecorder leaves things as they are.
            LoginUtil.reduceUse();
        });
        binding.btnSure.setOnClickListener(v -> {
            stopRecorder(true);
        });
        binding.btnRestart.setOnClickListener(v -> {
            restart();
        });

        binding.timer.setOnChronometerTickListener(chronometer -> {
            // Minutes come from System.currentTimeMillis() minus startTime, not from the
            // Chronometer base. For example, 130 000 ms elapsed gives 130000/1000/60 = 2. The
            // adapter always gets the value, but the list only scrolls while the index is below
            // its 120 labels.
            int minutes = (int) ((System.currentTimeMillis() - startTime) / 1000 / 60);
            recorderAdapter.change(minutes);
            if (mList.size()>minutes){
                binding.recorderList.scrollToPosition(minutes);
            }
        });

    }

    @Override
    protected void initView() {

        // Labels for i = 0..119: i = 5 gives "00:05", i = 42 gives "00:42", i = 65 gives "01:05"
        // and i = 119 gives "01:59".
        for (int i = 0; i < 120; i++) {
            if (i < 10) {
                mList.add("00:0" + i);
            } else if (i >= 60) {
                if ((i - 60) < 10) {
                    mList.add("01:0" + (i - 60));
                } else {
                    mList.add("01:" + (i - 60));
                }
            } else {
                mList.add("00:" + i);
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal orientation, so the tick listener's scrollToPosition moves the list sideways.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recorderAdapter = new RecorderAdapter(R.layout.item_recorder, mList);
        binding.recorderList.setLayoutManager(linearLayoutManager);
        binding.recorderList.setAdapter(recorderAdapter);
    }


    /**
     * 开始录音
     */
    private void startRecorder() {
        try {
            // A non-null recorder means a session is active, so further taps leave it untouched.
            // The confirm and restart buttons are shown only when a new session starts.
            if (recorder == null) {
                binding.btnSure.setVisibility(View.VISIBLE);
                binding.btnRestart.setVisibility(View.VISIBLE);
                startTime = System.currentTimeMillis();
                //开始录音
                recorder = new MediaRecorder();
                //设置输入源  从麦克风录制
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                //设置输出格式
                recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                //设置音频编码方式
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                // MediaRecorder needs source, format and encoder set before the output file and
                // prepare(); changing that order makes it throw IllegalStateException.
                try {
                    //获取外部存储下的Download目录
                    String sdPath = Environment.getExternalStorageDirectory() + "/Download";
                    File file = new File(sdPath);
                    if (!file.exists()) {
                        // mkdir creates only the last folder level. If the folder is still
                        // missing, createTempFile throws IOException and the catch below releases
                        // the recorder.
                        file.mkdir();
                    }
                    //创建一个临时的音频输出文件
                    recorderFile = File.createTempFile("录音_", ".mp3",file);
                    //设置输出文件
                    recorder.setOutputFile(recorderFile.getAbsolutePath());
                    //准备录制
                    recorder.prepare();
                    //开始
                    recorder.start();
                    // The timer starts only after recorder.start() has returned, so a failed start
                    // leaves it stopped.
                    startTimer();
                } catch (IOException e) {
                    Log.e(TAG, "startRecorder: "+e );
                    e.printStackTrace();
                    // Releases the half-configured recorder and nulls it so the next tap builds a
                    // new one; the buttons stay visible.
                    recorder.release();
                    recorder = null;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "startRecorder: "+e );
            // A recorder that failed to start is dropped so that the next tap can try again.
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
        }

    }

    /**
     * 停止录音
     */
    private void stopRecorder(boolean save) {
        try {
            // The buttons are hidden on every call, even when no recording is active.
            binding.btnSure.setVisibility(View.GONE);
            binding.btnRestart.setVisibility(View.GONE);
            // recorderFile alone can be left over from an earlier recording, so the recorder check
            // is what tells that a session is active.
            if (recorderFile != null && recorder != null) {
                //停止录制
                recorder.stop();
                //释放资源
                recorder.release();
                recorder = null;
                binding.timer.stop();
                //如果是保存的点击事件，就把信息存储到数据库，否则就是重新录制
                if (save) {
                    // The file is inserted as type "audio" with its size and duration measured
                    // from the saved file. The caller then gets result 102 with flag "records".
                    Log.e(TAG, "stopRecorder: "+recorderFile.getName() );
                    //存到数据库
                    DBUtil.insert("",recorderFile.getAbsolutePath(), recorderFile.getName(), MyFileUtils.getSize(recorderFile), "audio", MyFileUtils.getDuration(recorderFile), "");

                    Intent data = new Intent();
                    data.putExtra("flag", "records");
                    // setResult has to come before finish, or the caller does not receive the code
                    // and extra.
                    setResult(102, data);
                    finish();
                } else {
                    // A restart drops the current recording, as its dialog says.
                    recorderFile.delete();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "stopRecorder: "+e );
            // stop() throws when no audio came in yet; the recorder is still dropped so that a new
            // recording can start.
            if (recorder != null) {
                recorder.release();
                recorder = null;
                binding.timer.stop();
            }
        }

    }

    private void restart() {
        // Confirm runs stopRecorder(false), which deletes the file and nulls recorder. It then
        // runs startRecorder, which sees null, builds a fresh session and shows the buttons again.
        CustomDialog.build(this, R.layout.recorder_pop, (dialog, rootView) -> {
            rootView.findViewById(R.id.btn_sure).setOnClickListener(v -> {
                stopRecorder(false);
                startRecorder();
                dialog.doDismiss();
            });

            rootView.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
                dialog.doDismiss();
            });
        }).showDialog();
    }

    /**
     * 播放录制的音频文件
     *
     * @param file 要播放的音频文件
     */
    private void playMusic(File file) {
        try {
            player.setDataSource(file.getAbsolutePath());
            //准备
            player.prepare();
            //播放
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void startTimer() {
        try {
            // The base is set to now, so the hour computed next is 0 and the format becomes
            // "00:%s", which puts "00:" in front of the Chronometer's own MM:SS text.
            binding.timer.setBase(SystemClock.elapsedRealtime());
            int hour = (int) ((SystemClock.elapsedRealtime() - binding.timer.getBase()) / 1000 / 60);
            binding.timer.setFormat("0" + String.valueOf(hour) + ":%s");
            binding.timer.start();
        } catch (Exception e) {
            Log.e(TAG, "startTimer: "+e );
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released with the activity whether or not it ever played.
        player.release();
        if (recorder != null) {
            // release() is called without stop(), and the unsaved recording is deleted. The timer
            // stops only when a recording was active.
            recorder.release();
            recorder = null;
            binding.timer.stop();
            recorderFile.delete();
        }
    }


}
