/*
 * Holds one of the two columns of template 29: the increment, the current value, a label and the
 * tap target.
 */
package com.allavio.android.user.entity.template;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;

/**
 * 模板29（积分与钱包资产）左右两栏之一：增量、数值、名称及点击跳转
 */
public class TemplateEntityData29 extends BasicEntity {
    /**
     * Kept as a string, so it is shown as sent. The class declares no parser of its own; values
     * arrive through the setters.
     */
    private String incnum;
    private String value;
    private String name;
    /**
     * Null until setTarget is called.
     */
    private EntityAdvInfo target;

    public String getIncnum() {
        return incnum;
    }

    public void setIncnum(String incnum) {
        this.incnum = incnum;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }
}
