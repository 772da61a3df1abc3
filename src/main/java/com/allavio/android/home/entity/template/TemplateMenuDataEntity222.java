/*
 * Data holder for one navigation menu entry: a name, a selected value and a notice count as ints,
 * and an EntityAdvInfo target, with plain getters and setters.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.app.base.entity.EntityAdvInfo;

/**
 * 模板222-导航菜单
 */
public class TemplateMenuDataEntity222 {
    private String name;
    /**
     * Both int fields default to 0 when never set, while name and target default to null.
     */
    private int selected;
    private int notice_count;
    private EntityAdvInfo target;

    public String getName() {
        return name;
    }

    public int getSelected() {
        return selected;
    }

    public int getNotice_count() {
        return notice_count;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setNotice_count(int notice_count) {
        this.notice_count = notice_count;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }
}
