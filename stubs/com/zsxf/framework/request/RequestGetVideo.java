/*
 * Plain stand-in for the maker's client library com.zsxf.framework (not rebuilt): the course
 * catalogue: the rows of data/videos.json with the asked categoryId, one page of them.
 */
package com.zsxf.framework.request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqVideoBean;

public class RequestGetVideo {

    public static void getData(ReqVideoBean req, StringCallback callback) {
        JsonArray match = new JsonArray();
        for (JsonElement e : LocalServer.readData("videos.json")) {
            if (e.getAsJsonObject().get("categoryId").getAsString().equals(req.getCategoryId())) {
                match.add(e);
            }
        }
        int size = Math.max(1, LocalServer.toInt(req.getPageSize(), 10));
        int index = Math.max(1, LocalServer.toInt(req.getPageIndex(), 1));
        JsonArray rows = new JsonArray();
        for (int i = (index - 1) * size; i < match.size() && i < index * size; i++) {
            rows.add(match.get(i));
        }
        JsonObject body = LocalServer.answer(0, "success");
        body.addProperty("total", match.size());
        body.add("rows", rows);
        LocalServer.reply(callback, body);
    }
}
