/*
 * One express_data entry of TemplateEntity22, holding an image, a date string, a notice title and
 * content, and a link target. Unlike the item classes that extend BasicEntity, it extends nothing
 * beyond Object and has no FormatByJSON. It offers only setters for filling, and every field is
 * null until one is called.
 */
package com.allavio.android.user.entity.template;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

/**
 * <p>物流信息模块</p>
 *
 */
public class TemplateItemExpressDataEntity22 {
    private ImagesEntity goods_image;
    /**
     * Held as a string, so no date parsing or checking happens here.
     */
    private String latest_date;
    private String notice_content;
    private String notice_title;
    private EntityAdvInfo target;

    public ImagesEntity getGoods_image() {
        return goods_image;
    }

    public String getLatest_date() {
        return latest_date;
    }

    public String getNotice_content() {
        return notice_content;
    }

    public String getNotice_title() {
        return notice_title;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setGoods_image(ImagesEntity goods_image) {
        this.goods_image = goods_image;
    }

    public void setLatest_date(String latest_date) {
        this.latest_date = latest_date;
    }

    public void setNotice_content(String notice_content) {
        this.notice_content = notice_content;
    }

    public void setNotice_title(String notice_title) {
        this.notice_title = notice_title;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }
}
