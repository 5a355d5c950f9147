/*
 * Decides whether a third-party login flow may go ahead and reports the answer through
 * PermissionListener.allow. The method allows at once in four cases: neither WeChat nor QQ login
 * is configured, either client is detected, the device is older than Marshmallow, or the
 * permission is already granted. Otherwise a dialog asks the user. Denials are counted in shared
 * preferences under "login_denied", and after two the dialog points to the app settings instead of
 * requesting again.
 */
package com.evdatix.yinjian.comm.utils;

import android.app.Activity;
import android.os.Build;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.kongzue.dialog.v2.SelectDialog;
import com.zsxf.framework.base.BaseUtils;
import com.zsxf.framework.pay.InitPayConfig;

import java.util.List;

public class PermissionLoginUtil {

    public interface PermissionListener {
        void allow(boolean isAllow);
    }

    /**
     * The single permission that is checked and requested when neither login client is detected.
     */
    public static final String[] permissions = {
            "com.android.permission.GET_INSTALLED_APPS"
    };

    public static void check(Activity context, String confirmMsg, final PermissionListener listener) {
        if (!InitPayConfig.WX_LOGIN_INIT_FLAG && !InitPayConfig.QQ_LOGIN_INIT_FLAG) {
            listener.allow(true);
            return;
        }
        if(BaseUtils.isQQClientAvailable(context) || BaseUtils.isWeixinAvilible(context)){
            listener.allow(true);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.isGranted(permissions)) {
                listener.allow(true);
            } else {
                // Read once here; the deny callback stores this captured value plus one and does
                // not read the count again.
                int denied = SPUtils.getInstance().getInt("login_denied", 0);
                if (denied >= 2) {
                    // On this path the "去开启" button only opens the settings screen and does not
                    // call the listener, so the caller gets no answer from it.
                    SelectDialog.show(context, "温馨提示", "你已多次拒绝申请权限，请手动开启读取应用列表权限后操作", "去开启", (dialog, which) -> {
                        PermissionUtils.launchAppDetailsSettings();
                    }, "暂不使用", (dialog, which) -> {
                        listener.allow(false);
                    }).setCanCancel(true);
                } else {
                    SelectDialog.show(context, "温馨提示", confirmMsg, "去获取权限", (dialog, which) -> {
                        PermissionUtils.permission(permissions).callback(new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(List<String> granted) {
                                listener.allow(true);
                            }

                            @Override
                            public void onDenied(List<String> deniedForever, List<String> deniedList) {
                                listener.allow(false);
                                // Permanent denials count too. Starting from 0, two denied
                                // requests bring the count to 2, so the third call shows the
                                // settings dialog.
                                SPUtils.getInstance().put("login_denied", denied + 1);
                            }
                        }).request();
                    }, "暂不使用", (dialog, which) -> {
                        // Declining in the dialog reports false but does not raise the denial
                        // count.
                        listener.allow(false);
                    }).setCanCancel(true);
                }
            }
        } else {
            listener.allow(true);
        }
    }
}
