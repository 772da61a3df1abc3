package app.model;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 列表项Model
 * */
public class DialogListItem {
    private String key = "";
    private String value = "";
    private String remark = "";
    /**
     * 描述：是否启用
     * */
    private boolean enabled = false;

    /**
     *
     * @param key
     * @param value
     * @param remark
     */
    public DialogListItem(String key, String value, String remark) {
        super();
        setKey(key);
        setValue(value);
        setRemark(remark);
    }
    public DialogListItem() {
        super();
    }

    /**
     * @return the key
     */
    public String getKey() {
        return key;
    }
    /**
     * @return the value
     */
    public String getValue() {
        return value;
    }
    /**
     * @return the remark
     */
    public String getRemark() {
        return remark;
    }
    /**
     * 描述：获取是否启用
     * @return
     * */
    public boolean getEnabled(){
        return this.enabled;
    }
    /**
     * 描述：检查备注是否为空
     * @return
     * */
    public boolean isRemarkEmpty(){
        return TextUtils.isEmpty(remark);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    /**
     * @param key the key to set
     */
    public void setKey(String key) {
        this.key = key;
    }
    /**
     * @param remark the remark to set
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }
    /**
     * @param value the value to set
     */
    public void setValue(String value) {
        this.value = value;
    }

    public JSONObject toJson(){
        JSONObject object = new JSONObject();
        try {
            object.put("key", key);
            object.put("value", value);
            object.put("remark", remark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public String toString() {
        return toJson().toString();
    }
}
