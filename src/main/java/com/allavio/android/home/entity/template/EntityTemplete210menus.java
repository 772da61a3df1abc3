/*
 * An ImagesEntity that also carries an EntityIndexLable, so one object gives both the image fields
 * and its label.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.ImagesEntity;
import com.allavio.android.home.entity.index.EntityIndexLable;

public class EntityTemplete210menus extends ImagesEntity {

    private  EntityIndexLable lable;//返回的话题

    public  EntityIndexLable getLable() {
        return lable;
    }
    public  void  setLable(EntityIndexLable lable2){
        this.lable=lable2;
    }
}
