/*
 * Groups activity entries into one hot-activity block. It is built either by parsing a JSON
 * object's children array or by taking up to three entries from an existing list. getSize and
 * isHasInfos override base-class hooks and report on the children list, which getInfos and
 * getChildren both return live.
 */
package com.allavio.android.app.entity.goods.type;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EntityGoodsActivityHot extends BasicEntity {

    private List<EntityGoodsActivityInfo> children = new ArrayList<EntityGoodsActivityInfo>();

    public EntityGoodsActivityHot() {
        super();
    }

    public EntityGoodsActivityHot(JSONObject data) {
        FormatByJSON(data);
    }

    @Override
    public void FormatByJSON(JSONObject data) {
        // Base parsing runs first. Entries are then appended to the current list without clearing
        // it, so a second FormatByJSON call adds to the first call's entries.
        super.FormatByJSON(data);
        if (data != null) {
            JSONArray children = data.optJSONArray("children");
            if (children != null && children.length() > 0) {
                for (int i = 0; i < children.length(); i++) {
                    // A non-object element yields null here. The entry built from it keeps its
                    // defaults: an empty title and a null adv.
                    this.children.add(new EntityGoodsActivityInfo(children.optJSONObject(i)));
                }
            }
        }
    }

    @Override
    public int getSize() {
        return isHasInfos() ? children.size() : 0;
    }

    @Override
    public boolean isHasInfos() {
        // Null-checked because the setters accept any list, including null. getSize relies on this
        // to return 0 instead of throwing.
        return children != null && !children.isEmpty();
    }

    public List<EntityGoodsActivityInfo> getInfos() {
        return children;
    }

    public EntityGoodsActivityHot(String title, List<EntityGoodsActivityInfo> children) {
        if (children != null && !children.isEmpty()) {
            this.children.clear();
            // Caps the block at three entries: five inputs give the first three, and two inputs
            // give both.
            int num = 3;
            if (children.size() < num) {
                num = children.size();
            }
            for (int i = 0; i < num; i++) {
                this.children.add(children.get(i));
            }
        }
    }

    public List<EntityGoodsActivityInfo> getChildren() {
        return children;
    }

    public void setChildren(List<EntityGoodsActivityInfo> children) {
        this.children = children;
    }

    public void setInfos(List<EntityGoodsActivityInfo> children) {
        this.children = children;
    }
}
