/*
 * Collects a contact string and a feedback text from two input fields, checks them on the device,
 * and posts them to the feedback service. The submit button passes both strings to commit, which
 * stops at the first failed check with a toast. When the reply carries code 0, commit clears the
 * fields and opens the feedback history screen. The binding field is set in getBinding, and every
 * later view access reads it, so getBinding must run before initListener and initStatusBarHeight.
 */
package com.evdatix.yinjian.main.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.kongzue.dialog.v2.SelectDialog;
import com.evdatix.yinjian.App;
import com.evdatix.yinjian.R;
import com.evdatix.yinjian.comm.base.activity.BaseActivity;
import com.evdatix.yinjian.comm.config.InitAdConfig;
import com.evdatix.yinjian.comm.system.DeviceUuidFactory;
import com.evdatix.yinjian.comm.utils.ResponseUtils;
import com.evdatix.yinjian.comm.utils.StatusBarUtil;
import com.evdatix.yinjian.databinding.ActivityFeedBackBinding;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqFeedBack;
import com.zsxf.framework.component.EvaluateDialogUtil;
import com.zsxf.framework.request.RequsetFeedBack;
import com.zsxf.framework.util.EmptyUtils;
import com.zsxf.framework.util.ValidUtils;

import okhttp3.Call;

/**
 * 意见反馈页面
 */

public class FeedbackActivity extends BaseActivity {

    /**
     * Cast from the base class's dataBinding in getBinding, and null before that.
     */
    private ActivityFeedBackBinding binding;

    @Override
    protected void getBinding() {
        binding = (ActivityFeedBackBinding) dataBinding;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // Both fields are read at click time, so the request carries whatever is typed when submit
        // is pressed.
        binding.feedbackSubmit.setOnClickListener(view -> {
            String txt = binding.feedbackComment.getText().toString();
            commit(binding.feedbackContact.getText().toString(), txt);
        });
        findViewById(R.id.iv_back).setOnClickListener(view -> supportFinishAfterTransition());
        // Opens the history list directly, without submitting anything.
        findViewById(R.id.history).setOnClickListener(view -> startActivity(FeedbackResultActivity.class));
    }

    @Override
    protected void initStatusBarHeight() {
        StatusBarUtil.setMyBarHeight(binding.myTopbar, this);
    }

    @Override
    public void initData() {

    }

    /**
     * 清空输入框
     */
    public void clearTxt() {
        binding.feedbackContact.setText("");
        binding.feedbackComment.setText("");
    }

    public void toComment() {
        // With the flag off this method shows nothing. The second button opens a fresh
        // FeedbackActivity on top of the current one instead of reusing it.
        if (InitAdConfig.isOpenFlag()) {
            SelectDialog.show(this, "温馨提示", "动动手给应用打个分吧！", "立即评价", (dialog, which) -> {
                EvaluateDialogUtil.showEvaluateDialog(FeedbackActivity.this, null);
            }, "我要吐槽", (dialog, which) -> {
                startActivity(new Intent(FeedbackActivity.this, FeedbackActivity.class));
            }).setCanCancel(true);
        }
    }

    /**
     * 网络请求，提交反馈信息
     *
     * @param connectUs
     * @param content
     */
    public void commit(String connectUs, String content) {
        // The checks run in order (empty contact, empty text, then contact format), and only the
        // first failure is reported. For example, contact "abc" with non-empty text passes both
        // empty checks and fails the format check.
        if (TextUtils.isEmpty(connectUs)) {
            App.showToast("联系方式不能为空");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            App.showToast("意见描述不能为空");
            return;
        }
        // A contact is accepted if it matches either the phone check or the email check; it only
        // has to fail both to be rejected.
        if ((!ValidUtils.isPhone(connectUs)) && (!ValidUtils.isEmail(connectUs))) {
            App.showToast("请输入正确的联系方式");
            return;
        }

        try {
            ReqFeedBack req = new ReqFeedBack();
            req.setApp_id("recording_2");
            req.setAppId("recording_2");
            req.setPhone_num(connectUs);
            req.setFeed_back(content);
            req.setAppCode("1.1.0");
            // The channel comes from shared preferences, and no default is given here.
            req.setChannelNumber(SPUtils.getInstance().getString("app_channel_no"));
            req.setImei(String.valueOf(DeviceUuidFactory.getInstance(this).getDeviceUuid()));
            req.setToken(ResponseUtils.getUserToken());
            // The request is asynchronous, so commit returns before either callback runs, and the
            // fields stay filled until a success reply arrives.
            RequsetFeedBack.addData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    App.showToast("反馈失败");
                    Log.e(TAG, "errr:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // The reply is unwrapped first and then parsed as a JSON object. Its integer
                    // "code" decides the outcome: 0 means success, and any other value, or an
                    // empty reply, shows the failure toast.
                    response = ResponseBaseUtils.getRealResponse(response);
                    Log.e(TAG, "resp : " + response);
                    if (!EmptyUtils.isEmpty(response)) {
                        Gson gson = new Gson();
                        JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
                        int code = jsonObject.get("code").getAsInt();
                        if (code == 0) {
                            App.showToast("反馈成功");
                            clearTxt();
                            Intent intent = new Intent(FeedbackActivity.this, FeedbackResultActivity.class);
                            startActivity(intent);
                        } else {
                            App.showToast("反馈失败");
                        }
                    } else {
                        App.showToast("反馈失败");
                    }
                }
            });
        } catch (Exception e) {
            // This catch covers only building and sending the request. Exceptions thrown later
            // inside the callbacks are outside this try block.
            App.showToast("反馈失败");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }
}
