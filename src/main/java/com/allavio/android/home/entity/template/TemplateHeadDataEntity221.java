/*
 * Header of template 221, bound by fastjson in FormatByFastJson from the header object, holding an
 * icon, a title and the menu entries; like the item classes it extends ExposureItem.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.app.base.entity.ImagesEntity;

import java.util.List;

import app.tracking.ExposureItem;

/**
 * TemplateHeadDataEntity
 * 标题实体
 */
public class TemplateHeadDataEntity221 extends ExposureItem {

    private ImagesEntity icon;
    private String title;
    /**
     * Null when the header has no menus key, since no default list is assigned.
     */
    private List<TemplateMenuDataEntity221> menus;

    public ImagesEntity getIcon() {
        return icon;
    }

    public List<TemplateMenuDataEntity221> getMenus() {
        return menus;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(ImagesEntity icon) {
        this.icon = icon;
    }

    public void setMenus(List<TemplateMenuDataEntity221> menus) {
        this.menus = menus;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
