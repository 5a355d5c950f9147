/*
 * Base activity that inflates the subclass's layout through data binding and then drives a fixed
 * chain of setup hooks; subclasses supply the layout id and the hooks, and share the showToast and
 * startActivity helpers.
 */
package com.evdatix.yinjian.comm.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the data-binding screens: inflates getLayoutId() through DataBindingUtil, then runs
 * getBinding, initStatusBarHeight, initView, initData and initListener in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected final String TAG = getClass().getSimpleName();

    protected ViewDataBinding dataBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dataBinding is assigned before any hook runs, so getBinding can cast it to the layout's
        // generated binding class and each later hook can read it.
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        getBinding();
        initStatusBarHeight();
        initView();
        initData();
        initListener();
    }

    protected abstract int getLayoutId();

    protected abstract void getBinding();

    protected abstract void initStatusBarHeight();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens clazz with an explicit Intent from this activity, with no extras or flags.
     */
    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }
}
