/*
 * Parses one coupon-style row from a nested JSON object into flat fields, split into a left block,
 * a right block with its own detail sub-block, and a top-level sensor. The constructors that take
 * JSON run the parse at once, so an instance made that way is filled before it is returned. The
 * no-argument constructor leaves every field at its default until FormatByJSON is called.
 * GoodsDetailsCouponMainEntity builds one of these for each element of its items array, and
 * getters then expose the flat fields.
 */
package com.allavio.android.app.goods.entity.bottomDialog.template.template2011;

import com.allavio.android.app.entity.myepet.wallet.codes.EntityWalletButton;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.entity.SensorEntity;

import org.json.JSONObject;

public class Template2011ItemEntity extends BasicEntity {

    /**
     * Leaves every field null; call FormatByJSON to fill them.
     */
    public Template2011ItemEntity() {
    }

    /**
     * Passes 0 to the base constructor, the same slot the two-argument form fills with itemType,
     * then parses; the coupon main entity uses this form for its items.
     */
    public Template2011ItemEntity(JSONObject jsonObject) {
        super(0);
        FormatByJSON(jsonObject);
    }

    /**
     * Same as the one-argument form but forwards a caller-chosen itemType to the base constructor
     * instead of 0.
     */
    public Template2011ItemEntity(JSONObject jsonObject, int itemType) {
        super(itemType);
        FormatByJSON(jsonObject);
    }

    private String code;
    /**
     * Set only when parsing finds right.detail.instructions, or through its setter; otherwise it
     * stays null or keeps an earlier value.
     */
    private EntityAdvInfo instructions = null;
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
     * Kept as the raw string from JSON, not converted to a number or boolean.
     */
    private String detail_show_detail_arrow;
    private EntityWalletButton button;
    private ImagesEntity right_top_img;
    private SensorEntity sensor;

    public String getCode() {
        return code;
    }

    public String getLeft_font_color() {
        return left_font_color;
    }

    public String getLeft_desc() {
        return left_desc;
    }

    public String getLeft_discount_value() {
        return left_discount_value;
    }

    public ImagesEntity getLeft_money_img() {
        return left_money_img;
    }

    public ImagesEntity getLeft_bg_img() {
        return left_bg_img;
    }

    public ImagesEntity getLeft_top_left_img() {
        return left_top_left_img;
    }

    public String getRight_font_color() {
        return right_font_color;
    }

    public String getRight_desc() {
        return right_desc;
    }

    public String getRight_type() {
        return right_type;
    }

    public String getDetail_time_field() {
        return detail_time_field;
    }

    public String getDetail_font_color() {
        return detail_font_color;
    }

    public String getDetail_content() {
        return detail_content;
    }

    public String getDetail_show_detail_arrow() {
        return detail_show_detail_arrow;
    }

    public EntityWalletButton getButton() {
        return button;
    }

    public ImagesEntity getRight_top_img() {
        return right_top_img;
    }

    public SensorEntity getSensor() {
        return sensor;
    }

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        // A null object skips all parsing below, leaving every field unchanged.
        if (jsonObject != null) {
            setCode(jsonObject.optString("code"));
            // An absent or non-object "left" makes optJSONObject return null, so the six left
            // fields keep their prior values; string fields read through optString become empty
            // strings when a key is missing.
            JSONObject leftObj = jsonObject.optJSONObject("left");
            if (leftObj != null) {
                setLeft_font_color(leftObj.optString("font_color"));
                setLeft_desc(leftObj.optString("desc"));
                setLeft_discount_value(leftObj.optString("discount_value"));
                // An ImagesEntity is built for each image slot even when the nested key is absent,
                // in which case null is passed to its constructor.
                setLeft_money_img(new ImagesEntity(leftObj.optJSONObject("money_img")));
                setLeft_bg_img(new ImagesEntity(leftObj.optJSONObject("bg_img")));
                setLeft_top_left_img(new ImagesEntity(leftObj.optJSONObject("top_left_img")));
            }
            JSONObject rightObj = jsonObject.optJSONObject("right");
            if (rightObj != null) {
                setRight_font_color(rightObj.optString("font_color"));
                setRight_desc(rightObj.optString("desc"));
                setRight_type(rightObj.optString("type"));
                // The detail sub-block is optional inside right; without it the four detail fields
                // and instructions are left untouched, yet button and right_top_img below are
                // still built.
                JSONObject detailObj = rightObj.optJSONObject("detail");
                if (detailObj != null) {
                    setDetail_time_field(detailObj.optString("time_field"));
                    setDetail_font_color(detailObj.optString("font_color"));
                    setDetail_content(detailObj.optString("content"));
                    setDetail_show_detail_arrow(detailObj.optString("show_detail_arrow"));
                    JSONObject instructionsObj = detailObj.optJSONObject("instructions");
                    if (instructionsObj != null) {
                        // Only the nested target object is handed to EntityAdvInfo, and it is
                        // assigned directly rather than through setInstructions; a detail without
                        // instructions leaves the field as it was before.
                        instructions = new EntityAdvInfo(instructionsObj.optJSONObject("target"));
                    }
                }
                setButton(new EntityWalletButton(rightObj.optJSONObject("button")));
                setRight_top_img(new ImagesEntity(rightObj.optJSONObject("right_top_img")));
            }

            // Built for any non-null input, even with no sensor key, in which case its constructor
            // receives null.
            SensorEntity sensor = new SensorEntity(jsonObject.optJSONObject("sensor"));
            setSensor(sensor);
        }
    }

    public EntityAdvInfo getInstructions() {
        return instructions;
    }

    public void setInstructions(EntityAdvInfo instructions) {
        this.instructions = instructions;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLeft_font_color(String left_font_color) {
        this.left_font_color = left_font_color;
    }

    public void setLeft_desc(String left_desc) {
        this.left_desc = left_desc;
    }

    public void setLeft_discount_value(String left_discount_value) {
        this.left_discount_value = left_discount_value;
    }

    public void setLeft_money_img(ImagesEntity left_money_img) {
        this.left_money_img = left_money_img;
    }

    public void setLeft_bg_img(ImagesEntity left_bg_img) {
        this.left_bg_img = left_bg_img;
    }

    public void setLeft_top_left_img(ImagesEntity left_top_left_img) {
        this.left_top_left_img = left_top_left_img;
    }

    public void setRight_font_color(String right_font_color) {
        this.right_font_color = right_font_color;
    }

    public void setRight_desc(String right_desc) {
        this.right_desc = right_desc;
    }

    public void setRight_type(String right_type) {
        this.right_type = right_type;
    }

    public void setDetail_time_field(String detail_time_field) {
        this.detail_time_field = detail_time_field;
    }

    public void setDetail_font_color(String detail_font_color) {
        this.detail_font_color = detail_font_color;
    }

    public void setDetail_content(String detail_content) {
        this.detail_content = detail_content;
    }

    public void setDetail_show_detail_arrow(String detail_show_detail_arrow) {
        this.detail_show_detail_arrow = detail_show_detail_arrow;
    }

    public void setButton(EntityWalletButton button) {
        this.button = button;
    }

    public void setRight_top_img(ImagesEntity right_top_img) {
        this.right_top_img = right_top_img;
    }

    public void setSensor(SensorEntity sensor) {
        this.sensor = sensor;
    }
}
