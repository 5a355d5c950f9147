/*
 * Plain stand-in for the maker's client library com.zsxf.framework (not rebuilt): the library's web
 * page screen: a top bar with the "title" extra and a WebView that loads the page address the
 * config service holds under the "configKey" extra ("appId", "appVersion", "channelNo" go with the
 * request).
 */
package com.zsxf.framework.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.request.RequestConfig;

import okhttp3.Call;

public class BaseWebViewActivity extends AppCompatActivity {
    protected TextView titleView;
    protected WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad, pad, pad);
        TextView back = new TextView(this);
        back.setText("\u2039 返回");
        back.setTextColor(Color.BLACK);
        back.setTextSize(16);
        back.setOnClickListener(v -> finish());
        titleView = new TextView(this);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(getIntent().getStringExtra("title"));
        bar.addView(back);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        loadConfigPage(getIntent().getStringExtra("configKey"));
    }

    protected void loadConfigPage(String configKey) {
        ReqConfig config = new ReqConfig();
        config.setAppId(getIntent().getStringExtra("appId"));
        config.setAppCode(getIntent().getStringExtra("appVersion"));
        config.setChannelNumber(getIntent().getStringExtra("channelNo"));
        config.setKeyword(configKey);
        RequestConfig.getData(config, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                if (!ResponseBaseUtils.isSuccess(response) || isFinishing()) {
                    return;
                }
                ConfigBean bean = new Gson().fromJson(response, ConfigBean.class);
                if (bean.getData() != null && !bean.getData().isEmpty()) {
                    webView.loadUrl(bean.getData().get(0).getConfigValue());
                }
            }
        });
    }
}
