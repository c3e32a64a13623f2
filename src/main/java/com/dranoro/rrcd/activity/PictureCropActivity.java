/*
 * Lets the user crop one image file to a fixed aspect ratio and returns the cropped file's path to
 * the caller. onCreate reads the path and the ratio from the launching Intent. initViews then
 * applies the ratio to the crop view, and initData decodes the file into it. Done saves the crop
 * into the app cache and returns it as the result; cancel just closes.
 */
package com.dranoro.rrcd.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.dranoro.rrcd.R;
import com.dranoro.rrcd.tools.BitmapUtils;
import com.dranoro.rrcd.helper.CacheManager;
import com.dranoro.rrcd.view.CropImageView;
import com.dranoro.rrcd.view.CropMode;

import java.io.File;

public class PictureCropActivity extends BaseActivity implements View.OnClickListener {
    CropImageView cropView;
    private String picturePath;
    private int ratioX;
    private int ratioY;
    Bitmap bitmap;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.picture_crop);
        Intent intent = getIntent();
        picturePath = intent.getStringExtra("picturePath");
        // Missing ratio extras default to 1, so with neither given the crop frame is square. They
        // must be read before initViews, which applies them.
        ratioX = intent.getIntExtra("ratioX", 1);
        ratioY = intent.getIntExtra("ratioY", 1);
        initViews();
        initData();
        bindClickListeners();
    }

    protected void initViews() {
        cropView = (CropImageView)findViewById(R.id.cropImageView);
        cropView.setCropMode(CropMode.RATIO_CUSTOM);
        cropView.setRatio(ratioX, ratioY);
    }

    protected void initData() {
        bitmap = BitmapUtils.decodeFile(picturePath);
        cropView.setImageBitmap(bitmap);
    }

    protected void bindClickListeners() {
        findViewById(R.id.btnCropCancel).setOnClickListener(this);
        findViewById(R.id.btnCropDone).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.btnCropCancel:
                // No result is set here, so the caller receives the platform default
                // RESULT_CANCELED.
                finish();
                break;
            case R.id.btnCropDone:
                Bitmap croppedBitmap = cropView.getCroppedBitmap();
                if (croppedBitmap != null) {
                    File cacheDirFile = CacheManager.getInstance().getCacheDir();
                    if (cacheDirFile != null) {
                        // The file is named by the current time in milliseconds, with no
                        // extension, inside the cache directory.
                        String croppedPhotoPath = (new File(cacheDirFile, ""+System.currentTimeMillis())).getAbsolutePath();
                        // RESULT_OK with the path under "cropPath" is sent only when saving
                        // succeeds. A null crop, a missing cache directory or a failed save leave
                        // the screen open.
                        if (BitmapUtils.saveBitmap(croppedBitmap, croppedPhotoPath, 100)) {
                            Intent intent = new Intent();
                            intent.putExtra("cropPath", croppedPhotoPath);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }
                }
                break;
        }
    }
}
