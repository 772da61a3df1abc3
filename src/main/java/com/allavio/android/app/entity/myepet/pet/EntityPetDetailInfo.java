/*
 * Builds a pet detail record from JSON: id, photo, name, birth date and a type taken from a nested
 * object with a value and a label. The type pair is written into ManagerPetDetail first and then
 * read back through its getters. The manager's stored pet type and this entity's type fields
 * therefore come from the same parse.
 */
package com.allavio.android.app.entity.myepet.pet;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.manager.myepet.pet.ManagerPetDetail;

import org.json.JSONObject;

public class EntityPetDetailInfo extends BasicEntity {
    /**
     * Only birth starts as ""; the other fields stay null until FormatByJSON sets them, and they
     * stay null when it gets a null object.
     */
    private String pid, photo, petname, type, birth = "", typelabel;

    public EntityPetDetailInfo(JSONObject jsonObject) {
        this.FormatByJSON(jsonObject);
    }

    /**
     * True only when both the type value and its label are non-empty, so it is false right after
     * resetType.
     */
    public boolean isHasKind() {
        return !TextUtils.isEmpty(getType()) && !TextUtils.isEmpty(getTypelabel());
    }

    public void resetType() {
        setType("");
        setTypelabel("");
    }

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if (null == jsonObject)
            return;
        setPid(jsonObject.optString("pid"));
        setPhoto(jsonObject.optString("photo"));
        setPetname(jsonObject.optString("petname"));
        //记录宠物类型
        ManagerPetDetail.setPetType(jsonObject.optJSONObject("type").optString("value"));
        ManagerPetDetail.setPetVariety(jsonObject.optJSONObject("type").optString("label"));

        setType(ManagerPetDetail.getPetType());
        setTypelabel(ManagerPetDetail.getPetVariety());
        setBirth(jsonObject.optString("birth"));
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPetname() {
        return petname;
    }

    public void setPetname(String petname) {
        this.petname = petname;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Sets both type fields directly, without going through ManagerPetDetail.
     */
    public void setTypeValues(String type, String typelabel) {
        this.type = type;
        this.typelabel = typelabel;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getTypelabel() {
        return typelabel;
    }

    public void setTypelabel(String typelabel) {
        this.typelabel = typelabel;
    }
}
