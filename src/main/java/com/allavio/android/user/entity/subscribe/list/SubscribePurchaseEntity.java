/*
 * Holds one subscription purchase record: its id, a status code with description and colour,
 * several left, right and top title strings, an end_right object and the list of
 * SubscribeItemListEntity items. Every field is stored and returned through a plain getter and
 * setter, so the class adds no logic and keeps whatever a caller sets.
 */
package com.allavio.android.user.entity.subscribe.list;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.List;

public class SubscribePurchaseEntity extends BasicEntity {
    /**
     * end_left, end_left_title and end_left_sub_title are three separate strings, and no getter
     * combines them.
     */
    private String end_left;
    private String end_left_sub_title;
    private String end_left_title;
    private SubscribeEndRightEntity end_right;
    private String end_right_title;
    /**
     * Each element is a SubscribeItemListEntity, which carries its own goods image list and
     * is_subscription value. The list is null until setItem_list runs.
     */
    private List<SubscribeItemListEntity> item_list;
    private String left_top_title;
    /**
     * Stored as a String rather than a number.
     */
    private String purchase_id;
    /**
     * stats and stats_desc repeat the pair held by SubscribeStatusEntity, with stats_color as an
     * extra colour string. Nothing in this class ties them to an entry of a status list.
     */
    private int stats;
    private String stats_color;
    private String stats_desc;

    public String getEnd_left() {
        return this.end_left;
    }

    public String getEnd_left_sub_title() {
        return this.end_left_sub_title;
    }

    public String getEnd_left_title() {
        return this.end_left_title;
    }

    public SubscribeEndRightEntity getEnd_right() {
        return this.end_right;
    }

    public String getEnd_right_title() {
        return this.end_right_title;
    }

    public List<SubscribeItemListEntity> getItem_list() {
        return this.item_list;
    }

    public String getLeft_top_title() {
        return this.left_top_title;
    }

    public String getPurchase_id() {
        return this.purchase_id;
    }

    public int getStats() {
        return this.stats;
    }

    public String getStats_color() {
        return this.stats_color;
    }

    public String getStats_desc() {
        return this.stats_desc;
    }

    public void setEnd_left(String end_left) {
        this.end_left = end_left;
    }

    public void setEnd_left_sub_title(String end_left_sub_title) {
        this.end_left_sub_title = end_left_sub_title;
    }

    public void setEnd_left_title(String end_left_title) {
        this.end_left_title = end_left_title;
    }

    public void setEnd_right(SubscribeEndRightEntity subscribeEndRightEntity) {
        this.end_right = subscribeEndRightEntity;
    }

    public void setEnd_right_title(String end_right_title) {
        this.end_right_title = end_right_title;
    }

    public void setItem_list(List<SubscribeItemListEntity> list) {
        this.item_list = list;
    }

    public void setLeft_top_title(String left_top_title) {
        this.left_top_title = left_top_title;
    }

    public void setPurchase_id(String purchase_id) {
        this.purchase_id = purchase_id;
    }

    public void setStats(int stats) {
        this.stats = stats;
    }

    public void setStats_color(String stats_color) {
        this.stats_color = stats_color;
    }

    public void setStats_desc(String stats_desc) {
        this.stats_desc = stats_desc;
    }
}
