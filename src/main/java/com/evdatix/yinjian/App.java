/*
 * Sets up process-wide state when the app starts: it records the screen size, installs logging,
 * stores a distribution channel name, pre-initializes analytics, opens the local database and
 * registers a lifecycle hook that closes most in-package screens while the user is not logged in.
 * Static fields hold the application context and flags, so the static helpers depend on onCreate
 * having run first. Speech SDK setup is gated behind a consent dialog in initXFDialog. Once the
 * user agrees, initXFSDK fetches the SDK app id from a remote config service and creates the
 * speech utility asynchronously.
 */
package com.evdatix.yinjian;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.iflytek.cloud.Setting;
import com.iflytek.cloud.SpeechUtility;
import com.kongzue.dialog.v2.SelectDialog;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.evdatix.yinjian.comm.config.InitUmConfig;
import com.evdatix.yinjian.comm.db.entity.dao.DaoSession;
import com.evdatix.yinjian.comm.db.greendao.DBRepository;
import com.evdatix.yinjian.comm.utils.LoginUtils;
import com.evdatix.yinjian.comm.utils.ResponseUtils;
import com.evdatix.yinjian.comm.utils.UmUtils;
import com.evdatix.yinjian.main.activity.MainActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.commonsdk.UMConfigure;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.bean.req.ReqPayConfig;
import com.zsxf.framework.pay.InitPayConfig;
import com.zsxf.framework.request.RequestConfig;

import okhttp3.Call;

public class App extends Application {
    private static String TAG = "app";
    static {  //全局设置默认的Header和Footer
        // Runs once when the class loads, before any SmartRefreshLayout is built, so every refresh
        // list gets these default header and footer creators.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);
            return new ClassicsHeader(context);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context).setDrawableSize(20));
    }
    public static Context context;
    /**
     * Starts false in each new process, and in this class only the confirm button of initXFDialog
     * sets it to true.
     */
    public static boolean init_xf = false;
    public static boolean adShow;

    /**
     * This class never assigns this field, yet the login hook passes it to LoginUtils.
     */
    public static MainActivity instance;

    /**
     * 屏幕高
     */
    public static int H;
    /**
     * 屏幕宽
     */
    public static int W;

    /**
     * Every step after getScreen sits in one try block, so if an earlier step throws, the later
     * ones are skipped, including the login hook.
     */
    @Override
    public void onCreate() {
        Log.e(TAG, "onCreate"  );
        super.onCreate();
        // Must be assigned first, because initDataBase reads it back through getContext.
        context = this;
        getScreen(this);
        try {
            Logger.addLogAdapter(new AndroidLogAdapter());
            // Logs the channel stored by an earlier launch before it is overwritten below.
            Log.e(TAG, "onCreate: "+SPUtils.getInstance().getString("app_channel_no") );
            String channelName = UmUtils.getChannelName(context);
            // A null or empty channel name falls back to "Umeng", so a non-empty value is always
            // stored and passed to preInit.
            if (TextUtils.isEmpty(channelName)) {
                channelName = "Umeng";
            }
            SPUtils.getInstance().put("app_channel_no", channelName);
            //预初始化 app启动时运行
            UMConfigure.preInit(context, InitUmConfig.appKey, channelName);
            initDataBase();
            mustLogin();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 全局获取Context
     */
    public static Context getContext() {
        return context;
    }


    /**
     * 获取屏幕高宽
     */
    public void getScreen(Context c) {
        // Raw pixel sizes, read once here from onCreate.
        DisplayMetrics metrics = c.getResources().getDisplayMetrics();
        H = metrics.heightPixels;
        W = metrics.widthPixels;
    }

    private boolean shouldIntercept(Activity activity) {
        String name = activity.getClass().getName();
        // A screen is blocked only if its class is inside the app package and its name contains
        // none of the listed substrings. For example, "...main.activity.MainActivity" contains
        // "MainActivity" and passes, and any name holding "ReportActivity" anywhere is exempt as
        // well.
        return name.startsWith(getPackageName()) &&
                !name.contains("MainActivity") &&
                !name.contains("StartActivity") &&
                !name.contains("WebViewActivity") &&
                !name.contains("SplashActivity") &&
                !name.contains("FeedbackActivity") &&
                !name.contains("ReportActivity") &&
                !name.contains("WXEntryActivity");
    }

    private void mustLogin() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Checked on every activity creation, so a blocked screen starts the login flow
                // and then finishes itself.
                if (!ResponseUtils.isLogin()) {
                    if (shouldIntercept(activity)) {
                        new LoginUtils(instance).authLogin();
                        activity.finish();
                    }
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * 移除全部任务然后退出
     */
    public static void exitAPP() {
        ActivityManager manager = (ActivityManager) context.getApplicationContext().getSystemService(ACTIVITY_SERVICE);
        // Finishes and removes each task this app owns, which closes its whole back stack.
        for (ActivityManager.AppTask task : manager.getAppTasks()) {
            task.finishAndRemoveTask();
        }
    }

    public static void initConfig() {
        try {
            ReqPayConfig c = new ReqPayConfig();
            c.setAppProvider("com.guanhengpro.audio");
            c.setAppId("recording_2");
            InitPayConfig.initConfig(c);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }


    //初始化数据库
    private void initDataBase() {
        DBRepository.initDatabase(getContext());
    }

    public static DaoSession getDaoSession() {
        return DBRepository.getDaoSession();
    }


    /**
     * Returns true only when the SDK was already set up in this process. Otherwise it shows the
     * dialog and returns false at once, because the choice arrives later in a callback, so the
     * caller must retry the feature after the user confirms.
     */
    public static boolean initXFDialog(Activity activity) {
        if (!App.init_xf) {
            SelectDialog.show(activity, "温馨提示", "当前功能需要使用科大讯飞SDK，可能会收集imei等信息，是否继续使用？", "确定", (dialog, index) -> {
                initXFSDK(axpt_app_id_xf, activity);
                init_xf = true;
                SPUtils.getInstance().put("init_xf", true);
            }, "取消", (dialog, index) -> {
                // Cancel records the refusal and leaves init_xf false, so the dialog appears again
                // on the next call.
                SPUtils.getInstance().put("init_xf", false);
            }).setCanCancel(true);
            return false;
        }
        return true;
    }

    private static final String axpt_app_id_xf = "kdxf_appid";

    /**
     * The type argument becomes the keyword for the remote config lookup. Only building the
     * request can throw into the catch, because the response arrives later on the callback.
     */
    public static void initXFSDK(String type, Activity activity) {
        try {
            ReqConfig config = new ReqConfig();
            config.setAppId("recording_2");
            // "huawei" applies only when no channel is stored, and onCreate normally stores one.
            config.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            config.setAppCode("1.1.0");
            config.setKeyword(type);
            RequestConfig.getData(config, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Logger.e(TAG, "ERROR:" + e.getMessage());
                }

                @Override
                public void onResponse(String res, int id) {
                    // The payload must be unwrapped before the success check and parsing.
                    String real = ResponseBaseUtils.getRealResponse(res);
                    if (ResponseUtils.isSuccess(real)) {
                        ConfigBean configBean = new Gson().fromJson(real, ConfigBean.class);
                        if (configBean != null && configBean.getData() != null && configBean.getData().size() > 0) {
                            // Only the first config entry is used. If the response fails or the
                            // list is empty, no speech utility is created.
                            String appid = configBean.getData().get(0).getConfigValue();
                            if (!StringUtils.isEmpty(appid)) {
                                //科大讯飞语音转文字 appid
                                SpeechUtility.createUtility(activity, "appid=" + appid);
                                Setting.setShowLog(true);
                            } else {
                                SpeechUtility.createUtility(activity, "appid=" + "YOUR_IFLYTEK_APPID");
                                Setting.setShowLog(true);
                            }
                        }
                    }

                }
            });
        } catch (Exception e) {
            Log.e(TAG, "setConfig: " + e);
        }
    }

}
