package com.evdatix.yinjian.comm.hp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.evdatix.yinjian.comm.hp.qrcode.QRCodeUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves pictures for the user to keep.
 */
public class SaveImageUtils {
    private static final String TAG = "SaveImageUtils";

    /**
     * Draws the QR code of the net address path (as the praise screen shows it), saves it as a PNG
     * in the pictures folder and registers the file with the media store so galleries list it.
     * Returns the saved file, or null when nothing was saved.
     */
    public static File getNetOrBitmap(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            return null;
        }
        Bitmap bitmap = QRCodeUtils.createColorQrCodeWithLog(path, 480, Color.BLACK, null);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, "qrcode_" + System.currentTimeMillis() + ".png");
        if (bitmap == null || (!dir.exists() && !dir.mkdirs())) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            return null;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            Log.e(TAG, "getNetOrBitmap: " + e);
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            return null;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, new String[]{"image/png"}, null);
        Toast.makeText(context, "已保存到相册", Toast.LENGTH_SHORT).show();
        return file;
    }
}
