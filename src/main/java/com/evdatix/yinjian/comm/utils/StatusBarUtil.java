package com.evdatix.yinjian.comm.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes a screen's status-bar spacer view to the height of the system status bar, so that the
 * screen's own top bar starts below it.
 */
public class StatusBarUtil {
    public static void setMyBarHeight(View barView, Activity activity) {
        ViewGroup.LayoutParams params = barView.getLayoutParams();
        params.height = getStatusBarHeight(activity);
        barView.setLayoutParams(params);
    }

    public static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
