/*
 * Flattens one coupon's nested JSON into a single flat entity. It reads the top-level code and
 * sensor, the left block's text and three images, and the right block's text, type, button and
 * corner image. Inside right it also reads a detail block, which may hold an instructions target.
 * The left_, right_ and detail_ prefixes record which JSON object a value came from. The JSON
 * constructors set the item type and then call FormatByJSON, while the no-argument constructor
 * leaves every field null until setters or FormatByJSON run. GoodsDetailsCouponMainEntity builds
 * one of these per entry of its items array.
 */
package com.allavio.android.goods.entity.bottomDialog.template.template2011;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.entity.SensorEntity;

import org.json.JSONObject;

/**
 * 说明：优惠券实体
 * items[]              单个商品里的优惠券列表
 * code                 优惠券code
 * left				每张优惠券的左边显示内容
 * font_color			优惠券文本颜色
 * desc				描述
 * discount_value		优惠值
 * money_img			金额样式
 * bg_img				背景主体
 * top_left_img		第一个图标样式
 * right				优惠券的右边显示内容
 * font_color			优惠券文本颜色
 * desc				优惠券名称
 * type				0 : 可叠加使用； 1 : 不可叠加使用
 * detail			领取的描述
 * time_field		//显示时间段描述    可选择
 * font_color		日期描述文字颜色
 * content			日期描述文字
 * show_detail_arrow  show_detail_arrow 1表示显示条状线，0表示不显示
 * instructions	优惠券说明指按钮跳转
 * button			button
 * right_top_img		右上角区域
 * sensor			优惠券点击神策采集数据点
 */
public class Template2011ItemEntity extends BasicEntity {
    /**
     * Top-level coupon code. It becomes an empty string, not null, when json is parsed but has no
     * code key.
     */
    private String code;
    private String left_font_color;
    private String left_desc;
    private String left_discount_value;
    private ImagesEntity left_money_img;
    private ImagesEntity left_bg_img;
    private ImagesEntity left_top_left_img;
    private String right_font_color;
    private String right_desc;
    private String right_type;
    private String detail_time_field;
    private String detail_font_color;
    private String detail_content;
    /**
     * Kept as the raw string from JSON and not converted to a flag. GoodsDetailsLeftEntity keeps a
     * field of the same name as an int.
     */
    private String detail_show_detail_arrow;
    /**
     * Set only when right.detail.instructions exists, and built from that object's target key.
     * FormatByJSON assigns it directly rather than through setInstructions.
     */
    private EntityAdvInfo instructions = null;//	优惠券说明指按钮跳转

    private EntityWalletButton button;
    //	right_top_img
    private ImagesEntity right_top_img;
    //	sensor			优惠券点击神策采集数据点
    private SensorEntity sensor;


    public Template2011ItemEntity() {

    }

    /**
     * Passes 0 to the BasicEntity constructor where the two-argument form passes itemType, then
     * parses json.
     */
    public Template2011ItemEntity(JSONObject json) {
        super(0);
        FormatByJSON(json);
    }

    /**
     * The item type reaches BasicEntity before parsing, so it is set even when json is null.
     */
    public Template2011ItemEntity(JSONObject json, int itemType) {
        super(itemType);
        FormatByJSON(json);
    }

    @Override
    public void FormatByJSON(JSONObject json) {
        // BasicEntity's parsing runs before this class reads its own keys. A null json skips every
        // read below and leaves all fields unchanged.
        super.FormatByJSON(json);
        if (json != null) {
            setCode(json.optString("code"));
            // A missing or non-object left key gives null from optJSONObject and leaves all six
            // left_ fields untouched. Inside the block, a missing string key becomes "" because
            // optString defaults to that.
            JSONObject leftJSON = json.optJSONObject("left");
            if (leftJSON != null) {
                setLeft_font_color(leftJSON.optString("font_color"));
                setLeft_desc(leftJSON.optString("desc"));
                setLeft_discount_value(leftJSON.optString("discount_value"));
                // Each image is constructed even when its key is absent. In that case the
                // ImagesEntity constructor receives null.
                setLeft_money_img(new ImagesEntity(leftJSON.optJSONObject("money_img")));
                setLeft_bg_img(new ImagesEntity(leftJSON.optJSONObject("bg_img")));
                setLeft_top_left_img(new ImagesEntity(leftJSON.optJSONObject("top_left_img")));
            }

            JSONObject rightJSON = json.optJSONObject("right");
            if (rightJSON != null) {
                setRight_font_color(rightJSON.optString("font_color"));
                setRight_desc(rightJSON.optString("desc"));
                setRight_type(rightJSON.optString("type"));
                // The detail block sits inside right, so its four strings and instructions are
                // read only when both right and right.detail are objects. Example:
                // {"right":{"desc":"A"}} sets right_desc to "A" and right_font_color and
                // right_type to "". It leaves the detail_ fields and instructions as they were.
                JSONObject detailJSON = rightJSON.optJSONObject("detail");
                if (detailJSON != null) {
                    setDetail_time_field(detailJSON.optString("time_field"));
                    setDetail_font_color(detailJSON.optString("font_color"));
                    setDetail_content(detailJSON.optString("content"));
                    setDetail_show_detail_arrow(detailJSON.optString("show_detail_arrow"));

                    JSONObject instructionsJSON = detailJSON.optJSONObject("instructions");
                    // Without an instructions object the earlier value is kept, so reparsing never
                    // clears instructions.
                    if (instructionsJSON != null) {
                        //	优惠券说明指按钮跳转
                        instructions = new EntityAdvInfo(instructionsJSON.optJSONObject("target"));
                    }
                }
                // The button and corner image are built whenever right exists. They sit outside
                // the detail check, so they do not depend on detail being present.
                setButton(new EntityWalletButton(rightJSON.optJSONObject("button")));
                setRight_top_img(new ImagesEntity(rightJSON.optJSONObject("right_top_img")));
            }
            // The sensor is read from the top level, not from left or right. It is replaced on
            // every non-null json, even when the sensor key is missing.
            setSensor(new SensorEntity(json.optJSONObject("sensor")));
        }
    }

    public SensorEntity getSensor() {
        return sensor;
    }

    public void setSensor(SensorEntity sensor) {
        this.sensor = sensor;
    }

    public ImagesEntity getRight_top_img() {
        return right_top_img;
    }

    public void setRight_top_img(ImagesEntity right_top_img) {
        this.right_top_img = right_top_img;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLeft_font_color() {
        return left_font_color;
    }

    public void setLeft_font_color(String left_font_color) {
        this.left_font_color = left_font_color;
    }

    public String getLeft_desc() {
        return left_desc;
    }

    public void setLeft_desc(String left_desc) {
        this.left_desc = left_desc;
    }

    public String getLeft_discount_value() {
        return left_discount_value;
    }

    public void setLeft_discount_value(String left_discount_value) {
        this.left_discount_value = left_discount_value;
    }

    public ImagesEntity getLeft_money_img() {
        return left_money_img;
    }

    public void setLeft_money_img(ImagesEntity left_money_img) {
        this.left_money_img = left_money_img;
    }

    public ImagesEntity getLeft_bg_img() {
        return left_bg_img;
    }

    public void setLeft_bg_img(ImagesEntity left_bg_img) {
        this.left_bg_img = left_bg_img;
    }

    public ImagesEntity getLeft_top_left_img() {
        return left_top_left_img;
    }

    public void setLeft_top_left_img(ImagesEntity left_top_left_img) {
        this.left_top_left_img = left_top_left_img;
    }

    public String getRight_font_color() {
        return right_font_color;
    }

    public void setRight_font_color(String right_font_color) {
        this.right_font_color = right_font_color;
    }

    public String getRight_desc() {
        return right_desc;
    }

    public void setRight_desc(String right_desc) {
        this.right_desc = right_desc;
    }

    public String getRight_type() {
        return right_type;
    }

    public void setRight_type(String right_type) {
        this.right_type = right_type;
    }

    public String getDetail_time_field() {
        return detail_time_field;
    }

    public void setDetail_time_field(String detail_time_field) {
        this.detail_time_field = detail_time_field;
    }

    public String getDetail_font_color() {
        return detail_font_color;
    }

    public void setDetail_font_color(String detail_font_color) {
        this.detail_font_color = detail_font_color;
    }

    public String getDetail_content() {
        return detail_content;
    }

    public void setDetail_content(String detail_content) {
        this.detail_content = detail_content;
    }

    public String getDetail_show_detail_arrow() {
        return detail_show_detail_arrow;
    }

    public void setDetail_show_detail_arrow(String detail_show_detail_arrow) {
        this.detail_show_detail_arrow = detail_show_detail_arrow;
    }

    public EntityWalletButton getButton() {
        return button;
    }

    public void setButton(EntityWalletButton button) {
        this.button = button;
    }

    public EntityAdvInfo getInstructions() {
        return instructions;
    }

    public void setInstructions(EntityAdvInfo instructions) {
        this.instructions = instructions;
    }
}
