/*
 * Shows a row of time labels in which the row at the selected index hides its label and normal
 * line and shows the line1 view instead. change stores the index and rebinds every row.
 */
package com.evdatix.yinjian.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evdatix.yinjian.R;

import java.util.List;

public class RecorderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RecorderAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.time, item);
        View line = helper.getView(R.id.line);

        View line1 = helper.getView(R.id.line1);
        TextView txt = helper.getView(R.id.time);
        int index = helper.getAdapterPosition();
        // Both branches set all three views, because rows are recycled and would otherwise keep a
        // previous row's state.
        if (position == index) {
            txt.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            line1.setVisibility(View.VISIBLE);

        } else {
            txt.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            line1.setVisibility(View.GONE);
        }

    }

    /**
     * -1 selects no row initially.
     */
    private int position = -1;

    public void change(int position) {
        this.position = position;
        this.notifyDataSetChanged();
    }

}
