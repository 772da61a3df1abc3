/*
 * Advertisement entity holding an image address, a size string such as "750x300", a target
 * EntityAdvInfo and two ids. The size string is split on x into width and height parts, and the
 * width helpers scale a screen width by their ratio.
 */
package com.allavio.android.user.entity.basic;

import android.text.TextUtils;

import app.config.AppConfig;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;

/**
 * 广告实体
 */
public class ImagesEntity extends BasicEntity {

    private String img_url;
    private String img_size;
    private EntityAdvInfo target;
    private String atid;
    private String advid;

    /**
     * 根据图片大小获得图片宽度
     *
     * @return 根据高度得到的图片宽度
     */
    public int getImageWidth() {
        // Width from screen size times the height part over the width part; "750x300" with
        // 1080 gives 432.
        return (AppConfig.getScreenWidth() * getImagePercentHeight()) / getImagePercentWidth();
    }

    /**
     * 根据屏幕宽度获取图片高度
     * @param screenWidth 屏幕宽度
     * @return 图片高度
     */
    public int getImageWidth(int screenWidth){
        // Integer division truncates the result; when img_size is empty, getImagePercentWidth
        // returns 0 and this division throws ArithmeticException.
        return  (screenWidth*getImagePercentHeight())/getImagePercentWidth();
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getImg_size() {
        return img_size;
    }

    public void setImg_size(String img_size) {
        this.img_size = img_size;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    public String getAdvid() {
        return advid;
    }

    public void setAdvid(String advid) {
        this.advid = advid;
    }

    public String getAtid() {
        return atid;
    }

    public void setAtid(String atid) {
        this.atid = atid;
    }

    /**
     * 获取图片的百分比宽度
     *
     * @return 宽度
     */
    public int getImagePercentWidth() {
        int result = 0;
        if (!TextUtils.isEmpty(img_size)) {
            // Lower-casing first lets "750X300" split like "750x300", giving ["750", "300"].
            String[] temp = img_size.toLowerCase().trim().split("x");
            if (temp.length > 0) {
                // A non-numeric part such as "abc" makes parseInt throw NumberFormatException
                // rather than return 0.
                result = Integer.parseInt(temp[0].trim());
            }
        }
        return result;
    }

    /**
     * 获取图片的百分比高度
     *
     * @return 高度
     */
    public int getImagePercentHeight() {
        int result = 0;
        if (!TextUtils.isEmpty(img_size)) {
            // Trimmed like the width; no second part returns 0.
            String[] temp = img_size.toLowerCase().trim().split("x");
            if (temp.length > 1) {
                result = Integer.parseInt(temp[1].trim());
            }
        }
        return result;
    }
}
