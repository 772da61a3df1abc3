/*
 * Carries the search tracking data of a goods-list response: the searched keywords and a
 * SearchResultNumberEntity. GoodsListMainEntity holds it in its sensor field.
 */
package com.allavio.android.app.goods.list.entity.sensor;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * This is a different class from com.allavio.android.app.base.entity.SensorEntity, which the 1010
 * and 1011 templates use.
 */
public class SensorEntity extends BasicEntity {
    private String search_keywords;
    private SearchResultNumberEntity search_result_number;

    public String getSearch_keywords() {
        return search_keywords;
    }

    public SearchResultNumberEntity getSearch_result_number() {
        return search_result_number;
    }

    public void setSearch_keywords(String search_keywords) {
        this.search_keywords = search_keywords;
    }

    public void setSearch_result_number(SearchResultNumberEntity search_result_number) {
        this.search_result_number = search_result_number;
    }
}
