/*
 * Shows a QR code built from the "url" extra and offers two actions: a rating dialog and saving
 * the image at that url. ButterKnife binds the annotated views after setContentView, and clicks on
 * the back, praise and download views all arrive in onClick. Saving goes through a
 * write-permission check first.
 */
package com.evdatix.yinjian.main.activity;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.evdatix.yinjian.R;
import com.evdatix.yinjian.comm.hp.SaveImageUtils;
import com.evdatix.yinjian.comm.hp.qrcode.QRCodeUtils;
import com.evdatix.yinjian.comm.utils.StatusBarUtil;
import com.zsxf.framework.component.EvaluateDialogUtil;

public class PraiseActivity extends AppCompatActivity implements android.view.View.OnClickListener {
    private static final String TAG = "PraiseActivity";
    /**
     * Request code sent with the storage permission request.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Read and write storage are requested together, although only write is checked before saving.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    @BindView(R.id.topBar)
    View topBar;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.linPraise)
    LinearLayout linPraise;
    @BindView(R.id.qq_qrcode)
    ImageView qq_qrcode;
    @BindView(R.id.dialogDownload)
    LinearLayout dialogDownload;

    private Bitmap bitmap;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is styled before the layout is set, with dark icons and automatic dark
        // mode.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_00000000)
                .autoDarkModeEnable(true)
                .init();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.activity_praise);
        // Must follow setContentView, because the bound views only exist once the layout is
        // inflated.
        ButterKnife.bind(this);
        StatusBarUtil.setMyBarHeight(topBar, this);
        try {
            url = getIntent().getStringExtra("url");
            // With no url no QR code is drawn, and a later download click still passes the empty
            // or null url along.
            if (!StringUtils.isEmpty(url)) {
                // Encodes the url in black at a size argument of 480, with no logo.
                bitmap = QRCodeUtils.createColorQrCodeWithLog(url, 480, Color.BLACK, null);
                qq_qrcode.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.imageBack, R.id.linPraise, R.id.dialogDownload})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                supportFinishAfterTransition();
                break;
            case R.id.linPraise:
                EvaluateDialogUtil.showEvaluateDialog(PraiseActivity.this, null);
                break;
            case R.id.dialogDownload:
                // The url string is passed to the save step, not the drawn bitmap.
                verifyStoragePermissions(url);
                break;
        }
    }

    private void verifyStoragePermissions(String path) {
        try {
            // If the permission is missing, this click only asks for it and saves nothing.
            if (ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            } else {
                setWelfare(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setWelfare(String path) {
        // Saving is left to SaveImageUtils, which is given the url as its path.
        SaveImageUtils.getNetOrBitmap(this, path);
    }
}
