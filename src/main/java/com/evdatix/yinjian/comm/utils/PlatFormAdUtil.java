package com.evdatix.yinjian.comm.utils;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.splashad.api.ATSplashAd;
import com.evdatix.yinjian.main.activity.SplashActivity;

/**
 * The app's ads through AdToponUtils: the start ad on the splash screen and the screen
 * (interstitial) ad. Whatever becomes of the start ad (dismissed, no fill, timeout), the splash
 * screen goes on to the main screen.
 */
public class PlatFormAdUtil {
    private static final String TAG = "PlatFormAdUtil";

    public static final String SPLASH_PLACEMENT_ID = "b_recording_2_splash";
    public static final String SCREEN_PLACEMENT_ID = "b_recording_2_screen";

    public static void getStartAd(SplashActivity activity, FrameLayout container) {
        AdToponUtils adToponUtils = new AdToponUtils(activity, activity, TAG);
        adToponUtils.showSplashAd(SPLASH_PLACEMENT_ID, "", container, "", new AdToponUtils.StartListener() {
            @Override
            public void onAdLoaded(ATSplashAd ad) {
                activity.goToMainActivity();
            }

            @Override
            public void onNoAdError(ATSplashAd ad) {
                activity.goToMainActivity();
            }

            @Override
            public void onAdDismiss(ATSplashAd ad) {
                activity.goToMainActivity();
            }

            @Override
            public void onAdLoadTimeout(ATSplashAd ad) {
                activity.goToMainActivity();
            }
        });
    }

    /**
     * Shows an interstitial on activity; with finish true the activity closes when the ad's video
     * fails to play (a failed load is only logged).
     */
    public static void getScreenAd(Activity activity, String scenarioId, boolean finish) {
        AdToponUtils adToponUtils = new AdToponUtils(activity, activity, TAG);
        adToponUtils.showATInterstitialAd(SCREEN_PLACEMENT_ID, scenarioId, new AdToponUtils.InterstitialListener() {
            @Override
            public void onAdLoaded(ATInterstitial ad) {
                Log.d(TAG, "screen ad shown");
            }

            @Override
            public void onNoAdError(ATInterstitial ad) {
                if (finish) {
                    activity.finish();
                }
            }
        });
    }
}
