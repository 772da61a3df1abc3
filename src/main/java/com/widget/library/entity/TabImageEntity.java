/*
 * Holds the image data for one tab: a drawable resource id, path and size strings for the default,
 * selected, downloaded and viewed icons, and an optional TabImageLoadListener. Each accessor only
 * reads or writes its field with no checks, so unset strings and the listener come back null and
 * the resource id comes back 0. Sizes are kept as raw strings and are not parsed here, and this
 * entity does not use its paths, sizes or listener itself.
 */
package com.widget.library.entity;

import com.widget.library.listener.TabImageLoadListener;

public class TabImageEntity extends BaseTabEntity {
    /**
     * tab图片
     */
    private int imageRes;
    /**
     * 未选中时的image path，预加载的本地图标地址
     */
    private String defaultImagePath;
    /**
     * 预加载图标的尺寸
     */
    private String defaultImageSize;
    /**
     * 选中的image path，预加载的本地图标地址
     */
    private String selectImagePath;
    /**
     * 选中的图标尺寸
     */
    private String selectImageSize;
    /**
     * 下载路径
     */
    private String downImagePath;
    /**
     * 查看时的图标，一般为选中时的图标
     */
    private String downChooseImagePath;
    /**
     * 下载的图标尺寸
     */
    private String downImageSize;
    /**
     * 查看时图标尺寸，一般为选中时的尺寸
     */
    private String downChooseImageSize;

    /**
     * 获取图标
     */
    public int getImageRes() {
        return imageRes;
    }

    /**
     * 设置图标
     */
    public void setImageRes(int imageRes) {
        // Any int is accepted, including 0, which is also the value before any call.
        this.imageRes = imageRes;
    }
    public String getDefaultImagePath() {
        return defaultImagePath;
    }

    public void setDefaultImagePath(String defaultImagePath) {
        this.defaultImagePath = defaultImagePath;
    }

    public String getSelectImagePath() {
        return selectImagePath;
    }

    public void setSelectImagePath(String selectImagePath) {
        this.selectImagePath = selectImagePath;
    }

    public String getDefaultImageSize() {
        return defaultImageSize;
    }

    public void setDefaultImageSize(String defaultImageSize) {
        this.defaultImageSize = defaultImageSize;
    }

    public String getSelectImageSize() {
        return selectImageSize;
    }

    public void setSelectImageSize(String selectImageSize) {
        this.selectImageSize = selectImageSize;
    }

    /**
     * The download path and size are stored apart from the preloaded default and selected pairs,
     * and setting one pair leaves the others unchanged.
     */
    public String getDownImagePath() {
        return downImagePath;
    }

    public void setDownImagePath(String downImagePath) {
        this.downImagePath = downImagePath;
    }

    public String getDownChooseImagePath() {
        return downChooseImagePath;
    }

    public void setDownChooseImagePath(String downChooseImagePath) {
        this.downChooseImagePath = downChooseImagePath;
    }

    public String getDownImageSize() {
        return downImageSize;
    }

    public void setDownImageSize(String downImageSize) {
        this.downImageSize = downImageSize;
    }

    public String getDownChooseImageSize() {
        return downChooseImageSize;
    }

    public void setDownChooseImageSize(String downChooseImageSize) {
        this.downChooseImageSize = downChooseImageSize;
    }

    /**
     * Returns null until setListener is called; the field is declared at the end of the class.
     */
    public TabImageLoadListener getListener() {
        return listener;
    }

    public void setListener(TabImageLoadListener listener) {
        this.listener = listener;
    }

    /**
     * 采用图片的网络地址加载，需要对加载结果进行监听，则设置该监听器
     * 通过该监听器将加载的结果对选项卡中的图片进行赋值
     */
    private TabImageLoadListener listener;
}
