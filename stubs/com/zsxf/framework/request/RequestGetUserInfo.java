/*
 * Plain stand-in for the maker's client library com.zsxf.framework (not rebuilt): account removal
 * (log-off) is accepted for any token.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqUser;

public class RequestGetUserInfo {

    public static void userLogOff(ReqUser req, StringCallback callback) {
        LocalServer.reply(callback, LocalServer.answer(0, "success"));
    }
}
