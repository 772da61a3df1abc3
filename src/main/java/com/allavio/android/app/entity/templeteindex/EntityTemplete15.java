/*
 * Carries a list of inquiry entries, page settings, two titles and several images for one template
 * block. Each accessor passes values straight through with no validation, copying or default, so
 * unset members read back as null. Unlike EntityTemplete15Container, setList here keeps the
 * caller's list reference instead of making a copy.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.entity.EntityImage;

import java.util.ArrayList;

/**
 * 专家问答
 */
public class EntityTemplete15 extends EntityBasicTemplete {
    /**
     * Shared with whoever called setList, so clearing or editing that list elsewhere changes what
     * this block returns from getList.
     */
    private ArrayList<EntityInquiry> list;
    private String type_name;
    /**
     * The page settings inside are strings and are handed back unparsed; this class does no paging
     * arithmetic.
     */
    private EntityTempletePages pages;
    private EntityImage right_image;// 联系客服图片
    private EntityImage center_image;// 免费咨询图片

    private EntityImage center_left_img;//左边图片
    private String center_title;

    private EntityImage tagy_left_image;
    private EntityImage tagy_bg_image;

    public EntityImage getCenter_image() {
        return center_image;
    }

    public EntityImage getCenter_left_img() {
        return center_left_img;
    }

    public String getCenter_title() {
        return center_title;
    }

    public ArrayList<EntityInquiry> getList() {
        return list;
    }

    public EntityTempletePages getPages() {
        return pages;
    }

    public EntityImage getRight_image() {
        return right_image;
    }

    public EntityImage getTagy_bg_image() {
        return tagy_bg_image;
    }

    public EntityImage getTagy_left_image() {
        return tagy_left_image;
    }

    public String getType_name() {
        return type_name;
    }

    public void setCenter_image(EntityImage center_image) {
        this.center_image = center_image;
    }

    public void setCenter_left_img(EntityImage center_left_img) {
        this.center_left_img = center_left_img;
    }

    public void setCenter_title(String center_title) {
        this.center_title = center_title;
    }

    public void setList(ArrayList<EntityInquiry> list) {
        this.list = list;
    }

    public void setPages(EntityTempletePages pages) {
        this.pages = pages;
    }

    public void setRight_image(EntityImage right_image) {
        this.right_image = right_image;
    }

    public void setTagy_bg_image(EntityImage tagy_bg_image) {
        this.tagy_bg_image = tagy_bg_image;
    }

    public void setTagy_left_image(EntityImage tagy_left_image) {
        this.tagy_left_image = tagy_left_image;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
