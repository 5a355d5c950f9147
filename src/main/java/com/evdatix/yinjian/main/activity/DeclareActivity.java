/*
 * Shows a static page whose only behaviour is a back button and a top bar padded for the status
 * bar.
 */
package com.evdatix.yinjian.main.activity;

import com.evdatix.yinjian.R;
import com.evdatix.yinjian.comm.base.activity.BaseActivity;
import com.evdatix.yinjian.comm.utils.StatusBarUtil;
import com.evdatix.yinjian.databinding.ActivityDeclareBinding;

public class DeclareActivity extends BaseActivity {
    private ActivityDeclareBinding binding;

    @Override
    protected void initView() {

    }

    @Override
    protected void getBinding() {
        // The cast holds because getLayoutId returns activity_declare, the layout that generates
        // this binding type.
        binding = (ActivityDeclareBinding) dataBinding;
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> {
            supportFinishAfterTransition();
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initStatusBarHeight() {
        // Pads the top bar by the status bar height so the back button sits below it.
        StatusBarUtil.setMyBarHeight(binding.myTopbar, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_declare;
    }
}
