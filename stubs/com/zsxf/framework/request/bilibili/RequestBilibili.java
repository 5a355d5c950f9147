/*
 * Plain stand-in for the maker's client library com.zsxf.framework (not rebuilt): the play address
 * of a linked video is the link itself (code "0", data = link).
 */
package com.zsxf.framework.request.bilibili;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zsxf.framework.request.LocalServer;

public class RequestBilibili {

    public static void getPlayUrl(String url, BilibiliCallBackListener listener) {
        if (TextUtils.isEmpty(url)) {
            LocalServer.post(() -> listener.fail("视频地址不存在"));
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", "0");
        body.addProperty("msg", "success");
        body.addProperty("data", url);
        String text = body.toString();
        LocalServer.post(() -> listener.success(text));
    }
}
