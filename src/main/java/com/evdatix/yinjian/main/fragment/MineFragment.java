/*
 * Shows whether a user is signed in, and whether as a member, and turns each tap on the page into
 * the start of another screen. The base class supplies dataBinding, which initBinding casts into
 * binding. The status bar, view and listener hooks then read from binding, so they depend on it
 * having been set first. showLoginState is the single place that reads the sign-in state. It runs
 * once from initView and again on each resume, so a sign-in finished elsewhere shows up when the
 * user comes back.
 */
package com.evdatix.yinjian.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evdatix.yinjian.R;
import com.evdatix.yinjian.comm.base.fragment.BaseFragment;
import com.evdatix.yinjian.comm.utils.LoginUtils;
import com.evdatix.yinjian.comm.utils.PermissionLoginUtil;
import com.evdatix.yinjian.comm.utils.ResponseUtils;
import com.evdatix.yinjian.comm.utils.StatusBarUtil;
import com.evdatix.yinjian.databinding.FragmentMineBinding;
import com.evdatix.yinjian.main.activity.DeclareActivity;
import com.evdatix.yinjian.main.activity.FeedbackActivity;
import com.evdatix.yinjian.main.activity.PraiseActivity;
import com.evdatix.yinjian.main.activity.SettingActivity;
import com.evdatix.yinjian.main.activity.WebViewActivity;
import com.evdatix.yinjian.member.view.MemberActivity;

/**
 * Mine tab: the sign-in state and the entries for settings, feedback, statement, praise, the user
 * agreement and privacy pages and membership. Sign-in runs through MainActivity, which keeps the
 * returned token; the state is shown again on every resume.
 */
public class MineFragment extends BaseFragment {
    /** The app's page, shown as a QR code on the praise screen. */
    public static final String APP_PAGE_URL = "https://app.example/app/recording_2";

    /**
     * Null until initBinding runs; onResume checks it before refreshing.
     */
    private FragmentMineBinding binding;

    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initBinding() {
        // The cast holds only when dataBinding was inflated from the layout that getLayoutId
        // names.
        binding = (FragmentMineBinding) dataBinding;
    }

    @Override
    protected void initStatuBarHeight() {
        StatusBarUtil.setMyBarHeight(binding.myTopbar, getActivity());
    }

    @Override
    protected void initView() {
        showLoginState();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Sign-in starts only when the permission check answers true; a refusal leaves the page as
        // it is. The label is not updated here but by the next onResume.
        binding.btnLogin.setOnClickListener(v -> PermissionLoginUtil.check(requireActivity(),
                "登录需要读取应用列表权限，用于判断是否可以使用第三方账号登录", isAllow -> {
                    if (isAllow) {
                        new LoginUtils(requireActivity()).authLogin();
                    }
                }));
        binding.mineSetting.setOnClickListener(v -> open(SettingActivity.class));
        binding.mineFeedback.setOnClickListener(v -> open(FeedbackActivity.class));
        binding.mineDeclare.setOnClickListener(v -> open(DeclareActivity.class));
        binding.minePraise.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), PraiseActivity.class);
            // The page address goes along as the url extra, already fixed, rather than as a config
            // key like the pages opened through openPage.
            intent.putExtra("url", APP_PAGE_URL);
            startActivity(intent);
        });
        binding.mineAgreement.setOnClickListener(v -> openPage("用户协议", "app.user.agreement"));
        binding.minePrivacy.setOnClickListener(v -> openPage("隐私政策", "app.privacy.policy"));
        binding.mineMember.setOnClickListener(v -> open(MemberActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding != null) {
            showLoginState();
        }
    }

    /**
     * The member check is made only for a signed-in user. Signed in as a member gives the member
     * label with the button hidden, signed in without membership gives the plain label, and signed
     * out shows the signed-out label and brings the button back.
     */
    private void showLoginState() {
        if (ResponseUtils.isLogin()) {
            binding.userName.setText(ResponseUtils.isVipUser() ? "已登录 · 会员" : "已登录 · 普通用户");
            binding.btnLogin.setVisibility(View.GONE);
        } else {
            binding.userName.setText("未登录");
            binding.btnLogin.setVisibility(View.VISIBLE);
        }
    }

    private void open(Class<?> clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

    /**
     * WebViewActivity looks the configKey up on the config service and loads its page address.
     */
    private void openPage(String title, String configKey) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("configKey", configKey);
        startActivity(intent);
    }
}
