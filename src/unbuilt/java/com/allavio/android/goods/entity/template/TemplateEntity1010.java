/*
 * Holds one template block with a title, tip text, subtitle, sub image, link target and a list of
 * discount entries, and fills them from JSON in FormatByJSON. The base class parses its share
 * first. The three strings are then read, and the two nested objects are built only when their
 * keys exist. The discount list is then rebuilt in place, so code holding the list from
 * getDiscount sees it cleared and refilled when the entity is parsed again.
 */
package com.allavio.android.goods.entity.template;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.utils.DensityUtils;
import com.allavio.android.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.goods.entity.template.template1010.DiscountBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TemplateEntity1010 extends BasicTemplateEntity {
    private String title;
    private String tip_text;
    private ImagesEntity sub_img;
    private String sub_title;
    private EntityAdvInfo target;
    /**
     * Created on the first parse and reused afterwards, so after FormatByJSON returns it is
     * non-null, though it may be empty.
     */
    private List<DiscountBean> discount;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public List<DiscountBean> getDiscount() {
        return discount;
    }

    public void setDiscount(List<DiscountBean> discount) {
        this.discount = discount;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        if(json!=null){
            // optString yields an empty string rather than null for a missing key, so these three
            // fields hold "" when the JSON lacks them.
            setTitle(json.optString("title"));
            setTip_text(json.optString("tip_text"));
            setSub_title(json.optString("sub_title"));
            // A missing key leaves sub_img or target unchanged, so a reused entity keeps the value
            // from an earlier parse.
            if(json.has("sub_img")){
                sub_img=new ImagesEntity();
                sub_img.FormatByJSON(json.optJSONObject("sub_img"));
            }
            if(json.has("target")){
                target=new EntityAdvInfo();
                target.FormatByJSON(json.optJSONObject("target"));
            }
            JSONArray messages = json.optJSONArray("discount");
            if(discount==null){
                discount=new ArrayList<>();
            }
            // Clearing first makes a repeated parse replace the earlier discounts instead of
            // appending to them.
            discount.clear();
            // Entries are added only when DensityUtils.isEmpty reports the array as non-empty;
            // otherwise the list stays cleared.
            if(!DensityUtils.isEmpty(messages)){
                for(int i = 0;i<messages.length();i++){
                    JSONObject message = messages.optJSONObject(i);
                    discount.add(new DiscountBean(message));
                }
            }
        }
    }

}
