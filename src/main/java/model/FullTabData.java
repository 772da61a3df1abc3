/*
 * Tab model that extends TabData with four image URLs and four size strings. These cover selected
 * and unselected images in a normal and a down state, plus a fallback icon resource and an image
 * loader. Getters and setters use different names for the same fields. The setters ending in Size
 * feed the getters ending in SecondaryUrl, so those return size strings. The setDown setters feed
 * the getters starting with getEnabled.
 */
package model;

import callback.ImageLoader2;

/**
 * 图片选项卡：未选中 / 选中两张图，下拉（down）状态另有两张；每张图带尺寸（"宽x高"），由 ImageLoader2 加载。
 * 没有图片地址时显示 defaultIconRes。
 */
public class FullTabData extends TabData {

    private String unselectedUrl;
    private String unselectedSize;
    private String selectedUrl;
    private String selectedSize;
    private String downUnselectedUrl;
    private String downUnselectedSize;
    private String downSelectedUrl;
    private String downSelectedSize;
    /**
     * Only read in this class; it starts at 0.
     */
    private int defaultIconRes;
    private ImageLoader2 imageLoader;

    public void setImageUrl(String url) {
        unselectedUrl = url;
    }

    public void setImageSize(String size) {
        unselectedSize = size;
    }

    public void setSelectedImageUrl(String url) {
        selectedUrl = url;
    }

    public void setSelectedImageSize(String size) {
        selectedSize = size;
    }

    public void setDownImageUrl(String url) {
        downUnselectedUrl = url;
    }

    public void setDownImageSize(String size) {
        downUnselectedSize = size;
    }

    public void setDownSelectedImageUrl(String url) {
        downSelectedUrl = url;
    }

    public void setDownSelectedImageSize(String size) {
        downSelectedSize = size;
    }

    public void setImageLoader(ImageLoader2 imageLoader) {
        this.imageLoader = imageLoader;
    }

    public String getUnselectedUrl() {
        return unselectedUrl;
    }

    /**
     * Returns the size string set by setImageSize, such as "120x60", not a URL.
     */
    public String getUnselectedSecondaryUrl() {
        return unselectedSize;
    }

    public String getSelectedUrl() {
        return selectedUrl;
    }

    public String getSelectedSecondaryUrl() {
        return selectedSize;
    }

    /**
     * Returns the down-state unselected URL set by setDownImageUrl.
     */
    public String getEnabledUnselectedUrl() {
        return downUnselectedUrl;
    }

    /**
     * Returns the down-state unselected size string set by setDownImageSize.
     */
    public String getEnabledUnselectedSecondaryUrl() {
        return downUnselectedSize;
    }

    public String getEnabledSelectedUrl() {
        return downSelectedUrl;
    }

    public String getEnabledSelectedSecondaryUrl() {
        return downSelectedSize;
    }

    public int getDefaultIconRes() {
        return defaultIconRes;
    }

    public ImageLoader2 getImageLoader() {
        return imageLoader;
    }
}
