/*
 * Model for a discount template parsed by FormatByJSON. Optional top and bottom edges and a target
 * are built when their keys exist. The discount and describle arrays are then turned into lists by
 * two helper methods. Each helper calls the parent FormatListByJson with its array and replaces
 * its list only when that array is non-empty. A missing or empty array keeps the previous list,
 * which is null on a fresh object.
 */
package com.allavio.android.app.goods.entity.template;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.entity.template.template1011.DescribleEntity;
import com.allavio.android.app.goods.entity.template.template1011.DiscountEntity;
import com.allavio.android.app.goods.entity.template.template1011.EdgeEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * describe:优惠
 */

public class TemplateEntity1011 extends BasicTemplateEntity {
    private EdgeEntity top;
    private EdgeEntity bottom;
    private List<DiscountEntity> discount;
    private List<DescribleEntity> describle;
    private EntityAdvInfo target;

    @Override
    public void FormatByJSON(JSONObject base) {
        // The parent parse runs before the null check, so it also sees a null base.
        super.FormatByJSON(base);
        if(null != base){
            // Top and bottom use the no-arg constructor plus FormatByJSON, while target uses the
            // JSON constructor. Either way, a key whose value is not an object passes null in.
            if(base.has("top")){
                top = new EdgeEntity();
                top.FormatByJSON(base.optJSONObject("top"));
            }
            if(base.has("bottom")){
                bottom = new EdgeEntity();
                bottom.FormatByJSON(base.optJSONObject("bottom"));
            }
            if(base.has("target")){
                target = new EntityAdvInfo(base.optJSONObject("target"));
            }
            // Discounts are parsed before describle entries. Because each helper invokes the
            // parent list hook with its own array, that hook runs twice per parse.
            FormatDiscountListByJson(base.optJSONArray("discount"));
            FormatDescribleListByJson(base.optJSONArray("describle"));
        }
    }

    public EdgeEntity getTop() {
        return top;
    }

    public EdgeEntity getBottom() {
        return bottom;
    }

    public List<DiscountEntity> getDiscount() {
        return discount;
    }

    public List<DescribleEntity> getDescrible() {
        return describle;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setTop(EdgeEntity top) {
        this.top = top;
    }

    public void setBottom(EdgeEntity bottom) {
        this.bottom = bottom;
    }


    public void setDiscount(List<DiscountEntity> discount) {
        this.discount = discount;
    }

    public void setDescrible(List<DescribleEntity> describle) {
        this.describle = describle;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    /**
     * 处理模板中的discount对象切数组
     * @param array discount
     */
    public void FormatDiscountListByJson(JSONArray array){
        // This calls super directly, so a subclass override of FormatListByJson would not run
        // here.
        super.FormatListByJson(array);
        if(null != array && array.length() > 0){
            // A fresh list replaces the earlier one only for a non-empty array.
            discount = new ArrayList<>();
            JSONObject entity;
            // Every element is kept, in order, without filtering. For example, two objects yield
            // two DiscountEntity entries, and a non-object element is parsed from null.
            for (int i = 0; i < array.length(); i++) {
                entity = array.optJSONObject(i);
                DiscountEntity discountEntity = new DiscountEntity();
                discountEntity.FormatByJSON(entity);
                discount.add(discountEntity);
            }
        }
    }

    /**
     * 处理模板中的describle对象切数组
     * @param array describle
     */
    public void FormatDescribleListByJson(JSONArray array){
        // This follows the same pattern as the discount helper: the parent hook runs first, then
        // the list is rebuilt only for a non-empty array.
        super.FormatListByJson(array);
        if(null != array && array.length() > 0){
            describle = new ArrayList<>();
            JSONObject entity;
            // Each element becomes one DescribleEntity, in array order.
            for (int i = 0; i < array.length(); i++) {
                entity = array.optJSONObject(i);
                DescribleEntity discountEntity = new DescribleEntity();
                discountEntity.FormatByJSON(entity);
                describle.add(discountEntity);
            }
        }
    }
}
