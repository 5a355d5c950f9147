/*
 * Plain stand-in for the maker's client library com.zsxf.framework (not rebuilt): the answers of
 * the maker's server, worked out in-process: data files on the class path, state in the app's
 * preferences; replies reach the callback on the main thread, as a network reply would.
 */
package com.zsxf.framework.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public final class LocalServer {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    private LocalServer() {
    }

    /** Hands body to callback.onResponse on the main thread. */
    public static void reply(StringCallback callback, JsonObject body) {
        final String text = GSON.toJson(body);
        MAIN.post(() -> callback.onResponse(text, 0));
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static JsonObject answer(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** Reads a JSON array data file from com/zsxf/framework/data/ on the class path. */
    public static JsonArray readData(String name) {
        String path = "com/zsxf/framework/data/" + name;
        try (InputStream in = LocalServer.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                throw new IllegalStateException("missing data file " + path);
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return GSON.fromJson(reader, JsonArray.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException("unreadable data file " + path, e);
        }
    }

    public static int toInt(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return fallback;
        }
    }
}
