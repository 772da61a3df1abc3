/*
 * Holds one goods item inside a template 1001 brand block: id, subject and sale price as strings,
 * a jump target, a main photo and a tip image. Strings default to empty, and the target and images
 * default to null until set. targetToJsonString turns the target into JSON text.
 */
package com.allavio.android.app.goods.list.entity.template.goodsLIstTemplate1001;

import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.list.entity.basic.GoodsListImageTarget;
import com.allavio.android.app.goods.list.entity.basic.ImageEntityForGoodsList;
import com.google.gson.Gson;

public class GoodsListTempateItemlGoodsEntity1001 extends BasicTemplateEntity {
    private String gid = "";
    private String subject = "";
    /**
     * Kept as text exactly as supplied, so no numeric parsing or formatting happens here.
     */
    private String sale_price = "";
    private GoodsListImageTarget target = null;
    private ImageEntityForGoodsList photo = null;
    private ImageEntityForGoodsList tip_image = null;

    public GoodsListTempateItemlGoodsEntity1001() {
    }

    public String getGid() {
        return gid;
    }

    public ImageEntityForGoodsList getPhoto() {
        return photo;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getSubject() {
        return subject;
    }

    public GoodsListImageTarget getTarget() {
        return target;
    }

    public ImageEntityForGoodsList getTip_image() {
        return tip_image;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setPhoto(ImageEntityForGoodsList photo) {
        this.photo = photo;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTarget(GoodsListImageTarget target) {
        this.target = target;
    }

    public void setTip_image(ImageEntityForGoodsList tip_image) {
        this.tip_image = tip_image;
    }

    /**
     * Gson-serializes the target on each call. When no target is set, it returns an empty string
     * instead of null.
     */
    public String targetToJsonString() {
        if (target != null) {
            return new Gson().toJson(target);
        }
        return "";
    }
}
