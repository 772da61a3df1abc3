/*
 * Parses the cart page's icon settings: a base URL from staticUrl, and a map from each key under
 * icons to an EntityCartIcoInfo built with that base. Callers look entries up by key through
 * getIconInfo.
 */
package com.allavio.android.app.entity.cart.icon;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/***
 * 购物车页面上的图标信息实体
 */
public class EntityIconsInfo extends BasicEntity {
    //保存对应的Icon图片信息
    private final HashMap<String, EntityCartIcoInfo> icos = new HashMap<String, EntityCartIcoInfo>();
    private String head="http://static.cart-assets.example/www/cart";
    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if (null != jsonObject) {
            // This must run before the loop, because each icon copies head when it is constructed.
            // A missing staticUrl sets head to empty, and later setHead calls do not reach icons
            // already built.
            setHead(jsonObject.optString("staticUrl"));
            JSONObject icons = jsonObject.optJSONObject("icons");
            if (null != icons) {
                // The map is cleared only when an icons object arrives, so a payload without one
                // keeps the previous entries.
                icos.clear();
                Iterator<String> keys = icons.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    icos.put(key, new EntityCartIcoInfo(head,icons.optJSONObject(key)));
                }
            }
        }
    }
    public EntityCartIcoInfo getIconInfo(String key){
        // Returns null for a key that was not in the last icons object.
        return icos.get(key);
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }
}
