/*
 * Holds a share target as a raw Gson JsonObject, so callers read its keys directly.
 */
package com.allavio.android.app.goods.entity.main;

import com.allavio.android.app.base.basic.BasicEntity;
import com.google.gson.JsonObject;

public class ShareEntity extends BasicEntity{
    private JsonObject target;

    public JsonObject getTarget() {
        return target;
    }

    public void setTarget(JsonObject target) {
        this.target = target;
    }




}
