/*
 * Plain stand-in for the speech SDK's Setting (not rebuilt): the SDK's log switch. The stand-ins
 * log through android.util.Log only while it is on.
 */
package com.iflytek.cloud;

public class Setting {
    static boolean showLog = false;

    public static void setShowLog(boolean show) {
        showLog = show;
    }
}
