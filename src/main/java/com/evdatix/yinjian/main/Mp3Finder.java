/*
 * Lists the file paths of MP3 music on shared storage by querying the MediaStore external audio
 * collection through the given ContentResolver. getAllMp3Files reads only the DATA column and
 * returns the paths in the order the cursor gives them.
 */
package com.evdatix.yinjian.main;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

public class Mp3Finder {
    private ContentResolver contentResolver;

    public Mp3Finder(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    /// 查找所有Mp3文件
    public List<String> getAllMp3Files() {
        List<String> mp3Files = new ArrayList<>();
        //确定查询范围
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{MediaStore.Audio.Media.DATA};
        // A row must have IS_MUSIC non-zero and a MIME type equal to the bound argument, so audio
        // not flagged as music and other formats are left out.
        String selection = MediaStore.Audio.Media.IS_MUSIC + " != 0 AND " + MediaStore.Audio.Media.MIME_TYPE + "=?";
        String[] selectionArgs = {"audio/mpeg"};

        Cursor cursor = contentResolver.query(uri, projection, selection, selectionArgs, null);
        // A null cursor or an empty result gives an empty list, never null.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int dataIndex = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
                do {
                    String path = cursor.getString(dataIndex);
                    mp3Files.add(path);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return mp3Files;
    }
}
