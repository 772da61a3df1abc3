/*
 * Holds a keyword string and an integer force_use_keywords flag on top of BasicEntity; nothing
 * here parses JSON, so the int reads 0 and the keyword null until a setter assigns them.
 */
package com.allavio.android.app.goods.list.entity.template.goodsListTemplate1005;

import com.allavio.android.app.base.basic.BasicEntity;

public class ParamsEntity extends BasicEntity {

    private int force_use_keywords;
    private String keyword;

    public int getForce_use_keywords() {
        return force_use_keywords;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setForce_use_keywords(int force_use_keywords) {
        this.force_use_keywords = force_use_keywords;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
