/*
 * Groups three header entities for the goods, comment and detail sections. Each is stored and
 * returned exactly as given, with no parsing or defaults, so any section that was never set reads
 * as null.
 */
package com.allavio.android.app.goods.entity.main;

import com.allavio.android.app.base.basic.BasicEntity;

public class ConfigEntity extends BasicEntity {
    /* 商品配置-开始 */
    private GoodsDetailsHeaderEntity goods;
    private GoodsDetailsHeaderEntity comment;
    private GoodsDetailsHeaderEntity detail;

    public GoodsDetailsHeaderEntity getComment() {
        return comment;
    }

    public GoodsDetailsHeaderEntity getDetail() {
        return detail;
    }

    public GoodsDetailsHeaderEntity getGoods() {
        return goods;
    }

    public void setComment(GoodsDetailsHeaderEntity comment) {
        this.comment = comment;
    }

    public void setDetail(GoodsDetailsHeaderEntity detail) {
        this.detail = detail;
    }

    public void setGoods(GoodsDetailsHeaderEntity goods) {
        this.goods = goods;
    }
}
