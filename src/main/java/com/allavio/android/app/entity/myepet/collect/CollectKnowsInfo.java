/*
 * One collected guide article built from a JSON row and tagged with a list item type. It carries
 * ids, a description, an image, a target that always exists, and optional lower-left and
 * lower-right blocks. Each part is parsed into its own helper object.
 */
package com.allavio.android.app.entity.myepet.collect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImageInfo;

import org.json.JSONObject;

public class CollectKnowsInfo extends BasicEntity {

    public String fid = "";
    public String kid = "";
    public String description = "";

    public String article_type;
    @NonNull
    public final EntityAdvInfo target = new EntityAdvInfo();
    @Nullable
    public KnowsLeftInfo knowsLeftInfo;
    @Nullable
    public KnowsRightInfo knowsRightInfo;

    @NonNull
    public ImageInfo image;

    /**
     * The image must be created before analysisInfo runs, because analysisInfo writes into it;
     * swapping the two lines would dereference a null field.
     */
    public CollectKnowsInfo(int itemType, @NonNull JSONObject jsonObject){
        setItemType(itemType);
        this.image = new ImageInfo();
        analysisInfo(jsonObject);
    }

    public void analysisInfo(@NonNull JSONObject jsonObject) {
        this.fid = jsonObject.optString("fid");
        this.kid = jsonObject.optString("kid");
        this.description = jsonObject.optString("description");
        this.article_type = jsonObject.optString("article_type");
        // Called whether or not "image" exists; optJSONObject passes null when the key is absent.
        this.image.analysisImageInfo(jsonObject.optJSONObject("image"));
        // target is final and is filled in place only when the key exists; otherwise it stays a
        // default EntityAdvInfo.
        if(jsonObject.has("target")){
            this.target.FormatByJSON(jsonObject.optJSONObject("target"));
        }
        // Each block stays null unless its key is present. On a repeat call without the key, an
        // earlier block is kept rather than cleared.
        if(jsonObject.has("lower_left")){
            this.knowsLeftInfo = new KnowsLeftInfo();
            this.knowsLeftInfo.analysisInfo(jsonObject.optJSONObject("lower_left"));
        }
        if(jsonObject.has("lower_right")){
            this.knowsRightInfo = new KnowsRightInfo();
            this.knowsRightInfo.analysisInfo(jsonObject.optJSONObject("lower_right"));
        }
    }
}
