/*
 * Holds the order review page data: an upload message, the editor settings in
 * EntityMyOrderEvaluateEditor and the good being reviewed in EntityMyOrderEvaluateGoods. As with
 * the other list entities here, the constructor passes 1 to the inherited setItemType.
 */
package com.allavio.android.app.entity.myepet.myevaluate;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * 订单评价页面
 */
public class EntityMyOrderEvaluate extends BasicEntity {
    private String upload_msg;
    private EntityMyOrderEvaluateEditor editor;
    private EntityMyOrderEvaluateGoods good;

    public EntityMyOrderEvaluate() {
        setItemType(1);
    }

    public EntityMyOrderEvaluateEditor getEditor() {
        return editor;
    }

    public EntityMyOrderEvaluateGoods getGood() {
        return good;
    }

    public String getUpload_msg() {
        return upload_msg;
    }

    public void setEditor(EntityMyOrderEvaluateEditor editor) {
        this.editor = editor;
    }

    public void setGood(EntityMyOrderEvaluateGoods good) {
        this.good = good;
    }

    public void setUpload_msg(String upload_msg) {
        this.upload_msg = upload_msg;
    }
}
