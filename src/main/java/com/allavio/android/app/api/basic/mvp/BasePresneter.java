/*
 * Base presenter holding the host Activity and a view of type IV. It provides helpers that open a
 * single-choice list dialog and the image-source chooser in that Activity. Its
 * hanlderResultCallback field receives gallery results and turns each selected PhotoInfo into an
 * EntityPhotoInfo. It then hands the list to ImagePickerResult, the hook that subclasses override.
 * A failure only shows the error message as a toast.
 */
package com.allavio.android.app.api.basic.mvp;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.allavio.android.app.base.basic.adapter.AdapterSingleList;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.base.dialog.DialogSingleList;
import com.allavio.android.app.base.entity.EntityLabelKeyInfo;
import com.allavio.android.app.library.pic_library.ImagePicker;
import com.allavio.android.app.library.pic_library.entity.EntityPhotoInfo;
import com.allavio.android.app.listenner.gallery.OnGalleryHanlderResultCallback;

import java.util.ArrayList;
import java.util.List;

import app.util.ToastUtils;
import app.util.LogUtils2;

/**
 * 基础控制类
 */

public abstract class BasePresneter<IV extends BaseIView> {
    @NonNull
    protected IV mIView;
    @NonNull
    protected Activity mContext;

    public BasePresneter(@NonNull Activity context, @NonNull IV iview) {
        mContext = context;
        mIView = iview;
    }

    /**
     * 列表方式的弹出框
     *
     * @param title 标题
     */
    public void alertList(String title, BasicAdapter adapter, DialogSingleList.OnItemClickListener listener) {
        // A null adapter or listener means no dialog is shown, and nothing is logged.
        if (adapter == null || listener == null) {
            return;
        }
        DialogSingleList dialogSingleList = new DialogSingleList(mContext, title, adapter, listener);
        dialogSingleList.show();
    }

    /**
     * 通过相册的方式选择图片
     *
     * @param title
     * @param listener
     */
    public void galleryChoose(String title, DialogSingleList.OnItemClickListener listener) {
        // The activity is the dialog host, and "上传图片" is passed as the chooser's fixed label text.
        ImagePicker.getInstance().alertChooseWay(mContext, title, "上传图片", listener);
    }

    /**
     * 列表方式的弹出框,使用单选列表适配器显示数据
     *
     * @param title 标题
     */
    public void alertList(String title, List<EntityLabelKeyInfo> list, DialogSingleList.OnItemClickListener listener) {
        // Wraps the entries in an AdapterSingleList built with an inflater from the activity, then
        // goes through the null checks of the adapter overload.
        alertList(title, new AdapterSingleList(LayoutInflater.from(mContext), list), listener);
    }

    /**
     * Activity接受到通过Image上传后的回调
     */
    @CallSuper
    public void ImagePickerResult(int requestCode, List<EntityPhotoInfo> imgs) {
    }

    /**
     * Gallery选择结果处理接收器,这里处理相册照片
     */
    protected final OnGalleryHanlderResultCallback hanlderResultCallback = new OnGalleryHanlderResultCallback() {

        /**
         * 失败回调
         */
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            ToastUtils.showShort(errorMsg);
        }

        /**
         * 成功回调
         */
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, List<PhotoInfo> photoInfoList) {
            // An empty selection stops here, so ImagePickerResult never gets an empty list and the
            // get(0) in the log line below cannot fail.
            if (photoInfoList.isEmpty()) {
                LogUtils2.logInfo("无图需要压缩");
                return;
            }
            LogUtils2.logInfo("压缩图片:" + photoInfoList.get(0).getPhotoPath());
            List<EntityPhotoInfo> imgs = new ArrayList<>();
            for (int i = 0; i < photoInfoList.size(); i++) {
                PhotoInfo info = photoInfoList.get(i);
                // The same photo path fills both EntityPhotoInfo constructor arguments.
                imgs.add(new EntityPhotoInfo(info.getPhotoPath(), info.getPhotoPath()));
            }
            ImagePickerResult(reqeustCode, imgs);
        }
    };
}
