/*
 * Wraps an images list of a template payload; the getter returns the stored list reference itself,
 * or null when none was set.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.ImagesEntity;

import java.util.ArrayList;

public class TemplateDataEntity215 {
    private ArrayList<ImagesEntity> images;

    public ArrayList<ImagesEntity> getImages() {
        return images;
    }

    public void setImages(ArrayList<ImagesEntity> images) {
        this.images = images;
    }
}
