/*
 * An activity label that can be used as a SelectableItem: getText gives the label, and the image
 * and EntityAdvInfo target travel with it. Selection is not tracked, because isSelected always
 * returns false and setAutoSelect does nothing. The one-argument constructor creates a label with
 * only its text set.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.home.entity.basic.ImagesEntity;

import app.selection.SelectableItem;

/**
 * t8 返回的活动标签
 */
public class TemplateActivityLabelEntity218 implements SelectableItem {
    private String label;
    private ImagesEntity tag;//选中和未选中状态的图
    private EntityAdvInfo target;//跳转目标

    public TemplateActivityLabelEntity218() {
    }

    public TemplateActivityLabelEntity218(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public ImagesEntity getTag() {
        return tag;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTag(ImagesEntity tag) {
        this.tag = tag;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }


    @Override
    public String getText() {
        // The label is the text a SelectableItem consumer shows, so a label built with the no-arg
        // constructor and never set yields null.
        return label;
    }

    public void setAutoSelect() {
        //暂时不需要实现

    }

    @Override
    public boolean isSelected() {
        // This is constant, whatever has been called before, so any selected look must come from
        // state kept outside this object.
        return false;
    }
}
