/*
 * Describes one related product: a subject, an image, a sale price, a gid, a recommend reason, a
 * detail_target and an add_cart_target. The class has getters only, with no setters or parser, so
 * it never assigns its own fields. sale_price is a String, so any arithmetic on it needs parsing
 * first.
 */
package com.allavio.android.goods.entity.template.template1007;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

/**
 * 商品关联推荐
 */
public class RelatedItemEntity extends BasicEntity {

    private String subject;
    private ImagesEntity good_image;
    private String sale_price;
    private String gid;
    private String recommend_reason;
    private EntityAdvInfo detail_target;
    private AddCartTargetEntity add_cart_target;

    public String getSubject() {
        return subject;
    }

    public ImagesEntity getGood_image() {
        return good_image;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getGid() {
        return gid;
    }

    public String getRecommend_reason() {
        return recommend_reason;
    }

    public EntityAdvInfo getDetail_target() {
        return detail_target;
    }

    public AddCartTargetEntity getAdd_cart_target() {
        return add_cart_target;
    }
}
