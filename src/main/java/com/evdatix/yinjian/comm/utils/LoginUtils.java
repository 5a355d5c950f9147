package com.evdatix.yinjian.comm.utils;

import android.app.Activity;
import android.content.Intent;

import com.zsxf.framework.ui.LoginActivity;

/**
 * Opens the sign-in screen for result 2457; the activity given here receives the token under
 * "resultKey" in its onActivityResult.
 */
public class LoginUtils {
    public static final int LOGIN_REQUEST_CODE = 2457;

    private final Activity activity;

    public LoginUtils(Activity activity) {
        this.activity = activity;
    }

    public void authLogin() {
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), LOGIN_REQUEST_CODE);
    }
}
