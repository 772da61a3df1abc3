/*
 * Carries the data for the normal purchase template: gid, subject, photo, normal price, the
 * merchant-set spec and subscription price data. It extends BasicTemplateEntity and only adds
 * plain fields with getters and setters, with no logic of its own.
 */
package com.allavio.android.goods.entity.bottomDialog.template;

import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.goods.entity.bottomDialog.template.template2001.NormalPriceEntity;
import com.allavio.android.goods.entity.bottomDialog.template.template2001.SubscribePriceEntity;

// 正常购买
public class BottomDialogTemplate2001 extends BasicTemplateEntity{
    private String gid;
    private String subject;
    private ImagesEntity photo;
    private NormalPriceEntity price;
    /**
     * Kept as a raw string; nothing in this class parses or checks it.
     */
    private String select_format;//商家设置的规格
    /**
     * Subscription pricing sits in its own entity beside the normal price, so one template can
     * carry both at once.
     */
    private SubscribePriceEntity subscribe;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public ImagesEntity getPhoto() {
        return photo;
    }

    public void setPhoto(ImagesEntity photo) {
        this.photo = photo;
    }

    public NormalPriceEntity getPrice() {
        return price;
    }

    public void setPrice(NormalPriceEntity price) {
        this.price = price;
    }

    public String getSelect_format() {
        return select_format;
    }

    public void setSelect_format(String select_format) {
        this.select_format = select_format;
    }

    public SubscribePriceEntity getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(SubscribePriceEntity subscribe) {
        this.subscribe = subscribe;
    }
}
