/*
 * List holder for goods items. FormatByJSON does nothing, so the JSON constructor ignores its
 * argument and yields an empty list; items arrive only through addData or setData.
 */
package com.allavio.android.user.entity.mycycle;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.ArrayList;

import org.json.JSONObject;

public class MyCycleGoodsDataListEntity extends BasicEntity {
    private ArrayList<MyCycleGoodsItemListEntity> data = null;

    public MyCycleGoodsDataListEntity(JSONObject json)
    {
        data = new ArrayList<MyCycleGoodsItemListEntity>();
        FormatByJSON(json);
    }

    public MyCycleGoodsDataListEntity()
    {
        data = new ArrayList<MyCycleGoodsItemListEntity>();
    }

    @Override
    public void FormatByJSON(JSONObject jsonObject) {

    }
    /**
     * Silently drops the item when the list is null, which happens only after setData(null).
     */
    public void addData(MyCycleGoodsItemListEntity item)
    {
        if(data != null)
        {
            data.add(item);
        }
    }
    public ArrayList<MyCycleGoodsItemListEntity> getData() {
        return data;
    }

    public void setData(ArrayList<MyCycleGoodsItemListEntity> data) {
        this.data = data;
    }
}
