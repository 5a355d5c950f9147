/*
 * Working replacement for okhttputils' OkHttpRequest: turns the builder's parts into an okhttp3
 * Request.
 */
package com.zhy.http.okhttp.request;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class OkHttpRequest {
    protected String url;
    protected Object tag;
    protected Map<String, String> params;
    protected Map<String, String> headers;
    protected int id;

    protected Request.Builder builder = new Request.Builder();

    protected OkHttpRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, int id) {
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
        this.id = id;
        if (url == null) {
            throw new IllegalArgumentException("url can not be null.");
        }
        builder.url(url).tag(tag);
        Headers.Builder headerBuilder = new Headers.Builder();
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                headerBuilder.add(e.getKey(), e.getValue());
            }
        }
        builder.headers(headerBuilder.build());
    }

    protected abstract RequestBody buildRequestBody();

    protected abstract Request buildRequest(RequestBody requestBody);

    public RequestCall build() {
        return new RequestCall(this);
    }

    /**
     * This takes no Callback, while okhttputils' generateRequest(Callback) also wraps the body so
     * that upload progress reaches the callback.
     */
    public Request generateRequest() {
        return buildRequest(buildRequestBody());
    }

    public int getId() {
        return id;
    }
}
