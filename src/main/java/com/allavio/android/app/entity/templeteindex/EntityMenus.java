/*
 * Holds an is_float string and the list of EntityMenusList items. Both start null, and the list is
 * returned as the same instance that was passed to setList.
 */
package com.allavio.android.app.entity.templeteindex;

import java.util.ArrayList;

/**
 * 底部菜单的实体
 */
public class EntityMenus {
    private String is_float;
    private ArrayList<EntityMenusList> list;

    public String getIs_float() {
        return is_float;
    }

    public void setIs_float(String is_float) {
        this.is_float = is_float;
    }

    public ArrayList<EntityMenusList> getList() {
        return list;
    }

    public void setList(ArrayList<EntityMenusList> list) {
        this.list = list;
    }
}
