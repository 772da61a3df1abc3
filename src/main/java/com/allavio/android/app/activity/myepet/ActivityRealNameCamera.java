/*
 * Opens the camera app to write one photo into a new file under the app's pictures directory, or
 * its internal files directory when that is unavailable. When the photo is taken it returns the
 * file path as "newPhotoPath" with the incoming "type" and RESULT_OK. On cancel it finishes
 * without setting a result. The path is kept in the saved state because the activity can be
 * recreated while the camera is in front.
 */
package com.allavio.android.app.activity.myepet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.allavio.android.app.base.basic.BaseActivity;

import java.io.File;

/**
 * 实名认证：拍摄身份证照片（正面 front / 反面 behind）
 * 传入 "type"，拍摄成功后返回 "newPhotoPath"（照片路径）和 "type"
 */
public class ActivityRealNameCamera extends BaseActivity {
    private static final int REQUEST_TAKE_PHOTO = 1;
    private String type = "";
    private String photoPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("type");
        // On recreation the camera was already started, so only the path is restored and no second
        // camera is launched; the reply still arrives in onActivityResult.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("newPhotoPath", "");
            return;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getFilesDir();
        }
        dir.mkdirs();
        // Example: type "front" gives realname_front_<current millis>.jpg, so each shot gets its
        // own file.
        photoPath = new File(dir, "realname_" + type + "_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes through a content URI from FileProvider whose authority is the
        // package name plus ".fileprovider", so a provider with that authority must be declared
        // for this call to succeed.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(photoPath)));
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("newPhotoPath", photoPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_TAKE_PHOTO == requestCode) {
            if (RESULT_OK == resultCode) {
                Intent result = new Intent();
                result.putExtra("newPhotoPath", photoPath);
                result.putExtra("type", type);
                setResult(RESULT_OK, result);
            }
            // Finishes on any result for this request, cancel included, so the caller gets
            // RESULT_CANCELED with no data when no photo was taken.
            finish();
        }
    }
}
