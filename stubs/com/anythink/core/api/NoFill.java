/*
 * Plain stand-in for the AnyThink (TopOn) ad SDK (not rebuilt): no ad ever fills; loads report
 * their failure callback on the main thread.
 */
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

/** The one answer of this stand-in: no fill, told on the main thread. */
public final class NoFill {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NoFill() {
    }

    public static AdError error() {
        return new AdError("4001", "No fill, the ad SDK is not part of this build.");
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }
}
