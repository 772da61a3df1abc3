/*
 * Template whose data is a list of TemplateItemModel2 items; the field is declared as ArrayList
 * rather than List, so setData accepts only that class or its subclasses.
 */
package com.allavio.android.opgc.model.template;

import com.allavio.android.opgc.model.base.BasicTemplateEntity;
import com.allavio.android.opgc.model.template.template2.TemplateItemModel2;

import java.util.ArrayList;

public class TemplateModel2 extends BasicTemplateEntity {
    private ArrayList<TemplateItemModel2> data;

    public ArrayList<TemplateItemModel2> getData() {
        return data;
    }

    public void setData(ArrayList<TemplateItemModel2> data) {
        this.data = data;
    }
}
