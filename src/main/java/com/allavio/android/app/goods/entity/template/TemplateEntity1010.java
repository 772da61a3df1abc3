/*
 * Model for a multi-item discount template filled by FormatByJSON. Title, sub title and tip text
 * are always reset from the JSON through their setters, while the sub image and target are created
 * only when their keys exist. The discount list is created once, then cleared and refilled with
 * one DiscountBean per array element on each parse.
 */
package com.allavio.android.app.goods.entity.template;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.entity.template.template1010.DiscountBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;

/**
 * 多件折扣
 *
 * @filename TemplateEntity1010.java
 **/
public class TemplateEntity1010 extends BasicTemplateEntity {

    private String title;
    private String sub_title;
    private String tip_text;
    private ImagesEntity sub_img;
    private EntityAdvInfo target;
    private List<DiscountBean> discount;


    @Override
    public void FormatByJSON(JSONObject base) {
        // The parent parse runs first and also receives a null base.
        super.FormatByJSON(base);
        if (null != base) {
            // optString gives an empty string for a missing key, so these three fields are never
            // null after a non-null parse.
            setTitle(base.optString("title"));
            setTip_text(base.optString("tip_text"));
            setSub_title(base.optString("sub_title"));
            // has() only checks that the key exists. A non-object value still creates the entity,
            // whose FormatByJSON then receives null.
            if (base.has("sub_img")) {
                sub_img = new ImagesEntity();
                sub_img.FormatByJSON(base.optJSONObject("sub_img"));
            }
            if (base.has("target")) {
                target = new EntityAdvInfo();
                target.FormatByJSON(base.optJSONObject("target"));
            }
            final JSONArray itemArray = base.optJSONArray("discount");
            // Creating the list lazily means getDiscount is never null after a non-null parse,
            // even when the discount array is absent.
            if (discount == null) {
                discount = new ArrayList<>();
            }
            // Clearing reuses the same list object. A list obtained earlier from getDiscount, or
            // handed in through setDiscount, is emptied and refilled in place.
            discount.clear();
            // Elements are added only when isEmptyArray reports false. For example, a
            // three-element array yields three DiscountBean entries, in order.
            if (!StringUtils.isEmptyArray(itemArray)) {
                for (int i = 0; i < itemArray.length(); i++) {
                    // A non-object element reaches the DiscountBean constructor as null.
                    discount.add(new DiscountBean(itemArray.optJSONObject(i)));
                }
            }
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getTip_text() {
        return tip_text;
    }

    public void setTip_text(String tip_text) {
        this.tip_text = tip_text;
    }

    public ImagesEntity getSub_img() {
        return sub_img;
    }

    public void setSub_img(ImagesEntity sub_img) {
        this.sub_img = sub_img;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    public List<DiscountBean> getDiscount() {
        return discount;
    }

    public void setDiscount(List<DiscountBean> discount) {
        this.discount = discount;
    }


}
