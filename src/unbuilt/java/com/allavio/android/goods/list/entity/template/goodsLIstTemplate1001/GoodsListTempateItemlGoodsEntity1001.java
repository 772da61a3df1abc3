/*
 * Holds one goods item inside a 1001 brand block: id, title, sale price, a jump target, the goods
 * photo and a small tag image. Text fields default to empty strings and the target and images to
 * null. Like the enclosing block, it can serialize its target to a JSON string with Gson.
 */
package com.allavio.android.goods.list.entity.template.goodsLIstTemplate1001;

import com.allavio.android.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.goods.list.entity.basic.GoodsListImageTarget;
import com.allavio.android.goods.list.entity.basic.ImageEntityForGoodsList;
import com.google.gson.Gson;

/**
 * 列表页的模板数据
 */
public class GoodsListTempateItemlGoodsEntity1001 extends BasicTemplateEntity {
    /**
     * Empty by default, so an item built without data has a blank id rather than null.
     */
    private String gid = "";
    private String subject = "";
    /**
     * 出售价格
     */
    private String sale_price = "";
    /**
     * 跳转
     */
    private GoodsListImageTarget target = null;
    /**
     * 商品的图片
     */
    private ImageEntityForGoodsList photo = null;
    /**
     * 会员小标签
     */
    private ImageEntityForGoodsList tip_image = null;

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public GoodsListImageTarget getTarget() {
        return target;
    }

    public void setTarget(GoodsListImageTarget target) {
        this.target = target;
    }

    public ImageEntityForGoodsList getPhoto() {
        return photo;
    }

    public void setPhoto(ImageEntityForGoodsList photo) {
        this.photo = photo;
    }

    public ImageEntityForGoodsList getTip_image() {
        return tip_image;
    }

    public void setTip_image(ImageEntityForGoodsList tip_image) {
        this.tip_image = tip_image;
    }


    /**
     * target转json字符串
     *
     * @return
     */
    public String targetToJsonString() {
        // Returns an empty string when no target is set, otherwise the Gson serialization of the
        // GoodsListImageTarget.
        if (target != null) {
            return (new Gson()).toJson(target);
        } else {
            return "";
        }
    }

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
}
