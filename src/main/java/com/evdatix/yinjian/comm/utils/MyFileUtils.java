/*
 * Registers a finished image or video file with the Android media store and formats a file's
 * length or duration for display. The save methods build a ContentValues row with the matching
 * get…ContentValues method, using the file's name, path and size and the current time. They insert
 * that row into the external images or videos table, then broadcast a media-scan request for the
 * same file. getDuration and getSize each return an empty string when the file is null or missing,
 * or when any step throws.
 */
package com.evdatix.yinjian.comm.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.util.Objects;

public class MyFileUtils {
    private static final String TAG = "MyFileUtils";
    //保存图片
    public static void saveImage(Context context, File file) throws Exception {
        ContentResolver contentResolver = context.getContentResolver();
        // One millisecond timestamp fills the taken, modified and added columns, so all three hold
        // the same value for the saved row.
        ContentValues values = getImageContentValues(context, file, System.currentTimeMillis());
        // The row points at the file's absolute path through the DATA column and this method
        // writes no file content, so the file must already be written at that path.
        contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        // Asks the media scanner to index the same file after the row has been inserted.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    //设置图片内容参数
    public static ContentValues getImageContentValues(Context context, File file, long time) throws Exception {
        // The MIME type is fixed to JPEG and the orientation to 0 whatever the file holds; SIZE
        // comes from File.length(), which is 0 for a missing file.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.TITLE, file.getName());
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, time);
        values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, time);
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, time);
        values.put(MediaStore.Images.ImageColumns.ORIENTATION, 0);
        values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.ImageColumns.SIZE, file.length());
        return values;
    }

    //保存视频
    public static void saveVideo(Context context, File file) throws Exception {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = getVideoContentValues(context, file, System.currentTimeMillis());
        contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        // Same two steps as saveImage, with the scan intent built in a single constructor call.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }


    //设置视频内容参数
    public static ContentValues getVideoContentValues(
            Context context,
            File file,
            long time) throws Exception {
        // Unlike the image version, no orientation column is set, and the MIME type is fixed to
        // MP4.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.TITLE, file.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATE_TAKEN, time);
        values.put(MediaStore.Video.Media.DATE_MODIFIED, time);
        values.put(MediaStore.Video.Media.DATE_ADDED, time);
        values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Video.Media.SIZE, file.length());
        return values;
    }

    // Returns the duration formatted as hh:mm:ss, or "" on failure
    public static String getDuration(File file) {
        // Stays empty unless every step below succeeds, because any exception is caught and only
        // logged.
        String time = "";
        try {
            if (file != null && file.exists()) {
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                media.setDataSource(file.getAbsolutePath());
                String duration = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // extractMetadata returns null when no duration is available; this turns that into
                // an exception, so the method returns the empty string.
                Objects.requireNonNull(duration);
                // Whole seconds, with leftover milliseconds dropped. For example, 3725400 ms gives
                // 3725 s and prints "01:02:05". Hours are not capped, so 100 hours prints "100".
                int totalSeconds = Integer.parseInt(duration) / 1000;

                int hour = totalSeconds / 60 / 60;
                int min = totalSeconds / 60 % 60;
                int second = totalSeconds % 60;

                // Each part gets a leading zero only when it is below 10, so 5 becomes "05" and 12
                // stays "12".
                String hourStr = hour >= 10 ? String.valueOf(hour) : ("0" + hour);

                String minStr = min >= 10 ? String.valueOf(min) : ("0" + min);

                String secondStr = second >= 10 ? String.valueOf(second) : ("0" + second);

                time = hourStr + ":" + minStr + ":" + secondStr;

                media.release();
            }else {
                Log.d(TAG, "getDuration: file is not exist");
            }
        } catch (Exception e) {
            Log.e(TAG, "getDuration: "+e);
        }

        return time;
    }

    /**
     * Formats the length as whole kilobytes, for example "500kb", or, once the count passes 1024,
     * as megabytes truncated to at most two decimals.
     */
    public static String getSize(File file) {
        String size = "";
        try {
            if (file != null && file.exists()) {
                // Integer division drops the remainder, so a file under 1024 bytes prints "0kb".
                int fileSize = (int) (file.length() / 1024);
                size = fileSize + "kb";
                if (fileSize > 1024) {
                    // Multiplying by 100 first lets integer division keep two decimals: 1500 kb
                    // gives 150000 / 1024 = 146, so "1.46M", and 2048 kb gives "2.0M". Exactly
                    // 1024 kb stays "1024kb" because the test is strict.
                    size = fileSize * 100 / 1024 / 100.0 + "M";
                }
            }else {
                Log.d(TAG, "getTime: file is not exist");
            }
        } catch (Exception e) {
            Log.e(TAG, "getSize: "+e);
        }
        return size;
    }
}
