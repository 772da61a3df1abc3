/*
 * Holds a list of EntityExpert entries for one template block; setValue keeps the caller's list,
 * and getValue returns it as is.
 */
package com.allavio.android.app.entity.templeteindex;

import java.util.ArrayList;

/**
 * 专家问答
 */
public class EntityTemplete24 extends EntityBasicTemplete {

    private ArrayList<EntityExpert> value;

    public ArrayList<EntityExpert> getValue() {
        return value;
    }

    public void setValue(ArrayList<EntityExpert> value) {
        this.value = value;
    }
}
