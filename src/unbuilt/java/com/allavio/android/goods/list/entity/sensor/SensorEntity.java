/*
 * Carries search statistics: a result-count object and a keywords string, both held by reference
 * and returned exactly as set.
 */
package com.allavio.android.goods.list.entity.sensor;

import com.allavio.android.app.base.basic.BasicEntity;

public class SensorEntity extends BasicEntity {
    /**
     * 结果数统计
     */
    private SearchResultNumberEntity search_result_number;//结果数统计
    /**
     * 热词信息
     */
    private String search_keywords;//热词信息

    /**
     * 结果数统计
     * @return SearchResultNumberEntity
     */
    public SearchResultNumberEntity getSearch_result_number() {
        return search_result_number;
    }

    public void setSearch_result_number(SearchResultNumberEntity search_result_number) {
        this.search_result_number = search_result_number;
    }

    /**
     * 热词信息
     * @return String
     */
    public String getSearch_keywords() {
        // Keywords are kept as one string; nothing here splits or trims them.
        return search_keywords;
    }

    public void setSearch_keywords(String search_keywords) {
        this.search_keywords = search_keywords;
    }
}
