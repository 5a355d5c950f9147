/*
 * Binds stored records to rows showing title, modified time, an action label, duration, size and a
 * type label. Several fields are reused as display text: the video id holds the duration string
 * and views holds the size string. When views is empty, the size is computed from the file at the
 * record's link.
 */
package com.evdatix.yinjian.main.adapter;

import android.app.Activity;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evdatix.yinjian.R;
import com.evdatix.yinjian.comm.db.entity.Records;
import com.evdatix.yinjian.comm.utils.MyFileUtils;

import java.io.File;
import java.util.List;

public class RecordAdapter extends BaseQuickAdapter<Records, BaseViewHolder> {
    public RecordAdapter(int layoutResId, @Nullable List<Records> data) {
        super(layoutResId, data);
    }

    private final String TAG = "RecordAdapter";
    private Activity activity;

    @Override
    protected void convert(BaseViewHolder helper, Records item) {
        try {
            // The context is kept as an Activity, and the cast throws for any other context; the
            // exception is caught below.
            activity = (Activity) getContext();
            helper.setText(R.id.record_name, item.getTitle())
                    .setText(R.id.record_time, TimeUtils.date2String(item.getModfiy(), "yyyy-MM-dd HH:mm:ss"));
            // Text records offer conversion to audio, other records whose link contains .pcm are
            // labelled unsupported, and the rest offer conversion to text. The txt check runs
            // first, so a text record is never labelled unsupported.
            if ("txt".equals(item.getSign())) {
                helper.setText(R.id.record_mid, "转音频");
            } else if (item.getLink().contains(".pcm")) {
                helper.setText(R.id.record_mid, "不支持转换");
            } else {
                helper.setText(R.id.record_mid, "转文字");
            }


            // With no video id, the row shows the fixed text 00:00:10.
            if (StringUtils.isEmpty(item.getVideoId())) {
                helper.setText(R.id.record_duration, "00:00:10");
            } else {
                helper.setText(R.id.record_duration, item.getVideoId());
            }
            if (StringUtils.isEmpty(item.getViews())) {
                // When both views and link are empty, the size view is not set and keeps whatever
                // a recycled row showed.
                if (!StringUtils.isEmpty(item.getLink())) {
                    helper.setText(R.id.record_size, MyFileUtils.getSize(new File(item.getLink())));
                }
            } else {
                helper.setText(R.id.record_size, item.getViews());
            }

            // Only the sign audio is labelled mp3; every other sign is labelled txt, and both
            // branches load the same image.
            if (item.getSign().equals("audio")) {
                helper.setText(R.id.record_type, "mp3");
                Glide.with(getContext()).load(R.mipmap.text).into((ImageView) helper.getView(R.id.record_img));
            } else {
                helper.setText(R.id.record_type, "txt");
                Glide.with(getContext()).load(R.mipmap.text).into((ImageView) helper.getView(R.id.record_img));
            }

        } catch (Exception e) {
            Log.e(TAG, "convert: " + e);
        }

    }

}
