/*
 * Image bean for EpetImageView holding a url, a raw target string and a width and height parsed
 * from a "WxH" size string. Both parserJson pairs read either an org.json or a fastjson object and
 * return this for chaining.
 */
package com.allavio.android.app.base.entity;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.allavio.android.app.base.widget.EpetImageView;

import org.json.JSONObject;

public class ImageBean5 implements EpetImageView.ImageBean {
    private String url;
    private String target;
    private int width;
    private int height;

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public EntityAdvInfo getTarget() {
        // Builds a new EntityAdvInfo from the stored string on every call, so callers get separate
        // instances.
        return new EntityAdvInfo(target);
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public boolean isEmpty() {
        return TextUtils.isEmpty(getUrl());
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setImgSize(String img_size) {
        if(!TextUtils.isEmpty(img_size)) {
            // Lower-casing lets "750X300" split like "750x300", giving width 750 and height 300; a
            // value with no x sets only the width, and a non-numeric part makes parseInt throw
            // NumberFormatException.
            String temp[] = img_size.toLowerCase().trim().split("x");
            if (temp.length > 0)
                this.setWidth(Integer.parseInt(temp[0].trim()));
            if (temp.length > 1)
                this.setHeight(Integer.parseInt(temp[1].trim()));
        }
   }

    public ImageBean5 parserJson(@Nullable JSONObject object) {
        return this.parserJson(object, "img_url", "img_size");
    }
    public ImageBean5 parserJson(@Nullable JSONObject object, String keyForUrl, String keyForSize) {
        if(null != object){
            // optString gives "" for a missing key, so url and target become empty rather than
            // null.
            setUrl(object.optString(keyForUrl));
            setImgSize(object.optString(keyForSize));
            setTarget(object.optString("target"));
        }
        return this;
    }

    public ImageBean5 parserJson(@Nullable com.alibaba.fastjson.JSONObject object) {
        return this.parserJson(object, "img_url", "img_size");
    }
    public ImageBean5 parserJson(@Nullable com.alibaba.fastjson.JSONObject object, String keyForUrl, String keyForSize) {
        if(null != object){
            // fastjson getString returns null for a missing key; a null size is skipped by the
            // isEmpty check in setImgSize.
            setUrl(object.getString(keyForUrl));
            setImgSize(object.getString(keyForSize));
            setTarget(object.getString("target"));
        }
        return this;
    }
}
