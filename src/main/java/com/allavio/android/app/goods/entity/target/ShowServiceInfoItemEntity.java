/*
 * Holds one entry of the service information dialog: an icon image, a title and a subtitle. It is
 * a plain object, not a BasicEntity, and every field is null until set.
 */
package com.allavio.android.app.goods.entity.target;

import com.allavio.android.app.base.entity.ImagesEntity;

/** 服务说明弹窗的一项 */
public class ShowServiceInfoItemEntity {
    private ImagesEntity icon;
    private String title;
    private String sub_title;

    public ImagesEntity getIcon() {
        return icon;
    }

    public void setIcon(ImagesEntity icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }
}
