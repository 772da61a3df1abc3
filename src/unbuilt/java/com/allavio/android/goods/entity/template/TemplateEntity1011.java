/*
 * Models a template block with top and bottom edge parts, a link target, and two lists, discount
 * and describle, all parsed from JSON. FormatByJSON lets the base class parse first and builds
 * each nested object only when its key is present. It then hands the two arrays to
 * FormatDiscountListByJson and FormatDescribleListByJson. Each list method passes the array to the
 * base FormatListByJson before building a fresh list of parsed entries.
 */
package com.allavio.android.goods.entity.template;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.goods.entity.template.template1011.DescribleEntity;
import com.allavio.android.goods.entity.template.template1011.DiscountEntity;
import com.allavio.android.goods.entity.template.template1011.EdgeEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TemplateEntity1011 extends BasicTemplateEntity {
    private EdgeEntity top;
    private EdgeEntity bottom;

    private EntityAdvInfo target;

    private List<DiscountEntity> discount;

    private List<DescribleEntity> describle;

    public EdgeEntity getTop() {
        return top;
    }

    public void setTop(EdgeEntity top) {
        this.top = top;
    }

    public EdgeEntity getBottom() {
        return bottom;
    }

    public void setBottom(EdgeEntity bottom) {
        this.bottom = bottom;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    public List<DiscountEntity> getDiscount() {
        return discount;
    }

    public void setDiscount(List<DiscountEntity> discount) {
        this.discount = discount;
    }

    public List<DescribleEntity> getDescrible() {
        return describle;
    }

    public void setDescrible(List<DescribleEntity> describle) {
        this.describle = describle;
    }

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        if(json!=null){
            if(json.has("top")){
                top= new EdgeEntity();
                top.FormatByJSON(json.optJSONObject("top"));
            }
            if(json.has("bottom")){
                bottom=new EdgeEntity();
                bottom.FormatByJSON(json.optJSONObject("bottom"));
            }

            if(json.has("target")){
                // Unlike top and bottom, the target is built by passing its JSON to the
                // EntityAdvInfo constructor instead of calling FormatByJSON afterwards.
                target=new EntityAdvInfo(json.optJSONObject("target"));
            }

            // optJSONArray returns null when the key is missing or not an array, and both list
            // methods handle a null argument.
            FormatDiscountListByJson(json.optJSONArray("discount"));
            FormatDescribleListByJson(json.optJSONArray("describle"));

        }
    }
    /**
     * Replaces discount with a new list holding one DiscountEntity per array element, in array
     * order. An array of three objects yields a list of size 3. A null or empty array leaves
     * discount as it was, which is null on a new object.
     */
    public void FormatDiscountListByJson(JSONArray messages){
        super.FormatListByJson(messages);
        if(messages!=null&&messages.length()>0){
            discount = new ArrayList<DiscountEntity>();
            for (int i=0 ;i<messages.length();i++){
                JSONObject jsonObject = messages.optJSONObject(i);
                DiscountEntity temp = new DiscountEntity();
                temp.FormatByJSON(jsonObject);
                discount.add(temp);
            }
        }
    }
    /**
     * Works like FormatDiscountListByJson but for the describle array, with the same handling of
     * null and empty input.
     */
    public void FormatDescribleListByJson(JSONArray messages){
        super.FormatListByJson(messages);
        if(messages!=null&&messages.length()>0){
            describle = new ArrayList<DescribleEntity>();
            for (int i=0 ;i<messages.length();i++){
                JSONObject jsonObject = messages.optJSONObject(i);
                DescribleEntity temp = new DescribleEntity();
                temp.FormatByJSON(jsonObject);
                describle.add(temp);
            }
        }
    }

}
