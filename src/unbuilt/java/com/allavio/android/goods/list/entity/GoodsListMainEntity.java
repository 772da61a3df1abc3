/*
 * Holds one page of goods list results: counts, a paging flag, template items, two levels of
 * filter conditions, search statistics and a raw map of request parameters. Every field is read
 * and written through a matching getter and setter with no checks and no copying, so callers share
 * the same list and map instances they pass in.
 */
package com.allavio.android.goods.list.entity;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.goods.list.entity.condition_one_list.ConditionOneListEntity;
import com.allavio.android.goods.list.entity.condition_second_list.ConditionSecondListEntity;
import com.allavio.android.goods.list.entity.sensor.SensorEntity;

import java.util.HashMap;
import java.util.List;

public class GoodsListMainEntity extends BasicEntity {
    /**
     * 搜索统计信息
     */
    private SensorEntity sensor;//搜索统计信息
    /**
     * 商品总数
     */
    private int total_goods_count;//商品总数
    /**
     * 商品总页数
     */
    private int total_page_count;//商品总页数
    /**
     * 列表项目
     */
    private List<BasicTemplateEntity> lists;//列表项目
    /**
     * 一级筛选项
     */
    private List<ConditionOneListEntity> condition_one_list;//一级筛选项
    /**
     * 二级筛选项
     */
    private List<ConditionSecondListEntity> condition_second_list;//二级筛选条件
    /**
     * Kept as one plain string; nothing here splits or parses it.
     */
    private String gids;
    /**
     * 是否存在更多数据
     */
    private int has_more;//是否存在更多数据
    /**
     * 请求参数备用
     */
    private HashMap request_param;
    /**
     * 搜索统计信息
     * @return SensorEntity
     */
    public SensorEntity getSensor() {
        return sensor;
    }

    public void setSensor(SensorEntity sensor) {
        this.sensor = sensor;
    }

    /**
     * 商品总数
     * @return int
     */
    public int getTotal_goods_count() {
        return total_goods_count;
    }

    /**
     * Stored as given; nothing here checks the goods count against the page count or the has_more
     * flag.
     */
    public void setTotal_goods_count(int total_goods_count) {
        this.total_goods_count = total_goods_count;
    }

    /**
     * 商品总页数
     * @return int
     */
    public int getTotal_page_count() {
        return total_page_count;
    }

    public void setTotal_page_count(int total_page_count) {
        this.total_page_count = total_page_count;
    }

    /**
     * 列表项目
     * @return List<BasicTemplateEntity>
     */
    public List<BasicTemplateEntity> getLists() {
        return lists;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getLists.
     */
    public void setLists(List<BasicTemplateEntity> lists) {
        this.lists = lists;
    }

    /**
     * 一级筛选项
     * @return List<ConditionOneListEntity>
     */
    public List<ConditionOneListEntity> getCondition_one_list() {
        return condition_one_list;
    }

    public void setCondition_one_list(List<ConditionOneListEntity> condition_one_list) {
        this.condition_one_list = condition_one_list;
    }

    /**
     * 二级筛选项
     * @return List<ConditionSecondListEntity>
     */
    public List<ConditionSecondListEntity> getCondition_second_list() {
        return condition_second_list;
    }

    public void setCondition_second_list(List<ConditionSecondListEntity> condition_second_list) {
        this.condition_second_list = condition_second_list;
    }

    public String getGids() {
        return gids;
    }

    public void setGids(String gids) {
        this.gids = gids;
    }

    /**
     * 是否存在更多数据
     * @return int
     */
    public int getHas_more() {
        // Stored as an int rather than a boolean; this class gives no meaning to particular
        // values.
        return has_more;
    }

    public void setHas_more(int has_more) {
        this.has_more = has_more;
    }

    public HashMap getRequest_param() {
        // The map is raw-typed, so keys and values are unchecked at compile time and callers must
        // cast entries; the same instance that was set is returned.
        return request_param;
    }

    public void setRequest_param(HashMap request_param) {
        this.request_param = request_param;
    }
}
