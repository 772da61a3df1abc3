/*
 * Data for bottom dialog template 2001, built on the shared template base: a goods id, a subject
 * line, a main photo, the chosen specification text, and two price blocks. One price block is the
 * normal price and the other is shown for presale or reservation. It is a plain holder with paired
 * getters and setters and no logic of its own, so any choice between the two price blocks is made
 * by whoever reads it.
 */
package com.allavio.android.app.goods.entity.bottomDialog.template;

import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.entity.bottomDialog.template.template2001.NormalPriceEntity;
import com.allavio.android.app.goods.entity.bottomDialog.template.template2001.SubscribePriceEntity;

public class BottomDialogTemplate2001 extends BasicTemplateEntity {
        //商品GID
    private String gid;
    //商品主标题
    private String subject;
    //商品主图信息
    private ImagesEntity photo;
    //已选规格
    private String select_format;
    //普通价格
    private NormalPriceEntity price;
    //预售、立即预定时候显示的价格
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

    public String getSelect_format() {
        return select_format;
    }

    public void setSelect_format(String select_format) {
        this.select_format = select_format;
    }

    public NormalPriceEntity getPrice() {
        return price;
    }

    public void setPrice(NormalPriceEntity price) {
        this.price = price;
    }

    public SubscribePriceEntity getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(SubscribePriceEntity subscribe) {
        this.subscribe = subscribe;
    }
}
