/*
 * Top-level holder for coupon data: FormatByJSON turns the items array into Template2011ItemEntity
 * rows and the activity array into Template2011ActivityEntity rows. Unlike its element types it
 * does not extend BasicEntity.
 */
package com.allavio.android.app.goods.entity.coupon;

import com.allavio.android.app.goods.entity.bottomDialog.template.template2011.Template2011ActivityEntity;
import com.allavio.android.app.goods.entity.bottomDialog.template.template2011.Template2011ItemEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoodsDetailsCouponMainEntity {

    private List<Template2011ItemEntity> items;
    private List<Template2011ActivityEntity> activity;

    public GoodsDetailsCouponMainEntity() {
    }

    public void FormatByJSON(JSONObject jsonObject) {
        if (jsonObject != null) {

            // A missing, empty or non-array items value leaves the list null or as previously set,
            // so callers must check for null rather than an empty list.
            JSONArray itemsArray = jsonObject.optJSONArray("items");
            if (itemsArray != null && itemsArray.length() > 0) {
                items = new ArrayList<Template2011ItemEntity>();
                for (int i = 0; i < itemsArray.length(); i++) {

                    // Each element goes through the one-argument constructor and so carries item
                    // type 0; a non-object element gives null from optJSONObject and still adds an
                    // unparsed entity, so a 3-element array yields 3 rows.
                    items.add(new Template2011ItemEntity(itemsArray.optJSONObject(i)));
                }
            }

            JSONArray activityArray = jsonObject.optJSONArray("activity");
            if (activityArray != null && activityArray.length() > 0) {
                activity = new ArrayList<Template2011ActivityEntity>();
                for (int i = 0; i < activityArray.length(); i++) {
                    Template2011ActivityEntity template2011ActivityEntity = new Template2011ActivityEntity();
                    template2011ActivityEntity.FormatByJSON(activityArray.optJSONObject(i));
                    // Tags activity rows with item type 1 after parsing, setting them apart from
                    // the type-0 item rows.
                    template2011ActivityEntity.setItemType(1);
                    activity.add(template2011ActivityEntity);
                }
            }
        }
    }

    public List<Template2011ItemEntity> getItems() {
        return items;
    }

    public List<Template2011ActivityEntity> getActivity() {
        return activity;
    }

    public void setItems(List<Template2011ItemEntity> items) {
        this.items = items;
    }

    public void setActivity(List<Template2011ActivityEntity> activity) {
        this.activity = activity;
    }
}
