/*
 * Holds the data for one index template block: public-welfare statistics, several images, a type
 * name and a list of brand business entries. Every member is a plain getter or setter, and no
 * setter checks or copies its argument. Strings are stored exactly as set, and null stays null.
 * List and image arguments are kept by reference, so the caller and this object share the same
 * instances after a set.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.entity.EntityImage;

import java.util.ArrayList;

public class EntityTemplete14 extends EntityBasicTemplete {

    /**
     * This count and the next four values are strings, not numbers, so "12", "" and null are all
     * accepted as given; code that sums, compares or formats them must parse them and handle text
     * that is not a number.
     */
    private String gy_organization_num;
    private String gy_organization_activity_num;
    private String all_donate_money;
    private String all_pet_num;
    private String adopt_user_num;
    /**
     * The three positional images are set and read independently, and any of them may be null if
     * the setter was never called.
     */
    private EntityImage left_image;// 背景左边图片
    private EntityImage center_image;
    private EntityImage right_image;

    private String type_name;
    private EntityImage tagy_left_image;

    /**
     * Set and read separately from gy_brands_count_no_epet; nothing here keeps the two counts
     * consistent with each other.
     */
    private String gy_brands_count;

    private String gy_brands_count_no_epet;

    private EntityImage tagy_bg_image;

    /**
     * The setter stores the caller's list itself, so later additions or removals through either
     * reference are seen by both sides; null is stored as is.
     */
    private ArrayList<EntityBrandBusiness> list;

    public String getAdopt_user_num() {
        return adopt_user_num;
    }

    public String getAll_donate_money() {
        return all_donate_money;
    }

    public String getAll_pet_num() {
        return all_pet_num;
    }

    public EntityImage getCenter_image() {
        return center_image;
    }

    public String getGy_brands_count() {
        return gy_brands_count;
    }

    public String getGy_brands_count_no_epet() {
        return gy_brands_count_no_epet;
    }

    public String getGy_organization_activity_num() {
        return gy_organization_activity_num;
    }

    public String getGy_organization_num() {
        return gy_organization_num;
    }

    public EntityImage getLeft_image() {
        return left_image;
    }

    public ArrayList<EntityBrandBusiness> getList() {
        return list;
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

    public void setAdopt_user_num(String adopt_user_num) {
        this.adopt_user_num = adopt_user_num;
    }

    public void setAll_donate_money(String all_donate_money) {
        this.all_donate_money = all_donate_money;
    }

    public void setAll_pet_num(String all_pet_num) {
        this.all_pet_num = all_pet_num;
    }

    public void setCenter_image(EntityImage center_image) {
        this.center_image = center_image;
    }

    public void setGy_brands_count(String gy_brands_count) {
        this.gy_brands_count = gy_brands_count;
    }

    public void setGy_brands_count_no_epet(String gy_brands_count_no_epet) {
        this.gy_brands_count_no_epet = gy_brands_count_no_epet;
    }

    public void setGy_organization_activity_num(String gy_organization_activity_num) {
        this.gy_organization_activity_num = gy_organization_activity_num;
    }

    public void setGy_organization_num(String gy_organization_num) {
        this.gy_organization_num = gy_organization_num;
    }

    public void setLeft_image(EntityImage left_image) {
        this.left_image = left_image;
    }

    public void setList(ArrayList<EntityBrandBusiness> list) {
        this.list = list;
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
