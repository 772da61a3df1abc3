/*
 * Base activity for screens that upload one image at a time. httpUploadImage shows a progress
 * dialog, saves the request code in UPLOAD_SINGLE_IMAGE and clears isCanOpearn. It then starts an
 * EntityChooseImage upload that reports back to this activity. While uploading, the loading title
 * shows progress. When an upload ends either way, Cancel() runs and isCanOpearn is set true again.
 * On success the response code picks a toast, an alert, ResultSucceed or resultOtherMode, each
 * given the saved request code. Gallery picks are converted to EntityPhotoInfo lists and passed to
 * the ImagePickerResult hook.
 */
package com.allavio.android.app.api.childui;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.dialog.DialogSingleList;
import com.allavio.android.app.base.entity.http.JSONModeInfo;
import com.allavio.android.app.entity.upload.EntityChooseImage;
import com.allavio.android.app.library.pic_library.ImagePicker;
import com.allavio.android.app.library.pic_library.entity.EntityPhotoInfo;
import com.allavio.android.app.library.pic_library.utils.OnChoosedImgListener;
import com.allavio.android.app.listenner.gallery.OnGalleryHanlderResultCallback;
import com.allavio.android.app.listenner.upload.OnXutilUploadListener;
import com.allavio.android.app.manager.upload.ManagerUpload;
import com.allavio.android.app.manager.upload.OnMoreuploadListener;
import com.widget.library.dialog.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.format.PercentUtils;

import app.util.ToastUtils;
import app.util.LogUtils2;

/**
 * 基础的通用型的
 */

public abstract class BaseUploadActivity extends BaseHeadActivity implements
        OnChoosedImgListener, OnMoreuploadListener,
        OnXutilUploadListener {


    /**
     * 选择图片的代码
     */
    public int UPLOAD_SINGLE_IMAGE = 0x19;
    /**
     * 图片上传管理器
     */
    public ManagerUpload managerUpload;

    /**
     * 选择图片实体
     */
    protected EntityChooseImage chooseImage;

    /**
     * 全部完成后的回调
     */
    @Override
    public void AllSucceed() {

    }

    /**
     * 单项任务失败的回调
     */
    @Override
    public void onFailed(String info, String body) {

    }

    @Override
    public void onLoading(String info, long total, long current) {
    }

    @Override
    public void onStart(String info) {
    }

    /**
     * 单项上传失败接口
     *
     * @param key
     * @param body
     */
    @Override
    public void UploadSingleLoadFailed(String key, String body) {
        // Undoes the state set at start: Cancel() runs and isCanOpearn, which UploadSingleStart
        // and UploadSingleLoading set to false, goes back to true.
        Cancel();
        isCanOpearn = true;
    }

    /**
     * 单项上传完成回调
     *
     * @param key
     * @param body
     */
    @Override
    public void UploadSingleLoadSucceed(String key, JSONObject body) {
        Cancel();
        isCanOpearn = true;
        // If this activity is no longer on top, the response is only logged and none of the
        // handlers below run.
        if (isTop()) // 只能在本Activity中进行处理
        {
            String msg = body.optString("msg");
            String code = body.optString("code");
            // The response's code string selects a JSONModeInfo mode, and any mode other than
            // TOAST, ALERT or SUCCEED falls through to resultOtherMode.
            JSONModeInfo info = JSONModeInfo.transFormationToJsonMode(code);
            switch (info) {
                case TOAST:
                    ToastUtils.showShort(msg);
                    break;
                case ALERT:
                    Alert(msg);
                    break;
                case SUCCEED:
                    // UPLOAD_SINGLE_IMAGE is one field that each new upload overwrites, so results
                    // always carry the request code of the most recent upload.
                    ResultSucceed(body, UPLOAD_SINGLE_IMAGE);
                    break;
                default:
                    resultOtherMode(body, UPLOAD_SINGLE_IMAGE);
                    break;
            }
        } else {
            LogUtils2.logInfo("UploadSingleLoadSucceed():Activity已关闭,白费流量!");
        }
    }

    /**
     * 单项上传正在加载回调
     *
     * @param key
     * @param total
     * @param current
     * @param isUpLoading
     */
    @Override
    public void UploadSingleLoading(String key, long total, long current, boolean isUpLoading) {
        isCanOpearn = false;
        // Progress is shown as the PercentUtils string for current out of total, followed by
        // "/100".
        setLoadingTitle("已上传：" + PercentUtils.percentString(current, total) + "/100");
    }

    /**
     * 单项上传开始
     *
     * @param key
     */
    @Override
    public void UploadSingleStart(String key) {
        isCanOpearn = false;
    }

    /**
     * Builds and registers the upload entity the same way httpUploadImage does, but neither starts
     * the upload nor shows the dialog; the caller must start the returned object.
     */
    public EntityChooseImage getChooseImage(@NonNull String url, @NonNull String value, int code) {
        this.UPLOAD_SINGLE_IMAGE = code;
        isCanOpearn = false;
        chooseImage = new EntityChooseImage(this, code, url, value);
        chooseImage.setPostResult(this);
        return chooseImage;
    }

    /**
     * 通过网络请求上传图片,在结果ResultSucceed(JSONObject result, int code)回调中获取相关数据
     *
     * @param photoInfo
     * @param requestCode
     */
    public void httpUploadImage(EntityPhotoInfo photoInfo, int requestCode) {
        // A null or empty photo returns early, before any dialog or state change.
        if (null == photoInfo || photoInfo.isEmpty()) {
            return;
        }
        // Uses an empty key; the other overload lets the caller pass its own key.
        httpUploadImage(photoInfo.toString(), "", requestCode);
    }

    public void httpUploadImage(EntityPhotoInfo photoInfo, String goodid, int requestCode) {
        if (null == photoInfo || photoInfo.isEmpty()) {
            return;
        }
        httpUploadImage(photoInfo.toString(), goodid, requestCode);
    }

    /**
     * 通过网络请求上传图片,在结果ResultSucceed(JSONObject result, int code)回调中获取相关数据
     *
     * @param photoInfo     图片info信息,通过EntityPhotoInfo.toString()来获取
     * @param key           表示以文件的形式上传的名字
     * @param requestCode 表示状态码
     */
    public void httpUploadImage(String photoInfo, String key, int requestCode) {
        // An empty photo string returns early, so the progress dialog and flags stay untouched.
        if (TextUtils.isEmpty(photoInfo)) {
            return;
        }
        // The dialog is created once and reused for later uploads.
        if(progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show();
        ToastUtils.showShort("正在上传,请稍后 ....");
        // The code is saved before the upload starts so that the result callbacks above can report
        // it.
        UPLOAD_SINGLE_IMAGE = requestCode;
        isCanOpearn = false;
        // A new entity replaces any previous one in chooseImage, so only the latest upload is
        // referenced.
        chooseImage = new EntityChooseImage(this, requestCode, photoInfo, key);
        chooseImage.setPostResult(this);
        chooseImage.startUpload();
    }


    /**
     * Gallery选择结果处理接收器
     */
    protected final OnGalleryHanlderResultCallback hanlderResultCallback = new OnGalleryHanlderResultCallback() {

        /**
         * 失败回调
         */
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // A gallery failure only shows its error message; no upload state is changed.
            ToastUtils.showShort(errorMsg);
        }

        /**
         * 成功回调
         */
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, List<PhotoInfo> photoInfoList) {
            // An empty selection is ignored without a log entry, which keeps the get(0) below
            // safe.
            if (photoInfoList.isEmpty()) {
                return;
            }
            LogUtils2.logInfo("压缩图片:" + photoInfoList.get(0).getPhotoPath());
            List<EntityPhotoInfo> imgs = new ArrayList<>();
            for (int i = 0; i < photoInfoList.size(); i++) {
                PhotoInfo info = photoInfoList.get(i);
                // The photo path fills both EntityPhotoInfo arguments.
                imgs.add(new EntityPhotoInfo(info.getPhotoPath(), info.getPhotoPath()));
            }
            // Only the two-argument ImagePickerResult is called here, which subclasses override to
            // react to picked images.
            ImagePickerResult(reqeustCode, imgs);
        }
    };

    /**
     * 通过相册的方式选择图片
     *
     * @param title
     * @param listener
     */
    public void galleryChoose(String title, DialogSingleList.OnItemClickListener listener) {
        // Opens the image-source chooser in mContext with the fixed label "上传图片".
        ImagePicker.getInstance().alertChooseWay(mContext,title,"上传图片",listener);
    }

    /**
     * Activity接受到通过Image上传后的回调，真正拿到的照片信息时
     */
    @Override
    public void ImagePickerResult(int requestCode, List<EntityPhotoInfo> imgs) {
    }


    public void ImagePickerResult(int requestCode, List<EntityPhotoInfo> imgs, List<PhotoInfo> photos) {
    }
}
