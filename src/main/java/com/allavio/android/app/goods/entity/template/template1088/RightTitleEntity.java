/*
 * Pairs a TitleEntity with a show_arrow flag stored as a raw string, not a boolean, so callers
 * check it by string comparison; both fields are set only through setters.
 */
package com.allavio.android.app.goods.entity.template.template1088;

import com.allavio.android.app.base.basic.BasicEntity;

/** 搭配购右侧标题，show_arrow 为 "1" 时显示箭头 */
public class RightTitleEntity extends BasicEntity {
    private TitleEntity title;
    private String show_arrow;

    public TitleEntity getTitle() {
        return title;
    }

    public void setTitle(TitleEntity title) {
        this.title = title;
    }

    public String getShow_arrow() {
        return show_arrow;
    }

    public void setShow_arrow(String show_arrow) {
        this.show_arrow = show_arrow;
    }
}
