/*
 * Plain holder pairing a content string with a ParamsEntity; both fields start null and change
 * only through the setters, since nothing here parses JSON.
 */
package com.allavio.android.app.goods.list.entity.template.goodsListTemplate1005;

public class GoodsListTemplateItemEntity1005 {

    private String content;
    private ParamsEntity params;

    public String getContent() {
        return content;
    }

    public ParamsEntity getParams() {
        return params;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setParams(ParamsEntity params) {
        this.params = params;
    }
}
