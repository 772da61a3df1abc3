/*
 * Describes one category entry: a sort value, an unselected and a selected image, a display name,
 * a nested sub-category block and a jump target. Fields are set and read only through plain
 * accessors, so any that were never set are null.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.ImagesEntity;

/**
 * 模板-首页-商品分类-分类列表
 */

public class TemplateItemCategoriesEntity213 {
    /**
     * 排序值
     */
    private String dis_order;
    /**
     * 未选中-分类图片
     */
    private ImagesEntity image;

    /**
     * 选中-分类图片
     */
    private ImagesEntity image_choose;
    /**
     * 分类名称
     */
    private String name;
    /**
     * 子分类
     */
    private TemplateItemSmallCateEntity213 small_cate;
    /**
     * 跳转链接
     */
    private String target;

    /**
     * The sort value is a String, so ordering entries by it needs parsing first; compared as text,
     * "10" would sort before "9".
     */
    public String getDis_order() {
        return dis_order;
    }

    public ImagesEntity getImage() {
        return image;
    }

    public ImagesEntity getImage_choose() {
        return image_choose;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the nested TemplateItemSmallCateEntity213 itself, which holds the column setting and
     * the sub-menu list, so changes to it show up here.
     */
    public TemplateItemSmallCateEntity213 getSmall_cate() {
        return small_cate;
    }

    public String getTarget() {
        return target;
    }

    public void setDis_order(String dis_order) {
        this.dis_order = dis_order;
    }

    public void setImage(ImagesEntity image) {
        this.image = image;
    }

    public void setImage_choose(ImagesEntity image_choose) {
        this.image_choose = image_choose;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSmall_cate(TemplateItemSmallCateEntity213 small_cate) {
        this.small_cate = small_cate;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
