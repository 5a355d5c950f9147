/*
 * Plays the videos of one category, with the current video's player on top and the full list
 * below. initData asks the presenter for the list and the start position from the intent, and the
 * presenter then calls setData and updateVideo in that order. Taps on a list item or on the cover
 * container go through updateVideo. It first asks presenter.isFree, then either switches the
 * player to that video or restores the highlight on the one already playing. Entries whose author
 * is "bilibili" get their stream address from BiliUtil, using the links map filled in setData;
 * other entries play their own link directly.
 */
package com.evdatix.yinjian.course.view;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.StandardVideoController;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.evdatix.yinjian.App;
import com.evdatix.yinjian.R;
import com.evdatix.yinjian.comm.base.activity.BaseActivity;
import com.evdatix.yinjian.comm.config.InitAdConfig;
import com.evdatix.yinjian.comm.utils.BiliUtil;
import com.evdatix.yinjian.comm.utils.PlatFormAdUtil;
import com.evdatix.yinjian.comm.utils.ResponseUtils;
import com.evdatix.yinjian.comm.utils.StatusBarUtil;
import com.evdatix.yinjian.course.adapter.CourseDetailAdapter;
import com.evdatix.yinjian.course.contract.CourseDetailActivityContract;
import com.evdatix.yinjian.course.presenter.CourseDetailActivityPresenter;
import com.evdatix.yinjian.databinding.ActivityCourseDetailBinding;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseDetailActivity extends BaseActivity implements CourseDetailActivityContract.View {

    private ActivityCourseDetailBinding binding;

    private CourseDetailActivityContract.Presenter presenter = new CourseDetailActivityPresenter(this);

    /**
     * Maps each video id to its source link. It is filled in setData and handed to
     * BiliUtil.getLink; a duplicate id keeps the later entry's link.
     */
    private Map<String, String> links = new HashMap<>();

    private CourseDetailAdapter courseDetailAdapter;

    /**
     * Replaced by each setData call; updateVideo indexes into it and checks bounds against its
     * size.
     */
    private List<VideoInfoBean> mList = new ArrayList<>();

    /**
     * Index of the video last switched to. Cover taps replay it, and a refused position moves the
     * highlight back to it.
     */
    private int current = 0;

    private boolean isCollect = false;
    private StandardVideoController controller;
    private SkeletonScreen skeletonScreen;

    @Override
    protected void initStatusBarHeight() {
        StatusBarUtil.setMyBarHeight(binding.myTopbar,this);
    }

    @Override
    protected void getBinding() {
        binding = (ActivityCourseDetailBinding) this.dataBinding;
    }

    @Override
    public void initView() {
        skeletonScreen = Skeleton.bind(binding.rootView)
                .load(R.layout.skeleton_view)
                .duration(1000)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();
        // Bound here in initView, ahead of the fetch in initData, so isFree has an activity to
        // start the membership screen from.
        presenter.bindActivity(this);
        controller = new StandardVideoController(this);
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        manager.setOrientation(RecyclerView.VERTICAL);
        courseDetailAdapter = new CourseDetailAdapter(this, mList);
        binding.courseDetailView.setLayoutManager(manager);
        binding.courseDetailView.setAdapter(courseDetailAdapter);
        binding.courseDetailView.setFocusable(false);
        binding.courseDetailView.setNestedScrollingEnabled(false);
    }

    @Override
    public void initListener() {

        binding.ivBack.setOnClickListener(v -> supportFinishAfterTransition());

        courseDetailAdapter.setOnItemClickListener(position -> {
            //切换视频
            updateVideo(position);
        });
        binding.videoDetailContainer.setOnClickListener(v -> {
            // Tapping the cover plays the current index, which is 0 until another video has been
            // chosen.
            updateVideo(current);
        });
    }

    @Override
    public void initData() {
        BiliUtil.clearMap();
        presenter.fetchData(getIntent().getStringExtra("categoryId"), getIntent().getIntExtra("pos", 0));
        //屏幕广告
        if (InitAdConfig.isOpenFlag()) {
            // Setting App.adShow after requesting the ad stops later detail screens from
            // requesting it again while that flag stays true.
            if (!ResponseUtils.isVipUser() && !App.adShow) {
                PlatFormAdUtil.getScreenAd(this, "",false);
                App.adShow = true;
            }
        }
    }

    @Override
    public void setData(List<VideoInfoBean> mList) {

        // The adapter receives the same list through updateData, so the list shown and the list
        // indexed by updateVideo stay the same object.
        this.mList = mList;
        courseDetailAdapter.updateData(mList);
        skeletonScreen.hide();

        for (VideoInfoBean infoBean : mList) {
            links.put(infoBean.getVideoId(), infoBean.getSourceLink());
        }
    }

    @Override
    public void updateVideo(int position) {

        if (presenter.isFree(position)) {
            // Bounds are checked only after isFree, so an out-of-range position above 1 can still
            // open the membership screen. For example, with size 5, position 5 fails 4 < 5 and
            // returns.
            if (position < 0 || mList == null || mList.size() - 1 < position) {
                return;
            }
            VideoInfoBean videoInfo = mList.get(position);
            //更新 recyclerView
            courseDetailAdapter.updateStatus(position);
            current = position;
            //滚动到当前视频
            binding.courseDetailView.scrollToPosition(position);
            //更新视频播放器
            Glide.with(App.getContext()).load(videoInfo.getCoverImage()).into(binding.currVideoImg);
            // A zero-based position is shown one-based: position 2 of 10 videos reads "（3/10）".
            binding.lookNum.setText("（" + (position + 1) + "/" + mList.size() + "）");
            binding.title.setText(videoInfo.getTitle());
            // Hiding the cover image, its container and the play button uncovers the player
            // itself.
            binding.currVideoImg.setVisibility(View.GONE);
            binding.videoDetailContainer.setVisibility(View.GONE);
            binding.icPlayBtn.setVisibility(View.GONE);
            // The controller's components are rebuilt so that the player's controls carry the new
            // video's title.
            controller.removeAllControlComponent();
            controller.addDefaultControlComponent(videoInfo.getTitle(), false);
            binding.dkPlayer.setVideoController(controller);

            // Releasing first stops the previous video before a new address is set on the same
            // player.
            binding.dkPlayer.release();
            if ("bilibili".equals(videoInfo.getAuthor())) {
                // success and error are wrapped in runOnUiThread, so the player and the Toast are
                // touched on the main thread.
                BiliUtil.getLink(videoInfo.getVideoId(), links, new BiliUtil.BiliListener() {
                    @Override
                    public void success(String url) {
                        runOnUiThread(() -> {
                            binding.dkPlayer.setUrl(url);
                            binding.dkPlayer.start();
                        });
                    }

                    @Override
                    public void error(String message) {
                        runOnUiThread(() -> {
                            Toast.makeText(CourseDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                        });
                    }
                });
            } else {
                binding.dkPlayer.setUrl(videoInfo.getLink());
                binding.dkPlayer.start();
            }
        } else {
            // A refused position moves the list highlight back to the video that is playing.
            courseDetailAdapter.updateStatus(current);
        }

    }

    @Override
    public void onPause() {
        // Pausing when the screen leaves the foreground keeps playback from continuing in the
        // background.
        super.onPause();
        //暂停视频
        binding.dkPlayer.pause();
    }

    @Override
    public void onBackPressed() {
        // Back while the player is fullscreen leaves fullscreen. The activity only closes from
        // normal mode.
        if (binding.dkPlayer != null && binding.dkPlayer.isFullScreen()) {
            binding.dkPlayer.stopFullScreen();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player when the screen is destroyed; the null check covers a binding that
        // has no player.
        if (binding.dkPlayer != null) {
            binding.dkPlayer.release();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_detail;
    }
}
