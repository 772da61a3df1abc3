/*
 * Base for product-page modules: FormatByJSON reads the module type, display flag, CSS settings
 * and single-row flag, and also turns the type string into the inherited item type.
 */
package com.allavio.android.goods.entity.basic;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * 模板基类
 */
public class BasicTemplateEntity extends BasicEntity {
    private String type; // 类型：header, mooth, goods, shop, ad100, ad5050, 2150, vdview,
    private String type_name;// 类型：header, mooth, goods, shop, ad100, ad5050, 2150, vdview, trumpet, two_row,
    private String is_show;// 是否显示：1显示,0不显示
    private CssEntity css;
    private boolean is_signal;//该模块是否独占一行，true:占行；false:不占行

    @Override
    public void FormatByJSON(JSONObject data) {
        super.FormatByJSON(data);
        if(null != data){
            type = data.optString("type");
            // The type key must hold a decimal integer such as "3"; an absent key gives an empty
            // string, and any non-numeric text makes Integer.parseInt throw NumberFormatException
            // before the later fields are read.
            setItemType(Integer.parseInt(type));
            type_name = data.optString("type_name");
            is_show = data.optString("is_show");
            css = new CssEntity();
            css.FormatByJSON(data.optJSONObject("css"));
            is_signal = data.optInt("is_signal")==1;
        }
    }
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_name() {
        return type_name;
    }

    public CssEntity getCss() {
        return css;
    }
    public String getIsShow() {
        return is_show;
    }
    /**
     * 判断是否显示
     * @return
     */
    public boolean isShow(){
        // Only the exact string "1" counts as shown; "0", an absent key, or null before parsing
        // all give false.
        return "1".equals(getIsShow());
    }
    public boolean IsSignal() {
        return is_signal;
    }

    public void setIsSignal(boolean is_signal) {
        this.is_signal = is_signal;
    }
}
