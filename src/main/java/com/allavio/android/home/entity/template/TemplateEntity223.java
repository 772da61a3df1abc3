/*
 * Holds one Template223ItemEntity as its data payload and adds nothing to its base beyond a getter
 * and setter.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.BasicTemplateEntity;

//type=223
public class TemplateEntity223 extends BasicTemplateEntity {

    private Template223ItemEntity data;

    public Template223ItemEntity getData() {
        return data;
    }

    public void setData(Template223ItemEntity data) {
        this.data = data;
    }

}
