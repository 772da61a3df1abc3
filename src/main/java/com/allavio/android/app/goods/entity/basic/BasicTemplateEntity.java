/*
 * The base entity for a detail page module. It reads the module type, its name, a show flag, css
 * settings and a standalone flag from JSON. The numeric type is also stored as the item type.
 */
package com.allavio.android.app.goods.entity.basic;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class BasicTemplateEntity extends BasicEntity {
    private String type;
    private String type_name;
    private String is_show;
    private CssEntity css;
    //是否是独立的个体
    private boolean is_signal;

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        if(null != json){
            this.type=json.optString("type");
            // type must parse as an int. For example, "3" sets item type 3. A missing key gives
            // "", and parseInt then throws NumberFormatException, so none of the fields after this
            // line are set.
            this.setItemType(Integer.parseInt(this.type));
            this.type_name=json.optString("type_name");
            this.is_show=json.optString("is_show");
            this.css=new CssEntity();
            this.css.FormatByJSON(json.optJSONObject("css"));
            this.is_signal=json.optInt("is_signal")==1?true:false;
        }


    }

    public boolean IsSignal() {
        return is_signal;
    }

    public CssEntity getCss() {
        return css;
    }

    public String getIsShow() {
        return is_show;
    }

    public String getType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

    /**
     * Only the exact string "1" counts as shown; null, "" or "0" all give false.
     */
    public boolean isShow() {
        return "1".equals(getIsShow());
    }

    public void setIsSignal(boolean is_signal) {
        this.is_signal = is_signal;
    }

    public void setType(String type) {
        this.type = type;
    }
}
