/*
 * Parses one search suggestion from JSON: a leading icon, title and text, a list of title items
 * with images, a jump target and tracking data. The target is final and built before parsing, so
 * getTarget never returns null. The icon and sensor stay null when the constructor receives null.
 */
package com.allavio.android.app.entity;

import androidx.annotation.NonNull;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.entity.EntityLabelKeyInfo;
import com.allavio.android.app.base.entity.SensorEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;

public class EntitySuggestInfo extends EntityLabelKeyInfo {
    /**
     * 前置图标
     */
    private EntityImage icon;
    private String title;
    private String text;
    private List<TitleInfo> titleInfos;
    @NonNull
    public final EntityAdvInfo target;
    private SensorEntity sensor;

    public EntitySuggestInfo(JSONObject mJson) {
        this.titleInfos = new ArrayList<>();
        // Created before the null check so that the NonNull target exists even for a null
        // argument.
        this.target = new EntityAdvInfo();
        if (mJson != null) {
            icon = new EntityImage();
            JSONObject iconJson = mJson.optJSONObject("icon");
            // Without an "icon" object the icon still exists, but its image and size are left
            // unset.
            if (iconJson != null) {
                icon.setImage(iconJson.optString("image"));
                icon.setImg_size(iconJson.optString("img_size"));
            }
            target.FormatByJSON(mJson.optJSONObject("target"));
            // Passes the title and text key names and an empty string to the inherited setValues.
            this.setValues(mJson, "title", "text", "");
            JSONArray listJsonArray = mJson.optJSONArray("list");
            // When StringUtils.isEmptyArray reports the array empty, titleInfos stays the empty
            // list created above.
            if (!StringUtils.isEmptyArray(listJsonArray)) {
                titleInfos.clear();
                for (int i = 0; i < listJsonArray.length(); i++) {
                    TitleInfo titleInfo = new TitleInfo();
                    // Each element supplies both the image info and, from its "text" key, the
                    // item's title.
                    titleInfo.analysisImageInfo(listJsonArray.optJSONObject(i));
                    titleInfo.setTitle(listJsonArray.optJSONObject(i).optString("text"));
                    titleInfos.add(titleInfo);
                }
            }
            sensor = new SensorEntity();
            sensor.formatDataByJson(mJson.optJSONObject("sensor"));
        }
    }

    public EntityImage getIcon() {
        return icon;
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

    public List<TitleInfo> getTitleInfos() {
        return titleInfos;
    }

    @NonNull
    public EntityAdvInfo getTarget() {
        return target;
    }


    public void setSensor(SensorEntity sensor) {
        this.sensor = sensor;
    }

    public SensorEntity getSensor() {
        return sensor;
    }
}
