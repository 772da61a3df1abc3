/*
 * Holds a list of image lists, where each inner ArrayList is one group of ImagesEntity. The outer
 * list is null until it is set.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.ImagesEntity;

import java.util.ArrayList;

/**
 * Tempate:203的数据类
 */
public class TemplateDataEntity203 {

    private ArrayList<ArrayList<ImagesEntity>> column_images;

    public ArrayList<ArrayList<ImagesEntity>> getColumn_images() {
        return column_images;
    }

    public void setColumn_images(ArrayList<ArrayList<ImagesEntity>> column_images) {
        this.column_images = column_images;
    }
}
