package com.evdatix.yinjian.comm.utils;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evdatix.yinjian.comm.system.DeviceUuidFactory;

/**
 * The device's identity for the maker's services.
 */
public class DeviceUtils {
    private static final String TAG = "DeviceUtils";

    /**
     * Stores the device number under "app.aoid" (the config, feedback and report requests send it)
     * the first time the main screen opens.
     */
    public static void addDevice(Context context) {
        if (StringUtils.isEmpty(SPUtils.getInstance().getString("app.aoid"))) {
            SPUtils.getInstance().put("app.aoid", String.valueOf(DeviceUuidFactory.getInstance(context).getDeviceUuid()));
        }
    }

    /**
     * Storage setup: uploads go to the app's own storage host, so there is nothing to configure.
     */
    public static void initOssConfig() {
        Log.d(TAG, "initOssConfig: uploads use the app's storage host");
    }
}
