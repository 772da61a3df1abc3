/*
 * Parses an activity header block from org.json into a background image, three
 * ActivityInformationEntity corners, a CountDownEntity for the bottom right, an EntityAdvInfo
 * target and an activity type string. FormatByJSON runs the base parse, then builds each object
 * part only when its key is present, so absent keys keep earlier values. The setters let callers
 * replace any part afterwards.
 */
package com.allavio.android.goods.entity.template;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.goods.entity.template.template1008.ActivityInformationEntity;
import com.allavio.android.goods.entity.template.template1008.CountDownEntity;

import org.json.JSONObject;

/**
 *  活动信息的动态区头的布局
 *
 */

public class TemplateEntity1008 extends BasicTemplateEntity {

    /**
     * 背景图
     */
    private ImagesEntity background_img;

    /**
     * 左上角的活动信息数据
     */
    private ActivityInformationEntity top_left;
    /**
     * 右上角的活动信息数据
     */
    private ActivityInformationEntity top_right;

    /**
     * 左下角的活动信息数据
     */
    private ActivityInformationEntity bottom_left;

    /**
     * 右下角的数据包装类
     */
    private CountDownEntity bottom_right;

    /**
     * 活动的类型
     */
    private String activity_type;

    /**
     * 活动跳转链接目标地
     */
    private EntityAdvInfo target;

    /**
     * Does nothing beyond the base parse when json is null.
     */
    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        if (json != null){
            //背景图
            if (json.has("background_img")){
                // has() is true even for a non-object value; optJSONObject then gives null, and
                // ImagesEntity is built from that null.
                background_img = new ImagesEntity(json.optJSONObject("background_img"));
            }
            //左上角
            if (json.has("top_left")){
                // The three corners share ActivityInformationEntity and the same
                // has-then-construct rule, each getting a fresh instance per call.
                top_left = new ActivityInformationEntity(json.optJSONObject("top_left"));
            }
            //右上角
            if (json.has("top_right")){
                top_right = new ActivityInformationEntity(json.optJSONObject("top_right"));
            }
            //左下角
            if (json.has("bottom_left")){
                bottom_left = new ActivityInformationEntity(json.optJSONObject("bottom_left"));
            }
            //右下角
            if (json.has("bottom_right")){
                // The bottom right uses CountDownEntity instead of the corner type, but is built
                // under the same rule.
                bottom_right = new CountDownEntity(json.optJSONObject("bottom_right"));
            }
            if (json.has("target")){
                // The target is likewise built only when the key exists.
                target = new EntityAdvInfo(json.optJSONObject("target"));
            }
            // Always assigned, unlike the object parts: a missing key sets an empty string and
            // replaces any earlier value.
            setActivity_type(json.optString("activity_type"));
        }
    }

    public ImagesEntity getBackground_img() {
        return background_img;
    }

    public void setBackground_img(ImagesEntity background_img) {
        this.background_img = background_img;
    }

    public ActivityInformationEntity getTop_left() {
        return top_left;
    }

    public void setTop_left(ActivityInformationEntity top_left) {
        this.top_left = top_left;
    }

    public ActivityInformationEntity getTop_right() {
        return top_right;
    }

    public void setTop_right(ActivityInformationEntity top_right) {
        this.top_right = top_right;
    }

    public ActivityInformationEntity getBottom_left() {
        return bottom_left;
    }

    public void setBottom_left(ActivityInformationEntity bottom_left) {
        this.bottom_left = bottom_left;
    }

    public CountDownEntity getBottom_right() {
        return bottom_right;
    }

    public void setBottom_right(CountDownEntity bottom_right) {
        this.bottom_right = bottom_right;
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

}
