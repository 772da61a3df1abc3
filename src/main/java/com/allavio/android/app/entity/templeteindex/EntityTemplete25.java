/*
 * Groups left, center and right images, a list of EntityExpertArticl entries and an EntityMenus
 * object for one template block. Each accessor passes the reference straight through with no
 * copying or default, so unset members read as null.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.entity.EntityImage;

import java.util.ArrayList;

/**
 * 专家问答详情
 */
public class EntityTemplete25 extends EntityBasicTemplete {

    /**
     * These image fields end in _img rather than the _image used by several other template
     * classes, so callers must use these exact accessor names.
     */
    private EntityImage center_img;
    private EntityImage right_img;
    private EntityImage left_img;
    /**
     * Stored by reference, so changes made to the list returned by getValue change this block's
     * contents too.
     */
    private ArrayList<EntityExpertArticl> value;
    private EntityMenus menus;
    public EntityImage getCenter_img() {
        return center_img;
    }

    public EntityImage getLeft_img() {
        return left_img;
    }

    public EntityMenus getMenus() {
        return menus;
    }

    public EntityImage getRight_img() {
        return right_img;
    }

    public ArrayList<EntityExpertArticl> getValue() {
        return value;
    }

    public void setCenter_img(EntityImage center_img) {
        this.center_img = center_img;
    }

    public void setLeft_img(EntityImage left_img) {
        this.left_img = left_img;
    }

    public void setMenus(EntityMenus menus) {
        this.menus = menus;
    }

    public void setRight_img(EntityImage right_img) {
        this.right_img = right_img;
    }

    public void setValue(ArrayList<EntityExpertArticl> value) {
        this.value = value;
    }
}
