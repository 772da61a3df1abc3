/*
 * Holds the goods shown at the top of the spec dialog: a photo, a subject, the sale price as text
 * and a nested FormatInfoEntity. All stay null until set through the setters.
 */
package com.allavio.android.app.goods.entity.specification;

import com.allavio.android.app.base.basic.BasicEntity;

/** 规格弹窗的商品 */
public class GoodEntity extends BasicEntity {
    private String photo;
    private String subject;
    private String sale_price;
    /**
     * formatInfo is the only nested object, so code reading its contents has to check it for null
     * first.
     */
    private FormatInfoEntity formatInfo;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public FormatInfoEntity getFormatInfo() {
        return formatInfo;
    }

    public void setFormatInfo(FormatInfoEntity formatInfo) {
        this.formatInfo = formatInfo;
    }
}
