/*
 * Keeps the paged list of collected goods in memory. Each page's "favors" array is parsed with
 * fastjson into goods entities, which are appended to one list. Every entry is tagged with item
 * type 16. Callers remove rows by position and read the same list back.
 */
package com.allavio.android.app.entity.myepet.collect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.goods.list.GoodsListTemplateItemEntityV4;
import com.allavio.android.app.entity.model.myepet.ICollectModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CollectModelInfo implements ICollectModel {

    private List<BasicEntity> goodsInfos;

    public CollectModelInfo() {
        goodsInfos = new ArrayList<>();
    }

    @Nullable
    @Override
    public Object analysisData(@NonNull JSONObject jsonObject) {
        // Returns null; the goods list is parsed only through analysisGoodsList.
        return null;
    }

    @Override
    public void analysisGoodsList(@NonNull JSONObject jsonObject, int page) {
        // Page 0 or 1 starts over; page 2 and later append, so for example pages 1 and 2 of 10
        // items each give 20 entries.
        if(page<=1){
            goodsInfos.clear();
        }
        if(jsonObject.has("favors")){
            goodsInfos.addAll(JSON.parseArray(jsonObject.optString("favors"),GoodsListTemplateItemEntityV4.class));
            if(goodsInfos!=null && !goodsInfos.isEmpty()){
                for (BasicEntity entity : goodsInfos){
                    // The loop re-tags the whole list, earlier pages included, not just the
                    // entries just added.
                    entity.setItemType(16);
                }
            }
        }
    }

    @Override
    public void delete(int position) {
        // ArrayList.remove throws IndexOutOfBoundsException when the position is negative or not
        // below the list size.
        goodsInfos.remove(position);
    }

    @Override
    public List<BasicEntity> getCollectGoodsInfo() {
        // Returns the model's own list, so the caller and the model see the same removals and
        // additions.
        return this.goodsInfos;
    }
}
