/*
 * Covers the settings, praise and web screens under Robolectric, with a signed-in user set up
 * before each test. Sign-out and account removal go through the confirm dialog and then 500 ms of
 * main looper time, after which the settings screen should have finished. A shadow of the removal
 * request supplies a refusal for the failure case. The praise test reads the QR code back from the
 * shown bitmap with ZXing and checks the saved picture. loaded opens a web screen and reports the
 * URL its WebView last loaded.
 */
package com.evdatix.yinjian.main.activity;

import static com.evdatix.yinjian.Screens.OK;
import static com.evdatix.yinjian.Screens.clickDialog;
import static com.evdatix.yinjian.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdatix.yinjian.R;
import com.evdatix.yinjian.Screens;
import com.evdatix.yinjian.comm.utils.ResponseUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {
    /**
     * One URL serves as both the QR content and the page the web screen must load.
     */
    private static final String PAGE = "https://app.example/app/recording_2";

    @Before
    public void setUp() {
        Screens.signedIn();
    }

    @Test
    public void logOutClearsTheTokenAndHidesTheAccountRows() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.login_out_container).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.remove_container).getVisibility());
        settings.findViewById(R.id.login_out_container).performClick();
        clickDialog(OK);
        assertFalse(ResponseUtils.isLogin());
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        // Closing after sign-out is delayed, so the looper runs 500 ms before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(settings.isFinishing());

        // signed out, the screen opens only to be closed by the sign-in gate, rows hidden
        Robolectric.buildActivity(MainActivity.class).setup();
        // Without a token the screen finishes as soon as it opens, with both account rows hidden.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(View.GONE, again.findViewById(R.id.login_out_container).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.remove_container).getVisibility());
    }

    /** The maker's server answering the account removal with an error code. */
    @Implements(RequestGetUserInfo.class)
    public static class RefusedLogOff {
        /**
         * Stands in for the static request and answers at once with code 500, so no network is
         * used and the refusal reaches the screen on the calling thread.
         */
        @Implementation
        protected static void userLogOff(ReqUser req, StringCallback callback) {
            callback.onResponse("{\"code\":500,\"msg\":\"error\"}", 0);
        }
    }

    private static SettingActivity removeAccount() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.remove_container).performClick();
        clickDialog(OK);
        // Removal, like sign-out, closes the screen only after a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return settings;
    }

    @Test
    public void accountRemovalSignsOut() {
        assertTrue(removeAccount().isFinishing());
        assertFalse(ResponseUtils.isLogin());
        assertEquals("已注销", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The package has to be instrumented because Robolectric applies shadows only to classes it
     * instruments, and this request class is not part of Android.
     */
    @Test
    @Config(shadows = RefusedLogOff.class, instrumentedPackages = "com.zsxf.framework.request")
    public void accountRemovalRefusedByTheServerKeepsTheAccount() {
        // A refusal leaves the screen open and the user signed in.
        assertFalse(removeAccount().isFinishing());
        assertTrue(ResponseUtils.isLogin());
        assertEquals("注销失败，请联系客服", ShadowToast.getTextOfLatestToast());
    }

    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // getPixels fills the array row by row as ARGB ints, the layout RGBLuminanceSource reads.
        // decode throws when no QR code is found, which fails the test.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void praiseShowsTheQrCodeOfTheUrlAndSavesIt() throws Exception {
        PraiseActivity praise = Robolectric.buildActivity(PraiseActivity.class,
                new Intent().putExtra("url", PAGE)).setup().get();
        ImageView qr = praise.findViewById(R.id.qq_qrcode);
        assertEquals(PAGE, decode(((BitmapDrawable) qr.getDrawable()).getBitmap()));

        // The storage permission is granted first, so the download goes ahead without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        praise.findViewById(R.id.dialogDownload).performClick();
        idle();
        // Exactly one non-empty png is expected in the public Pictures folder.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png") && saved[0].length() > 0);
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
    }

    private static String loaded(Intent intent) {
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // Idle so that loading posted during setup has run.
        idle();
        return shadowOf((WebView) page.findViewById(R.id.web_common_view)).getLastLoadedUrl();
    }

    @Test
    public void webPageLoadsTheUrlTheTypedKeyOrTheConfiguredPage() {
        Intent byUrl = new Intent().putExtra("title", "关于").putExtra("url", PAGE);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, byUrl).setup().get();
        assertEquals("关于", ((TextView) page.findViewById(R.id.web_view_title)).getText().toString());
        assertEquals(PAGE, shadowOf((WebView) page.findViewById(R.id.web_common_view)).getLastLoadedUrl());

        // With type "1", the configKey value is loaded as the URL itself.
        assertEquals(PAGE, loaded(new Intent().putExtra("configKey", PAGE).putExtra("type", "1")));
        // Without a type, the key is looked up, and app.user.agreement is expected to resolve to
        // the agreement page.
        assertEquals("https://app.example/pages/user-agreement.html",
                loaded(new Intent().putExtra("configKey", "app.user.agreement")));
    }
}
