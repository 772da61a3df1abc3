/*
 * Holds a named group of EntityGoodsTypeInfo children, filled either by parsing JSON or from an
 * existing list capped at six entries. FormatByJSON sets only the name and the children. id_param,
 * cateid and flag_icon change only through their setters and otherwise stay empty strings. getSize
 * and isHasInfos override base hooks and measure the children list, which getInfos and getChildren
 * both return live.
 */
package com.allavio.android.app.entity.goods.type;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EntityGoodsTypeHot extends BasicEntity {

    private String id_param = "";
    private String cateid = "";
    private String name = "";
    private String flag_icon = "";
    private List<EntityGoodsTypeInfo> children = new ArrayList<EntityGoodsTypeInfo>();

    public EntityGoodsTypeHot() {
        super();
    }

    public EntityGoodsTypeHot(JSONObject data) {
        FormatByJSON(data);
    }

    @Override
    public void FormatByJSON(JSONObject data) {
        // Base parsing runs first. Children are appended without clearing, so parsing the same
        // object again duplicates them.
        super.FormatByJSON(data);
        if (data != null) {
            setName(data.optString("name"));
            JSONArray list = data.optJSONArray("children");
            if (list != null && list.length() > 0) {
                for (int i = 0; i < list.length(); i++) {
                    this.children.add(new EntityGoodsTypeInfo(list.optJSONObject(i)));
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
        // Guards against a null list installed by a setter, so getSize can return 0 instead of
        // throwing.
        return children != null && !children.isEmpty();
    }

    public List<EntityGoodsTypeInfo> getInfos() {
        return children;
    }

    /**
     * The name is stored even when children is null or empty, which leaves the list empty.
     * Otherwise the first entries are added by reference, not cloned.
     */
    public EntityGoodsTypeHot(String name, List<EntityGoodsTypeInfo> children) {
        this.name = name;
        if (children != null && !children.isEmpty()) {
            this.children.clear();
            // Cap of six: ten inputs keep the first six, and three keep all three.
            int num = 6;
            if (children.size() < num) {
                num = children.size();
            }
            for (int i = 0; i < num; i++) {
                this.children.add(children.get(i));
            }
        }
    }


    public String getId_param() {
        return id_param;
    }


    public String getCateid() {
        return cateid;
    }


    public String getName() {
        return name;
    }


    public String getFlag_icon() {
        return flag_icon;
    }


    public void setId_param(String id_param) {
        this.id_param = id_param;
    }


    public void setCateid(String cateid) {
        this.cateid = cateid;
    }


    public void setName(String name) {
        this.name = name;
    }


    public void setFlag_icon(String flag_icon) {
        this.flag_icon = flag_icon;
    }

    public List<EntityGoodsTypeInfo> getChildren() {
        return children;
    }

    public void setChildren(List<EntityGoodsTypeInfo> children) {
        this.children = children;
    }

    public void setInfos(List<EntityGoodsTypeInfo> children) {
        this.children = children;
    }
}
