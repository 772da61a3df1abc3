/*
 * Models a spec-picking bottom dialog template with a title and a list of TemplateItemsEntity2003
 * groups. Both stay null until set through the setters, since this class has no parsing code.
 */
package com.allavio.android.app.goods.entity.bottomDialog.template;

import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.entity.bottomDialog.template.template2003.TemplateItemsEntity2003;
import java.util.List;

/** 规格选择 */
public class BottomDialogTemplate2003 extends BasicTemplateEntity {
    private String title;
    private List<TemplateItemsEntity2003> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<TemplateItemsEntity2003> getItems() {
        return items;
    }

    public void setItems(List<TemplateItemsEntity2003> items) {
        this.items = items;
    }
}
