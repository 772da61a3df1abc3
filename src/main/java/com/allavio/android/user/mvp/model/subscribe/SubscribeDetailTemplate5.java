/*
 * Template 5 holds a left button text with a visibility flag, a button type, an EntityAdvInfo
 * target and a list of items. The constructor sets defaults for the button text and flag. parser
 * passes the current field values as fallbacks, so keys missing from the JSON keep those values.
 * label_list is decoded by fastjson from the array's text.
 */
package com.allavio.android.user.mvp.model.subscribe;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.entity.EntityAdvInfo;

import java.util.List;

import org.json.JSONObject;

public class SubscribeDetailTemplate5 extends BaseSubscribeEntity<SubscribeDetailTemplate5> {
    private String left_button;
    private int left_show;
    private EntityAdvInfo target;
    private List<SubscribeDetailTemplate5Item> label_list;
    private int button_type = 1;


    public SubscribeDetailTemplate5() {
        super(5);
        // Default button text and flag, kept when the JSON lacks these keys.
        left_button = "提前退订";
        left_show = 1;
    }
    public String getLeft_button() {
        return left_button;
    }

    public void setLeft_button(String left_button) {
        this.left_button = left_button;
    }

    public int getLeft_show() {
        return left_show;
    }

    public void setLeft_show(int left_show) {
        this.left_show = left_show;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    @Nullable
    public List<SubscribeDetailTemplate5Item> getLabel_list() {
        return label_list;
    }

    public void setLabel_list(List<SubscribeDetailTemplate5Item> label_list) {
        this.label_list = label_list;
    }

    public int getButton_type() {
        return button_type;
    }

    public void setButton_type(int button_type) {
        this.button_type = button_type;
    }

    @Override
    public SubscribeDetailTemplate5 parser(@NonNull JSONObject template) {
        // The fallback is the current field value, so a second parser call falls back to the
        // values from the first call rather than to the constructor defaults.
        setLeft_button(template.optString("left_button", left_button));
        setLeft_show(template.optInt("left_show", left_show));
        setButton_type(template.optInt("button_type", button_type));
        // The target is rebuilt on each call, even when the key is absent.
        setTarget(new EntityAdvInfo(template.optJSONObject("target")));
        // The array is turned back into text and fastjson builds the items from it; the result may
        // be null, which is why the getter is marked nullable.
        label_list = JSON.parseArray(template.optString("label_list"),SubscribeDetailTemplate5Item.class);
        return this;
    }
}
