/*
 * Wraps a single keyword string together with a search_type. search_type keeps its default of "1"
 * when the one-argument constructor is used. Both constructors pass 0 to the BasicEntity
 * constructor.
 */
package com.allavio.android.app.goods.list.entity.template;

import com.allavio.android.app.base.basic.BasicEntity;

//字符串实体(关键字实体)
public class StringEntity extends BasicEntity {
    /**
     * The empty default is always replaced by the constructor argument, which may itself be null.
     */
    private String string = "";
    private String search_type="1";

    public StringEntity(String string){
        super(0);
        this.string=string;
    }
    public StringEntity(String string,String search_type){
        super(0);
        this.string=string;
        this.search_type=search_type;
    }
    public String getSearch_type() {
        return search_type;
    }
    public String getString() {
        return string;
    }

    public void setSearch_type(String search_type) {
        this.search_type = search_type;
    }

    public void setString(String string) {
        this.string = string;
    }
}
