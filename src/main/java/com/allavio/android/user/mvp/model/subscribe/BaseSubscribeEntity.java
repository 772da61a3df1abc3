/*
 * Abstract base for subscription entities that stores an int purchase_id and an adapter item type.
 * Parsing is left to subclasses through parser, and its self-typed return B lets each subclass
 * return its own type.
 */
package com.allavio.android.user.mvp.model.subscribe;

import androidx.annotation.NonNull;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * 定期定点，基本实体类型
 */
public abstract class BaseSubscribeEntity<B extends BaseSubscribeEntity> extends BasicEntity {
    /**
     * 定期定点实体类，purchase_id 实体唯一表示
     */
    private int purchase_id;

    /**
     * Passes the item type to the super constructor and also sets it through setItemType.
     */
    public BaseSubscribeEntity(int itemType) {
        super(itemType);
        setItemType(itemType);
    }

    /**
     * 获取定期定点的id
     */
    public int getPurchase_id() {
        return purchase_id;
    }

    /**
     * 设置定期定点id
     */
    public void setPurchaseId(int purchase_id) {
        this.purchase_id = purchase_id;
    }

    /**
     * 解析数据
     */
    public abstract B parser(@NonNull JSONObject json);
}
