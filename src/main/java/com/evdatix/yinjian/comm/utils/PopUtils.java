package com.evdatix.yinjian.comm.utils;

import android.app.Activity;
import android.app.ProgressDialog;

import com.evdatix.yinjian.R;

/**
 * One app-wide loading dialog: showLoading puts it over the given screen (replacing one already
 * shown), hideLoading closes it. It cannot be cancelled by the user while the work runs.
 */
public class PopUtils {

    private static ProgressDialog loadingDialog;

    public static void showLoading(Activity activity) {
        hideLoading();
        loadingDialog = new ProgressDialog(activity);
        loadingDialog.setMessage(activity.getString(R.string.ui2_loading));
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public static void hideLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }
}
