/*
 * Wraps a list of liked-goods items plus a head image. Each FormatByJSON call adds one item parsed
 * from the given object.
 */
package com.allavio.android.app.base.entity;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.ArrayList;

import org.json.JSONObject;

public final class EntityMessageLikeGoodsInfo extends BasicEntity {
    private String headImg;
    private ArrayList<EntityMessageLikeGoodsItemInfo> infos;

    public final String getHeadImg() {
        return headImg;
    }

    public final ArrayList<EntityMessageLikeGoodsItemInfo> getInfos() {
        return infos;
    }

    public final void setHeadImg(String str) {
        headImg = str;
    }

    public final void setInfos(ArrayList<EntityMessageLikeGoodsItemInfo> arrayList) {
        infos = arrayList;
    }

    public EntityMessageLikeGoodsInfo(JSONObject detail) {
        super(1);
        // The list is created before parsing, so the FormatByJSON call just below can append the
        // first item.
        infos = new ArrayList<>();
        setItemType(3);
        FormatByJSON(detail);
    }

    public void FormatByJSON(JSONObject format) {
        ArrayList<EntityMessageLikeGoodsItemInfo> arrayList;
        // Skips when the object is null or the list was set to null through setInfos. Otherwise
        // every call appends, so two calls give two items.
        if (!(format == null || (arrayList = infos) == null)) {
            arrayList.add(new EntityMessageLikeGoodsItemInfo(format));
        }
    }
}
