/*
 * Holds an image entry parsed from JSON, including an img_size ratio string written as width x
 * height, and turns that ratio into pixel sizes. getImg_size supplies "1x1" when the size is
 * unset. The two percent getters split the ratio into integers, and getImageWidth scales a width
 * by height over width.
 */
package com.allavio.android.app.base.entity;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;

import app.config.AppConfig;

import org.json.JSONObject;

public class EntityImage extends BasicEntity {
    private String image;//图片地址
    private String img_size;//图片比例 宽x高   注意x小写
    private String target;//图片跳转路径
    private String sc_data;//图片的埋点 需要跳转的时候需要
    private String content;

    public EntityImage() {
        super();
    }

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        // A null object leaves every field null; missing keys become "" through optString.
        if (json == null) {
            return;
        }
        setImage(json.optString("image"));
        setImg_size(json.optString("img_size"));
        setTarget(json.optString("target"));
        setSc_data(json.optString("sc_data"));
        setContent(json.optString("content"));
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getTarget() {
        return target;
    }

    /**
     * The size is lowercased before splitting on x, so "750X375" also works and gives 750; a
     * non-numeric part makes Integer.parseInt throw NumberFormatException.
     */
    public int getImagePercentWidth() {
        if (!TextUtils.isEmpty(getImg_size())) {
            String[] sizeList = getImg_size().toLowerCase().trim().split("x");
            if (sizeList.length > 0) {
                return Integer.parseInt(sizeList[0].trim());
            }
        }
        return 1;
    }

    public int getImagePercentHeight() {
        if (!TextUtils.isEmpty(getImg_size())) {
            String[] sizeList = getImg_size().toLowerCase().trim().split("x");
            // With no x part, as in "750", the height falls back to 1.
            if (sizeList.length > 1) {
                return Integer.parseInt(sizeList[1].trim());
            }
        }
        return 1;
    }

    public String getImg_size() {
        // An empty or null stored size reads as "1x1", so both percent getters return 1 and
        // scaling leaves the width unchanged.
        return !TextUtils.isEmpty(img_size) ? img_size : "1x1";
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImg_size(String img_size) {
        this.img_size = img_size;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public int getImageWidth() {
        int iv_height_mark = getImagePercentHeight();
        int iv_width_mark = getImagePercentWidth();
        // Returns screen width times height over width, which is the height that keeps the ratio
        // at full screen width: 1080 with "750x375" gives 1080*375/750 = 540. Integer arithmetic
        // truncates the result, and a width part of 0 throws ArithmeticException.
        return AppConfig.getScreenWidth() * iv_height_mark / iv_width_mark;
    }
    public int getImageWidth(int width) {
        int iv_height_mark = getImagePercentHeight();
        int iv_width_mark = getImagePercentWidth();
        // Applies the same ratio to a width the caller supplies instead of the screen width.
        return width * iv_height_mark / iv_width_mark;
    }
    public String getSc_data() {
        return sc_data;
    }

    public void setSc_data(String sc_data) {
        this.sc_data = sc_data;
    }
}
