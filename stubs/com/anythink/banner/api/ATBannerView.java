/*
 * Plain stand-in for the AnyThink (TopOn) ad SDK (not rebuilt): no ad ever fills; loads report
 * their failure callback on the main thread.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.NoFill;

/** An empty view: loading reports onBannerFailed. */
public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NoFill.post(() -> {
            if (listener != null) {
                listener.onBannerFailed(NoFill.error());
            }
        });
    }
}
