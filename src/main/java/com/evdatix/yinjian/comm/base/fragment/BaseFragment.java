/*
 * Base fragment that inflates its layout through data binding in onCreateView and runs its setup
 * hooks in onViewCreated, once the root view exists.
 */
package com.evdatix.yinjian.comm.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Base of the tab fragments: inflates getLayoutId() through DataBindingUtil, then runs
 * initBinding, initStatuBarHeight, initView, initData and initListener in that order.
 */
public abstract class BaseFragment extends Fragment {
    protected ViewDataBinding dataBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself; passing true would give the view a parent before the fragment manager adds it.
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hooks run after super.onViewCreated on each view creation, so they run again when
        // the view is recreated, and by then dataBinding already points at the new binding.
        initBinding();
        initStatuBarHeight();
        initView();
        initData();
        initListener();
    }

    protected abstract int getLayoutId();

    protected abstract void initBinding();

    protected abstract void initStatuBarHeight();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();
}
