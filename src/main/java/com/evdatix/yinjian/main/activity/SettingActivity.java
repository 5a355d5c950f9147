/*
 * Settings screen that shows the filing text and the version, opens rating or feedback, shows a
 * timed cache toast, and offers local logout and server-side account removal. Whether the logout
 * and account-removal rows are visible follows ResponseUtils.isLogin() at setup. Both of those
 * flows end by clearing the session and finishing the screen 500 ms later. The two list rows open
 * BaseWebViewActivity with a config key that picks the page.
 */
package com.evdatix.yinjian.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.kongzue.dialog.v2.SelectDialog;
import com.evdatix.yinjian.R;
import com.evdatix.yinjian.comm.base.activity.BaseActivity;
import com.evdatix.yinjian.comm.config.InitAdConfig;
import com.evdatix.yinjian.comm.utils.ResponseUtils;
import com.evdatix.yinjian.comm.utils.StatusBarUtil;
import com.evdatix.yinjian.databinding.ActivitySettingBinding;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.component.EvaluateDialogUtil;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.ui.BaseWebViewActivity;

import okhttp3.Call;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Cast from the base class's dataBinding and null until getBinding runs, so
     * initStatusBarHeight, initListener and the click handlers all depend on that call coming
     * first.
     */
    private ActivitySettingBinding binding;

    @Override
    protected void initStatusBarHeight() {
        StatusBarUtil.setMyBarHeight(binding.myTopbar, this);
    }

    @Override
    protected void getBinding() {
        binding = (ActivitySettingBinding) dataBinding;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        // The text is whatever SplashActivity's setConfig stored under "app.filing.switch". If
        // that request failed or has not returned, an earlier run's stored value is shown.
        TextView beianNumber = findViewById(R.id.beian_number);
        beianNumber.setText(SPUtils.getInstance().getString("app.filing.switch"));
        // Tapping the text hands the filing lookup page to whichever app handles ACTION_VIEW for
        // that URI.
        beianNumber.setOnClickListener(v -> {
            Uri uri = Uri.parse("https://beian.miit.gov.cn/");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        });
        // Visibility is decided once here. A login made while this screen stays open does not show
        // the rows, and both logout paths finish the screen instead.
        if (ResponseUtils.isLogin()) {
            hideOrShow(true);
        } else {
            hideOrShow(false);
        }
    }

    @Override
    public void initListener() {
        // Back finishes through supportFinishAfterTransition, so any shared-element return
        // transition runs before the screen closes.
        binding.ivBack.setOnClickListener(v -> supportFinishAfterTransition());
        // The four containers share this activity's onClick, which dispatches on the view id.
        binding.removeContainer.setOnClickListener(this);
        binding.commentContainer.setOnClickListener(this);
        binding.loginOutContainer.setOnClickListener(this);
        binding.clearCacheContainer.setOnClickListener(this);
        // Both list rows send the same appId, appVersion and channel to BaseWebViewActivity and
        // differ only in title and configKey; the channel falls back to a different default here
        // than in SplashActivity's requests.
        binding.llListPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, BaseWebViewActivity.class)
                        .putExtra("appId", "recording_2")
                        .putExtra("appVersion", "1.1.0")
                        .putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "xiaomi"))
                        .putExtra("title", "个人信息清单")
                        .putExtra("configKey", "app.personal.info"));
            }
        });
        binding.llListSdk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, BaseWebViewActivity.class)
                        .putExtra("appId", "recording_2")
                        .putExtra("appVersion", "1.1.0")
                        .putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "xiaomi"))
                        .putExtra("title", "SDK共享清单")
                        .putExtra("configKey", "app.sdk.table"));
            }
        });
    }

    @Override
    public void initData() {
        // Hard-coded version text; the same literal is sent as appVersion above and as appCode in
        // SplashActivity, so a version bump has to change every copy.
        binding.versionTxt.setText("1.1.0");
    }

    @Override
    public void onClick(View v) {
        // Ids not listed fall through with no action; ivBack and the two list rows never reach
        // here because they have their own listeners.
        int id = v.getId();
        if (id == R.id.comment_container) {
            toComment();
        } else if (id == R.id.clear_cache_container) {
            clearCache();
        } else if (id == R.id.remove_container) {
            remove();
        } else if (id == R.id.login_out_container) {
            logOut();
        }
    }

    /**
     * 隐藏未登录状态下，注销、账号注销
     *
     * @param flag 是否已登录
     */
    public void hideOrShow(boolean flag) {
        // Both rows switch together: true shows logout and account removal, false sets them GONE
        // so they take no layout space.
        if (flag) {
            binding.removeContainer.setVisibility(View.VISIBLE);
            binding.loginOutContainer.setVisibility(View.VISIBLE);
        } else {
            binding.removeContainer.setVisibility(View.GONE);
            binding.loginOutContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 退出登录
     */
    public void logOut() {
        // Logout is local only: unlike remove it sends no request, and showDialog clears the
        // session once the user confirms.
        String content = "您确定退出吗？";
        showDialog(content, "退出成功");
    }

    /**
     * 注销账号
     */
    public void remove() {
        // Without a session the tap does nothing, which only matters if the row is visible while
        // logged out.
        if (ResponseUtils.isLogin()) {
            SelectDialog.show(this, "温馨提示", "确定注销此账号吗？", "确定", (dialog, which) -> {
                ReqUser reqUser = new ReqUser();
                reqUser.setAppId("recording_2");
                reqUser.setToken(ResponseUtils.getUserToken());
                try {
                    // The token comes from the current session. Local login state is cleared only
                    // on a success reply, so after a network error the user stays logged in.
                    RequestGetUserInfo.userLogOff(reqUser, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            SettingActivity.this.showToast("注销失败，请联系客服");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Only a reply whose code is 0 clears the session and closes the screen
                            // 500 ms later; an error code keeps the user logged in.
                            if (!ResponseUtils.isSuccess(ResponseBaseUtils.getRealResponse(response))) {
                                SettingActivity.this.showToast("注销失败，请联系客服");
                                return;
                            }
                            SettingActivity.this.showToast("已注销");
                            ResponseUtils.loginOut();
                            new Handler().postDelayed(() -> {
                                SettingActivity.this.finish();
                            }, 500);
                        }
                    });
                } catch (Exception e) {
                    showToast("注销失败，请联系客服");
                    e.printStackTrace();
                }
            }, "取消", (dialog, which) -> {
            }).setCanCancel(true);
        }
    }

    /**
     * 清理
     */
    public void clearCache() {
        // Posts the success toast 2000 ms after the tap on a Handler of the calling main thread.
        new Handler().postDelayed(() -> showToast("清理成功"), 2000);
    }


    /**
     * 评论
     */
    public void toComment() {
        // When InitAdConfig.isOpenFlag() is true the user chooses between the rating dialog and
        // FeedbackActivity; otherwise the tap goes straight to FeedbackActivity.
        if (InitAdConfig.isOpenFlag()) {
            SelectDialog.show(this, "温馨提示", "动动手给应用打个分吧！", "立即评价", (dialog, which) -> {
                EvaluateDialogUtil.showEvaluateDialog(this, null);
            }, "我要吐槽", (dialog, which) -> {
                startActivity(new Intent(this, FeedbackActivity.class));
            }).setCanCancel(true);
        } else {
            startActivity(new Intent(this, FeedbackActivity.class));
        }
    }

    /**
     * 显示提示框
     *
     * @param content 提示内容
     * @param toastText 确定后提示的文字
     */
    private void showDialog(String content, String toastText) {
        // On confirm the session is cleared before the toast, and finish is posted 500 ms later
        // rather than called at once; cancel leaves everything as it was.
        SelectDialog.show(this, "温馨提示", content, "确定", (dialog, which) -> {
            ResponseUtils.loginOut();
            showToast(toastText);
            new Handler().postDelayed(() -> {
                finish();
            }, 500);
        }, "取消", (dialog, which) -> {
        }).setCanCancel(true);
    }


}
