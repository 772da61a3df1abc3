/*
 * Builds a goods suggestion entry from one JSON object, with an icon image, a jump target, title
 * and text, and a list of label entries read from the "list" array. All parsing happens once in
 * the constructor, and the getters then expose that parsed state. getTitleInfos returns the field
 * itself, so changes made by callers show up here.
 */
package com.allavio.android.goods.list.entity_old;

import android.support.annotation.NonNull;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.entity.EntityLabelKeyInfo;
import com.allavio.android.app.base.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EntitySuggestInfoForGoods extends EntityLabelKeyInfo {
    private EntityImage icon;
    @NonNull
    public final EntityAdvInfo target = new EntityAdvInfo();
    private String title;
    private String text;
    private List<TitleInfoForGoods> titleInfos=new ArrayList<>();

    /**
     * With a null object, icon stays null and titleInfos stays empty. With a non-null object, icon
     * is always created, so a missing "icon" key gives an EntityImage with nothing set.
     */
    public EntitySuggestInfoForGoods(JSONObject jsonObject) {
        if(jsonObject!=null){
            this.icon=new EntityImage();
            if (jsonObject.has("icon")){
                this.icon.setImage(jsonObject.optJSONObject("icon").optString("image"));
                this.icon.setImg_size(jsonObject.optJSONObject("icon").optString("img_size"));
            }
            this.target.FormatByJSON(jsonObject.optJSONObject("target"));
            setValues(jsonObject,"title","text","");
            //为标签组装对象
            JSONArray jsonArray=jsonObject.optJSONArray("list");
            // Only a non-empty array fills the list. Entries are added in array order, so
            // titleInfos index i matches list element i. Each entry takes its image through
            // analysisImageInfo and its title from that element's "text" key.
            if(!DensityUtils.isEmpty(jsonArray)){
                titleInfos.clear();
                for(int i=0;i<jsonArray.length();i++){
                    TitleInfoForGoods titleInfo=new TitleInfoForGoods();
                    titleInfo.analysisImageInfo(jsonArray.optJSONObject(i));
                    titleInfo.setTitle(jsonArray.optJSONObject(i).optString("text"));
                    titleInfos.add(titleInfo);
                }
            }
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<TitleInfoForGoods> getTitleInfos() {
        return titleInfos;
    }

    public EntityImage getIcon() {
        return icon;
    }

    @NonNull
    public EntityAdvInfo getTarget() {
        return target;
    }
}
