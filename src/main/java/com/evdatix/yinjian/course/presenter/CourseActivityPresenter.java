/*
 * Loads the video list for one category and hands it to the course list screen. The view is given
 * at construction, and the activity is attached separately through bindActivity. fetchData sends
 * one request for the first page of up to 100 videos. Only a successful reply with a non-empty row
 * list reaches view.setData. Network errors and empty results are only logged or dropped, so the
 * view gets no call in those cases.
 */
package com.evdatix.yinjian.course.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.evdatix.yinjian.comm.utils.ResponseUtils;
import com.evdatix.yinjian.course.contract.CourseActivityContract;
import com.evdatix.yinjian.course.view.CourseActivity;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.VideoInfoBean;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.resp.RespVideoBean;
import com.zsxf.framework.request.RequestGetVideo;

import java.util.List;

import okhttp3.Call;

public class CourseActivityPresenter implements CourseActivityContract.Presenter {

    private final String TAG = "CourseActivityPresenter";
    private CourseActivity activity;

    private CourseActivityContract.View view;

    public CourseActivityPresenter(CourseActivityContract.View view) {
        this.view = view;
    }

    @Override
    public void bindActivity(CourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void fetchData(String categoryId) {
        try {
            ReqVideoBean reqVideoBean = new ReqVideoBean();
            // Page index "1" with page size "100", so a category with more entries shows only its
            // first 100.
            reqVideoBean.setPageSize("100");
            reqVideoBean.setOrderBy("1");
            reqVideoBean.setPageIndex("1");
            reqVideoBean.setCategoryId(categoryId);
            // The list screen asks with app id "recording_2", while the detail presenter asks with
            // "audio".
            reqVideoBean.setAppId("recording_2");
            RequestGetVideo.getData(reqVideoBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d("DataUtil", "网络错误:" + e.getMessage());

                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw body goes through ResponseBaseUtils.getRealResponse first, so the
                    // success check and the Gson parse both see the same string.
                    String resp = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(resp)) {
                        RespVideoBean respVideoBean = new Gson().fromJson(resp, RespVideoBean.class);
                        if (respVideoBean.getRows() != null) {
                            List<VideoInfoBean> videoInfoBeans = respVideoBean.getRows();
                            // An empty list skips setData, which leaves the screen's skeleton
                            // placeholder showing.
                            if (videoInfoBeans.size() > 0) {
                              view.setData(videoInfoBeans);
                            }

                        }
                    }

                }
            });
        } catch (Exception e) {
            // Catches only what is thrown while building and dispatching the request; the callback
            // methods run when the reply arrives, outside this try.
            Log.e(TAG, "fetchData: " + e );
        }
    }


}
