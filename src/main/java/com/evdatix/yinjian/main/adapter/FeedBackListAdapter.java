/*
 * Shows feedback entries as cards with a partly hidden phone number, the creation time, the
 * opinion text and, only when present, the reply. The adapter keeps the list it was given and
 * changes it in place: updateData replaces its contents and addData appends, and both then rebind
 * everything. Row views are looked up once in RecyclerViewHolder and reused by onBindViewHolder.
 */
package com.evdatix.yinjian.main.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatix.yinjian.R;
import com.zsxf.framework.bean.FeedBackBean;
import com.zsxf.framework.component.JustifyTextView;
import com.zsxf.framework.util.EmptyUtils;

import java.util.List;

public class FeedBackListAdapter  extends RecyclerView.Adapter<FeedBackListAdapter.RecyclerViewHolder> {

    private String TAG="FeedBackListAdapter";
    private Activity mActivity;
    private List<FeedBackBean> mList;
    private OnItemClickListener onItemClickListener;

    private int currentPosition=-1;

    //OnItemClickListener 为自己创建的接口类
    //onItemClickListener 为声明的变量名
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    public FeedBackListAdapter(Activity mActivity, List<FeedBackBean> mList) {
        Log.d("TAG--",""+mList.size());
        this.mActivity = mActivity;
        // The same list object is kept, so a caller holding it sees the changes made by updateData
        // and addData.
        this.mList = mList;
    }

    @NonNull
    @Override
    public FeedBackListAdapter.RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 创建布局填充器LayoutInflater的对象inflater
        LayoutInflater layoutInflater = LayoutInflater.from(mActivity);
        // 填充单个Item的布局
        View view = layoutInflater.inflate(R.layout.item_feedback_list, null);

        // 将view传递给RecyclerViewHolder的构造方法
        RecyclerViewHolder holder = new RecyclerViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull FeedBackListAdapter.RecyclerViewHolder holder, int position) {
        try {

            // If anything here throws, the exception is printed and a recycled row keeps the
            // values it showed before for whatever was not yet set.
            FeedBackBean feedBackBean = mList.get(position);

            holder.phone_txt.setText(getPhoneString(feedBackBean.getPhone()));
            holder.create_time_txt.setText(feedBackBean.getCreateTime());
            holder.opinion_txt.setText(feedBackBean.getOpinion());

            // The reply block is hidden when there is no reply, so a recycled row never keeps an
            // earlier entry's reply.
            if (EmptyUtils.isNotEmpty(feedBackBean.getReply())) {
                holder.reply_container.setVisibility(View.VISIBLE);
                holder.reply_txt.setText(feedBackBean.getReply());
            } else {
                holder.reply_container.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    // 传来每次需要的数据时，我们就调用这个函数再传入要更新的数据，
    public void updateData(List<FeedBackBean> list) {
        // Clearing first keeps only the new entries, whereas addData skips this step and appends.
        mList.clear();
        mList.addAll(list);
        // 然后更新数据
        notifyDataSetChanged();
    }

    // 传来每次需要的数据时，我们就调用这个函数再传入要更新的数据，
    public void addData(List<FeedBackBean> list) {
        mList.addAll(list);
        // 然后更新数据
        notifyDataSetChanged();
    }


    //处理手机号，只保留前3位和后2位
    private String getPhoneString(String str) {
        String phone = str;

        // Values of six or more characters keep the first three and last two characters around
        // exactly six asterisks: 12345678901 becomes 123******01, and a seven-character 1234567
        // becomes 123******67. Empty or shorter values are returned as they are.
        if (EmptyUtils.isNotEmpty(phone) && phone.length() >= 6) {
            phone = phone.substring(0, 3) + "******" + phone.substring(phone.length() - 2);
        }

        return phone;
    }


    // 自定义的 onItemClickListener
    public interface OnItemClickListener {

        /**
         * Receives the index of the clicked row.
         */
        void onItemClick(int position);

    }

    // 用来初始化设计好的单个Item
    // 一定要记得它是继承RecyclerView.ViewHolder的
    public class RecyclerViewHolder extends RecyclerView.ViewHolder{

        // 需要修改Item 它的每一个组件
        // 都定义在这里，然后在RecyclerViewAdapter的onBindViewHolder
        // 方法中设置内容
        // 运用方法holder.组件id
        private LinearLayout opinion_container;
        private LinearLayout reply_container;

        private TextView phone_txt;
        private TextView create_time_txt;
        private JustifyTextView opinion_txt;
        private JustifyTextView reply_txt;


        // RecyclerViewHolder的构造方法
        public RecyclerViewHolder(View itemView){
            // 必须存在
            super(itemView);

            // 在这里找这些id
            opinion_container=itemView.findViewById(R.id.opinion_container);
            // Each view is found once per holder, so binding only sets text and visibility.
            reply_container=itemView.findViewById(R.id.reply_container);

            phone_txt=itemView.findViewById(R.id.phone_txt);
            create_time_txt=itemView.findViewById(R.id.create_time_txt);
            opinion_txt=itemView.findViewById(R.id.opinion_txt);
            reply_txt=itemView.findViewById(R.id.reply_txt);


        }


    }

}
