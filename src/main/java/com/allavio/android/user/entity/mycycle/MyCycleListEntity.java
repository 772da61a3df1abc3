/*
 * Plain holder for an assembled cycle result: a mixed list of row entities, a list of category
 * entities and one goods-data entity, with getters and setters and no parsing of its own. Nothing
 * is created by default, so every getter returns null until its setter has been called.
 */
package com.allavio.android.user.entity.mycycle;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.List;

public class MyCycleListEntity extends BasicEntity {

    private List<BasicEntity> dataList;
    private List<MyCycleGoodsCateListEntity> cateList;

    private MyCycleGoodsDataListEntity myCycleGoodsDataListEntity;

    public List<MyCycleGoodsCateListEntity> getCateList() {
        return cateList;
    }

    public List<BasicEntity> getDataList() {
        return dataList;
    }

    public MyCycleGoodsDataListEntity getMyCycleGoodsDataListEntity() {
        return myCycleGoodsDataListEntity;
    }

    public void setCateList(List<MyCycleGoodsCateListEntity> cateList) {
        this.cateList = cateList;
    }

    public void setDataList(List<BasicEntity> dataList) {
        this.dataList = dataList;
    }

    public void setMyCycleGoodsDataListEntity(MyCycleGoodsDataListEntity myCycleGoodsDataListEntity) {
        this.myCycleGoodsDataListEntity = myCycleGoodsDataListEntity;
    }
}
