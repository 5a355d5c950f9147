/*
 * Shows the locally saved recordings and text entries as a searchable list and lets the user play,
 * share, edit, convert or delete each one. fetch loads rows through DBUtil into finalList, the
 * full load, and mList, the visible subset that the adapter renders. search filters finalList into
 * mList, and viewShow switches between the list and the empty view and updates the count. A tap on
 * a row either plays its file through one shared MediaPlayer or speaks its stored text through the
 * speech synthesizer, and the position field remembers the last tapped row so that a second tap
 * pauses or stops it. The list is reloaded with the last chosen sort order whenever the fragment
 * resumes or becomes visible, so changes made in the screens it opens show up on return.
 */
package com.evdatix.yinjian.main.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.kongzue.dialog.v2.SelectDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.evdatix.yinjian.App;
import com.evdatix.yinjian.R;
import com.evdatix.yinjian.comm.base.fragment.BaseFragment;
import com.evdatix.yinjian.comm.config.InitAdConfig;
import com.evdatix.yinjian.comm.db.entity.Records;
import com.evdatix.yinjian.comm.utils.DBUtil;
import com.evdatix.yinjian.comm.utils.LoginUtil;
import com.evdatix.yinjian.comm.utils.LoginUtils;
import com.evdatix.yinjian.comm.utils.PermissionUtil;
import com.evdatix.yinjian.comm.utils.ResponseUtils;
import com.evdatix.yinjian.comm.utils.StatusBarUtil;
import com.evdatix.yinjian.databinding.FragmentRecordsBinding;
import com.evdatix.yinjian.main.activity.Audio2WordActivity;
import com.evdatix.yinjian.main.activity.AudioCutActivity;
import com.evdatix.yinjian.main.activity.AudioSearchActivity;
import com.evdatix.yinjian.main.activity.AudioSpeedActivity;
import com.evdatix.yinjian.main.activity.Character2AudioActivity;
import com.evdatix.yinjian.main.activity.RecordMangeActivity;
import com.evdatix.yinjian.main.adapter.RecordAdapter;
import com.evdatix.yinjian.member.view.MemberActivity;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RecordsFragment extends BaseFragment {
    private final String TAG = "RecordsFragment";

    /**
     * Assigned in initBinding by casting the base class's dataBinding, and null until then.
     */
    private FragmentRecordsBinding binding;

    /**
     * Created in initView over mList and null before that, which is why onResume and
     * setUserVisibleHint check it before refreshing.
     */
    private RecordAdapter recordAdapter;

    /**
     * Created in initView, recreated on demand in playWord if null, and stopped and destroyed in
     * onDestroy.
     */
    private SpeechSynthesizer mTts;// 合成对象.

    /**
     * One player reused for every file row: created on the first playMusic call, and released and
     * set to null in onDestroy.
     */
    MediaPlayer player;

    /**
     * The rows on screen. The adapter holds this same list object, so it is changed in place with
     * clear and addAll, and adapter positions index into it.
     */
    private final List<Records> mList = new ArrayList<>();

    /**
     * Full result of the last fetch. search filters from it, and clearing the search box copies it
     * back into mList without a database query.
     */
    private final List<Records> finalList = new ArrayList<>();

    /**
     * Index in mList of the row last tapped for playback, compared with the next tap so the same
     * row toggles pause or stop instead of restarting.
     */
    private int position = 0;

    /**
     * Sort flag passed on to DBUtil.findAll. Only the sort button sets it, always to true, so
     * every later refresh stays sorted.
     */
    private boolean sort = false;


    public static RecordsFragment newInstance() {
        Bundle args = new Bundle();
        RecordsFragment fragment = new RecordsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_records;
    }

    @Override
    protected void initStatuBarHeight() {
        StatusBarUtil.setMyBarHeight(binding.myTopbar, getActivity());
    }

    @Override
    protected void initBinding() {
        binding = (FragmentRecordsBinding) dataBinding;
    }


    @Override
    protected void initListener() {
        binding.btnSort.setOnClickListener(view -> {
            // Loads sorted at once, then sets the flag so later refreshes keep that order.
            fetch(true);
            sort = true;
        });
        // Import needs storage or recording permission. Only when it is granted does the search
        // screen open in "audio_import" mode; the imported row appears when onResume reloads.
        binding.btnAdd.setOnClickListener(view -> PermissionUtil.check(requireActivity(), "当前功能需要申请存储权限或录音权限用于访问本地媒体资源文件或访问音频文件", PermissionUtil.permissions, granted -> {
            if (granted) {
                Intent intent = new Intent(getActivity(), AudioSearchActivity.class);
                intent.putExtra("type", "audio_import");

                startActivityForResult(intent, 102);
            }
        }));
        // Changes made on the manage screen are picked up by the reload in onResume.
        binding.btnMange.setOnClickListener(view -> startActivity(new Intent(getActivity(), RecordMangeActivity.class)));

        binding.searchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text filters by title. Empty text restores the full list from
                // finalList in memory.
                if (!StringUtils.isEmpty(s)) {
                    search(s.toString());
                } else {
                    mList.clear();
                    mList.addAll(finalList);
                    recordAdapter.notifyDataSetChanged();
                    viewShow();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Only views whose ids are registered here deliver clicks to the child listener below.
        recordAdapter.addChildClickViewIds(R.id.item_container, R.id.btn_shared, R.id.btn_toWord, R.id.btn_edit);
        recordAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Every row action requires login. Without it the user is sent to log in, and the
            // token comes back through onActivityResult.
            if (!ResponseUtils.isLogin()) {

                toLogin();
                return;
            }
            // The adapter position indexes mList, which may be a filtered subset of finalList.
            Records records = mList.get(position);
            switch (view.getId()) {
                case R.id.item_container:
                    Log.e(TAG, "setOnItemChildClickListener: " + records.getLink());
                    // An empty coverImage or the marker "v2a" means the row is played as a file
                    // from its link. Any other coverImage is treated as text to speak, so a text
                    // row whose coverImage is "hello" leads to playWord("hello", position).
                    if (StringUtils.isEmpty(records.getCoverImage()) || "v2a".equals(records.getCoverImage())) {
                        playMusic(new File(records.getLink()), position);
                    } else {
                        // If App.initXFDialog returns false, nothing is spoken and the remembered
                        // position is left unchanged.
                        if (!App.initXFDialog(requireActivity())) {
                            return;
                        }
                        playWord(records.getCoverImage(), position);
                    }
                    // Stored after playback starts, so the checks inside playMusic and playWord
                    // compare the new tap against the previous one.
                    this.position = position;
                    break;
                case R.id.btn_edit:
                    edit(position);
                    break;
                case R.id.btn_shared:
                    // When the pay flag is on and the user is not a member, sharing and conversion
                    // open the membership screen instead.
                    if (InitAdConfig.isOpenPayFlag() && !ResponseUtils.isVipUser()) {
                        startActivity(new Intent(getActivity(), MemberActivity.class));
                        return;
                    }
                    shared(position);
                    break;
                case R.id.btn_toWord:
                    if (InitAdConfig.isOpenPayFlag() && !ResponseUtils.isVipUser()) {
                        startActivity(new Intent(getActivity(), MemberActivity.class));
                        return;
                    }
                    wordOrAudio(position);
                    break;
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void initView() {
        // The init callback ignores its result code.
        mTts = SpeechSynthesizer.createSynthesizer(getContext(), code -> {
        });
        // Fills mList before the adapter is built over it, so the adapter starts with the loaded
        // rows.
        fetch(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recordAdapter = new RecordAdapter(R.layout.item_record, mList);
        binding.recordList.setLayoutManager(linearLayoutManager);
        binding.recordList.setAdapter(recordAdapter);
    }

    @Override
    protected void initData() {

    }

    /**
     * Text rows and rows whose link contains ".pcm" offer only deletion, which removes the
     * database row alone. Every other row gets the full audio menu in editAudio.
     */
    private void edit(int position) {
        Records records = mList.get(position);
        if ("txt".equals(records.getSign()) || records.getLink().contains(".pcm")) {
            new XPopup.Builder(getContext())
                    .isDarkTheme(false)
                    .isDestroyOnDismiss(true)
                    .asBottomList("编辑", new String[]{"删除"},
                            (i, text) -> {
                                SelectDialog.show(getActivity(), "温馨提示", "确定删除当前数据吗？", "确定", (dialog, which) -> {
                                    // The id is read from mList when the user confirms, not when
                                    // the menu opens.
                                    DBUtil.del(mList.get(position).getId());
                                    Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                                    // Reloads with the current sort so the list and the count
                                    // reflect the deletion.
                                    fetch(sort);
                                }, "取消", (dialog, which1) -> {

                                }).setCanCancel(true);
                            }).show();
        } else {
            editAudio(position);
        }
    }

    /**
     * The menu offers conversion to text, cutting, speed change and deletion. The first three
     * share the membership gate used for sharing, and each passes the row's link as "path" with
     * request code 102. The row is read once, when the menu opens, so the file deleted later is
     * the one behind that row.
     */
    private void editAudio(int position) {
        Records records = mList.get(position);
        new XPopup.Builder(getContext())
                .isDarkTheme(false)
                .isDestroyOnDismiss(true)
                .asBottomList("编辑", new String[]{"音频转文字", "音频剪辑", "音频变速", "删除"},
                        (i, text) -> {
                            switch (i) {
                                case 0:
                                    if (InitAdConfig.isOpenPayFlag() && !ResponseUtils.isVipUser()) {
                                        startActivity(new Intent(getActivity(), MemberActivity.class));
                                        return;
                                    }
                                    Intent audio2WordIntent = new Intent(getActivity(), Audio2WordActivity.class);
                                    audio2WordIntent.putExtra("path", records.getLink());
                                    startActivityForResult(audio2WordIntent, 102);
                                    break;
                                case 1:
                                    if (InitAdConfig.isOpenPayFlag() && !ResponseUtils.isVipUser()) {
                                        startActivity(new Intent(getActivity(), MemberActivity.class));
                                        return;
                                    }
                                    Intent cutIntent = new Intent(getActivity(), AudioCutActivity.class);
                                    cutIntent.putExtra("path", records.getLink());
                                    startActivityForResult(cutIntent, 102);
                                    break;
                                case 2:
                                    if (InitAdConfig.isOpenPayFlag() && !ResponseUtils.isVipUser()) {
                                        startActivity(new Intent(getActivity(), MemberActivity.class));
                                        return;
                                    }
                                    Intent speedIntent = new Intent(getActivity(), AudioSpeedActivity.class);
                                    speedIntent.putExtra("path", records.getLink());
                                    startActivityForResult(speedIntent, 102);
                                    break;
                                case 3:
                                    SelectDialog.show(getActivity(), "温馨提示", "确定删除当前数据吗？", "确定", (dialog, which) -> {
                                        DBUtil.del(mList.get(position).getId());
                                        Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                                        // The reload runs before the file is removed, so the row
                                        // is still on disk and passes fetch's existence check
                                        // during that reload.
                                        fetch(sort);
                                        File file = new File(records.getLink());
                                        if (file.exists()) {
                                            file.delete();
                                        }
                                    }, "取消", (dialog, which1) -> {

                                    }).setCanCancel(true);
                                    break;
                            }
                        }).show();
    }

    /**
     * Asks for a new title and moves the row's file to the external storage root as "<title>.mp3",
     * then stores the new link and title and reloads in sorted order. For example, input "memo"
     * gives "<external root>/memo.mp3". Nothing changes if the row is missing or its file is gone,
     * and any exception shows the failure toast.
     */
    private void rename(Long id) {
        new XPopup.Builder(getContext())
                .hasStatusBarShadow(false)
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(true)
                .isDarkTheme(false)
                .asInputConfirm("标题", null, null, "请输入标题", input -> {
                    try {
                        if (StringUtils.isEmpty(input)) {
                            Toast.makeText(getActivity(), "请输入修改名称", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Records records = DBUtil.findById(id);
                        if (records != null) {
                            File file = new File(records.getLink());
                            if (file.exists()) {
                                String filePath = Environment.getExternalStorageDirectory().getPath() + "/" + input + ".mp3";
                                File file1 = new File(filePath);
                                file1.createNewFile();
                                file.renameTo(file1);
                                records.setLink(file1.getPath());
                                records.setTitle(input);
                                DBUtil.update(records);
                                Toast.makeText(getActivity(), "修改成功", Toast.LENGTH_SHORT).show();
                                fetch(true);
                            }
                        }
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "修改失败", Toast.LENGTH_SHORT).show();
                        Log.e(TAG, "edit: " + e);
                    }
                }).show();

    }

    /**
     * Links containing ".pcm" are refused. Text rows open the text-to-audio screen with the text
     * under "txt", and other rows open the audio-to-text screen. Both receive the id as a string
     * ("" + 5 gives "5") and the link as "path".
     */
    private void wordOrAudio(int position) {
        Records records = mList.get(position);

        if (records.getLink().contains(".pcm")) {
            Toast.makeText(getActivity(), "当前文件格式不支持转换", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent;
        if ("txt".equals(records.getSign())) {
            intent = new Intent(getActivity(), Character2AudioActivity.class);
            intent.putExtra("txt", records.getCoverImage());
        } else {
            intent = new Intent(getActivity(), Audio2WordActivity.class);
        }
        intent.putExtra("id", "" + records.getId());
        intent.putExtra("path", records.getLink());
        startActivityForResult(intent, 102);
    }

    /**
     * Text rows are shared as plain text through the system chooser, and a row with no text only
     * shows a toast. Audio rows go to shared(String). Exceptions are only logged.
     */
    private void shared(int position) {
        try {
            Records records = mList.get(position);
            if ("txt".equals(records.getSign())) {
                if (!StringUtils.isEmpty(records.getCoverImage())) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, records.getCoverImage());
                    startActivity(Intent.createChooser(sendIntent, "分享"));
                } else {
                    Toast.makeText(getActivity(), "无内容!", Toast.LENGTH_SHORT).show();
                }
            } else {
                shared(records.getLink());
            }
        } catch (Exception e) {
            Log.e(TAG, "shared: " + e);
        }
    }

    /**
     * From Android N on, a content URI is built through FileProvider with the authority "<package
     * name>.fileprovider"; older versions use a plain file URI. If building the URI or starting
     * the chooser throws, for example when the file lies outside the provider's configured paths,
     * a dialog shows the raw path instead.
     */
    private void shared(String path) {
        try {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(requireActivity(), requireActivity().getPackageName() + ".fileprovider", new File(path));
            } else {
                uri = Uri.fromFile(new File(path));
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("audio/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(intent, "分享音频文件"));
        } catch (Exception e) {
            new XPopup.Builder(requireActivity())
                    .isDarkTheme(false)
                    .asConfirm("文件路径", path, "取消", "我知道了",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {

                                }
                            }, null, false)
                    .show();
        }
    }


    /**
     * Rejects an empty path with a toast, then always builds a plain file URI whatever the Android
     * version. The target intent is tied to one package through setPackage before the chooser is
     * shown.
     */
    public void sharedFile1(String path) {
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(getActivity(), "文件不存在，请重新选择", Toast.LENGTH_SHORT).show();
            return;
        }
        File shareFile = new File(path);
        checkFileUriExposure();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uriForFile = Uri.fromFile(shareFile);
        intent.putExtra(Intent.EXTRA_STREAM, uriForFile);
        intent.setPackage("com.tencent.mobileqq");
        intent.setType("*/*");
        Objects.requireNonNull(requireActivity()).startActivity(Intent.createChooser(intent, "分享"));
    }

    /**
     * A missing file shows its path in a dialog and stops there. Unlike shared(String), the
     * FileProvider authority used here is the bare package name with no suffix, and every
     * exception is only printed.
     */
    public void sharedFile(String filePath) {
        try {

            if (TextUtils.isEmpty(filePath)) {
                Toast.makeText(getActivity(), "文件不存在", Toast.LENGTH_SHORT).show();
                return;
            }
            File file = new File(filePath);
            if (!file.exists()) {
                SelectDialog.show(requireActivity(), "文件路径", filePath, "确定", (dialog, which) -> {

                }, "取消", (dialog, which1) -> {

                }).setCanCancel(true);

                return;
            }

            checkFileUriExposure();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage("com.tencent.mobileqq");
            intent.setType("*/*");
            Uri uriForFile;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uriForFile = FileProvider.getUriForFile(Objects.requireNonNull(requireActivity()), getActivity().getPackageName(), new File(filePath));
            } else {
                uriForFile = Uri.fromFile(new File(filePath));
            }

            intent.putExtra(Intent.EXTRA_STREAM, uriForFile);
            Objects.requireNonNull(requireActivity()).startActivity(Intent.createChooser(intent, "分享"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces the process-wide StrictMode VM policy with one built from a fresh builder.
     */
    private void checkFileUriExposure() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void fetch(boolean isSort) {
        try {
            List<Records> records = new ArrayList<>();
            // Rows whose link no longer points to an existing file are deleted from the database
            // during the load. Text rows keep their text in the row and have no file, so they stay.
            List<Records> recordsList = DBUtil.findAll(isSort);
            for (Records record : recordsList) {
                if ("txt".equals(record.getSign()) || FileUtils.isFileExists(record.getLink())) {
                    records.add(record);
                } else {
                    DBUtil.del(record.getId());
                }
            }
            // Both lists are cleared and refilled in place because the adapter holds a reference
            // to mList.
            finalList.clear();
            mList.clear();
            mList.addAll(records);
            finalList.addAll(records);
            recordAdapter.notifyDataSetChanged();
            viewShow();
        } catch (Exception e) {
            Log.e(TAG, "fetch: " + e);
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    private void search(String search) {
        try {
            if (finalList.size() > 0) {
                List<Records> records = new ArrayList<>();
                for (Records record : finalList) {
                    if (record.getTitle().contains(search)) {
                        records.add(record);
                    }
                }
                mList.clear();
                mList.addAll(records);
                recordAdapter.notifyDataSetChanged();
                viewShow();
            }
        } catch (Exception e) {
            Log.e(TAG, "search: " + e);
        }

    }

    /**
     * With three rows the count reads "共3个录音". With none, the empty view replaces the list.
     */
    private void viewShow() {
        if (mList.size() > 0) {
            binding.empty.setVisibility(View.GONE);
            binding.recordList.setVisibility(View.VISIBLE);
        } else {
            binding.empty.setVisibility(View.VISIBLE);
            binding.recordList.setVisibility(View.GONE);
        }
        binding.recordSize.setText("共" + mList.size() + "个录音");
    }

    /**
     * Tapping the same row while it plays pauses it. Any other tap stops speech and plays the file
     * from the start, so tapping a paused row again restarts it rather than resuming: tap row 2 to
     * play, tap again to pause, a third tap resets and starts from zero. A missing file is only
     * logged.
     */
    private void playMusic(File file, int position) {

        try {
            if (player == null) {
                player = new MediaPlayer();
            }
            if (this.position == position && player.isPlaying()) {
                player.pause();
                return;
            }
            if (mTts != null) {
                mTts.stopSpeaking();
            }
            if (!file.exists()) {
                Log.e(TAG, "playMusic: 文件不存在");
                return;
            }
            try {
                // reset puts a used player back into the idle state; without it setDataSource
                // throws IllegalStateException on the second file.
                player.reset();
                player.setDataSource(file.getPath());
                // prepare is synchronous and blocks the calling thread until the file is ready.
                player.prepare();
                player.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            Log.e(TAG, "playMusic: " + e);
            e.printStackTrace();
        }
    }

    /**
     * The voice comes from the row's voicer, with a default name when it is empty, and is set
     * before the toggle check. Tapping the same row while it is speaking stops speech; any other
     * tap pauses file playback and speaks the text. Of the listener callbacks, only the start of
     * speech is logged.
     */
    private void playWord(String word, int position) {
        try {
            if (mTts == null) {
                mTts = SpeechSynthesizer.createSynthesizer(getContext(), code -> {
                });
            }
            mTts.setParameter(SpeechConstant.VOICE_NAME, StringUtils.isEmpty(mList.get(position).getVoicer()) ? "xiaoyan" : mList.get(position).getVoicer());

            if (this.position == position && mTts.isSpeaking()) {
                mTts.stopSpeaking();
                return;
            }
            // Any playing file audio is paused so speech and file audio never play at once.
            if (player != null && player.isPlaying()) {
                player.pause();
            }
            mTts.startSpeaking(word, new SynthesizerListener() {
                @Override
                public void onSpeakBegin() {
                    Log.d(TAG, "onSpeakBegin: ");
                }

                @Override
                public void onSpeakPaused() {

                }

                @Override
                public void onSpeakResumed() {

                }

                @Override
                public void onBufferProgress(int i, int i1, int i2, String s) {

                }

                @Override
                public void onSpeakProgress(int i, int i1, int i2) {

                }

                @Override
                public void onCompleted(SpeechError speechError) {

                }

                @Override
                public void onEvent(int i, int i1, int i2, Bundle bundle) {

                }
            });
        } catch (Exception e) {
            Log.e(TAG, "playWord: " + e);
        }
    }

    /**
     * Starts the login flow only when the user is not already logged in.
     */
    public void toLogin() {
        if (!ResponseUtils.isLogin()) {
            LoginUtil.toLogin(getActivity(), this);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onResume() {
        super.onResume();
        if (recordAdapter != null) {
            fetch(sort);
            recordAdapter.notifyDataSetChanged();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming visible reloads the list. Becoming hidden pauses file playback, but speech is
        // left running.
        if (isVisibleToUser) {
            if (recordAdapter != null) {
                fetch(sort);
                recordAdapter.notifyDataSetChanged();
            }
        } else {
            if (player != null) {
                player.pause();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first forwarded to the share library's handler. Only login results that
        // carry a non-empty "resultKey" are handled here, by storing it as the user token.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);

        if (requestCode == LoginUtils.LOGIN_REQUEST_CODE && data != null) {
            try {
                String token = data.getStringExtra("resultKey");
                if (!StringUtils.isEmpty(token)) {
                    ResponseUtils.setUserToken(token);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
            player = null;
        }
        if (mTts != null) {
            mTts.stopSpeaking();
            mTts.destroy();
        }
    }
}
