/*
 * Model for an activity template filled by FormatByJSON. After the parent parse, each of seven
 * object sections is built through its JSON constructor only when its key is present, and
 * activity_type is then read as a string. Three corner slots share ActivityInformationEntity,
 * while the bottom-right slot is a countdown. Setters let callers replace any section after
 * parsing.
 */
package com.allavio.android.app.goods.entity.template;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.entity.template.template1008.ActivityInformationEntity;
import com.allavio.android.app.goods.entity.template.template1008.CountDownEntity;
import com.allavio.android.app.goods.entity.template.template1008.FeeEntity;

import org.json.JSONObject;

/**
 * describe:活动模板
 */

public class TemplateEntity1008 extends BasicTemplateEntity{
    private ImagesEntity background_img;
    private ActivityInformationEntity top_left;
    private ActivityInformationEntity top_right;
    private ActivityInformationEntity bottom_left;
    private CountDownEntity bottom_right;
    //活动类型 1:拼团    2：积分抵换
    private String activity_type;
    //右边去理财
    private EntityAdvInfo target;
    /**
     * This FeeEntity comes from the template1008 package and is a different type from the fee used
     * by template 1001.
     */
    private FeeEntity fee;

    @Override
    public void FormatByJSON(JSONObject base) {
        // The parent parse runs before the null check, so it receives null too when base is null.
        super.FormatByJSON(base);
        // A null base skips all section parsing, so every field keeps its earlier value.
        if(null != base){
            // has() only checks that the key exists. If its value is not a JSON object,
            // optJSONObject gives null and that null reaches the constructor.
            if(base.has("background_img")){
                background_img = new ImagesEntity(base.optJSONObject("background_img"));
            }
            // The top-left, top-right and bottom-left slots are parsed the same way and share one
            // entity type. Absent keys keep earlier values, which are null on a fresh object.
            if(base.has("top_left")){
                top_left = new ActivityInformationEntity(base.optJSONObject("top_left"));
            }
            if(base.has("top_right")){
                top_right = new ActivityInformationEntity(base.optJSONObject("top_right"));
            }
            if(base.has("bottom_left")){
                bottom_left = new ActivityInformationEntity(base.optJSONObject("bottom_left"));
            }
            // The bottom-right slot is built as a countdown entity rather than an activity
            // information entity.
            if(base.has("bottom_right")){
                bottom_right = new CountDownEntity(base.optJSONObject("bottom_right"));
            }
            // The target and fee are optional in the same way as the corner slots.
            if (base.has("target")) {
                target = new EntityAdvInfo(base.optJSONObject("target"));
            }
            if (base.has("fee")) {
                fee = new FeeEntity(base.optJSONObject("fee"));
            }
            // Unlike the sections, activity_type is always overwritten. A missing key stores an
            // empty string through optString, not null.
            setActivity_type(base.optString("activity_type"));
        }
    }

    public ImagesEntity getBackground_img() {
        return background_img;
    }

    public ActivityInformationEntity getTop_left() {
        return top_left;
    }

    public ActivityInformationEntity getTop_right() {
        return top_right;
    }

    public ActivityInformationEntity getBottom_left() {
        return bottom_left;
    }

    public CountDownEntity getBottom_right() {
        return bottom_right;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    public FeeEntity getFee() {
        return fee;
    }

    public void setFee(FeeEntity fee) {
        this.fee = fee;
    }

    public void setBackground_img(ImagesEntity background_img) {
        this.background_img = background_img;
    }

    public void setTop_left(ActivityInformationEntity top_left) {
        this.top_left = top_left;
    }

    public void setTop_right(ActivityInformationEntity top_right) {
        this.top_right = top_right;
    }

    public void setBottom_left(ActivityInformationEntity bottom_left) {
        this.bottom_left = bottom_left;
    }

    public void setBottom_right(CountDownEntity bottom_right) {
        this.bottom_right = bottom_right;
    }
}
