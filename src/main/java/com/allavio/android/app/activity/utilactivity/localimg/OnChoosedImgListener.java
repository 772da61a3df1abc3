/*
 * Receives the operation id and chosen image strings from a picker broadcast.
 */
package com.allavio.android.app.activity.utilactivity.localimg;

import java.util.ArrayList;

/**
 * 功能描述：已选择图片
 */
public interface OnChoosedImgListener {
    void ChoosePhotos(int opearn, ArrayList<String> imgList);
}
