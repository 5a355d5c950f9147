// Working replacement for com.frank.ffmpeg.listener.OnHandleListener (FFmpegAndroid): the
// callbacks of an FFmpegCmd run.
package com.frank.ffmpeg.listener;

public interface OnHandleListener {
    void onBegin();

    void onProgress(int progress, int duration);

    /** One line of FFmpeg's log. */
    void onMsg(String msg);

    /** result is FFmpeg's exit code (0 = success); resultMsg the last lines of its log. */
    void onEnd(int result, String resultMsg);
}
