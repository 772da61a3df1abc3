/*
 * Holds one background image and a list of images, using the home.entity.basic ImagesEntity type;
 * both fields stay null until their setters run, and the list is kept by reference.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.ImagesEntity;

import java.util.ArrayList;

public class TemplateDataImageEntity{
    private ImagesEntity background_img;

    private ArrayList<ImagesEntity> images;

    public ImagesEntity getBackground_img() {
        return background_img;
    }

    public ArrayList<ImagesEntity> getImages() {
        return images;
    }

    public void setBackground_img(ImagesEntity background_img) {
        this.background_img = background_img;
    }

    public void setImages(ArrayList<ImagesEntity> images) {
        this.images = images;
    }
}
