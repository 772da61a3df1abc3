/*
 * Models the brand-name template as one nested BrandEntity, which stays null until the setter
 * fills it.
 */
package com.allavio.android.app.goods.entity.template;

import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.entity.template.template1006.BrandEntity;

/** 品牌名模板 */
public class TemplateEntity1006 extends BasicTemplateEntity {
    private BrandEntity brand;

    public BrandEntity getBrand() {
        return brand;
    }

    public void setBrand(BrandEntity brand) {
        this.brand = brand;
    }
}
