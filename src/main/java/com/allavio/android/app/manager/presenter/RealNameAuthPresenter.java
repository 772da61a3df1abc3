/*
 * Drives a two-sided ID photo check. Taps on the two image views ask the view to open the camera,
 * and camera results pass through ImagePickerResult, which stores each photo and reports it to the
 * view. The commit button starts the uploads in a fixed order, front first. uploadSucceed chains
 * the back upload after the front one, and once the back upload returns it sends both attachment
 * ids to the view's check request. The chosen photos and returned ids live in this presenter's
 * fields between these calls.
 */
package com.allavio.android.app.manager.presenter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allavio.android.app.R;
import com.allavio.android.app.api.basic.mvp.BasePresneter;
import com.allavio.android.app.library.pic_library.entity.EntityPhotoInfo;
import com.allavio.android.app.view.iview.IRealnameAuthView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.util.ToastUtils;

public class RealNameAuthPresenter extends BasePresneter<IRealnameAuthView> implements View.OnClickListener {
    /**
     * Request codes for the two sides. cameraResultback and onClick use the literals 3 and 4,
     * which must stay equal to these values.
     */
    public static final int frontRequestCode = 3;
    public static final int behindRequestCode = 4;
    @Nullable
    private EntityPhotoInfo photoInfoFront;
    @Nullable
    private EntityPhotoInfo photoInfoBehind;
    /**
     * Attachment ids taken from upload replies; each stays an empty string until its upload
     * succeeds.
     */
    private String frontAid = "";
    private String behindAid = "";

    public RealNameAuthPresenter(@NonNull Activity context,@NonNull IRealnameAuthView iView) {
        super(context, iView);
    }

    /**
     * Only the first photo in the list is kept, so an empty list throws. Any other request code is
     * ignored after the super call.
     */
    @Override
    public void ImagePickerResult(int requestCode, List<EntityPhotoInfo> list) {
        super.ImagePickerResult(requestCode,list);
        switch (requestCode) {
            case frontRequestCode:
                photoInfoFront = list.get(0);
                mIView.chooseSucceed(frontRequestCode, photoInfoFront);
                break;
            case behindRequestCode:
                photoInfoBehind = list.get(0);
                mIView.chooseSucceed(behindRequestCode, photoInfoBehind);
                break;
                default:
                    break;
        }
    }

    public void cameraResultback(String url, String type) {
        // Wraps the camera URL as a one-photo list, passing it as both constructor arguments, so
        // the picker path can be reused.
        List<EntityPhotoInfo> list = new ArrayList<>();
        EntityPhotoInfo entityPhotoInfo = new EntityPhotoInfo(url, url);
        list.add(entityPhotoInfo);
        // Any type other than front or behind is dropped. These strings match the ones onClick
        // passes to goRealNameCamera.
        if (type.equals("front")) {
            ImagePickerResult(3, list);
        } else if (type.equals("behind")) {
            ImagePickerResult(4, list);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                // These early returns skip the tracking call at the end of the method, so each one
                // reports the click itself.
                if (photoInfoFront == null) {
                    ToastUtils.showShort("请选择身份证正面照");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (photoInfoBehind == null) {
                    ToastUtils.showShort("请选择身份证反面照");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Only the front upload starts here; uploadSucceed starts the back upload after
                // the front one succeeds.
                mIView.startUpload(3, photoInfoFront);
                break;
            case R.id.iv_face_front:
                mIView.goRealNameCamera("front");
                break;
            case R.id.iv_face_behind:
                mIView.goRealNameCamera("behind");
                break;
                default:
                    break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void uploadSucceed(int requestCode, JSONObject result) {
        switch (requestCode){
            case frontRequestCode:
                frontAid = result.optString("aid");
                // If no back photo is set, the chain stops here with the front id stored, and no
                // check is sent.
                if(photoInfoBehind!=null){
                    mIView.startUpload(4, photoInfoBehind);
                }
                break;
            case behindRequestCode:
                behindAid = result.optString("aid");
                mIView.httpPostCheck(frontAid, behindAid);
                break;
                default:
                    break;
        }
    }
}
