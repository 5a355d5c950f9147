/*
 * Shows stored records in a vertical list where each row carries a selection flag, and lets the
 * user select or clear all, toggle single rows, and delete the flagged ones. mList is the list
 * object handed to RecordMangeAdapter in initView. fetch clears and refills that same object from
 * DBUtil.findAll, notifies the adapter, and then viewShow swaps between the list and an empty
 * placeholder. Deletion calls DBUtil.del for each flagged record and then reloads through fetch.
 * initListener reads recordMangeAdapter, so initView has to run before it.
 */
package com.evdatix.yinjian.main.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.kongzue.dialog.v2.SelectDialog;
import com.evdatix.yinjian.R;
import com.evdatix.yinjian.comm.base.activity.BaseActivity;
import com.evdatix.yinjian.comm.db.entity.Records;
import com.evdatix.yinjian.comm.utils.DBUtil;
import com.evdatix.yinjian.comm.utils.StatusBarUtil;
import com.evdatix.yinjian.databinding.ActivityRecordsBinding;
import com.evdatix.yinjian.main.adapter.RecordMangeAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecordMangeActivity extends BaseActivity {

    private ActivityRecordsBinding binding;
    /**
     * Given to the adapter's constructor and never reassigned, only cleared and refilled, so the
     * adapter and this activity keep working on one list object.
     */
    private List<Records> mList= new ArrayList();
    private RecordMangeAdapter recordMangeAdapter;
    /**
     * Decides which way the next tap on btnSelect goes: false sets every flag, true clears every
     * flag, and the button label swaps to match.
     */
    private boolean  selectAll = false;

    @Override
    protected void getBinding() {
        binding = (ActivityRecordsBinding) dataBinding;
    }

    @Override
    protected void initStatusBarHeight() {
        StatusBarUtil.setMyBarHeight(binding.myTopbar, this);
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> {
            supportFinishAfterTransition();
        });
        binding.btnSelect.setOnClickListener(v -> {
            if (selectAll){
                for (Records records : mList) {
                    records.setFlag(false);
                }
                selectAll=false;
                binding.btnSelect.setText("全选");
            } else {
                for (Records records : mList) {
                    records.setFlag(true);
                }
                selectAll=true;
                binding.btnSelect.setText("取消全选");
            }
          // The flags live on the Records objects, so the adapter has to be told to redraw its
          // rows after the loop.
          recordMangeAdapter.notifyDataSetChanged();
        });

        binding.btnDel.setOnClickListener(v -> {
            SelectDialog.show(this, "温馨提示", "确定删除选中数据吗？",
                    "确定", (dialog, which) -> {
                        // Deletes by id from the store only; mList is not edited here but rebuilt
                        // afterwards by fetch.
                        for (Records records : mList) {
                            if (records.getFlag()){
                                DBUtil.del(records.getId());
                            }
                        }
                        fetch(true);
                        Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
                    }, "取消", (dialog, which) -> {

                    }).setCanCancel(true);
        });

        recordMangeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores positions outside 0..size-1, so a click while the list is empty or has just
            // shrunk does nothing.
            if (mList.size()>0&&mList.size()>position){
                Records records = mList.get(position);
                // Flips the row's flag, so a flagged record becomes unflagged and the reverse,
                // then redraws.
                if (records.getFlag()){
                    records.setFlag(false);
                }else {
                    records.setFlag(true);
                }
                recordMangeAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void initData() {
     fetch(true);
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recordMangeAdapter = new RecordMangeAdapter(R.layout.item_records, mList);
        binding.recordList.setLayoutManager(layoutManager);
        binding.recordList.setAdapter(recordMangeAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_records;
    }

    private void fetch(boolean flag){
      // An exception at any step is only logged, and the remaining steps, including viewShow, are
      // skipped.
      try {
          List<Records> all = DBUtil.findAll(flag);
          mList.clear();
          mList.addAll(all);
          recordMangeAdapter.notifyDataSetChanged();
          viewShow();
      }catch (Exception e){
          Log.e(TAG, "fetch: "+e );
      }
    }

    private void viewShow(){
        // Shows the placeholder when there are zero records, for example after the last one is
        // deleted, and otherwise shows the list.
        if (mList.size()>0){
            binding.emptyContainer.setVisibility(View.GONE);
            binding.recordList.setVisibility(View.VISIBLE);
        }else {
            binding.emptyContainer.setVisibility(View.VISIBLE);
            binding.recordList.setVisibility(View.GONE);
        }
    }

}
