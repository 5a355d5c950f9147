/*
 * Binds each VideoInfoBean row of a BaseQuickAdapter list: its title goes into course_title, and
 * Glide loads its cover into course_img. The row layout passed to the constructor must contain
 * both ids.
 */
package com.evdatix.yinjian.course.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evdatix.yinjian.R;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

/**
 * Rows of the course list: each video's cover and title.
 */
public class CourseDataAdapter extends BaseQuickAdapter<VideoInfoBean, BaseViewHolder> {
    public CourseDataAdapter(int layoutResId, @Nullable List<VideoInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoInfoBean item) {
        helper.setText(R.id.course_title, item.getTitle());
        Glide.with(getContext()).load(item.getCoverImage()).into((ImageView) helper.getView(R.id.course_img));
    }
}
