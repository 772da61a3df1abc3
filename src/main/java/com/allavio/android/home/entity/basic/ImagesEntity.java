/*
 * An image entry filled from JSON. FormatByJSON copies five string fields, and the size helpers
 * read img_size as "width x height". getBgColorInt turns bgcolor into an int with a white
 * fallback. getImageWidth scales a width by the height-to-width ratio of img_size.
 */
package com.allavio.android.home.entity.basic;

import android.graphics.Color;
import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;

import app.config.AppConfig;

import org.json.JSONObject;

import app.util.RandomColor;

/**
 * Description 纯粹的网络图片
 */
public class ImagesEntity extends BasicEntity {
    //目标地址
    private String target;
    //图片地址
    private String img_url;
    //图片尺寸，格式为 宽x高
    private String img_size;
    //背景颜色
    private String bgcolor;
    //广告id
    private String advid;
    private String atid;

    /**
     * bgcolor is not read here, so it keeps whatever setBgcolor last set. optString yields an
     * empty string for absent keys, and a null json leaves every field as it was after the super
     * call.
     */
    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        if(null != json){
            this.img_url = json.optString("img_url");
            this.img_size = json.optString("img_size");
            this.advid = json.optString("advid");
            this.atid = json.optString("atid");
            this.target = json.optString("target");
        }
    }

    public String getAdvid() {
        return advid;
    }

    public String getAtid() {
        return atid;
    }

    /**
     * Returns opaque white both when bgcolor is null or empty and when parsing throws
     * IllegalArgumentException.
     */
    public int getBgColorInt() {
        try {
            if (!TextUtils.isEmpty(bgcolor)) {
                return RandomColor.Companion.parseColor(bgcolor);
            }
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }
        return Color.argb(255, 255, 255, 255);
    }

    public String getBgcolor() {
        return bgcolor;
    }

    /**
     * Example: "750X300" is lowercased and split on "x" into ["750","300"], giving 300. A value
     * without "x" returns 0, and a non-numeric part throws NumberFormatException uncaught.
     */
    public int getImagePercentHeight() {
        if(!TextUtils.isEmpty(img_size)) {
            String[] size = img_size.toLowerCase().trim().split("x");
            if (size.length > 1) {
                return Integer.parseInt(size[1].trim());
            }
        }
        return 0;
    }


    /**
     * Multiplies before dividing to keep integer precision: 1080 * 300 / 750 = 432. An empty
     * img_size makes the divisor 0, and the integer division then throws ArithmeticException.
     */
    public int getImageWidth() {
        return AppConfig.getScreenWidth() * getImagePercentHeight() / getImagePercentWidth();
    }

    /**
     * Same ratio for a caller-supplied width, e.g. 360 * 300 / 750 = 144.
     */
    public int getImageWidth(int srcWidth) {
        return srcWidth * getImagePercentHeight() / getImagePercentWidth();
    }

    /**
     * Splitting a non-empty string always gives at least one part, so "750x300" returns 750. A
     * bare "300" returns 300 here, while the height helper returns 0 for it.
     */
    public int getImagePercentWidth() {
        if(!TextUtils.isEmpty(img_size)) {
            String[] size = img_size.toLowerCase().trim().split("x");
            if (size.length > 0) {
                return Integer.parseInt(size[0].trim());
            }
        }
        return 0;
    }

    public String getImg_size() {
        return img_size;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getTarget() {
        return target;
    }

    public void setAdvid(String advid) {
        this.advid = advid;
    }

    public void setAtid(String atid) {
        this.atid = atid;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public void setImg_size(String img_size) {
        this.img_size = img_size;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
