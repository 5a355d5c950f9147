/*
 * Shows the home tab: nine tool entries, each opening its screen only after the permission check
 * passes, and a list of two course categories that opens CourseActivity for the tapped one.
 * initBinding casts the binding from BaseFragment, initView builds homeAdapter over the courses
 * list, initData fills that same list, and initListener wires the entries. Both initData and
 * initListener use homeAdapter, so initView must run before either of them.
 */
package com.evdatix.yinjian.main.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatix.yinjian.App;
import com.evdatix.yinjian.R;
import com.evdatix.yinjian.comm.base.fragment.BaseFragment;
import com.evdatix.yinjian.comm.utils.PermissionUtil;
import com.evdatix.yinjian.comm.utils.StatusBarUtil;
import com.evdatix.yinjian.course.view.CourseActivity;
import com.evdatix.yinjian.databinding.FragmentHomeBinding;
import com.evdatix.yinjian.main.activity.AudioMergeActivity;
import com.evdatix.yinjian.main.activity.AudioSearchActivity;
import com.evdatix.yinjian.main.activity.Character2AudioActivity;
import com.evdatix.yinjian.main.activity.RecorderDiscernActivity;
import com.evdatix.yinjian.main.activity.SoundRecorderActivity;
import com.evdatix.yinjian.main.activity.Video2AudioActivity;
import com.evdatix.yinjian.main.adapter.HomeAdapter;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: the tool entries and the course categories. Tools are started from the activity with
 * request 102, so MainActivity sees their "records" result and turns to the records tab. Signing
 * in is left to App's gate, which stops a gated screen opened while logged out.
 */
public class HomeFragment extends BaseFragment {
    private static final int REQUEST_TOOL = 102;
    /**
     * Explanation text handed to PermissionUtil.check with every tool entry's request.
     */
    private static final String PERMISSION_MSG = "当前功能需要申请存储权限或录音权限用于访问本地媒体资源文件或访问音频文件";

    private FragmentHomeBinding binding;

    private HomeAdapter homeAdapter;

    /**
     * homeAdapter reads this same list object, so it is changed in place and followed by a notify
     * call.
     */
    private final List<VideoInfoBean> courses = new ArrayList<>();

    /**
     * The arguments are an empty Bundle, and nothing in this class reads them.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initBinding() {
        // The cast holds only because getLayoutId names fragment_home.
        binding = (FragmentHomeBinding) dataBinding;
    }

    @Override
    protected void initStatuBarHeight() {
        StatusBarUtil.setMyBarHeight(binding.myTopbar, getActivity());
    }

    @Override
    protected void initView() {
        homeAdapter = new HomeAdapter(R.layout.item_home, courses);
        binding.courseList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Nested scrolling is off, so the list does not pass its scroll events to a nested-scroll
        // parent.
        binding.courseList.setNestedScrollingEnabled(false);
        binding.courseList.setAdapter(homeAdapter);
    }

    @Override
    protected void initData() {
        // The two course categories of the catalogue.
        courses.clear();
        // Clearing first keeps a repeated initData at two items rather than four.
        courses.add(category("1", "音频编辑教程"));
        courses.add(category("2", "录音与语音教程"));
        // The adapter was built over the list while it was empty, so it shows the two items only
        // after this notify call.
        homeAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        binding.homeRecord.setOnClickListener(v -> withPermission(new Intent(getActivity(), SoundRecorderActivity.class)));
        binding.homeDiscern.setOnClickListener(v -> {
            // The speech SDK asks for consent first; the entry is tapped again after agreeing.
            if (App.initXFDialog(requireActivity())) {
                withPermission(new Intent(getActivity(), RecorderDiscernActivity.class));
            }
        });
        binding.homeTextAudio.setOnClickListener(v -> {
            if (App.initXFDialog(requireActivity())) {
                withPermission(new Intent(getActivity(), Character2AudioActivity.class));
            }
        });
        binding.homeVideoAudio.setOnClickListener(v -> withPermission(new Intent(getActivity(), Video2AudioActivity.class)));
        // Without a type the picked audio goes to the audio-to-text screen.
        binding.homeAudioWord.setOnClickListener(v -> withPermission(new Intent(getActivity(), AudioSearchActivity.class)));
        // Cut, speed and volume all open AudioSearchActivity and differ only in the type extra.
        binding.homeCut.setOnClickListener(v -> withPermission(searchFor("cut")));
        // The merge screen picks its two files itself through AudioSearchActivity ("merge").
        binding.homeMerge.setOnClickListener(v -> withPermission(new Intent(getActivity(), AudioMergeActivity.class)));
        binding.homeSpeed.setOnClickListener(v -> withPermission(searchFor("speed")));
        binding.homeVolume.setOnClickListener(v -> withPermission(searchFor("volume")));
        // position indexes courses directly because the adapter is built over this list; the
        // category id, "1" or "2", goes to CourseActivity.
        homeAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), CourseActivity.class);
            intent.putExtra("categoryId", courses.get(position).getCategoryId());
            // A plain startActivity, so the course screen sends no result back.
            startActivity(intent);
        });
    }

    private Intent searchFor(String type) {
        Intent intent = new Intent(getActivity(), AudioSearchActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    /**
     * A denied check does nothing, so the tap has no effect.
     */
    private void withPermission(Intent intent) {
        PermissionUtil.check(requireActivity(), PERMISSION_MSG, PermissionUtil.permissions, isAllow -> {
            if (isAllow) {
                // The activity, not the fragment, starts the screen, so the result reaches the
                // activity's onActivityResult with the request code unchanged. requireActivity
                // throws IllegalStateException if the callback runs after the fragment is
                // detached.
                requireActivity().startActivityForResult(intent, REQUEST_TOOL);
            }
        });
    }

    /**
     * Only the category id and title are set on the bean; the click handler reads the id back.
     */
    private static VideoInfoBean category(String categoryId, String title) {
        VideoInfoBean bean = new VideoInfoBean();
        bean.setCategoryId(categoryId);
        bean.setTitle(title);
        return bean;
    }
}
