/*
 * Loads and shows splash, interstitial, banner and rewarded-video ads through the AnyThink SDK,
 * and passes selected SDK events to the small listener interfaces declared at the end. Each show
 * method builds or reuses an SDK ad object and attaches listeners. It then either shows an ad that
 * is already cached or calls load and shows from the loaded callback. The instance keeps the
 * constructor's activity, context and log tag, the latest splash ad, one interstitial reused
 * across calls, and a reward flag shared by rewarded-video calls. Most other SDK callbacks only
 * log or do nothing.
 */
package com.evdatix.yinjian.comm.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class AdToponUtils {
    /**
     * Replaced on every showSplashAd call, and the splash listeners read this field rather than a
     * local. Callbacks from an earlier call therefore act on, and report, the newest splash ad.
     */
    private ATSplashAd splashAd;
    /**
     * Created on the first showATInterstitialAd call and reused by every later call on this
     * instance.
     */
    private ATInterstitial mInterstitialAd;
    private Activity activity;
    private Context context;
    private String TAG;
    /**
     * Set true by onReward and read when the video closes; showVideoAd resets it to false. It
     * belongs to the instance, so overlapping video calls on one instance share it.
     */
    private boolean isReward=false;

    /**
     * The activity is used to show splash and interstitial ads and to read screen metrics for
     * banners. The context builds the interstitial and banner objects, and TAG is the log tag for
     * splash and interstitial events.
     */
    public AdToponUtils(Activity activity, Context context, String TAG) {
        this.activity = activity;
        this.context = context;
        this.TAG = TAG;
    }

    /**
     * A cached, ready ad is shown at once; otherwise the method starts a load, and showing happens
     * in onAdLoaded. The constructor gets 5000 as the load timeout together with extraId. The
     * caller hears about timeout, no-fill and dismiss through startListener.
     */
    public void showSplashAd(String placementId, String scenarioId, FrameLayout mSplashContainer, String extraId,StartListener startListener) {
        // Read before the ad is built so the container's size can go into the local extras. The
        // width and height may be the Android constants MATCH_PARENT (-1) or WRAP_CONTENT (-2)
        // rather than pixels. For example, a match_parent width puts -1 under key_width.
        ViewGroup.LayoutParams layoutParams = mSplashContainer.getLayoutParams();
        splashAd = new ATSplashAd(activity, placementId, new ATSplashExListener() {
            @Override
            public void onAdLoaded(boolean isTimeout) {
                // The caller's onAdLoaded fires only when the ad is not ready, and nothing is
                // shown in that case. A ready ad is shown only when isTimeout is false. When it
                // is true nothing happens here and the caller gets no callback.
                if (!splashAd.isAdReady()) {
                    startListener.onAdLoaded(splashAd);
                    return;
                }
                if (!isTimeout){
                    splashAd.show(activity, mSplashContainer);
                }

            }

            @Override
            public void onAdLoadTimeout() {
                // Forwarded as-is; the caller decides what to do after a timeout, such as moving
                // on from the splash screen.
                startListener.onAdLoadTimeout(splashAd);
            }

            @Override
            public void onNoAdError(AdError adError) {
                Log.i(TAG, "onNoAdError---------:" + adError.getFullErrorInfo());
                startListener.onNoAdError(splashAd);
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAdShow:\n" + atAdInfo.toString());
            }

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAdClick:\n" + atAdInfo.toString());
            }

            @Override
            public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                Log.i(TAG, "onAdDismiss type:" + atSplashAdExtraInfo.getDismissType() + "\n" + atAdInfo.toString());
                // The caller is told when the splash closes for any dismiss type; the type is only
                // logged.
                startListener.onAdDismiss(splashAd);
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

            }
        }, 5000, extraId);
        // The container size is attached before the ready check and loadAd below, so any load
        // started here already carries it.
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", layoutParams.width); //Ad width
        localMap.put("key_height", layoutParams.height); //Ad height
        splashAd.setLocalExtra(localMap);
        // The scenario entry for this placement is recorded on every call, whether the ad is shown
        // from cache or loaded fresh.
        ATSplashAd.entryAdScenario(placementId, scenarioId);
        // Per-source bidding and load results are only logged; none of them reach the caller.
        splashAd.setAdSourceStatusListener(new ATAdSourceStatusListener() {
            @Override
            public void onAdSourceBiddingAttempt(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAdSourceBiddingAttempt: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceBiddingFilled(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAdSourceBiddingFilled: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceBiddingFail(ATAdInfo atAdInfo, AdError adError) {
                Log.i(TAG, "onAdSourceBiddingFail Info: " + atAdInfo.toString());
                Log.i(TAG, "onAdSourceBiddingFail error: " + adError.getFullErrorInfo());
            }

            @Override
            public void onAdSourceAttempt(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAdSourceAttempt: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceLoadFilled(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAdSourceLoadFilled: " + atAdInfo.toString());
            }


            @Override
            public void onAdSourceLoadFail(ATAdInfo atAdInfo, AdError adError) {
                Log.i(TAG, "onAdSourceLoadFail Info: " + atAdInfo.toString());
                Log.i(TAG, "onAdSourceLoadFail error: " + adError.getFullErrorInfo());
            }
        });
        // Posting to the main looper makes the cached-ad show run on the UI thread, after a 10 ms
        // delay.
        if (splashAd.isAdReady()) {
            Log.i(TAG, "SplashAd is ready to show.");
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    splashAd.show(activity, mSplashContainer);
                }
            }, 10);

        } else {
            Log.i(TAG, "SplashAd isn't ready to show, start to request.");
            splashAd.loadAd();
        }
    }


    /**
     * The SDK listener is attached only when the ad object is first created. Its placementId,
     * scenarioId and interstitialListener are therefore the ones from the first call, and later
     * calls only reload. A load failure is only logged; the caller gets onNoAdError only when
     * video playback fails.
     */
    public void showATInterstitialAd(String placementId, String scenarioId, InterstitialListener interstitialListener) {
        if (mInterstitialAd == null) {
            mInterstitialAd = new ATInterstitial(context, placementId);
            mInterstitialAd.setAdListener(new ATInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() {
                    // Called on each successful load, before the ready check.
                    ATInterstitial.entryAdScenario(placementId, scenarioId);
                    if (mInterstitialAd.isAdReady()) {
                        // The caller is notified before show is called, so it can react before the
                        // ad appears.
                        interstitialListener.onAdLoaded(mInterstitialAd);
                        mInterstitialAd.show(activity);
                    }
                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    Log.e(TAG, "onInterstitialAdLoadFail:" + adError.getFullErrorInfo());

                }


                @Override
                public void onInterstitialAdClicked(ATAdInfo atAdInfo) {

                }

                @Override
                public void onInterstitialAdShow(ATAdInfo atAdInfo) {

                }

                @Override
                public void onInterstitialAdClose(ATAdInfo atAdInfo) {

                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                    Log.e(TAG, "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
                    // This is the only path that reports failure to the caller.
                    interstitialListener.onNoAdError(mInterstitialAd);
                }
            });
        }
        // load runs before this call's download and source-status listeners are set; on later
        // calls, the previous call's listeners stay in place until these replace them.
        mInterstitialAd.load();
        mInterstitialAd.setAdDownloadListener(new ATAppDownloadListener() {
            @Override
            public void onDownloadStart(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {
                Log.e(TAG, "ATAdInfo:" + atAdInfo.toString() + "\nonDownloadStart: totalBytes: " + totalBytes + "\n" + "currBytes:" + currBytes + "\n" + "fileName:" + fileName + "\n" +
                        "appName:" + appName);
            }

            @Override
            public void onDownloadUpdate(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {
                Log.e(TAG, "ATAdInfo:" + atAdInfo.toString() + "\nonDownloadUpdate: totalBytes: " + totalBytes + "\n" + "currBytes:" + currBytes + "\n" + "fileName:" + fileName + "\n" +
                        "appName:" + appName);
            }

            @Override
            public void onDownloadPause(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {
                Log.e(TAG, "ATAdInfo:" + atAdInfo.toString() + "\nonDownloadPause: totalBytes: " + totalBytes + "\n" + "currBytes:" + currBytes + "\n" + "fileName:" + fileName + "\n" +
                        "appName:" + appName);
            }

            @Override
            public void onDownloadFinish(ATAdInfo atAdInfo, long totalBytes, String fileName, String appName) {
                Log.e(TAG, "ATAdInfo:" + atAdInfo.toString() + "\nonDownloadFinish: totalBytes: " + totalBytes + "\n" + "fileName:" + fileName + "\n" +
                        "appName:" + appName);
            }

            @Override
            public void onDownloadFail(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {
                Log.e(TAG, "ATAdInfo:" + atAdInfo.toString() + "\nonDownloadFail: totalBytes: " + totalBytes + "\n" + "currBytes:" + currBytes + "\n" + "fileName:" + fileName + "\n" +
                        "appName:" + appName);
            }

            @Override
            public void onInstalled(ATAdInfo atAdInfo, String fileName, String appName) {
                Log.e(TAG, "ATAdInfo:" + atAdInfo.toString() + "\nonInstalled:" + "\n" + "fileName:" + fileName + "\n" +
                        "appName:" + appName);
            }
        });
        mInterstitialAd.setAdSourceStatusListener(new ATAdSourceStatusListener() {
            @Override
            public void onAdSourceBiddingAttempt(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAdSourceBiddingAttempt: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceBiddingFilled(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAdSourceBiddingFilled: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceBiddingFail(ATAdInfo atAdInfo, AdError adError) {
                Log.i(TAG, "onAdSourceBiddingFail Info: " + atAdInfo.toString());
                Log.i(TAG, "onAdSourceBiddingFail error: " + adError.getFullErrorInfo());
            }

            @Override
            public void onAdSourceAttempt(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAdSourceAttempt: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceLoadFilled(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAdSourceLoadFilled: " + atAdInfo.toString());
            }


            @Override
            public void onAdSourceLoadFail(ATAdInfo atAdInfo, AdError adError) {
                Log.i(TAG, "onAdSourceLoadFail Info: " + atAdInfo.toString());
                Log.i(TAG, "onAdSourceLoadFail error: " + adError.getFullErrorInfo());
            }
        });
    }


    /**
     * Each call builds a new banner view and adds it to mAdContainer without clearing the
     * container, so repeated calls add more banners. The width is the screen width in pixels (a
     * 1080-pixel-wide screen gives 1080 × WRAP_CONTENT). Logs here use the fixed tag
     * "PlayActivity", not TAG.
     */
    public void showBanner(String mPlacementId,FrameLayout mAdContainer) {
        ATBannerView mBannerView = new ATBannerView(context);
        mBannerView.setPlacementId(mPlacementId);
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dm.widthPixels, FrameLayout.LayoutParams.WRAP_CONTENT);
        mBannerView.setLayoutParams(lp);
        mAdContainer.addView(mBannerView);
        mBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
            }

            @Override
            public void onBannerFailed(AdError adError) {
                Log.d("PlayActivity", "onBannerFailed:" + adError.getFullErrorInfo());
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {

            }

            @Override
            public void onBannerShow(ATAdInfo entity) {

            }

            @Override
            public void onBannerClose(ATAdInfo entity) {

                // The closed banner is detached from whatever parent holds it. The parent check
                // avoids a failure when it has already been removed.
                if (mBannerView != null) {
                    if (mBannerView.getParent() != null) {
                        ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
                    }
                }
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {

            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.e("PlayActivity","onBannerAutoRefreshFail:"+adError.getFullErrorInfo());
            }
        });
        // The listener is set before loading so no banner event is missed.
        mBannerView.loadAd();
    }


    /**
     * A new ad object is built on every call. The activity, context and TAG parameters shadow the
     * fields of the same names, so these calls ignore the constructor's values. The ad shows
     * itself from the loaded callback, and load and play failures only log and show a short toast.
     */
    public void showVideoAd(Activity activity, Context context, String placementId, String TAG,VideoListener videoListener) {
        // each video must earn its own reward
        isReward=false;
        ATRewardVideoAd mRewardVideoAd = new ATRewardVideoAd(context, placementId);
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.e(TAG, "onRewardedVideoAdLoaded:");
                // A loaded ad is shown only if the SDK reports it ready; otherwise nothing happens
                // and no callback fires.
                if (mRewardVideoAd.isAdReady()) {
                    mRewardVideoAd.show(activity);
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                Log.e(TAG, "onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
                ToastUtils.showShort("广告加载失败");
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                Log.e(TAG, "onRewardedVideoAdPlayStart:");
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                Log.e(TAG, "onRewardedVideoAdPlayEnd:");
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                Log.e(TAG, "onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
                ToastUtils.showShort("广告加载播放失败");
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                Log.e(TAG, "onRewardedVideoAdClosed:"+"\nisReward============"+isReward);
                // Order: load, show, onReward sets the flag, close calls onSuccess. If the user
                // closes before onReward fires, the flag is still false and the caller hears
                // nothing. A null videoListener is allowed.
                if (videoListener !=null && isReward){
                    videoListener.onSuccess();
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                Log.e(TAG, "onRewardedVideoAdPlayClicked:");
            }


            @Override
            public void onReward(ATAdInfo atAdInfo) {
                Log.e(TAG, "onReward:");
                isReward=true;

            }
        });
        mRewardVideoAd.load();




    }


    /**
     * Every callback passes the current splashAd field. onAdDismiss fires for every dismiss type.
     */
    public interface StartListener {
        void onAdLoaded(ATSplashAd splashAd);
        void onNoAdError(ATSplashAd splashAd);
        void onAdDismiss(ATSplashAd splashAd);
        void onAdLoadTimeout(ATSplashAd splashAd);
    }



    /**
     * onAdLoaded fires just before the ad is shown. onNoAdError fires only for video playback
     * errors, not for load failures.
     */
    public interface InterstitialListener {
        void onAdLoaded(ATInterstitial interstitialAd);
        void onNoAdError(ATInterstitial interstitialAd);
    }


    /**
     * Called only after a rewarded video has both granted its reward and closed.
     */
    public interface VideoListener{
        void onSuccess();

    }


}
