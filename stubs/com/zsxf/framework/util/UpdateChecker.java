/*
 * Plain stand-in for the maker's client library com.zsxf.framework (not rebuilt): the update check;
 * the server knows no newer version, so nothing is offered.
 */
package com.zsxf.framework.util;

import android.app.Activity;
import android.util.Log;

import com.zsxf.framework.bean.req.ReqVersion;

public class UpdateChecker {
    private final ReqVersion reqVersion;

    private UpdateChecker(ReqVersion reqVersion) {
        this.reqVersion = reqVersion;
    }

    public static UpdateChecker getInstance(Activity activity, ReqVersion reqVersion) {
        return new UpdateChecker(reqVersion);
    }

    public void checkForUpdates() {
        Log.d("UpdateChecker", "no update for " + reqVersion.getAppId() + " " + reqVersion.getAppCode());
    }
}
