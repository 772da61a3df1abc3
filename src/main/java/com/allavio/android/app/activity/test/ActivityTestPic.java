/*
 * Test screen for image picking. Two view-click handlers open ImagePicker in single-select mode
 * with cropping or in multi-select mode. Picks come back through ImagePickerResult and are
 * appended to the list shown in the grid. onCreate registers this activity with the picker, and
 * onActivityResult forwards activity results to it.
 */
package com.allavio.android.app.activity.test;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.allavio.android.app.api.childui.BaseUploadActivity;
import com.allavio.android.app.library.pic_library.ImagePicker;
import com.allavio.android.app.library.pic_library.adapter.AdapterLocalphoto;
import com.allavio.android.app.library.pic_library.entity.EntityPhotoInfo;
import com.pay.library.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.util.LogUtils2;

public class ActivityTestPic extends BaseUploadActivity {

    private GridView ImagePickerGridView;
    private List<EntityPhotoInfo> infos = new ArrayList<>();
    AdapterLocalphoto adapterLocalphoto;

    public void ChoosePicture(View view) {
        // Only the single-select path configures cropping before opening the picker.
        ImagePicker.getInstance().configCropParam(true, 1, 1);
        ImagePicker.getInstance().goChoosePicture(this, "选择图片(单选)", false, true);
    }

    public void ChoosePicture1(View view) {
        ImagePicker.getInstance().goChoosePicture(this, "选择图片(多选)", true, false);
    }

    @Override
    public void ImagePickerResult(int requestCode, List<EntityPhotoInfo> images) {
        super.ImagePickerResult(requestCode, images);
        // Null or empty results leave the grid unchanged.
        if (images == null || images.isEmpty()) {
            return;
        }
        for (EntityPhotoInfo info : images) {
            LogUtils2.logInfo("显示：" + info.toString());
        }
        // Results are appended, not replaced, so each pick grows the grid. The adapter holds this
        // same list, so notifying it is enough to redraw.
        infos.addAll(images);
        adapterLocalphoto.notifyDataSetChanged();
    }

    @Override
    public void ResultSucceed(JSONObject resultInfo, int whereInt, Object... args) {
        super.ResultSucceed(resultInfo, whereInt, args);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_test_pic);
        ImagePickerGridView = (GridView) findViewById(R.id.ImagePicker);
        // Built over the infos list that ImagePickerResult appends to.
        adapterLocalphoto = new AdapterLocalphoto(getLayoutInflater(), infos, getScreenW());
        ImagePickerGridView.setAdapter(adapterLocalphoto);
        ImagePicker.getInstance().register(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result so the picker can handle the data it requested.
        ImagePicker.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
