/*
 * Holds a list of EntityTrialReport entries for one template block; the list is stored by
 * reference and is null until set.
 */
package com.allavio.android.app.entity.templeteindex;

import java.util.ArrayList;

/**
 * 精选试用
 */
public class EntityTemplete20 extends EntityBasicTemplete{
    private ArrayList<EntityTrialReport> value;

    public ArrayList<EntityTrialReport> getValue() {
        return value;
    }

    public void setValue(ArrayList<EntityTrialReport> value) {
        this.value = value;
    }
}
