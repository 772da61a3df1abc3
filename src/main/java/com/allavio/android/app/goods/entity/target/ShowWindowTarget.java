/*
 * Plain holder for a popup window's content text and title entity, read and written only through
 * its accessors.
 */
package com.allavio.android.app.goods.entity.target;

import com.allavio.android.app.base.basic.BasicEntity;

//右边是箭头  tap标签打开弹框
public class ShowWindowTarget extends BasicEntity {
    /**
     * Both fields stay null until their setters run, so callers must null-check the getters'
     * results before using them.
     */
    private TextEntity alert_window_content;
    private AlertWindowTitleEntity alert_window_title;

    public TextEntity getAlert_window_content() {
        return alert_window_content;
    }

    public AlertWindowTitleEntity getAlert_window_title() {
        return alert_window_title;
    }

    public void setAlert_window_content(TextEntity alert_window_content) {
        this.alert_window_content = alert_window_content;
    }

    public void setAlert_window_title(AlertWindowTitleEntity alert_window_title) {
        this.alert_window_title = alert_window_title;
    }
}
