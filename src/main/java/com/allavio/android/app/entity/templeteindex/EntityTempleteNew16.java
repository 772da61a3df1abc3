/*
 * Bundles a list of EntityTemplete16ListInfo rows with page settings, a title, a left image and a
 * menus object for one template block. It has exactly the same fields and accessors as
 * EntityTemplete16, but the two classes are unrelated types, so one cannot be passed where the
 * other is expected. Values are stored and returned unchanged, with no copying.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.entity.EntityImage;

import java.util.ArrayList;

public class EntityTempleteNew16 extends EntityBasicTemplete {

    /**
     * The setter keeps the passed list by reference; changes through either reference are visible
     * to both.
     */
    private ArrayList<EntityTemplete16ListInfo> list;
    /**
     * Kept as a plain string; this class never reads or compares it.
     */
    private String type_name;// 能否进入专家问答的判断值
    private EntityTempletePages pages;
    private EntityImage center_left_img;
    private String center_title;
    private EntityMenus menus;
    public EntityImage getCenter_left_img() {
        return center_left_img;
    }

    public String getCenter_title() {
        return center_title;
    }

    public ArrayList<EntityTemplete16ListInfo> getList() {
        return list;
    }

    public EntityMenus getMenus() {
        return menus;
    }

    public EntityTempletePages getPages() {
        return pages;
    }

    public String getType_name() {
        return type_name;
    }

    public void setCenter_left_img(EntityImage center_left_img) {
        this.center_left_img = center_left_img;
    }

    public void setCenter_title(String center_title) {
        this.center_title = center_title;
    }

    public void setList(ArrayList<EntityTemplete16ListInfo> list) {
        this.list = list;
    }

    public void setMenus(EntityMenus menus) {
        this.menus = menus;
    }

    public void setPages(EntityTempletePages pages) {
        this.pages = pages;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
