/*
 * Template 3 splits "label_list" into two goods groups. The first element becomes planGroup and
 * the second, if present, becomes onceGroup; later elements are ignored. A missing or empty list
 * sets both to null, which is why the getters are nullable.
 */
package com.allavio.android.user.mvp.model.subscribe;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubscribeDetailTemplate3 extends BaseSubscribeEntity<SubscribeDetailTemplate3> {
    private SubscribeDetailGoodsList planGroup;
    private SubscribeDetailGoodsList onceGroup;

    public SubscribeDetailTemplate3() {
        super(3);
    }
    @Nullable
    public SubscribeDetailGoodsList getOnceGroup() {
        return onceGroup;
    }

    @Nullable
    public SubscribeDetailGoodsList getPlanGroup() {
        return planGroup;
    }

    @Override
    public SubscribeDetailTemplate3 parser(@NonNull JSONObject template) {
        JSONArray label_list = template.optJSONArray("label_list");
        if(label_list!=null && label_list.length()!=0){
            int length = label_list.length();
            planGroup = new SubscribeDetailGoodsList();
            planGroup.parser(label_list.optJSONObject(0));
            // Only a second element creates onceGroup; with a single element it is not reassigned
            // by this call.
            if(length>1){
                onceGroup = new SubscribeDetailGoodsList();
                onceGroup.parser(label_list.optJSONObject(1));
            }
        }else {
            onceGroup = null;
            planGroup = null;
        }
        return this;
    }
}
