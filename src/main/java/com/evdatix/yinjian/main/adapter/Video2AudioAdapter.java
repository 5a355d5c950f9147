/*
 * Shows each video path as a thumbnail plus its length. Glide draws the first frame, cropped to
 * fill the image view. For each bind, a new thread reads the duration with MediaMetadataRetriever
 * and posts the formatted text back through the hosting activity.
 */
package com.evdatix.yinjian.main.adapter;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evdatix.yinjian.R;

import java.io.IOException;
import java.util.List;

public class Video2AudioAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public Video2AudioAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    private Activity activity;
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The context is cast to Activity so the background thread can post to the UI thread; a
        // context that is not an Activity throws here.
        activity = (Activity) getContext();
        Glide.with(getContext()).setDefaultRequestOptions(new RequestOptions().frame(0).centerCrop()).load(item).into((ImageView)helper.getView(R.id.img));
        // Metadata is read on a background thread; the text is set back on the UI thread through
        // the activity, only while the row still shows this video. A recycled row starts empty.
        helper.setText(R.id.time, "").getView(R.id.time).setTag(item);
        new Thread(() -> {
            MediaMetadataRetriever srcMediaMetadataRetriever=new MediaMetadataRetriever();
            String duration=null;
            try {
                srcMediaMetadataRetriever.setDataSource(item);
                duration=srcMediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            } catch (RuntimeException e) {
                // A video the retriever cannot open shows no length.
            }
            // Release runs whether or not reading succeeded, so the retriever is freed on both
            // paths.
            try {
                srcMediaMetadataRetriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Null means the retriever failed or reported no duration, so the row stays empty.
            if (duration==null) {
                return;
            }
            // The duration is in milliseconds. For example, 3725000 gives 3725 seconds, hour 1,
            // min (3725-3600)/60 = 2 and sec 3725 % 60 = 5, shown as 01:02:05. Values under ten
            // get a leading zero, and hours of 100 or more simply show three digits.
            int seconds=Integer.parseInt(duration)/1000;

            int hour=seconds/3600;
            int min=(seconds-hour*3600)/60;
            int sec=seconds%60;
            final String h=hour>=10?String.valueOf(hour):"0"+hour;
            final String m=min>=10?String.valueOf(min):"0"+min;
            final String s=sec>=10?String.valueOf(sec):"0"+sec;
                activity.runOnUiThread(
                        ()->{
                         if (item.equals(helper.getView(R.id.time).getTag())) {
                             helper.setText(R.id.time,h+":"+m+":"+s);
                         }
                        });
        }).start();

    }
}
