/*
 * Parses a coupon payload's items and activity arrays into two lists of Template2011 entities.
 * Unlike the entities it holds, it does not extend BasicEntity and has no JSON constructor, so
 * callers create it and then call FormatByJSON. Each list stays null until a non-empty array for
 * it is parsed.
 */
package com.allavio.android.goods.entity.coupon;

import com.allavio.android.goods.entity.bottomDialog.template.template2011.Template2011ActivityEntity;
import com.allavio.android.goods.entity.bottomDialog.template.template2011.Template2011ItemEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * * items
 * *	// 单个商品里的优惠券列表
 * * activity
 * *   //  活动标签
 */
public class GoodsDetailsCouponMainEntity {
    private List<Template2011ItemEntity> items;
    private List<Template2011ActivityEntity> activity;

    public List<Template2011ItemEntity> getItems() {
        return items;
    }

    public void setItems(List<Template2011ItemEntity> itemEntityList) {
        this.items = itemEntityList;
    }

    public List<Template2011ActivityEntity> getActivity() {
        return activity;
    }

    public void setActivity(List<Template2011ActivityEntity> activityEntityList) {
        this.activity = activityEntityList;
    }

    public void FormatByJSON(JSONObject json) {
        if (json != null) {
            //items[]              单个商品里的优惠券列表
            JSONArray itemArray = json.optJSONArray("items");
            // An absent or empty array leaves items as it was, which is null on a fresh object, so
            // callers must null-check getItems. A non-empty array replaces the whole list.
            if (itemArray != null && itemArray.length() > 0) {
                items = new ArrayList<>();
                for (int i = 0; i < itemArray.length(); i++) {
                    // A non-object entry gives null from optJSONObject. The single-argument
                    // constructor then still gives item type 0 but skips all coupon field reads.
                    items.add(new Template2011ItemEntity(itemArray.optJSONObject(i)));
                }
            }
            //activity[] 			活动标签
            JSONArray activityArray = json.optJSONArray("activity");
            if (activityArray != null && activityArray.length() > 0) {
                activity = new ArrayList<>();
                for (int i = 0; i < activityArray.length(); i++) {
                    Template2011ActivityEntity entity = new Template2011ActivityEntity();
                    entity.FormatByJSON(activityArray.optJSONObject(i));
                    // Set after parsing, so activity tags carry item type 1 while coupons from
                    // items carry 0.
                    entity.setItemType(1);
                    activity.add(entity);
                }
            }
        }
    }
}
