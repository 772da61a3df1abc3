/*
 * Holds one item of a subscription purchase: a content string, a list of goods images and an
 * is_subscription int. It is set only through its setters and does no parsing of its own.
 */
package com.allavio.android.user.entity.subscribe.list;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

import java.util.List;

public class SubscribeItemListEntity extends BasicEntity {
    private String content;
    private List<ImagesEntity> goods_list;
    /**
     * Kept as a raw int; this class has no rule for which values mean subscribed.
     */
    private int is_subscription;

    public String getContent() {
        return this.content;
    }

    public List<ImagesEntity> getGoods_list() {
        return this.goods_list;
    }

    public int getIs_subscription() {
        return this.is_subscription;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGoods_list(List<ImagesEntity> list) {
        this.goods_list = list;
    }

    public void setIs_subscription(int is_subscription) {
        this.is_subscription = is_subscription;
    }
}
