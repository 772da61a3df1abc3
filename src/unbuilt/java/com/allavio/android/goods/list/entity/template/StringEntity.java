/*
 * Wraps a string and a search type for the search screens, passing 0 to the BasicEntity
 * constructor.
 */
package com.allavio.android.goods.list.entity.template;

import com.allavio.android.app.base.basic.BasicEntity;

public class StringEntity extends BasicEntity {
    private String string = "";
    private String search_type = "1";
    public StringEntity(String string, String search_type) {
        super(0);
        this.string = string;
        this.search_type = search_type;
    }
    /**
     * Leaves search_type at its initial "1"; both constructors overwrite the empty default string,
     * so passing null stores null.
     */
    public StringEntity(String string) {
        super(0);
        this.string = string;
    }

    public String getSearch_type() {
        return search_type;
    }

    public void setSearch_type(String search_type) {
        this.search_type = search_type;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }
}
