/*
 * Holds one page of goods-list response data: two lists of filter conditions, the template entries
 * to render, search tracking data, the request parameters and the paging counters. It extends
 * BasicEntity and adds only getters and setters. has_more is 1 when more data exists and 0 when it
 * does not. total_goods_count and total_page_count carry the overall totals.
 */
package com.allavio.android.app.goods.list.entity;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.list.entity.condition_one_list.ConditionOneListEntity;
import com.allavio.android.app.goods.list.entity.condition_second_list.ConditionSecondListEntity;
import com.allavio.android.app.goods.list.entity.sensor.SensorEntity;

import java.util.HashMap;
import java.util.List;

public class GoodsListMainEntity extends BasicEntity {
    private List<ConditionOneListEntity> condition_one_list;
    private List<ConditionSecondListEntity> condition_second_list;
    /**
     * Items are typed as BasicTemplateEntity. The numbered GoodsListTemplateEntity classes extend
     * it, so an item may be one of those and need a cast before its data can be read.
     */
    private List<BasicTemplateEntity> lists;
    /**
     * This is the goods-list SensorEntity with search_keywords, not the base-package SensorEntity
     * that the 1010 and 1011 templates hold.
     */
    private SensorEntity sensor;
    /**
     * A raw HashMap with no type arguments, so its keys and values come back as Object and callers
     * must cast them.
     */
    private HashMap request_param;
    private String gids;
    /**
     * An int flag rather than a boolean, so callers compare it with 1. Any other value reads as no
     * more data.
     */
    private int has_more;//1有更多数据，0无更多数据
    private int total_goods_count;
    private int total_page_count;

    public List<ConditionOneListEntity> getCondition_one_list() {
        return condition_one_list;
    }

    public List<ConditionSecondListEntity> getCondition_second_list() {
        return condition_second_list;
    }

    public String getGids() {
        return gids;
    }

    public int getHas_more() {
        return has_more;
    }

    public List<BasicTemplateEntity> getLists() {
        return lists;
    }

    public HashMap getRequest_param() {
        return request_param;
    }

    public SensorEntity getSensor() {
        return sensor;
    }

    public int getTotal_goods_count() {
        return total_goods_count;
    }

    public int getTotal_page_count() {
        return total_page_count;
    }

    public void setCondition_one_list(List<ConditionOneListEntity> condition_one_list) {
        this.condition_one_list = condition_one_list;
    }

    public void setCondition_second_list(List<ConditionSecondListEntity> condition_second_list) {
        this.condition_second_list = condition_second_list;
    }

    public void setGids(String gids) {
        this.gids = gids;
    }

    public void setHas_more(int has_more) {
        this.has_more = has_more;
    }

    public void setLists(List<BasicTemplateEntity> lists) {
        this.lists = lists;
    }

    public void setRequest_param(HashMap request_param) {
        this.request_param = request_param;
    }

    public void setSensor(SensorEntity sensor) {
        this.sensor = sensor;
    }

    public void setTotal_goods_count(int total_goods_count) {
        this.total_goods_count = total_goods_count;
    }

    public void setTotal_page_count(int total_page_count) {
        this.total_page_count = total_page_count;
    }
}
