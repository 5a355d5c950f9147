/*
 * Plain stand-in for the maker's client library com.zsxf.framework (not rebuilt): the config
 * service answers code 0 with the entries of data/config.json whose configKey is the asked keyword
 * (page addresses, the ad/pay, report and filing switches, the speech appid).
 */
package com.zsxf.framework.request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqConfig;

public class RequestConfig {
    public static void getData(ReqConfig req, StringCallback callback) {
        JsonArray data = new JsonArray();
        JsonArray entries = LocalServer.readData("config.json");
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject();
            if (entry.get("configKey").getAsString().equals(req.getKeyword())) {
                data.add(entry);
            }
        }
        JsonObject body = LocalServer.answer(0, "success");
        body.add("data", data);
        LocalServer.reply(callback, body);
    }
}
