/*
 * Turns a recorded audio file into text through a remote speech service, and lets the user play
 * the audio and copy, share or save the text. initView reads the file path from the intent, builds
 * a MediaPlayer for it, shows an indeterminate progress dialog and calls audio2Word, which uploads
 * the file, logs the upload and asks the server to convert it. The task id from that reply drives
 * resultLoop, a Timer that calls fetchResult until a result or a failure cancels it, and the
 * dialog stays up until then. timer, waveTimer and mediaPlayer are shared between listeners and
 * callbacks, and onDestroy cancels or releases each one that exists.
 */
package com.evdatix.yinjian.main.activity;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.evdatix.yinjian.R;
import com.evdatix.yinjian.comm.base.activity.BaseActivity;
import com.evdatix.yinjian.comm.bean.CommBean;
import com.evdatix.yinjian.comm.utils.DBUtil;
import com.evdatix.yinjian.comm.utils.MyFileUtils;
import com.evdatix.yinjian.comm.utils.ResponseUtils;
import com.evdatix.yinjian.comm.utils.StatusBarUtil;
import com.evdatix.yinjian.comm.utils.UploadHelper;
import com.evdatix.yinjian.databinding.ActivityAudio2wordBinding;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqUploadLogBean;
import com.zsxf.framework.bean.resp.RespUploadBean;
import com.zsxf.framework.request.RequestUpload;
import com.zsxf.framework.util.EmptyUtils;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class Audio2WordActivity extends BaseActivity {

    private ActivityAudio2wordBinding binding;
    private MediaPlayer mediaPlayer;

    /**
     * timer drives the result polling and waveTimer the voice-line animation; each start makes a
     * new Timer, so the field holds the latest one.
     */
    private Timer timer;
    private TimerTask timerTask;
    private Timer waveTimer;

    /**
     * taskId holds the id from the convert reply, and content the last text received from the
     * result poll.
     */
    private String taskId = "";
    private String content = "";
    private String path = "";
    private ProgressDialog mSaveDialog = null;

    @Override
    protected void getBinding() {
        binding = (ActivityAudio2wordBinding) dataBinding;
    }

    private boolean show = true;


    @Override
    protected void initListener() {

        binding.ivBack.setOnClickListener(view -> {
            supportFinishAfterTransition();
        });
        // Saves the text now in the content view as a record named after the current time in
        // milliseconds with a .txt suffix, with size and duration taken from the source audio
        // file. It then returns result code 103 with flag "records" to the caller and closes.
        binding.btnSave.setOnClickListener(view -> {
            try {
                File file = new File(path);
                DBUtil.insert(binding.content.getText().toString(), "", System.currentTimeMillis() + ".txt", MyFileUtils.getSize(file), "txt", MyFileUtils.getDuration(file), "xiaoyan");
                Intent intent = new Intent();
                intent.putExtra("flag", "records");
                setResult(103, intent);
                finish();
            } catch (Exception e) {
                Log.e(TAG, "initListener: " + e);
            }

        });
        binding.btnCopy.setOnClickListener(view -> {
            // Copies only when the content view has text; otherwise a toast is shown and the
            // clipboard is left as it was.
            if (!StringUtils.isEmpty(binding.content.getText().toString())) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", binding.content.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this, "已复制到粘贴板", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "无内容!", Toast.LENGTH_SHORT).show();
            }
        });
        binding.btnShared.setOnClickListener(view -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // The text is sent as it stands, even when empty, to whatever app the user picks in
            // the system chooser.
            sendIntent.putExtra(Intent.EXTRA_TEXT, binding.content.getText().toString());
            startActivity(Intent.createChooser(sendIntent, "分享"));
        });

        // Toggles playback, and does nothing when MediaPlayer.create returned null. Stopping calls
        // prepare again so the next start plays from the beginning, then cancels the wave timer
        // and sets the voice-line volume to 0. Starting makes a new wave timer each time, because
        // a cancelled java.util.Timer cannot be scheduled again.
        binding.btnPlay.setOnClickListener(view -> {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    try {
                        mediaPlayer.stop();
                        mediaPlayer.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    waveTimer.cancel();
                    binding.voicLine.setVolume(0);
                    binding.btnPlay.setImageResource(R.mipmap.play);

                } else {
                    setWaveTimer();
                    mediaPlayer.start();
                    binding.btnPlay.setImageResource(R.mipmap.pause);

                }
            }
        });

        // The completion listener is attached only if the player already exists when this runs. On
        // completion it puts the play icon back and cancels the wave timer.
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(mp -> {
                if (waveTimer != null) {
                    binding.btnPlay.setImageResource(R.mipmap.play);
                    waveTimer.cancel();
                }
            });
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        try {
            // The path extra is used both as a Uri for MediaPlayer.create and as a File path in
            // audio2Word and in the save button.
            path = getIntent().getStringExtra("path");
            mediaPlayer = MediaPlayer.create(this, Uri.parse(path));
            // The dialog is dismissed when the file is missing, when a request fails or throws, or
            // when the result text arrives.
            mSaveDialog = ProgressDialog.show(Audio2WordActivity.this,
                    "音频转文字",
                    "正在转换中，请稍等...", true);
            audio2Word(path);
        } catch (Exception e) {
            // Any exception during setup closes the dialog if it had already been shown.
            Log.e(TAG, "initView: " + e);
            if (mSaveDialog != null) {
                mSaveDialog.dismiss();
            }
        }

    }

    @Override
    protected void initStatusBarHeight() {
        StatusBarUtil.setMyBarHeight(binding.myTopbar, this);
    }


    /**
     * Sets the voice-line volume to 100 every 500 ms, starting after 500 ms. The task runs on the
     * Timer's own thread.
     */
    private void setWaveTimer() {
        waveTimer = new Timer();
        TimerTask waveTimerTask = new TimerTask() {
            @Override
            public void run() {
                binding.voicLine.setVolume(100);
            }
        };
        waveTimer.schedule(waveTimerTask, 500, 500);
    }

    private void audio2Word(String path) {
        File file = new File(path);
        if (file.exists()) {
            // The URL returned by the upload is both logged and sent for conversion. When the file
            // does not exist, a log line is written and the dialog is closed.
            String url = UploadHelper.uploadFile(path);
            saveLog(url, file.getName(), "mp3");
            fileConvert(url);
        } else {
            Log.e(TAG, "audio2Word: 文件不存在");
            mSaveDialog.dismiss();
        }
    }

    /**
     * Starts a server-side conversion of the file at url. The data field of a successful reply is
     * taken as the task id and passed to resultLoop. An unsuccessful reply closes the dialog
     * without a toast, while a network error or a thrown exception closes it and shows "转换失败".
     */
    private void fileConvert(String url) {
        try {
            OkHttpUtils.get().url(UploadHelper.getApiHost() + "/api/asr/convertFile")
                    .addParams("appId", "recording_2")
                    .addParams("reqUrl", url)
                    .addHeader("token", ResponseUtils.getUserToken())
                    .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            mSaveDialog.dismiss();
                            showToast("转换失败");
                            Log.e(TAG, "onError: " + e);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            String realResponse = ResponseBaseUtils.getRealResponse(response);
                            Log.e(TAG, "fileConvert: " + realResponse);
                            if (ResponseUtils.isSuccess(realResponse)) {
                                CommBean commBean = new Gson().fromJson(realResponse, CommBean.class);
                                // If the reply parses to null, polling does not start.
                                if (commBean != null) {
                                    taskId = commBean.getData();
                                    resultLoop(taskId);
                                }
                            } else {
                                mSaveDialog.dismiss();
                            }
                        }
                    });
        } catch (Exception e) {
            mSaveDialog.dismiss();
            showToast("转换失败");
            Log.e(TAG, "fileConvert: " + e);
        }

    }

    private void resultLoop(String taskId) {
        // Each call makes a fresh Timer whose task polls with the same taskId. With the 1000 ms
        // delay and 2000 ms period, requests go out about 1 s, 3 s and 5 s after the convert
        // reply, until fetchResult cancels the timer or onDestroy does. A tick does not wait for
        // the previous reply, so requests can overlap.
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                fetchResult(taskId);
            }
        };
        // 延迟一秒开始每2秒执行一次
        timer.schedule(timerTask, 1000, 2000);
    }

    /**
     * Asks for the conversion result of taskId. A successful reply carries the final text, which
     * is stored in content and shown in the content view.
     */
    private void fetchResult(String taskId) {
        try {
            Log.d(TAG, "fetchResult: ");
            OkHttpUtils.get().url(UploadHelper.getApiHost() + "/api/asr/getConvertResult")
                    .addParams("appId", "recording_2")
                    .addParams("requestNo", taskId)
                    .addHeader("token", ResponseUtils.getUserToken())
                    .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A network error closes the dialog and stops polling.
                            mSaveDialog.dismiss();
                            timer.cancel();
                            showToast("转换失败");
                            Log.e(TAG, "onError: " + e);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            String realResponse = ResponseBaseUtils.getRealResponse(response);
                            Log.e(TAG, "fetchResult: " + realResponse);

                            if (ResponseUtils.isSuccess(realResponse)) {
                                CommBean commBean = new Gson().fromJson(realResponse, CommBean.class);
                                if (commBean != null) {
                                    String data = commBean.getData();
                                    content = data;
                                    binding.content.setText(data);
                                    mSaveDialog.dismiss();
                                    // Polling stops here on a successful reply that parses to a
                                    // CommBean, and on a failure.
                                    if (timer != null) {
                                        timer.cancel();
                                    }
                                }
                            } else {
                                RespCommon respCommon = new Gson().fromJson(realResponse, RespCommon.class);
                                // The "处理失败" message is shown only once, guarded by show, and
                                // stops polling. Any other unsuccessful reply is ignored and the
                                // next tick asks again.
                                if ("处理失败".equals(respCommon.getMsg()) && show) {
                                    mSaveDialog.dismiss();
                                    timer.cancel();
                                    ToastUtils.showShort(respCommon.getMsg());
                                    show = false;
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            // An exception while building or sending the request closes the dialog and shows a
            // toast but leaves timer running, so the next tick asks again.
            mSaveDialog.dismiss();
            showToast("转换失败");
            Log.e(TAG, "fetchResult: " + e);
        }

    }

    /**
     * 上传成功后保存下接口地址
     *
     * @param url      地址
     * @param fileName 文件名称
     * @param suffix   后缀
     */
    private void saveLog(String url, String fileName, String suffix) {
        // Sends a log entry for the upload with an empty requestNo, the suffix passed in ("mp3"
        // from audio2Word), the user token and the app id. The call reports through a callback,
        // and audio2Word goes on to fileConvert without waiting for it. Its outcome is only logged
        // and parsed here and does not affect the conversion.
        try {
            ReqUploadLogBean reqUploadLogBean = new ReqUploadLogBean();
            reqUploadLogBean.setUrl(url);
            reqUploadLogBean.setRequestNo("");
            reqUploadLogBean.setSuffix(suffix);
            reqUploadLogBean.setFileName(fileName);
            reqUploadLogBean.setToken(ResponseUtils.getUserToken());
            reqUploadLogBean.setAppId("recording_2");

            RequestUpload.saveLog(reqUploadLogBean, new StringCallback() {
                @Override
                public void onError(okhttp3.Call call, Exception e, int id) {
                    Log.e(TAG, "resp : " + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String resp = ResponseBaseUtils.getRealResponse(response);
                    Log.e(TAG, "resp : " + resp);
                    if (ResponseBaseUtils.isSuccess(resp)) {
                        RespCommon respCommon = new Gson().fromJson(resp, RespCommon.class);
                        // A code of "0" in the common reply marks a saved log, and the same JSON
                        // is then parsed again as RespUploadBean to read url and requestNo.
                        if ("0".equals(respCommon.getCode())) {
                            RespUploadBean bean = new Gson().fromJson(resp, RespUploadBean.class);
                            String url = bean.getData().getUrl();
                            String requestNo = bean.getData().getRequestNo();
                            if (EmptyUtils.isNotEmpty(requestNo)) {
                                //保存成功并且返回requestNo
                            }
                        } else {
                            EmptyUtils.isEmpty(respCommon.getMsg());
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "saveLog: " + e);
        }

    }

    @Override
    protected void onDestroy() {
        // Cancelling both timers stops any further poll or wave tick once the activity is gone.
        // The null checks cover timers that never started and a player that was never created.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        if (waveTimer != null) {
            waveTimer.cancel();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio2word;
    }
}
