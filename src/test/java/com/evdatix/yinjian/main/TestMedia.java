/*
 * Prepares the Robolectric host for tests that handle real audio and video. Files are produced by
 * the ffmpeg tools on the build machine, and their measured lengths are fed to the shadow media
 * player and metadata retriever, so the app sees true durations. host must run first, since it
 * sets the static mediaStore that addRow writes into and installs the player's length lookup.
 * Every external command goes through run, which fails the test on a non-zero exit.
 */
package com.evdatix.yinjian.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;

import com.evdatix.yinjian.Screens;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The host's part for the audio tool tests: media files made with ffmpeg, their length for the
 * player, a MediaStore provider for authority "media", and a signed-in user.
 */
public final class TestMedia {
    /**
     * Set by host; addRow uses it, so it stays null until host has run.
     */
    public static MediaStoreProvider mediaStore;

    /** Signs in, registers MediaStore and lets the player know each file's length (ffprobe). */
    public static void host() throws Exception {
        Screens.signedIn();
        mediaStore = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // DataSource keeps its path in a private field, read by reflection for each player.
        Field source = DataSource.class.getDeclaredField("dataSource");
        source.setAccessible(true);
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            try {
                // ffprobe gives seconds and the player wants milliseconds: 2.5 s becomes 2500. A
                // lookup that fails gives null.
                return new ShadowMediaPlayer.MediaInfo((int) (duration((String) source.get(ds)) * 1000), 0);
            } catch (Exception e) {
                return null;
            }
        });
    }

    /** A 440 Hz tone of seconds in external storage; name's extension picks the format, .mp4 adds a picture. */
    public static File make(String name, int seconds) {
        File file = new File(Environment.getExternalStorageDirectory(), "Music/" + name);
        file.getParentFile().mkdirs();
        // A lavfi sine source makes the tone; -y overwrites a file left from an earlier run.
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y", "-f", "lavfi",
                "-i", "sine=f=440:d=" + seconds));
        if (name.endsWith(".mp4")) {
            // For .mp4, a 64x64 colour video of the same length is added, encoded as mpeg4 with
            // aac audio.
            cmd.addAll(Arrays.asList("-f", "lavfi", "-i", "color=s=64x64:d=" + seconds, "-c:v", "mpeg4", "-c:a", "aac"));
        }
        cmd.add(file.getPath());
        run(cmd.toArray(new String[0]));
        // The retriever is given the same millisecond length the player gets.
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION,
                String.valueOf((int) (duration(file.getPath()) * 1000)));
        return file;
    }

    public static double duration(String path) {
        // csv=p=0 prints only the number and a line break, which trim removes.
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", path).trim());
    }

    /** The loudest sample in dB. */
    public static double maxVolume(String path) {
        // volumedetect prints a line such as max_volume: -3.5 dB to stderr, which gives -3.5; -f
        // null - throws the output away.
        Matcher m = Pattern.compile("max_volume: (-?[\\d.]+) dB")
                .matcher(run("ffmpeg", "-hide_banner", "-i", path, "-af", "volumedetect", "-f", "null", "-"));
        if (!m.find()) fail("no volume for " + path);
        return Double.parseDouble(m.group(1));
    }

    /** Adds a MediaStore row for the file. */
    public static void addRow(String path, String mime, boolean music) {
        ContentValues row = new ContentValues();
        row.put("_data", path);
        row.put("mime_type", mime);
        row.put("is_music", music ? 1 : 0);
        mediaStore.insert(Uri.parse("content://media/external/file"), row);
    }

    /** Runs the main looper until the condition holds (async ffmpeg runs post their results). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 600 rounds of 50 ms, about 30 s, checking the condition before each round.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // One last idle runs results posted during the final sleep before the check.
        ShadowLooper.idleMainLooper();
        if (!condition.getAsBoolean()) fail("timed out");
    }

    public static String run(String... cmd) {
        try {
            // stderr is merged into the output, so ffmpeg's error and volumedetect text is
            // captured.
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // A non-zero exit fails the test, with the command's output as the message.
            assertEquals(out, 0, p.waitFor());
            return out;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** MediaStore's files table, queried with the caller's SQL like the real provider. */
    public static class MediaStoreProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // An in-memory database, so each provider starts with an empty table.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, mime_type TEXT, _size INTEGER,"
                    + " date_modified INTEGER, is_music INTEGER DEFAULT 0, title TEXT, _display_name TEXT,"
                    + " datetaken INTEGER, date_added INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The uri is ignored; the selection, arguments and sort go straight into SQL, with no
            // grouping.
            return db.query("files", projection, selection, args, null, null, sort);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, db.insert("files", null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
