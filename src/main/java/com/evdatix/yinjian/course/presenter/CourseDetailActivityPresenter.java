/*
 * Supplies the course detail screen with its video list and decides whether a chosen episode may
 * play. fetchData requests the first 100 videos of a category. On a successful reply whose code is
 * "0" and whose rows are present, it calls view.setData and then view.updateVideo with the
 * position it was given, so the start position is applied only after the list is in place. isFree
 * gates playback: when the pay flag is on and the user is not VIP, any position past 1 opens the
 * membership screen instead. bindActivity must run before isFree, because that refusal path starts
 * an activity from the bound one.
 */
package com.evdatix.yinjian.course.presenter;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.evdatix.yinjian.comm.config.InitAdConfig;
import com.evdatix.yinjian.comm.utils.ResponseUtils;
import com.evdatix.yinjian.course.contract.CourseDetailActivityContract;
import com.evdatix.yinjian.course.view.CourseDetailActivity;
import com.evdatix.yinjian.member.view.MemberActivity;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.VideoInfoBean;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.resp.RespVideoBean;
import com.zsxf.framework.request.RequestGetVideo;

import java.util.List;

import okhttp3.Call;

public class CourseDetailActivityPresenter implements CourseDetailActivityContract.Presenter {

    private final String TAG = "CourseDetailActivityPresenter";
    private CourseDetailActivity activity;

    private CourseDetailActivityContract.View view;

    public CourseDetailActivityPresenter(CourseDetailActivityContract.View view) {
        this.view = view;
    }

    @Override
    public void bindActivity(CourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public boolean isFree(int position) {
        // Positions 0 and 1 always play. For example, position 2 with the pay flag on and no VIP
        // opens MemberActivity and returns false. With the pay flag off, or for a VIP user, every
        // position is free.
        if (InitAdConfig.isOpenPayFlag() && position > 1 && !ResponseUtils.isVipUser()) {
            Intent intent = new Intent(activity, MemberActivity.class);
            activity.startActivity(intent);
            return false;
        }
        return true;
    }

    @Override
    public void fetchData(String categoryId, int pos) {
        try {
            ReqVideoBean reqVideoBean = new ReqVideoBean();
            reqVideoBean.setCategoryId(categoryId);
            reqVideoBean.setOrderBy("1");
            reqVideoBean.setAppId("audio");
            reqVideoBean.setPageSize("100");
            reqVideoBean.setPageIndex("1");
            RequestGetVideo.getData(reqVideoBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "网络错误:" + e.getMessage());

                }

                @Override
                public void onResponse(String response, int id) {
                    String resp = ResponseBaseUtils.getRealResponse(response);

                    if (ResponseUtils.isSuccess(resp)) {
                        RespVideoBean respVideoBean = new Gson().fromJson(resp, RespVideoBean.class);

                        // Gson returns null for an empty body, hence this check before reading the
                        // code.
                        if (respVideoBean != null) {
                            // A reply code of "0" is required in addition to
                            // ResponseUtils.isSuccess.
                            if ("0".equals(respVideoBean.getCode())) {
                                if (respVideoBean.getRows() != null) {
                                    List<VideoInfoBean> videoInfoBeanList = respVideoBean.getRows();
                                    // Unlike the list screen, an empty row list is still passed
                                    // on. updateVideo then finds the position out of range, but
                                    // only after isFree has run on it.
                                    view.setData(videoInfoBeanList);
                                    // pos comes from the "pos" intent extra and defaults to 0, so
                                    // playback begins at the tapped entry.
                                    view.updateVideo(pos);
                                }
                            }
                          }
                    }

                }
            });
        } catch (Exception e) {
            Log.e(TAG, "setCourseVideoList: " + e );
        }
    }


}
