/*
 * Holds VideoInfoBean items for rows of the given layout; convert binds nothing, so every row
 * shows its layout unchanged whatever item it holds.
 */
package com.evdatix.yinjian.main.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<VideoInfoBean, BaseViewHolder> {
    public HomeAdapter(int layoutResId, @Nullable List<VideoInfoBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, VideoInfoBean item) {
    }

}
