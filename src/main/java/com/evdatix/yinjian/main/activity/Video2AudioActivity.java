/*
 * Lists the mp4 and flv files recorded in the device's MediaStore in a three-column grid, and
 * extracts the audio of a tapped file to an mp3 in the Download folder. initView fills mList
 * through getDocumentData before it builds the adapter, so the grid and the empty-state text both
 * reflect that one query. executeVideoSounde picks a free output name on the UI thread and runs
 * AudioTool on a background thread. It then copies the tool's output to that name, registers the
 * file through MyFileUtils and DBUtil, returns result code 102 with flag "records" and finishes.
 */
package com.evdatix.yinjian.main.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.evdatix.yinjian.R;
import com.evdatix.yinjian.comm.base.activity.BaseActivity;
import com.evdatix.yinjian.comm.utils.DBUtil;
import com.evdatix.yinjian.comm.utils.MyFileUtils;
import com.evdatix.yinjian.comm.utils.StatusBarUtil;
import com.evdatix.yinjian.databinding.ActivityVideo2audioBinding;
import com.evdatix.yinjian.main.adapter.Video2AudioAdapter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import linc.com.library.AudioTool;

public class Video2AudioActivity extends BaseActivity {

    private ActivityVideo2audioBinding binding;
    /**
     * Absolute paths taken from the DATA column, mp4 matches first and then flv; the adapter is
     * given this same list, so click positions index straight into it.
     */
    private List<String> mList = new ArrayList<>();
    private Video2AudioAdapter video2AudioAdapter;
    /**
     * Null until the first extraction starts; the background callbacks dismiss it through
     * runOnUiThread.
     */
    private ProgressDialog mSaveDialog = null;

    @Override
    protected void getBinding() {
        binding = (ActivityVideo2audioBinding) dataBinding;
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> supportFinishAfterTransition());
    }

    @Override
    protected void initStatusBarHeight() {
        StatusBarUtil.setMyBarHeight(binding.myTopbar,this);
    }

    @Override
    protected void initView() {
        // Both calls append to mList and must run before the adapter is created and before the
        // size check below, which reads the list only once.
        getDocumentData("mp4");
        getDocumentData("flv");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        video2AudioAdapter = new Video2AudioAdapter(R.layout.item_video,mList);
        binding.videoList.setLayoutManager(gridLayoutManager);
        binding.videoList.setAdapter(video2AudioAdapter);
        video2AudioAdapter.setOnItemClickListener((adapter, view, position) -> {
            executeVideoSounde(mList.get(position));
        });

        // With no matching files the grid is hidden and the txt view shown instead; a list of,
        // say, 4 paths shows the grid and hides the text.
        if(mList.size()>0){
            binding.videoList.setVisibility(View.VISIBLE);
            binding.txt.setVisibility(View.GONE);
        }else {
            binding.videoList.setVisibility(View.GONE);
            binding.txt.setVisibility(View.VISIBLE);
        }
    }

    public void getDocumentData(String pattern) {
        try{
            final String[] columns = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Files.FileColumns.DATA};
            // The pattern is concatenated into the selection, so selectionArgs stays null; "mp4"
            // gives (_data LIKE '%.mp4'), matching paths that end in ".mp4".
            final String select = "(" + MediaStore.Files.FileColumns.DATA + " LIKE '%." + pattern + "')";
            final String[] selectionArgs = null;
            // Queries the Files table of the "external" volume with no sort order, so rows arrive
            // in the provider's order.
            final Cursor cursor = this.getContentResolver().query(MediaStore.Files.getContentUri("external"), columns, select, selectionArgs, null);
            int pathColumn = 0;
            if (cursor != null) {
                // getColumnIndexOrThrow throws when DATA is absent; the catch below then only logs
                // it.
                pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
            }
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String mPath = cursor.getString(pathColumn);
                    mList.add(mPath);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }catch (Exception e){
            // Paths added before a failure stay in mList.
            Log.e(TAG, "getDocumentData: "+e );
        }
    }

    private void executeVideoSounde(String videoFile) {
        try {
            // Checked on the UI thread before the dialog appears, so a missing file only shows a
            // toast.
            if(!new File(videoFile).exists()){
                showToast("文件不存在，请重新选择");
                return;
            }
            // The dialog is dismissed on success below, or in the catches.
            mSaveDialog = ProgressDialog.show(this, "音频提取", "正在提取中，请稍等...", true);
            File f = new File(Environment.getExternalStorageDirectory() + "/Download/sound_video.mp3");
            int index = 0;
            // Pick the first free name: sound_video.mp3, sound_video1.mp3, sound_video2.mp3, ...
            while (f.exists()) {
                index += 1;
                f = new File(Environment.getExternalStorageDirectory() + "/Download/sound_video" + index + ".mp3");
            }

            // Computed on the UI thread and captured by the background thread as the final target
            // path.
            String filePath = f.getAbsolutePath();
            new Thread(() -> {
                try {
                    // Chain order: input video, removeVocal(null), target path, then
                    // convertVideoToAudio with a callback that receives the produced file;
                    // release() follows the conversion call.
                    AudioTool.getInstance(Video2AudioActivity.this)
                            .withAudio(new File(videoFile))
                            .removeVocal(null)
                            .saveCurrentTo(filePath)
                            .convertVideoToAudio(output -> {
                                try {
                                    // Copies the tool's output file onto filePath when it exists.
                                    // If it doesn't (a video without sound), what saveCurrentTo left
                                    // at filePath is no mp3: it is deleted and the failure shown.
                                    if(new File(output.getPath()).exists()){
                                        try (InputStream inBuff = new BufferedInputStream(new FileInputStream(output.getPath()));
                                             OutputStream outBuff = new BufferedOutputStream(new FileOutputStream(filePath))) {
                                            byte[] buffer = new byte[10];
                                            int len;
                                            // Copies in 10-byte chunks until read returns -1;
                                            // try-with-resources closes both streams even when a
                                            // write fails.
                                            while (-1 != (len = inBuff.read(buffer))) {
                                                outBuff.write(buffer, 0, len);
                                            }
                                            outBuff.flush();
                                        }
                                    } else {
                                        new File(filePath).delete();
                                        throw new IOException("no audio in " + videoFile);
                                    }

                                    // Re-checked after the copy; only an existing file is passed
                                    // to MyFileUtils.saveVideo and stored by DBUtil under "v2a"
                                    // with its path, name, size, "audio" and duration.
                                    File savedFile = new File(filePath);
                                    if(savedFile.exists()){
                                        Log.e(TAG, "executeVideoSounde: "+savedFile.getPath()+"========="+savedFile.length()+"==========" );
                                        MyFileUtils.saveVideo(this,savedFile);
                                        DBUtil.insert("v2a",savedFile.getAbsolutePath(),savedFile.getName(),
                                                MyFileUtils.getSize(savedFile),"audio",
                                                MyFileUtils.getDuration(savedFile),"");
                                    }

                                    // Dismissing the dialog, setting the result and finishing are
                                    // posted with runOnUiThread so that view work runs on the main
                                    // thread.
                                    runOnUiThread(()->{
                                        mSaveDialog.dismiss();

                                        Intent intent = new Intent();
                                        intent.putExtra("flag", "records");
                                        Video2AudioActivity.this.setResult(102, intent);
                                        finish();
                                    });
                                } catch (Exception e) {
                                    // Reached for any failure inside the callback, including the
                                    // IOException thrown above for a video without sound.
                                    runOnUiThread(()-> {
                                        mSaveDialog.dismiss();
                                        showToast("提取失败");
                                    });
                                    Log.e(TAG, "executeVideoSounde: "+e );
                                }
                            }).release();
                } catch (Exception e) {
                    // Handles exceptions raised by the AudioTool chain itself rather than by its
                    // callback.
                    runOnUiThread(()-> {
                        mSaveDialog.dismiss();
                        showToast("提取失败");
                    });
                    e.printStackTrace();
                }
            }).start();
        } catch (Exception e) {
            // Handles exceptions raised on the UI thread, for example while building the output
            // names.
            Toast.makeText(Video2AudioActivity.this, "异常...", Toast.LENGTH_SHORT).show();
            mSaveDialog.dismiss();
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video2audio;
    }

    @Override
    protected void initData() {

    }
}
