/*
 * Draws a vertical list of labelled steps in which the selected row shows a circle instead of its
 * connecting line. The last row also keeps its bottom view visible. change stores the selected
 * index and rebinds all rows.
 */
package com.evdatix.yinjian.main.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evdatix.yinjian.R;

import java.util.List;

public class AudioSpeedAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AudioSpeedAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        // The count is read once here and is used only to recognise the last row, so items added
        // later do not move which row counts as last.
        total = data.size();
    }

    private int total;

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position = helper.getAdapterPosition();
        View line = helper.getView(R.id.line);
        View bot = helper.getView(R.id.bot);
        View circle = helper.getView(R.id.circle);
        helper.setText(R.id.txt, item);
        // With five items, for example, position 4 is the last row and keeps bot visible whether
        // or not it is selected.
        if (position == total - 1) {
            bot.setVisibility(View.VISIBLE);
            if (position == this.position) {
                line.setVisibility(View.GONE);
                circle.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.VISIBLE);
                circle.setVisibility(View.GONE);
            }

        } else {
            // Every branch sets line, circle and, outside the last row, bot explicitly, because
            // recycled rows would otherwise keep another row's state.
            if (position == this.position) {
                line.setVisibility(View.GONE);
                bot.setVisibility(View.GONE);
                circle.setVisibility(View.VISIBLE);
            } else {
                bot.setVisibility(View.GONE);
                line.setVisibility(View.VISIBLE);
                circle.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Row 1 starts selected before any change call.
     */
    private int position = 1;

    public void change(int position) {
        this.position = position;
        this.notifyDataSetChanged();
    }
}
