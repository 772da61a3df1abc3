/*
 * Holds one advertisement entry built from JSON: an image source, an image size string and an
 * EntityAdvInfo parameter that handles navigation. FormatByJSON lets the base class parse first,
 * then fills these fields through the setters. isEmpty, Go and Tocompare all depend on whether
 * both src and param are present.
 */
package com.allavio.android.app.entity.ad;

import android.content.Context;
import android.text.TextUtils;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.entity.view.pager.BasePagerEntity;

import org.json.JSONObject;

/**
 * 广告
 *
 */
public class EntityIndexAdInfo extends BasePagerEntity {

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        // A null json leaves src, param and img_size at their current values.
        if(null != json){

            setSrc(json.optString("src"));
            // optJSONObject returns null when the key is missing or is not an object, so param
            // becomes null and isEmpty reports true.
            setParam(json.optJSONObject("param"));
            setImg_size(json.optString("img_size"));
        }
    }

    @Override
    public boolean isEmpty() {
        // An entry with src "a.png" but no param still counts as empty.
        return TextUtils.isEmpty(src)||param==null;
    }

    /**
     * 广告图片
     */
    private String src = "";

    /**
     * 参数
     */
    private EntityAdvInfo param = null;// 广告参数

    /**
     * 跳转
     *
     * @param context
     */
    public void Go(Context context) {
        // Without a parameter or a context the call does nothing.
        if (param != null && null != context)
            param.Go(context);
    }


    @Override
    public String Tocompare() {
        if(param==null){
            // With no parameter the key is only the source, for example "src:a.png".
            return "src:"+src;
        }
        return "src:"+src+",param:"+param.Tocompare();
    }

    private String img_size = "";

    public String getImg_size() {
        return img_size;
    }

    public void setImg_size(String img_size) {
        this.img_size = img_size;
    }

    public EntityAdvInfo getParam() {
        return param;
    }

    public void setParam(JSONObject param) {
        this.param = param == null ? null : new EntityAdvInfo(param);
    }

    @Override
    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public EntityIndexAdInfo(JSONObject json) {
        FormatByJSON(json);
    }

    public EntityIndexAdInfo() {
    }
}
