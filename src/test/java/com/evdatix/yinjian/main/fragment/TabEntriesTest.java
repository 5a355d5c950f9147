/*
 * Robolectric tests that tap each entry of MainActivity's home and mine views and check which
 * screen it starts. The @Before method resets stored preferences and the static speech-consent
 * flag, sets a user token and grants PermissionUtil.permissions, and only then builds
 * MainActivity, so the activity sees that state from its first creation. The helper open taps an
 * entry, takes the next started Intent, checks its target class and builds that activity from it;
 * tests read extras off the returned Intent.
 */
package com.evdatix.yinjian.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.evdatix.yinjian.App;
import com.evdatix.yinjian.R;
import com.evdatix.yinjian.comm.utils.PermissionUtil;
import com.evdatix.yinjian.comm.utils.ResponseUtils;
import com.evdatix.yinjian.course.view.CourseActivity;
import com.evdatix.yinjian.main.activity.AudioMergeActivity;
import com.evdatix.yinjian.main.activity.AudioSearchActivity;
import com.evdatix.yinjian.main.activity.Character2AudioActivity;
import com.evdatix.yinjian.main.activity.DeclareActivity;
import com.evdatix.yinjian.main.activity.FeedbackActivity;
import com.evdatix.yinjian.main.activity.MainActivity;
import com.evdatix.yinjian.main.activity.PraiseActivity;
import com.evdatix.yinjian.main.activity.RecorderDiscernActivity;
import com.evdatix.yinjian.main.activity.SettingActivity;
import com.evdatix.yinjian.main.activity.SoundRecorderActivity;
import com.evdatix.yinjian.main.activity.Video2AudioActivity;
import com.evdatix.yinjian.main.activity.WebViewActivity;
import com.evdatix.yinjian.member.view.MemberActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TabEntriesTest {
    private MainActivity main;

    @Before
    public void signedInWithPermissions() {
        SPUtils.getInstance().clear();
        App.init_xf = false; // as in a new process: the speech SDK is not yet accepted
        ResponseUtils.setUserToken("tk_entries_test");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.permissions);
        // setup() runs create, start, postCreate, resume and visible, so the activity is resumed
        // and its views are attached before any entry is tapped.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the entry and opens the screen it started; the screen must stay open. */
    private Intent open(int entryId, Class<? extends Activity> expected) {
        main.findViewById(entryId).performClick();
        // Returns and removes the earliest start request not yet read; it is null when none is
        // pending, and the next line then fails with a NullPointerException.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Building the target from the very Intent the tap produced checks that it accepts those
        // extras instead of finishing at once; the simple name labels which screen failed.
        assertFalse(expected.getSimpleName(),
                Robolectric.buildActivity(expected, intent).setup().get().isFinishing());
        return intent;
    }

    @Test
    public void homeEntriesOpenEachTool() {
        open(R.id.home_record, SoundRecorderActivity.class);
        // The speech tools ask for the speech SDK's consent on the first tap.
        main.findViewById(R.id.home_discern).performClick();
        // This first tap only raises the consent dialog. The next open reads the earliest unread
        // start request, so it passes only if accepting starts nothing else first; idling the main
        // looper runs any work the button queued.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        open(R.id.home_discern, RecorderDiscernActivity.class);
        open(R.id.home_text_audio, Character2AudioActivity.class);
        open(R.id.home_video_audio, Video2AudioActivity.class);
        // Four entries lead to AudioSearchActivity and differ only by the type extra: absent here,
        // then cut, speed and volume.
        assertNull(open(R.id.home_audio_word, AudioSearchActivity.class).getStringExtra("type"));
        assertEquals("cut", open(R.id.home_cut, AudioSearchActivity.class).getStringExtra("type"));
        open(R.id.home_merge, AudioMergeActivity.class);
        assertEquals("speed", open(R.id.home_speed, AudioSearchActivity.class).getStringExtra("type"));
        assertEquals("volume", open(R.id.home_volume, AudioSearchActivity.class).getStringExtra("type"));

        RecyclerView courses = main.findViewById(R.id.course_list);
        // The list is measured 720 wide and at most 1280 tall and laid out by hand so its view
        // holders exist; without a layout, findViewHolderForAdapterPosition gives null and the
        // click throws.
        courses.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        courses.layout(0, 0, 720, courses.getMeasuredHeight());
        courses.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent course = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("2", course.getStringExtra("categoryId"));
        assertFalse(Robolectric.buildActivity(CourseActivity.class, course).setup().get().isFinishing());
    }

    @Test
    public void mineEntriesOpenEachScreen() {
        // Static call made before any mine_ entry is tapped; the rest of this test relies on it
        // switching MainActivity to the view that holds those entries.
        MainActivity.changeItem(2);
        open(R.id.mine_setting, SettingActivity.class);
        open(R.id.mine_feedback, FeedbackActivity.class);
        open(R.id.mine_declare, DeclareActivity.class);
        open(R.id.mine_praise, PraiseActivity.class);
        assertEquals("app.user.agreement", open(R.id.mine_agreement, WebViewActivity.class).getStringExtra("configKey"));
        assertEquals("app.privacy.policy", open(R.id.mine_privacy, WebViewActivity.class).getStringExtra("configKey"));
        open(R.id.mine_member, MemberActivity.class);
    }
}
