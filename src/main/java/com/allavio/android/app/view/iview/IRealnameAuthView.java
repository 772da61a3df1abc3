package com.allavio.android.app.view.iview;

import androidx.annotation.NonNull;

import com.allavio.android.app.api.basic.mvp.BaseIView;
import com.allavio.android.app.library.pic_library.entity.EntityPhotoInfo;

/**
 * 实名认证界面
 */
public interface IRealnameAuthView extends BaseIView {
    /** 选好了证件照片 */
    void chooseSucceed(int requestID, @NonNull EntityPhotoInfo photoInfo);

    /** 开始上传证件照片 */
    void startUpload(int requestID, @NonNull EntityPhotoInfo photoInfo);

    /** 拍摄证件: front 正面, behind 反面 */
    void goRealNameCamera(String shootType);

    /** 两张照片都上传后提交审核 */
    void httpPostCheck(String name, String idnum);
}
