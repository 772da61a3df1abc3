/*
 * Parses one category entry from JSON into string fields and an EntityAdvInfo target. It also
 * builds a comparison key and a debug string from those fields. EntityGoodsTypeHot holds these as
 * its children.
 */
package com.allavio.android.app.entity.goods.type;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;

import org.json.JSONObject;

public class EntityGoodsTypeInfo extends BasicEntity {

    private String photo = "";
    private String cateid = "";
    private String ownerid = "";
    /**
     * FormatByJSON never reads a type key, so type stays empty unless setType is called.
     */
    private String type = "";
    private String id = "";
    private String id_param = "";
    private String name = "";
    /**
     * Null until the first parse with non-null data, which assigns a new EntityAdvInfo every time.
     */
    private EntityAdvInfo target = null;

    public EntityGoodsTypeInfo() {
    }

    public EntityGoodsTypeInfo(JSONObject data) {
        FormatByJSON(data);
    }

    @Override
    public void FormatByJSON(JSONObject data) {
        super.FormatByJSON(data);
        if (data != null) {
            setPhoto(data.optString("photo"));
            setCateid(data.optString("cateid"));
            setOwnerid(data.optString("ownerid"));
            setId(data.optString("id"));
            setName(data.optString("name"));
            setId_param(data.optString("id_param"));
            // A new EntityAdvInfo replaces the old one on every parse. When target is missing or
            // not an object, optJSONObject passes null to its constructor.
            target = new EntityAdvInfo(data.optJSONObject("target"));
        }
    }

    @Override
    public String Tocompare() {
        // For id_param 7, name Cat and photo p.png, the key is 7:Cat:p.png. Empty fields leave
        // adjacent colons.
        StringBuffer buffer = new StringBuffer();
        buffer.append(id_param);
        buffer.append(":");
        buffer.append(name);
        buffer.append(":");
        buffer.append(photo);
        return buffer.toString();
    }

    public String getPhoto() {
        return photo;
    }

    public String getCateid() {
        return cateid;
    }


    public String getOwnerid() {
        return ownerid;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }


    public String getId_param() {
        return id_param;
    }


    public String getName() {
        return name;
    }


    public void setPhoto(String photo) {
        this.photo = photo;
    }


    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    public void setOwnerid(String ownerid) {
        this.ownerid = ownerid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }


    public void setId_param(String id_param) {
        this.id_param = id_param;
    }

    public void setName(String name) {
        this.name = name;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    @Override
    public String toString() {
        // Lists every string field but leaves out target.
        return "EntityGoodsTypeInfo{" +
                "photo='" + photo + '\'' +
                ", cateid='" + cateid + '\'' +
                ", ownerid='" + ownerid + '\'' +
                ", type='" + type + '\'' +
                ", id='" + id + '\'' +
                ", id_param='" + id_param + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
