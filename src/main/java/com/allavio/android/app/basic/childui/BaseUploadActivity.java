/*
 * Upload screen base: the four upload callbacks are empty defaults for subclasses. OpenMenu shows
 * a choose-source dialog, opens the camera or a gallery, converts the picked photos and passes
 * them to ChooseResult with the caller's id. managerUpload is a public field that this class never
 * assigns.
 */
package com.allavio.android.app.basic.childui;

import android.view.View;
import android.widget.AdapterView;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.dialog.DialogSingleList;
import com.allavio.android.app.basic.api.ui.BaseActivity;
import com.allavio.android.app.library.pic_library.ImagePicker;
import com.allavio.android.app.library.pic_library.entity.EntityPhotoInfo;
import com.allavio.android.app.listenner.gallery.OnGalleryHanlderResultCallback;
import com.allavio.android.app.manager.GalleryManager;
import com.allavio.android.app.manager.upload.ManagerUpload;
import com.allavio.android.app.manager.upload.OnMoreuploadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 旧版图片上传界面基类：建在旧版基类 basic.api.ui.BaseActivity 上，
 * 多图上传回调（ManagerUpload）、选图菜单 OpenMenu 与选图结果 ChooseResult
 */
public abstract class BaseUploadActivity extends BaseActivity implements OnMoreuploadListener {

    /**
     * 图片上传管理器
     */
    public ManagerUpload managerUpload;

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
     * 弹出选图方式（照相机/相册），选好的图片交给 ChooseResult(opearnId, 图片)
     *
     * @param opearnId 回传给 ChooseResult 的操作标识
     * @param isSingle 相册是否只选一张
     */
    public void OpenMenu(final int opearnId, final boolean isSingle) {
        // One callback serves all three sources, so every path ends in ChooseResult with the same
        // opearnId, letting a subclass with several pickers tell them apart.
        final OnGalleryHanlderResultCallback callback = new OnGalleryHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, List<PhotoInfo> photoInfoList) {
                // Only the third list is read; a null or empty selection returns without calling
                // ChooseResult.
                if (photoInfoList == null || photoInfoList.isEmpty()) {
                    return;
                }
                List<EntityPhotoInfo> imgs = new ArrayList<>();
                for (PhotoInfo info : photoInfoList) {
                    // The photo path is used for both constructor arguments.
                    imgs.add(new EntityPhotoInfo(info.getPhotoPath(), info.getPhotoPath()));
                }
                ChooseResult(opearnId, imgs);
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
                // A failure only shows its message; ChooseResult is not called.
                Toast(errorMsg);
            }
        };
        ImagePicker.getInstance().alertChooseWay(this, "选择图片", "上传图片", new DialogSingleList.OnItemClickListener() {
            @Override
            public void DialogListItemClick(BasicDialog dialog, AdapterView<?> parent, View view, int position, long id) {
                // The chooser is closed before any picker opens.
                dialog.dismiss();
                // Row 0 opens the camera; any other row opens the gallery, single or multi-select
                // according to isSingle.
                if (position == 0) {
                    GalleryManager.openCamera(BaseUploadActivity.this, callback);
                } else if (isSingle) {
                    GalleryManager.singleGallery(BaseUploadActivity.this, null, callback);
                } else {
                    GalleryManager.mutiGallery(BaseUploadActivity.this, null, 0, callback);
                }
            }

            // Dismissing the chooser without picking does nothing, so ChooseResult is never
            // called.
            @Override
            public void DialogDismiss(BasicDialog dialog) {
            }
        });
    }

    /**
     * 选图结果，子类处理
     */
    public void ChooseResult(int opearnId, List<EntityPhotoInfo> imgs) {
    }
}
