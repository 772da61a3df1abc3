/*
 * One goods item holding an id, subject, sold text, photo and target. FormatByJSON first passes
 * the object to BasicEntity, then returns early on null. It reads the strings with optString and
 * builds photo and target only when their keys exist, so those two stay null otherwise. The
 * fastjson constructor converts its input through JSON text into org.json. Any exception in that
 * step is caught and ignored, leaving the fields as they were set so far.
 */
package com.allavio.android.app.goods.entity.hourarrive;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

import org.json.JSONObject;

public class LocalDeliveryGoodsEntity extends BasicEntity {
    private String gid;
    private ImagesEntity photo;
    private String sold;
    private String subject;
    private EntityAdvInfo target;

    public LocalDeliveryGoodsEntity() {

    }

    /**
     * 转换JSON生成对象</br>
     */
    @Override
    public void FormatByJSON(JSONObject object) {
        super.FormatByJSON(object);
        if (object == null) {
            return;
        }
        // optString gives an empty string for a missing key, so gid, subject and sold are non-null
        // once a non-null object is read.
        this.gid = object.optString("gid");
        this.subject = object.optString("subject");
        // has() only checks that the key exists; if the value is not an object, optJSONObject
        // yields null and that null is passed to ImagesEntity.
        if (object.has("photo"))
            this.photo = new ImagesEntity(object.optJSONObject("photo"));
        this.sold = object.optString("sold");
        if (object.has("target"))
            this.target = new EntityAdvInfo(object.optJSONObject("target"));
    }


    public String getGid() {
        return gid;
    }

    public ImagesEntity getPhoto() {
        return photo;
    }

    public String getSold() {
        return sold;
    }

    public String getSubject() {
        return subject;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setPhoto(ImagesEntity photo) {
        this.photo = photo;
    }

    public void setSold(String sold) {
        this.sold = sold;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    public LocalDeliveryGoodsEntity(JSONObject json) {
        FormatByJSON(json);
    }

    public LocalDeliveryGoodsEntity(com.alibaba.fastjson.JSONObject object) {
        try {
            FormatByJSON(new JSONObject(object.toJSONString()));
        } catch (Exception e) {
        }
    }
}
