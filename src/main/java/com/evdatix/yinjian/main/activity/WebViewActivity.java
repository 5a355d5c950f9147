/*
 * Shows a web page in an in-app WebView under an optional title. The address comes from the "url"
 * extra when that is present. Otherwise the "configKey" extra is loaded directly when a "type"
 * extra is present, or used as a keyword in a remote config request whose first returned value is
 * then loaded. setData installs the WebView client and settings and loads the address; initWebView
 * reaches setData through RequestConfig's response.
 */
package com.evdatix.yinjian.main.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.evdatix.yinjian.R;
import com.evdatix.yinjian.comm.base.activity.BaseActivity;
import com.evdatix.yinjian.comm.utils.StatusBarUtil;
import com.evdatix.yinjian.databinding.ActivityWebviewBinding;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.request.RequestConfig;

import okhttp3.Call;

public class WebViewActivity extends BaseActivity{

    private ActivityWebviewBinding binding;

    @Override
    protected void initStatusBarHeight() {
        StatusBarUtil.setMyBarHeight(binding.myTopbar,this);
    }

    @Override
    protected void getBinding() {
        binding = (ActivityWebviewBinding) dataBinding;
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> supportFinishAfterTransition());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The title is optional; without it the layout's own text stays.
        String title = getIntent().getStringExtra("title");
        if(!StringUtils.isEmpty(title)){
            binding.webViewTitle.setText(title);
        }

        // A non-empty "url" takes precedence, and return skips both configKey branches.
        String path = getIntent().getStringExtra("url");
        if(!StringUtils.isEmpty(path)){
            setData(path);
            return;
        }

        path = getIntent().getStringExtra("configKey");

        String type = getIntent().getStringExtra("type");
        // Any non-empty "type" makes configKey itself be loaded as the address, with no request.
        if(!StringUtils.isEmpty(type)){
            setData(path);
            return;
        }
        initWebView(path);

    }

    public void setData(String url){
        // Certificate errors cancel the load. Every link is loaded in this same WebView, and
        // returning true keeps navigation inside the app.
        binding.webCommonView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();  //证书校验失败时不加载页面
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
        });
        WebSettings mWebSettings = binding.webCommonView.getSettings();
        //允许执行JavaScript
        mWebSettings.setJavaScriptEnabled(true);
        //设置jS可以直接打开窗口,如要求弹出警告
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持网页的viewport设置
        mWebSettings.setUseWideViewPort(true);
        //页面缩放至适合屏幕大小
        mWebSettings.setLoadWithOverviewMode(true);
        //设置是否支持放大网页功能
        mWebSettings.setSupportZoom(false);
        //设置是否使用内置的缩放机制，设置true才能使setDisplayZoomControls生效
        mWebSettings.setBuiltInZoomControls(true);
        //设置webView原生的缩放控件是否显示
        mWebSettings.setDisplayZoomControls(false);
        //设置是否支持可以访问文件
        mWebSettings.setAllowFileAccess(true);
        //设置H5的缓存能被打开
        mWebSettings.setDomStorageEnabled(true);
        // Enables web database storage alongside the DOM storage set above.
        mWebSettings.setDatabaseEnabled(true);
        //允许从网络加载资源
        mWebSettings.setBlockNetworkLoads(false);
        //优先使用缓存，无缓存时从网络加载
        mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //支持自定义属性领域存储本地
        mWebSettings.setDomStorageEnabled(true);
        // Loads the address only after the client and settings are in place, so they apply to the
        // first page.
        binding.webCommonView.loadUrl(url);
    }


    //===============================网络请求获取配置文件===============================

    /**
     * 动态配置获取
     */
    public void initWebView(String configKey) {
        try {
            ReqConfig config = new ReqConfig();
            config.setAppId("YOUR_APP_ID");
            // The channel is read from SPUtils under "app_channel_no", with a fixed default when
            // it is unset.
            config.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            config.setAppCode("1.1.0");
            config.setKeyword(configKey);

            RequestConfig.getData(config, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    // Errors are only logged, so the WebView stays empty.
                    Log.e(TAG, "error:" + e.getMessage());
                }
                @Override
                public void onResponse(String resp, int i) {
                    // The response is unwrapped by ResponseBaseUtils before the success check and
                    // the parse.
                    resp = ResponseBaseUtils.getRealResponse(resp);
                    Log.e(TAG, "resp:" + resp);
                    //对返回参数进行解析
                    if (ResponseBaseUtils.isSuccess(resp)) {
                        ConfigBean configBean = new Gson().fromJson(resp, ConfigBean.class);
                        // Only the first entry's configValue is loaded; null or empty data leaves
                        // the page blank.
                        if (configBean != null && configBean.getData() != null && configBean.getData().size() > 0) {
                            String path = configBean.getData().get(0).getConfigValue();
                            setData(path);
                        }
                    }
                }
            });
        }catch (Exception e){
            Log.e(TAG, "initWebView: "+e );
        }
    }

}
