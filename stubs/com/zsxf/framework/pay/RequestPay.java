/*
 * Plain stand-in for the maker's client library com.zsxf.framework (not rebuilt): billing. Nobody
 * is a member: a purchase answers unpaid and isVip is false.
 */
package com.zsxf.framework.pay;

import android.text.TextUtils;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.request.LocalServer;

public class RequestPay {
    /** Starts a purchase of goods for the signed-in token; the reply is code 1, "支付未完成". */
    public static void pay(String appId, String token, String goods, StringCallback callback) {
        if (TextUtils.isEmpty(token)) {
            LocalServer.reply(callback, LocalServer.answer(2, "请先登录"));
            return;
        }
        LocalServer.reply(callback, LocalServer.answer(1, "支付未完成"));
    }

    public static boolean isVip(String token) {
        return false;
    }
}
