/*
 * Holds one ranking group: a first-level category name and its list of EntityGoodsDataList
 * sections. It does no parsing of its own, so both fields stay null until their setters run.
 */
package com.allavio.android.app.entity.goods.rank;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.List;

public class EntityGoodsData extends BasicEntity {

    /**
     * first_cate_name : 狗用品
     * list : []
     */

    private String first_cate_name;
    private List<EntityGoodsDataList> list;

    public String getFirst_cate_name() {
        return first_cate_name;
    }

    public void setFirst_cate_name(String first_cate_name) {
        this.first_cate_name = first_cate_name;
    }

    public List<EntityGoodsDataList> getList() {
        return list;
    }

    public void setList(List<EntityGoodsDataList> list) {
        this.list = list;
    }
}
