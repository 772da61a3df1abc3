/*
 * Holds one Template224ItemEntity as its data payload and adds nothing to its base beyond a getter
 * and setter.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.BasicTemplateEntity;

//type=224
public class TemplateEntity224 extends BasicTemplateEntity {

    private Template224ItemEntity data;

    public Template224ItemEntity getData() {
        return data;
    }

    public void setData(Template224ItemEntity data) {
        this.data = data;
    }

}
