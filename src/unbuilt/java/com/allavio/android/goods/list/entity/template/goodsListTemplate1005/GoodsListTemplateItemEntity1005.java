/*
 * Plain holder pairing a text with a ParamsEntity; it has no parsing code, so both fields stay
 * null until their setters run.
 */
package com.allavio.android.goods.list.entity.template.goodsListTemplate1005;

public class GoodsListTemplateItemEntity1005 {

    private String content;
    private ParamsEntity params;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ParamsEntity getParams() {
        return params;
    }

    public void setParams(ParamsEntity params) {
        this.params = params;
    }
}
