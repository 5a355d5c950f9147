/*
 * Runs as a single Robolectric test that walks the app from launch to its main screen and reports
 * what is shown there. Every wait is done by driving the main looper by hand. The decor view is
 * measured and laid out by hand at a fixed size before it is read or drawn, so the printed texts
 * and the saved PNGs depend on those sizes and waits.
 */
package com.evdatix.yinjian;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdatix.yinjian.main.activity.MainActivity;
import com.evdatix.yinjian.main.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app in its host (Robolectric stands in for the device): opens SplashActivity, agrees
 * to the consent dialog, lets the 2.5 s hand-over run, then prints what MainActivity shows on each
 * tab and saves target/start-tab-N.png. Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * 720 x 1280 px is the configured 360 x 640 dp screen at xhdpi's 2x density.
     */
    private static final int W = 720;
    private static final int H = 1280;

    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("Splash asks: " + ((TextView) consent.findViewById(android.R.id.message)).getText());
        consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // 2600 ms runs the clock just past the 2.5 s hand-over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));

        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash hands over to: " + next.getComponent().getClassName());
        // MainActivity is built from the intent the splash started, so it receives the same
        // extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View decor = main.getWindow().getDecorView();
        ViewGroup tabs = main.findViewById(R.id.bottom_tab_view);
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        for (int tab = 0; tab < 3; tab++) {
            // Lays out again before each click, so the views have their sizes for the current tab.
            layOut(decor);
            tabs.getChildAt(tab).performClick();
            // frames for the pager's page scroll
            for (int frame = 0; frame < 40; frame++) {
                // 40 frames of 20 ms give the scroll 800 ms of clock, with a layout and a draw
                // after each frame.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                layOut(decor);
                decor.draw(new Canvas(bitmap));
            }
            System.out.println("== Tab " + (tab + 1) + " ==");
            printTexts(decor);
            // Clears to transparent before the final draw, so nothing from the scroll frames
            // remains in the saved image.
            bitmap.eraseColor(0);
            decor.draw(new Canvas(bitmap));
            File png = new File("target/start-tab-" + (tab + 1) + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("(screen saved to " + png.getPath() + ")");
        }
    }

    private static void layOut(View decor) {
        decor.measure(View.MeasureSpec.makeMeasureSpec(W, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(H, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, W, H);
    }

    /** The texts of the views that are visible on the screen, top to bottom as laid out. */
    private static void printTexts(View view) {
        // A view that is hidden or lies wholly off screen, such as a pager page out of view, is
        // skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are left out of the listing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
