// Working replacement for linc.com.library.AudioTool (an FFmpeg audio toolkit): the steps
// Video2AudioActivity chains, each run at once with the `ffmpeg` executable on the PATH on the
// calling thread. Every step works on the current file and makes its output the current file.
package linc.com.library;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import linc.com.library.callback.OnFileComplete;

public class AudioTool {
    private static final String TMP_PREFIX = "tmp_audio_file_";

    private final File tmpDirectory;
    private final List<File> tmpFiles = new ArrayList<>();
    private File audio;

    private AudioTool(Context context) {
        tmpDirectory = context.getCacheDir();
    }

    public static AudioTool getInstance(Context context) {
        return new AudioTool(context);
    }

    /** The file to work on: an audio file or a video with an audio track. */
    public AudioTool withAudio(File audio) throws FileNotFoundException {
        if (!audio.exists()) {
            throw new FileNotFoundException(audio.getPath());
        }
        this.audio = audio;
        return this;
    }

    /**
     * Cancels what both stereo channels share (a centred voice) by taking left minus right into a
     * mono track. A mono track has no sides to tell it from and passes unchanged.
     */
    public AudioTool removeVocal(OnFileComplete onCompleteCallback) throws IOException {
        File out = newTmpFile(".wav");
        if (run("-i", audio.getPath(), "-vn", "-af", "pan=mono|c0=c0-c1", out.getPath()) == 0) {
            audio = out;
        }
        notify(onCompleteCallback, out);
        return this;
    }

    /** Copies the current file to fullPath. */
    public AudioTool saveCurrentTo(String fullPath) throws IOException {
        File dest = new File(fullPath);
        FileUtils.delete(dest);
        if (!FileUtils.copy(audio, dest)) {
            throw new IOException("cannot save to " + fullPath);
        }
        return this;
    }

    /** Encodes the audio track of the current file into an mp3 and hands that file on. */
    public AudioTool convertVideoToAudio(OnFileComplete onCompleteCallback) throws IOException {
        File out = newTmpFile(".mp3");
        if (run("-i", audio.getPath(), "-vn", out.getPath()) == 0) {
            audio = out;
        }
        notify(onCompleteCallback, out);
        return this;
    }

    /** Deletes the intermediate files. */
    public void release() {
        for (File f : tmpFiles) {
            FileUtils.delete(f);
        }
        tmpFiles.clear();
    }

    private File newTmpFile(String suffix) {
        File f = new File(tmpDirectory, TMP_PREFIX + System.nanoTime() + suffix);
        tmpFiles.add(f);
        return f;
    }

    private static void notify(OnFileComplete callback, File out) {
        if (callback != null) {
            callback.onComplete(out);
        }
    }

    private static int run(String... args) throws IOException {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-hide_banner", "-y"));
        cmd.addAll(Arrays.asList(args));
        Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            while (reader.readLine() != null) {
                // drained so that FFmpeg never blocks on a full pipe
            }
        }
        try {
            return process.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }
}
