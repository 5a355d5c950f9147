/*
 * Hosts the app's three tab pages in a view pager driven by a bottom tab bar. It runs startup work
 * when its view is set up: it registers itself as App.instance, sets the global dialog style, adds
 * the device, calls the login refresh, shows a screen ad for non-VIP users when the ad flag is on,
 * and starts an update check. The binding is kept in a static field so that changeItem can switch
 * tabs without an instance. Back press asks for confirmation before ending the process. Activity
 * results go to the share SDK, and they can switch to the second page or store a login token.
 */
package com.evdatix.yinjian.main.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kongzue.dialog.v2.DialogSettings;
import com.kongzue.dialog.v2.SelectDialog;
import com.evdatix.yinjian.App;
import com.evdatix.yinjian.R;
import com.evdatix.yinjian.comm.base.activity.BaseActivity;
import com.evdatix.yinjian.comm.config.InitAdConfig;
import com.evdatix.yinjian.comm.utils.DeviceUtils;
import com.evdatix.yinjian.comm.utils.LoginUtils;
import com.evdatix.yinjian.comm.utils.PlatFormAdUtil;
import com.evdatix.yinjian.comm.utils.ResponseUtils;
import com.evdatix.yinjian.comm.view.BottomTabView;
import com.evdatix.yinjian.databinding.ActivityMainBinding;
import com.evdatix.yinjian.main.fragment.HomeFragment;
import com.evdatix.yinjian.main.fragment.MineFragment;
import com.evdatix.yinjian.main.fragment.RecordsFragment;
import com.umeng.socialize.UMShareAPI;
import com.zsxf.framework.bean.req.ReqVersion;
import com.zsxf.framework.util.UpdateChecker;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面
 */

public class MainActivity extends BaseActivity {

    /**
     * Static, and reassigned by each MainActivity in getBinding, so it holds the most recently
     * bound layout.
     */
    private static ActivityMainBinding binding;
    private FragmentPagerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void getBinding() {
        binding = (ActivityMainBinding) dataBinding;
    }

    @Override
    public void initView() {
        // An exception at any step skips all the steps after it and only logs a fixed message. For
        // example, a failure in addDevice also leaves the tabs unset.
        try {
            // Set again in onResume, so it points back to this activity after another one has
            // replaced it.
            App.instance = this;

            DialogSettings.use_blur = true;
            DialogSettings.style = 2;
            DialogSettings.tip_theme = 1;
            DialogSettings.dialog_theme = 0;

            DeviceUtils.addDevice(this);
            ResponseUtils.updateLogin();
            // Fragments and tabs are matched by index: tab i shows fragment i.
            initTab(getFragments(), getTabs());
            showAd();
            ReqVersion reqVersion = new ReqVersion();
            reqVersion.setAppId("recording_2");
            // Falls back to a fixed channel string when the preference is unset.
            reqVersion.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            reqVersion.setAppCode("1.1.0");
            reqVersion.setPackageName("com.evdatix.yinjian");
            UpdateChecker.getInstance(MainActivity.this, reqVersion).checkForUpdates();
            LinearLayout reply = findViewById(R.id.reply);
            // The report entry shows only when the stored switch equals "0". Any other value,
            // including an unset key, hides it.
            if ("0".equals(SPUtils.getInstance().getString("app.jubao.switch"))) {
                reply.setVisibility(View.VISIBLE);
            } else {
                reply.setVisibility(View.GONE);
            }
            reply.setOnClickListener(v -> startActivity(new Intent(MainActivity.this, ReportActivity.class)));
            // Closing only hides the entry for this activity instance; nothing is stored, so it
            // can show again next time.
            findViewById(R.id.btn_deleted).setOnClickListener(v -> reply.setVisibility(View.GONE));
        } catch (Exception e) {
            Log.e(TAG, "subscribe: ");
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void initStatusBarHeight() {

    }

    public void initTab(final List<Fragment> fragments, List<BottomTabView.TabItemView> tabItemViews) {
        // Pages are served straight from the given list, so their order and count are fixed when
        // the adapter is built.
        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        binding.viewPager.setAdapter(adapter);
        // The limit equals the page count (3), so once created, every page stays attached instead
        // of being torn down when it scrolls off screen.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.bottomTabView.setTabItemViews(tabItemViews);

        binding.bottomTabView.setUpWithViewPager(binding.viewPager);
    }

    /**
     * Needs a MainActivity to have bound its layout first. Position follows getFragments order: 0
     * home, 1 records, 2 mine.
     */
    public static void changeItem(int position) {
        binding.viewPager.setCurrentItem(position);
    }

    public void showAd() {
        // The ad needs both conditions: the ad flag is on and the user is not VIP.
        if (InitAdConfig.isOpenFlag() && !ResponseUtils.isVipUser()) {
            PlatFormAdUtil.getScreenAd(this, "", false);
        }
    }

    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance());
        fragments.add(RecordsFragment.newInstance());
        fragments.add(MineFragment.newInstance());
        return fragments;
    }

    @Override
    protected void onResume() {
        super.onResume();
        App.instance = this;
    }

    /**
     * The order must match getFragments. Each tab gets a title, an unselected and a selected
     * colour, and an unselected and a selected icon.
     */
    public List<BottomTabView.TabItemView> getTabs() {
        ArrayList<BottomTabView.TabItemView> tabs = new ArrayList<>();
        tabs.add(new BottomTabView.TabItemView(MainActivity.this, getResources().getString(R.string.title_home),
                R.color.tab_unselect, R.color.tab_select, R.mipmap.front_page_n, R.mipmap.front_page_s));
        tabs.add(new BottomTabView.TabItemView(MainActivity.this, getResources().getString(R.string.title_guess),
                R.color.tab_unselect, R.color.tab_select, R.mipmap.file_library_n, R.mipmap.file_library_s));
        tabs.add(new BottomTabView.TabItemView(MainActivity.this, getResources().getString(R.string.title_mine),
                R.color.tab_unselect, R.color.tab_select, R.mipmap.my_n, R.mipmap.my_s));

        return tabs;
    }

    @Override
    public void onBackPressed() {
        // Confirming calls App.exitAPP and then ends the process with System.exit(0). Cancelling
        // or dismissing the dialog does nothing.
        SelectDialog.show(MainActivity.this, "温馨提示", "您确定退出应用吗？", "确定", (dialog, which) -> {
            App.exitAPP();
            System.exit(0);
        }, "取消", (dialog, which) -> {
        }).setCanCancel(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the share SDK first, whatever its request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Any result with flag "records" switches to page 1, whatever request produced it.
        if (data != null && "records".equals(data.getStringExtra("flag"))) {
            //跳到文件管理页面
            binding.viewPager.setCurrentItem(1);
        }
        // Only results of the sign-in request are read for a login token. An empty resultKey
        // leaves the current token unchanged.
        if (requestCode == LoginUtils.LOGIN_REQUEST_CODE && data != null) {
            try {
                String resultKey = data.getStringExtra("resultKey");
                Log.d(TAG, "onActivityResult: " + resultKey);
                if (!StringUtils.isEmpty(resultKey)) {
                    ResponseUtils.setUserToken(resultKey);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
