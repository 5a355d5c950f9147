/*
 * Plain stand-in for the maker's client library com.zsxf.framework (not rebuilt): the config
 * service answers code 0 with the entries of data/config.json whose configKey is the asked keyword
 * (page addresses only; no switch is served, so the app keeps its defaults). Tests alone may add
 * entries (putEntryForTest, dropped by clearEntriesForTest).
 */
package com.zsxf.framework.request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqConfig;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestConfig {
    private static final Map<String, JsonObject> TEST_ENTRIES = new LinkedHashMap<>();

    /** For tests only: the service also answers configKey with this value and pay type. */
    public static void putEntryForTest(String configKey, String configValue, String payType) {
        JsonObject entry = new JsonObject();
        entry.addProperty("configKey", configKey);
        entry.addProperty("configValue", configValue);
        entry.addProperty("payType", payType);
        TEST_ENTRIES.put(configKey, entry);
    }

    /** For tests only. */
    public static void clearEntriesForTest() {
        TEST_ENTRIES.clear();
    }

    public static void getData(ReqConfig req, StringCallback callback) {
        JsonArray data = new JsonArray();
        JsonArray entries = LocalServer.readData("config.json");
        for (JsonObject extra : TEST_ENTRIES.values()) {
            entries.add(extra);
        }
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
