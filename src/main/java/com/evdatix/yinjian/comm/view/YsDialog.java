package com.evdatix.yinjian.comm.view;

import android.app.Activity;
import android.app.AlertDialog;

import com.blankj.utilcode.util.SPUtils;
import com.evdatix.yinjian.R;

/**
 * The user-agreement and privacy consent asked at launch. Agree is kept under "ys_agree", so the
 * dialog shows only until the user has agreed once; later calls go straight to success. Refuse
 * stores nothing and reports error.
 */
public class YsDialog {

    private static final String KEY_AGREED = "ys_agree";

    public interface YsDialogListener {
        void success();

        void error();
    }

    public static void showYsDialog(Activity activity, YsDialogListener listener) {
        if (SPUtils.getInstance().getBoolean(KEY_AGREED, false)) {
            listener.success();
            return;
        }
        new AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog_Alert)
                .setTitle(R.string.ys_dialog_title)
                .setMessage(R.string.ys_dialog_content)
                .setCancelable(false)
                .setPositiveButton(R.string.ys_dialog_agree, (dialog, which) -> {
                    SPUtils.getInstance().put(KEY_AGREED, true);
                    listener.success();
                })
                .setNegativeButton(R.string.ys_dialog_refuse, (dialog, which) -> listener.error())
                .show();
    }
}
