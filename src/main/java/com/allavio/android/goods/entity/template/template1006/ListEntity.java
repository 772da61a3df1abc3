/*
 * Plain data holder for one labelled row, a name and its value, with no checks; both fields start
 * as null.
 */
package com.allavio.android.goods.entity.template.template1006;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * 商详基本信息的一行：名称与对应的值
 */
public class ListEntity extends BasicEntity {
    /**
     * 名称
     */
    private String name;
    /**
     * 值
     */
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
