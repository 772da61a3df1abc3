/*
 * Holds a single text content string with a plain getter and setter; it stays null until set.
 */
package com.allavio.android.app.goods.list.entity.template.goodsLIstTemplate1006;

import com.allavio.android.app.base.basic.BasicEntity;

/** 商品列表的文字提示 */
public class GoodsListTemplateInfoEntity1006 extends BasicEntity {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
