/*
 * Bean for the share content of the partner popup, filled by fastjson through its setters; every
 * field is a raw string that stays null when absent.
 */
package com.allavio.android.app.share.entity.epartner;

/**
 * 合伙人分享弹窗的分享内容（服务器下发，fastjson 解析）：分享渠道列表（逗号分隔）、标题、内容、链接、图片、参数
 */
public class EPartnerShare {
    /**
     * The comma-separated channel list is stored unsplit as one string.
     */
    private String types;
    private String title;
    private String content;
    private String url;
    private String image;
    /**
     * params is kept as one opaque string, with no parsing here.
     */
    private String params;

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
