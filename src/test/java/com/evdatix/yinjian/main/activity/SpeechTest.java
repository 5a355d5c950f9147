/*
 * Robolectric tests for the text-to-speech, speech recognition and audio-to-text screens. Each
 * test starts signed in with the recording and storage permissions granted. Screens reached from
 * the home tab go through openFromHome, which first answers the speech SDK consent. Work that
 * finishes off the main thread is waited on with await, which sleeps in real time and idles the
 * main looper between checks; pass is built on it for fixed real-time waits. The audio-to-text
 * tests point the stored api_host at a local AsrServer and count the screen's log lines to learn
 * how many uploads and polls ran.
 */
package com.evdatix.yinjian.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.evdatix.yinjian.Screens;
import com.evdatix.yinjian.App;
import com.evdatix.yinjian.R;
import com.evdatix.yinjian.comm.db.entity.Records;
import com.evdatix.yinjian.comm.utils.DBUtil;
import com.evdatix.yinjian.main.TestMedia;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.SpeechError;
import com.zsxf.server.AsrServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class SpeechTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signedIn() {
        Screens.signedIn();
        // Granted before every test, so no screen stops at a runtime permission request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Taps a speech entry of the home tab, agrees to the speech SDK's consent, taps it again. */
    private <T extends Activity> T openFromHome(int entryId, Class<T> screen) {
        // With the flag false, the first tap shows the consent dialog instead of starting the
        // screen; the assertNull below checks that nothing started.
        App.init_xf = false;
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(entryId).performClick();
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        assertNull(shadowOf(main).getNextStartedActivity());
        consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the consent button before the second tap.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(entryId).performClick();
        // The screen is started for a result, and its intent is reused to build it so its extras
        // carry over.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 600 rounds of 50 ms, about 30 s. Real sleeps are needed because the synthesis
        // and network work run outside the main looper.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition never became true within the limit.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void textToSpeechWritesTheWavAndSavesItsRecord() throws Exception {
        Character2AudioActivity activity = openFromHome(R.id.home_text_audio, Character2AudioActivity.class);
        ((TextView) activity.findViewById(R.id.content)).setText("你好 hello");
        RecyclerView voicers = activity.findViewById(R.id.chart_list);
        // Measuring and laying out the RecyclerView makes it create child views; child 1, the
        // second voicer, is expected to be xiaoyu.
        voicers.measure(0, 0);
        voicers.layout(0, 0, 2000, 200);
        voicers.getChildAt(1).performClick();
        activity.findViewById(R.id.btn_convert).performClick();

        await(activity::isFinishing);
        assertEquals(102, shadowOf(activity).getResultCode());
        Records record = DBUtil.findAll(true).get(0);
        assertEquals("xiaoyu", record.getVoicer());
        assertTrue(record.getLink().endsWith("_tts.wav"));
        File wav = new File(record.getLink());
        // Longer than a canonical 44-byte WAV header and tagged RIFF, so samples follow the
        // header.
        assertTrue(wav.length() > 44);
        assertEquals("RIFF", new String(Files.readAllBytes(wav.toPath()), 0, 4, "US-ASCII"));
    }

    @Test
    public void textToSpeechRefusesEmptyTextAndWritesRawPcm() throws Exception {
        // Built directly rather than from the home tab; with empty text the convert tap only shows
        // the failure toast and the screen stays open.
        Character2AudioActivity activity = Robolectric.buildActivity(Character2AudioActivity.class).setup().get();
        activity.findViewById(R.id.btn_convert).performClick();
        assertEquals("语音合成失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.format_container).performClick();
        // Choosing item 1 of the format dialog switches the output type label to pcm.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("pcm", ((TextView) activity.findViewById(R.id.type)).getText().toString());
        ((TextView) activity.findViewById(R.id.content)).setText("hello");
        activity.findViewById(R.id.btn_convert).performClick();
        await(activity::isFinishing);
        File pcm = new File(DBUtil.findAll(true).get(0).getLink());
        assertTrue(pcm.getName().endsWith("_tts.pcm"));
        byte[] samples = Files.readAllBytes(pcm.toPath());
        // An even, non-trivial byte count with no RIFF tag shows that bare samples without a WAV
        // header were written.
        assertTrue(samples.length > 1000 && samples.length % 2 == 0);
        assertFalse(new String(samples, 0, 4, "US-ASCII").equals("RIFF"));
    }

    @Test
    public void textToSpeechFailingAfterItStartsClosesTheWaitAndSaysSo() throws Exception {
        // A file where the Download folder should be: the synthesis starts, then cannot write.
        File download = new File(Environment.getExternalStorageDirectory(), "Download");
        download.delete();
        // createNewFile returns false if anything is still at that path, so this also checks that
        // the plain file is in place.
        assertTrue(download.createNewFile());
        Character2AudioActivity activity = Robolectric.buildActivity(Character2AudioActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.content)).setText("hello");
        activity.findViewById(R.id.btn_convert).performClick();
        // Captured right after the tap, while the synthesis wait is showing.
        Dialog wait = ShadowDialog.getLatestDialog();
        await(() -> !wait.isShowing());
        assertEquals("语音合成失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void recognitionEndsOnSilenceAndSavesTypedText() {
        RecorderDiscernActivity activity = openFromHome(R.id.home_discern, RecorderDiscernActivity.class);
        ImageView button = activity.findViewById(R.id.btn_play);
        button.performClick();
        // getCreatedFromResId tells which drawable the button shows; pause means a session is
        // running.
        assertEquals(R.mipmap.pause, shadowOf(button.getDrawable()).getCreatedFromResId());

        // The silent microphone: end of speech after the screen's 3 s vad_eos.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(R.mipmap.play, shadowOf(button.getDrawable()).getCreatedFromResId());
        assertEquals("录音结束", ((TextView) activity.findViewById(R.id.tip)).getText().toString());
        assertEquals("录音失败,请尽量靠近手机大声说话", ShadowToast.getTextOfLatestToast());

        ((TextView) activity.findViewById(R.id.content)).setText("你好 world");
        activity.findViewById(R.id.save).performClick();
        assertEquals(102, shadowOf(activity).getResultCode());
        Records record = DBUtil.findAll(true).get(0);
        // The typed text is stored in coverImage and its length in views: "你好 world" is two Han
        // characters, a space and five letters, which gives 8.
        assertEquals("你好 world", record.getCoverImage());
        assertEquals("txt", record.getSign());
        assertEquals("8字", record.getViews());
    }

    @Test
    public void recognitionErrorLetsTheNextTapRecordAgain() throws Exception {
        RecorderDiscernActivity activity = openFromHome(R.id.home_discern, RecorderDiscernActivity.class);
        ImageView button = activity.findViewById(R.id.btn_play);
        button.performClick();

        // The recognizer reports an error (no network) to the screen's listener, as the SDK does;
        // the listener class takes the screen and the text length at the session's start.
        Constructor<?> listener = Class.forName(RecorderDiscernActivity.class.getName() + "$1")
                .getDeclaredConstructors()[0];
        // "$1" is the screen's first anonymous class; the test relies on it having a single
        // constructor, which is not public, hence setAccessible.
        listener.setAccessible(true);
        ((RecognizerListener) listener.newInstance(activity, 0)).onError(new SpeechError(20001, "网络连接发生异常"));

        // After the error, the next tap must start a new session: the pause icon and the
        // recognising tip show it did.
        button.performClick();
        assertEquals(R.mipmap.pause, shadowOf(button.getDrawable()).getCreatedFromResId());
        assertEquals("语音识别中...", ((TextView) activity.findViewById(R.id.tip)).getText().toString());
    }

    @Test
    public void audioToTextShowsTheRecognisedWordsThenCopiesAndSaves() throws Exception {
        // Port 0 lets the server take any free port; getUrl then reports the one it got.
        AsrServer server = AsrServer.start(0);
        try {
            SPUtils.getInstance().put("api_host", server.getUrl());
            File speech = new File(app.getCacheDir(), "memo_en.wav");
            // espeak-ng speaks an English sentence into a WAV file, and ffmpeg turns it into the
            // mp3 the screen is given.
            TestMedia.run("espeak-ng", "-w", speech.getPath(), "the weather is nice today, let us walk in the park");
            File audio = new File(app.getCacheDir(), "memo_en.mp3");
            TestMedia.run("ffmpeg", "-v", "error", "-y", "-i", speech.getPath(), audio.getPath());
            ActivityController<Audio2WordActivity> controller = convert(audio);
            Audio2WordActivity activity = controller.get();
            TextView content = activity.findViewById(R.id.content);

            await(() -> content.getText().length() > 0);
            String text = content.getText().toString();
            // The recognised text must not contain the file name; the message shows the text if it
            // does.
            assertFalse(text, text.contains("memo"));

            activity.findViewById(R.id.btn_copy).performClick();
            ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

            activity.findViewById(R.id.btn_save).performClick();
            // This screen answers with result code 103, where the other screens use 102.
            assertEquals(103, shadowOf(activity).getResultCode());
            Records record = DBUtil.findAll(true).get(0);
            assertEquals(text, record.getCoverImage());
            assertEquals("txt", record.getSign());
            // The first screen is destroyed before the second conversion, so only one is polling.
            controller.destroy();

            // Silence: the server answers an empty text; the wait closes without a failure toast.
            File silent = new File(app.getCacheDir(), "quiet.mp3");
            // The lavfi anullsrc source gives 3 s of silent 16 kHz mono audio.
            TestMedia.run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "anullsrc=r=16000:cl=mono",
                    "-t", "3", silent.getPath());
            // Counted before the conversion, so an equal count afterwards proves no toast
            // appeared.
            int toasts = ShadowToast.shownToastCount();
            controller = convert(silent);
            Dialog wait = ShadowDialog.getLatestDialog();
            await(() -> !wait.isShowing());
            assertEquals(toasts, ShadowToast.shownToastCount());
            assertEquals("", ((TextView) controller.get().findViewById(R.id.content)).getText().toString());
            controller.get().findViewById(R.id.btn_copy).performClick();
            assertEquals("无内容!", ShadowToast.getTextOfLatestToast());
            // The clipboard still holds the earlier text, so copying empty content did not
            // overwrite it.
            assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            controller.destroy();
        } finally {
            server.stop();
        }
    }

    @Test
    public void audioToTextStopsPollingOnFailureAndWhenLeft() throws Exception {
        // A missing file: nothing to convert, the wait closes.
        convert(new File(app.getCacheDir(), "missing.mp3"));
        // With no file, the wait is already closed right after setup, with no waiting.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        AsrServer server = AsrServer.start(0);
        try {
            SPUtils.getInstance().put("api_host", server.getUrl());
            File notAudio = new File(app.getCacheDir(), "notes.mp3");
            // Plain text under an mp3 name: the server accepts the upload but cannot convert it.
            Files.write(notAudio.toPath(), "not audio".getBytes("UTF-8"));

            // Left once the task id has come back (the first poll is 1 s later): no poll follows.
            ActivityController<Audio2WordActivity> controller = convert(notAudio);
            // One "fileConvert: " line means the task id has come back.
            await(() -> logged(line -> line.startsWith("fileConvert: ")) == 1);
            controller.destroy();
            // Four real seconds cover the 1 s first-poll delay several times; zero polls means
            // destroying the screen cancelled its timer.
            pass(4000);
            assertEquals(0, logged("fetchResult: "::equals));

            // The server reports that the conversion failed: one poll, then no more.
            controller = convert(notAudio);
            Dialog failed = ShadowDialog.getLatestDialog();
            await(() -> !failed.isShowing());
            pass(4000);
            assertEquals(1, logged("fetchResult: "::equals));
            controller.destroy();

            // The network fails while polling: one failure toast, then no more polls.
            controller = convert(notAudio);
            // ShadowLog keeps lines for the whole test, so the two earlier sessions' lines plus
            // this one make 3.
            await(() -> logged(line -> line.startsWith("fileConvert: ")) == 3);
            // Stopping the server after the task id has come back makes the next poll fail on the
            // network.
            server.stop();
            Dialog unreachable = ShadowDialog.getLatestDialog();
            await(() -> !unreachable.isShowing());
            int toasts = ShadowToast.shownToastCount();
            assertEquals("转换失败", ShadowToast.getTextOfLatestToast());
            pass(4000);
            // Two in all: one from the failed-conversion session and one from this session.
            assertEquals(2, logged("fetchResult: "::equals));
            assertEquals(toasts, ShadowToast.shownToastCount());
            controller.destroy();
        } finally {
            server.stop();
        }
    }

    /** How many lines the audio-to-text screen has logged that match (each poll logs "fetchResult: "). */
    private static long logged(Predicate<String> line) {
        // Counts every matching line logged under the screen's tag during this test.
        return ShadowLog.getLogsForTag("Audio2WordActivity").stream().filter(item -> line.test(item.msg)).count();
    }

    /** Lets millis of real time pass (the poll timer has its own thread), idling the main looper. */
    private static void pass(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // Built on await, so the wait is also capped at about 30 s.
        await(() -> System.currentTimeMillis() >= end);
    }

    /** Opens the audio-to-text screen on a file, as a picked file opens it. */
    private ActivityController<Audio2WordActivity> convert(File audio) {
        Intent intent = new Intent(app, Audio2WordActivity.class).putExtra("path", audio.getPath());
        // setup() runs the lifecycle, so the conversion begins as soon as this returns.
        return Robolectric.buildActivity(Audio2WordActivity.class, intent).setup();
    }
}
