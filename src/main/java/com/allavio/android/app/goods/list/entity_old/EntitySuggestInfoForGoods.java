/*
 * Builds a suggestion entry from JSON: an icon image, a title and text, a clickable target, and a
 * list of small title entries that each have their own image and text. Everything is read once in
 * the constructor. A null object leaves icon null, title and text unset, and the target as a fresh
 * default instance.
 */
package com.allavio.android.app.goods.list.entity_old;

import com.allavio.android.app.entity.TitleInfo;
import androidx.annotation.NonNull;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.entity.EntityLabelKeyInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;

public class EntitySuggestInfoForGoods extends EntityLabelKeyInfo {
    // 建议内容
    // icon title text target(detail)
    private EntityImage icon;
    private String title;
    private String text;
    private List<TitleInfo> titleInfos=new ArrayList<>();
    /**
     * This field is final and created up front, so getTarget never returns null even when the JSON
     * has no target. Parsing fills this same instance in place.
     */
    @NonNull
    public final EntityAdvInfo target = new EntityAdvInfo();


    @NonNull
    public EntityAdvInfo getTarget() {
        return this.target;
    }

    public EntitySuggestInfoForGoods(JSONObject jsonObject) {
        if (jsonObject != null) {
            // The icon object is created whenever JSON is present, so a missing icon key yields an
            // EntityImage with no image set rather than null.
            this.icon = new EntityImage();
            JSONObject iconObject = jsonObject.optJSONObject("icon");
            if(iconObject != null){
                this.icon.setImage(iconObject.optString("image"));
                this.icon.setImg_size(iconObject.optString("img_size"));

            }
            this.target.FormatByJSON(jsonObject.optJSONObject("target"));
            setValues(jsonObject,"title","text","");

            JSONArray jsonArray=jsonObject.optJSONArray("list");
            // Each element of list becomes a TitleInfo whose image comes from the element and
            // whose title is the element's text field. An absent or empty array leaves the list
            // empty.
            if(!StringUtils.isEmptyArray(jsonArray)){
                titleInfos.clear();
                for (int i=0;i<jsonArray.length();i++){
                   TitleInfo infoForGoods=new TitleInfo();
                   infoForGoods.analysisImageInfo(jsonArray.optJSONObject(i));
                   infoForGoods.setTitle(jsonArray.optJSONObject(i).optString("text"));
                    titleInfos.add(infoForGoods);
                }
            }
        }
    }

    public EntityImage getIcon() {
        return this.icon;
    }

    public String getTitle() {
        return this.title;
    }

    public String getText() {
        return this.text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }


    public List<TitleInfo> getTitleInfos() {
        return titleInfos;
    }
}
