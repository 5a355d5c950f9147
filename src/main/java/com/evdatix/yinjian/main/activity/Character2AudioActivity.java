/*
 * Turns the text in the content box into speech with the iFlytek cloud synthesizer and saves the
 * audio as a file under Download. initData creates the synthesizer and fills the voice list from
 * two paired string arrays. The seek bars, voice list and format popup only set fields, which
 * setParam reads when Convert is pressed. Convert builds the parameters and output path, then
 * starts synthesis to that path. mTtsListener highlights the spoken range, and when buffering
 * reaches 100 percent it stores a database record and finishes with result 102.
 */
package com.evdatix.yinjian.main.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.lxj.xpopup.XPopup;
import com.evdatix.yinjian.R;
import com.evdatix.yinjian.comm.base.activity.BaseActivity;
import com.evdatix.yinjian.comm.bean.VoicerBean;
import com.evdatix.yinjian.comm.utils.DBUtil;
import com.evdatix.yinjian.comm.utils.LoginUtil;
import com.evdatix.yinjian.comm.utils.StatusBarUtil;
import com.evdatix.yinjian.databinding.ActivityCharacterAudioBinding;
import com.evdatix.yinjian.main.adapter.VoicerAdapter;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

/**
 * 在线合成
 */
public class Character2AudioActivity extends BaseActivity {
    private ActivityCharacterAudioBinding binding;
    /**
     * Created in initData and destroyed in onDestroy; setParam and Convert rely on it being set
     * first.
     */
    private SpeechSynthesizer mTts;
    private ProgressDialog mSaveDialog = null;
    private VoicerAdapter voicerAdapter;
    private List<VoicerBean> mList = new ArrayList<VoicerBean>();
    /**
     * Sent as voice_name; replaced by the value of the tapped item in the voice list.
     */
    private String voicer = "xiaoyan";
    /**
     * Chooses between the cloud and local branches in setParam.
     */
    private String mEngineType = "cloud";
    private int mPercentForBuffering = 0;
    private int mPercentForPlaying = 0;
    private String texts = "";
    private String[] mCloudVoicersEntries;
    private String[] mCloudVoicersValue;
    private SharedPreferences mSharedPreferences;
    private Toast mToast;
    /**
     * Seek bar progress is kept as strings because setParameter takes string values; 50 is the
     * value both default buttons restore.
     */
    private String speed = "50";
    private String pitch = "50";
    private String volume = "50";
    /**
     * Audio format and file extension picked from the popup; selectedNum holds its index there so
     * the popup can preselect it.
     */
    private String audioFormat = "wav";
    private int selectedNum = 0;
    /**
     * Rebuilt by each setParam call, so each conversion writes to a new timestamped file.
     */
    private String filePath = "";
    private String fileName = "";
    /**
     * Preferences file read by setParam; a value stored there wins over the seek bar setting.
     */
    public static final String PREFER_NAME = "com.iflytek.setting";

    @Override
    protected void getBinding() {
        binding = (ActivityCharacterAudioBinding) dataBinding;
    }

    @Override
    protected void initView() {
        String txt = getIntent().getStringExtra("txt");
        if (!StringUtils.isEmpty(txt)) {
            binding.content.setText(txt);
        }
    }

    @Override
    protected void initStatusBarHeight() {
        StatusBarUtil.setMyBarHeight(binding.myTopbar, this);
    }

    @Override
    protected void initData() {
        mTts = SpeechSynthesizer.createSynthesizer(this, mTtsInitListener);
        mCloudVoicersEntries = getResources().getStringArray(R.array.voicer_cloud_entries);
        mCloudVoicersValue = getResources().getStringArray(R.array.voicer_cloud_values);
        mSharedPreferences = getSharedPreferences(PREFER_NAME, MODE_PRIVATE);
        initVoicerList();
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> {
            supportFinishAfterTransition();
        });
        binding.defaultSpeed.setOnClickListener(v -> {
            speed = "50";
            binding.speedSeekBar.setProgress(50);
        });
        binding.defaultPitch.setOnClickListener(v -> {
            pitch = "50";
            binding.pitchSeekBar.setProgress(50);
        });
        binding.speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Progress goes straight into the speed parameter, e.g. 75 becomes "75".
                speed = String.valueOf(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.pitchSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                pitch = String.valueOf(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.formatContainer.setOnClickListener(v -> {
            showPop();
        });
        binding.btnConvert.setOnClickListener(view -> {
            // Called on every press, before synthesis has started or succeeded.
            LoginUtil.reduceUse();
            mSaveDialog = ProgressDialog.show(this, "文字转语音",
                    "正在转换中，请稍等...", true);
            // Text and parameters are read at press time, so changes to the controls apply to the
            // next conversion.
            texts = binding.content.getText().toString();
            setParam();
            // A non-zero code means synthesis did not start, so the dialog is closed here; later
            // failures arrive through onCompleted.
            int code = mTts.synthesizeToUri(texts, filePath, mTtsListener);
            if (code != 0) {
                mSaveDialog.dismiss();
                showTip("语音合成失败");
            }
        });
    }

    private void initVoicerList() {
        // Entries and values are paired by index, the entry shown and the value used as
        // voice_name, so the values array must be at least as long as the entries array.
        for (int i = 0; i < mCloudVoicersEntries.length; i++) {
            mList.add(new VoicerBean(mCloudVoicersEntries[i], mCloudVoicersValue[i]));
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        voicerAdapter = new VoicerAdapter(R.layout.item_voicer, mList);
        binding.chartList.setLayoutManager(manager);
        binding.chartList.setAdapter(voicerAdapter);
        voicerAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Guards against a position outside the list before reading it.
            if (mList.size() > 0 && mList.size() > position) {
                voicer = mList.get(position).getValue();
                voicerAdapter.update(position);
            }
        });
    }

    private void setParam() {
        try {
            if (mTts != null) {
                // 清空参数
                mTts.setParameter("params", null);
                // 根据合成引擎设置相应参数
                if (mEngineType.equals("cloud")) {
                    mTts.setParameter("engine_type", "cloud");
                    // 支持实时音频返回
                    mTts.setParameter("tts_data_notify", "1");
                    mTts.setParameter("voice_name", voicer);
                    // getString returns the seek bar value only when the preference has no stored
                    // value.
                    mTts.setParameter("speed", mSharedPreferences.getString("speed_preference", speed));
                    mTts.setParameter("pitch", mSharedPreferences.getString("pitch_preference", pitch));
                    mTts.setParameter("volume", mSharedPreferences.getString("volume_preference", volume));
                } else {
                    mTts.setParameter("engine_type", "local");
                    mTts.setParameter("voice_name", "");
                }
                // 设置播放器音频流类型
                mTts.setParameter("stream_type", mSharedPreferences.getString("stream_preference", "3"));
                // 播放合成音频时不打断音乐播放
                mTts.setParameter("request_audio_focus", "false");
                // 设置音频保存格式
                mTts.setParameter("audio_format", audioFormat);
                Log.e(TAG, "setParam: " + audioFormat);
                // A millisecond timestamp keeps names distinct; with wav chosen the name is the
                // timestamp followed by _tts.wav.
                fileName = System.currentTimeMillis() + "_tts." + audioFormat;
                filePath = Environment.getExternalStorageDirectory() + "/Download/" + fileName;
                // Synthesis writes the audio here; the listener later reuses filePath and fileName
                // for the database record.
                mTts.setParameter("tts_audio_path", filePath);
                Log.e(TAG, "setParam: " + filePath);
            }
        } catch (Exception e) {
            Log.e(TAG, "setParam: " + e);
        }
    }

    /**
     * 初始化监听。
     */
    private InitListener mTtsInitListener = code -> {
        if (code != 0) {
            Log.e(TAG, "初始化失败: " + code);
        } else {
            Log.e(TAG, ": 初始化成功");
        }
    };
    /**
     * Tips are shown through showTip, which posts to the main thread, so these callbacks may run
     * on any thread.
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            showTip("开始播放");
        }

        @Override
        public void onSpeakPaused() {
            showTip("暂停播放");
        }

        @Override
        public void onSpeakResumed() {
            showTip("继续播放");
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            try {
                Log.e(TAG, "onBufferProgress: " + percent);
                mPercentForBuffering = percent;
                // At 100 percent the audio is treated as complete: the record is stored and the
                // screen closes with result 102 and flag "records".
                if (percent == 100) {
                    mSaveDialog.dismiss();
                    // Stores the text, the output path and name, and the voice that was used.
                    DBUtil.insert(binding.content.getText().toString(), filePath, fileName, "", "pcm", "", voicer);
                    Intent intent = new Intent();
                    intent.putExtra("flag", "records");
                    setResult(102, intent);
                    finish();
                }
            } catch (Exception e) {
                Log.e(TAG, "onBufferProgress: " + e);
            }
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            mPercentForPlaying = percent;
            // Rebuilds the text each time so only the current range is highlighted, begin
            // inclusive and end exclusive; 4 and 9 shade characters 4 to 8.
            SpannableStringBuilder style = new SpannableStringBuilder(texts);
            //设置背景色
            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.GREEN);
            style.setSpan(backgroundColorSpan, beginPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置背景颜色
            EditText resultView = findViewById(R.id.content);
            resultView.setText(style);
        }

        @Override
        public void onCompleted(SpeechError error) {
            // Only errors close the dialog here; success is handled in onBufferProgress.
            if (error != null) {
                mSaveDialog.dismiss();
                showTip("语音合成失败");
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            if (20001 == eventType) {
                obj.getString("session_id");
            }

            if (21001 == eventType) {
                obj.getByteArray("buffer");
            }
        }
    };

    /**
     * Appends data to the end of the file, creating the file first if needed; "rwd" mode writes
     * content changes synchronously to storage.
     */
    private void appendFile(File file, byte[] data) {
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            // 以随机读写的方式打开文件
            RandomAccessFile raf = new RandomAccessFile(file, "rwd");
            long fileLength = file.length();
            // 将文件记录指针移动到文件尾。
            raf.seek(fileLength);
            raf.write(data);
            raf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void showTip(final String str) {
        runOnUiThread(() -> {
            // Cancels the previous toast so rapid messages replace each other instead of queuing.
            if (mToast != null) {
                mToast.cancel();
            }
            mToast = Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT);
            mToast.show();
        });
    }

    private void showPop() {
        // Bottom sheet offering wav and pcm with the current choice preselected; the lambda's
        // parameters shadow the fields, hence the use of this.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asBottomList("录音格式", new String[]{"wav", "pcm"}, null, selectedNum,
                        (selectedNum, audioFormat) -> {
                            this.audioFormat = audioFormat;
                            this.selectedNum = selectedNum;
                            binding.type.setText(audioFormat);
                        })
                .show();
    }

    @Override
    protected void onDestroy() {
        // Stops any synthesis in progress and frees the engine before the activity is torn down.
        if (null != mTts) {
            mTts.stopSpeaking();
            mTts.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_character_audio;
    }
}
