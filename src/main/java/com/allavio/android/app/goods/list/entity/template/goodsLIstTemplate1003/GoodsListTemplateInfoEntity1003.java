/*
 * Holds a title and a list of StringEntity items as plain fields; getInfos returns the stored list
 * itself, so changes made by callers show through, and it is null until set.
 */
package com.allavio.android.app.goods.list.entity.template.goodsLIstTemplate1003;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.goods.list.entity.template.StringEntity;
import java.util.List;

/** 属性词模板数据：标题与可点的词 */
public class GoodsListTemplateInfoEntity1003 extends BasicEntity {
    private String title;
    private List<StringEntity> infos;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<StringEntity> getInfos() {
        return infos;
    }

    public void setInfos(List<StringEntity> infos) {
        this.infos = infos;
    }
}
