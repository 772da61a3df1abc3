/*
 * Models a spec-picking bottom dialog template with a title and two lists. buytype holds the
 * purchase-mode choices and items holds the spec label groups. There is no parsing code here, so
 * both lists are null until set.
 */
package com.allavio.android.app.goods.entity.bottomDialog.template;

import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.entity.bottomDialog.template.template2002.BottomDialogLabelItemEntity2002;
import com.allavio.android.app.goods.entity.bottomDialog.template.template2009.Template2009ItemEntity;
import java.util.List;

/** 规格选择（带购买方式切换） */
public class BottomDialogTemplate2002 extends BasicTemplateEntity {
    private String title;
    /**
     * Reuses Template2009ItemEntity, the same entry type as template 2009, so each buy type has a
     * name, a font color, selected and can-select flags, and a param.
     */
    private List<Template2009ItemEntity> buytype;
    private List<BottomDialogLabelItemEntity2002> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Template2009ItemEntity> getBuytype() {
        return buytype;
    }

    public void setBuytype(List<Template2009ItemEntity> buytype) {
        this.buytype = buytype;
    }

    public List<BottomDialogLabelItemEntity2002> getItems() {
        return items;
    }

    public void setItems(List<BottomDialogLabelItemEntity2002> items) {
        this.items = items;
    }
}
