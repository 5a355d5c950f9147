package com.evdatix.yinjian.comm.utils;

import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a file to the app's storage host and gives back the URL it is stored under.
 */
public class UploadHelper {
    private static final String TAG = "UploadHelper";
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build();
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * The base URL of the app's storage and speech-to-text host, a setting so that a run can point
     * it at another host.
     */
    public static String getApiHost() {
        return SPUtils.getInstance().getString("api_host", "https://app.example");
    }

    /**
     * Blocks until the upload is done (the network part runs on a worker thread, as Android
     * requires). Returns null when the upload fails.
     */
    public static String uploadFile(String path) {
        File file = new File(path);
        String url = getApiHost() + "/api/file/upload";
        try {
            return executor.submit(() -> {
                RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", file.getName(),
                                RequestBody.create(file, MediaType.parse("application/octet-stream")))
                        .build();
                try (Response response = client.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
                    JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    if (reply.has("code") && "0".equals(reply.get("code").getAsString())) {
                        return reply.get("data").getAsString();
                    }
                    Log.e(TAG, "uploadFile: " + reply);
                    return null;
                }
            }).get(120, TimeUnit.SECONDS);
        } catch (Exception e) {
            Log.e(TAG, "uploadFile: " + e);
            return null;
        }
    }
}
