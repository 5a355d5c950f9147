/*
 * Plain stand-in for the maker's client library com.zsxf.framework (not rebuilt): the upload log is
 * accepted and answered with its url and a new request number.
 */
package com.zsxf.framework.request;

import com.google.gson.JsonObject;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqUploadLogBean;

import java.util.UUID;

public class RequestUpload {

    public static void saveLog(ReqUploadLogBean req, StringCallback callback) {
        JsonObject data = new JsonObject();
        data.addProperty("url", req.getUrl());
        data.addProperty("requestNo", UUID.randomUUID().toString().replace("-", ""));
        JsonObject body = LocalServer.answer(0, "success");
        body.add("data", data);
        LocalServer.reply(callback, body);
    }
}
