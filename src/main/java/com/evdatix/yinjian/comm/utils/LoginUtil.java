package com.evdatix.yinjian.comm.utils;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.zsxf.framework.ui.LoginActivity;

/**
 * Sign-in from a tab (the fragment gets the 2457 result) and the count of tool uses.
 */
public class LoginUtil {
    private static final String USE_COUNT = "use_count";

    /**
     * Counts one use of a tool.
     */
    public static void reduceUse() {
        SPUtils.getInstance().put(USE_COUNT, SPUtils.getInstance().getInt(USE_COUNT, 0) + 1);
    }

    public static void toLogin(Activity activity, Fragment fragment) {
        fragment.startActivityForResult(new Intent(activity, LoginActivity.class), LoginUtils.LOGIN_REQUEST_CODE);
    }
}
