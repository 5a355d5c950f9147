/*
 * Runs each audio tool screen end to end under Robolectric on media from TestMedia.make, using
 * waitFor to wait on background work until a toast, a new player or the finish appears. Tool
 * screens are opened the way the picker starts them, with the file under "path". The merge screen
 * instead gets both inputs by answering the search screen it starts. After a successful run,
 * assertSaved presses save and checks the newest record's length and sign, plus the result handed
 * back. Several tests read the private mediaPlayer field to check the player after closing,
 * merging again or leaving.
 */
package com.evdatix.yinjian.main.activity;

import static com.evdatix.yinjian.main.TestMedia.duration;
import static com.evdatix.yinjian.main.TestMedia.make;
import static com.evdatix.yinjian.main.TestMedia.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdatix.yinjian.R;
import com.evdatix.yinjian.comm.db.entity.Records;
import com.evdatix.yinjian.comm.utils.DBUtil;
import com.evdatix.yinjian.main.TestMedia;
import com.github.gzuliyujiang.wheelpicker.NumberPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Cut, merge, speed, volume and video to audio, each run by its screen on files made by ffmpeg. */
@RunWith(RobolectricTestRunner.class)
public class AudioToolsTest {

    @Before
    public void setUp() throws Exception {
        TestMedia.host();
    }

    @Test
    public void cutFromSecondOneForTwoSecondsSavesATwoSecondRecord() throws Exception {
        Activity screen = open(AudioCutActivity.class, make("four.mp3", 4));
        // The first press with no start time is refused through ToastUtils, so utilToast reads its
        // text rather than ShadowToast's.
        click(screen, R.id.btn_cut);
        assertEquals("请设置开始时间", utilToast());
        pick(screen, R.id.start_time, 1);
        // The saved record must last two seconds. That means the end wheel's value 2 is read as a
        // length counted from second 1, not as the second where the cut stops.
        pick(screen, R.id.end_time, 2);
        click(screen, R.id.btn_cut);
        waitFor(() -> "截取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertSaved(screen, 2);
    }

    @Test
    public void startCanBeChosenAgainOverTheWholeTrack() throws Exception {
        Activity screen = open(AudioCutActivity.class, make("four.mp3", 4));
        pick(screen, R.id.start_time, 2);
        // The second pick of 3 is accepted and shown, so the first choice does not narrow the
        // start wheel.
        pick(screen, R.id.start_time, 3);
        assertEquals("3秒", ((TextView) screen.findViewById(R.id.start_time)).getText().toString());
    }

    @Test
    public void cutAndSpeedReleaseTheirPlayerWhenClosed() throws Exception {
        for (Class<? extends Activity> type : Arrays.asList(AudioCutActivity.class, AudioSpeedActivity.class)) {
            ActivityController<? extends Activity> controller = control(type, make("four.mp3", 4));
            MediaPlayer player = player(controller.get());
            // After the whole pause, stop, destroy sequence the player must be in END, the state
            // ShadowMediaPlayer enters on release.
            controller.pause().stop().destroy();
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }

    @Test
    public void mergeNeedsBothFilesAndGivesTheirSummedLength() throws Exception {
        Activity screen = Robolectric.buildActivity(AudioMergeActivity.class).setup().get();
        choose(screen, R.id.btn_add1, 222, make("one.mp3", 1));
        // With only the first slot filled, merge is refused with a toast.
        click(screen, R.id.btn_merge);
        assertEquals("请检查是否上传完整待合并音频", ShadowToast.getTextOfLatestToast());
        choose(screen, R.id.btn_add2, 333, make("two.wav", 2));
        click(screen, R.id.btn_merge);
        waitFor(() -> "音频合并成功".equals(ShadowToast.getTextOfLatestToast()));
        // One second plus two seconds gives the three seconds expected of the merged file.
        assertSaved(screen, 3);
    }

    @Test
    public void mergingAgainReleasesTheFirstResultAndPlayWorksAfterLeaving() throws Exception {
        ActivityController<AudioMergeActivity> controller = Robolectric.buildActivity(AudioMergeActivity.class).setup();
        Activity screen = controller.get();
        choose(screen, R.id.btn_add1, 222, make("one.mp3", 1));
        choose(screen, R.id.btn_add2, 333, make("two.wav", 2));
        click(screen, R.id.btn_merge);
        // The field is null until the first merge result is loaded, so a non-null player marks the
        // end of that merge.
        waitFor(() -> player(screen) != null);
        MediaPlayer first = player(screen);
        click(screen, R.id.btn_play);
        // Merging again while the first result plays must swap in a new player. Waiting for a
        // different instance and then finding the old one in END shows it was released.
        click(screen, R.id.btn_merge);
        waitFor(() -> player(screen) != first);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertPlaysAfterLeaving(controller);
    }

    @Test
    public void doubleSpeedHalvesTheLengthAndSaveWaitsForApply() throws Exception {
        Activity screen = open(AudioSpeedActivity.class, make("four.mp3", 4));
        // Save is refused until an apply has succeeded.
        click(screen, R.id.btn_save);
        assertEquals("请先音频变速成功后保存哦", ShadowToast.getTextOfLatestToast());
        ((SeekBar) screen.findViewById(R.id.speed_seek_bar)).setProgress(3);
        click(screen, R.id.btn_apply);
        waitFor(() -> "音频变速成功".equals(ShadowToast.getTextOfLatestToast()));
        assertSaved(screen, 2);
    }

    @Test
    public void volumeTwoRaisesTheLevelBySixDecibels() throws Exception {
        File source = make("tone.mp3", 2);
        Activity screen = open(VolumeChangeActivity.class, source);
        ((SeekBar) screen.findViewById(R.id.speed_seek_bar)).setProgress(2);
        click(screen, R.id.btn_apply);
        waitFor(() -> "音量调整成功".equals(ShadowToast.getTextOfLatestToast()));
        Records record = assertSaved(screen, 2);
        assertEquals(TestMedia.maxVolume(source.getPath()) + 6, TestMedia.maxVolume(record.getLink()), 1);
    }

    @Test
    public void volumePlaysAfterLeavingBeforePlay() throws Exception {
        assertPlaysAfterLeaving(control(VolumeChangeActivity.class, make("tone.mp3", 2)));
    }

    @Test
    public void volumeAndSpeedOnAFileThatIsNotAudioCloseTheLoadingAndSayItFailed() throws Exception {
        File source = make("tone.mp3", 2);
        Activity volume = open(VolumeChangeActivity.class, source);
        Activity speed = open(AudioSpeedActivity.class, source);
        // The file is overwritten only after both screens have opened it, so the failure comes
        // from the apply step.
        Files.write(source.toPath(), "not audio".getBytes());
        click(volume, R.id.btn_apply);
        waitFor(() -> "音量调整失败".equals(ShadowToast.getTextOfLatestToast()));
        // A single child under the content frame means no loading view is left layered over the
        // layout after the failure.
        assertEquals(1, ((ViewGroup) volume.findViewById(android.R.id.content)).getChildCount());
        click(speed, R.id.btn_apply);
        waitFor(() -> "音频变速失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tappedVideoBecomesAnMp3Record() throws Exception {
        File video = make("clip.mp4", 2);
        TestMedia.addRow(video.getPath(), "video/mp4", false);
        Activity screen = Robolectric.buildActivity(Video2AudioActivity.class).setup().get();
        ViewGroup list = screen.findViewById(R.id.video_list);
        list.getChildAt(0).performClick();
        // The screen finishes only after a successful extraction. The output is fixed at
        // Download/sound_video.mp3, and ffprobe confirms its stream is really mp3.
        waitFor(screen::isFinishing);
        Records record = DBUtil.findAll(true).get(0);
        assertTrue(record.getLink().endsWith("/Download/sound_video.mp3"));
        assertTrue(TestMedia.run("ffprobe", "-v", "error", "-show_entries", "stream=codec_name",
                "-of", "csv=p=0", record.getLink()).trim().equals("mp3"));
        assertEquals(2, duration(record.getLink()), 0.2);
        assertEquals(102, shadowOf(screen).getResultCode());
    }

    @Test
    public void aFailedExtractionClosesTheProgressDialog() throws Exception {
        File video = make("clip.mp4", 1);
        TestMedia.addRow(video.getPath(), "video/mp4", false);
        // Download is a plain file, so the mp3 cannot be written there.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Download").createNewFile());
        Activity screen = Robolectric.buildActivity(Video2AudioActivity.class).setup().get();
        ((ViewGroup) screen.findViewById(R.id.video_list)).getChildAt(0).performClick();
        waitFor(() -> "提取失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aVideoWithoutSoundGivesNoRecord() throws Exception {
        File video = new File(Environment.getExternalStorageDirectory(), "Music/silent.mp4");
        video.getParentFile().mkdirs();
        // The lavfi color source renders one second of 64x64 video with no audio stream, so there
        // is nothing to extract.
        TestMedia.run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=s=64x64:d=1", "-c:v", "mpeg4", video.getPath());
        TestMedia.addRow(video.getPath(), "video/mp4", false);
        Activity screen = Robolectric.buildActivity(Video2AudioActivity.class).setup().get();
        ((ViewGroup) screen.findViewById(R.id.video_list)).getChildAt(0).performClick();
        waitFor(() -> "提取失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failure must store no record and leave the screen open.
        assertEquals(List.of(), DBUtil.findAll(true));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void videoRowsShowTheirOwnLengthOrNone() throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions on any thread land in the list instead of ending the run, so a crash in
        // background length loading shows in the final assertion. The handler is restored in
        // finally.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // More rows than the grid shows; the odd ones have no length the retriever can read.
        for (int i = 0; i < 30; i++) {
            String path = Environment.getExternalStorageDirectory() + "/Movies/v" + i + ".mp4";
            if (i % 2 == 0) {
                // Even rows get (i + 1) * 1000 ms, so row 4 holds 5000 ms and should show
                // "00:00:05".
                ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, (i + 1) * 1000 + "");
            }
            TestMedia.addRow(path, "video/mp4", false);
        }
        try {
            RecyclerView list = Robolectric.buildActivity(Video2AudioActivity.class).setup().get().findViewById(R.id.video_list);
            waitFor(() -> lengthsShown(list));
            // Scrolling reuses rows at new positions. The second wait checks that a reused row
            // shows its new video's length, not the one it showed before.
            list.scrollBy(0, 1000);
            waitFor(() -> lengthsShown(list));
            assertEquals(List.of(), crashes);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    /** Whether each row on screen shows its own video's length, or nothing when it has none. */
    private static boolean lengthsShown(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            int position = list.getChildAdapterPosition(row);
            // The expectation relies on adapter positions matching the order in which the rows
            // were added.
            String length = position % 2 == 0 ? String.format("00:00:%02d", position + 1) : "";
            if (!length.contentEquals(((TextView) row.findViewById(R.id.time)).getText())) return false;
        }
        return true;
    }

    private static Activity open(Class<? extends Activity> type, File file) {
        // As AudioSearchActivity starts the tool screens.
        Intent intent = new Intent().putExtra("path", file.getPath());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    /** Picks value on the seconds wheel the view opens and confirms. */
    private static void pick(Activity screen, int id, int value) {
        click(screen, id);
        // The latest dialog is the wheel picker that the tapped view just opened.
        NumberPicker picker = (NumberPicker) ShadowDialog.getLatestDialog();
        // Setting the wheel's default value takes the place of scrolling it to that value.
        picker.getWheelView().setDefaultValue(value);
        clickText(picker.getWindow().getDecorView(), "确定");
    }

    /** Taps the add button and answers the search screen it starts with the file. */
    private static void choose(Activity screen, int id, int code, File file) {
        click(screen, id);
        Intent search = shadowOf(screen).getNextStartedActivity();
        assertEquals("merge", search.getStringExtra("type"));
        // Answers the way the search screen does for a merge pick: the chosen code (222 for the
        // first slot, 333 for the second) as the result code, and the file's path.
        shadowOf(screen).receiveResult(search, code, new Intent().putExtra("path", file.getPath()));
    }

    /** As open, with the controller that pauses, resumes and destroys the screen. */
    private static <T extends Activity> ActivityController<T> control(Class<T> type, File file) {
        return Robolectric.buildActivity(type, new Intent().putExtra("path", file.getPath())).setup();
    }

    private static MediaPlayer player(Activity screen) {
        // Reads the private field by its name, so these helpers break if the screens rename
        // mediaPlayer. It is null before any player exists.
        return ReflectionHelpers.getField(screen, "mediaPlayer");
    }

    /** Leaves and comes back while the player is prepared, not playing; play must then play. */
    private static void assertPlaysAfterLeaving(ActivityController<? extends Activity> controller) {
        MediaPlayer player = player(controller.get());
        // As on a device: pause() before start() puts the player in its error state.
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // Leaving and returning before any play is the case under test, and the play button must
        // still start the player afterwards.
        controller.pause().resume();
        click(controller.get(), R.id.btn_play);
        assertTrue(player.isPlaying());
    }

    private static Records assertSaved(Activity screen, double seconds) {
        click(screen, R.id.btn_save);
        // The record at index 0 is taken as the one just saved, since each test starts with an
        // empty store.
        Records record = DBUtil.findAll(true).get(0);
        assertEquals(seconds, duration(record.getLink()), 0.15);
        assertEquals("audio", record.getSign());
        // Result code 103 with flag "records" is what every tool screen is expected to hand back
        // after saving.
        assertEquals(103, shadowOf(screen).getResultCode());
        assertEquals("records", shadowOf(screen).getResultIntent().getStringExtra("flag"));
        return record;
    }

    /** The text of the latest toast of utilcode's ToastUtils, which draws its own view. */
    private static String utilToast() {
        // Idle first so a toast that ToastUtils posted to the main looper has been shown.
        ShadowLooper.idleMainLooper();
        View view = ShadowToast.getLatestToast().getView();
        return String.valueOf(((TextView) view.findViewById(android.R.id.message)).getText());
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // performClick returns true only when a click listener ran, so a matching label with
            // no listener lets the depth-first walk go on to later children.
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
