/*
 * Lower-left block of a collected guide: a name and an icon image, filled from a JSON object.
 */
package com.allavio.android.app.entity.myepet.collect;

import androidx.annotation.NonNull;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImageInfo;

import org.json.JSONObject;

public class KnowsLeftInfo extends BasicEntity {
    public String name = "";

    @NonNull
    public ImageInfo icon_img;

    public KnowsLeftInfo() {
        // Created here so that icon_img is non-null even when "icon_img" is absent; name becomes
        // "" in that case.
        this.icon_img = new ImageInfo();
    }

    public void analysisInfo(@NonNull JSONObject jsonObject) {
        this.name = jsonObject.optString("name");
        if (jsonObject.has("icon_img")) {
            this.icon_img.analysisImageInfo(jsonObject.optJSONObject("icon_img"));
        }
    }
}
