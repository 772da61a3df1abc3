package com.allavio.android.app.library.pic_library.utils;

import com.allavio.android.app.library.pic_library.entity.EntityPhotoInfo;

import java.util.List;

/**
 * 选择图片的状态监听
 */
public interface OnChoosedImgListener {

    /**
     * 图片选择监听
     */
    public void ImagePickerResult(int state, List<EntityPhotoInfo> value);
}
