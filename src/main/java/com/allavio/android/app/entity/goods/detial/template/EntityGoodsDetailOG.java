/*
 * Maps a titled list block of a goods detail template: FormatByJSON copies index, type, type_name,
 * target, title and have_more from a server JSON object. It then turns each element of a non-empty
 * list array into an EntityGoodsDetialSame built from that element.
 */
package com.allavio.android.app.entity.goods.detial.template;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.goods.detial.EntityGoodsDetialSame;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class EntityGoodsDetailOG extends BasicEntity {


    private int index=0;
    private String type_name = "";
    private String target = "";
    private String title = "";
    /**
     * Kept as the raw server string; no comparison is made here.
     */
    private String have_more = "";
    /**
     * Stays null when list is absent or empty, so getItemList can return null.
     */
    ArrayList<EntityGoodsDetialSame> itemList = null;

    @Override
    public void FormatByJSON(JSONObject obj) {
        super.FormatByJSON(obj);
        if (obj != null) {

            setIndex(obj.optInt("index"));
            setItemType(obj.optInt("type"));

            setType_name(obj.optString("type_name"));
            setTarget(obj.optString("target"));
            setTitle(obj.optString("title"));

            setHave_more(obj.optString("have_more"));

            // Both conditions are needed to create the list; an empty array leaves itemList null
            // rather than empty.
            if (obj.has("list") && obj.optJSONArray("list").length() > 0) {
                itemList = new ArrayList<EntityGoodsDetialSame>();

                JSONArray jsonarray = obj.optJSONArray("list");
                for (int i = 0; i < jsonarray.length(); i++) {

                    JSONObject jobj = jsonarray.optJSONObject(i);

                    // Each element is passed straight to the EntityGoodsDetialSame constructor, as
                    // null when it is not a JSON object; items keep array order.
                    EntityGoodsDetialSame item = new EntityGoodsDetialSame(jobj);
                    itemList.add(item);
                }
            }
        }
    }


    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHave_more() {
        return have_more;
    }

    public void setHave_more(String have_more) {
        this.have_more = have_more;
    }

    public ArrayList<EntityGoodsDetialSame> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<EntityGoodsDetialSame> itemList) {
        this.itemList = itemList;
    }
}
