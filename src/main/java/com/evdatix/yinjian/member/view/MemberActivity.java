/*
 * Shows the member state in one label and, on the buy button, sends a yearly payment request with
 * the stored user token. The callback refreshes the sign-in data, redraws the label and then
 * reports either success or the answer's own message.
 */
package com.evdatix.yinjian.member.view;

import com.google.gson.Gson;
import com.evdatix.yinjian.R;
import com.evdatix.yinjian.comm.base.activity.BaseActivity;
import com.evdatix.yinjian.comm.utils.ResponseUtils;
import com.evdatix.yinjian.comm.utils.StatusBarUtil;
import com.evdatix.yinjian.databinding.ActivityMemberBinding;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.pay.RequestPay;

import okhttp3.Call;

/**
 * Membership screen, opened by the paywalls. It shows the member state; buying goes through the
 * billing service and the state is read again from its answer.
 */
public class MemberActivity extends BaseActivity {
    private ActivityMemberBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member;
    }

    @Override
    protected void getBinding() {
        binding = (ActivityMemberBinding) dataBinding;
    }

    @Override
    protected void initStatusBarHeight() {
        StatusBarUtil.setMyBarHeight(binding.myTopbar, this);
    }

    @Override
    protected void initView() {
        showStatus();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> supportFinishAfterTransition());
        binding.btnBuy.setOnClickListener(v -> buy());
    }

    private void showStatus() {
        binding.memberStatus.setText(ResponseUtils.isVipUser() ? "您已是会员，全部功能可用" : "您还不是会员");
    }

    private void buy() {
        // The first argument names the app and the third the product; both are fixed here.
        RequestPay.pay("recording_2", ResponseUtils.getUserToken(), "vip_year", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure shows a fixed text and leaves the label untouched.
                showToast("支付失败");
            }

            @Override
            public void onResponse(String response, int id) {
                String resp = ResponseBaseUtils.getRealResponse(response);
                // The sign-in data is refreshed before showStatus, on any answer, so the label
                // follows whatever the billing service recorded.
                ResponseUtils.updateLogin();
                showStatus();
                if (ResponseUtils.isSuccess(resp)) {
                    showToast("开通成功");
                } else {
                    // A failed answer is parsed as RespCommon and its msg is shown as is.
                    showToast(new Gson().fromJson(resp, RespCommon.class).getMsg());
                }
            }
        });
    }
}
