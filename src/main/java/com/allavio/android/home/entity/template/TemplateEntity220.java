/*
 * Holds an ArrayList of TemplateDataEntity220 as the data of a BasicTemplateEntity; the list is
 * stored by reference and is null until setData runs.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.BasicTemplateEntity;

import java.util.ArrayList;

public class TemplateEntity220 extends BasicTemplateEntity {
    private ArrayList<TemplateDataEntity220> data;

    public ArrayList<TemplateDataEntity220> getData() {
        return data;
    }

    public void setData(ArrayList<TemplateDataEntity220> data) {
        this.data = data;
    }
}
