/*
 * Parses the periodic-buy wallet-deduction bottom dialog from org.json into one flat, mixed list.
 * FormatByJSON reads title and type, then fills items with every activity entry followed by every
 * wallet item entry. Readers tell the rows apart by their item type.
 */
package com.allavio.android.app.goods.entity.bottomDialog.template;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.entity.bottomDialog.template.template2011.Template2011ActivityEntity;
import com.allavio.android.app.goods.entity.bottomDialog.template.template2011.Template2011ItemEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 周期购 钱包扣款：活动（itemType 1）在前，钱包码（itemType 0）在后；type 为领券时提交的类型
 */
public class BottomDialogTemplate2011 extends BasicTemplateEntity {

    private String title;
    private String type;
    /**
     * The list is final and created once. getItems returns this same instance, so a later
     * FormatByJSON call changes the list callers already hold.
     */
    private final List<BasicEntity> items = new ArrayList<>();

    @Override
    public void FormatByJSON(JSONObject object) {
        // A null object returns before the base class is called and leaves title, type and items
        // unchanged.
        if (object == null) {
            return;
        }
        super.FormatByJSON(object);
        title = object.optString("title");
        type = object.optString("type");
        // Clearing first stops a second FormatByJSON call from appending rows after the earlier
        // ones.
        items.clear();
        JSONArray activityArray = object.optJSONArray("activity");
        if (activityArray != null) {
            for (int i = 0; i < activityArray.length(); i++) {
                Template2011ActivityEntity activityEntity = new Template2011ActivityEntity();
                activityEntity.FormatByJSON(activityArray.optJSONObject(i));
                // The item type is set after FormatByJSON, so whatever the parse leaves, the row
                // ends up marked 1.
                activityEntity.setItemType(1);
                items.add(activityEntity);
            }
        }
        JSONArray itemsArray = object.optJSONArray("items");
        if (itemsArray != null) {
            for (int i = 0; i < itemsArray.length(); i++) {
                // Wallet items are built by their JSON constructor and keep whatever item type it
                // sets. With two activities and three items the list holds five rows, and the
                // activities sit at indexes 0 and 1.
                items.add(new Template2011ItemEntity(itemsArray.optJSONObject(i)));
            }
        }
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public List<BasicEntity> getItems() {
        return items;
    }
}
