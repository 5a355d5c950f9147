/*
 * Plain stand-in for the AnyThink (TopOn) ad SDK (not rebuilt): no ad ever fills; loads report
 * their failure callback on the main thread.
 */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.NoFill;

import java.util.Map;

/** Never ready: loadAd() reports onNoAdError. */
public class ATSplashAd {
    private final String placementId;
    private final ATSplashExListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchAdTimeout,
            String defaultAdSourceConfig) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public boolean isAdReady() {
        return false;
    }

    public void loadAd() {
        NoFill.post(() -> {
            if (listener != null) {
                listener.onNoAdError(NoFill.error());
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
    }
}
