/*
 * Fills the brand block of a goods detail page from a JSON object: brand title, logo, description
 * and places, plus row text and display flags. Each key is read with org.json opt methods, so a
 * missing key leaves an empty string, or 0 for index. The type key goes to the inherited item type
 * rather than to a field here. A null object skips all of it. Every flag is kept as raw text, so
 * callers must work out its meaning themselves.
 */
package com.allavio.android.app.entity.goods.detial.template;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class EntityGoodsDetailBrand extends BasicEntity {
    private int index = 0;
    private String type_name = "";
    private String title = "";
    private String logo = "";
    private String desc = "";
    /**
     * Read from the origin_place key, separate from product_place below.
     */
    private String origin_place = "";
    private String product_place = "";  //生产地
    private String left_text = "";     //左侧标签名称
    private String right_text = "";     //右侧文字
    private String target = "";        //点击跳转类型
    private String have_more = "";     //是否显示更多箭头
    private String right_arrow = "";   //是否显示尖头
    private String is_show_line = "";   //是否显示底部分割线

    @Override
    public void FormatByJSON(JSONObject item_info) {
        super.FormatByJSON(item_info);
        if (null != item_info) {
            setIndex(item_info.optInt("index"));
            setTitle(item_info.optString("title"));
            setLogo(item_info.optString("logo"));
            setDesc(item_info.optString("desc"));
            setOrigin_place(item_info.optString("origin_place"));
            setProduct_place(item_info.optString("product_place"));

            // Reads type as a number; a text value such as "abc" gives 0.
            setItemType(item_info.optInt("type"));
            setType_name(item_info.optString("type_name"));
            setLeft_text(item_info.optString("left_text"));
            setRight_text(item_info.optString("right_text"));
            // target is kept as plain text here, whereas the experience division entity holds an
            // EntityAdvInfo object.
            setTarget(item_info.optString("target"));
            // have_more, right_arrow and is_show_line are stored as strings, unlike the int
            // is_show_line of the other row entities, so the JSON values "1" and 1 both arrive as
            // the text "1".
            setHave_more(item_info.optString("have_more"));
            setRight_arrow(item_info.optString("right_arrow"));
            setIs_show_line(item_info.optString("is_show_line"));
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getOrigin_place() {
        return origin_place;
    }

    public void setOrigin_place(String origin_place) {
        this.origin_place = origin_place;
    }

    public String getProduct_place() {
        return product_place;
    }

    public void setProduct_place(String product_place) {
        this.product_place = product_place;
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

    public String getLeft_text() {
        return left_text;
    }

    public void setLeft_text(String left_text) {
        this.left_text = left_text;
    }

    public String getRight_text() {
        return right_text;
    }

    public void setRight_text(String right_text) {
        this.right_text = right_text;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getHave_more() {
        return have_more;
    }

    public void setHave_more(String have_more) {
        this.have_more = have_more;
    }

    public String getRight_arrow() {
        return right_arrow;
    }

    public void setRight_arrow(String right_arrow) {
        this.right_arrow = right_arrow;
    }

    public String getIs_show_line() {
        return is_show_line;
    }

    public void setIs_show_line(String is_show_line) {
        this.is_show_line = is_show_line;
    }
}
