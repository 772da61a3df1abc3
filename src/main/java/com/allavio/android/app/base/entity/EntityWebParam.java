/*
 * Carries a web page address plus an optional right-hand title and class name, a last-activity
 * string and an ordered list of label/key pairs. FormatByJSON fills it from a JSON object, and
 * FormatIntent copies the pairs into an Intent as string extras. toString writes the same keys
 * back out as a JSON-style string and returns what AesUtil.encrypt makes of it.
 */
package com.allavio.android.app.base.entity;

import android.content.Intent;
import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.AesUtil;
import app.util.StringUtils;

public class EntityWebParam extends BasicEntity {
    private String url = "";
    private String rightTitle = "";
    /**
     * Starts as null, unlike the other strings; after FormatByJSON it holds "" when "classn" is
     * absent, because optString falls back to an empty string.
     */
    private String rightClass=null;
    private String lastActivity="";

    public String getLastActivity() {
        return lastActivity;
    }

    public void setLastActivity(String lastActivity) {
        this.lastActivity = lastActivity;
    }

    /**
     * Kept in insertion order; grown by addParams or rebuilt by FormatByJSON.
     */
    private List<EntityLabelKeyInfo> params = new ArrayList<>();

    public EntityWebParam(){}

    public EntityWebParam(String url) {
        this();
        this.setUrl(url);
    }

    public EntityWebParam(String url, String rightTitle, String rightClass) {
        this(url);
        this.rightTitle = rightTitle;
        this.rightClass = rightClass;
    }

    @Override
    public boolean isEmpty() {
        // Emptiness depends on url alone; title, class and params are not checked.
        return TextUtils.isEmpty(url);
    }

    public void addParams(String label, String key) {
        params.add(new EntityLabelKeyInfo(label, key));
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public String getRightClass() {
        return rightClass;
    }

    @Override
    public void FormatByJSON(JSONObject obj) {
        super.FormatByJSON(obj);
        if (null != obj) {
            setUrl(obj.optString("url"));
            rightTitle = obj.optString("title");
            rightClass = obj.optString("classn");
            lastActivity = obj.optString("lastActivity");
            JSONArray paramsArray = obj.optJSONArray("params");
            // Cleared before refilling so a second parse replaces rather than appends pairs; a
            // missing or empty "params" array leaves the list empty.
            params.clear();
            if(!StringUtils.isEmptyArray(paramsArray)){
                for(int i=0;i<paramsArray.length();i++){
                    EntityLabelKeyInfo tempLabelKeyInfo = new EntityLabelKeyInfo(paramsArray.optJSONObject(i));
                    params.add(tempLabelKeyInfo);
                }
            }
        }
    }

    public boolean isRight() {
        // True only when title and class are both non-empty.
        return ((!TextUtils.isEmpty(rightTitle)) && (!TextUtils.isEmpty(rightClass)));
    }

    @Override
    public boolean isHasInfos() {
        return params!=null && !params.isEmpty();
    }

    public Intent FormatIntent(Intent intent) {
        if (null != intent && isHasInfos()) {
            for (EntityLabelKeyInfo tempParam : params) {
                // Label becomes the extra name and key its value; when two pairs share a label the
                // later putExtra replaces the earlier one.
                intent.putExtra(tempParam.getLabel(), tempParam.getKey());
            }
        }
        return intent;
    }

    @Override
    public String toString() {
        // A null rightClass is written as the text null; the caller receives the encrypted form of
        // this string, not readable JSON.
        String resultStr = "\"url\":\"" + url + "\"," +
                "\"title\":\"" + rightTitle + "\"," +
                "\"classn\":\"" + rightClass + "\","+
                "\"lastActivity\":\"" + lastActivity +"\","+
                "params:[";

        if(isHasInfos()){
            for(int i=0;i<params.size();i++){
                // A comma follows every element but the last, so two params give "a,b".
                if(i==params.size()-1){
                    resultStr += params.get(i).toString();
                }else{
                    resultStr += params.get(i).toString() + ",";
                }
            }
        }

        resultStr += "]";
        resultStr = "{"+resultStr+"}";

        return AesUtil.encrypt(resultStr);
    }
}
