/*
 * Launch screen that does nothing until YsDialog calls back: error() exits the app, and success()
 * initialises SDKs and then sends the config requests. initSplashConfig fetches the ad switch and
 * is the only code here that leads to goToMainActivity. Each of its failure paths goes there after
 * 2500 ms, while flag "0" hands the screen's container to PlatFormAdUtil instead. setConfig sends
 * one request per key and stores the first value in SPUtils under that same key, where screens
 * such as SettingActivity read it. Nothing here orders the replies, so they can land in any order.
 */
package com.evdatix.yinjian.main.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.evdatix.yinjian.App;
import com.evdatix.yinjian.R;
import com.evdatix.yinjian.comm.base.activity.BaseActivity;
import com.evdatix.yinjian.comm.config.InitUmConfig;
import com.evdatix.yinjian.comm.system.DeviceUuidFactory;
import com.evdatix.yinjian.comm.utils.DeviceUtils;
import com.evdatix.yinjian.comm.utils.PlatFormAdUtil;
import com.evdatix.yinjian.comm.utils.ResponseUtils;
import com.evdatix.yinjian.comm.view.YsDialog;
import com.evdatix.yinjian.databinding.ActivitySplashBinding;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.request.RequestConfig;
import com.zsxf.framework.util.EmptyUtils;

import okhttp3.Call;

public class SplashActivity extends BaseActivity {
    private ActivitySplashBinding binding;
    private final String TAG = "SplashActivity";
    @Override
    protected void getBinding() {
        binding = (ActivitySplashBinding) dataBinding;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initStatusBarHeight() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {
        // Until the dialog calls back, no SDK is initialised and no request is sent.
        YsDialog.showYsDialog(this, new YsDialog.YsDialogListener() {
            @Override
            public void success() {
                // The SDK steps have their own try, so one that throws still leaves
                // initSplashConfig, the only path to MainActivity, and the config requests to run.
                try {
                    //讯飞语音识别
                    if(SPUtils.getInstance().getBoolean("init_xf",false)){
                        // This SDK starts only when "init_xf" was stored as true earlier; it reads
                        // false when nothing has been stored.
                        App.initXFSDK("kdxf_appid",SplashActivity.this);
                    }
                    //友盟初始化
                    InitUmConfig.init(SplashActivity.this);
                    //OSS配置
                    DeviceUtils.initOssConfig();
                }catch (Exception e){
                    Log.e(TAG, "success: "+e );
                }
                try {
                    //开屏广告
                    initSplashConfig();
                    //拉取各项配置开关
                    setConfig("app.jubao.switch");
                    setConfig("app.game.switch");
                    setConfig("app.qq.group.switch");
                    setConfig("app.wx.group.switch");
                    setConfig("app.frequently.switch");
                    setConfig("app.use.params");
                    setConfig("app.filing.switch");
                    /**
                     * 续费协议
                     */
                    setConfig("app.renewal.agreement");
                    setConfig("app.vip.service.protocol");
                    App.initConfig();
                }catch (Exception e){
                    Log.e(TAG, "success: "+e );
                }

            }

            @Override
            public void error() {
                // Quitting here means none of the SDK or config steps run.
                App.exitAPP();
            }
        });

    }


    public void goToMainActivity() {
        // The 2500 ms delay applies on every path, including a network error. finish removes the
        // splash from the back stack, so Back from MainActivity does not return here.
        new Handler().postDelayed(() -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }, 2500);
    }

    public void initSplashConfig() {
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("recording_2");
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            reqConfig.setAppCode("1.1.0");
            reqConfig.setKeyword("app.ad.switch");
            String uuid = String.valueOf(DeviceUuidFactory.getInstance(this).getDeviceUuid());
            String deviceNo = SPUtils.getInstance().getString("app.aoid");
            // A stored, non-empty "app.aoid" wins; otherwise the device UUID is sent. Unlike
            // setConfig, this request carries no user token.
            reqConfig.setDeviceNo(StringUtils.isEmpty(deviceNo) ? uuid : deviceNo);
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "onError: " + e);
                    goToMainActivity();
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        ConfigBean configBean = new Gson().fromJson(realResponse, ConfigBean.class);
                        // When the reply has no entries these defaults are stored: flag "-1",
                        // which takes the no-ad branch below, ad type "csjad" and pay flag "-1".
                        // Only the first entry is read, and an empty ad type keeps "csjad".
                        String flag = "-1";
                        String adType = "csjad";
                        String payFlag = "-1";
                        if ((configBean != null) && configBean.getData() != null && configBean.getData().size() > 0) {
                            flag = configBean.getData().get(0).getConfigValue();
                            String type = configBean.getData().get(0).getAdType();
                            payFlag = configBean.getData().get(0).getPayType();
                            adType = EmptyUtils.isEmpty(type) ? adType : type;
                        }
                        // All three keys are overwritten on each successful reply, even with the
                        // defaults.
                        SPUtils.getInstance().put("app.ad.switch", flag);
                        SPUtils.getInstance().put("app.ad.type", adType);
                        SPUtils.getInstance().put("app.pay.switch", payFlag);
                        // Only the exact string "0" shows the start ad. That branch leaves
                        // navigation to PlatFormAdUtil and does not call goToMainActivity.
                        if ("0".equals(flag)) {
                            /**广告*/
                            PlatFormAdUtil.getStartAd(SplashActivity.this, binding.splashContainer);
                        } else {
                            /**不展示 直接进入主页*/
                            Log.e(TAG, "goToMainActivity: >>>>>>>");
                            goToMainActivity();
                        }

                    } else {
                        // A reply without the success code also goes straight to the delayed
                        // MainActivity start.
                        goToMainActivity();
                    }

                }
            });
        } catch (Exception e) {
            Log.e(TAG, "initSplashConfig: " + e);
            goToMainActivity();
        }
    }

    /**
     * Stores the first entry's configValue under configKey. A failed or empty reply stores
     * nothing, so a value from an earlier launch stays in place.
     */
    public void setConfig(String configKey) {

        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("recording_2");
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqConfig.setAppCode("1.1.0");
            reqConfig.setKeyword(configKey);
            reqConfig.setToken(ResponseUtils.getUserToken());
            String uuid = String.valueOf(DeviceUuidFactory.getInstance(this).getDeviceUuid());
            /**设备号*/
            String deviceNo = SPUtils.getInstance().getString("app.aoid");
            /**设备号不为空则使用，否则使用uuid*/
            reqConfig.setDeviceNo(!StringUtils.isEmpty(deviceNo) ? deviceNo : uuid);
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Logger.e(TAG, "ERROR:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        Log.d(TAG, realResponse);
                        ConfigBean configBean = new Gson().fromJson(realResponse, ConfigBean.class);
                        if (configBean != null && (configBean.getData() != null && configBean.getData().size() > 0)) {
                            String value = configBean.getData().get(0).getConfigValue();
                            SPUtils.getInstance().put(configKey, value);
                            // For "app.frequently.switch" the first entry's remark is also stored
                            // under "html_url".
                            if (configKey.equals("app.frequently.switch")) {
                                SPUtils.getInstance().put("html_url", configBean.getData().get(0).getRemark());
                            }
                            Log.e(TAG, configKey + " === " + value);
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "setConfig: " + e);
        }
    }


}
