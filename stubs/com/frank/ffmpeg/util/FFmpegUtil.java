// Working replacement for com.frank.ffmpeg.util.FFmpegUtil (FFmpegAndroid): builds FFmpeg argument
// vectors for FFmpegCmd.execute. Element 0 is the program name "ffmpeg", which callers may replace
// with an option such as "-y".
package com.frank.ffmpeg.util;

import java.util.ArrayList;
import java.util.List;

public class FFmpegUtil {

    /**
     * Joins the audio files one after another into outputPath, re-encoded for its suffix, so the
     * inputs may differ in format.
     */
    public static String[] concatAudio(List<String> fileList, String outputPath) {
        List<String> cmd = new ArrayList<>();
        cmd.add("ffmpeg");
        StringBuilder filter = new StringBuilder();
        for (int i = 0; i < fileList.size(); i++) {
            cmd.add("-i");
            cmd.add(fileList.get(i));
            filter.append("[").append(i).append(":a]");
        }
        filter.append("concat=n=").append(fileList.size()).append(":v=0:a=1");
        cmd.add("-filter_complex");
        cmd.add(filter.toString());
        cmd.add(outputPath);
        return cmd.toArray(new String[0]);
    }

    /**
     * Scales the volume of inputPath by volume (output = volume * input) into outputPath.
     */
    public static String[] audioVolume(String inputPath, float volume, String outputPath) {
        return new String[]{"ffmpeg", "-i", inputPath, "-af", "volume=" + volume, "-vn", outputPath};
    }
}
