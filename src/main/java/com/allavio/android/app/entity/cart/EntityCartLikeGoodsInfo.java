/*
 * Wraps a recommendation entry: the JSON object becomes one EntityCartLikeGoodsItemInfo kept in
 * infos. The overridden FormatByJSON never calls the parent, so none of the parent's cart-item
 * keys are read.
 */
package com.allavio.android.app.entity.cart;

import java.util.ArrayList;

import org.json.JSONObject;

public class EntityCartLikeGoodsInfo extends EntityCartGoodsInfo {

    public ArrayList<EntityCartLikeGoodsItemInfo> getInfos() {
        return infos;
    }

    public void setInfos(ArrayList<EntityCartLikeGoodsItemInfo> infos) {
        this.infos = infos;
    }

    private ArrayList<EntityCartLikeGoodsItemInfo> infos = new ArrayList<>();

    public EntityCartLikeGoodsInfo(JSONObject jsData) {
        super(jsData);

        setItemType(32);
        infos = new ArrayList<>();
        FormatByJSON(jsData);

    }


    @Override
    public void FormatByJSON(JSONObject jsData) {
        if(null != jsData) {
            // The parent constructor already runs this override, but infos is still null at that
            // point, so nothing is added then; the later call adds the single item.
            if(null != infos) {
                EntityCartLikeGoodsItemInfo item = new EntityCartLikeGoodsItemInfo(jsData);
                infos.add(item);
            }
        }
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    private String headImg;
}
