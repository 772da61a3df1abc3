/*
 * Uploads a list of chosen images one at a time, chaining each upload off the success of the one
 * before. startUpload finds the first entry whose isNeedUpload is true, registers this manager as
 * that entry's result listener, and starts either startUploadToAliYun (for paths with a listed
 * video extension) or startUpload. The single-item success callback then checks the whole list: if
 * nothing still needs uploading it reports AllSucceed, otherwise it calls startUpload again.
 * Progress, start and failure are only forwarded to the optional OnMoreuploadListener, so a
 * failure stops the chain.
 */
package com.allavio.android.app.manager.upload;

import android.content.Context;

import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.entity.upload.EntityChooseImage;
import com.allavio.android.app.listenner.upload.OnXutilUploadListener;

import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 该类用来管理多个上传任务
 * 上传结果监听，处理
 */
public class ManagerUpload extends BasicManager implements OnXutilUploadListener{

    /**
     * The caller's list, kept by reference; each entry's isNeedUpload flag decides what is still
     * pending, and the field becomes null after onDestory.
     */
    private List<EntityChooseImage> images;

    private Context context;

    /**
     * Optional; every callback checks it for null before forwarding.
     */
    private OnMoreuploadListener UploadListener;

    public ManagerUpload(List<EntityChooseImage> images) {
        this.images = images;
    }



    @Override
    public List<EntityChooseImage> getInfos() {
        return images;
    }

    @Override
    public int getSize(){
        return isHasInfos() ? images.size() : 0;
    }

    @Override
    public boolean isHasInfos() {
        return images != null && !images.isEmpty();
    }

    public void setOnMoreUpListener(OnMoreuploadListener uploadListener){
        this.UploadListener = uploadListener;
    }

    public void startUpload() {
        if (isHasInfos()) {
            // Case-sensitive and anchored at the end of the path, so "clip.mp4" takes the video
            // branch while "clip.MP4" or "clip.mp4?x" does not.
            Pattern pattern=Pattern.compile("\\.(mp4|flv|avi|rm|rmvb|wmv)$");
            EntityChooseImage sendImage;
            for (int i = 0; i < getSize(); i++) {
                sendImage = this.images.get(i);
                if (sendImage.isNeedUpload()) {
                    // Registering this manager is what routes the entry's success back to
                    // UploadSingleLoadSucceed, which drives the next upload.
                    sendImage.setPostResult(this);
                    if (pattern.matcher(sendImage.getPath()).find()) {
                        sendImage.startUploadToAliYun();
                    } else {
                        sendImage.startUpload();
                    }
                    // Only the first pending entry is started, so at most one upload runs per
                    // call; the rest follow from the success callback.
                    break;
                }
            }

        }
    }

    @Override
    public void onDestory() {
        if(this.images != null) {
            // Clearing empties the same list object the caller passed to the constructor, not a
            // copy.
            this.images.clear();
            this.images = null;
        }

    }

    @Override
    public void UploadSingleLoading(String mdlid,long total, long current, boolean isUploading) {
        if (UploadListener != null) {
            UploadListener.onLoading(mdlid,total, current);
        }
    }

    @Override
    public void UploadSingleStart(String mdlid) {
        if (UploadListener != null) {
            UploadListener.onStart(mdlid);
        }
    }

    @Override
    public void UploadSingleLoadSucceed(String id, JSONObject jsonObject) {
         // The id and JSON are ignored; completion is judged only from the entries' isNeedUpload
         // flags, so if the finished entry still reports true, startUpload picks that same entry
         // again.
         if (isAllUploadSucceed()) {
                if (UploadListener != null) {
                    //所有图片上传成功
                    UploadListener.AllSucceed();
                }
            } else {
                startUpload();
            }
    }

    @Override
    public void UploadSingleLoadFailed(String id, String msg) {
        if (UploadListener != null) {
            UploadListener.onFailed(id,msg);
        }
    }

    /**
     * Returns true for a null or empty list as well as when no entry needs uploading.
     */
    public boolean isAllUploadSucceed() {
        if (isHasInfos()) {
            for (int i = 0; i < getSize(); i++) {
                if (this.images.get(i).isNeedUpload()) {
                    return false;
                }
            }
        }
        return true;
    }
}
