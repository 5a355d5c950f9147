/*
 * Holds a list of strings for rows of the given layout; convert sets nothing, so rows show only
 * what the layout itself contains.
 */
package com.evdatix.yinjian.main.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AudioCutAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AudioCutAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }

}
