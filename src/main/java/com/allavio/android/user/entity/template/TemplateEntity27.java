/*
 * Template bean whose items are a list of lists of ImagesEntity, one inner list per group; the
 * outer list is null until setItems is called.
 */
package com.allavio.android.user.entity.template;

import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.user.entity.basic.BasicTemplateEntity;

import java.util.ArrayList;

public class TemplateEntity27 extends BasicTemplateEntity {
    private ArrayList<ArrayList<ImagesEntity>> items;

    public ArrayList<ArrayList<ImagesEntity>> getItems() {
        return items;
    }

    public void setItems(ArrayList<ArrayList<ImagesEntity>> items) {
        this.items = items;
    }
}
