/*
 * Models a two-choice purchase-mode bottom dialog with a title and its choice entries. The entries
 * are the same Template2009ItemEntity type that template 2002 uses for its buytype list.
 */
package com.allavio.android.app.goods.entity.bottomDialog.template;

import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.entity.bottomDialog.template.template2009.Template2009ItemEntity;
import java.util.List;

/** 购买方式二选一 */
public class BottomDialogTemplate2009 extends BasicTemplateEntity {
    private String title;
    private List<Template2009ItemEntity> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Template2009ItemEntity> getItems() {
        return items;
    }

    public void setItems(List<Template2009ItemEntity> items) {
        this.items = items;
    }
}
