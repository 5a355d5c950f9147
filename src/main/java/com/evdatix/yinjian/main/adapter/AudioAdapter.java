/*
 * Binds audio file entries to list rows that show the name, size and duration read from the file
 * at each entry's path. At most one row is highlighted: the one whose adapter position matches the
 * stored selection. Callers select a row through change, which stores the index and rebinds every
 * row, so the previous highlight is cleared.
 */
package com.evdatix.yinjian.main.adapter;

import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evdatix.yinjian.R;
import com.evdatix.yinjian.comm.bean.AudioBean;
import com.evdatix.yinjian.comm.utils.MyFileUtils;

import java.io.File;
import java.util.List;

public class AudioAdapter extends BaseQuickAdapter<AudioBean, BaseViewHolder> {
    public AudioAdapter(int layoutResId, @Nullable List<AudioBean> data) {
        super(layoutResId, data);
    }
    private final String TAG="AudioAdapter";
    @Override
    protected void convert(BaseViewHolder helper, AudioBean item) {
        try {
            // The bean only carries a path, so the name comes from the File, and MyFileUtils
            // computes size and duration on every bind.
            File file=new File(item.getFilePath());
            helper.setText(R.id.record_name,file.getName())
                    .setText(R.id.record_size,MyFileUtils.getSize(file))
                    .setText(R.id.record_duration, MyFileUtils.getDuration(file))
            ;
            LinearLayout container=helper.getView(R.id.item_container);
            int position=helper.getAdapterPosition();
            // The comparison uses the live adapter position, so a row keeps its highlight only
            // while its index equals the stored one.
            if(this.position==position){
                container.setBackgroundResource(R.drawable.audio_select);
                Glide.with(getContext()).load(R.drawable.select ).into((ImageView)helper.getView(R.id.btn_check));
            }else{
                container.setBackgroundResource(R.drawable.audio_unselect);
                Glide.with(getContext()).load(R.drawable.unchecked ).into((ImageView)helper.getView(R.id.btn_check));
            }

        }catch (Exception e){
            Log.e(TAG,"convert: "+e);
        }

    }

    /**
     * -1 matches no row, so nothing is highlighted until change is called.
     */
    private int position = -1;

    public void change(int position) {
        this.position = position;
        this.notifyDataSetChanged();
    }

}
