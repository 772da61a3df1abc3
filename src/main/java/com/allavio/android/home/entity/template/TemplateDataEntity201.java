/*
 * Data for one template: a background image string, a list of images, a menu column count, menu
 * items, notices and a propagate image list. getBgColors is the only method that derives anything;
 * it turns the image list into colour ints.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.ImagesEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtils2;

/**
 * 数据
 */
public class TemplateDataEntity201 {
    private String bg_image;
    private List<ImagesEntity> images;
    /**
     * An int read as 0 when the data does not set it.
     */
    private int menu_column;
    private ArrayList<TemplateItemMenusEntity201>  menus;
    private List<TemplateItemNoticesEntity201> notices;
    private ArrayList<ImagesEntity> propagate;

    /**
     * Builds a new list with one entry per image, in the same order, taking each value from
     * getBgColorInt and logging the raw bgcolor first. If images is null, the result is an empty
     * list, never null.
     */
    public List<Integer> getBgColors(){
        List<Integer> colors = new ArrayList<>();
        if(images != null) {
            for (ImagesEntity image : images) {
                LogUtils2.logInfo( "----getBgColors---"+image.getBgcolor());
                colors.add(image.getBgColorInt());
            }
        }
        return colors;
    }


    public String getBg_image() {
        return bg_image;
    }

    public List<ImagesEntity> getImages() {
        return images;
    }

    public int getMenu_column() {
        return menu_column;
    }

    public ArrayList<TemplateItemMenusEntity201> getMenus() {
        return menus;
    }

    public List<TemplateItemNoticesEntity201> getNotices() {
        return notices;
    }

    public ArrayList<ImagesEntity> getPropagate() {
        return propagate;
    }

    public void setBg_image(String bgimage) {
        bg_image=bgimage;
    }

    public void setImages(List<ImagesEntity> images2) {
        images=images2;
    }

    public void setMenu_column(int menucolumn) {
        menu_column=menucolumn;
    }

    public void setMenus(ArrayList<TemplateItemMenusEntity201> menus2) {
        menus=menus2;
    }

    public void setNotices(List<TemplateItemNoticesEntity201> notices2) {
        notices=notices2;
    }

    public void setPropagate(ArrayList<ImagesEntity> propagate2) {
        propagate=propagate2;
    }
}
