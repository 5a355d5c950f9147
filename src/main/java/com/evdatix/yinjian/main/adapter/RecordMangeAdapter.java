/*
 * Binds records to selectable rows showing the file name, size and duration of the file at each
 * record's link. Each record's own flag decides its highlight, so any number of rows can be
 * selected. The caller changes flags and refreshes the list itself.
 */
package com.evdatix.yinjian.main.adapter;

import static android.content.ContentValues.TAG;

import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evdatix.yinjian.R;
import com.evdatix.yinjian.comm.db.entity.Records;
import com.evdatix.yinjian.comm.utils.MyFileUtils;

import java.io.File;
import java.util.List;

public class RecordMangeAdapter extends BaseQuickAdapter<Records, BaseViewHolder> {

    public RecordMangeAdapter(int layoutResId, @Nullable List<Records> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Records item) {
        try{
            // Size and duration are read from the file again on every bind.
            File file=new File(item.getLink());
            helper.setText(R.id.record_name,file.getName())
                    .setText(R.id.record_size,MyFileUtils.getSize(file))
                    .setText(R.id.record_duration, MyFileUtils.getDuration(file))
            ;
            LinearLayout container=helper.getView(R.id.item_container);
            // A true flag shows the selected background and check icon; false shows the unselected
            // ones, so a recycled row never keeps another row's look.
            if(item.getFlag()){
                container.setBackgroundResource(R.drawable.audio_select);
                Glide.with(getContext()).load(R.drawable.select ).into((ImageView)helper.getView(R.id.btn_check));
            }else{
                container.setBackgroundResource(R.drawable.audio_unselect);
                Glide.with(getContext()).load(R.drawable.unchecked ).into((ImageView)helper.getView(R.id.btn_check));
            }
        }catch (Exception e){
            // TAG here is the statically imported ContentValues tag, not one named after this
            // class.
            Log.e(TAG, "convert: "+e);
        }
    }

}
