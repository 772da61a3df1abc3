/*
 * Holds one related product: its image, subject, sale price, recommend reason, gid, a detail
 * target and an add-to-cart target. The class defines only getters, and nothing in it assigns the
 * fields. They therefore stay null unless they are populated from outside this class.
 */
package com.allavio.android.app.goods.entity.template.template1007;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

/**
 * 相关商品项
 */
public class RelatedItemEntity extends BasicEntity {

    /**
     * 购物车信息
     */
    private AddCartTargetEntity add_cart_target;
    /**
     * 详情
     */
    private EntityAdvInfo detail_target;
    /**
     * Returned exactly as stored, without validation.
     */
    private String gid;
    /**
     * 商品的图片信息
     */
    private ImagesEntity good_image;
    /**
     * 推荐理由
     */
    private String recommend_reason;
    /**
     * 销售的信息
     */
    private String sale_price;
    /**
     * 主题
     */
    private String subject;

    public AddCartTargetEntity getAdd_cart_target() {
        return add_cart_target;
    }

    public EntityAdvInfo getDetail_target() {
        return detail_target;
    }

    public String getGid() {
        return gid;
    }

    public ImagesEntity getGood_image() {
        return good_image;
    }

    public String getRecommend_reason() {
        return recommend_reason;
    }

    /**
     * The price is kept as display text, so no arithmetic or currency handling is done on it.
     */
    public String getSale_price() {
        return sale_price;
    }

    public String getSubject() {
        return subject;
    }
}
