/*
 * Plain holder for the three string parameters of a list image link: gid, brandid and extend_pam.
 * GoodsListImageTarget refers to it through param. All three fields start as null, and nothing
 * here checks them.
 */
package com.allavio.android.app.goods.list.entity.basic;

/**
 * 列表图片的param参数
 */
public class ImageParamEntityForGoodsList {
    private String gid;
    private String brandid;
    private String extend_pam;

    public String getBrandid() {
        return brandid;
    }

    public String getExtend_pam() {
        return extend_pam;
    }

    public String getGid() {
        return gid;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public void setExtend_pam(String extend_pam) {
        this.extend_pam = extend_pam;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }
}
