/*
 * A RecyclerView adapter over a list of VideoInfoBean that inflates item_course rows, shows each
 * title and cover, and colours the title of the row at currentPosition. The owning screen swaps
 * the list with updateData and moves the highlight with updateStatus; both redraw every row. Row
 * taps are passed up by position through OnItemClickListener.
 */
package com.evdatix.yinjian.course.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evdatix.yinjian.R;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

/**
 * Videos listed under the player. The row of the video playing is highlighted; a tap hands its
 * position to the listener.
 */
public class CourseDetailAdapter extends RecyclerView.Adapter<CourseDetailAdapter.RecyclerViewHolder> {

    private Activity mActivity;
    private List<VideoInfoBean> mList;
    private OnItemClickListener onItemClickListener;

    /**
     * -1 matches no row, so nothing is highlighted until updateStatus is called.
     */
    private int currentPosition = -1;

    public CourseDetailAdapter(Activity mActivity, List<VideoInfoBean> mList) {
        this.mActivity = mActivity;
        this.mList = mList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_course, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        VideoInfoBean videoInfoBean = mList.get(position);
        holder.title.setText(videoInfoBean.getTitle());
        // Rows are reused, so the colour is set on every bind, in both cases, so that an earlier
        // highlight does not carry over.
        holder.title.setTextColor(ContextCompat.getColor(mActivity,
                position == currentPosition ? R.color.course_title_select : R.color.course_title));
        Glide.with(mActivity).load(videoInfoBean.getCoverImage()).into(holder.img);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read from the holder at tap time rather than taken from this
                // bind, so it stays right after rows shift; during a removal it can be
                // RecyclerView.NO_POSITION.
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Shows the given list; the adapter keeps that list object.
     */
    public void updateData(List<VideoInfoBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Highlights the row at position and clears the previous one.
     */
    public void updateStatus(int position) {
        this.currentPosition = position;
        // A full rebind repaints the old highlighted row too, so its index need not be kept.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView title;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.course_img);
            title = itemView.findViewById(R.id.course_title);
        }
    }
}
