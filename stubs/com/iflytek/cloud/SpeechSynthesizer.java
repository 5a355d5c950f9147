/*
 * Working replacement for the speech SDK's SpeechSynthesizer: synthesizeToUri has Debian's
 * espeak-ng write the file (a wav file, or for "pcm" its raw 16-bit mono samples at 22050 Hz),
 * with the voice, speed, pitch and volume parameters mapped onto espeak-ng's options, then
 * reports buffer progress 100 and completion on the main thread.
 * Speaking aloud (startSpeaking / isSpeaking / stopSpeaking) is a plain stand-in for the device
 * (not rebuilt): begin, then completed after about the time the text takes to say.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private static final String TAG = "SpeechSynthesizer";
    /** Returned by synthesizeToUri when nothing can be synthesized (no text or no path). */
    private static final int ERROR_INVALID_PARAM = 20012;
    private static final int ERROR_ENGINE = 21003;
    /** espeak-ng variants; each voicer name gets one of them, so voicers sound different. */
    private static final String[] VARIANTS = {"f3", "m3", "f2", "m1", "f4", "m2", "f1", "m4", "f5", "m5"};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private Runnable pendingCompletion;
    private boolean speaking;

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            synthesizer.handler.post(() -> listener.onInit(0));
        }
        return synthesizer;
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

    public int synthesizeToUri(String text, String uri, SynthesizerListener listener) {
        if (text == null || text.trim().isEmpty() || uri == null || uri.isEmpty()) {
            return ERROR_INVALID_PARAM;
        }
        boolean pcm = "pcm".equalsIgnoreCase(params.get(SpeechConstant.AUDIO_FORMAT));
        String[] command = espeakCommand(text);
        new Thread(() -> {
            SpeechError error = null;
            try {
                File out = new File(uri);
                if (out.getParentFile() != null) {
                    out.getParentFile().mkdirs();
                }
                File wav = pcm ? File.createTempFile("tts", ".wav") : out;
                error = runEspeak(command, text, wav);
                if (error == null && pcm) {
                    writeSamples(wav, out);
                }
                if (pcm) {
                    wav.delete();
                }
            } catch (Exception e) {
                error = new SpeechError(ERROR_ENGINE, String.valueOf(e));
            }
            SpeechError result = error;
            handler.post(() -> {
                if (result == null) {
                    listener.onBufferProgress(100, 0, text.length(), null);
                } else if (Setting.showLog) {
                    Log.e(TAG, "synthesizeToUri: " + result.getErrorDescription());
                }
                listener.onCompleted(result);
            });
        }, "espeak-ng").start();
        return 0;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        stopSpeaking();
        speaking = true;
        handler.post(listener::onSpeakBegin);
        // About four characters a second at normal speed.
        long millis = Math.max(500, text == null ? 0 : text.length() * 250L);
        pendingCompletion = () -> {
            speaking = false;
            pendingCompletion = null;
            listener.onCompleted(null);
        };
        handler.postDelayed(pendingCompletion, millis);
        return 0;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public void stopSpeaking() {
        if (pendingCompletion != null) {
            handler.removeCallbacks(pendingCompletion);
            pendingCompletion = null;
        }
        speaking = false;
    }

    public boolean destroy() {
        stopSpeaking();
        return true;
    }

    private String[] espeakCommand(String text) {
        // Mandarin for text with Han characters, English otherwise.
        String language = text.matches("(?s).*\\p{IsHan}.*") ? "cmn" : "en";
        String voicer = params.get(SpeechConstant.VOICE_NAME);
        String variant = VARIANTS[voicer == null ? 0 : Math.floorMod(voicer.hashCode(), VARIANTS.length)];
        // 0..100 with 50 as normal -> espeak-ng's words per minute (175 normal), pitch 0..99
        // (50 normal) and amplitude 0..200 (100 normal).
        int speed = param(SpeechConstant.SPEED);
        int pitch = param(SpeechConstant.PITCH);
        int volume = param(SpeechConstant.VOLUME);
        return new String[]{"espeak-ng", "-v", language + "+" + variant,
                "-s", String.valueOf(80 + speed * 19 / 10), "-p", String.valueOf(Math.min(99, pitch)),
                "-a", String.valueOf(volume * 2), "--stdin", "-w"};
    }

    private int param(String key) {
        try {
            return Math.max(0, Math.min(100, Integer.parseInt(params.get(key))));
        } catch (Exception e) {
            return 50;
        }
    }

    private static SpeechError runEspeak(String[] command, String text, File wav) throws Exception {
        String[] full = new String[command.length + 1];
        System.arraycopy(command, 0, full, 0, command.length);
        full[command.length] = wav.getPath();
        Process process = new ProcessBuilder(full).redirectErrorStream(true).start();
        try (OutputStream in = process.getOutputStream()) {
            in.write(text.getBytes(StandardCharsets.UTF_8));
        }
        String output = readAll(process.getInputStream());
        int code = process.waitFor();
        if (code != 0 || !wav.isFile() || wav.length() == 0) {
            return new SpeechError(ERROR_ENGINE, "espeak-ng exit " + code + ": " + output.trim());
        }
        return null;
    }

    /** Copies the samples of a wav file's "data" chunk into a raw pcm file. */
    private static void writeSamples(File wav, File pcm) throws Exception {
        try (RandomAccessFile in = new RandomAccessFile(wav, "r");
             OutputStream out = new FileOutputStream(pcm)) {
            long pos = 12;
            while (pos + 8 <= in.length()) {
                in.seek(pos);
                byte[] id = new byte[4];
                in.readFully(id);
                long size = Integer.reverseBytes(in.readInt()) & 0xffffffffL;
                if ("data".equals(new String(id, StandardCharsets.US_ASCII))) {
                    // espeak-ng writing to a file may leave the size unset; take the rest then.
                    long end = size == 0 || size == 0xffffffffL ? in.length() : Math.min(in.length(), pos + 8 + size);
                    byte[] buffer = new byte[8192];
                    for (long left = end - pos - 8; left > 0; ) {
                        int n = in.read(buffer, 0, (int) Math.min(buffer.length, left));
                        if (n < 0) {
                            break;
                        }
                        out.write(buffer, 0, n);
                        left -= n;
                    }
                    return;
                }
                pos += 8 + size + (size & 1);
            }
        }
        throw new IllegalStateException("no data chunk in " + wav);
    }

    private static String readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
