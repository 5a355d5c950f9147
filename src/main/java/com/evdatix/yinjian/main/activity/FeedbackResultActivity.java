/*
 * Lists the feedback sent from this device, fetched from the feedback service by device UUID, in a
 * one-column list. initData builds the adapter over an empty list and starts one request for the
 * first page of up to 30 items. When the reply passes the success check, has code "0" and has at
 * least one row, the rows go to the adapter and the data view replaces the empty-message view.
 * Network errors and other replies are only logged, or they leave the views as they were.
 */
package com.evdatix.yinjian.main.activity;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evdatix.yinjian.R;
import com.evdatix.yinjian.comm.base.activity.BaseActivity;
import com.evdatix.yinjian.comm.system.DeviceUuidFactory;
import com.evdatix.yinjian.comm.utils.ResponseUtils;
import com.evdatix.yinjian.comm.utils.StatusBarUtil;
import com.evdatix.yinjian.databinding.ActivityFeedbackListBinding;
import com.evdatix.yinjian.main.adapter.FeedBackListAdapter;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.FeedBackBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqFeedBackList;
import com.zsxf.framework.bean.resp.RespFeedBackListBean;
import com.zsxf.framework.request.RequsetFeedBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FeedbackResultActivity extends BaseActivity {

    private ActivityFeedbackListBinding binding;
    /**
     * Created in initAdapter and read by the response callback, so it has to exist before a reply
     * is handled.
     */
    private FeedBackListAdapter fbAdapter;
    private final String TAG = FeedbackResultActivity.class.getSimpleName();
    /**
     * Starts empty and backs the adapter until a successful reply replaces it.
     */
    private List<FeedBackBean> dataList = new ArrayList<>();

    @Override
    protected void initStatusBarHeight() {
        StatusBarUtil.setMyBarHeight(binding.myTopbar, this);
    }

    @Override
    protected void getBinding() {
        binding = (ActivityFeedbackListBinding) dataBinding;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(view -> supportFinishAfterTransition());
    }

    @Override
    public void initData() {
        initAdapter(binding.feedbackView);
    }

    /**
     * true shows the list and hides the empty message; false does the opposite. The two views are
     * never both visible after a call.
     */
    public void hideOrShow(boolean status) {
        if (status) {
            binding.dataMessage.setVisibility(View.VISIBLE);
            binding.noMessage.setVisibility(View.GONE);
        } else {
            binding.dataMessage.setVisibility(View.GONE);
            binding.noMessage.setVisibility(View.VISIBLE);
        }
    }

    private void initAdapter(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        // This only starts the request. The callback reads fbAdapter, which is assigned a few
        // lines below, so the adapter must be in place before the reply is handled.
        fetchData();

        // A span count of 1 makes the grid a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);
        fbAdapter = new FeedBackListAdapter(this, dataList);
        recyclerView.setAdapter(fbAdapter);
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);

    }

    private void fetchData() {
        try {
            ReqFeedBackList req = new ReqFeedBackList();
            req.setImei(String.valueOf(DeviceUuidFactory.getInstance(this).getDeviceUuid()));
            req.setAppId("recording_2");
            // Page size and index go out as strings: up to 30 rows of page 1. No later pages are
            // requested.
            req.setPageSize(String.valueOf(30));
            req.setPageIndex(String.valueOf(1));

            RequsetFeedBack.getData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.d(TAG, "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int i) {
                    response = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回:" + response);
                    // The raw reply must pass ResponseUtils.isSuccess. After that, the parsed code
                    // must equal the string "0".
                    if (ResponseUtils.isSuccess(response)) {
                        RespFeedBackListBean respBean = new Gson().fromJson(response, RespFeedBackListBean.class);
                        // The rows must be non-empty to get past this check, so a reply with zero
                        // rows leaves the current views untouched.
                        if (respBean != null && "0".equals(respBean.getCode()) && respBean.getRows() != null && respBean.getRows().size() > 0) {
                            if (respBean.getRows().size() == 0) {
                                hideOrShow(false);
                            } else {
                                hideOrShow(true);
                            }
                            dataList = respBean.getRows();
                            // The adapter receives the new rows directly, and dataList is
                            // reassigned to the same rows.
                            fbAdapter.updateData(respBean.getRows());


                        }
                    }
                }
            });
        } catch (Exception e) {
            // Catches failures while building or sending the request. These failures are only
            // logged.
            Log.e(TAG, "fetchData: " + e);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_list;
    }
}
