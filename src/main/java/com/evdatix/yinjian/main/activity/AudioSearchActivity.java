/*
 * Lists audio files found in the device media store, narrows them by a search string, and passes
 * the chosen file on according to the "type" extra from the caller. For "merge" it returns the
 * path with the caller's code as result code; for speed, volume, cut and the default transcription
 * case it opens the matching screen with request 103; for "audio_import" it copies the file into
 * Download and records it. finalList holds every scanned file and mList the visible subset shown
 * by the adapter. The selected position indexes mList and is reset to -1 whenever the filter
 * changes.
 */
package com.evdatix.yinjian.main.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.evdatix.yinjian.R;
import com.evdatix.yinjian.comm.base.activity.BaseActivity;
import com.evdatix.yinjian.comm.bean.AudioBean;
import com.evdatix.yinjian.comm.utils.DBUtil;
import com.evdatix.yinjian.comm.utils.LoginUtil;
import com.evdatix.yinjian.comm.utils.MyFileUtils;
import com.evdatix.yinjian.comm.utils.StatusBarUtil;
import com.evdatix.yinjian.databinding.ActivityAudioSearchBinding;
import com.evdatix.yinjian.main.adapter.AudioAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 音频搜索（变速，转写，合并，剪切，音量调节等功能的前端）
 */

public class AudioSearchActivity extends BaseActivity {
    private ActivityAudioSearchBinding binding;

    private AudioAdapter audioAdapter;

    /**
     * Both lists are filled together in getDocumentData with separate AudioBean objects, so
     * marking an item selected in mList does not affect finalList.
     */
    private List<AudioBean> finalList = new ArrayList<>();
    private List<AudioBean> mList = new ArrayList<>();

    //选择位置
    private int position = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_search;
    }

    @Override
    protected void getBinding() {
        binding = (ActivityAudioSearchBinding) this.dataBinding;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Three queries run one after another, so the list shows every mp3 first, then aac, then
        // wav.
        getDocumentData("mp3");
        getDocumentData("aac");
        getDocumentData("wav");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        audioAdapter = new AudioAdapter(R.layout.item_audio, mList);
        binding.audioList.setLayoutManager(layoutManager);
        binding.audioList.setAdapter(audioAdapter);
    }

    @Override
    protected void initStatusBarHeight() {
        StatusBarUtil.setMyBarHeight(binding.myTopbar, AudioSearchActivity.this);
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> supportFinishAfterTransition());
        // The clicked index is kept for the confirm button and passed to the adapter to mark the
        // row.
        audioAdapter.setOnItemClickListener((adapter, view, position) -> {
            this.position = position;
            audioAdapter.change(position);
        });
        binding.btnDir.setOnClickListener(view -> toDir());
        binding.btnClose.setOnClickListener(view -> binding.tipContainer.setVisibility(View.GONE));
        binding.btnSure.setOnClickListener(view -> {
            if (mList.size() == 0) {
                showToast("暂无音频数据哦");
                return;
            }
            // A position from before a filter change could point past the end of a shorter mList,
            // so the range is checked as well as -1.
            if (position == -1 || position >= mList.size()) {
                showToast("请先选择音频数据");
                return;
            }
            AudioBean item = mList.get(position);
            toIntent(item.getFilePath());
        });

        binding.searchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any text change rebuilds mList, so an old index would point at a different file;
                // the selection is cleared first.
                position = -1;
                audioAdapter.change(position);
                // Empty text restores the full scan, and any other text filters it.
                if (!StringUtils.isEmpty(charSequence)) {
                    search(charSequence.toString());
                } else {
                    mList.clear();
                    mList.addAll(finalList);
                    audioAdapter.notifyDataSetChanged();
                    viewShow();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    private void toIntent(String path) {
        //减少使用
        LoginUtil.reduceUse();
        // Any type other than the five handled here, including a missing extra, falls through to
        // the transcription screen.
        String type = getIntent().getStringExtra("type");
        if ("merge".equals(type)) {
            Intent intent = new Intent();
            intent.putExtra("path", path);
            // 222 is the default when no code was passed, which matches the first-slot code used
            // by the merge screen.
            int code = getIntent().getIntExtra("code", 222);
            setResult(code, intent);
            finish();
        } else if ("speed".equals(type)) {
            Intent intent = new Intent(this, AudioSpeedActivity.class);
            intent.putExtra("path", path);
            // Request code 103 makes onActivityResult forward whatever the child screen returns
            // and then close this screen.
            startActivityForResult(intent, 103);
        } else if ("volume".equals(type)) {
            Intent intent = new Intent(this, VolumeChangeActivity.class);
            intent.putExtra("path", path);
            startActivityForResult(intent, 103);
        } else if ("cut".equals(type)) {
            Intent intent = new Intent(this, AudioCutActivity.class);
            intent.putExtra("path", path);
            startActivityForResult(intent, 103);
        } else if ("audio_import".equals(type)) {
            //音频导入功能直接复制即可
            File src = new File(path);
            // The copy goes to the Download folder on external storage with the prefix 导入_ before
            // the original name, so a same-named file there is the target.
            File dest = new File(Environment.getExternalStorageDirectory() + "/Download/导入_" + src.getName());
            // FileUtils.copy reports success as a boolean; only on success is a record stored and
            // result 102 set.
            boolean copy = FileUtils.copy(src, dest);
            if (copy) {
                DBUtil.insert("v2a", dest.getAbsolutePath(), dest.getName(),
                        MyFileUtils.getSize(dest), "audio",
                        MyFileUtils.getDuration(dest), "");

                Intent intent = new Intent();
                intent.putExtra("flag", "records");
                setResult(102, intent);
                ToastUtils.showShort("导入成功");
            } else {
                ToastUtils.showShort("导入失败");
            }
            // The screen closes on both outcomes of the import.
            finish();
        } else {
            Intent intent = new Intent(this, Audio2WordActivity.class);
            intent.putExtra("path", path);
            startActivityForResult(intent, 103);
        }
    }

    private void toDir() {
        // Opens the system picker for any openable audio item, with request code 1.
        Intent target = new Intent(Intent.ACTION_GET_CONTENT);
        target.setType("audio/*");
        target.addCategory(Intent.CATEGORY_OPENABLE);
        target.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(target, 1);
    }

    private void search(String search) {
        // With no scanned files, nothing is changed.
        if (finalList.size() > 0) {
            List<AudioBean> list = new ArrayList<>();
            for (AudioBean audioBean : finalList) {
                String filePath = audioBean.getFilePath();
                // The match is a case-sensitive substring of the whole path, so folder names count
                // too: "rec" matches /sdcard/records/a.mp3.
                if (filePath.contains(search)) {
                    list.add(audioBean);
                }
            }
            mList.clear();
            mList.addAll(list);
            audioAdapter.notifyDataSetChanged();
            viewShow();
        }
    }

    private void viewShow() {
        Log.e(TAG, "viewShow: " + mList.size());
        Log.e(TAG, "viewShow: " + finalList.size());
        // The empty view replaces the list whenever the current filter leaves no items.
        if (mList.size() > 0) {
            binding.audioList.setVisibility(View.VISIBLE);
            binding.empty.setVisibility(View.GONE);
        } else {
            binding.audioList.setVisibility(View.GONE);
            binding.empty.setVisibility(View.VISIBLE);
        }

    }

    public void getDocumentData(String type) {
        try {
            String[] columns = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.MIME_TYPE,
                    MediaStore.Files.FileColumns.SIZE,
                    MediaStore.Files.FileColumns.DATE_MODIFIED,
                    MediaStore.Files.FileColumns.DATA};
            // A LIKE pattern such as '%.mp3' matches paths that end in that extension.
            String selection = "(" + MediaStore.Files.FileColumns.DATA + " LIKE " + "'%."
                    + type + "')";
            Uri externalUri = MediaStore.Files.getContentUri("external");
            Cursor cursor = getContentResolver().query(externalUri, columns, selection, null,
                    null);
            // The index of the path column is looked up once and reused for every row.
            int pathIndex = 0;
            if (null != cursor) {
                pathIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);

            }
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(pathIndex);
                    File file = new File(path);
                    // Rows whose file no longer exists, or is 512 bytes or smaller, are skipped.
                    if (file.exists() && file.length() > 512) {
                        finalList.add(new AudioBean(path, false));
                        mList.add(new AudioBean(path, false));
                    }
                }
            }
            // Any exception in the loop skips the close and is only logged, leaving the lists with
            // the rows added before it.
            if (null != cursor) {
                cursor.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "getDocumentData: " + e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever a child screen started with 103 returns, including a back press, is passed up
        // as result 102 and this screen closes.
        if (requestCode == 103) {
            setResult(102, data);
            finish();
        } else if (requestCode == 1) {
            if (null != data) {
                Uri uri = data.getData();
                // The picked content URI is turned into a file path; when that fails or the path
                // is empty, the user is asked to pick again.
                File selected = UriUtils.uri2File(uri);
                String filePath = selected == null ? null : selected.getPath();
                if (StringUtils.isEmpty(filePath)) {
                    Toast.makeText(this, "文件路径不存在，请重新选择", Toast.LENGTH_SHORT).show();
                    return;
                }
                toIntent(filePath);
                Log.e(TAG, "onActivityResult: " + filePath);
            }
        }
    }
}
