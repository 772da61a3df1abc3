/*
 * Wraps the categories list of a template payload; the getter returns the stored list reference
 * itself, or null when none was set.
 */
package com.allavio.android.home.entity.template;

import java.util.ArrayList;

public class TemplateDataEntity213 {
    private ArrayList<TemplateItemCategoriesEntity213> categories;

    public ArrayList<TemplateItemCategoriesEntity213> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<TemplateItemCategoriesEntity213> categories) {
        this.categories = categories;
    }
}
