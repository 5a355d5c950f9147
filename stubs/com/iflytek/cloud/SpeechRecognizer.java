/*
 * Plain stand-in for the speech SDK's SpeechRecognizer (not rebuilt): the microphone and the
 * recognition cloud. It is a silent microphone: startListening reports the begin of speech, then,
 * after the silence set under "vad_eos" (ms), the end of speech, and never a result.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    /** The SDK's default end-of-speech silence in ms when "vad_eos" is not set. */
    private static final int DEFAULT_VAD_EOS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            recognizer.handler.post(() -> listener.onInit(0));
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            params.clear();
        } else if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    public int startListening(RecognizerListener listener) {
        long silence;
        try {
            silence = Long.parseLong(params.get(SpeechConstant.VAD_EOS));
        } catch (Exception e) {
            silence = DEFAULT_VAD_EOS;
        }
        handler.post(listener::onBeginOfSpeech);
        handler.postDelayed(listener::onEndOfSpeech, silence);
        return 0;
    }

    /** Ends the current session: its listener hears nothing more. */
    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    public boolean destroy() {
        cancel();
        return true;
    }
}
