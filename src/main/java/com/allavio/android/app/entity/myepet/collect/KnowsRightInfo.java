package com.allavio.android.app.entity.myepet.collect;

import androidx.annotation.NonNull;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImageInfo;

import org.json.JSONObject;

/**
 * Lower-right block of a collected guide: a count text and an image, filled from a JSON object.
 */
public class KnowsRightInfo extends BasicEntity {
    public String num = "";
    @NonNull
    public ImageInfo image;

    public KnowsRightInfo() {
        // Created up front so that image is never null, even when the "image" key is absent.
        image = new ImageInfo();
    }

    public void analysisInfo(@NonNull JSONObject jsonObject) {
        this.num = jsonObject.optString("num");
        if(jsonObject.has("image")){
            this.image.analysisImageInfo(jsonObject.optJSONObject("image"));
        }
    }
}
