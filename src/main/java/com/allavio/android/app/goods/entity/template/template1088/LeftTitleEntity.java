/*
 * Groups a title and a subtitle, each a TitleEntity with its own type, value, style, image and
 * target, behind plain accessors with no parsing.
 */
package com.allavio.android.app.goods.entity.template.template1088;

import com.allavio.android.app.base.basic.BasicEntity;

/** 搭配购左侧标题与副标题 */
public class LeftTitleEntity extends BasicEntity {
    private TitleEntity title;
    private TitleEntity sub_title;

    public TitleEntity getTitle() {
        return title;
    }

    public void setTitle(TitleEntity title) {
        this.title = title;
    }

    public TitleEntity getSub_title() {
        return sub_title;
    }

    public void setSub_title(TitleEntity sub_title) {
        this.sub_title = sub_title;
    }
}
