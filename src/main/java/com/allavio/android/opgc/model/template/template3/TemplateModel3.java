/*
 * Template whose data is a list of ImagesEntity used directly, with no per-item wrapper class,
 * unlike the template models holding TemplateItemModel types.
 */
package com.allavio.android.opgc.model.template.template3;

import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.opgc.model.base.BasicTemplateEntity;

import java.util.ArrayList;

public class TemplateModel3 extends BasicTemplateEntity {
    private ArrayList<ImagesEntity> data;

    public ArrayList<ImagesEntity> getData() {
        return data;
    }

    public void setData(ArrayList<ImagesEntity> data) {
        this.data = data;
    }
}
