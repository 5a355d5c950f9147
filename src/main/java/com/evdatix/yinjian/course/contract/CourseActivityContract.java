package com.evdatix.yinjian.course.contract;

import com.evdatix.yinjian.course.view.CourseActivity;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

/**
 * Course list screen: the view shows one category's videos, the presenter fetches them.
 */
public interface CourseActivityContract {

    interface View {
        void setData(List<VideoInfoBean> courseVideoList);
    }

    interface Presenter {
        void bindActivity(CourseActivity activity);

        void subscribe();

        void unSubscribe();

        void fetchData(String categoryId);
    }
}
