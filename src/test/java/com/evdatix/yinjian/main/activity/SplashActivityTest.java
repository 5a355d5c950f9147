/*
 * Robolectric tests for the splash screen's consent dialog. answerConsent builds the splash,
 * presses one dialog button and advances the main looper 2600 ms so delayed posts run. Agreeing
 * must store the served switches, try the start ad and open MainActivity, whose three tabs and
 * report entry are then checked. This must still happen when a shadowed analytics init throws.
 * Refusing must finish and remove the app's tasks and start nothing. Preferences are cleared
 * before and after each test.
 */
package com.evdatix.yinjian.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.evdatix.yinjian.R;
import com.evdatix.yinjian.comm.config.InitAdConfig;
import com.evdatix.yinjian.comm.view.BottomTabView;
import com.umeng.commonsdk.UMConfigure;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    @After
    public void clearPreferences() {
        // SPUtils keeps its cache across tests: the served switches (pay on) stay with this class.
        SPUtils.getInstance().clear();
    }

    private SplashActivity answerConsent(int button) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Moves the looper clock 2600 ms forward, so delayed posts within that span run without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        return splash;
    }

    @Test
    public void agreeingStoresTheServedSwitchesTriesTheStartAdAndOpensMain() {
        SplashActivity splash = answerConsent(AlertDialog.BUTTON_POSITIVE);

        // The config service serves ads and pay on, the report entry and a filing number.
        assertTrue(InitAdConfig.isOpenFlag());
        assertTrue(InitAdConfig.isOpenPayFlag());
        assertEquals("0", SPUtils.getInstance().getString("app.jubao.switch"));
        // Non-empty means the service sent a filing number.
        assertFalse(SPUtils.getInstance().getString("app.filing.switch").isEmpty());
        // No start ad fills, so the splash goes on after the hand-over.
        assertFalse(ShadowLog.getLogsForTag("PlatFormAdUtil").isEmpty());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        BottomTabView tabs = main.findViewById(R.id.bottom_tab_view);
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(3, tabs.getChildCount());
        assertEquals(3, pager.getAdapter().getCount());
        // Clicking the third tab selects page 2, since pager positions start at 0.
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        View report = main.findViewById(R.id.reply);
        // With the served report switch at "0", the report entry is shown on this page.
        assertEquals(View.VISIBLE, report.getVisibility());
        report.performClick();
        assertEquals(ReportActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** An analytics SDK whose start-up throws. */
    @Implements(UMConfigure.class)
    public static class ThrowingAnalytics {
        @Implementation
        protected static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
            throw new IllegalStateException("analytics start-up failed");
        }
    }

    @Test
    @Config(shadows = ThrowingAnalytics.class, instrumentedPackages = "com.umeng.commonsdk")
    public void aThrowingSdkStepStillLeavesTheSplashForMain() {
        SplashActivity splash = answerConsent(AlertDialog.BUTTON_POSITIVE);
        assertTrue(InitAdConfig.isOpenFlag());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingRemovesTheAppTasks() {
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        // The ActivityManager shadow returns this one task, so the splash has a task to remove.
        shadowOf(am).setAppTasks(Collections.singletonList(task));

        SplashActivity splash = answerConsent(AlertDialog.BUTTON_NEGATIVE);

        // The task shadow records whether finishAndRemoveTask was called on it.
        assertTrue(((ShadowAppTask) Shadow.extract(task)).isFinishedAndRemoved());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
