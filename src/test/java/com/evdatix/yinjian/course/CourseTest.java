/*
 * Drives the course screens against videos the host has been told about. The category list opens a
 * detail screen at the tapped position, the detail list switches the playing video, and a paid
 * position goes to membership instead. Every test starts signed in, and each detail screen is set
 * up and its main looper idled before it is read.
 */
package com.evdatix.yinjian.course;

import static com.evdatix.yinjian.Screens.idle;
import static com.evdatix.yinjian.Screens.nextStarted;
import static com.evdatix.yinjian.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dueeeke.videoplayer.player.VideoView;
import com.evdatix.yinjian.R;
import com.evdatix.yinjian.Screens;
import com.evdatix.yinjian.course.view.CourseActivity;
import com.evdatix.yinjian.course.view.CourseDetailActivity;
import com.evdatix.yinjian.member.view.MemberActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CourseTest {

    @Before
    public void setUp() {
        Screens.signedIn();
    }

    /** The host knows only this video, so a player that plays has opened exactly it. */
    private static void hostKnows(String url) {
        // The media info gives a 5000 ms length and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    private static CourseDetailActivity detail(Intent intent) {
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        // Idling runs whatever setup posted before the screen is read.
        idle();
        return detail;
    }

    private static String text(CourseDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private static int playState(CourseDetailActivity detail) {
        return ((VideoView) detail.findViewById(R.id.dk_player)).getCurrentPlayState();
    }

    @Test
    public void listOfACategoryOpensTheTappedVideoAndTheDetailListSwitches() {
        // Category 1 holds three courses, as asserted below.
        CourseActivity list = Robolectric.buildActivity(CourseActivity.class,
                new Intent().putExtra("categoryId", "1")).setup().get();
        idle();
        RecyclerView rows = list.findViewById(R.id.course_view);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("音频合并：两段合成一段", ((TextView) row(rows, 1, R.id.course_title)).getText().toString());
        // An id of 0 makes row return the item view itself, which is what takes the tap.
        row(rows, 1, 0).performClick();
        Intent open = nextStarted(list);
        assertEquals(CourseDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("categoryId"));
        // The list passes the category and the tapped adapter position on to the detail screen.
        assertEquals(1, open.getIntExtra("pos", -1));

        hostKnows("https://app.example/course/merge.mp4");
        CourseDetailActivity detail = detail(open);
        assertEquals("音频合并：两段合成一段", text(detail, R.id.title));
        // The counter is the position plus one over the list size: pos 1 of 3 items reads 2/3.
        assertEquals("（2/3）", text(detail, R.id.look_num));
        assertEquals(VideoView.STATE_PLAYING, playState(detail));

        // Registered before the tap, so the switched player has its address known.
        hostKnows("https://app.example/course/cut.mp4");
        row(detail.findViewById(R.id.course_detail_view), 0, 0).performClick();
        idle();
        assertEquals("音频剪辑：截取一段音频", text(detail, R.id.title));
        assertEquals(VideoView.STATE_PLAYING, playState(detail));
        // the player's overlay keeps no title of the video before
        ArrayList<View> stale = new ArrayList<>();
        detail.findViewById(R.id.dk_player).findViewsWithText(stale, "音频合并", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(stale.isEmpty());
    }

    @Test
    public void linkedVideoPlaysItsSourceAndPaidPositionsOpenMembership() {
        // Sets the stored app.pay.switch value before the screen reads it; with this value,
        // position 2 of category 2 is paid.
        SPUtils.getInstance().put("app.pay.switch", "0");
        hostKnows("https://app.example/course/asr.mp4");
        CourseDetailActivity detail = detail(new Intent().putExtra("categoryId", "2").putExtra("pos", 1));
        assertEquals("语音转文字", text(detail, R.id.title));
        assertEquals(VideoView.STATE_PLAYING, playState(detail));

        // Tapping the paid row starts MemberActivity and leaves the current video and title in
        // place.
        row(detail.findViewById(R.id.course_detail_view), 2, 0).performClick();
        assertEquals(MemberActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
        assertEquals("语音转文字", text(detail, R.id.title));
    }
}
