/*
 * Describes a web page to open: its URL, an optional right-side title and class name, the name of
 * the previous activity, and a list of label/key pairs. FormatIntent copies those pairs into an
 * Intent as string extras, with the label as the extra name and the key as its value. The entity
 * round-trips through JSON: toString writes url, title, classn, lastActivity and a params array
 * built from each pair's own toString, and FormatByJSON reads those same names back, replacing the
 * pair list. isEmpty looks only at the URL, while isHasInfos looks only at the pairs.
 */
package com.allavio.android.app.entity.web;

import android.content.Intent;
import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityLabelKeyInfo;
import com.allavio.android.app.base.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EntityWebParam extends BasicEntity {
    private String url = "";
    private String rightTitle = "";
    /**
     * Starts as null rather than empty; isRight treats null and empty alike.
     */
    private String rightClass = null;
    private String lastActivity = "";
    private List<EntityLabelKeyInfo> params = new ArrayList<EntityLabelKeyInfo>();

    public EntityWebParam() {
        super();
    }

    @Override
    public boolean isEmpty() {
        return TextUtils.isEmpty(url);
    }

    /**
     * Both title and class name must be non-empty for the right-side entry to count.
     */
    public boolean isRight() {
        return !TextUtils.isEmpty(rightTitle) && !TextUtils.isEmpty(rightClass);
    }

    public EntityWebParam(String tmpUrl) {
        this();
        setUrl(tmpUrl);
    }

    public EntityWebParam(String tmpUrl, String title, String className) {
        this(tmpUrl);
        rightTitle = title;
        rightClass = className;
    }

    public void setUrl(String tmpUrl) {
        url = tmpUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public String getRightClass() {
        return rightClass;
    }

    public String getLastActivity() {
        return lastActivity;
    }

    public void setLastActivity(String lastActivity) {
        this.lastActivity = lastActivity;
    }

    public void addParams(String label, String key) {
        params.add(new EntityLabelKeyInfo(label, key));
    }

    public Intent FormatIntent(Intent entend) {
        // A null intent is returned as null, and with no pairs the intent comes back unchanged. A
        // later pair with a repeated label overwrites the earlier extra of that name.
        if (entend != null && isHasInfos()) {
            for (EntityLabelKeyInfo i : params) {
                entend.putExtra(i.getLabel(), i.getKey());
            }
        }
        return entend;
    }

    /**
     * 判断是否拥有内容
     *
     * @return
     */
    @Override
    public boolean isHasInfos() {
        return !(params == null || params.isEmpty());
    }

    @Override
    public String toString() {
        String result =
                "\"url\":\"" + url + "\",\"title\":\"" + rightTitle
                        + "\",\"classn\":\"" + rightClass + "\",\"lastActivity\":\"" + lastActivity
                        + "\",params:[";
        if (isHasInfos()) {
            for (int i = 0; i < params.size(); i++) {
                // Only the last element skips the trailing comma, so two pairs give "{...},{...}".
                if (i == params.size() - 1) {
                    result += (params.get(i).toString());
                } else {
                    result += (params.get(i).toString()) + ",";
                }
            }
        }

        // The opening brace and the closing bracket and brace wrap the accumulated text, so an
        // empty list yields params:[].
        return "{" + result + "]}";
    }

    @Override
    public void FormatByJSON(final JSONObject item) {
        super.FormatByJSON(item);
        if (item != null) {
            // optString gives empty strings for missing names, so after parsing rightClass is
            // empty rather than null.
            setUrl(item.optString("url"));
            rightTitle = item.optString("title");
            rightClass = item.optString("classn");
            lastActivity = item.optString("lastActivity");
            final JSONArray tempParams = item.optJSONArray("params");
            // Cleared before reading so that a second parse replaces the pairs instead of
            // appending; a missing or empty params array leaves the list empty.
            params.clear();
            if (!StringUtil.isEmptyJSONArray(tempParams)) {
                for (int i = 0; i < tempParams.length(); i++) {
                    final EntityLabelKeyInfo itemINfo = new EntityLabelKeyInfo(tempParams.optJSONObject(i));
                    params.add(itemINfo);
                }
            }
        }
    }
}
