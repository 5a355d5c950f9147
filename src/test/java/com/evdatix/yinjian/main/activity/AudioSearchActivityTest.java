/*
 * Drives the audio picker screen under Robolectric against MediaStore rows, and checks Mp3Finder
 * on those same rows. Before each test, setUp adds five rows: three one-second files from make, a
 * 100-byte file written by hand, and a row with no file behind it. The third addRow argument is
 * true on every row except ring.mp3. Each test opens a fresh screen through open with a "type"
 * extra, and pickFirst taps the first row and then confirm, which leads to the screen that gets
 * started, the merge result or the import.
 */
package com.evdatix.yinjian.main.activity;

import static com.evdatix.yinjian.Screens.row;
import static com.evdatix.yinjian.main.TestMedia.addRow;
import static com.evdatix.yinjian.main.TestMedia.make;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdatix.yinjian.R;
import com.evdatix.yinjian.comm.db.entity.Records;
import com.evdatix.yinjian.comm.utils.DBUtil;
import com.evdatix.yinjian.main.Mp3Finder;
import com.evdatix.yinjian.main.TestMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The audio picker over MediaStore rows, and Mp3Finder on the same rows. */
@RunWith(RobolectricTestRunner.class)
public class AudioSearchActivityTest {
    private File song;

    @Before
    public void setUp() throws Exception {
        TestMedia.host();
        // song is kept because the routing, import and Mp3Finder tests compare paths and length
        // against it, and its folder holds the other files.
        song = make("song.mp3", 1);
        addRow(song.getPath(), "audio/mpeg", true);
        addRow(make("voice.wav", 1).getPath(), "audio/x-wav", true);
        addRow(make("ring.mp3", 1).getPath(), "audio/mpeg", false);
        // Written by hand rather than with make, so this row points at 100 zero bytes with no
        // audio in them.
        File tiny = new File(song.getParent(), "tiny.aac");
        try (FileOutputStream out = new FileOutputStream(tiny)) {
            out.write(new byte[100]);
        }
        addRow(tiny.getPath(), "audio/aac", true);
        // Only a row is added here; no file is ever written at gone.mp3.
        addRow(song.getParent() + "/gone.mp3", "audio/mpeg", true);
    }

    @Test
    public void listsExistingAudioAndFiltersByPath() {
        Activity screen = open("speed");
        RecyclerView list = screen.findViewById(R.id.audio_list);
        EditText search = screen.findViewById(R.id.search_txt);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.empty).getVisibility());
        // Filtering matches the typed text against the path, so "voice" leaves only the voice.wav
        // row. Setting the box back to an empty string restores all three.
        search.setText("voice");
        assertEquals(1, list.getAdapter().getItemCount());
        // A term that matches nothing hides the list and shows the empty view.
        search.setText("nothing");
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty).getVisibility());
        search.setText("");
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void sizesOverAMegabyteShowInMegabytes() throws Exception {
        File big = new File(song.getParent(), "big.mp3");
        try (FileOutputStream out = new FileOutputStream(big)) {
            // 1119 KiB is 1,145,856 bytes, and dividing by 1024 twice gives about 1.093, which the
            // row is expected to show as "1.09M".
            out.write(new byte[1119 * 1024]);
        }
        addRow(big.getPath(), "audio/mpeg", true);
        Activity screen = open("cut");
        ((EditText) screen.findViewById(R.id.search_txt)).setText("big");
        assertEquals("1.09M", ((TextView) row(screen.findViewById(R.id.audio_list), 0, R.id.record_size)).getText().toString());
    }

    @Test
    public void aSearchDropsThePickMadeBefore() {
        Activity screen = open("cut");
        ((RecyclerView) screen.findViewById(R.id.audio_list)).getChildAt(0).performClick();
        ((EditText) screen.findViewById(R.id.search_txt)).setText("voice");
        // A pick on row 0 made before typing a search no longer counts. Confirm then gives the
        // same no-selection toast and starts nothing.
        screen.findViewById(R.id.btn_sure).performClick();
        assertEquals("请先选择音频数据", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void routesThePickedFileByType() {
        Activity screen = open("cut");
        screen.findViewById(R.id.btn_sure).performClick();
        assertEquals("请先选择音频数据", ShadowToast.getTextOfLatestToast());
        // Each type is paired by index with the screen it should start. A null type leads to
        // Audio2WordActivity, and every started screen gets the picked file under "path".
        String[] types = {"cut", "speed", "volume", null};
        Class<?>[] screens = {AudioCutActivity.class, AudioSpeedActivity.class, VolumeChangeActivity.class,
                Audio2WordActivity.class};
        for (int i = 0; i < types.length; i++) {
            Intent next = shadowOf(pickFirst(open(types[i]))).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(song.getPath(), next.getStringExtra("path"));
        }
        // A "merge" pick starts no screen. It hands the path back as the result, uses the "code"
        // extra (333 here) as the result code, and finishes.
        Activity merge = Robolectric.buildActivity(AudioSearchActivity.class,
                new Intent().putExtra("type", "merge").putExtra("code", 333)).setup().get();
        pickFirst(merge);
        assertEquals(333, shadowOf(merge).getResultCode());
        assertEquals(song.getPath(), shadowOf(merge).getResultIntent().getStringExtra("path"));
        assertTrue(merge.isFinishing());
    }

    @Test
    public void importCopiesThePickedFileAndSavesARecord() {
        // Importing is expected to copy the file under its own name with the "导入_" prefix, store a
        // record that points at the copy, and finish with result code 102.
        Activity screen = pickFirst(open("audio_import"));
        Records record = DBUtil.findAll(true).get(0);
        File copy = new File(record.getLink());
        assertEquals("导入_song.mp3", copy.getName());
        assertEquals(song.length(), copy.length());
        assertEquals(102, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void mp3FinderListsOnlyMusicMp3Rows() {
        String[] found = new Mp3Finder(RuntimeEnvironment.getApplication().getContentResolver())
                .getAllMp3Files().toArray(new String[0]);
        // Only the two rows flagged true with audio/mpeg come back, in insertion order. gone.mp3
        // is included even though it has no file, so the finder does not check the disk.
        assertArrayEquals(new String[]{song.getPath(), song.getParent() + "/gone.mp3"}, found);
    }

    private static Activity open(String type) {
        // setup() runs the activity up to resumed and visible, so the list is laid out and its
        // rows can be clicked at once.
        return Robolectric.buildActivity(AudioSearchActivity.class, new Intent().putExtra("type", type)).setup().get();
    }

    /** Taps the first row, then the confirm button. */
    private static Activity pickFirst(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.audio_list);
        list.getChildAt(0).performClick();
        // Idling lets work posted by the row click run before confirm is pressed.
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.btn_sure).performClick();
        return screen;
    }
}
