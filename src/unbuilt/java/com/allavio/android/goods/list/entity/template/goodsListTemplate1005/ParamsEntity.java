/*
 * Plain holder for a keyword and an integer force_use_keywords flag, set only through the setters;
 * the flag starts at 0 and keyword at null.
 */
package com.allavio.android.goods.list.entity.template.goodsListTemplate1005;

import com.allavio.android.app.base.basic.BasicEntity;

public class ParamsEntity extends BasicEntity{

    private int force_use_keywords;
    private String keyword;

    public int getForce_use_keywords() {
        return force_use_keywords;
    }

    public void setForce_use_keywords(int force_use_keywords) {
        this.force_use_keywords = force_use_keywords;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
