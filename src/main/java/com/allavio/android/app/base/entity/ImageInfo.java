/*
 * Holds an image address, a "WxH" size string and a non-null target, filled from JSON by
 * analysisImageInfo. The size getters split the string and the getImageWidth methods scale by its
 * ratio.
 */
package com.allavio.android.app.base.entity;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.allavio.android.app.base.basic.BasicEntity;

import app.config.AppConfig;

import org.json.JSONObject;

public class ImageInfo extends BasicEntity {

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImg_size() {
        return img_size;
    }

    public void setImg_size(String img_size) {
        this.img_size = img_size;
    }

    public String image = "";
    private String img_size = "";

    @NonNull
    public final EntityAdvInfo target = new EntityAdvInfo();

    public void analysisImageInfo(@NonNull JSONObject object){
        this.image = object.optString("image");
        this.img_size = object.optString("img_size");
        // Without a "target" key the existing target keeps its earlier contents.
        if(object.has("target")){
            target.FormatByJSON(object.optJSONObject("target"));
        }
    }
    public int getImageWidth(){
        int heightPx = getImagePercentHeight();
        int widthPx = getImagePercentWidth();
        // Returns the height matching the screen width at the image's ratio: size "750x300" on a
        // 1080 screen gives 1080*300/750 = 432. A zero or missing width part makes the division
        // throw ArithmeticException.
        return AppConfig.getScreenWidth()*heightPx/widthPx;
    }
    public int getImageWidth(int maxWidth){
        int heightPx = getImagePercentHeight();
        int widthPx = getImagePercentWidth();
        return (maxWidth)*heightPx/widthPx;
    }
    public int getImagePercentHeight() {
        if (!TextUtils.isEmpty(this.img_size)) {
            // Parts are parsed without trimming; a size with no x yields 0 here.
            String[] temp = this.img_size.toLowerCase().split("x");
            if (temp.length > 1)
                return Integer.parseInt(temp[1]);
        }
        return 0;
    }
    public int getImagePercentWidth() {
        if (!TextUtils.isEmpty(this.img_size)) {
            String[] temp = this.img_size.toLowerCase().split("x");
            if (temp.length > 0)
                return Integer.parseInt(temp[0]);
        }
        return 0;
    }
}
