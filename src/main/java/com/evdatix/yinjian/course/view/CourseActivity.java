/*
 * Shows the videos of one category as a vertical list and opens the detail screen for a tapped
 * entry. A skeleton placeholder covers the root view from initView until the presenter delivers
 * rows through setData. setData appends them to the list the adapter was built on and refreshes
 * it. The category id travels in the "categoryId" intent extra. It is read once for the fetch and
 * again on each tap, and forwarded together with the tapped position as "pos". initListener relies
 * on initView having created the adapter.
 */
package com.evdatix.yinjian.course.view;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.evdatix.yinjian.R;
import com.evdatix.yinjian.comm.base.activity.BaseActivity;
import com.evdatix.yinjian.comm.utils.StatusBarUtil;
import com.evdatix.yinjian.course.adapter.CourseDataAdapter;
import com.evdatix.yinjian.course.contract.CourseActivityContract;
import com.evdatix.yinjian.course.presenter.CourseActivityPresenter;
import com.evdatix.yinjian.databinding.ActivityCourseBinding;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.ArrayList;
import java.util.List;

public class CourseActivity extends BaseActivity implements CourseActivityContract.View {

    private ActivityCourseBinding binding;

    /**
     * Created at field initialisation with this activity as its view; the activity itself is
     * attached later in initData.
     */
    private CourseActivityContract.Presenter presenter = new CourseActivityPresenter(this);

    private CourseDataAdapter courseDataAdapter;

    /**
     * Backing list shared with the adapter. setData appends into it rather than replacing it, so
     * the adapter sees new rows once notifyDataSetChanged runs.
     */
    private List<VideoInfoBean> courseList = new ArrayList<>();
    private SkeletonScreen skeletonScreen;

    @Override
    public void initView() {
        skeletonScreen = Skeleton.bind(binding.rootView)
                .load(R.layout.skeleton_view)
                .duration(1000)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        courseDataAdapter = new CourseDataAdapter(R.layout.item_course,courseList);
        binding.courseView.setFocusable(false);
        binding.courseView.setNestedScrollingEnabled(false);
        binding.courseView.setLayoutManager(layoutManager);
        binding.courseView.setAdapter(courseDataAdapter);

        // Adds 45 pixels below every item, the last one included.
        binding.courseView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = 45;
            }
        });
    }

    @Override
    protected void initStatusBarHeight() {
        StatusBarUtil.setMyBarHeight(binding.myTopbar,this);
    }

    @Override
    protected void getBinding() {
        // dataBinding is supplied by BaseActivity and cast to this layout's binding class.
        binding = (ActivityCourseBinding) this.dataBinding;
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> supportFinishAfterTransition());
        courseDataAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The adapter position is passed on unchanged; the detail screen uses it as the index
            // into the list it fetches itself.
            toIntent(getIntent().getStringExtra("categoryId"), position);
        });
    }

    @Override
    public void initData() {
        // Binding before the fetch keeps the presenter's activity reference set by the time any
        // reply arrives.
        presenter.bindActivity(this);
        presenter.fetchData(getIntent().getStringExtra("categoryId"));
    }

    @Override
    public void setData(List<VideoInfoBean> courseVideoList) {
        courseList.addAll(courseVideoList);
        // The skeleton is hidden only here, so it stays visible after a network error or an empty
        // reply.
        skeletonScreen.hide();
        courseDataAdapter.notifyDataSetChanged();
    }

    private void toIntent(String categoryId, int pos) {
        Intent intent = new Intent(this, CourseDetailActivity.class);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("pos", pos);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course;
    }
}
