/*
 * Holds one activity entry, a title and an ad image, parsed from JSON; EntityGoodsActivityHot
 * builds these from its children array.
 */
package com.allavio.android.app.entity.goods.type;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImageInfo;

import org.json.JSONObject;

public class EntityGoodsActivityInfo extends BasicEntity {

    private String title = "";
    private ImageInfo adv = null;

    public EntityGoodsActivityInfo() {
    }

    public EntityGoodsActivityInfo(JSONObject data) {
        FormatByJSON(data);
    }

    @Override
    public void FormatByJSON(JSONObject data) {
        super.FormatByJSON(data);
        if (data != null) {
            setTitle(data.optString("title"));
            JSONObject temp=data.optJSONObject("adv");
            // A fresh ImageInfo is built and assigned on every parse with non-null data, even when
            // adv is missing and temp is null. After such a parse, adv is no longer null.
            ImageInfo imageInfo=new ImageInfo();
            imageInfo.analysisImageInfo(temp);
            setAdv(imageInfo);
         }
    }

    @Override
    public String Tocompare() {
        return title;
    }


    public String getTitle() {
        return title;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public ImageInfo getAdv() {
        return adv;
    }

    public void setAdv(ImageInfo adv) {
        this.adv = adv;
    }
}
