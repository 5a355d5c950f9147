/*
 * Robolectric tests for the records tab in MainActivity and for the batch manage screen. setUp
 * writes a 2 KB file and inserts three rows: an audio row with that file, an audio row whose file
 * does not exist, and a text row. It then gives them distinct modification times so ordering is
 * deterministic. open builds MainActivity and keeps the RecordsFragment's view; list, title and
 * tap locate rows through Screens.row. The tests cover dropping stale rows, search and sort, the
 * time format, play and speak toggling, deletes from the edit menu, the pay switch in front of
 * sharing, the storage permission before import, and batch deletion.
 */
package com.evdatix.yinjian.main.fragment;

import static com.evdatix.yinjian.Screens.CANCEL;
import static com.evdatix.yinjian.Screens.OK;
import static com.evdatix.yinjian.Screens.clickDialog;
import static com.evdatix.yinjian.Screens.idle;
import static com.evdatix.yinjian.Screens.nextStarted;
import static com.evdatix.yinjian.Screens.pickDialogItem;
import static com.evdatix.yinjian.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.evdatix.yinjian.App;
import com.evdatix.yinjian.R;
import com.evdatix.yinjian.Screens;
import com.evdatix.yinjian.comm.db.entity.Records;
import com.evdatix.yinjian.comm.utils.DBUtil;
import com.evdatix.yinjian.comm.utils.PermissionUtil;
import com.evdatix.yinjian.main.activity.AudioSearchActivity;
import com.evdatix.yinjian.main.activity.MainActivity;
import com.evdatix.yinjian.main.activity.RecordMangeActivity;
import com.evdatix.yinjian.member.view.MemberActivity;
import com.iflytek.cloud.SpeechSynthesizer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordsFragmentTest {
    private File audio;
    private MainActivity activity;
    private View tab;

    @Before
    public void setUp() throws Exception {
        Screens.signedIn();
        // Only the file's presence matters; it is what keeps this row from being dropped as stale.
        audio = new File(RuntimeEnvironment.getApplication().getFilesDir(), "a.mp3");
        try (FileOutputStream out = new FileOutputStream(audio)) {
            out.write(new byte[2048]);
        }
        // an audio row, a row whose file is gone, and a text row as the recognition screen saves it
        DBUtil.insert("v2a", audio.getPath(), "a.mp3", "2KB", "audio", "00:00:02", "");
        DBUtil.insert("v2a", "/sdcard/Download/gone.mp3", "gone.mp3", "1KB", "audio", "00:00:01", "");
        DBUtil.insert("你好世界", "", "123_txt", "4字", "txt", "00:00:00", "xiaoyan");
        List<Records> rows = DBUtil.findAll(false);
        for (int i = 0; i < rows.size(); i++) {
            // The dates follow findAll order: rows 0, 1 and 2 get 1000, 2000 and 3000 ms after the
            // epoch.
            rows.get(i).setModfiy(new Date(1000L * (i + 1)));
            DBUtil.update(rows.get(i));
        }
    }

    private void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecordsFragment) {
                // requireView throws if the fragment has no view; tab stays null if no
                // RecordsFragment is attached.
                tab = f.requireView();
            }
        }
    }

    private RecyclerView list() {
        return tab.findViewById(R.id.record_list);
    }

    private String title(int position) {
        return ((TextView) row(list(), position, R.id.record_name)).getText().toString();
    }

    @Test
    public void listDropsStaleRowsKeepsTextRowsAndSearchesAndSorts() {
        open();
        // The row whose file is missing was deleted from the database itself, not just hidden.
        assertEquals(2, DBUtil.findAll(false).size());
        assertEquals("共2个录音", ((TextView) tab.findViewById(R.id.record_size)).getText().toString());
        assertEquals("a.mp3", title(0));
        assertEquals("123_txt", title(1));
        // The text row's middle button offers conversion to audio instead of the audio action.
        assertEquals("转音频", ((TextView) row(list(), 1, R.id.record_mid)).getText().toString());

        EditText search = tab.findViewById(R.id.search_txt);
        // The filter applies as the text changes, with no separate search tap.
        search.setText("txt");
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("123_txt", title(0));
        search.setText("");
        assertEquals(2, list().getAdapter().getItemCount());

        tab.findViewById(R.id.btn_sort).performClick();
        assertEquals("123_txt", title(0));
        assertEquals("a.mp3", title(1));
    }

    @Test
    public void rowsShowAnAfternoonTimeOnTheTwentyFourHourClock() {
        for (Records records : DBUtil.findAll(false)) {
            // Months are zero-based in GregorianCalendar, hence the constant; 15:04 tells a
            // 24-hour "15" from a 12-hour "03".
            records.setModfiy(new GregorianCalendar(2024, Calendar.MARCH, 5, 15, 4, 5).getTime());
            DBUtil.update(records);
        }
        open();
        assertEquals("2024-03-05 15:04:05", ((TextView) row(list(), 0, R.id.record_time)).getText().toString());
    }

    @Test
    public void tappingAnotherRowPlaysOrSpeaksItAndTheSameRowStopsIt() throws Exception {
        File two = new File(audio.getParent(), "two.mp3");
        try (FileOutputStream out = new FileOutputStream(two)) {
            out.write(new byte[2048]);
        }
        DBUtil.insert("v2a", two.getPath(), "two.mp3", "2KB", "audio", "00:00:02", "");
        DBUtil.insert("再见", "", "456_txt", "2字", "txt", "00:00:00", "xiaoyan");
        // Registering a 5000 ms duration is what lets ShadowMediaPlayer prepare these sources.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(two.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // Marks the speech SDK as initialised before the tab opens, so tapping a text row can
        // speak.
        App.init_xf = true;
        open();
        RecordsFragment records = (RecordsFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RecordsFragment).findFirst().get();
        // mTts is private, so it is read by reflection to ask whether it is speaking.
        Field tts = RecordsFragment.class.getDeclaredField("mTts");
        tts.setAccessible(true);

        tap("a.mp3");
        tap("two.mp3");
        // The second file is playing, so tapping another row switched playback to it.
        assertTrue(records.player.isPlaying());
        assertEquals(DataSource.toDataSource(two.getPath()), shadowOf(records.player).getDataSource());
        tap("two.mp3");
        assertFalse(records.player.isPlaying());

        tap("123_txt");
        tap("456_txt");
        assertTrue(((SpeechSynthesizer) tts.get(records)).isSpeaking());
        tap("456_txt");
        assertFalse(((SpeechSynthesizer) tts.get(records)).isSpeaking());
    }

    private void tap(String title) {
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            if (title.equals(title(i))) {
                // Clicks every row with that title; the titles are distinct in these tests.
                row(list(), i, R.id.item_container).performClick();
            }
        }
    }

    @Test
    public void editMenuDeletesTextAndAudioRows() {
        open();
        // Row 1 is the text row; its menu item 0 followed by OK deletes it.
        row(list(), 1, R.id.btn_edit).performClick();
        pickDialogItem(0);
        clickDialog(OK);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, DBUtil.findAll(false).size());

        row(list(), 0, R.id.btn_edit).performClick();
        // On the audio row the delete is item 3; confirming it also removes the file from disk.
        pickDialogItem(3);
        clickDialog(OK);
        assertTrue(DBUtil.findAll(false).isEmpty());
        assertFalse(audio.exists());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void payWallThenShareThroughAChooser() {
        // With the pay switch at "0", sharing and converting both send the user to MemberActivity.
        SPUtils.getInstance().put("app.pay.switch", "0");
        open();
        row(list(), 0, R.id.btn_shared).performClick();
        assertEquals(MemberActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        row(list(), 1, R.id.btn_toWord).performClick();
        assertEquals(MemberActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        SPUtils.getInstance().put("app.pay.switch", "1");
        row(list(), 0, R.id.btn_shared).performClick();
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The audio file is shared as a content URI under the app's FileProvider authority; the
        // text row is shared as EXTRA_TEXT instead.
        Uri uri = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.evdatix.yinjian.fileprovider", uri.getAuthority());

        row(list(), 1, R.id.btn_shared).performClick();
        Intent text = nextStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("你好世界", text.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void importAsksForStoragePermissionFirst() {
        open();
        tab.findViewById(R.id.btn_add).performClick();
        // Cancelling the permission prompt leaves import unstarted.
        clickDialog(CANCEL);
        assertNull(nextStarted(activity));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.permissions);
        tab.findViewById(R.id.btn_add).performClick();
        Intent intent = nextStarted(activity);
        assertEquals(AudioSearchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("audio_import", intent.getStringExtra("type"));
    }

    @Test
    public void manageSelectsAndDeletesInBatches() {
        // Opened without the tab, so the stale row was never dropped: three rows, and deleting one
        // leaves 2.
        RecordMangeActivity manage = Robolectric.buildActivity(RecordMangeActivity.class).setup().get();
        RecyclerView rows = manage.findViewById(R.id.record_list);
        row(rows, 0, 0).performClick();
        manage.findViewById(R.id.btn_del).performClick();
        clickDialog(OK);
        assertEquals(2, DBUtil.findAll(false).size());
        assertEquals(2, rows.getAdapter().getItemCount());

        TextView selectAll = manage.findViewById(R.id.btn_select);
        selectAll.performClick();
        // Once everything is selected, the button label changes to the deselect-all text.
        assertEquals("取消全选", selectAll.getText().toString());
        manage.findViewById(R.id.btn_del).performClick();
        clickDialog(OK);
        assertTrue(DBUtil.findAll(false).isEmpty());
        // With every row deleted, the empty state is shown.
        assertEquals(View.VISIBLE, manage.findViewById(R.id.empty_container).getVisibility());
    }
}
