/*
 * Plain stand-in for the maker's client library com.zsxf.framework (not rebuilt): reply helpers.
 * Replies reach the app unwrapped, so getRealResponse gives back its input; a reply is a success
 * when it is JSON whose "code" is 0.
 */
package com.zsxf.framework.bean;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class ResponseBaseUtils {

    public static String getRealResponse(String response) {
        return response;
    }

    public static boolean isSuccess(String response) {
        if (response == null || response.trim().isEmpty()) {
            return false;
        }
        try {
            JsonElement root = JsonParser.parseString(response);
            if (!root.isJsonObject()) {
                return false;
            }
            JsonObject o = root.getAsJsonObject();
            return o.has("code") && !o.get("code").isJsonNull() && o.get("code").getAsInt() == 0;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
