/*
 * Requests whichever runtime permissions the caller passes and reports the result through
 * PermissionListener.allow. It follows the same grant-or-dialog flow as the login check, with no
 * login or SDK-version checks, and counts denials under the preference key "denied".
 */
package com.evdatix.yinjian.comm.utils;

import android.Manifest;
import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.kongzue.dialog.v2.SelectDialog;

import java.util.List;

public class PermissionUtil {

    public interface PermissionListener {
        void allow(boolean isAllow);
    }

    /**
     * A default set that callers can pass as the permission argument; check reads only its
     * parameter, not this field.
     */
    public static final String[] permissions = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public static void check(Activity context, String confirmMsg, String[] permission, final PermissionListener listener) {
        if (PermissionUtils.isGranted(permission)) {
            listener.allow(true);
        } else {
            // One "denied" counter is shared by every call whatever permissions are passed, so two
            // denials of one set also send a later request for another set straight to the
            // settings dialog.
            int denied = SPUtils.getInstance().getInt("denied", 0);
            if (denied >= 2) {
                // Opening the settings screen does not call the listener; only "暂不使用" reports
                // false.
                SelectDialog.show(context, "温馨提示", "你已多次拒绝申请权限，请手动开启权限后操作", "去开启", (dialog, which) -> {
                    PermissionUtils.launchAppDetailsSettings();
                }, "暂不使用", (dialog, which) -> {
                    listener.allow(false);
                }).setCanCancel(true);
            } else {
                SelectDialog.show(context, "温馨提示", confirmMsg, "去获取权限", (dialog, which) -> {
                    PermissionUtils.permission(permission).callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> granted) {
                            listener.allow(true);
                        }

                        @Override
                        public void onDenied(List<String> deniedForever, List<String> deniedList) {
                            listener.allow(false);
                            // Stores the count read before the dialog plus one. After one earlier
                            // denial it becomes 2, and the next call shows the settings dialog.
                            SPUtils.getInstance().put("denied", denied + 1);
                        }
                    }).request();
                }, "暂不使用", (dialog, which) -> {
                    listener.allow(false);
                }).setCanCancel(true);
            }
        }
    }
}
