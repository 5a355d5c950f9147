/*
 * Robolectric tests for the sound recorder screen. The first test records, restarts through the
 * confirmation popup, saves, and checks the one stored row, its file, its title prefix, the result
 * and that the screen finishes. The second swaps in a shadow MediaRecorder whose start() throws a
 * set number of times, to show that a failed start does not block the next tap. The test and the
 * shadow share two static fields: the test sets failures after setup and reads recording after the
 * successful start.
 */
package com.evdatix.yinjian.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaRecorder;
import android.view.View;

import com.evdatix.yinjian.R;
import com.evdatix.yinjian.Screens;
import com.evdatix.yinjian.comm.db.entity.Records;
import com.evdatix.yinjian.comm.utils.DBUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SoundRecorderActivityTest {
    /**
     * Runs before each test, so every test starts from the signed-in state Screens prepares.
     */
    @Before
    public void setUp() {
        Screens.signedIn();
    }

    @Test
    public void recordRestartThenSaveKeepsTheNewRecording() {
        // setup() drives create, start and resume, so the views exist before any click.
        SoundRecorderActivity activity = Robolectric.buildActivity(SoundRecorderActivity.class).setup().get();
        View save = activity.findViewById(R.id.btn_sure);
        activity.findViewById(R.id.btn_recorder).performClick();
        assertEquals(View.VISIBLE, save.getVisibility());

        // Restart asks through recorder_pop; agreeing drops the recording and starts a new one.
        activity.findViewById(R.id.btn_restart).performClick();
        // The popup has its own btn_sure, a different view from the screen's save button, so it is
        // searched inside the dialog.
        Dialog pop = ShadowDialog.getLatestDialog();
        pop.findViewById(R.id.btn_sure).performClick();
        // Runs the posted work, so the replacement recording has started before visibility is
        // checked.
        Screens.idle();
        assertEquals(View.VISIBLE, save.getVisibility());

        save.performClick();
        List<Records> records = DBUtil.findAll(true);
        // Exactly one row shows that the dropped first recording was never stored.
        assertEquals(1, records.size());
        assertTrue(new File(records.get(0).getLink()).exists());
        assertTrue(records.get(0).getTitle().startsWith("录音_"));
        assertEquals(102, shadowOf(activity).getResultCode());
        assertEquals("records", shadowOf(activity).getResultIntent().getStringExtra("flag"));
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(shadows = BusyMicrophone.class)
    public void aFailedStartLetsTheNextTapRecord() {
        SoundRecorderActivity activity = Robolectric.buildActivity(SoundRecorderActivity.class).setup().get();
        // Set after setup, so nothing during start-up can use up the failure.
        BusyMicrophone.failures = 1;
        // Trace with failures = 1: on this tap 1 > 0 throws and leaves 0; on the next tap 0 > 0 is
        // false, so start() runs and leaves -1.
        activity.findViewById(R.id.btn_recorder).performClick();
        activity.findViewById(R.id.btn_recorder).performClick();
        activity.findViewById(R.id.btn_sure).performClick();
        // The saved link must be the output path of the recorder that actually started, the one
        // from the second tap.
        assertEquals(BusyMicrophone.recording, DBUtil.findAll(true).get(0).getLink());
    }

    /** A microphone another app holds: start() fails as often as asked, as the real one does. */
    @Implements(MediaRecorder.class)
    public static class BusyMicrophone extends ShadowMediaRecorder {
        /**
         * Static because Robolectric creates a shadow per recorder instance, which the test cannot
         * reach directly.
         */
        static int failures;
        static String recording;

        @Implementation
        @Override
        protected void start() {
            if (failures-- > 0) throw new IllegalStateException("start failed.");
            super.start();
            // getOutputPath returns what the screen passed to setOutputFile, for the assertion in
            // the test.
            recording = getOutputPath();
        }
    }
}
