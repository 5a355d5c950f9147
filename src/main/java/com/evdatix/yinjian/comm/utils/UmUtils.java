/*
 * Reads the app's own manifest meta-data and returns its "UMENG_CHANNEL" entry as text; a missing
 * bundle, a missing entry and a failed package lookup all end in null.
 */
package com.evdatix.yinjian.comm.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The distribution channel, read from the manifest's "UMENG_CHANNEL" meta-data; null when the
 * build names none.
 */
public class UmUtils {

    public static String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object value = info.metaData.get("UMENG_CHANNEL");
                // String.valueOf also turns a numeric manifest value, which the bundle holds as a
                // number, into a string.
                return value == null ? null : String.valueOf(value);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
