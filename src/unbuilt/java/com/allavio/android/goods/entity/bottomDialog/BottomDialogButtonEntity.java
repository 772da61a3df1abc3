/*
 * Holds one bottom dialog button as a plain bean: title, subtitle, type, colors, images, a plan-B
 * flag and three JSON parameter maps. The parameter maps come together in getParamEqual, which
 * builds a fresh merged map. It copies tempParam first, or param when tempParam is null, then lays
 * moreParam on top. Setting tempParam replaces param for the merge while param itself stays
 * unchanged.
 */
package com.allavio.android.goods.entity.bottomDialog;

import com.alibaba.fastjson.JSONObject;
import com.allavio.android.app.base.entity.ImagesEntity;

import java.util.Set;

// 底部所有的显示按钮数组
public class BottomDialogButtonEntity {

    private TitleEntity title;
    private TitleEntity sub_title;
    private String type;
    private String bg_color;
    private boolean enable;
    private ImagesEntity bg_image;
    private JSONObject param;
    private int is_planB;//是否是计划B 标签
    private ImagesEntity alert_img;
    private JSONObject moreParam;
    private JSONObject tempParam;

    public TitleEntity getTitle() {
        return title;
    }

    public void setTitle(TitleEntity title) {
        this.title = title;
    }

    public TitleEntity getSub_title() {
        return sub_title;
    }

    public void setSub_title(TitleEntity sub_title) {
        this.sub_title = sub_title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    /**
     * Reads the same field as isEnable, so both getters always agree.
     */
    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public ImagesEntity getBg_image() {
        return bg_image;
    }

    public void setBg_image(ImagesEntity bg_image) {
        this.bg_image = bg_image;
    }

    public JSONObject getParam() {
        return param;
    }

    public void setParam(JSONObject param) {
        this.param = param;
    }

    public int getIs_planB() {
        return is_planB;
    }

    public void setIs_planB(int is_planB) {
        this.is_planB = is_planB;
    }

    public boolean isEnable() {
        return enable;
    }

    public ImagesEntity getAlert_img() {
        return alert_img;
    }

    public void setAlert_img(ImagesEntity alert_img) {
        this.alert_img = alert_img;
    }

    public JSONObject getMoreParam() {
        return moreParam;
    }

    public void setMoreParam(JSONObject moreParam) {
        this.moreParam = moreParam;
    }

    /**
     * Falls back to param whenever tempParam is null, so setting tempParam back to null restores
     * the original parameters for the merge.
     */
    public JSONObject getTempParam() {
        if(null==tempParam){
            return param;
        }
        return tempParam;
    }

    public void setTempParam(JSONObject tempParam) {
        this.tempParam = tempParam;
    }

    /**
     * Builds a new JSONObject on each call, so adding or removing keys in the result leaves the
     * source maps unchanged. If both sources are null, the result is empty, never null.
     */
    public JSONObject getParamEqual(){
        JSONObject newParam=new JSONObject();
        if(null!=getTempParam()){
            Set<String> keys=getTempParam().keySet();
            for(String key:keys){
                newParam.put(key,getTempParam().get(key));
            }
        }
        // moreParam is copied second, so its value wins on a shared key: tempParam {a:1,b:2} with
        // moreParam {b:3} gives {a:1,b:3}.
        if(null!=moreParam){
            Set<String> keys=moreParam.keySet();
            for(String key:keys){
                newParam.put(key,moreParam.get(key));
            }
        }
        return newParam;
    }

}
