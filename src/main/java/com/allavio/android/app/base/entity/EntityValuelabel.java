/*
 * Pairs a value with a display label, plus a first-name tag, a name, a target and a service check
 * flag. JSON parsing fills the value, label and checked state, and optionally the tag.
 */
package com.allavio.android.app.base.entity;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class EntityValuelabel extends BasicEntity {
    private EntityAdvInfo target;
    /**
     * Starts as "#". setFirstNameIsNull replaces it only when it is empty, for example after
     * setValues read a missing key.
     */
    private String FirstName = "#";
    private String label = "";
    private String name = "";
    private boolean isCheckByService = false;
    private String value = "";

    public EntityValuelabel() {
    }

    public String getFirstName() {
        return this.FirstName;
    }

    public String getLabel() {
        return this.label;
    }

    public String getName() {
        return this.name;
    }

    public EntityAdvInfo getTarget() {
        return this.target;
    }

    public String getValue() {
        return this.value;
    }

    public boolean isCheckByService() {
        return this.isCheckByService;
    }

    public void setCheckByService(boolean isCheckByService) {
        this.isCheckByService = isCheckByService;
    }

    public void setFirstName(String str) {
        this.FirstName = str;
    }

    public void setFirstNameIsNull(String str) {
        if (TextUtils.isEmpty(this.FirstName)) {
            this.FirstName = str;
        }
    }

    /**
     * Passes an empty tag name, so FirstName keeps "#".
     */
    public EntityValuelabel(JSONObject object, String valueName, String labelName) {
        setValues(object, valueName, labelName, "");
    }

    public EntityValuelabel(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public void setLabel(String str) {
        this.label = str;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setTarget(EntityAdvInfo entityAdvInfo) {
        this.target = entityAdvInfo;
    }

    public void setValue(String str) {
        this.value = str;
    }

    public EntityValuelabel(JSONObject object, String valueName, String labelName, String firstNameName) {
        setValues(object, valueName, labelName, firstNameName);
    }

    /**
     * Ignores null or empty input and returns this, so calls can be chained.
     */
    public EntityValuelabel setFirstNamereturn(String str) {
        if (!TextUtils.isEmpty(str)) {
            this.FirstName = str;
        }
        return this;
    }

    /**
     * Reads the value and label under names the caller chooses. Check state becomes true only when
     * "checked" equals 1; 0, 2 or a missing key give false. The tag is read only when
     * firstNameName is non-empty, otherwise the current one stays. A null object changes nothing.
     */
    public void setValues(JSONObject object, String valueName, String labelName, String firstNameName) {
        if (object != null) {
            setValue(object.optString(valueName));
            setLabel(object.optString(labelName));
            boolean checked = false;
            if (object.optInt("checked") == 1) {
                checked = true;
            }
            setCheck(checked);
            if (!TextUtils.isEmpty(firstNameName)) {
                setFirstName(object.optString(firstNameName));
            }
        }
    }
}
