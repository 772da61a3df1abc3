/*
 * A BasicTemplateEntity that pairs two Template223GoodsEntity values, first and second, with a
 * list of Template223CodeEntity, an int is_get and a param object. param is a fastjson JSONObject,
 * not the org.json type used by MenuDataEntity, so the two kinds of objects are not
 * interchangeable.
 */
package com.allavio.android.home.entity.template;

import com.alibaba.fastjson.JSONObject;
import com.allavio.android.home.entity.basic.BasicTemplateEntity;

import java.util.List;

public class Template223ItemEntity extends BasicTemplateEntity {


    private List<Template223CodeEntity> code_info;
    private Template223GoodsEntity first;
    /**
     * An int left at 0 when never set; this class gives its values no meaning.
     */
    private int is_get;
    private JSONObject param;
    private Template223GoodsEntity second;
    public List<Template223CodeEntity> getCode_info() {
        return code_info;
    }

    public Template223GoodsEntity getFirst() {
        return first;
    }

    public int getIs_get() {
        return is_get;
    }

    public JSONObject getParam() {
        return param;
    }

    public Template223GoodsEntity getSecond() {
        return second;
    }

    public void setCode_info(List<Template223CodeEntity> codeinfo) {
        code_info=codeinfo;
    }

    public void setFirst(Template223GoodsEntity first2) {
        first=first2;
    }

    public void setIs_get(int isget) {
        is_get=isget;
    }

    public void setParam(JSONObject param2) {
        param=param2;
    }

    public void setSecond(Template223GoodsEntity second2) {
        second=second2;
    }
}
