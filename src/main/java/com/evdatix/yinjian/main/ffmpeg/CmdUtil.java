package com.evdatix.yinjian.main.ffmpeg;

import android.os.Environment;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * FFmpeg command formats and the file paths the audio tool screens work with. The screens fill a
 * format with String.format and split the result on single spaces, so no argument may hold one.
 */
public class CmdUtil {
    private static final String TAG = "CmdUtil";

    /**
     * Cut: input, start second, length in seconds, output. The output is encoded for its suffix.
     */
    public static final String AUDIO_CUT = "ffmpeg -y -i %s -ss %s -t %s -vn %s";

    /**
     * Speed: input, speed factor (0.5 to 2 on the screen), output. atempo keeps the pitch.
     */
    public static final String AUDIO_SPEED = "ffmpeg -y -i %s -filter:a atempo=%s -vn %s";

    /**
     * Copies the file at path into the app's cache under name and returns the copy's path. The
     * screens pass fixed names without spaces, so the copy can go into a split command even when
     * the source path has spaces.
     */
    public static String copyFile(String path, String name) {
        File dest = new File(Utils.getApp().getCacheDir(), name);
        // A copy left by an earlier run is replaced.
        FileUtils.delete(dest);
        if (!FileUtils.copy(new File(path), dest)) {
            Log.e(TAG, "copyFile: failed " + path);
        }
        return dest.getAbsolutePath();
    }

    /**
     * The path an output named name + suffix is written to: the Download folder of external
     * storage, beside the app's other saved audio.
     */
    public static String outPutFile(String name, String suffix) {
        File dir = new File(Environment.getExternalStorageDirectory() + "/Download");
        FileUtils.createOrExistsDir(dir);
        return new File(dir, name + suffix).getAbsolutePath();
    }

    /**
     * The extension of the file name in path with its dot, e.g. ".mp3", or "" when it has none.
     */
    public static String getSuffix(String path) {
        if (StringUtils.isEmpty(path)) {
            return "";
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(dot) : "";
    }
}
