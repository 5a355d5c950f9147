package com.evdatix.yinjian.comm.config;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.evdatix.yinjian.comm.utils.UmUtils;
import com.umeng.commonsdk.UMConfigure;

/**
 * Analytics setup: App pre-initialises with appKey at start, SplashActivity initialises once the
 * user has agreed.
 */
public class InitUmConfig {
    public static final String appKey = "YOUR_UMENG_APPKEY";

    public static void init(Context context) {
        String channel = SPUtils.getInstance().getString("app_channel_no");
        if (TextUtils.isEmpty(channel)) {
            channel = UmUtils.getChannelName(context);
        }
        UMConfigure.init(context, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
