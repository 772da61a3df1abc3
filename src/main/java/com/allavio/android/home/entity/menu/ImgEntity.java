/*
 * Carries four image variants for one menu entry: choose_img, default_img, down_choose_img and
 * down_img. It only stores them; which one is shown for which state is decided by the code that
 * reads it. Any of the four may be null if it was never set.
 */
package com.allavio.android.home.entity.menu;

import com.allavio.android.home.entity.basic.ImagesEntity;

/**
 * 菜单图片
 */
public class ImgEntity {
    private ImagesEntity choose_img;
    private ImagesEntity default_img;
    private ImagesEntity down_choose_img;
    private ImagesEntity down_img;

    public ImagesEntity getChoose_img() {
        return choose_img;
    }

    public ImagesEntity getDefault_img() {
        return default_img;
    }

    public ImagesEntity getDown_choose_img() {
        return down_choose_img;
    }

    public ImagesEntity getDown_img() {
        return down_img;
    }

    public void setChoose_img(ImagesEntity chooseimg) {
        choose_img=chooseimg;
    }

    public void setDefault_img(ImagesEntity defaultimg) {
        default_img=defaultimg;
    }

    public void setDown_choose_img(ImagesEntity downchooseimg) {
        down_choose_img=downchooseimg;
    }

    public void setDown_img(ImagesEntity downimg) {
        down_img=downimg;
    }
}
