/*
 * Holds a label's text and its target as a fastjson JSONObject, not an org.json object or an
 * EntityAdvInfo, so callers must read the target with fastjson's API.
 */
package com.allavio.android.app.goods.entity.template.template1089;

import com.alibaba.fastjson.JSONObject;
import com.allavio.android.app.base.basic.BasicEntity;

/** 评价标签：文字与点击目标 */
public class CommentEntity extends BasicEntity {
    private String value;
    private JSONObject target;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public JSONObject getTarget() {
        return target;
    }

    public void setTarget(JSONObject target) {
        this.target = target;
    }
}
