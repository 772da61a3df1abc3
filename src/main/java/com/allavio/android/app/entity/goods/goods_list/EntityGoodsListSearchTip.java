/*
 * Holds one default search hint: its text and the params that go with it. parser sets a field only
 * when the data has that key, so a missing key leaves the earlier value, which is null on a new
 * object.
 */
package com.allavio.android.app.entity.goods.goods_list;

import androidx.annotation.NonNull;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * 功能描述：搜索默认提示语项目 <br/>
 */
public class EntityGoodsListSearchTip extends BasicEntity {

    private String content;
    private JSONObject params;

    public void parser(@NonNull final JSONObject data) {
        if (data.has("content")) {
            setContent(data.optString("content"));
        }
        if (data.has("params")) {
            setParams(data.optJSONObject("params"));
        }
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public JSONObject getParams() {
        return params;
    }

    public void setParams(JSONObject params) {
        this.params = params;
    }
}
