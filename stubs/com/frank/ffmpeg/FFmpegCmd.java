// Working replacement for com.frank.ffmpeg.FFmpegCmd (FFmpegAndroid, which links FFmpeg into the
// app): runs the `ffmpeg` executable on the PATH with the given arguments on a worker thread.
// Callbacks arrive on that worker thread, as the library's do.
package com.frank.ffmpeg;

import com.frank.ffmpeg.listener.OnHandleListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpegCmd {
    private static final String FFMPEG = "ffmpeg";
    private static final int LOG_TAIL = 5;

    /**
     * commands is an argument vector as the library takes it: its first element is the program
     * name "ffmpeg" and is dropped; any other first element (the screens put "-y" there) is an
     * argument. The result code given to onEnd is the process's exit code, -1 if it could not run.
     */
    public static void execute(final String[] commands, final OnHandleListener listener) {
        Thread thread = new Thread(() -> {
            if (listener != null) {
                listener.onBegin();
            }
            List<String> args = new ArrayList<>(Arrays.asList(commands));
            if (!args.isEmpty() && FFMPEG.equals(args.get(0))) {
                args.remove(0);
            }
            List<String> cmd = new ArrayList<>(Arrays.asList(FFMPEG, "-nostdin", "-hide_banner"));
            cmd.addAll(args);
            ArrayDeque<String> tail = new ArrayDeque<>();
            int result;
            try {
                Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
                try (BufferedReader reader = new BufferedReader(
                        new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (tail.size() == LOG_TAIL) {
                            tail.removeFirst();
                        }
                        tail.addLast(line);
                        if (listener != null) {
                            listener.onMsg(line);
                        }
                    }
                }
                result = process.waitFor();
            } catch (Exception e) {
                tail.addLast(String.valueOf(e));
                result = -1;
            }
            if (listener != null) {
                listener.onEnd(result, String.join("\n", tail));
            }
        }, "ffmpeg-cmd");
        thread.setDaemon(true);
        thread.start();
    }
}
