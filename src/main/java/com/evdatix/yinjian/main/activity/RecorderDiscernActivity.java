/*
 * Records speech through the cloud SpeechRecognizer and accumulates the recognized text in sb,
 * which is shown in the content field together with a character count. initData builds the
 * display-name to language-code map and the names array for the language picker. The picker's
 * choice sets language, which startSpeech reads when it configures each new session. Each play tap
 * starts a timer and a session, and onEndOfSpeech or onError clear the recording flag and reset
 * the button. Save writes the edited text through DBUtil and returns result code 102 with flag
 * "records" to the caller.
 */
package com.evdatix.yinjian.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Selection;
import android.util.Log;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.lxj.xpopup.XPopup;
import com.evdatix.yinjian.R;
import com.evdatix.yinjian.comm.base.activity.BaseActivity;
import com.evdatix.yinjian.comm.utils.DBUtil;
import com.evdatix.yinjian.comm.utils.LoginUtil;
import com.evdatix.yinjian.comm.utils.StatusBarUtil;
import com.evdatix.yinjian.databinding.ActivityRecorderDiscernBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * 语音识别
 */
public class RecorderDiscernActivity extends BaseActivity {

    private ActivityRecorderDiscernBinding binding;
    /**
     * Replaced by a new recognizer on each startSpeech; onDestroy cancels and destroys whichever
     * one is current.
     */
    private SpeechRecognizer sr;
    private Map<String,String> languageCodes = new HashMap<>();
    /**
     * Holds the seven language names from languageCodes. Its size must equal the number of
     * languageCodes entries, or initData overruns the array or leaves null slots.
     */
    private String languageNames[] = new String[7];
    /**
     * Holds the last recognition fragment received, while sb holds all fragments joined across
     * sessions.
     */
    private String content;
    private StringBuilder sb;
    /**
     * Display name used as the key into languageCodes. It must be one of its keys, or the
     * recognizer gets a null language.
     */
    private String language = "中文";
    /**
     * True from a play tap until onEndOfSpeech or onError; while it is true, further taps only
     * show a toast.
     */
    private boolean recordering = false;
    /**
     * Index into languageNames, which follows HashMap iteration order, so index 1 is not
     * guaranteed to be "中文".
     */
    private int checkPosition = 1;

    @Override
    protected void getBinding() {
        binding = (ActivityRecorderDiscernBinding) dataBinding;
    }

    @Override
    protected void initListener() {

        binding.ivBack.setOnClickListener(v -> {
            supportFinishAfterTransition();
        });

        binding.save.setOnClickListener(v -> {
            // Saves what is in the content field, manual edits included, rather than sb, and
            // counts it with length, so 12 characters become "12字".
            String strContent = binding.content.getText().toString();
            int charLength = length(strContent);
            DBUtil.insert(strContent,"",System.currentTimeMillis()+"_txt",charLength+"字","txt"
                    , "00:00:00","xiaoyan");
            // The caller receives result code 102 and the extra flag set to "records".
            Intent intent = new Intent();
            intent.putExtra("flag","records");
            setResult(102,intent);
            finish();
        });

        binding.btnPlay.setOnClickListener(v -> {
            // reduceUse runs on every tap, before the recording check, so it also runs when a
            // session is already active.
            LoginUtil.reduceUse();
            if (!recordering){
                startSpeech();
                recordering=true;
                binding.btnPlay.setImageResource(R.mipmap.pause);
            }else {
                showToast("正在录音中,三秒后停止录音...");
            }
        });

        binding.selectLanguage.setOnClickListener(v -> {

            // The bottom list highlights checkPosition. Choosing an item stores both its text and
            // its index, so the next open highlights the same entry, and the new language takes
            // effect from the next startSpeech.
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                    .asBottomList("识别语言",  languageNames,null, checkPosition,(position, text) -> {
                        language = text;
                        checkPosition = position;
                        binding.txt.setText(text);
                    })
                    .show();
        });

    }

    /**
     * Each key is a picker label and each value is the code passed as the recognizer's language
     * parameter.
     */
    @Override
    protected void initData() {
        // 中文
        languageCodes.put("中文","zh_cn");

        // 英文
        languageCodes.put("英文","en_us");

        // 日语
        languageCodes.put("日语","ja_jp");

        // 韩语
        languageCodes.put("韩语","ko_kr");

        // 俄语
        languageCodes.put("俄语","ru-ru");

        // 法语
        languageCodes.put("法语","fr_fr");

        // 西班牙语
        languageCodes.put("西班牙语","es_es");
        // Fills languageNames in HashMap key order, not insertion order.
        int i=0;
        for (String key : languageCodes.keySet()) {
          languageNames[i]= key;
          i++;
        }

    }

    @Override
    protected void initView() {
        // sb starts empty once per activity; each later session appends to it, so text from
        // several recordings accumulates.
        sb = new StringBuilder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recorder_discern;
    }

    @Override
    protected void initStatusBarHeight() {
        StatusBarUtil.setMyBarHeight(binding.myTopbar,this);
    }


    /**
     * 开始语音识别
     */
    private void startSpeech() {
        // The timer restarts from zero at the start of each session.
        startTimer();
        binding.tip.setText("语音识别中...");
        // When the recognizer is null, all configuration and listening are skipped.
        sr = SpeechRecognizer.createRecognizer(this, i -> {
        });
        if (sr != null) {
            // Clears the grammar and subject parameters, then asks for plain-text results from the
            // cloud engine in the chosen language.
            sr.setParameter("cloud_grammar", null);
            sr.setParameter("subject", null);
            // 设置返回结果格式
            sr.setParameter("result_type", "plain");
            // 设置引擎类型
            sr.setParameter("engine_type", "cloud");
            sr.setParameter("language",languageCodes.get(language));
            sr.setParameter("accent", "mandarin");
            sr.setParameter("vad_bos", 4000 + "");//设置最长静音时间
            sr.setParameter("vad_eos", 3000 + "");//设置静音多久后认为没有说话
            sr.setParameter("asr_ptt","0");
            //开始语音识别，设置监听
            int start = sb.length();
            // start holds sb's length from before this session, so the listener can tell whether
            // this session added any text.
            sr.startListening(new RecognizerListener() {//设置监听
                @Override
                public void onVolumeChanged(int i, byte[] bytes) {//录入的声音振幅发生变化时会调用此方法 i值为振幅  bytes为原始的返回数据
                    Log.d(TAG, "onVolumeChanged: =================" + i);
                    // The amplitude i is only logged; the line view is set to a fixed 100 on every
                    // callback.
                    binding.voicLine.setVolume(100);
                }

                @Override
                public void onBeginOfSpeech() { //开始录音时执行
                    Log.d(TAG, "onBeginOfSpeech: ");
                }

                @Override
                public void onEndOfSpeech() { //停止录音
                    Log.e(TAG, "onEndOfSpeech: ");
                    // sb keeps the earlier sessions' text, so this prompt appears when nothing
                    // has been recognized since this session started.
                    if (sb.length() == start){
                      showToast("录音失败,请尽量靠近手机大声说话");
                    }
                    binding.btnPlay.setImageResource(R.mipmap.play);
                    binding.tip.setText("录音结束");
                    binding.timer.stop();
                    recordering = false;
                }

                @Override
                public void onResult(RecognizerResult recognizerResult, boolean b) {//识别结果
                    content = recognizerResult.getResultString();
                    // Appends this fragment and re-renders the full accumulated text, so text from
                    // earlier sessions stays on screen.
                    sb.append(content);
                    binding.content.setText(sb.toString());
                    int count = length(sb.toString());
                    binding.txtSize.setText(count+"字");
                    // Moves the cursor to the end so further typing continues after the recognized
                    // text.
                    Selection.setSelection(binding.content.getText(),sb.toString().length());
                    Log.e(TAG, "onResult: "+content );
                }

                @Override
                public void onError(SpeechError speechError) {
                    // Resets the same UI and flag as onEndOfSpeech so the next tap can start a new
                    // session; the text in sb is kept.
                    binding.btnPlay.setImageResource(R.mipmap.play);
                    binding.tip.setText("录音失败,请尽量靠近手机大声说话");
                    binding.timer.stop();
                    recordering = false;
                    Log.d(TAG, "onError: ===============" + speechError.getErrorDescription());
                }

                @Override
                public void onEvent(int i, int i1, int i2, Bundle bundle) {

                }

            });
        }
    }

    private void startTimer() {
      try {
          binding.timer.setBase(SystemClock.elapsedRealtime());
          // This is computed right after setBase, so the difference is about 0 ms and the value is
          // 0. The format then becomes "00:%s", which puts "00:" before the chronometer's own
          // elapsed text.
          int hour = (int) ((SystemClock.elapsedRealtime() - binding.timer.getBase()) / 1000 / 60);
          binding.timer.setFormat("0"+String.valueOf(hour)+":"+"%s");
          binding.timer.start();
      }catch (Exception e){
          Log.e(TAG, "startTimer: "+e );
      }
    }

    @Override
    protected void onDestroy() {
        // Cancels any running session before destroying the recognizer, then lets the base class
        // finish.
        if (null != sr) {
            sr.cancel();
            sr.destroy();
        }
        super.onDestroy();
    }

    /**
     * 获取字数
     */
    public static int length(String value) {
        // Both branches add one per char, so the result equals value.length(); for example "ab中"
        // gives 3, and a null value throws.
        int valueLength = 0;
        String chinese = "[\u0391-\uFFE5]";
        //获取字段值的长度，每个字符长度都为1
        for (int i = 0; i < value.length(); i++) {
            //获取一个字符
            String temp = value.substring(i, i + 1);
            //判断是否为中文字符
            if (temp.matches(chinese)) {
                //中文字符长度为1
                valueLength += 1;
            } else {
                //其他字符长度为1
                valueLength += 1;
            }
        }
        return valueLength;
    }
}
