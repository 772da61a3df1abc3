/*
 * Holds an image, its size text and a title parsed from JSON, and turns the size text into a pixel
 * dimension. img_size is split at "x" into two numbers, and both getImageWidth overloads scale a
 * width by the ratio of those numbers.
 */
package com.allavio.android.app.entity.index.surpriseeveryday;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;

import app.config.AppConfig;

import org.json.JSONObject;

public class EntitySurpriseVip extends BasicEntity {
    private String image; // 按钮图片
    private String img_size; // 按钮图片大小、比例
    private String title; // 标题

    @Override
    public void FormatByJSON(final JSONObject object) {
        super.FormatByJSON(object);
        this.setImage(object.optString("image"));
        this.setImg_size(object.optString("img_size"));
        this.setTitle(object.optString("title"));
    }

    /**
     * @return the image
     */
    public String getImage() {
        return image;
    }

    /**
     * Takes the number after the x in img_size, e.g. "750x200" gives 200; without a second part it
     * returns 0, and non-numeric text makes parseInt throw NumberFormatException.
     */
    public int getImagePercentHeight() {
        int result = 0;
        if (!TextUtils.isEmpty(img_size)) {
            // Lower-casing first lets an upper-case X separate the parts as well.
            final String[] size = img_size.toLowerCase().trim().split("x");
            if (size.length > 1) {
                result = Integer.parseInt(size[1].trim());
            }
        }
        return result;
    }

    /**
     * Takes the number before the x, e.g. "750x200" gives 750, or 0 when img_size is empty.
     */
    public int getImagePercentWidth() {
        int result = 0;
        if (!TextUtils.isEmpty(img_size)) {
            final String[] size = img_size.toLowerCase().trim().split("x");
            if (size.length > 0) {
                result = Integer.parseInt(size[0].trim());
            }
        }
        return result;
    }

    public int getImageWidth() {
        final int heightpct = getImagePercentHeight();
        final int widthpct = getImagePercentWidth();
        // Multiplies before dividing to keep integer precision: with a screen width of 1080 and
        // "750x200", 1080 * 200 / 750 = 288, the height that keeps the ratio at full screen width.
        return AppConfig.getScreenWidth() * heightpct / widthpct;
    }

    /**
     * @return the img_size
     */
    public String getImg_size() {
        return img_size;
    }

    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param image the image to set
     */
    public void setImage(final String image) {
        this.image = image;
    }

    /**
     * @param img_size the img_size to set
     */
    public void setImg_size(final String img_size) {
        this.img_size = img_size;
    }

    /**
     * @param title the title to set
     */
    public void setTitle(final String title) {
        this.title = title;
    }

    /**
     * Same computation as the no-argument version, but it uses the caller's width instead of the
     * one from AppConfig.
     */
    public int getImageWidth(int screenWidth) {
        final int heightpct = getImagePercentHeight();
        final int widthpct = getImagePercentWidth();
        return screenWidth * heightpct / widthpct;
    }
}
