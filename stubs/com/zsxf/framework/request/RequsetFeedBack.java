/*
 * Plain stand-in for the maker's client library com.zsxf.framework (not rebuilt): feedback is
 * kept in the app's preferences (file "zsxf_feedback") and listed back for the same device, newest
 * first.
 */
package com.zsxf.framework.request;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.FeedBackBean;
import com.zsxf.framework.bean.req.ReqFeedBack;
import com.zsxf.framework.bean.req.ReqFeedBackList;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RequsetFeedBack {
    private static final String STORE = "zsxf_feedback";
    private static final String KEY = "rows";

    public static void addData(ReqFeedBack req, StringCallback callback) {
        if (TextUtils.isEmpty(req.getPhone_num()) || TextUtils.isEmpty(req.getFeed_back())) {
            LocalServer.reply(callback, LocalServer.answer(1, "参数不完整"));
            return;
        }
        FeedBackBean bean = new FeedBackBean();
        bean.setAppId(TextUtils.isEmpty(req.getAppId()) ? req.getApp_id() : req.getAppId());
        bean.setImei(req.getImei());
        bean.setPhone(req.getPhone_num());
        bean.setOpinion(req.getFeed_back());
        bean.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        bean.setReply("");
        JsonArray all = load();
        all.add(new Gson().toJsonTree(bean));
        SPUtils.getInstance(STORE).put(KEY, all.toString());
        LocalServer.reply(callback, LocalServer.answer(0, "success"));
    }

    public static void getData(ReqFeedBackList req, StringCallback callback) {
        JsonArray all = load();
        JsonArray mine = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject row = all.get(i).getAsJsonObject();
            if (same(row, "imei", req.getImei()) && same(row, "appId", req.getAppId())) {
                mine.add(row);
            }
        }
        int size = Math.max(1, LocalServer.toInt(req.getPageSize(), 10));
        int index = Math.max(1, LocalServer.toInt(req.getPageIndex(), 1));
        JsonArray rows = new JsonArray();
        for (int i = (index - 1) * size; i < mine.size() && i < index * size; i++) {
            rows.add(mine.get(i));
        }
        JsonObject body = LocalServer.answer(0, "success");
        body.addProperty("total", mine.size());
        body.add("rows", rows);
        LocalServer.reply(callback, body);
    }

    private static boolean same(JsonObject row, String field, String value) {
        String stored = row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
        return stored.equals(value == null ? "" : value);
    }

    private static JsonArray load() {
        String text = SPUtils.getInstance(STORE).getString(KEY, "[]");
        return new Gson().fromJson(text, JsonArray.class);
    }
}
