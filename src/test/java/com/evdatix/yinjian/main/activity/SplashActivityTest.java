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

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.evdatix.yinjian.R;
import com.evdatix.yinjian.comm.config.InitAdConfig;
import com.evdatix.yinjian.comm.view.BottomTabView;
import com.zsxf.framework.request.RequestConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        SPUtils.getInstance().clear();
    }

    @After
    public void tearDown() {
        RequestConfig.clearEntriesForTest();
    }

    private SplashActivity answerConsent(int button) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        return splash;
    }

    @Test
    public void agreeingOpensMainWithThreeTabsAfterTheHandOver() {
        SplashActivity splash = answerConsent(AlertDialog.BUTTON_POSITIVE);

        // The config service serves no ad switch: the defaults are stored, no ad is asked for.
        assertEquals("-1", SPUtils.getInstance().getString("app.ad.switch"));
        assertFalse(InitAdConfig.isOpenFlag());
        assertTrue(ShadowLog.getLogsForTag("PlatFormAdUtil").isEmpty());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        BottomTabView tabs = main.findViewById(R.id.bottom_tab_view);
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(3, tabs.getChildCount());
        assertEquals(3, pager.getAdapter().getCount());
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void adSwitchOnTriesTheStartAdAndGoesOnWhenNoneFills() {
        RequestConfig.putEntryForTest("app.ad.switch", "0", "0");

        SplashActivity splash = answerConsent(AlertDialog.BUTTON_POSITIVE);

        assertTrue(InitAdConfig.isOpenFlag());
        assertTrue(InitAdConfig.isOpenPayFlag());
        assertFalse(ShadowLog.getLogsForTag("PlatFormAdUtil").isEmpty());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingRemovesTheAppTasks() {
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        shadowOf(am).setAppTasks(Collections.singletonList(task));

        SplashActivity splash = answerConsent(AlertDialog.BUTTON_NEGATIVE);

        assertTrue(((ShadowAppTask) Shadow.extract(task)).isFinishedAndRemoved());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
