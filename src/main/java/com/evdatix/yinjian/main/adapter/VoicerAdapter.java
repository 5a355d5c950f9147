/*
 * Shows voice options as text chips and highlights the one whose index equals the stored
 * selection. update stores a new index and rebinds all rows, so only that chip keeps the selected
 * background.
 */
package com.evdatix.yinjian.main.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evdatix.yinjian.R;
import com.evdatix.yinjian.comm.bean.VoicerBean;

import java.util.List;

public class VoicerAdapter extends BaseQuickAdapter<VoicerBean, BaseViewHolder> {
    public VoicerAdapter(int layoutResId, @Nullable List<VoicerBean> data) {
        super(layoutResId, data);
    }

    /**
     * The first option is selected before any update call.
     */
    private int position = 0;

    @Override
    protected void convert(BaseViewHolder helper, VoicerBean item) {
        TextView txt = helper.getView(R.id.voicer_txt);
        txt.setText(item.getKey());
        // The live adapter position is used, so inserting or removing items shifts which chip
        // appears selected until update is called again.
        int index = helper.getAdapterPosition();
        if (this.position == index) {
            txt.setBackgroundResource(R.drawable.voicer_select);
        } else {
            txt.setBackgroundResource(R.drawable.voicer_unselect);
        }
    }

    public void update(int position) {
        this.position = position;
        this.notifyDataSetChanged();
    }
}
