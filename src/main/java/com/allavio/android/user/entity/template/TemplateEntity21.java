/*
 * Parses a response object into a list of TemplateItemHeaderEntity21, one per element of
 * data.items. The constructor runs the parse at once, so an instance is populated as soon as it is
 * created.
 */
package com.allavio.android.user.entity.template;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TemplateEntity21 extends BasicEntity {
    private List<TemplateItemHeaderEntity21> items;

    public TemplateEntity21(JSONObject jsonObject) {
        FormatByJSON(jsonObject);
    }

    /**
     * Runs the base parse first, then walks data.items in array order. If the response, data or
     * the array is missing, or the array is empty, items is left untouched. On a fresh object that
     * means items stays null, not an empty list.
     */
    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if (jsonObject != null) {
            JSONObject data = jsonObject.optJSONObject("data");
            if (data != null) {
                JSONArray array = data.optJSONArray("items");
                if (array != null && array.length() > 0) {
                    items = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        TemplateItemHeaderEntity21 templateHeaderEntity = new TemplateItemHeaderEntity21();
                        templateHeaderEntity.FormatByJSON(array.optJSONObject(i));
                        items.add(templateHeaderEntity);
                    }
                }
            }
        }
    }

    public List<TemplateItemHeaderEntity21> getItems() {
        return items;
    }

    public void setItems(List<TemplateItemHeaderEntity21> items) {
        this.items = items;
    }

}
