/*
 * Parses one goods entry from a JSON object. text and target sit at the top level, while the
 * photo, subject, two time strings, sale price and right-hand text sit inside a nested buyed
 * object.
 */
package com.allavio.android.user.entity.template;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

import org.json.JSONObject;

/**
 * <p>最近购买的商品模块的数据的处理</p>
 *
 */
public class TemplateItemGoodsEntity21 extends BasicEntity {
    /**
     * The string fields start as empty strings rather than null, so their getters return "" when
     * FormatByJSON never ran or buyed was missing. photo has no such default and stays null unless
     * buyed is present, and target stays null until a non-null object is parsed.
     */
    private String text="";
    private EntityAdvInfo target;
    private ImagesEntity photo;
    private String subject="";
    private String time_text="";
    private String time_date="";
    private String sale_price="";
    private String right_text="";

    /**
     * Base parse runs first. With a non-null object, text is always overwritten (becoming "" when
     * absent) and target is always built, while the buyed fields change only when buyed is an
     * object. For {"text":"A","buyed":{"subject":"B"}} the result is text A and subject B, with
     * empty time, price and right-text strings.
     */
    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if(jsonObject!=null){
            text = jsonObject.optString("text");
            target  = new EntityAdvInfo(jsonObject.optJSONObject("target"));
            JSONObject buyed_json = jsonObject.optJSONObject("buyed");
            if(buyed_json!=null){
                photo = new ImagesEntity(buyed_json.optJSONObject("photo"));
                subject = buyed_json.optString("subject");
                time_text = buyed_json.optString("time_text");
                time_date = buyed_json.optString("time_date");
                sale_price = buyed_json.optString("sale_price");
                right_text = buyed_json.optString("right_text");
            }
        }
    }

    public ImagesEntity getPhoto() {
        return photo;
    }

    public String getRight_text() {
        return right_text;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getSubject() {
        return subject;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public String getText() {
        return text;
    }

    public String getTime_date() {
        return time_date;
    }

    public String getTime_text() {
        return time_text;
    }

    public void setPhoto(ImagesEntity photo) {
        this.photo = photo;
    }

    public void setRight_text(String right_text) {
        this.right_text = right_text;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }
    public void setText(String text) {
        this.text = text;
    }

    public void setTime_date(String time_date) {
        this.time_date = time_date;
    }

    public void setTime_text(String time_text) {
        this.time_text = time_text;
    }
}
