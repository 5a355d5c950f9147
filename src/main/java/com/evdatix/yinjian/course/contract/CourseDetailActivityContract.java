package com.evdatix.yinjian.course.contract;

import com.evdatix.yinjian.course.view.CourseDetailActivity;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

/**
 * Course detail screen: the view plays a category's videos, the presenter fetches them and says
 * which positions may play.
 */
public interface CourseDetailActivityContract {

    interface View {
        void setData(List<VideoInfoBean> mList);

        void updateVideo(int position);
    }

    interface Presenter {
        void bindActivity(CourseDetailActivity activity);

        void subscribe();

        void unSubscribe();

        boolean isFree(int position);

        void fetchData(String categoryId, int pos);
    }
}
