/*
 * Holds a label/key/remark triple of strings. It is built directly from strings or read out of a
 * JSONObject, either under field names the caller chooses or under the fixed names key, label and
 * remark. toJSONObject writes the three fields back under those fixed names, and toString returns
 * that JSON text, so its output can be read again by the single-argument JSONObject constructor.
 * setCheckByKey and setCheckByLabel set the inherited check flag by exact string comparison.
 */
package com.allavio.android.app.entity.system;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于维护label,key 模型的列表数据封装类
 *
 */
public class EntityLabelKeyInfo extends BasicEntity {

  private String key = "";
  private String label = "";//用户显示的内容
  private String remark = "";

  public EntityLabelKeyInfo() {
    super();
  }


  public EntityLabelKeyInfo(String label) {
    this(label, "");
  }

  /**
   * The field names arrive key first and label second, but setValues takes the label name first,
   * so the two are swapped on the call; the empty remark name leaves the remark untouched.
   */
  public EntityLabelKeyInfo(JSONObject item, String datakey, String datalabel) {
    super();
    setValues(item, datalabel, datakey, "");
  }

  public EntityLabelKeyInfo(JSONObject item, String datakey, String datalabel, String dataremarkkey) {
    super();
    setValues(item, datalabel, datakey, dataremarkkey);
  }

  public EntityLabelKeyInfo(String label, String key) {
    this(label, key, "");
  }

  public EntityLabelKeyInfo(String label, String key, String remark) {
    super();
    this.label = label;
    this.key = key;
    this.remark = remark;
  }

  /**
   * optString returns an empty string for a missing field, so an absent label or key clears the
   * current value. A null item leaves every field as it was, and the remark is read only when a
   * remark field name is given.
   */
  public void setValues(JSONObject item, String datalabel, String datakey, String dataremarkkey) {
    if (item != null) {
      this.setLabel(item.optString(datalabel));
      this.setKey(item.optString(datakey));
      if (!TextUtils.isEmpty(dataremarkkey)) {
        this.setReamrk(item.optString(dataremarkkey));
      }
    }
  }

  public EntityLabelKeyInfo(JSONObject json_entity) {
    super();
    setValues(json_entity);
  }

  /**
   * Reads the same three names that toJSONObject writes, so the two round-trip.
   */
  public void setValues(JSONObject json_entity) {
    if (json_entity != null) {
      setKey(json_entity.optString("key"));
      setLabel(json_entity.optString("label"));
      setReamrk(json_entity.optString("remark"));
    }
  }

  /**
   * 格式为JSON对象
   *
   * @return
   */
  public JSONObject toJSONObject() {
    JSONObject result = new JSONObject();
    try {
      result.put("key", key);
      result.put("label", label);
      result.put("remark", remark);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return result;
  }

  @Override
  public String toString() {

    return toJSONObject().toString();
  }

  public void setCheckByKey(String tmpKey) {
    // equals is false for a null tmpKey, so a null argument clears the check instead of throwing.
    this.setCheck(key.equals(tmpKey));
  }

  public void setCheckByLabel(String tmpLabel) {
    this.setCheck(label.equals(tmpLabel));
  }

  /**
   * 判断当前扩展信息是否为空
   *
   * @return
   */
  public boolean isEmptyRemark() {
    // True for a null remark as well as an empty one.
    return TextUtils.isEmpty(remark);
  }

  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public String getReamrk() {
    return remark;
  }

  public void setReamrk(String remark) {
    this.remark = remark;
  }

}
